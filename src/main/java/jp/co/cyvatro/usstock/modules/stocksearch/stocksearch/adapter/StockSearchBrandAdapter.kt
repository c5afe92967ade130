/*
 * Reuses the search result adapter but replaces its header handling. Instead of building a count
 * header, it only shows or hides the delete controls in the existing header, depending on whether
 * the list holds any entries.
 */
package jp.co.cyvatro.usstock.modules.stocksearch.stocksearch.adapter

import android.view.View

import androidx.databinding.ObservableArrayList

import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.modules.stocksearch.stocksearch.bean.StockSearchBrandBean

open class StockSearchBrandAdapter(
        layoutResId: Int,
        data: ObservableArrayList<StockSearchBrandBean>,
        overLimitProvider: (() -> Boolean)?
) : StockSearchResultAdapter(layoutResId, data, overLimitProvider) {

    override fun resetHeaderAndFooter(showSearchResult: Boolean) {
        overLimitProvider?.invoke()
        // INVISIBLE, unlike GONE, keeps the controls' space in the header layout while hiding
        // them.
        val visibility = if ((data.size > 0)) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
        headerLayout.findViewById<View>(R.id.deleteIv)?.visibility = visibility
        headerLayout.findViewById<View>(R.id.deleteTv)?.visibility = visibility
        headerLayout.findViewById<View>(R.id.deleteFl)?.visibility = visibility
    }
}
