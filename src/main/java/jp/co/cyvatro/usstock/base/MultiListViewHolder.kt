/*
 * Holder that returns the binding stored as a tag on its item view. That tag must have been set
 * during inflation, as the adapters here do.
 */
package jp.co.cyvatro.usstock.base

import android.view.View
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseViewHolder
import jp.co.cyvatro.fstock.R

class MultiListViewHolder(view: View) : BaseViewHolder(view) {
    fun getBinding(): ViewDataBinding {
        return itemView.getTag(R.id.BaseQuickAdapter_databinding_support) as ViewDataBinding
    }
}
