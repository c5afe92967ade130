package com.renlazo.chart.chart.ui.common

import android.graphics.Bitmap

object BitmapScaler {
    /**
     * Scales to [targetWidth] pixels wide, keeping the aspect ratio.
     */
    fun scale(bitmap: Bitmap, targetWidth: Float): Bitmap {
        val width = targetWidth.toInt().coerceAtLeast(1)
        val height = (bitmap.height * targetWidth / bitmap.width).toInt().coerceAtLeast(1)
        return Bitmap.createScaledBitmap(bitmap, width, height, true)
    }
}
