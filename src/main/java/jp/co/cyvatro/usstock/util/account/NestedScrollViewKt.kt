/*
 * Scrolls a NestedScrollView to its top after pending layout, via post.
 */
package jp.co.cyvatro.usstock.util.account

import androidx.core.widget.NestedScrollView

fun NestedScrollView.resetTop() {
    post { scrollTo(0, 0) }
}
