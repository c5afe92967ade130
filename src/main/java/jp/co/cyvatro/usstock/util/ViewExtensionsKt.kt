/*
 * Extensions for view visibility driven by a loading counter, window position lookup, a delayed or
 * real-time badge, and underlined link text with an optional trailing image. show changes the
 * counter and calls refresh, which maps the count to VISIBLE or GONE. buildLinkView redraws itself
 * from its own touch listener to switch to the pressed color.
 */
package jp.co.cyvatro.usstock.util

import android.graphics.Bitmap
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.UnderlineSpan
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ext.loadingCount
import app.util2.Logger
import com.renlazo.chart.chart.ui.common.BitmapScaler
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.base.model.ApiResult
import app.chart.canvas.Font
import lib.chart.core.render.util.measureWithAdvance

fun View.getLocationInWindow(): IntArray {
    // Index 0 holds x and index 1 holds y, in window coordinates.
    IntArray(2).apply {
        getLocationInWindow(this)
        return this
    }
}

fun View.refresh() {
    if (loadingCount > 0) {
        visibility = View.VISIBLE
    } else {
        visibility = View.GONE
    }
}

fun View.show(show: Boolean) {
    if (show) {
        // Each true needs a matching false: two shows followed by one hide leave the view visible
        // with a count of 1.
        loadingCount += 1
    } else {
        // The count never goes below zero, so an extra hide keeps it at 0 instead of -1.
        if (loadingCount > 0) {
            loadingCount -= 1
        } else {
            loadingCount = 0
        }
    }

    Logger.debug("showLoading", "TAG::$loadingCount")
    refresh()
}

/**
 * The page's content is shown (true: it has loaded), so the view follows its loading count alone;
 * false (another page opens over it) hides it whatever the count.
 */
fun View.setShown(shown: Boolean) {
    if (shown) refresh() else visibility = View.GONE
}

fun bindSubTitle(
    subTitleIv: TextView,
    delayResult: ApiResult<Boolean>?,
    defaultVisibility: Int = View.GONE,
    flag: Boolean = false,
    visibilityOverride: Int? = null
) {
    // A null or failed result hides the badge by default. On success the badge shows, with
    // successData true choosing the delay style and false or null the real-time style.
    // visibilityOverride wins in both branches.
    if (delayResult != null && delayResult.isSuccess) {
        subTitleIv.visibility = visibilityOverride ?: View.VISIBLE
        if (delayResult.successData == true) {
            subTitleIv.setText(subTitleIv.context.getString(R.string.head_sub_delay))
            subTitleIv.setTextColor(ContextCompat.getColor(subTitleIv.context, R.color.hex_12152E))
            subTitleIv.setBackgroundResource(R.drawable.shape_13a5ed_1)
        } else {
            subTitleIv.setText(subTitleIv.context.getString(R.string.head_sub_real))
            subTitleIv.setTextColor(ContextCompat.getColor(subTitleIv.context, R.color.hex_13A5ED))
            subTitleIv.setBackgroundResource(R.drawable.shape_13a5ed_1_border_1)
        }
    } else {
        subTitleIv.visibility = visibilityOverride ?: defaultVisibility
    }
}

fun TextView.buildLinkView(
    sourceText: String,
    bitmap: Bitmap? = null,
    disableTouch: Boolean = false,
    colorResId: Int? = R.color.selector_menu_common_link_text_color
) {
    colorResId?.let { setTextColor(context.resources.getColorStateList(it, null)) }

    // 터치 이벤트 가로챔
    if (!disableTouch) setOnTouchListener { _, event ->
        when (event.action) {
            // The redraws below pass disableTouch true, so the listener is set only on the first
            // call, and the same sourceText, bitmap and color stay in its closure.
            MotionEvent.ACTION_DOWN -> {
                // 누름 처리 태그
                tag = true
                // The view's tag holds the pressed state, which the redraw reads to pick the
                // lighter color.
                buildLinkView(sourceText, bitmap, true, colorResId)
            }
            MotionEvent.ACTION_MOVE -> {
                // 누른 상태 유지
            }
            MotionEvent.ACTION_UP -> {
                tag = false
                buildLinkView(sourceText, bitmap, true, colorResId)

                // The listener consumes every event, so the click is delivered here by hand when
                // the finger lifts.
                performClick()
            }
            else -> {
                // 취소 처리
                tag = false
                buildLinkView(sourceText, bitmap, true, colorResId)
            }
        }

        // 이벤트 consume
        return@setOnTouchListener true
    }

    // state 에 따라서 텍스트 컬러를 다르게 지정하는데, Spannable 을 적용하면 컬러스테이트가 적용되지 않는다
    val color = ContextCompat.getColor(context, if ((tag as? Boolean) == true) R.color.hex_ADADB8 else R.color.hex_8A8A99)

    // Three spaces leave room after the text, and the image span covers only the last one; for
    // example "Help" gives length 7 and an image span of 6..7.
    val suffix = if (bitmap == null) "" else "   "
    val builder = SpannableStringBuilder("$sourceText$suffix")
    // Size, color and underline cover only sourceText, so the trailing spaces stay unstyled.
    builder.setSpan(AbsoluteSizeSpan(textSize.toInt()), 0, sourceText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    builder.setSpan(ForegroundColorSpan(color), 0, sourceText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    builder.setSpan(UnderlineSpan(), 0, sourceText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    if (bitmap != null) {
        measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        val textSize2 = (measureWithAdvance(sourceText, Font("", textSize.toDouble())).width * 0.9).toFloat()
        // The bitmap is copied before scaling, with a target of 90% of the measured text width.
        val bitmap2 = BitmapScaler.scale(bitmap.copy(Bitmap.Config.ARGB_8888, true), textSize2)
        builder.setSpan(ImageSpan(context, bitmap2, ImageSpan.ALIGN_BASELINE), sourceText.length + suffix.length - 1, sourceText.length + suffix.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    text = builder
}
