/*
 * Concrete BaseListAdapter that binds each item to one layout variable, given as variableId, and
 * adds no click handling of its own.
 */
package jp.co.cyvatro.usstock.base

import androidx.databinding.ObservableArrayList

class BaseNoChildClickAdapter<T> : BaseListAdapter<T> {
    private var bindingId: Int
    override fun convert(holder: BaseListAdapter.ListViewHolder?, item: T) {
        if (holder != null) {
            holder.getBinding().setVariable(bindingId, item)
            holder.getBinding().executePendingBindings()
        }
    }

    constructor(layoutId: Int, data: ObservableArrayList<T>, variableId: Int) : super(
        layoutId,
        data
    ) {
        // This is set after the super constructor has already registered the list callback.
        bindingId = variableId
    }
}
