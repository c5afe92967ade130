/*
 * Quick adapter tied to an ObservableArrayList. A callback registered at construction turns each
 * list change into the matching RecyclerView notification, so callers edit the list and the
 * adapter updates itself. Item views are inflated through data binding, and the binding is kept as
 * a view tag for ListViewHolder.getBinding. Subclasses fill in each item by supplying convert.
 */
package jp.co.cyvatro.usstock.base

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import jp.co.cyvatro.fstock.R

abstract class BaseListAdapter<T>(layoutResId: Int, data: ObservableArrayList<T>?) :
    BaseQuickAdapter<T, BaseListAdapter.ListViewHolder>(layoutResId, data) {
    init {
        // A null list registers nothing, so no changes are forwarded automatically.
        if (data != null) {
            // The callback is never removed, so the list keeps a reference to this adapter for as
            // long as the list lives.
            data.addOnListChangedCallback(object : ObservableList.OnListChangedCallback<ObservableList<T>>() {
                override fun onChanged(list: ObservableList<T>?) {
                    this@BaseListAdapter.notifyDataSetChanged()
                }

                override fun onItemRangeInserted(list: ObservableList<T>?, startPosition: Int, count: Int) {
                    this@BaseListAdapter.notifyItemRangeInserted(startPosition, count)
                }

                override fun onItemRangeRemoved(list: ObservableList<T>?, startPosition: Int, count: Int) {
                    if (list == null) {
                        throw NullPointerException()
                    }
                    // An empty list after removal gets a full refresh instead of a ranged one. For
                    // example, clearing 5 items calls notifyDataSetChanged rather than
                    // notifyItemRangeRemoved(0, 5).
                    if (list.isEmpty()) {
                        this@BaseListAdapter.notifyDataSetChanged()
                    } else {
                        this@BaseListAdapter.notifyItemRangeRemoved(startPosition, count)
                    }
                }

                override fun onItemRangeMoved(
                        list: ObservableList<T>?,
                        fromPosition: Int,
                        toPosition: Int,
                        count: Int
                    ) {
                    // The count is not passed on, so the move is reported as a single item going
                    // from fromPosition to toPosition.
                    this@BaseListAdapter.notifyItemMoved(fromPosition, toPosition)
                }

                override fun onItemRangeChanged(list: ObservableList<T>?, startPosition: Int, count: Int) {
                    this@BaseListAdapter.notifyItemRangeChanged(startPosition, count)
                }
            })
        }
    }

    override fun getItemView(layoutResId: Int, parent: ViewGroup): View {
        val binding: ViewDataBinding? = DataBindingUtil.inflate(
                mLayoutInflater,
                layoutResId,
                parent,
                false
            )
        // With a null binding, the base view is returned untagged and getBinding cannot be used on
        // it.
        if (binding != null) {
            val v: View = binding.root
            v.setTag(R.id.BaseQuickAdapter_databinding_support, binding)
            return v
        }
        return super.getItemView(layoutResId, parent)
    }

    /**
     * Open so that subclasses can extend the holder and still reach the stored binding.
     */
    public open class ListViewHolder(view: View) : BaseViewHolder(view) {
        fun getBinding(): ViewDataBinding {
            return itemView.getTag(R.id.BaseQuickAdapter_databinding_support) as ViewDataBinding
        }
    }
}
