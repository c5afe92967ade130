// Stand-in for com.haibin.calendarview.CalendarUtil (haibin CalendarView 3.x, as modified by the app): builds the days
// a month page shows, and holds the app-added outCalendarList, the days that may be picked (any day when empty).
package com.haibin.calendarview;

import java.util.ArrayList;
import java.util.List;

public final class CalendarUtil {
    public static final List<Calendar> outCalendarList = new ArrayList<>();

    private CalendarUtil() {
    }

    static Calendar of(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        java.util.Calendar date = java.util.Calendar.getInstance();
        date.clear();
        date.set(year, month - 1, day);
        calendar.setWeek(date.get(java.util.Calendar.DAY_OF_WEEK) - 1);
        return calendar;
    }

    static boolean isPickable(Calendar calendar) {
        return outCalendarList.isEmpty() || outCalendarList.contains(calendar);
    }

    /** Six weeks from the Sunday on or before the 1st of the month; days of other months are marked so. */
    static List<Calendar> monthItems(int year, int month) {
        java.util.Calendar date = java.util.Calendar.getInstance();
        date.clear();
        date.set(year, month - 1, 1);
        date.add(java.util.Calendar.DAY_OF_MONTH, -(date.get(java.util.Calendar.DAY_OF_WEEK) - 1));
        List<Calendar> items = new ArrayList<>(42);
        for (int i = 0; i < 42; i++) {
            Calendar calendar = of(date.get(java.util.Calendar.YEAR), date.get(java.util.Calendar.MONTH) + 1,
                    date.get(java.util.Calendar.DAY_OF_MONTH));
            calendar.setCurrentMonth(calendar.getYear() == year && calendar.getMonth() == month);
            items.add(calendar);
            date.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        return items;
    }
}
