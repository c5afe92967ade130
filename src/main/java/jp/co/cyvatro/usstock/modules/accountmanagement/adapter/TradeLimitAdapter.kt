package jp.co.cyvatro.usstock.modules.accountmanagement.adapter

import androidx.databinding.ObservableArrayList
import jp.co.cyvatro.usstock.base.BaseListAdapter
import jp.co.cyvatro.usstock.account.beans.TradeLimit

class TradeLimitAdapter(layoutId: Int, data: ObservableArrayList<TradeLimit>) :
    BaseListAdapter<TradeLimit>(layoutId, data) {

    override fun convert(holder: ListViewHolder?, item: TradeLimit?) {
        // Each row is marked not recyclable. The item is then set on the binding under variable id
        // 51 before the pending bindings are executed.
        holder?.setIsRecyclable(false)
        holder?.getBinding()?.setVariable(51, item)
        holder?.getBinding()?.executePendingBindings()
    }
}
