/*
 * Adapter for order-inquiry summary rows, using the same viewType scheme as the result adapter:
 * type 1 is inflated here, other types come from the base class. convert binds the item through
 * variable 79 and pads only the last row. For a ThreeTextBinding it then styles by adapter
 * position. Position 1 becomes a centred badge with a drawable background and small text. Every
 * other position gets plain, left-aligned larger text, and a value containing a newline is split
 * across labelValueTv and labelValueSubTv.
 */
package jp.co.cyvatro.usstock.modules.orderinquiry.adapter

import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import java.util.ArrayList

import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.base.BaseArrayListAdapter
import jp.co.cyvatro.usstock.order.detail.OrderInquiryDetailItem
import jp.co.cyvatro.usstock.databinding.ThreeTextBinding
import jp.co.cyvatro.usstock.util.AccountManagementCommonUtil
import jp.co.cyvatro.usstock.util.account.toStringOrDefault
import jp.co.cyvatro.usstock.view.smart.SmartStylable

class OrderInquiryDetailSummaryAdapter(layout: Int, data: ArrayList<OrderInquiryDetailItem>)
    : BaseArrayListAdapter<OrderInquiryDetailItem>(layout, data) {

    override fun convert(helper: ListViewHolder?, item: OrderInquiryDetailItem?) {

        helper?.run {
            // 79: 明細アイテムのデータバインディング変数ID
            getBinding().setVariable(79, item)
            // Bound values are applied now, so the manual text and style changes below take
            // precedence.
            getBinding().executePendingBindings()
            // ViewHolder の最後のチェック
            if (adapterPosition == data.size - 1) {
                // 最後のアイテムだけ下にpadding をつける
                getBinding().root.setPadding(0, 0, 0, mContext.resources.getDimension(R.dimen.dimens_10dp).toInt())
            } else {
                // Cleared explicitly so a reused holder that was last before doesn't keep the
                // extra bottom padding.
                getBinding().root.setPadding(0, 0, 0, 0)
            }

        }

        // binding としてデータを取得
        val binding = helper?.getBinding() as? ThreeTextBinding
        // 型をチェック (nullの場合は処理なし)
        binding?.apply {
            // The style depends on the row's adapter position, not on the item. A position of -1
            // (no position) falls to the else branch like any position other than 1.
            when (helper?.adapterPosition) {
                1 -> {
                    item?.run {
                        // Unlike the other rows, this one passes true to the typeface applier.
                        SmartStylable.applier.apply(typeFaceName, true, labelValueTv)
                    }
                    labelValueTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_13a5ed_1))
                    // getDimension returns pixels, so the size is set with COMPLEX_UNIT_PX to
                    // avoid scaling it twice.
                    labelValueTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelValueTv.context.resources.getDimension(R.dimen.base_ts_10pt))
                    labelValueTv.gravity = Gravity.CENTER

                    // 文字列をBindingする
                    labelValueTv.text = item?.labelValue.toStringOrDefault()
                    // Called after the text, size and gravity are set, so it works on the final
                    // values.
                    AccountManagementCommonUtil.calcOffset(labelValueTv)
                    // The badge row never shows the sub line.
                    labelValueSubTv.visibility = View.GONE
                }
                else -> {
                    item?.run {
                        SmartStylable.applier.apply(typeFaceName, false, labelValueTv)
                        // Only a non-null value containing a newline takes this path. For example,
                        // "100\nshares" puts "100" in labelValueTv and "shares" in
                        // labelValueSubTv. With "a\nb\nc", only "a" and "b" are shown.
                        labelValue?.takeIf { it.contains("\n") }?.let {
                            // split always yields at least two pieces here, because the value is
                            // known to contain a newline.
                            labelValue?.split("\n").let {
                                // 文字列をBindingする
                                labelValueTv.text = it?.getOrNull(0).toStringOrDefault()
                                labelValueSubTv.text = it?.getOrNull(1).toStringOrDefault()
                                labelValueSubTv.visibility = View.VISIBLE
                            }
                        } ?: kotlin.run {
                            // 文字列をBindingする
                            labelValueTv.text = labelValue
                            labelValueSubTv.visibility = View.GONE
                        }
                    }
                    // Each look that position 1 sets is reset here, so a holder reused from that
                    // position loses the badge background, size and centring.
                    labelValueTv.setBackgroundColor(Color.TRANSPARENT)
                    labelValueTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelValueTv.context.resources.getDimension(R.dimen.base_ts_14pt))
                    labelValueTv.gravity = Gravity.START
                    // Zeroes labelValueTv's own padding, which the position-1 branch never does.
                    labelValueTv.setPadding(0, 0, 0, 0)
                }

            }
        }

    }

    /**
     * Positions at or past data.size use the base adapter's type.
     */
    override fun getItemViewType(position: Int): Int {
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
                // Type-1 holders are created here, so the binding is attached to the root view as
                // a tag.
                view.setTag(R.id.BaseQuickAdapter_databinding_support, binding)
                holder = ListViewHolder(view)
            }
            else -> holder = super.onCreateDefViewHolder(parent, viewType) as ListViewHolder
        }
        return holder
    }
}
