/*
 * Binds each EtfRateItemBean row through the etfRateDetailBean variable, flushing the binding at
 * once so the row shows the new values before it is drawn.
 */
package jp.co.cyvatro.usstock.modules.stockinformationetf.adapter

import androidx.databinding.ObservableArrayList

import jp.co.cyvatro.fstock.BR
import jp.co.cyvatro.usstock.base.BaseListAdapter
import jp.co.cyvatro.usstock.stockinformationetf.model.EtfRateItemBean

open class RateDetailAdapter(layoutResId: Int, data: ObservableArrayList<EtfRateItemBean>) : BaseListAdapter<EtfRateItemBean>(layoutResId, data) {
    override fun convert(helper: ListViewHolder?, item: EtfRateItemBean?) {
        if (helper != null) {
            helper.getBinding().setVariable(BR.etfRateDetailBean, item)
            helper.getBinding().executePendingBindings()
        }
    }
}
