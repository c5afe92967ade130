package jp.co.cyvatro.usstock.modules.menu.view

import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.databinding.ScrollHeaderBinding
import jp.co.cyvatro.usstock.enums.MainPage
import jp.co.cyvatro.usstock.modules.MainScreens
import jp.co.cyvatro.usstock.modules.MainScreens.binding
import jp.co.cyvatro.usstock.modules.MainScreens.page
import jp.co.cyvatro.usstock.modules.main.view.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * A menu link to the broker's site asks first, then opens the site in a browser with the user's site and the
 * one-time sign-on key the backend generates; each of the menu's information rows opens its own page.
 */
@RunWith(RobolectricTestRunner::class)
class MenuSiteLinkTest {

    /**
     * Registering the component plus an ACTION_VIEW filter for https lets an https view intent
     * resolve in the sandbox's package manager.
     */
    private fun menuWithABrowser(): MainActivity {
        val main = MainScreens.open(MainPage.PAGE_MENU.ordinal)
        // a browser on this device
        val browser = ComponentName("browser.example", "browser.example.Main")
        shadowOf(main.packageManager).addActivityIfNotPresent(browser)
        shadowOf(main.packageManager).addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            // Only the https scheme is registered, so an http link would not match this filter.
            addDataScheme("https")
        })
        return main
    }

    @Test
    fun tradingLinkOpensTheSiteWithTheBackendsSignOnKey() {
        val main = menuWithABrowser()

        main.page<MenuFragment>().requireView().binding<ScrollHeaderBinding>()!!.includeTop.delayLl.performClick()
        // Polls until the latest dialog is an AlertDialog, because the confirmation need not exist
        // right after the click.
        MainScreens.idleUntil { ShadowDialog.getLatestDialog() is AlertDialog }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        MainScreens.idleUntil { shadowOf(main).peekNextStartedActivity() != null }
        // nextStartedActivity removes the intent it returns; the peek in the wait above leaves it
        // in place for this read.
        val opened = shadowOf(main).nextStartedActivity.data!!
        assertEquals("www.brokerage.example", opened.host)
        assertTrue(opened.getQueryParameter("RSW")!!.isNotBlank())
        // Each valid escape of a percent sign and two uppercase hex digits is removed first, so
        // only a stray percent sign remains. For example, "a%2Fb%" becomes "ab%" and fails, and a
        // lowercase escape such as "%2f" also fails.
        assertTrue("%" !in opened.toString().replace(Regex("%[0-9A-F]{2}"), ""))
    }

    @Test
    fun menuRowsOpenTheirOwnPages() {
        val main = menuWithABrowser()
        val menu = main.page<MenuFragment>().requireView()
        // The order of these ids must match the expected file names below, entry by entry.
        val opened = listOf(R.id.work_off_calendar_fl, R.id.payment_stop_date_fl, R.id.today_note_fl,
                R.id.handled_products_list_fl, R.id.system_maintenance_fl).map { row ->
            menu.findViewById<View>(row)!!.performClick()
            // Idling before the dialog check lets a dialog posted by the click be showing.
            shadowOf(Looper.getMainLooper()).idle()
            // a page on the broker's site asks first
            (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }?.getButton(DialogInterface.BUTTON_POSITIVE)?.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // An in-app page carries its address in the WEB_VIEW_URL extra and a browser intent
            // carries it as data; whichever is present is cut to its last path segment, and the
            // test fails if neither is.
            shadowOf(main).nextStartedActivity.let { it.getStringExtra("WEB_VIEW_URL") ?: it.dataString }!!.substringAfterLast('/')
        }
        assertEquals(listOf("pop6040_ussec_closed.html", "pop6040_yen_closed.html", "usstock.html",
                "pop6040_usequity_list.html", "pop6040_maintenance.html"), opened)
    }
}
