/*
 * Binds ranking rows through data binding. After each base bind it styles the row and wires row
 * clicks by listing status, then writes the last price. Delisted rows get a plain background and
 * no click handler. All other rows get a selectable background and a debounced click that forwards
 * the row's ChartDetailState to listener.
 */
package jp.co.cyvatro.usstock.modules.market.adapter

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ObservableArrayList
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.base.BaseListAdapter
import jp.co.cyvatro.usstock.binding.model.ChartDetailState
import jp.co.cyvatro.usstock.util.PriceFormatter
import jp.co.cyvatro.usstock.view.click.DebouncedClickListener
import jp.co.cyvatro.usstock.view.smart.SmartTextView

class RankingAdapter<T>(layoutId: Int, data: ObservableArrayList<T>, private var brId: Int) :
    BaseListAdapter<T>(layoutId, data) {
    /**
     * Read inside each row's click lambda at click time, so assigning it after rows are bound
     * still takes effect. When it is null, clicks do nothing.
     */
    var listener: RankingClickListener? = null

    protected override fun convert(holder: ListViewHolder?, item: T) {
        holder?.let {
            // Marks the holder non-recyclable, so RecyclerView does not reuse its views for other
            // rows.
            it.setIsRecyclable(false)
            it.getBinding().setVariable(brId, item)
            // Flushes the binding now instead of on the next frame, so the row's views reflect the
            // item before onBindViewHolder adjusts them.
            it.getBinding().executePendingBindings()
        }
    }

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // Positions without a data item are skipped. An item that is not a ChartDetailState gives
        // a null chartDetail.
        if (data.size > position) {
            val chartDetail = data[position] as? ChartDetailState
            (holder.getView<View>(R.id.rankingCl) as? ConstraintLayout).apply {
                // Clearing the listener matters here because the same row view may have been given
                // a click handler before.
                if (PriceFormatter.isDelisting(chartDetail?.listingStatus())) {
                    this?.setBackgroundResource(R.drawable.shape_market_item_normal)
                    this?.setOnClickListener(null)
                } else {
                    this?.setBackgroundResource(R.drawable.selector_market_item)
                    this?.setOnClickListener(
                        DebouncedClickListener {
                            listener?.onItemClick(chartDetail)
                        }
                    )
                }
            }
            (holder.getView<View>(R.id.lastPriceTv) as? SmartTextView)?.text =
                chartDetail?.formattedLastPrice()
        }
    }

    /**
     * Receives the tapped row's state, which can be null when the item was not a ChartDetailState.
     */
    interface RankingClickListener {
        fun onItemClick(item: ChartDetailState?)
    }
}
