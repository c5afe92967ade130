/*
 * Two-tab payment method selector built on AutoIndicatorTextView: a data-binding adapter supplies
 * the tab list, and the stored index and listener are replayed into setLayout each time it does.
 * setSwitchTypeAndDefIndex maps a settlement code to its tab position, remembers it and moves the
 * indicator there.
 */
package jp.co.cyvatro.usstock.view.trade

import android.content.Context
import android.util.AttributeSet
import androidx.databinding.BindingAdapter
import app.ext.index
import jp.co.cyvatro.usstock.view.trade.AutoIndicatorTextView.AutoIndicatorTextViewSelectListener
import jp.co.cyvatro.usstock.view.trade.tradetype.TradeTypeSelectBean

class PaymentMethodSelectView : AutoIndicatorTextView {
    constructor(context: Context?) : super(context, null)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    private var selectIndex = 0
    private var selectListener2: AutoIndicatorTextViewSelectListener? = null

    var paymentMethodSelectList = TradeTypeSelectBean()

    companion object{
        @BindingAdapter("paymentMethodSelectList")
        @JvmStatic
        fun setPaymentMethodSelectList(view: PaymentMethodSelectView,
                                       bean: TradeTypeSelectBean?){
            if(bean == null) return
            view.paymentMethodSelectList = bean
            // Rebuilds with the remembered index and listener, so earlier calls to setSelectIndex
            // or setPaymentMethodSelectListener still apply when the list arrives.
            view.setLayout(view.paymentMethodSelectList,
                selectListener = view.selectListener2,
                currentIndexVal = view.selectIndex)
        }

        val defaultSwitchType = SettlementTypes.FOREIGN
        val secondSwitchType = SettlementTypes.YEN
    }

    /** Settlement codes of the two tabs: foreign currency (the default tab) and yen. */
    object SettlementTypes {
        const val FOREIGN = 2
        const val YEN = 4
    }

    fun setSelectIndex(index: Int) {
        selectIndex = index
    }

    private fun indexOfValue(value: Int): Int {
        // A code missing from types, reported as -1, falls back to tab 0.
        return if(paymentMethodSelectList.types.index(value) == -1) 0
         else paymentMethodSelectList.types.index(value)
    }

    fun setPaymentMethodSelectListener(paymentMethodSelectListener: AutoIndicatorTextViewSelectListener) {
        selectListener2 = paymentMethodSelectListener
        // Rebuilds with currentIndexVal at its default 0, not with selectIndex.
        setLayout(paymentMethodSelectList, selectListener = paymentMethodSelectListener)
    }

    var switchType: Int = 0

    fun setSwitchTypeAndDefIndex(switchType: Int) {
        this.switchType = switchType
        val index = indexOfValue(switchType)
        // Saved so that a later rebuild from the binding adapter reopens on this tab.
        selectIndex = index
        setIndex(index)
    }
}
