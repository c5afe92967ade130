/*
 * Binds valuation rows whose figures depend on a shared boolean held in valuationState.
 * onBindViewHolder first lets the base class bind. Then, only when that LiveData has a value, it
 * picks one of two field sets from the row's StockQuoteState, shows either the yenCl or the usaCl
 * panel, and fills the price, loss and loss-percent views. Delisted quotes get plain backgrounds,
 * no row click and dashes in place of numbers. The value is read at each bind and is not observed
 * here.
 */
package jp.co.cyvatro.usstock.modules.watchlist.adapter

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import app.ext.append
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.base.BaseListQuickAdapter
import jp.co.cyvatro.usstock.databinding.detail.StockQuoteState
import jp.co.cyvatro.usstock.util.PriceFormatter
import jp.co.cyvatro.usstock.util.account.toStringOrDefault
import jp.co.cyvatro.usstock.view.AutoSizeTextView
import jp.co.cyvatro.usstock.view.click.DebouncedClickListener
import jp.co.cyvatro.usstock.view.smart.SmartTextView

open class ValuationAdapter<T>(layout: Int, data: MutableList<T>, private var valuationState: MutableLiveData<Boolean>) :
    BaseListQuickAdapter<T>(layout, data, 130) {

    var onSymbolClickListener: OnValuationClickListener? = null

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        if (data.size > position) {
            // When the switch value is null, all row-specific binding is skipped and the row keeps
            // only what the base bind produced.
            valuationState.value?.let { bool ->
                val stockQuoteData = data[position] as? StockQuoteState
                val clValuation = holder.getView<View>(R.id.valuationCl) as? ConstraintLayout
                val clUsa = holder.getView<View>(R.id.usaCl) as? ConstraintLayout
                val clYen = holder.getView<View>(R.id.yenCl) as? ConstraintLayout
                // Delisted rows drop any earlier click handler. Other rows get selector
                // backgrounds on all three containers and a debounced click that sends the price
                // field.
                if (PriceFormatter.isDelisting(stockQuoteData?.timeZone)) {
                    clValuation?.setBackgroundResource(R.drawable.shape_market_item_normal)
                    clUsa?.setBackgroundResource(R.drawable.shape_watchlist_item_round)
                    clYen?.setBackgroundResource(R.drawable.shape_watchlist_item_round)
                    clValuation?.setOnClickListener(null)
                } else {
                    clValuation?.setBackgroundResource(R.drawable.selector_market_item)
                    clUsa?.setBackgroundResource(R.drawable.selector_valuation_item_child)
                    clYen?.setBackgroundResource(R.drawable.selector_valuation_item_child)
                    clValuation?.setOnClickListener(DebouncedClickListener {
                        onSymbolClickListener?.onSymbolClick(stockQuoteData?.price)
                    })
                }
                // gain fills the price view and price fills the loss view. floor gives the percent
                // text and also sets the color of all three loss views.
                var gain: String?
                var price: String?
                var floor: String?
                if (bool) {
                    gain = PriceFormatter.formatPreservingScale(stockQuoteData?.high)
                    price = PriceFormatter.signPrefix(stockQuoteData?.prev).append(
                        PriceFormatter.formatPreservingScale(stockQuoteData?.prev)
                    )
                    floor = stockQuoteData?.ask
                    clUsa?.visibility = View.GONE
                    clYen?.visibility = View.VISIBLE
                } else {
                    gain = PriceFormatter.formatByType(stockQuoteData?.open)
                    price = PriceFormatter.formatSigned(stockQuoteData?.low, "POINT_FORMAT_TYPE_DEFAULT")
                    floor = stockQuoteData?.bid
                    clUsa?.visibility = View.VISIBLE
                    clYen?.visibility = View.GONE
                }
                val tvPrice = holder.getView<View>(R.id.priceTv) as? AutoSizeTextView
                val tvLoss = holder.getView<View>(R.id.lossTv) as? AutoSizeTextView
                val tvLossPercentUnit = holder.getView<View>(R.id.lossPercentUnitTv) as? SmartTextView
                val tvLossPercent = holder.getView<View>(R.id.lossPercentTv) as? AutoSizeTextView
                // The delisted check repeats here, so the fields chosen above are computed but
                // replaced by dashes.
                if (PriceFormatter.isDelisting(stockQuoteData?.timeZone)) {
                    tvPrice?.text = "-"
                    tvLoss?.setTextColor(PriceFormatter.changeColor(""))
                    tvLoss?.text = "-"
                    tvLossPercentUnit?.setTextColor(PriceFormatter.changeColor(""))
                    tvLossPercent?.setTextColor(PriceFormatter.changeColor(""))
                    tvLossPercent?.text = "-"

                } else {
                    tvPrice?.text = gain.toStringOrDefault()
                    tvLoss?.text = price.toStringOrDefault()
                    // All three loss views take their color from the same floor value, so their
                    // colors match. The percent text is floor formatted with the percent scale
                    // type.
                    tvLoss?.setTextColor(PriceFormatter.changeColor(floor))
                    tvLossPercentUnit?.setTextColor(PriceFormatter.changeColor(floor))
                    tvLossPercent?.setTextColor(PriceFormatter.changeColor(floor))
                    tvLossPercent?.text = PriceFormatter.formatSigned(floor, "POINT_FORMAT_TYPE_PERCENT_SCALE")
                }
            }
        }
    }

    override fun convert(holder: ListViewHolder?, item: T) {
        // Recycling is disabled before the base convert binds the item.
        holder?.setIsRecyclable(false)
        super.convert(holder, item)
    }

    interface OnValuationClickListener {
        fun onSymbolClick(symbol: String?)
    }
}
