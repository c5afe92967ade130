/*
 * Binds major-index rows through the shared quick adapter. Row holders are flagged non-recyclable.
 * After each base bind, the last-price view is written from the row's MarketInfoState.
 */
package jp.co.cyvatro.usstock.modules.market.adapter

import android.view.View
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.base.BaseListQuickAdapter
import jp.co.cyvatro.usstock.binding.model.MarketInfoState
import jp.co.cyvatro.usstock.view.smart.SmartTextView

class MajorIndexAdapter<T>(layout: Int, data: MutableList<T>, brId: Int) :
    BaseListQuickAdapter<T>(layout, data, brId) {

    override fun convert(holder: ListViewHolder?, item: T) {
        super.convert(holder, item)
        // While this flag is set, RecyclerView keeps the holder out of reuse, so each row keeps
        // its own views.
        holder?.setIsRecyclable(false)
    }

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // The guard skips positions with no data item. Items that are not a MarketInfoState leave
        // the price text null.
        if (data.size > position) {
            (holder.getView<View>(R.id.lastPriceTv) as? SmartTextView)?.text =
                (data[position] as? MarketInfoState)?.formattedLastPrice()
        }
    }
}
