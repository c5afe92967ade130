/*
 * Compound view for entering a price with minus and plus repeat buttons that step the value
 * between a minimum and a maximum. The binding adapter setViewDefValue stores showMode, nullToNow
 * and nowPrice first; configure then re-inflates the input layout, wires the buttons and applies
 * the value. Until that happens only the layout inflated by the constructors is shown. Every value
 * change goes through setViewValueState, which formats the display, toggles hint and subtitle
 * visibility and recomputes which buttons are enabled. Views are looked up through an id cache
 * that is cleared whenever the layout is replaced.
 */
package jp.co.cyvatro.usstock.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.BindingAdapter
import java.math.BigDecimal
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.ViewIds
import jp.co.cyvatro.usstock.config.BindingAdapters
import jp.co.cyvatro.usstock.util.PriceFormatter
import jp.co.cyvatro.usstock.util.account.removeCommas
import jp.co.cyvatro.usstock.util.decimal.DecimalOps
import jp.co.cyvatro.usstock.view.smart.SmartTextView

class PriceInputView: LinearLayout {
    /**
     * _minValue and _maxValue bound stepping; configure overwrites each only when a non-null value
     * is bound.
     */
    private var _minValue: BigDecimal = DecimalOps.toBigDecimal(1)
    private var _maxValue: BigDecimal = DecimalOps.toBigDecimal(99999999)
    private var step: BigDecimal = DecimalOps.toBigDecimal(1)

    // 特定の状態の場合にnullを現在値に変換する
    var nullToNow = false

    interface OnPriceInputClickListener {
        fun onPriceInputClick()
        fun onValueChanged(value: String) {}
    }

    var priceInputViewClickListener: OnPriceInputClickListener? = null

    constructor(context: Context?) : super(context) {
        attachContext(context)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        attachContext(context)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        attachContext(context)
    }

    var mContext: Context? = null
    var valueTv: SmartTextView? = null
    /**
     * Raw text of the current price; an empty string means no price is set and the hint is shown
     * instead.
     */
    var value: String = ""
    var showMode = -1
    /**
     * Stored as formatted by PriceFormatter.formatWithDigits, and used as the first value when
     * nullToNow is on and the field is empty.
     */
    var nowPrice: String = ""
        set(value) {
            field = PriceFormatter.formatWithDigits(value)
        }

    private var viewCache: HashMap<Int, View?>? = null

    private fun initViews() {
        // Old children and cached lookups are dropped together, since cached views would otherwise
        // point at the removed layout.
        this.removeAllViews()
        clearFindViewByIdCache()
        var v = LayoutInflater.from(context).inflate(R.layout.view_input_option, this)
        valueTv = v.findViewById(R.id.valueTv)

        (findCachedViewById(ViewIds.btMinusLimit) as RepeatButton).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                onRepeatClick(v as RepeatButton,false)
            }
        })
        (findCachedViewById(ViewIds.btPlusLimit) as RepeatButton).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                onRepeatClick(v as RepeatButton,true)
            }
        })

        (findCachedViewById(ViewIds.parentLayout) as LinearLayout).setOnClickListener {
            priceInputViewClickListener?.onPriceInputClick()
            clearSelection()
        }
    }

    private fun updateButtons() {
        // An empty field keeps both buttons enabled so either one can seed the first value.
        if (value.isEmpty()) {
            (findCachedViewById(ViewIds.btMinusLimit) as RepeatButton).isEnabled = true
            (findCachedViewById(ViewIds.btPlusLimit) as RepeatButton).isEnabled = true
        } else {
            // At zero only the minus button is updated and the plus button keeps its earlier
            // state. Otherwise, with min 1 and max 99999999, value "1" disables minus and value
            // "99999999" disables plus.
            if (DecimalOps.isEqual(DecimalOps.toBigDecimal(value), BigDecimal.ZERO)) {
                (findCachedViewById(ViewIds.btMinusLimit) as RepeatButton).isEnabled = true
            } else {
                (findCachedViewById(ViewIds.btMinusLimit) as RepeatButton).isEnabled = DecimalOps.toBigDecimal(value) > this._minValue
                (findCachedViewById(ViewIds.btPlusLimit) as RepeatButton).isEnabled = DecimalOps.toBigDecimal(value) < this._maxValue
            }
        }
    }

    private fun updateHint() {
        val isShowHint = !(value.isNotEmpty())
        BindingAdapters.setViewVisible(findCachedViewById(ViewIds.hintView) as TextView, isShowHint)
        valueTv?.let { BindingAdapters.setViewVisible(it, !isShowHint) }

        // Any showMode other than 1 or 2 leaves the subtitle visibility as it was.
        when(showMode) {
            1 -> {
                // 常にサブタイトルを表示する
                (findCachedViewById(ViewIds.subtitle) as SmartTextView).visibility = View.VISIBLE
            }
            2 -> {
                // 表示値がある時のみサブタイトルを表示する
                BindingAdapters.setViewVisible(findCachedViewById(ViewIds.subtitle) as SmartTextView, !isShowHint)
            }
        }
    }

    private fun setViewValue(value: String) {
        this.value = value
        // A value such as "12." keeps its trailing dot on screen after formatting.
        valueTv?.setText(if(value.endsWith(".")) "${PriceFormatter.formatPreservingScale(this.value)}." else PriceFormatter.formatPreservingScale(this.value))
        updateHint()
    }

    fun refreshSelection(): Boolean{
        // Returns true when the view is INVISIBLE or a value is present; an empty field is marked
        // selected and yields false.
        if (visibility == View.INVISIBLE) return true
        (findCachedViewById(ViewIds.parentLayout) as LinearLayout).isSelected = value.isEmpty()

        return !(findCachedViewById(ViewIds.parentLayout) as LinearLayout).isSelected
    }

    fun clearSelection() {
        (findCachedViewById(ViewIds.parentLayout) as LinearLayout).isSelected = false
    }

    fun getBtMinusLimit(): RepeatButton {
        return findCachedViewById(ViewIds.btMinusLimit) as RepeatButton
    }

    fun getBtPlusLimit(): RepeatButton {
        return findCachedViewById(ViewIds.btPlusLimit) as RepeatButton
    }

    fun getViewValue(): String {
        // Commas are stripped so callers get a plain number string.
        return this.value.removeCommas()
    }

    fun setSubtitle(value: String) {
        (findCachedViewById(ViewIds.subtitle) as SmartTextView).text = value
    }

    fun setViewValueState(value: String) {
        setViewValue(value)
        updateButtons()
    }

    private fun configure(
        minValue: BigDecimal?,
        maxValue: BigDecimal?,
        unitValue: String?,
        subtitle: String?,
        step: BigDecimal?,
        value: String?
    ) {

        // Nothing is set up until both texts are bound and showMode is no longer -1, which is why
        // the adapter assigns showMode before calling this.
        if (subtitle != null && unitValue != null && showMode != -1) {
            initViews()

            if (minValue != null) this._minValue = minValue
            if (maxValue != null) this._maxValue = maxValue
            if (step != null) this.step = step
            (findCachedViewById(ViewIds.subtitle) as SmartTextView).text = unitValue
            (findCachedViewById(ViewIds.hintView) as TextView).text = subtitle
            // A null bound value reapplies the current one, so re-inflating keeps what was
            // entered.
            setViewValueState(value ?: this.value)
        }
    }

    fun attachContext(context: Context?) {
        this.mContext = context
        // Inflated into this view; initViews removes it once configure runs.
        LayoutInflater.from(context).inflate(R.layout.view_trade_vb_def, this)
    }

    // 取得したビューをIDごとにキャッシュする
    fun findCachedViewById(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        // A lookup that finds nothing is stored as null and so is retried on the next call.
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view
    }

    fun clearFindViewByIdCache() {
        viewCache?.clear()
    }

    private fun onRepeatClick(v:RepeatButton, isPlus: Boolean) {
        // click listener
        clearSelection()
        // Enablement is refreshed before the check so a press uses limits for the current value.
        updateButtons()
        if (!v.isEnabled) return
        stepValue(isPlus)
    }
    private fun stepValue(isPlus: Boolean) {
        // From empty, the first press shows nowPrice when nullToNow is on and nowPrice is set,
        // otherwise the step itself, whether plus or minus was pressed.
        val newValue: String = if (value.isEmpty()) {
            if (nullToNow && nowPrice.isNotEmpty()) nowPrice else step.toPlainString()
        } else {
            // The limits are checked against the current value before stepping: with step 1, plus
            // from "5" gives "6", while plus from a value above _maxValue changes nothing.
            if (DecimalOps.toBigDecimal(value) < _minValue && !isPlus) return
            if (DecimalOps.toBigDecimal(value) > _maxValue && isPlus) return
            (if (isPlus) DecimalOps.addAny(value, step) else DecimalOps.subtractAny( value, step)).toPlainString()
        }
        this.value = newValue
        setViewValueState(newValue)
        // Listeners get the comma-free value after the display is updated.
        priceInputViewClickListener?.onValueChanged(getViewValue())
    }

    companion object {
        private val defaultStep: BigDecimal = DecimalOps.toBigDecimal(1)
        private val tickValue: BigDecimal = DecimalOps.toBigDecimal(0.01)

        /**
         * Exposes the fixed 0.01 increment.
         */
        val tick: BigDecimal get() = tickValue

        @JvmStatic
        @BindingAdapter(requireAll = false, value = [
            "maxValue",
            "minValue",
            "unitValue",
            "hintText",
            "value",
            "step",
            "showMode",
            "nullToNow",
            "nowPrice"
        ])
        /**
         * requireAll = false lets a layout bind any subset of these attributes; the hintText
         * attribute arrives as subtitle and ends up in the hint view.
         */
        fun PriceInputView.setViewDefValue(
            maxValue: BigDecimal? = null,
            minValue: BigDecimal? = null,
            unitValue: String? = null,
            subtitle: String? = null,
            value: String? = null,
            step: BigDecimal? = null,
            showMode: Int? = null,
            nullToNow: Boolean? = false,
            nowPrice: String? = null
        ) {
            val view = this
            if (showMode != null) view.showMode = showMode
            if (nullToNow != null) view.nullToNow = nullToNow
            if (nowPrice != null) view.nowPrice = nowPrice
            // 「-」の場合は空にする
            val v = if (value.equals("-")) "" else value
            view.configure(
                minValue,
                maxValue,
                unitValue,
                subtitle,
                step,
                v
            )
        }
    }
}
