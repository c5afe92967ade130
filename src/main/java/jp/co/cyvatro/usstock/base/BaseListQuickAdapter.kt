/*
 * Non-draggable counterpart that binds each item to the layout variable bindingId. It uses the
 * same tag-stored binding, set during view inflation and read back in convert.
 */
package jp.co.cyvatro.usstock.base

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import jp.co.cyvatro.fstock.R

open class BaseListQuickAdapter<T>(layout: Int, data: MutableList<T>, private var bindingId: Int) :
    BaseQuickAdapter<T, BaseListQuickAdapter.ListViewHolder>(layout, data) {
    override fun convert(holder: ListViewHolder?, item: T) {
        // A null holder is skipped rather than bound.
        if (holder != null) {
            holder.getBinding().setVariable(bindingId, item)
            // This forces the binding to apply immediately, so a recycled row shows the new item
            // in the same layout pass.
            holder.getBinding().executePendingBindings()
        }
    }

    override fun getItemView(layoutResId: Int, parent: ViewGroup): View {
        val binding: ViewDataBinding? = DataBindingUtil.inflate(
                mLayoutInflater,
                layoutResId,
                parent,
                false
            )
        // Layouts without a data-binding root fall back to plain inflation, and convert then
        // cannot find a tag.
        if (binding != null) {
            val v: View = binding.root
            v.setTag(R.id.BaseQuickAdapter_databinding_support, binding)
            return v
        }
        return super.getItemView(layoutResId, parent)
    }

    class ListViewHolder(view: View) : BaseViewHolder(view) {
        fun getBinding(): ViewDataBinding {
            return itemView.getTag(R.id.BaseQuickAdapter_databinding_support) as ViewDataBinding
        }
    }
}
