/*
 * Binds each BuyingPowerBean row by setting it as binding variable 11 and executing the pending
 * bindings at once. It then pads only the final row at the bottom, by the dimens_10dp size.
 */
package jp.co.cyvatro.usstock.modules.accountmanagement.adapter

import androidx.databinding.ObservableArrayList
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.base.BaseListAdapter
import jp.co.cyvatro.usstock.account.beans.BuyingPowerBean

class BuyingPowerAdapter(layoutId: Int, data: ObservableArrayList<BuyingPowerBean>) :
    BaseListAdapter<BuyingPowerBean>(layoutId, data) {

    override fun convert(holder: ListViewHolder?, item: BuyingPowerBean?) {
        holder?.getBinding()?.setVariable(11, item)
        holder?.getBinding()?.executePendingBindings()
        // Other rows get their padding reset to zero, so a reused view that was once the last row
        // loses the extra space. With five items, only position 4 is padded.
        if (holder?.getAdapterPosition() == data.size - 1) {
            holder?.getBinding()?.root?.setPadding(
                0, 0, 0,
                mContext.resources.getDimension(R.dimen.dimens_10dp).toInt()
            )
        } else {
            holder?.getBinding()?.root?.setPadding(0, 0, 0, 0)
        }
    }
}
