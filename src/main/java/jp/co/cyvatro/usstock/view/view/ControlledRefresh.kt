/*
 * A SmartRefreshLayout whose pull-to-refresh can be turned off by caller callbacks that are
 * checked on every touch event, and which reports finger movement and pull distance through
 * callbacks. dispatchTouchEvent reads blockTouch and blockRefresh, records the down point, fires
 * moving on moves past touchSlop, and fires draging on release when the pull has gone far enough.
 * Each refresh listener set on it is wrapped so that PollingTask restarts after every refresh, and
 * both constructors install a GIF header creator that also turns off load-more.
 */
package jp.co.cyvatro.usstock.view.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState.Refreshing
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

import jp.co.cyvatro.usstock.polling.PollingTask

import kotlin.math.abs

/**
 * 下拉刷新组件
 */
class ControlledRefresh : SmartRefreshLayout {

    /**
     * blockTouch also makes dispatchTouchEvent return false, so this layout and its children
     * receive no events while it returns true.
     */
    var blockTouch: (() -> Boolean)? = null
    var blockRefresh: (() -> Boolean)? = null
    private var draging: (() -> Unit)? = null
    var moving: (() -> Unit)? = null
    private var touchDownY = 0f
    private var touchDownX = 0f
    /**
     * Pixel threshold shared by the move check and the pull-distance check on release.
     */
    private val touchSlop = 50

    constructor(context: Context) : super(context) {
        initRefreshDefaults()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initRefreshDefaults(attrs)
    }

    override fun dispatchTouchEvent(e: MotionEvent?): Boolean {
        val disableScroll = blockTouch?.invoke() ?: false
        // Re-evaluated on every event, so a change in blockRefresh applies from the next touch. A
        // null callback passes true.
        setEnableRefresh(!(blockRefresh?.invoke() ?: false))
        // While blockTouch() is true the touch stream is left to the parent.
        if (disableScroll) {
            this.parent.requestDisallowInterceptTouchEvent(true)
            return false
        }
        when (e?.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                touchDownY = e.y
                touchDownX = e.x
            }
            MotionEvent.ACTION_MOVE -> {
                // Fires on every move beyond the slop, not just once: a down at (10, 10) followed
                // by a move to (10, 70) gives 60 > 50 and calls moving.
                if (abs(e.y - touchDownY) > touchSlop || abs(e.x - touchDownX) > touchSlop) {
                    moving?.invoke()
                }
            }
            MotionEvent.ACTION_UP -> {
                // mSpinner is the layout's current pull offset, so draging runs only if the
                // content is pulled at least 50 px when the finger lifts.
                if (mSpinner >= touchSlop) {
                    draging?.invoke()
                }
                touchDownY = 0F
                touchDownX = 0F
            }
        }
        return super.dispatchTouchEvent(e)
    }

    fun stopRefreshing() {
        if (isRefreshingState()) {
            finishRefresh()
        }
    }

    fun isRefreshingState(): Boolean {
        return state == Refreshing
    }

    fun getDraging(): (() -> Unit)? {
        return draging
    }

    fun setDraging(draging: (() -> Unit)?) {
        this.draging = draging
    }

    fun initRefreshDefaults(attrs: AttributeSet? = null) {
        setEnableHeaderTranslationContent(true)
        setEnableOverScrollBounce(true)
        setDefaultRefreshHeaderCreator(DefaultHeaderCreator)
    }

    override fun setOnRefreshListener(listener: OnRefreshListener?): RefreshLayout {
        // The wrapper restarts PollingTask even when listener is null.
        super.setOnRefreshListener(RefreshListenerWrapper(listener))
        return this
    }

    private class RefreshListenerWrapper(private val listener: OnRefreshListener?) : OnRefreshListener {
        override fun onRefresh(it: RefreshLayout) {
            listener?.onRefresh(it)
            PollingTask.restart()
        }
    }

    private object DefaultHeaderCreator : DefaultRefreshHeaderCreator {

        override fun createRefreshHeader(context: Context, layout: RefreshLayout): GifRefreshHeader {
            // Creating a header also disables load-more on that layout.
            layout.setEnableLoadMore(false)
            return GifRefreshHeader(context)
        }

    }

}
