// Stand-in for com.haibin.calendarview.MonthViewPager (haibin CalendarView 3.x): shows the month page of the current
// month within the calendar's range, moves between months, and selects a given day.
package com.haibin.calendarview;

import android.content.Context;
import android.widget.FrameLayout;

public final class MonthViewPager extends FrameLayout {
    private final CalendarView mCalendarView;
    private final MonthView mMonthView;
    private int mYear;
    private int mMonth;

    MonthViewPager(Context context, CalendarView calendarView, MonthView monthView) {
        super(context);
        mCalendarView = calendarView;
        mMonthView = monthView;
        addView(monthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    int getCurrentYear() {
        return mYear;
    }

    int getCurrentMonth() {
        return mMonth;
    }

    /** Shows the month (clamped to the range), telling the month and year listeners when it changes. */
    void showMonth(int year, int month) {
        int index = Math.max(mCalendarView.monthIndex(mCalendarView.getMinRangeCalendar()),
                Math.min(year * 12 + month - 1, mCalendarView.monthIndex(mCalendarView.getMaxRangeCalendar())));
        int newYear = index / 12;
        int newMonth = index % 12 + 1;
        boolean yearChanged = newYear != mYear;
        boolean changed = yearChanged || newMonth != mMonth;
        mYear = newYear;
        mMonth = newMonth;
        mMonthView.setup(mCalendarView, newYear, newMonth);
        if (changed) mCalendarView.onMonthShown(newYear, newMonth, yearChanged);
    }

    void refresh() {
        mMonthView.requestLayout();
        mMonthView.invalidate();
    }

    public void scrollToCalendar(int year, int month, int day, boolean smoothScroll, boolean invokeListener) {
        Calendar calendar = CalendarUtil.of(year, month, day);
        if (!mCalendarView.isInRange(calendar)) return;
        calendar.setCurrentMonth(true);
        mCalendarView.setSelectedCalendar(calendar);
        showMonth(year, month);
        refresh();
        if (invokeListener) mCalendarView.dispatchSelect(calendar, false);
    }
}
