/*
 * Binds each license entry into its row layout by handing the item to the row's data binding and
 * flushing it, so the row shows it at once.
 */
package jp.co.cyvatro.usstock.modules.menu.adapter

import androidx.databinding.ObservableArrayList
import jp.co.cyvatro.usstock.base.BaseListAdapter
import jp.co.cyvatro.usstock.license.model.LicenseItem

class LicenseItemsAdapter(layoutId: Int, data: ObservableArrayList<LicenseItem>) :
    BaseListAdapter<LicenseItem>(layoutId, data) {
    override fun convert(holder: BaseListAdapter.ListViewHolder?, item: LicenseItem?) {
        holder?.getBinding()?.apply {
            // 54 is the data-binding variable id of the list item
            setVariable(54, item)
            executePendingBindings()
        }
    }
}
