/*
 * Base activity for price-entry screens that places a NumberKeyboardPopup at the bottom of the
 * layout and writes keypad results back into a PriceInputView. showPriceInput measures how far the
 * field would fall under the keypad, opens the popup with the field's value, then scrolls the
 * header by that distance. The popup listener sends typed or reformatted prices into the field and
 * clears the switch view's old value when the result is blank. onPreInit passes the account type
 * from the intent extras to the view model, and a back press closes an open popup before leaving.
 */
package jp.co.cyvatro.usstock.trade.binding.priceinput

import androidx.databinding.ViewDataBinding
import app.util2.DeviceInfo
import jp.co.cyvatro.usstock.base.BaseAnimatedActivity
import jp.co.cyvatro.usstock.enums.TransitionType
import jp.co.cyvatro.usstock.util.AppCacheStore
import jp.co.cyvatro.usstock.util.PriceFormatter
import jp.co.cyvatro.usstock.util.getLocationInWindow
import jp.co.cyvatro.usstock.view.PriceInputView
import jp.co.cyvatro.usstock.view.pop.NumberKeyboardPopup
import jp.co.cyvatro.usstock.view.pop.NumberKeyboardPopup.InputType
import jp.co.cyvatro.usstock.view.trade.PriceSwitchView
import jp.co.cyvatro.usstock.view.view.BaseScaleHeaderLinearLayout
import jp.co.cyvatro.usstock.view.web.WebActionListener

abstract class PriceInputBaseActivity<V : ViewDataBinding, VM : TradeViewModel>
    @JvmOverloads constructor(
    animationType: TransitionType = TransitionType.HORIZONTAL
) : BaseAnimatedActivity<V, VM>(animationType) {

    /**
     * Popup
     */
    val popupWindow: NumberKeyboardPopup = NumberKeyboardPopup()

    override fun initView() {
    }

    public override fun onPreInit() {
        val intent = intent
        val extras = intent.extras
        var accountTypeObj: Any? = null
        if (extras != null) {
            // The extra is read untyped. A value that is not an Int reaches setAccountType as null
            // through the safe cast.
            val o = extras["PAGE_MODE_STARTER_KEY"]
            if (o != null) {
                accountTypeObj = o
            }
        }
        accountTypeObj?.apply {
            // viewModel must already be set when onPreInit runs, or this throws.
            viewModel!!.setAccountType(accountTypeObj as? Int)
        }
    }


    override fun onBackPressed() {
        // While the popup is open, back only closes it and the activity stays.
        if (popupWindow.isShowing) {
            popupWindow.dismiss()
            return
        }
        super.onBackPressed()
    }


    /**
     * 価格入力ポップアップを表示し、入力欄がキーボードに隠れる分だけヘッダーをずらす
     */
    fun showPriceInput(
        priceInputView: PriceInputView?,
        baseScaleLinearLayout: BaseScaleHeaderLinearLayout? = null,
        type: InputType = InputType.PRICE,
        switchView : PriceSwitchView?
    ) {
        priceInputView ?: return
        val position = priceInputView.getLocationInWindow()
        // This is the largest window y at which the field still sits above the keypad. For
        // example, a 2000 screen, a 700 keypad and a 100 field give 1200, so a field at y 1350
        // scrolls the header by 150.
        val safeArea = DeviceInfo.getScreenHeight() - NumberKeyboardPopup.getKeyHeight() - priceInputView.height
        val priceBottom = position[1].toFloat()
        var offset = 0
        if (priceBottom > safeArea) {
            offset = (priceBottom - safeArea).toInt()
        }
        showPopupWithValue(type, priceInputView.getViewValue(), priceInputView ,switchView)
        baseScaleLinearLayout?.scrollBy(0, offset)
    }

    fun scrollHeaderBy(
            baseScaleLinearLayout: BaseScaleHeaderLinearLayout?,
            offset: Int
    ) {
        baseScaleLinearLayout?.scrollBy(0, offset)
    }

    private fun showPopupWithValue(
            type: InputType,
            value: String?,
            priceInputView: PriceInputView,
            switchView : PriceSwitchView?
    ) {
        with(popupWindow) {
            // The popup is anchored to this activity's root view.
            showAtBottom(binding.root)
            setInputType(type)
            if (value != null) {
                setValue(value)
            }
            // Each call replaces the listener, so only the most recently opened field receives
            // input.
            valueListener = (object : WebActionListener {
                override fun onMessage(data: String) {
                    priceInputView.setViewValueState(data)
                    // Blank input also clears the value the switch view kept for this field.
                    if (data.isBlank()) {
                        switchView?.clearOldValue(priceInputView)
                    }
                }

                override fun onSelected(id: InputType) {
                    // The selected id is ignored. The view model's priceText is reformatted with
                    // pageSize as both the minimum and maximum fraction digits, then written to
                    // both the field and the popup.
                    val text = viewModel!!.getPriceText()
                    val formatValue = PriceFormatter.formatNumber(text,
                            maxFractionDigits = AppCacheStore.pageSize,
                            minFractionDigits = AppCacheStore.pageSize)
                    priceInputView.setViewValueState(formatValue)
                    setValue(formatValue)
                    if (formatValue.isBlank()) {
                        switchView?.clearOldValue(priceInputView)
                    }
                }
            })
        }
    }
}
