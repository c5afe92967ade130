/*
 * Draws each day cell of a month grid for the calendar library's MonthView: a rounded background,
 * a blurred selection outline, and the day number, with an icon on the selected day. The base
 * class calls onDrawSelected and onDrawText for each cell, passing the cell's top-left x and y;
 * cell size comes from the inherited mItemWidth and mItemHeight. onDrawText looks the day up in
 * CalendarListHolder.calendars and hands the result, inList, to both the background and the text
 * helpers. Colors, dimensions and the icon bitmap are loaded once in init, but the inherited
 * paints are recoloured during drawing, so they keep the last cell's colors between calls.
 * Selection drawing happens only once CalendarListHolder.loaded is true.
 */
package jp.co.cyvatro.usstock.view.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.view.View

import androidx.core.content.ContextCompat

import com.haibin.calendarview.Calendar
import com.haibin.calendarview.MonthView

import io.realm.internal.Keep

import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.App
import jp.co.cyvatro.usstock.util.CalendarListHolder
import jp.co.cyvatro.usstock.view.smart.TypefaceCache

@Keep
class CalendarMonthView(context: Context?) : MonthView(context) {

    /**
     * Text colors by weekday and state: week 0 cells use the Sunday pair, week 6 cells the
     * Saturday pair, and other days mNormalTextColor or mDisableTextColor, while
     * mOtherMonthTextColor covers days outside the shown month.
     */
    private var mSundayEnableTextColor = 0
    private var mSundayDisableTextColor = 0
    private var mSaturdayEnableTextColor = 0
    private var mSaturdayDisableTextColor = 0
    private var mNormalTextColor = 0
    private var mDisableTextColor = 0
    private var mOtherMonthTextColor = 0

    /**
     * Cell fills: the normal fill is for current-month days found in the calendar list, and the
     * disable fill is for every other cell.
     */
    private var mNormalCellBg = 0
    private var mDisableCellBg = 0
    private var mSelectedStrokeBg = 0

    private val mRectPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val mSchemeBasicPaint = Paint()

    private var mCellMargin = 0f
    private var mSelectedStrokeWidth = 0f
    private var mRoundRadius = 0f
    private var mDayTextSize = 0f
    private var mDayTextOffset = 0f

    /**
     * Icon drawn in the top-right corner of a selected current-month cell; mDrawableWidth is its
     * pixel width, used to offset it from the cell's right edge.
     */
    private val mBitmapDrawable: Bitmap
    private var mDrawableWidth = 0

    init {
        initColors()
        mCellMargin = resources.getDimension(R.dimen.calendar_cell_margin)
        mSelectedStrokeWidth = resources.getDimension(R.dimen.calendar_cell_selected_stroke)
        mRoundRadius = resources.getDimension(R.dimen.calendar_cell_corner)
        mDayTextSize = resources.getDimension(R.dimen.calendar_day_text_size)
        // Must follow the mDayTextSize assignment, because initPaints copies that size into three
        // text paints, which would otherwise get size 0.
        initPaints()
        // Baseline shift below the cell's vertical center: with a 40 px text size, the number's
        // baseline sits 10 px under the middle.
        mDayTextOffset = mDayTextSize / 4

        // The cast throws ClassCastException if the resource does not load as a BitmapDrawable.
        val drawable = ContextCompat.getDrawable(App.scope.applicationContext, R.drawable.icon_calendar_selected) as BitmapDrawable
        mBitmapDrawable = drawable.bitmap
        mDrawableWidth = mBitmapDrawable.width
    }

    private fun initColors() {
        mSundayEnableTextColor = ContextCompat.getColor(context, R.color.calendar_cell_sun_txt_enable_color)
        mSundayDisableTextColor = ContextCompat.getColor(context, R.color.calendar_cell_sun_txt_disable_color)
        mSaturdayEnableTextColor = ContextCompat.getColor(context, R.color.calendar_cell_sat_txt_enable_color)
        mSaturdayDisableTextColor = ContextCompat.getColor(context, R.color.calendar_cell_sat_txt_disable_color)
        mNormalTextColor = ContextCompat.getColor(context, R.color.calendar_cell_normal_txt_color)
        mDisableTextColor = ContextCompat.getColor(context, R.color.calendar_cell_disable_txt_color)
        mOtherMonthTextColor = ContextCompat.getColor(context, R.color.calendar_cell_other_month_txt_color)

        mNormalCellBg = ContextCompat.getColor(context, R.color.calendar_cell_normal_bg)
        mDisableCellBg = ContextCompat.getColor(context, R.color.calendar_cell_disable_bg)
        mSelectedStrokeBg = ContextCompat.getColor(context, R.color.calendar_cell_selected_stroke_bg)

        // Today and selected text start in the normal color; drawItemText later recolours
        // mSelectTextPaint for each selected cell.
        mCurDayTextPaint.color = mNormalTextColor
        mSelectTextPaint.color = mNormalTextColor
    }

    private fun initPaints() {
        mRectPaint.isAntiAlias = true
        mSchemeBasicPaint.isAntiAlias = true
        mSchemeBasicPaint.style = Paint.Style.FILL
        mSchemeBasicPaint.textAlign = Paint.Align.CENTER
        mSchemeBasicPaint.isFakeBoldText = true

        mSelectTextPaint.typeface = Typeface.DEFAULT_BOLD
        mCurMonthTextPaint.typeface = Typeface.DEFAULT_BOLD
        mCurDayTextPaint.typeface = Typeface.DEFAULT_BOLD

        mSelectTextPaint.textSize = mDayTextSize
        mCurMonthTextPaint.textSize = mDayTextSize
        mCurDayTextPaint.textSize = mDayTextSize

        // The software layer lets the BlurMaskFilter set next on mSelectedPaint be drawn; its
        // radius works out to 50 px, and SOLID keeps the stroke opaque while adding a blurred halo
        // outside it.
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSchemeBasicPaint)
        mSelectedPaint.maskFilter = BlurMaskFilter(3.125F * 16, BlurMaskFilter.Blur.SOLID)

        // These lines give the cached non-bold "number" face to the two month paints and both
        // selection paints, replacing the bold face set above, while mCurDayTextPaint stays bold;
        // if that key is missing, the lookup yields null and the paint falls back to the default
        // typeface.
        mCurMonthTextPaint.typeface = TypefaceCache.getTypefaces()[Pair("number", false)]
        mOtherMonthTextPaint.typeface = TypefaceCache.getTypefaces()[Pair("number", false)]
        mSelectTextPaint.typeface = TypefaceCache.getTypefaces()[Pair("number", false)]
        mSelectedPaint.typeface = TypefaceCache.getTypefaces()[Pair("number", false)]
    }

    /**
     * Fills a rounded rectangle inset by mCellMargin at the top-left and by twice that at the
     * bottom-right: with x = 0, mItemWidth = 100 and a 2 px margin, the rect spans 2 to 96.
     */
    private fun drawItemBackground(canvas: Canvas, calendar: Calendar, x: Int, y: Int, inList: Boolean) {
        mRectPaint.style = Paint.Style.FILL
        mRectPaint.strokeWidth = mCellMargin
        // Only current-month days that are in the list get the normal fill, so when the list is
        // null every cell gets the disable fill.
        if (inList && calendar.isCurrentMonth) {
            mRectPaint.color = mNormalCellBg
        } else {
            mRectPaint.color = mDisableCellBg
        }
        canvas.drawRoundRect(
            x + mCellMargin, y + mCellMargin,
            x + mItemWidth - mCellMargin * 2, y + mItemHeight - mCellMargin * 2,
            mRoundRadius, mRoundRadius,
            mRectPaint
        )
    }

    /**
     * Uses the same bounds as drawItemBackground but strokes instead of filling, so the blurred
     * outline traces the cell's background.
     */
    private fun drawItemSelectedBackground(canvas: Canvas, x: Int, y: Int) {
        mSelectedPaint.style = Paint.Style.STROKE
        mSelectedPaint.strokeWidth = mSelectedStrokeWidth
        mSelectedPaint.color = ContextCompat.getColor(context, R.color.calendar_cell_selected_stroke_bg)
        canvas.drawRoundRect(
            x + mCellMargin, y + mCellMargin,
            x + mItemWidth - mCellMargin * 2, y + mItemHeight - mCellMargin * 2,
            mRoundRadius, mRoundRadius,
            mSelectedPaint
        )
    }

    /**
     * Chooses a paint and color from month membership, weekday, inList and isInRange, then draws
     * the day number centered horizontally at cx, with its baseline at cy.
     */
    private fun drawItemText(canvas: Canvas, calendar: Calendar, x: Int, y: Int, inList: Boolean, isSelected: Boolean) {
        val isInRange = isInRange(calendar)
        val cx = x + mItemWidth / 2
        val cy = y + mItemHeight / 2 + mDayTextOffset
        val paint: Paint
        if (calendar.isCurrentMonth) {
            // Weekend colors depend only on inList; isInRange affects weekdays alone.
            when (calendar.week) {
                0 -> {
                    // mSelectTextPaint is recoloured only for the selected cell, just before it is
                    // used below.
                    if (isSelected) {
                        mSelectTextPaint.color = mSundayEnableTextColor
                    }
                    if (inList) {
                        mCurMonthTextPaint.color = mSundayEnableTextColor
                    } else {
                        mCurMonthTextPaint.color = mSundayDisableTextColor
                    }
                }

                6 -> {
                    if (isSelected) {
                        mSelectTextPaint.color = mSaturdayEnableTextColor
                    }
                    if (inList) {
                        mCurMonthTextPaint.color = mSaturdayEnableTextColor
                    } else {
                        mCurMonthTextPaint.color = mSaturdayDisableTextColor
                    }
                }

                else -> {
                    if (isSelected) {
                        mSelectTextPaint.color = mNormalTextColor
                    }
                    if (inList && isInRange) {
                        mCurMonthTextPaint.color = mNormalTextColor
                    } else {
                        mCurMonthTextPaint.color = mDisableTextColor
                    }
                }
            }

            paint = mCurMonthTextPaint
        } else {
            // Days from adjacent months always use this one color, whatever their list or
            // selection state.
            mOtherMonthTextPaint.color = mOtherMonthTextColor
            paint = mOtherMonthTextPaint
        }
        // A selected day from another month, or any selected day before the list has loaded, is
        // drawn with the plain paint and no icon.
        if (isSelected && calendar.isCurrentMonth && CalendarListHolder.loaded) {
            canvas.drawText(calendar.day.toString(), cx.toFloat(), cy, mSelectTextPaint)
            canvas.drawBitmap(mBitmapDrawable, (x + mItemWidth - mDrawableWidth).toFloat(), y.toFloat(), mSelectTextPaint)
        } else {
            canvas.drawText(calendar.day.toString(), cx.toFloat(), cy, paint)
        }
    }

    /**
     * The outline appears only on current-month days after loading; true is returned in every
     * case.
     */
    override fun onDrawSelected(canvas: Canvas, calendar: Calendar, x: Int, y: Int, hasScheme: Boolean): Boolean {
        if (CalendarListHolder.loaded && calendar.isCurrentMonth) {
            drawItemSelectedBackground(canvas, x, y)
        }
        return true
    }

    /**
     * Left empty, so scheme data adds nothing to a cell.
     */
    override fun onDrawScheme(canvas: Canvas, calendar: Calendar, x: Int, y: Int) {

    }

    override fun onDrawText(canvas: Canvas, calendar: Calendar, x: Int, y: Int, hasScheme: Boolean, isSelected: Boolean) {
        // Membership is tested with Calendar's equals through contains, and a null list counts as
        // not in the list.
        val inList = CalendarListHolder.calendars?.contains(calendar) ?: false
        drawItemBackground(canvas, calendar, x, y, inList)
        drawItemText(canvas, calendar, x, y, inList, isSelected)
    }

}
