/*
 * Builds a stock header that shrinks as its caller scales it: it inflates view_scale_header,
 * records each text's full pixel size and the smaller sizes of the stockNameMin and priceMin
 * texts, and on the first pass with a positive height reports through onFirstDistanceLoaded how
 * far the header can shrink. The caller then drives applyScale, where proportion 0 gives full
 * sizes and 1 or more gives the collapsed layout. It can also call clampHeight to hold the layout
 * height between minHeight and originHeight. Header data arrives through the companion's
 * data-binding adapters, which hand a StockHeader to setHeader. Most header overrides simply defer
 * to StockHeaderView.
 */
package jp.co.cyvatro.usstock.view.stockheader

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import java.math.BigDecimal
import java.util.Date
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.App
import jp.co.cyvatro.usstock.ViewIds
import jp.co.cyvatro.usstock.view.smart.SmartTextView
import jp.co.cyvatro.usstock.view.stockheader.model.StockHeader

class ScaleHeaderView @JvmOverloads constructor(
    context: Context?, attributeSet: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attributeSet, defStyle), StockHeaderView {

    override var mHeader: StockHeader? = null

    override val plRateView: TextView?
        get() = findViewById<SmartTextView>(ViewIds.profitLossRate)

    override val plValueView: TextView?
        get() = findViewById<SmartTextView>(ViewIds.profitLossValue)

    override val priceView: TextView?
        get() = findViewById<SmartTextView>(ViewIds.price)

    override val dateView: TextView?
        get() = findViewById<SmartTextView>(ViewIds.date)

    override val stockView: TextView?
        get() = findViewById<SmartTextView>(ViewIds.stockName)

    override val stockSubView: TextView?
        get() = findViewById<SmartTextView>(ViewIds.stockSubName)

    /**
     * Builds a new Runnable on every read; running it sets the price text back to white1, using
     * App.scope as the context for the color.
     */
    override val resetColorTask: Runnable
        get() = Runnable {
            priceView?.setTextColor(ContextCompat.getColor(App.scope, R.color.white1))
        }

    override fun setDate(date: Date?) {
        super.setDate(date)
    }

    override fun setStockName(value: String) {
        super.setStockName(value)
    }

    override fun setStockSubName(value: String) {
        super.setStockSubName(value)
    }

    override fun setPLRate(plRate: String?) {
        super.setPLRate(plRate)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // detach runs after the framework's own detach handling, each time the view leaves a
        // window.
        detach()
    }

    override var fullSub: Boolean = true

    override fun setHeader(header: StockHeader) {
        super.setHeader(header)
    }

    override fun setPrice(price: String?) {
        super.setPrice(price)
    }

    @SuppressLint("SetTextI18n")
    override fun setPLValue(plValue: String?) {
        super.setPLValue(plValue)
    }

    /**
     * Collapsed height in pixels, set by computeAvailableHeight; it stays 0 until the first
     * positive-height pass and is the lower bound for clampHeight.
     */
    var minHeight = 0

    /**
     * Expanded height in pixels, captured on the first positive-height pass; it is the upper bound
     * for clampHeight.
     */
    var originHeight = 0

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // measuredOnce makes the report fire once per view; whichever of onLayout or onMeasure
        // first sees a positive height sends it, and later size changes are never reported.
        if (this.measuredHeight > 0 && !measuredOnce) {
            originHeight = this.measuredHeight
            measuredOnce = true
            onFirstDistanceLoaded?.invoke(computeAvailableHeight())
        }
    }

    // Distance the header can shrink: full height minus the collapsed (name + price) height.
    private fun computeAvailableHeight(): Int {
        var newHeight = this.height
        // originHeight is taken again from height, replacing the value the caller just stored from
        // measuredHeight.
        this.originHeight = newHeight
        // For example, a 60 px name plus an 80 px price plus 2 × 16 px padding gives 172; with
        // originHeight 400 the method returns 228.
        this.minHeight = findViewById<SmartTextView>(ViewIds.stockNameMin)!!.height + findViewById<SmartTextView>(
            ViewIds.priceMin)!!.height + findViewById<ConstraintLayout>(ViewIds.headerContainer)!!.paddingBottom * 2
        newHeight = originHeight - minHeight
        val priceLayout = findViewById<ConstraintLayout>(ViewIds.priceLayout)!!
        val priceLayoutParam = priceLayout.layoutParams as? ConstraintLayout.LayoutParams
        if (priceLayoutParam != null) {
            // Re-anchors the price block between stockSubName and date, so it sits between them in
            // the expanded layout.
            priceLayoutParam.topToBottom = R.id.stockSubName
            priceLayoutParam.bottomToTop = R.id.date
            priceLayout.layoutParams = priceLayoutParam
        }
        return newHeight
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // height comes from layout, so on the very first measure it is still 0 and the first
        // report normally comes from onLayout instead.
        if (this.height > 0 && !measuredOnce) {
            originHeight = this.height
            measuredOnce = true
            onFirstDistanceLoaded?.invoke(computeAvailableHeight())
        }
    }

    /**
     * Guards the one-time distance report and is never reset.
     */
    private var measuredOnce = false

    /**
     * Receives originHeight minus minHeight exactly once, so it must be set before the first
     * positive-height pass or the value is lost.
     */
    var onFirstDistanceLoaded: ((Int) -> Unit)? = null

    override var mRefreshColors: Boolean? = true

    /**
     * Pixel text size of a collapsed-state text, read in init; it is the lower end passed to
     * interpolate.
     */
    private var stockNameMinSize = 0.0f

    private var priceMinSize = 0.0f

    /**
     * common_view_margin in pixels, or 0 when context is null; it becomes the gap between the P/L
     * value and the rate when collapsed.
     */
    private var marginSize = 0f

    /**
     * Runs from the init block at construction; initSizes must follow inflate, because each
     * findViewById with !! throws if the layout lacks that view.
     */
    fun init(context: Context?) {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.view_scale_header, this)
        initSizes()
        val resources = context?.resources
        this.marginSize = resources?.getDimension(R.dimen.common_view_margin) ?: 0f
        this.stockNameMinSize = findViewById<SmartTextView>(ViewIds.stockNameMin)!!.textSize
        this.priceMinSize = findViewById<SmartTextView>(ViewIds.priceMin)!!.textSize
    }

    /**
     * Full pixel size captured right after inflation, before any scaling has changed it.
     */
    private var stockNameSize = 0f

    private var stockSubNameSize = 0f

    private var priceSize = 0f

    private var priceLabelSize = 0f

    private var dateSize = 0f

    private fun initSizes() {
        this.stockNameSize = findViewById<SmartTextView>(ViewIds.stockName)!!.textSize
        this.stockSubNameSize = findViewById<SmartTextView>(ViewIds.stockSubName)!!.textSize
        findViewById<SmartTextView>(ViewIds.profitLossRate)!!.textSize
        findViewById<SmartTextView>(ViewIds.profitLossValue)!!.textSize
        this.priceSize = findViewById<SmartTextView>(ViewIds.price)!!.textSize
        this.priceLabelSize = findViewById<SmartTextView>(ViewIds.priceLabel)!!.textSize
        this.dateSize = findViewById<SmartTextView>(ViewIds.date)!!.textSize
    }

    // Goes from x1 at proportion 0 down to x0 at proportion 1.
    private fun interpolate(proportion: Float, x0: Float, x1: Float): BigDecimal {
        // For example, proportion 0.25 with x0 20 and x1 40 gives 0.75 × 20 + 20 = 35. Proportions
        // outside 0 to 1 extrapolate past either size.
        return (1 - proportion).toBigDecimal().multiply((x1 - x0).toBigDecimal()).add(x0.toBigDecimal())
    }

    private fun setTextSizeWithAlpha(
        textView: TextView, size: Float, proportion: Float, isSmall: Boolean
    ) {
        // Visibility is forced on because the collapsed branch of applyScale sets the small labels
        // GONE. Alpha changes only for the small labels, so the name and price stay opaque. Sizes
        // are in pixels, matching what textSize returns.
        textView.visibility = View.VISIBLE
        if (isSmall) {
            textView.alpha = 1 - proportion
        }
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }

    /**
     * The name and price always scale. The P/L value and rate get new constraints on every call,
     * even when they are unchanged.
     */
    fun applyScale(proportion: Float) {
        val stockName = interpolate(proportion, this.stockNameMinSize, this.stockNameSize)
        val stockNameView = findViewById<SmartTextView>(ViewIds.stockName)!!
        setTextSizeWithAlpha(stockNameView, stockName.toFloat(), proportion, false)
        val price = interpolate(proportion, this.priceMinSize, priceSize)
        val priceView = findViewById<SmartTextView>(ViewIds.price)!!
        setTextSizeWithAlpha(priceView, price.toFloat(), proportion, false)
        if (proportion >= 1f) {
            findViewById<SmartTextView>(ViewIds.stockSubName)!!.visibility = View.GONE
            findViewById<SmartTextView>(ViewIds.date)!!.visibility = View.GONE
            findViewById<SmartTextView>(ViewIds.priceLabel)!!.visibility = View.GONE
            val profitLossValueView = findViewById<SmartTextView>(
                    ViewIds.profitLossValue)!!
            val pLParam = profitLossValueView.layoutParams as? ConstraintLayout.LayoutParams
            if (pLParam != null) {
                // -1 is ConstraintLayout's UNSET and drops that constraint. The value is centered
                // vertically in plLayout and ends at the rate's start, with marginSize between
                // them.
                pLParam.marginEnd = marginSize.toInt()
                pLParam.topToTop = R.id.plLayout
                pLParam.bottomToBottom = R.id.plLayout
                pLParam.bottomToTop = -1
                pLParam.endToEnd = -1
                pLParam.endToStart = R.id.profitLossRate
                profitLossValueView.layoutParams = pLParam
            }
            val profitLossRateView = findViewById<SmartTextView>(
                    ViewIds.profitLossRate)!!
            val param2 = profitLossRateView.layoutParams as? ConstraintLayout.LayoutParams
            if (param2 != null) {
                param2.topToTop = R.id.plLayout
                param2.topToBottom = -1
                param2.bottomToBottom = R.id.plLayout
                profitLossRateView.layoutParams = param2
            }
        } else {
            val stockSubNameView = findViewById<SmartTextView>(ViewIds.stockSubName)!!
            setTextSizeWithAlpha(
                    stockSubNameView, stockSubNameSize * (1f - proportion), proportion, true)
            val priceLabelView = findViewById<SmartTextView>(ViewIds.priceLabel)!!
            setTextSizeWithAlpha(
                    priceLabelView, priceLabelSize * (1f - proportion), proportion, true)
            val dateView = findViewById<SmartTextView>(ViewIds.date)!!
            setTextSizeWithAlpha(
                    dateView, dateSize * (1f - proportion), proportion, true)
            val profitLossValueView = findViewById<SmartTextView>(
                    ViewIds.profitLossValue)!!
            val pLParam = profitLossValueView.layoutParams as? ConstraintLayout.LayoutParams
            if (pLParam != null) {
                // Stacked layout: the value is pinned to the top and end of plLayout, and the rate
                // sits below it, reaching down to the bottom of plLayout.
                pLParam.marginEnd = 0
                pLParam.topToTop = R.id.plLayout
                pLParam.bottomToBottom = -1
                pLParam.bottomToTop = R.id.profitLossRate
                pLParam.endToEnd = R.id.plLayout
                pLParam.endToStart = -1
                profitLossValueView.layoutParams = pLParam
            }
            val profitLossRateView = findViewById<SmartTextView>(
                    ViewIds.profitLossRate)!!
            val pLParam2 = profitLossRateView.layoutParams as? ConstraintLayout.LayoutParams
            if (pLParam2 != null) {
                pLParam2.topToTop = -1
                pLParam2.topToBottom = R.id.profitLossValue
                pLParam2.bottomToBottom = R.id.plLayout
                profitLossRateView.layoutParams = pLParam2
            }
        }
    }

    override fun refreshViews() {
        super.refreshViews()
    }

    /**
     * Only meaningful after the first distance report; before it both bounds are 0, so any
     * positive height is cut to 0. MATCH_PARENT and WRAP_CONTENT are negative, so they are raised
     * to minHeight like any other too-small height.
     */
    fun clampHeight() {
        val params = this.layoutParams
        if (params.height < minHeight) {
            params.height = this.minHeight
            this.layoutParams = params
            requestLayout()
        }
        if (params.height > originHeight) {
            params.height = originHeight
            this.layoutParams = params
            requestLayout()
        }
    }

    override fun detach() {
        super.detach()
    }

    init {
        init(context)
    }

    companion object {
        @BindingAdapter("header")
        @JvmStatic
        fun bindHeader(view: ScaleHeaderView, header: StockHeader?) {
            // A null header is ignored, leaving the current display unchanged.
            header?.let { view.setHeader(it) }
        }

        @BindingAdapter("header", "fullSub")
        @JvmStatic
        fun bindHeaderFullSub(view: ScaleHeaderView, header: StockHeader?, fullSub: Boolean?) {
            // fullSub is applied before setHeader so the header is drawn with it. A null fullSub
            // keeps the current value, and nothing happens when header is null.
            header?.let {
                fullSub?.let { view.fullSub = it }
                view.setHeader(it)
            }
        }

        @BindingAdapter("emptyHeader", "empty", "refreshColors")
        @JvmStatic
        fun bindHeaderRefresh(
            view: ScaleHeaderView,
            header: StockHeader?,
            empty: Boolean?,
            refreshColors: Boolean?,
        ) {
            // Set even when refreshColors is null, and before any header check.
            view.mRefreshColors = refreshColors
            header?.let {
                // Clears the fields on the bound StockHeader itself, so the caller's instance
                // changes too, and then draws it empty.
                if (empty == true) {
                    it.fullSub = null
                    it.market = null
                    it.price = null
                    it.priceChange = null
                    it.plRate = null
                    it.stockName = null
                    it.date = null
                    it.plValue = null
                }
                view.setHeader(it)
            }
        }
    }
}
