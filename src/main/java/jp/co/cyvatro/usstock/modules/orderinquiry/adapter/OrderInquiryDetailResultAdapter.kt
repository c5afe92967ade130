/*
 * Adapter for order-inquiry detail rows with two layouts chosen by each item's viewType. Type 1 is
 * inflated here from the number-unit layout; any other type comes from the base adapter.
 * getItemViewType and onCreateDefViewHolder must agree on these numbers. convert first hands the
 * item to the layout through binding variable 79 and pads only the last row. When the binding is a
 * ThreeTextBinding, it then applies the item's typeface and label text by hand.
 */
package jp.co.cyvatro.usstock.modules.orderinquiry.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import java.util.ArrayList

import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.base.BaseArrayListAdapter
import jp.co.cyvatro.usstock.order.detail.OrderInquiryDetailItem
import jp.co.cyvatro.usstock.databinding.ThreeTextBinding
import jp.co.cyvatro.usstock.util.account.toStringOrDefault
import jp.co.cyvatro.usstock.view.smart.SmartStylable

class OrderInquiryDetailResultAdapter(layout: Int, data: ArrayList<OrderInquiryDetailItem>)
    : BaseArrayListAdapter<OrderInquiryDetailItem>(layout, data) {

    override fun convert(helper: ListViewHolder?, item: OrderInquiryDetailItem?) {

        helper?.run {
            // 79: 明細アイテムのデータバインディング変数ID
            getBinding().setVariable(79, item)
            // Applies the variable at once, so the layout's bound values are in place before
            // labelValueTv is overwritten below.
            getBinding().executePendingBindings()
            // ViewHolder の最後のチェック
            if (adapterPosition == data.size - 1) {
                // 最後のアイテムだけ下にpadding をつける
                getBinding().root.setPadding(0, 0, 0, mContext.resources.getDimension(R.dimen.dimens_10dp).toInt())
            } else {
                // Holders are reused, so the padding must be cleared here; otherwise a holder that
                // was once last would keep its extra bottom space.
                getBinding().root.setPadding(0, 0, 0, 0)
            }
        }

        // binding としてデータを取得
        val binding = helper?.getBinding() as? ThreeTextBinding

        // 型をチェック (nullの場合は処理なし)
        binding?.apply {

            item?.run {
                // The flag passed here is false. The summary adapter passes true for its
                // position-1 row.
                SmartStylable.applier.apply(typeFaceName, false, labelValueTv)

                // 文字列をBindingする
                labelValueTv.text = labelValue.toStringOrDefault()
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Positions at or past data.size fall back to the base adapter's view type.
        return if (position < data.size) {
            val item = data[position]
            item.viewType
        } else {
            super.getItemViewType(position)
        }
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        val holder: ListViewHolder
        when (viewType) {
            // ビュータイプ1は数量単位付きのレイアウト
            1 -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), R.layout.item_list_order_inquiry_detail_number_unit, parent, false)
                val view = binding.root
                // The binding is kept as a tag on the root view, because type-1 holders are built
                // here rather than by the base adapter.
                view.setTag(R.id.BaseQuickAdapter_databinding_support, binding)
                holder = ListViewHolder(view)
            }
            else -> holder = super.onCreateDefViewHolder(parent, viewType) as ListViewHolder
        }
        return holder
    }
}
