/*
 * Shows StockQuoteState rows in a drag-capable adapter. After each base convert, it registers the
 * row's delLl child view with the holder for child-click handling.
 */
package jp.co.cyvatro.usstock.modules.watchlist.adapter

import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.base.BaseListDragAdapter
import jp.co.cyvatro.usstock.databinding.detail.StockQuoteState

class WatchListDelAdapter(layoutId: Int, data: MutableList<StockQuoteState>, bindingId: Int) :
    BaseListDragAdapter<StockQuoteState>(layoutId, data, bindingId) {

    override fun convert(helper: DragViewHolder, item: StockQuoteState) {
        super.convert(helper, item)
        helper.addOnClickListener(R.id.delLl)
    }

}
