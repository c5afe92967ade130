/*
 * Binds the rows of a price board list and makes a row tappable unless its quote is delisted.
 * convert puts each item into the row's data binding under the variable id bindMode.
 * onBindViewHolder then runs the base bind, restyles the priceBoardCl container and sets the nowTv
 * text from the row's StockQuoteState.
 */
package jp.co.cyvatro.usstock.modules.watchlist.adapter

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ObservableArrayList
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.base.BaseListAdapter
import jp.co.cyvatro.usstock.databinding.detail.StockQuoteState
import jp.co.cyvatro.usstock.util.PriceFormatter
import jp.co.cyvatro.usstock.view.click.DebouncedClickListener
import jp.co.cyvatro.usstock.view.smart.SmartTextView

class PriceBoardAdapter<T>(layoutId: Int, pData: ObservableArrayList<T>, private var bindMode: Int) :
    BaseListAdapter<T>(layoutId, pData) {

    var onSymbolClickListener: OnSymbolClickListener? = null

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // The size check stops a position past the current list from doing anything beyond the
        // base bind.
        if (data.size > position) {
            val stockQuoteData = data[position] as? StockQuoteState
            var clPriceBoard = holder.getView<View>(R.id.priceBoardCl) as? ConstraintLayout
            // Delisted quotes get the plain background and lose any click handler set by an
            // earlier bind. Other quotes get the selector background and a debounced handler.
            if (PriceFormatter.isDelisting(stockQuoteData?.timeZone)) {
                clPriceBoard?.setBackgroundResource(R.drawable.shape_market_item_normal)
                clPriceBoard?.setOnClickListener(null)
            } else {
                clPriceBoard?.setBackgroundResource(R.drawable.selector_market_item)
                clPriceBoard?.setOnClickListener(DebouncedClickListener {
                    // Sends the row's price field, read from the item captured at bind time.
                    onSymbolClickListener?.onSymbolClick(stockQuoteData?.price)
                })
            }
            var rankTv = holder.getView<View>(R.id.nowTv) as? SmartTextView
            rankTv?.text = stockQuoteData?.arrowText
        }
    }

    override fun convert(holder: ListViewHolder?, item: T) {
        holder?.let {
            // A holder marked not recyclable is never reused by RecyclerView for another row.
            holder.setIsRecyclable(false)
            holder.getBinding().setVariable(bindMode, item)
            holder.getBinding().executePendingBindings()
        }
    }

    interface OnSymbolClickListener {
        fun onSymbolClick(symbol: String?)
    }
}
