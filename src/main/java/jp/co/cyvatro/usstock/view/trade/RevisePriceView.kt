/*
 * Shows the price-entry part of an order-revision screen and swaps its inner layout to match a
 * price state (one of four companion constants) and a session timing. Data binding calls
 * setPriceSwitchState, which forwards to bindState. bindState stores the values, reinflates the
 * outer layout and fills its ViewStub with the sublayout for the state. The stub's inflate
 * listener then finds the child views, copies the click listeners and current price into them,
 * seeds their values and runs updatePriceViews. The getters read back the order type, price
 * strings and input views for the state bound by the last bindState call, and selectOrderPriceKind
 * switches between limit and market only while STATE_NOW is bound.
 */
package jp.co.cyvatro.usstock.view.trade

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.BindingAdapter
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.graphql.input.OrderPriceType
import jp.co.cyvatro.usstock.graphql.input.SessionTiming
import jp.co.cyvatro.usstock.order.choices.BitFlags
import jp.co.cyvatro.usstock.order.detail2.PriceRange
import jp.co.cyvatro.usstock.util.PriceFormatter
import jp.co.cyvatro.usstock.util.account.TradeCodeMapper
import jp.co.cyvatro.usstock.util.account.removeCommas
import jp.co.cyvatro.usstock.view.PriceInputView
import jp.co.cyvatro.usstock.view.smart.SmartTextView
import jp.co.cyvatro.usstock.view.view.FillArrowView

class RevisePriceView : LinearLayout {

    companion object {
        /**
         * The four state values are distinct (4, 16, 32, 64) and are only compared by equality
         * against priceStateLayoutId, never combined as bits in this class.
         */
        private var STATE_NOW = 4// Limit / Market
        private var STATE_DESIGNATED = 16// Stop-Limit
        private var STATE_WORKING = 32//逆指成行注文 Stop-Market
        private var STATE_MARKET = 64
        /**
         * Exposes the private state values so other code can pass them to bindState or the binding
         * adapter.
         */
        fun getStateNow(): Int {
            return STATE_NOW
        }

        fun getStateWorking(): Int {
            return STATE_WORKING
        }

        fun getStateDesignated(): Int {
            return STATE_DESIGNATED
        }

        fun getStateMarket(): Int {
            return STATE_MARKET
        }

        /**
         * With requireAll false, binding calls this even when some attributes are unset, but it
         * does nothing until the layout id, tradeState and workingStatus are all non-null. The
         * tradeState attribute becomes bindState's tradeType, and workingStatus becomes its
         * tradeState.
         */
        @BindingAdapter(
            value = ["priceStateLayoutId", "tradeState", "orderPrice", "stopPrice", "priceRangeBean", "workingStatus"],
            requireAll = false
        )
        @JvmStatic
        fun RevisePriceView.setPriceSwitchState(
            stateLayoutId: Int?,
            tradeState: Int?,
            orderPrice: String?,
            stopPrice: String?,
            priceRange: PriceRange?,
            workingStatus: SessionTiming?
        ) {
            if (tradeState != null && stateLayoutId != null && workingStatus != null) {
                bindState(
                    stateLayoutId,
                    tradeState,
                    orderPrice,
                    stopPrice,
                    priceRange,
                    workingStatus
                )
            }
        }
    }

    /**
     * Kept from the constructors so bindState can build a LayoutInflater.
     */
    private var context: Context? = null
    /**
     * Result of inflating view_price_revise into this view. The inflater attaches to a non-null
     * root and returns that root, so this is the control itself, and hiding it hides the whole
     * control.
     */
    private var rootView: View? = null
    /**
     * Both inputs are null until a stub sublayout with the matching ids is inflated, and they are
     * reset to null on every rebuild. In STATE_NOW the editable order price lives in
     * stopPriceInput, not orderPriceInput.
     */
    private var orderPriceInput: PriceInputView? = null
    private var stopPriceInput: PriceInputView? = null

    private var nowValueView: TextView? = null
    private var subTitleView: TextView? = null
    private var limitView: TextView? = null
    private var indicatorView: FillArrowView? = null
    private var priceStateStub: ViewStub? = null
    private var nowValueWorkingView: SmartTextView? = null
    /**
     * Copied into the input views only inside the stub inflate listener, so set these before
     * bindState; a later set does not reach inputs that already exist.
     */
    private var orderPriceInputViewClickListener: PriceInputView.OnPriceInputClickListener? = null
    private var stopPriceInputViewClickListener: PriceInputView.OnPriceInputClickListener? = null
    /**
     * Session timing of the bound order, null until bindState receives a non-null value. It
     * chooses the sublayout and decides whether the AFTER texts and the stored stop price are
     * used.
     */
    private var tradeState: SessionTiming? = null
    /**
     * -1 means nothing is bound yet. It matches no state, so the getters return UNSPECIFIED or
     * null, or read null inputs.
     */
    private var priceStateLayoutId = -1
    private var tradeType = -1
    /**
     * applyBindingValues overwrites these only while they are blank, so the first non-blank price
     * bound sticks for the life of the view.
     */
    private var orderPriceText = ""
    private var stopPriceText = ""
    private var currency = "USD"
    private var stopCurrency = "USD"

    /**
     * Remembered so that a later stub inflation can push the last price into newly created inputs.
     */
    @Volatile
    private var nowPrice: String? = null
    private var priceRange = PriceRange()
    /**
     * Read only in STATE_NOW and changed only by selectOrderPriceKind; bindState does not reset
     * it.
     */
    private var orderPriceKind = OrderPriceType.LIMIT

    @SuppressLint("SetTextI18n")
    private fun updatePriceViews() {
        if (priceStateLayoutId == STATE_NOW) {
            indicatorView?.visibility = View.GONE
            nowValueView?.visibility = View.GONE
            subTitleView?.visibility = View.GONE
        } else if (priceStateLayoutId == STATE_WORKING) {
            //逆指値 Stop-Market
            indicatorView?.visibility = View.GONE
            limitView?.visibility = View.GONE
            val hasBits = BitFlags.hasBits(tradeType, 4)
            val contentText =
                if (hasBits) "以上で、成行で発注" else "以下で、成行で発注"
            subTitleView?.text = contentText
            if (tradeState == SessionTiming.AFTER) {
                val text = "現在値 $stopPriceText USD $contentText"
                nowValueWorkingView?.text = text
            }
        } else if (priceStateLayoutId == STATE_DESIGNATED) {
            //指値 Stop-Limit
            val hasBits = BitFlags.hasBits(tradeType, 4)
            val contentText = if (hasBits) "以上で、" else "以下で、"
            subTitleView?.text = contentText
            if (tradeState == SessionTiming.AFTER) {
                val text = "現在値 $stopPriceText $currency $contentText"
                // The DESIGNATED line is parsed as HTML, and the API-level check picks the
                // overload that takes flags where it exists.
                nowValueView?.text =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        Html.fromHtml(
                            text,
                            Html.FROM_HTML_MODE_LEGACY
                        )
                    } else {
                        Html.fromHtml(text)
                    }
            }
        }
        if (priceRange.enabled) {
            limitView?.text = "(制限値幅なし)"
        } else {
            limitView?.text =
                "(当社制限値幅:" + priceRange.maxPrice + " ~ " + priceRange.minPrice + " USD)"
        }
    }

    fun getOrderPriceInputViewClickListener(): PriceInputView.OnPriceInputClickListener? {
        return orderPriceInputViewClickListener
    }

    //注文单价类型
    fun getOrderPriceKindCode(): OrderPriceType {
        return when {
            priceStateLayoutId == STATE_NOW -> orderPriceKind
            priceStateLayoutId == STATE_DESIGNATED -> OrderPriceType.STOP_PRICE_LIMIT
            priceStateLayoutId == STATE_WORKING -> OrderPriceType.STOP_PRICE_MARKET
            priceStateLayoutId == STATE_MARKET -> OrderPriceType.MARKET
            else -> OrderPriceType.UNSPECIFIED
        }
    }

    /**
     * Returns the price with commas removed via removeCommas, or "" when the input does not exist.
     * In STATE_NOW it reads stopPriceInput, and a market order gives "". All other states read
     * orderPriceInput, which STATE_MARKET never inflates, so that state also gives "".
     */
    fun getOrderPriceValue(): String {
        return if (priceStateLayoutId == STATE_NOW) {
            if (orderPriceKind == OrderPriceType.MARKET) {
                ""
            } else {
                (
                    stopPriceInput?.getViewValue() ?: return ""
                ).removeCommas()
            }
        } else {
            (orderPriceInput?.getViewValue() ?: return "").removeCommas()
        }
    }

    /**
     * Returns the input that holds the order price for the bound state, matching where
     * getOrderPriceValue reads. It is null in STATE_NOW unless the kind is LIMIT, and null
     * whenever the input was not inflated.
     */
    fun getOrderPriceView(): PriceInputView? {
        return if (priceStateLayoutId == STATE_NOW) {
            if (orderPriceKind == OrderPriceType.LIMIT) stopPriceInput else null
        } else if (priceStateLayoutId == STATE_DESIGNATED) {
            orderPriceInput
        } else if (priceStateLayoutId == STATE_WORKING) {
            orderPriceInput
        } else if (priceStateLayoutId == STATE_MARKET) {
            orderPriceInput
        } else {
            null
        }
    }

    fun getStopPriceInputViewClickListener(): PriceInputView.OnPriceInputClickListener? {
        return stopPriceInputViewClickListener
    }

    /**
     * STATE_NOW has no stop price, so it gives "". For STATE_WORKING or STATE_DESIGNATED in the
     * AFTER session, the stored stopPriceText is returned unchanged with commas kept, matching the
     * fixed text that updatePriceViews shows. Otherwise it returns the stop input's value without
     * commas, or "" if there is no input.
     */
    fun getStopPriceValue(): String {
        return if (priceStateLayoutId == STATE_NOW) {
            ""
        } else {
            if (STATE_WORKING == priceStateLayoutId &&
                tradeState == SessionTiming.AFTER
            ) {
                stopPriceText
            } else if (STATE_DESIGNATED == priceStateLayoutId &&
                tradeState == SessionTiming.AFTER
            ) {
                stopPriceText
            } else {
                (stopPriceInput?.getViewValue() ?: return "").removeCommas()
            }

        }
    }

    /**
     * Returns null when STATE_DESIGNATED is in the AFTER session or a market kind is chosen;
     * otherwise returns stopPriceInput, which may itself be null. orderPriceKind is only changed
     * by selectOrderPriceKind, so a MARKET choice made in STATE_NOW still makes this return null
     * after switching states.
     */
    fun getStopPriceView(): PriceInputView? {
        return if (STATE_DESIGNATED == priceStateLayoutId &&
            tradeState == SessionTiming.AFTER
        ) {
            null
        } else if (orderPriceKind == OrderPriceType.MARKET) {
            null
        } else {
            stopPriceInput
        }
    }

    /**
     * Stores the price and forwards it to any inputs that exist now; inputs inflated later get it
     * from the inflate listener.
     */
    fun setNowPrice(it: String) {
        this.nowPrice = it
        orderPriceInput?.nowPrice = it
        stopPriceInput?.nowPrice = it
    }

    fun setOrderPriceInputViewClickListener(q: PriceInputView.OnPriceInputClickListener?) {
        this.orderPriceInputViewClickListener = q
    }

    fun setStopPriceInputViewClickListener(r: PriceInputView.OnPriceInputClickListener?) {
        this.stopPriceInputViewClickListener = r
    }

    /**
     * The constructors only record the context; no child views exist until bindState runs.
     */
    constructor(context: Context?) : super(context, null) {
        setContext(context)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs, 0) {
        setContext(context)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
        0
    ) {
        setContext(context)
    }

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        setContext(context)
    }

    /**
     * Before the session, STATE_WORKING reuses the now layout. For DESIGNATED and WORKING, any
     * timing other than BEFORE, null included, selects the working variant. STATE_MARKET and
     * unknown values give null, so no sublayout is inflated.
     */
    private fun getLayoutIdForState(state: Int) : Int? {
        return when (state) {
            STATE_NOW ->
                R.layout.view_price_revise_now
            STATE_DESIGNATED ->//指値
                if (tradeState == SessionTiming.BEFORE) {
                    R.layout.view_price_revise_designation
                } else {
                    R.layout.view_price_revise_designation_working
                }
            STATE_WORKING ->
                //逆指成行注文
                if (tradeState == SessionTiming.BEFORE) {
                    R.layout.view_price_revise_now
                } else {
                    R.layout.view_price_revise_now_working
                }
            else ->
                null
        }
    }

    /**
     * A null target is ignored. If the state and timing match the bound ones, only the stored
     * values and texts are refreshed, and the existing inputs keep their current contents.
     * Otherwise the whole control is rebuilt.
     */
    fun bindState(
        target: Int?,
        tradeType: Int?,
        orderPriceText: String?,
        stopPriceText: String?,
        bean: PriceRange?,
        tradeState: SessionTiming?
    ) {
        if(target == null) return
        // The comparison uses the previous tradeState before applyBindingValues overwrites it. A
        // null incoming timing never equals a non-null bound one, so it forces a rebuild that
        // keeps the old timing.
        if (priceStateLayoutId == target && this.tradeState == tradeState) {
            applyBindingValues(tradeType, bean, tradeState, orderPriceText, stopPriceText)
            updatePriceViews()
            return
        }
        // Must run before getLayoutIdForState, which reads the stored tradeState to pick the
        // layout.
        applyBindingValues(tradeType, bean, tradeState, orderPriceText, stopPriceText)
        // Dropping the old children and nulling the inputs stops the getters from returning views
        // of the previous state.
        removeAllViews()
        orderPriceInput = null
        stopPriceInput = null
        val inflater = LayoutInflater.from(context)
        rootView = inflater.inflate(R.layout.view_price_revise, this)
        priceStateLayoutId = target
        priceStateStub = rootView?.findViewById(R.id.viewStub)
        val layoutId = getLayoutIdForState(target)
        if (priceStateStub != null && layoutId != null) {
            priceStateStub?.layoutResource = layoutId
            // ViewStub calls this listener from inside inflate(), so the views are wired up before
            // bindState returns.
            priceStateStub?.setOnInflateListener { _, view ->
                orderPriceInput = view?.findViewById(R.id.orderPricePIV)
                stopPriceInput = view?.findViewById(R.id.stopPricePIV)
                limitView = view?.findViewById(R.id.limitTv)
                indicatorView = view?.findViewById(R.id.indicatorIv)
                nowValueWorkingView = view?.findViewById(R.id.nowValueWorkingTv)
                orderPriceInput?.priceInputViewClickListener = orderPriceInputViewClickListener
                stopPriceInput?.priceInputViewClickListener = stopPriceInputViewClickListener
                nowValueView = view?.findViewById(R.id.nowValueTv)
                subTitleView = view?.findViewById(R.id.subTitleTv)
                nowPrice?.let { setNowPrice(it) }
                // Uses this call's raw price arguments, not the stored fields, so a null argument
                // is passed on even when a field holds an earlier value. STATE_NOW puts the order
                // price into stopPriceInput, matching getOrderPriceValue.
                setPriceInputValues(
                    orderPriceText,
                    currency,
                    if (target == getStateNow()) orderPriceText else stopPriceText
                )
                updatePriceViews()
            }
            priceStateStub?.inflate()
        }
    }

    fun show() {
        visibility = View.VISIBLE
    }

    /**
     * Null arguments leave the stored values untouched, so a partial binding keeps the earlier
     * ones; prices are taken only while the stored one is blank.
     */
    private fun applyBindingValues(
        tradeType: Int?,
        bean: PriceRange?,
        tradeState: SessionTiming?,
        orderPriceText: String?,
        stopPriceText: String?
    ) {
        if (tradeType != null)
            this.tradeType = tradeType
        if (bean != null)
            this.priceRange = bean
        if (tradeState != null)
            this.tradeState = tradeState
        if (this.orderPriceText.isNullOrBlank() && orderPriceText != null) {
            this.orderPriceText = orderPriceText
        }
        if (this.stopPriceText.isNullOrBlank() && stopPriceText != null) {
            this.stopPriceText = stopPriceText
        }
    }

    /**
     * The order input gets the passed currency, while the stop input always uses stopCurrency; the
     * remaining arguments are the same fixed settings for both.
     */
    private fun setPriceInputValues(orderPrice: String?, currency: String?, stopPrice: String?) {
        orderPriceInput?.let {
            with(PriceInputView) {
                it.setViewDefValue(
                    PriceFormatter.maxDecimalValue(),
                    PriceInputView.tick,
                    currency,
                    "価格を入力",
                    orderPrice,
                    PriceInputView.tick,
                    1,
                    true
                )
            }
        }
        stopPriceInput?.let {
            with(PriceInputView) {
                it.setViewDefValue(
                    PriceFormatter.maxDecimalValue(),
                    PriceInputView.tick,
                    stopCurrency,
                    "価格を入力",
                    stopPrice,
                    PriceInputView.tick,
                    1,
                    true
                )
            }
        }
    }

    fun setContext(context: Context?) {
        this.context = context
    }


    fun hide() {
        visibility = View.GONE
    }

    /**
     * Always shows the control and clears the selection in both inputs, but changes the kind only
     * in STATE_NOW. The label is compared with TradeCodeMapper.toPriceTypeLabel for LIMIT and
     * MARKET, and any other label changes nothing more. Choosing market hides rootView, which is
     * this view, so the control stays hidden until the next call's show().
     */
    fun selectOrderPriceKind(newPriceKind: String) {
        show()
        orderPriceInput?.clearSelection()
        stopPriceInput?.clearSelection()
        if (priceStateLayoutId != STATE_NOW) {
            return
        }
        if (newPriceKind == TradeCodeMapper.toPriceTypeLabel(OrderPriceType.LIMIT)) {
            this.orderPriceKind = OrderPriceType.LIMIT
            rootView?.visibility = View.VISIBLE
        } else if (newPriceKind == TradeCodeMapper.toPriceTypeLabel(OrderPriceType.MARKET)) {
            this.orderPriceKind = OrderPriceType.MARKET
            rootView?.visibility = View.GONE
        }
    }
}
