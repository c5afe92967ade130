// Stand-in for com.haibin.calendarview.CalendarView (haibin CalendarView 3.x): a week bar over a month pager, within
// a date range; it keeps the selected day and tells its listeners of selections, month and year changes. The month
// page and week bar classes come from the layout's month_view / week_bar_view attributes.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CalendarView extends LinearLayout {
    private final MonthViewPager mMonthPager;
    private final Calendar mMinRange = CalendarUtil.of(1971, 1, 1);
    private final Calendar mMaxRange = CalendarUtil.of(2055, 12, 31);
    private Calendar mSelectedCalendar;
    private int mItemHeight;
    private OnCalendarSelectListener mCalendarSelectListener;
    private OnMonthChangeListener mMonthChangeListener;
    private OnYearChangeListener mYearChangeListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mItemHeight = (int) (56 * context.getResources().getDisplayMetrics().density);
        // Only the week_bar_view and month_view attributes are read here, by scanning raw
        // attribute names; the library reads all its styleable attributes, such as
        // calendar_height, and also builds week and year views.
        addView(create(context, attr(attrs, "week_bar_view"), WeekBar.class), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mMonthPager = new MonthViewPager(context, this, create(context, attr(attrs, "month_view"), DefaultMonthView.class));
        addView(mMonthPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        java.util.Calendar today = java.util.Calendar.getInstance();
        mSelectedCalendar = CalendarUtil.of(today.get(java.util.Calendar.YEAR), today.get(java.util.Calendar.MONTH) + 1,
                today.get(java.util.Calendar.DAY_OF_MONTH));
        mSelectedCalendar.setCurrentMonth(true);
        mMonthPager.showMonth(mSelectedCalendar.getYear(), mSelectedCalendar.getMonth());
    }

    private static String attr(AttributeSet attrs, String name) {
        if (attrs == null) return null;
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if (name.equals(attrs.getAttributeName(i))) return attrs.getAttributeValue(i);
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static <T> T create(Context context, String className, Class<T> fallback) {
        try {
            Class<?> cls = className == null || className.isEmpty() ? fallback : Class.forName(className);
            return (T) cls.getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + className, e);
        }
    }

    int monthIndex(Calendar calendar) {
        return calendar.getYear() * 12 + calendar.getMonth() - 1;
    }

    boolean isInRange(Calendar calendar) {
        return calendar.compareTo(mMinRange) >= 0 && calendar.compareTo(mMaxRange) <= 0;
    }

    Calendar getSelectedCalendar() {
        return mSelectedCalendar;
    }

    void setSelectedCalendar(Calendar calendar) {
        mSelectedCalendar = calendar;
    }

    int getCalendarItemHeight() {
        return mItemHeight;
    }

    void onMonthShown(int year, int month, boolean yearChanged) {
        if (mMonthChangeListener != null) mMonthChangeListener.onMonthChange(year, month);
        if (yearChanged && mYearChangeListener != null) mYearChangeListener.onYearChange(year);
    }

    void dispatchSelect(Calendar calendar, boolean isClick) {
        if (mCalendarSelectListener != null) mCalendarSelectListener.onCalendarSelect(calendar, isClick);
    }

    /** A tapped day: outside the range or not among the pickable days it is refused, else it becomes the selection. */
    void onDayClicked(Calendar calendar) {
        if (!isInRange(calendar) || !CalendarUtil.isPickable(calendar)) {
            if (mCalendarSelectListener != null) mCalendarSelectListener.onCalendarOutOfRange(calendar);
            return;
        }
        mSelectedCalendar = calendar;
        if (!calendar.isCurrentMonth()) {
            mMonthPager.showMonth(calendar.getYear(), calendar.getMonth());
        }
        mMonthPager.refresh();
        dispatchSelect(calendar, true);
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mCalendarSelectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mMonthChangeListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        mYearChangeListener = listener;
    }

    public void setCalendarItemHeight(int calendarItemHeight) {
        mItemHeight = calendarItemHeight;
        mMonthPager.refresh();
    }

    public void setRange(int minYear, int minYearMonth, int minYearDay, int maxYear, int maxYearMonth, int maxYearDay) {
        // No check that the minimum comes before the maximum, which the library makes before it
        // applies a range.
        mMinRange.setYear(minYear);
        mMinRange.setMonth(minYearMonth);
        mMinRange.setDay(minYearDay);
        mMaxRange.setYear(maxYear);
        mMaxRange.setMonth(maxYearMonth);
        mMaxRange.setDay(maxYearDay);
        mMonthPager.showMonth(mMonthPager.getCurrentYear(), mMonthPager.getCurrentMonth());
        mMonthPager.refresh();
    }

    public Calendar getMinRangeCalendar() {
        return CalendarUtil.of(mMinRange.getYear(), mMinRange.getMonth(), mMinRange.getDay());
    }

    public Calendar getMaxRangeCalendar() {
        return CalendarUtil.of(mMaxRange.getYear(), mMaxRange.getMonth(), mMaxRange.getDay());
    }

    public MonthViewPager getMonthViewPager() {
        return mMonthPager;
    }

    public void scrollToPre() {
        scrollToPre(false);
    }

    public void scrollToPre(boolean smoothScroll) {
        // smoothScroll is ignored in this stub, which jumps straight to the month; the library
        // passes it on to its month pager.
        int index = monthIndex(CalendarUtil.of(mMonthPager.getCurrentYear(), mMonthPager.getCurrentMonth(), 1)) - 1;
        mMonthPager.showMonth(index / 12, index % 12 + 1);
    }

    public void scrollToNext() {
        scrollToNext(false);
    }

    public void scrollToNext(boolean smoothScroll) {
        // smoothScroll is ignored here as well.
        int index = monthIndex(CalendarUtil.of(mMonthPager.getCurrentYear(), mMonthPager.getCurrentMonth(), 1)) + 1;
        mMonthPager.showMonth(index / 12, index % 12 + 1);
    }

    public void scrollToCalendar(int year, int month, int day, boolean smoothScroll) {
        scrollToCalendar(year, month, day, smoothScroll, true);
    }

    public void scrollToCalendar(int year, int month, int day, boolean smoothScroll, boolean invokeListener) {
        mMonthPager.scrollToCalendar(year, month, day, smoothScroll, invokeListener);
    }

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }
}
