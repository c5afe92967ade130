// Stand-in for com.haibin.calendarview.WeekBar (haibin CalendarView 3.x): the bar of weekday names above the month;
// subclasses inflate their own content.
package com.haibin.calendarview;

import android.content.Context;
import android.widget.LinearLayout;

public class WeekBar extends LinearLayout {
    public WeekBar(Context context) {
        super(context);
    }
}
