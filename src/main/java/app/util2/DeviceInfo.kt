/*
 * Reads screen size and density once, when the object is first used, which needs AppContext to
 * hold a context; they stay as read until update is called again. dpToPx, pxToDp and getViewOffset
 * all work from those stored values, while model, brand and OS version come straight from Build.
 */
package app.util2

import android.content.res.Configuration
import android.os.Build
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import app.context.AppContext as ContextHolder

/**
 * Reads in display metrics as well as device information.
 */
object DeviceInfo {
    private var screenWidth: Int = 0
    private var screenHeight: Int = 0
    private var density: Float = 0.toFloat()

    private var cachedOffset: Int? = null


    /**
     * Looked up on every read from the platform's status_bar_height dimension, in pixels.
     */
    val statusBarHeight: Int
        get() {
            val context = ContextHolder.getContext()!!
            val resources = context.resources
            return resources.getDimensionPixelSize(
                resources.getIdentifier(
                    "status_bar_height", "dimen", "android"
                )
            )
        }

    init {
        val context = ContextHolder.getContext()!!
        update(
            context.resources.displayMetrics,
            context.resources.configuration.orientation
        )
    }

    fun getScreenWidth(): Int {
        return screenWidth
    }

    fun getScreenHeight(): Int {
        return screenHeight
    }

    fun getModel(): String {
        return Build.MODEL
    }


    fun getOsVersion(): String {
        return Build.VERSION.RELEASE
    }

    fun getBrand(): String {
        return Build.BRAND
    }

    fun update(displayMetrics: DisplayMetrics, configOrientation: Int) {
        var sWidth = displayMetrics.widthPixels
        var sHeight = displayMetrics.heightPixels
        // A landscape reading of 2400x1080 is therefore stored as width 1080 and height 2400.
        if (configOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Swap width / height in landscape mode
            val tmp = sWidth
            sWidth = sHeight
            sHeight = tmp
        }
        screenWidth = sWidth
        screenHeight = sHeight
        val densityDpi = displayMetrics.densityDpi
        density = displayMetrics.density
    }

    /**
     * Convert DP to raw pixels.
     */
    fun dpToPx(dps: Int): Int {
        return (dps.toFloat() * density).toInt()
    }

    /**
     * Convert raw pixels to DP.
     */
    fun pxToDp(px: Int): Int {
        return (px.toFloat() / density).toInt()
    }


    /**
     * Returns how far the root view's first child is taller than screenHeight, e.g. 2480 - 2400 =
     * 80. A shorter child returns 0 without caching and is measured again next time; once cached,
     * the value stays even after update.
     */
    fun getViewOffset(view: View): Int {
        if (cachedOffset == null) {
            val rootView = view.rootView as ViewGroup
            val offset = rootView.getChildAt(0)
            if (offset.height >= screenHeight) {
                cachedOffset = offset.height - screenHeight
            }
        }
        return cachedOffset ?: 0
    }

}
