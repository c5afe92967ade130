/*
 * Scrolls content while collapsing a bound ScaleHeaderView from its origin height down to its
 * minimum height as scrollY grows, and restores it when the scroll returns to the top. bind must
 * be called before any scrolling. It stores the collapsing header, an optional touch filter and an
 * optional realScaleHeader, and the two headers swap visibility so only one shows at a time. The
 * scroll listener registered in init feeds applyScroll, which turns the offset into a height and a
 * progress value from 0 to 1. When an owner is given, price-polling header updates are copied into
 * both headers.
 */
package jp.co.cyvatro.usstock.view.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.util2.Logger
import java.lang.ref.WeakReference
import jp.co.cyvatro.usstock.polling.PricePolling
import jp.co.cyvatro.usstock.service.lifecycle.screen.ScreenLifecycleOwner
import jp.co.cyvatro.usstock.view.stockheader.ScaleHeaderView
import jp.co.cyvatro.usstock.view.stockheader.model.StockHeader
import kotlin.math.max
import kotlin.math.min

class BaseScaleHeaderLinearLayout : NestedScrollView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    var enable: ((MotionEvent) -> Boolean)? = null
    var onScrollChange: (() -> Unit)? = null
    /**
     * Reaches the same end state as applyScroll(0): origin height, progress 0, the collapsing
     * header hidden and realScaleHeader shown.
     */
    private fun resetHeight() {
        val headView = scaleHeader ?: return
        val layoutParams = headView.layoutParams
        layoutParams.height = headView.originHeight
        headView.layoutParams = layoutParams
        progress = 0f
        headView.applyScale(progress)
        headView.visibility = View.INVISIBLE
        realScaleHeader?.visibility = View.VISIBLE
    }


    /**
     * Example: origin 300, min 100 and span 50 give height 250 and progress 50/200 = 0.25; any
     * span of 200 or more pins the height at 100 and the progress at 1.
     */
    fun applyScroll(span: Int) {
        val headView = scaleHeader ?: return
        val newHeight = min(
            max(
                (headView.originHeight - span), headView.minHeight
            ), headView.originHeight
        )
        val layoutParams = headView.layoutParams
        layoutParams.height = newHeight
        headView.layoutParams = layoutParams
        headView.clampHeight()
        headView.requestLayout()

        progress = (headView.originHeight - newHeight) * 1F / (headView.originHeight - headView.minHeight)
        headView.applyScale(progress)
        headView.visibility = if (newHeight == headView.originHeight) View.INVISIBLE else View.VISIBLE
        realScaleHeader?.visibility =
            if (newHeight == headView.originHeight) View.VISIBLE else View.INVISIBLE
    }

    private var scaleHeader: ScaleHeaderView? = null
    var realScaleHeader: ScaleHeaderView? = null
    var withAliveCheck = false

    /**
     * Every touch that arrives while the view sits at the top restores the full header before
     * normal handling.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (this.scrollY == 0) {
            this.resetHeight()
        }
        return super.onInterceptTouchEvent(ev)
    }


    fun setupScroll() {
        this.overScrollMode = View.OVER_SCROLL_NEVER
        this.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
            onScrollChange?.invoke()
            if (scrollY == 0) {
                this.resetHeight()
                return@OnScrollChangeListener
            }
            // Scrolling up. These !! calls require bind() first.
            if ((scrollY < oldScrollY)) {
                if ((this.scaleHeader!!.height == this.scaleHeader!!.originHeight)) {
                    //layout 已经充满
                    return@OnScrollChangeListener
                }
                //如果向上滑的
                if (realScaleHeader?.let { scrollY > it.height - scaleHeader!!.minHeight * 1.01 } == true) {
                    return@OnScrollChangeListener
                }
            } else {
                if ((this.scaleHeader!!.height == this.scaleHeader!!.minHeight)) {
                    return@OnScrollChangeListener
                }
            }
            // Reached only when no early return fired. Scrolling up skips resizing while the
            // header is already at full height, or while scrollY still exceeds realScaleHeader's
            // height minus 1.01 times the minimum height. Scrolling down skips it once the header
            // is at its minimum.
            this.applyScroll(scrollY)
        })
    }

    private var progress: Float = 0f


    fun bind(
        scaleHeader: ScaleHeaderView,
        filter: ((MotionEvent) -> Boolean)? = null,
        realScaleHeader: ScaleHeaderView? = null,
        owner: LifecycleOwner? = null, withAliveCheck: Boolean = false,
    ) {
        scaleHeader.isClickable = true
        // The header calls this back to resync through applyScroll(0), which shows realScaleHeader
        // at full height.
        scaleHeader.onFirstDistanceLoaded = {
            this.applyScroll(0)
        }
        this.scaleHeader = scaleHeader
        this.enable = filter
        this.realScaleHeader = realScaleHeader
        this.withAliveCheck = withAliveCheck
        if (owner != null) {
            observeOwner(owner)
        }
    }

    private fun observeOwner(owner: LifecycleOwner) {
        this.owner = WeakReference(owner)
        // headerObserver is one shared instance, so binding with a second, different owner makes
        // LiveData.observe throw. onChanged ignores updates once the weakly held owner has been
        // collected.
        PricePolling.headerLiveData.observe(owner, headerObserver)
    }

    var owner: WeakReference<LifecycleOwner>? = null

    private val headerObserver = ScaleHeaderObserver()

    private inner class ScaleHeaderObserver : Observer<StockHeader?> {
        override fun onChanged(header: StockHeader?) {
            val owner = this@BaseScaleHeaderLinearLayout.owner?.get() ?: return
            Logger.error("scaleHeader", " observe ${owner.javaClass.simpleName}")
            // With withAliveCheck set, updates are dropped while ScreenLifecycleOwner.VISIBILITY
            // reports the owner as not alive.
            if (this@BaseScaleHeaderLinearLayout.withAliveCheck && !ScreenLifecycleOwner.VISIBILITY.isAlive(
                    owner
                )
            ) {
                return
            }
            if (header == null) {
                return
            }
            scaleHeader?.also {
                it.mHeader?.copyFrom(header)
                it.refreshViews()
            }
            realScaleHeader?.also {
                it.mHeader?.copyFrom(header)
                it.refreshViews()
            }
        }

    }

    init {
        setupScroll()
    }

    /**
     * When the filter returns true, the event is not consumed and super is skipped, so touch
     * scrolling does not happen.
     */
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (this.enable != null && this.enable!!(ev)) {
            return false
        }
        return super.onTouchEvent(ev)
    }
}
