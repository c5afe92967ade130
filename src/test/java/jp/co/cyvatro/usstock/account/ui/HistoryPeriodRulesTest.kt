package jp.co.cyvatro.usstock.account.ui

import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import java.util.Calendar
import jp.co.cyvatro.usstock.ViewIds
import jp.co.cyvatro.usstock.util.DateUtil
import jp.co.cyvatro.usstock.view.accountmanagement.HistoryConditionView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** The search period of the history screens: a picked day outside the allowed range lands on its bound. */
@RunWith(RobolectricTestRunner::class)
class HistoryPeriodRulesTest {

    private fun day(year: Int, month: Int, day: Int) =
        Calendar.getInstance(DateUtil.getTimeZone()).apply { clear(); set(year, month, day) }.timeInMillis

    /** Opens the picker behind [button], turns it to the given day as a user does, and presses OK. */
    private fun pick(view: HistoryConditionView, button: Int, year: Int, month: Int, dayOfMonth: Int) {
        view.findViewById<android.view.View>(button)!!.performClick()
        ShadowLooper.idleMainLooper()
        val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        dialog.onDateChanged(dialog.datePicker, year, month, dayOfMonth)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun pickedStartIsKeptBetweenTheFirstDayOfItsYearsAndTheEnd() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val condition = HistoryConditionView(activity)
        activity.setContentView(condition)
        condition.toDate = day(2026, Calendar.DECEMBER, 16)
        condition.previewYears = 3
        condition.fromDate = day(2026, Calendar.DECEMBER, 1)

        // a start after the end becomes the end
        pick(condition, ViewIds.fromDateBtn, 2027, Calendar.MARCH, 3)
        assertEquals(day(2026, Calendar.DECEMBER, 16), condition.fromDate)
        // a start before the search reach becomes its first day
        pick(condition, ViewIds.fromDateBtn, 2020, Calendar.JUNE, 30)
        assertEquals(day(2023, Calendar.JANUARY, 1), condition.fromDate)
    }
}
