/*
 * A click span that passes its link back to that link's own callback, and does nothing when the
 * callback is null.
 */
package jp.co.cyvatro.usstock.view.view

import android.text.style.ClickableSpan
import android.view.View

internal class LinkSpan(private val link: NewsTextView.Link) : ClickableSpan() {

    override fun onClick(v: View) {
        link.callback?.invoke(link)
    }

}
