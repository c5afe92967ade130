// Stand-in for com.haibin.calendarview.DefaultMonthView (haibin CalendarView 3.x): the month page used when the
// layout names none: day numbers, the selected day on a filled square.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;

public final class DefaultMonthView extends MonthView {
    public DefaultMonthView(Context context) {
        super(context);
        mSelectedPaint.setColor(Color.LTGRAY);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        canvas.drawRect(x, y, x + mItemWidth, y + mItemHeight, mSelectedPaint);
        return true;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        float baseline = y + mItemHeight / 2f - (mCurMonthTextPaint.ascent() + mCurMonthTextPaint.descent()) / 2;
        canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, baseline,
                calendar.isCurrentMonth() ? (isSelected ? mSelectTextPaint : mCurMonthTextPaint) : mOtherMonthTextPaint);
    }
}
