/*
 * Renders a view into an off-screen bitmap, then crops and rescales a region of it. captureRegion
 * catches exceptions, logs them and returns null.
 */
package com.renlazo.chart.chart.ui.common

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import com.renlazo.chart.util.LogUtil

object ScreenCapture {
    fun captureRegion(rect: Rect, screenView: View, scale: Float): Bitmap? {
        try {
            if (screenView.width <= 0 || screenView.height <= 0) {
                return null
            }

            // The rect is read in the view's own coordinates. A rect that reaches outside the
            // bitmap makes createBitmap throw, which is caught below.
            val bitmap = captureView(screenView)

            val width = rect.width()
            val height = rect.height()
            if (width <= 0 || height <= 0) return null

            val cropped = Bitmap.createBitmap(
                bitmap, rect.left, rect.top,
                width, height
            )

            // The target passed on is the crop width times scale, so a 200 px crop at 1.5 gives
            // 300.
            return BitmapScaler.scale(cropped, (width * scale))
        } catch (e: Exception) {
            LogUtil.logError("ScreenShot", "create failed ${e.message}")
        }

        return null
    }

    fun captureView(view: View): Bitmap {
        val bitmap =
            Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // The view is laid out at its current bounds before it draws onto the full-size ARGB_8888
        // canvas.
        view.layout(view.left, view.top, view.right, view.bottom)
        view.draw(canvas)
        return bitmap
    }
}
