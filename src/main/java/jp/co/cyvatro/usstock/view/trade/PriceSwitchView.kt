package jp.co.cyvatro.usstock.view.trade

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.databinding.IndicatorPriceBinding
import jp.co.cyvatro.usstock.databinding.PriceInputBinding
import jp.co.cyvatro.usstock.order.choices.BitFlags
import jp.co.cyvatro.usstock.order.detail2.PriceRange
import jp.co.cyvatro.usstock.util.PriceFormatter
import jp.co.cyvatro.usstock.view.PriceInputView
import jp.co.cyvatro.usstock.view.trade.tradetype.TradeTypeSelectBean

/**
 * Price part of the order form: the price-type tabs (limit, market, stop) and under them the inputs
 * the chosen type needs. Limit shows view_price_switch_designated (the order price); stop shows
 * view_price_switch_reverse_designated (the stop price, the tabs for the type once triggered, and
 * the order price, hidden for stop+market); market shows no input. An input that is not shown is
 * null. Values typed before a switch come back when the same input is shown again.
 */
class PriceSwitchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /** Distinct bits, so STOP_PRICE combined with LIMIT or MARKET stays unique. */
    object SelectTypes {
        const val LIMIT = 1
        const val MARKET = 2
        const val STOP_PRICE = 4
    }

    /** Reports the chosen price type (one of SelectTypes) and its tab position. */
    interface ParentSwitchListener {
        fun onSwitched(selectType: Int, index: Int)
    }

    /** Reports the stop order's type once triggered (STOP_PRICE combined with LIMIT or MARKET). */
    interface ChildSwitchListener {
        fun onSwitched(selectType: Int, index: Int)
    }

    private val typeIndicator = AutoIndicatorTextView(context)
    private val contentLayout = FrameLayout(context)
    private var priceTypes: TradeTypeSelectBean? = null
    private var stopTypes: TradeTypeSelectBean? = null
    private var orderInput: PriceInputView? = null
    private var stopInput: PriceInputView? = null
    private var footerText: TextView? = null
    private var parentListener: ParentSwitchListener? = null
    private var childListener: ChildSwitchListener? = null
    private var orderClickListener: PriceInputView.OnPriceInputClickListener? = null
    private var stopClickListener: PriceInputView.OnPriceInputClickListener? = null
    private var nowPrice = ""
    private var oldOrderValue = ""
    private var oldStopValue = ""
    private var childSelectType = 0
    var priceRange: PriceRange? = null
        private set

    /** The chosen price type, one of SelectTypes; LIMIT until the types are bound. */
    var orderPriceSelectType = 0
        private set

    /** For a stop order, STOP_PRICE combined with the type once triggered; otherwise 0. */
    val stopPriceViewSelectType: Int
        get() = if (isStop()) BitFlags.combine(SelectTypes.STOP_PRICE, childSelectType) else 0

    val orderPriceView: PriceInputView?
        get() = orderInput?.takeIf { it.visibility == View.VISIBLE }

    val stopPriceView: PriceInputView?
        get() = stopInput

    val limitOrderValue: String
        get() = orderPriceView?.getViewValue() ?: ""

    val stopPriceValue: String
        get() = stopPriceView?.getViewValue() ?: ""

    init {
        orientation = VERTICAL
        addView(typeIndicator, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(contentLayout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        // Until the types load, the limit price is asked for, so a confirm before then is checked as a limit order.
        switchTo(SelectTypes.LIMIT)
    }

    private fun isStop() = BitFlags.hasBits(orderPriceSelectType, SelectTypes.STOP_PRICE)

    fun bind(priceTypes: TradeTypeSelectBean?, stopTypes: TradeTypeSelectBean?, range: PriceRange?) {
        if (range != null && priceRange?.isSameRange(range) != true) {
            priceRange = range
            showRange()
        }
        if (stopTypes != null && stopTypes !== this.stopTypes) {
            this.stopTypes = stopTypes
            if (isStop()) switchTo(orderPriceSelectType)
        }
        // Only a new list of types rebuilds the tabs, which starts again at the first one.
        if (priceTypes != null && priceTypes !== this.priceTypes) {
            this.priceTypes = priceTypes
            typeIndicator.setLayout(priceTypes, isNeedAnimation = true,
                selectListener = object : AutoIndicatorTextView.AutoIndicatorTextViewSelectListener {
                    override fun onItemSelected(type: Int, index: Int) {
                        switchTo(type)
                        parentListener?.onSwitched(type, index)
                    }
                })
        }
    }

    private fun switchTo(type: Int) {
        keepOldValues()
        orderPriceSelectType = type
        contentLayout.removeAllViews()
        orderInput = null
        stopInput = null
        footerText = null
        val inflater = LayoutInflater.from(context)
        if (isStop()) {
            val binding = DataBindingUtil.inflate<IndicatorPriceBinding>(inflater,
                R.layout.view_price_switch_reverse_designated, contentLayout, true)
            binding.executePendingBindings()
            stopInput = binding.priceInput1
            orderInput = binding.priceInput2
            footerText = binding.root.findViewById(R.id.footerTv)
            setupInputs()
            binding.root.findViewById<AutoIndicatorTextView>(R.id.childTypeIndicator)?.setLayout(stopTypes,
                isNeedAnimation = true,
                selectListener = object : AutoIndicatorTextView.AutoIndicatorTextViewSelectListener {
                    override fun onItemSelected(type: Int, index: Int) {
                        childSelectType = type
                        // Stop+market needs no order price; INVISIBLE counts as filled.
                        orderInput?.visibility = if (BitFlags.hasBits(type, SelectTypes.LIMIT)) View.VISIBLE
                        else View.INVISIBLE
                        childListener?.onSwitched(stopPriceViewSelectType, index)
                    }
                })
        } else if (type == SelectTypes.LIMIT) {
            val binding = DataBindingUtil.inflate<PriceInputBinding>(inflater,
                R.layout.view_price_switch_designated, contentLayout, true)
            binding.executePendingBindings()
            orderInput = binding.priceInput
            footerText = binding.root.findViewById(R.id.footerTv)
            setupInputs()
        }
        showRange()
    }

    private fun keepOldValues() {
        orderInput?.getViewValue()?.takeIf { it.isNotBlank() }?.let { oldOrderValue = it }
        stopInput?.getViewValue()?.takeIf { it.isNotBlank() }?.let { oldStopValue = it }
    }

    private fun setupInputs() {
        setupInput(orderInput, oldOrderValue, orderClickListener)
        setupInput(stopInput, oldStopValue, stopClickListener)
    }

    private fun setupInput(input: PriceInputView?, value: String, listener: PriceInputView.OnPriceInputClickListener?) {
        input ?: return
        with(PriceInputView) {
            input.setViewDefValue(PriceFormatter.maxDecimalValue(), PriceInputView.tick, "USD", "価格を入力", value,
                PriceInputView.tick, 1, true, nowPrice.ifEmpty { null })
        }
        input.priceInputViewClickListener = listener
    }

    private fun showRange() {
        val range = priceRange ?: return
        // enabled is the no-limit flag.
        footerText?.text = if (range.enabled || range.minPrice.isBlank()) ""
        else "値幅制限 ${range.minPrice}〜${range.maxPrice} USD"
    }

    fun setParentPriceInputSwitchListener(listener: ParentSwitchListener?) {
        parentListener = listener
        // The type it stands on (limit until the types load) is reported as the loaded tabs report their first.
        listener?.onSwitched(orderPriceSelectType, 0)
    }

    fun setChildPriceInputSwitchListener(listener: ChildSwitchListener?) {
        childListener = listener
    }

    fun setOrderPriceViewClickListener(listener: PriceInputView.OnPriceInputClickListener?) {
        orderClickListener = listener
        orderInput?.priceInputViewClickListener = listener
    }

    fun setStopPriceViewClickListener(listener: PriceInputView.OnPriceInputClickListener?) {
        stopClickListener = listener
        stopInput?.priceInputViewClickListener = listener
    }

    /** The current price, where the +/- buttons of an empty input start. */
    fun setNowPrice(price: String) {
        nowPrice = price
        orderInput?.nowPrice = price
        stopInput?.nowPrice = price
    }

    /** Forgets the value the given input would get back after a switch (its input was emptied). */
    fun clearOldValue(view: PriceInputView) {
        if (view === orderInput) oldOrderValue = ""
        if (view === stopInput) oldStopValue = ""
    }

    /** Empties both prices, also those kept for a switch back; the chosen types stay. */
    fun resetInputs() {
        oldOrderValue = ""
        oldStopValue = ""
        orderInput?.setViewValueState("")
        stopInput?.setViewValueState("")
        clearViews()
    }

    /** Clears the empty-input marks left by the last check. */
    fun clearViews() {
        orderInput?.clearSelection()
        stopInput?.clearSelection()
    }

    companion object {
        /** The price type whose orders are valid for the day only. */
        val todayOnlyType = SelectTypes.MARKET

        fun quoteMode() = SelectTypes.LIMIT

        fun priceMode() = SelectTypes.MARKET

        fun combinedMode() = SelectTypes.STOP_PRICE

        /** tradeMode (the page's buy/sell mode bits) is bound too; the switch does not depend on it. */
        @JvmStatic
        @BindingAdapter(requireAll = false, value = ["priceInput", "sideValue", "tradeMode", "priceInfo"])
        fun bindPriceSwitch(view: PriceSwitchView, priceInput: TradeTypeSelectBean?, sideValue: TradeTypeSelectBean?,
                            tradeMode: Int?, priceInfo: PriceRange?) {
            view.bind(priceInput, sideValue, priceInfo)
        }
    }
}
