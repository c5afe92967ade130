/*
 * Data-binding adapters that style views from layout attributes. A sub-key string sets a
 * TextView's text and visibility. A selected flag picks between two fixed color resources for year
 * text, day text or a background.
 */
package jp.co.cyvatro.usstock.binding

import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter

import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.App

object BindingAdapters {

    @BindingAdapter("subKey")
    @JvmStatic
    fun bindSubKey(view: TextView, subKey: String?) {
        // A null subKey leaves the view's text and visibility as they were. An empty one hides the
        // view with GONE, so it takes no layout space.
        subKey?.let {
            view.visibility = if (subKey.isNotEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
            view.text = subKey
        }
    }

    @BindingAdapter("dateYearTextColor")
    @JvmStatic
    fun bindDateYearTextColor(view: TextView, selected: Boolean) {
        // Colors are resolved on every bind, using App.scope as the Context.
        view.setTextColor(
            if (selected) {
                ContextCompat.getColor(App.scope, R.color.hex_13A5ED)
            } else {
                ContextCompat.getColor(App.scope, R.color.hex_8A8A99)
            }
        )
    }

    @BindingAdapter("dateDayTextColor")
    @JvmStatic
    fun bindDateDayTextColor(view: TextView, selected: Boolean) {
        // Day text uses the same selected color as year text but a lighter unselected color.
        view.setTextColor(
            if (selected) {
                ContextCompat.getColor(App.scope, R.color.hex_13A5ED)
            } else {
                ContextCompat.getColor(App.scope, R.color.hex_D8D7E1)
            }
        )
    }

    @BindingAdapter("dateSelectorMarginBgColor")
    @JvmStatic
    fun bindDateSelectorMarginBgColor(view: View, selected: Boolean) {
        view.setBackgroundColor(
            if (selected) {
                // When unselected, the margin takes the page background color so it blends in.
                ContextCompat.getColor(App.scope, R.color.hex_12152E)
            } else {
                ContextCompat.getColor(App.scope, R.color.pageBackGround)
            }
        )
    }
}
