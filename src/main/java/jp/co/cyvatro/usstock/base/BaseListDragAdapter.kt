/*
 * Draggable quick adapter that shows each item through data binding. Views are inflated with
 * DataBindingUtil, the binding is kept as a tag on the root view, and convert sets the item into
 * the layout variable identified by bindingId.
 */
package jp.co.cyvatro.usstock.base

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseItemDraggableAdapter
import com.chad.library.adapter.base.BaseViewHolder
import jp.co.cyvatro.fstock.R

open class BaseListDragAdapter<T>(layoutId: Int, data: MutableList<T>?, private var bindingId: Int) :
    BaseItemDraggableAdapter<T, BaseListDragAdapter.DragViewHolder>(
        layoutId,
        data
    ) {
    override fun convert(helper: DragViewHolder, item: T) {
        // executePendingBindings applies the new item at once, so a recycled row does not keep
        // showing its previous item until the next frame.
        helper.getBinding().setVariable(bindingId, item)
        helper.getBinding().executePendingBindings()
    }

    override fun getItemView(layoutResId: Int, parent: ViewGroup): View {
        val binding: ViewDataBinding? = DataBindingUtil.inflate(
                mLayoutInflater,
                layoutResId,
                parent,
                false
            )
        // convert reads this tag, so every layout given to this adapter needs a data-binding root.
        if (binding != null) {
            val v: View = binding.root
            v.setTag(R.id.BaseQuickAdapter_databinding_support, binding)
            return v
        }
        return super.getItemView(layoutResId, parent)
    }

    class DragViewHolder(view: View) : BaseViewHolder(view) {
        fun getBinding(): ViewDataBinding {
            return itemView.getTag(R.id.BaseQuickAdapter_databinding_support) as ViewDataBinding
        }
    }
}
