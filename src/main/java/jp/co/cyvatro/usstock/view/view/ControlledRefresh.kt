package jp.co.cyvatro.usstock.view.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import d.g.a.a.c_2
import d.g.a.a.d.b_2
import d.g.a.a.d.i
import d.g.a.a.e.b_2.Refreshing
import d.g.a.a.j.d_2

import jp.co.cyvatro.usstock.polling.PollingTask

import kotlin.math.abs

/**
 * 下拉刷新组件
 */
class ControlledRefresh : c_2 {

    var enable: (() -> Boolean)? = null
    var enableRefresh: (() -> Boolean)? = null
    private var draging: (() -> Unit)? = null
    var moving: (() -> Unit)? = null
    private var touchDownY = 0f
    private var touchDownX = 0f
    private val touchSlop = 50

    constructor(context: Context) : super(context) {
        initRefreshDefaults()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initRefreshDefaults(attrs)
    }

    override fun dispatchTouchEvent(e: MotionEvent?): Boolean {
        // A null callback means touches are handled normally.
        val disableScroll = enable?.invoke() ?: false
        // Re-evaluated on every event, so a change in enableRefresh applies from the next touch. A
        // null callback passes true.
        g(!(enableRefresh?.invoke() ?: false))
        // While enable() is true the touch stream is left to the parent.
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
                // touchSlop is raw pixels. Once past 50px on either axis, moving fires on every
                // further MOVE event, not once.
                if (abs(e.y - touchDownY) > touchSlop || abs(e.x - touchDownX) > touchSlop) {
                    moving?.invoke()
                }
            }
            MotionEvent.ACTION_UP -> {
                if (i >= touchSlop) {
                    draging?.invoke()
                }
                // ACTION_CANCEL is not handled here, so only UP resets the down point.
                touchDownY = 0F
                touchDownX = 0F
            }
        }
        return super.dispatchTouchEvent(e)
    }

    fun stopRefreshing() {
        // No-op unless the state is Refreshing.
        if (isRefreshingState()) {
            b()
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
        f(true)
        e(true)
        setDefaultRefreshHeaderCreator(DefaultHeaderCreator)
    }

    override fun a(d_: d_2?): i {
        // Any listener, even null, is wrapped, so every callback of the wrapper restarts
        // PollingTask after the caller's listener.
        super.a(RefreshListenerWrapper(d_))
        return this
    }

    private class RefreshListenerWrapper(private val listener: d_2?) : d_2 {
        override fun a(it: i) {
            listener?.a(it)
            PollingTask.restart()
        }
    }

    private object DefaultHeaderCreator : b_2 {

        override fun a(context: Context, layout: i): GifRefreshHeader {
            // A new GifRefreshHeader is built each time the creator is asked.
            layout.a(false)
            return GifRefreshHeader(context)
        }

    }

}
