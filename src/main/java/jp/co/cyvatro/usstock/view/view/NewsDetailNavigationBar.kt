/*
 * A news detail bar with an orientation button, zoom-in and zoom-out buttons, and previous/next
 * controls, inflated from a layout, which reports every click through DebouncedClickListener to an
 * optional listener. The zoom level starts from AppSettings. Each button change updates which zoom
 * buttons are enabled, writes the level back to AppSettings and publishes a font size looked up in
 * StockConstants' primes list. The host sets the previous/next state through setNavigationEnabled.
 * Because init runs inside the constructor, the listener cannot be set yet, so the first publish
 * only persists the level.
 */
package jp.co.cyvatro.usstock.view.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.AppStyleables
import jp.co.cyvatro.usstock.config.StockConstants
import jp.co.cyvatro.usstock.util.AppSettings
import jp.co.cyvatro.usstock.view.click.DebouncedClickListener
import jp.co.cyvatro.usstock.view.smart.SmartTextView

class NewsDetailNavigationBar : RelativeLayout {

    private var screenView: ImageView? = null
    private var zoomView: ImageView? = null
    private var minifyView: ImageView? = null

    private var previousText: SmartTextView? = null
    private var nextText: SmartTextView? = null

    private var previousArrow: ImageView? = null
    private var nextArrow: ImageView? = null

    private var previousLayout: LinearLayout? = null
    private var nextLayout: LinearLayout? = null

    /**
     * This runs before the constructor body calls init, so it holds the saved level at creation
     * time. Later changes to AppSettings made elsewhere are not picked up.
     */
    private var zoomLevel: Int = AppSettings.newsDetailFontLevel

    /**
     * This is still null while init runs, so the publishZoom call at the end of init notifies
     * nobody.
     */
    var mNewsDetailNavigationBarListener: NewsDetailNavigationBarListener? = null

    private fun init(attrs: AttributeSet?) {
        val root: View = LayoutInflater.from(context).inflate(R.layout.view_news_detail_navigation_bar, this)
        // The single-argument constructor passes null, so this block is skipped and the inflated
        // layout keeps its own visibilities and icon.
        attrs?.let { autoAttrs ->
            val ta: TypedArray = context.obtainStyledAttributes(autoAttrs, AppStyleables.NewsDetailNavigationBar)
            // This is index 0 of the NewsDetailNavigationBar styleable and defaults to true when
            // the attribute is absent.
            val isVertical: Boolean = ta.getBoolean(0, true)
            root.findViewById<View>(R.id.leftView)!!.visibility = if (isVertical) {
                VISIBLE
            } else {
                GONE
            }
            root.findViewById<View>(R.id.rightView)!!.visibility = if (isVertical) {
                VISIBLE
            } else {
                GONE
            }
            root.findViewById<View>(R.id.line)!!.visibility = when (isVertical) {
                true -> View.VISIBLE
                else -> View.GONE
            }
            root.findViewById<ImageView>(R.id.screenIv)!!.setImageResource(when (isVertical) {
                true -> R.drawable.icon_rotate_horizontal
                else -> R.drawable.icon_rotate_vertical
            })
            ta.recycle()
        }
        screenView = root.findViewById(R.id.screenIv)
        zoomView = root.findViewById(R.id.zoomIv)
        minifyView = root.findViewById(R.id.minifyIv)
        previousArrow = root.findViewById(R.id.previousIv)
        nextArrow = root.findViewById(R.id.nextIv)
        previousText = root.findViewById(R.id.previousTv)
        nextText = root.findViewById(R.id.nextTv)
        previousLayout = root.findViewById(R.id.previousLl)
        nextLayout = root.findViewById(R.id.nextLl)
        screenView?.setOnClickListener(DebouncedClickListener {
            mNewsDetailNavigationBarListener?.onScreenClicked()
        })
        zoomView?.setOnClickListener(DebouncedClickListener {
            // No bound is checked here. At the limit, setZoomLevel has already disabled the
            // button, so the level stays within 1 to 4.
            setZoomLevel(zoomLevel + 1)
            publishZoom()
        })
        minifyView?.setOnClickListener(DebouncedClickListener {
            setZoomLevel(zoomLevel - 1)
            publishZoom()
        })
        previousLayout?.setOnClickListener(DebouncedClickListener {
            mNewsDetailNavigationBarListener?.onPreviousClicked()
        })
        nextLayout?.setOnClickListener(DebouncedClickListener {
            mNewsDetailNavigationBarListener?.onNextClicked()
        })
        // Applies the saved level to the button states and stores it back in AppSettings.
        setZoomLevel(zoomLevel)
        publishZoom()
    }

    /**
     * Persists the level first, then reports both the derived font size and the level.
     */
    private fun publishZoom() {
        AppSettings.newsDetailFontLevel = zoomLevel
        mNewsDetailNavigationBarListener?.onZoomChanged(textFont, zoomLevel)
    }

    /**
     * This does not persist or notify; only the button handlers follow it with publishZoom. For
     * example, at level 4 zoom-in is disabled, and at level 1 zoom-out is disabled. Values outside
     * 1 to 4 are stored as given.
     */
    fun setZoomLevel(zoomLevel: Int) {
        this.zoomLevel = zoomLevel
        zoomView?.isEnabled = zoomLevel < 4
        minifyView?.isEnabled = 1 < zoomLevel
    }

    /**
     * A null argument leaves that side untouched. An enabled side gets the white arrow, a disabled
     * side the plain arrow.
     */
    fun setNavigationEnabled(next: Boolean?, previous: Boolean?) {
        next?.let { nextAble ->
            nextText?.isEnabled = nextAble
            nextLayout?.isEnabled = nextAble
            nextArrow?.setImageResource(when (nextAble) {
                true -> R.drawable.icon_arrow_right_white
                else -> R.drawable.icon_arrow_right
            })
        }
        previous?.let { previousAble ->
            previousText?.isEnabled = previousAble
            previousLayout?.isEnabled = previousAble
            previousArrow?.setImageResource(when (previousAble) {
                true -> R.drawable.icon_arrow_left_white
                else -> R.drawable.icon_arrow_left
            })
        }
    }

    private val textFont: Float get() {
        // Level 3 maps to primes[2]. Any level whose index falls outside the list also falls back
        // to primes[2], so the list needs at least three entries.
        val index = zoomLevel - 1
        return when (index in 0 until StockConstants.instance.primes.size) {
            true -> StockConstants.instance.primes[index].toFloat()
            else -> StockConstants.instance.primes[2].toFloat()
        }
    }

    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(attrs)
    }


    interface NewsDetailNavigationBarListener {
        fun onScreenClicked()
        /**
         * zoom is the font size from textFont, and zoomLevel is the 1-based level.
         */
        fun onZoomChanged(zoom: Float, zoomLevel: Int)
        fun onNextClicked()
        fun onPreviousClicked()
    }
}
