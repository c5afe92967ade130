/*
 * Quick adapter whose item views are inflated through data binding when the layout allows it. The
 * binding is stored as a tag on the root view so that ListViewHolder can fetch it.
 */
package jp.co.cyvatro.usstock.base

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import jp.co.cyvatro.fstock.R

abstract class BaseArrayListAdapter<T>(layout: Int, data: List<T>?) :
    BaseQuickAdapter<T, BaseArrayListAdapter.ListViewHolder>(layout, data) {
    override fun getItemView(layoutResId: Int, parent: ViewGroup): View {
        val binding: ViewDataBinding? = DataBindingUtil.inflate(
                mLayoutInflater,
                layoutResId,
                parent,
                false
            )
        // DataBindingUtil.inflate returns null for a layout without a data-binding root. In that
        // case the base inflation is used and no tag is set, so getBinding needs binding layouts.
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
