/*
 * Inflates the landscape chart header layout into this ConstraintLayout and exposes its child text
 * views through the StockHeaderView properties, while most overrides simply defer to that
 * interface's own implementations. Child views are found by id once and kept in a per-instance
 * cache. Data binding passes a StockHeader in through bindHeader. After observe is given a
 * lifecycle owner, the item icon is rebound whenever the polling status LiveData emits, and
 * updating stops when the view leaves the window.
 */
package jp.co.cyvatro.usstock.view.stockheader

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import java.lang.ref.WeakReference
import java.util.Date
import java.util.HashMap
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.App
import jp.co.cyvatro.usstock.ViewIds
import jp.co.cyvatro.usstock.base.model.ApiResult
import jp.co.cyvatro.usstock.polling.HashPolling
import jp.co.cyvatro.usstock.service.lifecycle.screen.ScreenLifecycleOwner
import jp.co.cyvatro.usstock.util.AppCacheStore
import jp.co.cyvatro.usstock.util.DateUtil
import jp.co.cyvatro.usstock.util.bindSubTitle
import jp.co.cyvatro.usstock.view.accountmanagement.AutoFitTextView
import jp.co.cyvatro.usstock.view.smart.SmartTextView
import jp.co.cyvatro.usstock.view.stockheader.model.StockHeader

class LandHeaderView : ConstraintLayout, StockHeaderView {
    override var mHeader: StockHeader? = null
    /**
     * Held weakly, so this view does not keep the owner reachable; once it is cleared,
     * isOwnerActive reports false.
     */
    var owner: WeakReference<LifecycleOwner>? = null
    /**
     * Created lazily on the first findViewCached call.
     */
    private var viewCache: HashMap<Int, View?>? = null

    override var mRefreshColors: Boolean? = true
    override var fullSub = true

    private fun isOwnerActive(): Boolean {
        // Returns false when no owner was set or the referent is gone; otherwise it asks
        // ScreenLifecycleOwner.VISIBILITY.
        return owner?.get()?.let { ScreenLifecycleOwner.VISIBILITY.isVisibleTo(it) } ?: false
    }

    override val dateView: TextView?
        get() = findViewCached(ViewIds.date) as SmartTextView?

    override fun refreshViews() {
        super.refreshViews()
    }

    override fun stopUpdating() {
        super.stopUpdating()
    }

    override val plRateView: TextView?
        get() = findViewCached(ViewIds.profitLossRate) as SmartTextView?

    override val plValueView: TextView?
        get() = findViewCached(ViewIds.profitLossValue) as SmartTextView?

    override val priceView: TextView?
        get() = findViewCached(ViewIds.price) as SmartTextView?

    override val resetColorTask: Runnable
        get() = Runnable {
            // Each read of resetColorTask builds a new Runnable, and the colour is resolved from
            // App.scope rather than from this view's context.
            priceView?.setTextColor(
                ContextCompat.getColor(
                    App.scope, R.color.white1
                )
            )
        }

    override val stockSubView: TextView?
        get() = findViewCached(ViewIds.stockSubName) as SmartTextView?

    override val stockView: TextView?
        get() = findViewCached(ViewIds.stockName) as AutoFitTextView?

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflateLayout(context)
    }

    constructor(context: Context) : super(context) {
        inflateLayout(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context, attrs, defStyle
    ) {
        inflateLayout(context)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopUpdating()
    }

    override fun setDate(date: Date?) {
        dateView?.apply {
            // A null mHeader passes a null market name to the formatter.
            text = DateUtil.formatDate(date, "MM/dd HH:mm", mHeader?.market?.name)
        }
    }

    override fun setHeader(header: StockHeader) {
        super.setHeader(header)
    }

    override fun setPLRate(s: String?) {
        super.setPLRate(s)
    }

    @SuppressLint("SetTextI18n")
    override fun setPLValue(s: String?) {
        super.setPLValue(s)
    }

    override fun setPrice(s: String?) {
        super.setPrice(s)
    }

    override fun setStockName(value: String) {
        super.setStockName(value)
    }

    override fun setStockSubName(value: String) {
        super.setStockSubName(value)
    }

    fun inflateLayout(context: Context?) {
        LayoutInflater.from(context).inflate(R.layout.layout_horizontal_chart_header, this)
    }

    fun observe(lifecycleOwner: LifecycleOwner) {
        // The first bind runs before owner is assigned, so its flag reflects any earlier owner, or
        // false on the first call.
        bindItemIcon(AppCacheStore.instance.booleanHolder)
        owner = WeakReference(lifecycleOwner)
        // LiveData rejects the same observer instance with a different owner by throwing, so later
        // calls must use the same lifecycle owner.
        HashPolling.getStatusLiveData().observe(lifecycleOwner, refreshObserver)
    }

    private fun bindItemIcon(response: ApiResult<Boolean>?) {
        // The non-null cast throws if the layout has no itemIv view.
        val itemIv = findViewCached(ViewIds.itemIv) as SmartTextView
        bindSubTitle(itemIv, response, flag = isOwnerActive())
    }

    // Looks up a child view once and caches it by id.
    fun findViewCached(id: Int): View? {
        if (viewCache == null) viewCache = hashMapOf()
        // A cached null counts as a miss, so an id absent from the layout is searched again on
        // every call.
        var view = viewCache?.getOrElse(id) { null }
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view
    }

    companion object {
        @BindingAdapter("chartHeader", "fullSub")
        @JvmStatic
        fun bindHeader(
            view: LandHeaderView, chartResponse: StockHeader?, fullSub: Boolean?
        ) {
            // A null header is ignored, and a null fullSub leaves the current value unchanged.
            chartResponse ?: return
            fullSub?.apply { view.fullSub = fullSub }
            view.setHeader(chartResponse)
        }
    }

    /**
     * Ignores the emitted value and re-reads the cached holder instead.
     */
    private val refreshObserver = Observer<ApiResult<Boolean>> {
        bindItemIcon(AppCacheStore.instance.booleanHolder)
    }
}
