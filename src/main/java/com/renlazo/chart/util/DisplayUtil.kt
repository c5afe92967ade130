/*
 * Caches screen size and density from DisplayMetrics, filled when the object is first touched and
 * again by any later updateMetrics call, and converts dp to pixels with that density.
 * getMinScreenSize asks the WindowManager afresh each time and ignores the cache. fitTextSize
 * steps a Paint's text size one unit at a time until the measured text meets a target width or
 * height.
 */
package com.renlazo.chart.util

import android.content.Context
import android.content.res.Configuration
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.util.DisplayMetrics
import android.view.Display
import android.view.WindowManager
import app.context.AppContext

object DisplayUtil {
    private var screenWidth: Int = 0
    /**
     * Readable from outside but written only through updateMetrics.
     */
    var screenHeight: Int = 0
        private set
    private var density: Float = 0.toFloat()

    /**
     * Runs once on first access to DisplayUtil; AppContext.context must already be non-null
     * here or the !! throws.
     */
    init {
        val context = AppContext.context!!
        updateMetrics(
            context.resources.displayMetrics,
            context.resources.configuration.orientation)
    }

    fun getMinScreenSize():Int{
        var minSize:Int=0
        var wm: WindowManager = AppContext.context!!.getSystemService(
            Context.WINDOW_SERVICE)as WindowManager
        var display: Display = wm.defaultDisplay
        // On API 17 and above getRealSize gives the full physical display size; older devices fall
        // back to display width and height.
        if (Build.VERSION_CODES.JELLY_BEAN_MR1 <= Build.VERSION.SDK_INT)
        {
            val size = Point()
            display.getRealSize(size)
            minSize=Math.min(size.x, size.y)
        }
        else
        {
            minSize=Math.min(display.width,display.height)
        }
        return minSize
    }
    fun updateMetrics(metrics: DisplayMetrics, orientation: Int) {
        screenWidth = metrics.widthPixels
        screenHeight = metrics.heightPixels
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Swaps the pair through also, so a 1920x1080 landscape reading is stored as width
            // 1080, height 1920.
            screenWidth = screenHeight.also { screenHeight = screenWidth }
        }

        val densityDPI = metrics.densityDpi
        density = metrics.density
    }

    fun dpToPx(dp: Int): Int {
        // Truncates toward zero: 10 dp at density 2.625 gives 26.25, returned as 26.
        return (dp * density).toInt()
    }

    fun dpToPx(dp: Double): Int {
        return (dp * density).toInt()
    }

    fun fitTextSize(text:String, testWidth:Float, testHeight:Float, paint:Paint, widthIsConcerned:Boolean):Array<Any> {
        var tempTextSize = testHeight

        paint.textSize = tempTextSize
        paint.isAntiAlias = true

        val onebigger = Rect()
        val onesmaller = Rect()

        paint.getTextBounds(text, 0, text.length, onebigger)
        // onesmaller keeps the starting bounds for the whole loop, so the loop stops once
        // onebigger's dimension reaches the target or passes it. For example, text 130 px wide
        // against a target of 100 shrinks by 1 per pass until it is at most 100. Text that starts
        // too narrow grows until it is at least the target and may end above it. Empty text skips
        // the loop.
        onesmaller.set(onebigger.left, onebigger.top, onebigger.right, onebigger.bottom)

        // Step the text size until the measured dimension crosses the target
        while (text.isNotEmpty() && (getDimension(onesmaller, widthIsConcerned) - testWidth)
            * (getDimension(onebigger, widthIsConcerned) - testWidth)
            > 0
        ) {
            tempTextSize = if (getDimension(onebigger, widthIsConcerned) - testWidth > 0)
                paint.textSize - 1
            else
                paint.textSize + 1
            paint.textSize = tempTextSize
            paint.getTextBounds(text, 0, text.length, onebigger)
        }

        // Returns the final size as a Float and its bounds as a Rect, both typed Any.
        return arrayOf(paint.textSize, onebigger)
    }

    private fun getDimension(rect: Rect, widthConcerned: Boolean): Int {
        return if (widthConcerned) rect.width() else rect.height()
    }
}
