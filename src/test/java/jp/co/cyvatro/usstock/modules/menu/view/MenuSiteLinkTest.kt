package jp.co.cyvatro.usstock.modules.menu.view

import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import androidx.appcompat.app.AlertDialog
import jp.co.cyvatro.usstock.databinding.ScrollHeaderBinding
import jp.co.cyvatro.usstock.enums.MainPage
import jp.co.cyvatro.usstock.modules.MainScreens
import jp.co.cyvatro.usstock.modules.MainScreens.binding
import jp.co.cyvatro.usstock.modules.MainScreens.page
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * A menu link to the broker's site asks first, then opens the site in a browser with the user's site and the
 * one-time sign-on key the backend generates.
 */
@RunWith(RobolectricTestRunner::class)
class MenuSiteLinkTest {

    @Test
    fun tradingLinkOpensTheSiteWithTheBackendsSignOnKey() {
        val main = MainScreens.open(MainPage.PAGE_MENU.ordinal)
        // a browser on this device
        val browser = ComponentName("browser.example", "browser.example.Main")
        shadowOf(main.packageManager).addActivityIfNotPresent(browser)
        shadowOf(main.packageManager).addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("https")
        })

        main.page<MenuFragment>().requireView().binding<ScrollHeaderBinding>()!!.includeTop.delayLl.performClick()
        MainScreens.idleUntil { ShadowDialog.getLatestDialog() is AlertDialog }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        MainScreens.idleUntil { shadowOf(main).peekNextStartedActivity() != null }
        val opened = shadowOf(main).nextStartedActivity.data!!
        assertEquals("www.brokerage.example", opened.host)
        assertTrue(opened.getQueryParameter("RSW")!!.isNotBlank())
        assertTrue("%" !in opened.toString().replace(Regex("%[0-9A-F]{2}"), ""))
    }
}
