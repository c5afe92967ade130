/*
 * Checks the menu tab's notice mark against the stub server. The first test follows the full path:
 * a notice is posted, the seed user logs in through the screen, and the test waits until
 * SearchTxtFileManager reports an update. It then builds MainActivity from the login's intent,
 * selects the menu tab and waits for the mark. Tapping the notice row must open the notice page,
 * and returning clears the mark. The second test checks only the manager's comparison against a
 * stored last-read value.
 */
package jp.co.cyvatro.usstock.shell

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.google.android.material.tabs.TabLayout
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.config.ExternalLinks
import jp.co.cyvatro.usstock.databinding.ScrollHeaderBinding
import jp.co.cyvatro.usstock.enums.MainPage
import jp.co.cyvatro.usstock.modules.MainScreens.binding
import jp.co.cyvatro.usstock.modules.MainScreens.page
import jp.co.cyvatro.usstock.modules.login.view.LoginActivity
import jp.co.cyvatro.usstock.modules.main.view.MainActivity
import jp.co.cyvatro.usstock.modules.menu.view.MenuFragment
import jp.co.cyvatro.usstock.modules.menu.view.WebViewLoadURLActivity
import jp.co.cyvatro.usstock.service.restful.SearchTxtFileManager
import jp.co.cyvatro.usstock.trade.LoggedInSession
import jp.co.cyvatro.usstock.util.AppCacheStore
import jp.co.cyvatro.usstock.util.AppSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The menu tab's notice row: a notice posted since the user last read them shows its mark, opening the notices clears it. */
@RunWith(RobolectricTestRunner::class)
class MenuNoticeTest {

    @Test
    fun newNoticeIsMarkedUntilTheNoticesAreRead() {
        NewProcess.start()
        LoggedInSession.server.postNotice()
        // With the tutorial flag off, login goes on to the main tabs rather than the tutorial.
        AppSettings.isTutorialGuider = false
        val login = Robolectric.buildActivity(LoginActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), LoginActivity::class.java)).setup().get()
        login.findViewById<EditText>(R.id.userNameEt)!!.setText("demo")
        login.findViewById<EditText>(R.id.passwordEt)!!.setText("demo1234")
        login.findViewById<View>(R.id.loginBtn)!!.performClick()
        var next: Intent? = null
        // nextStartedActivity removes the intent from Robolectric's queue, so it is kept in next
        // as soon as it appears.
        LoggedInSession.idleUntil { shadowOf(login).nextStartedActivity?.also { next = it } != null }
        // the after-login set-up fetches the notice-update file
        LoggedInSession.idleUntil { SearchTxtFileManager.instance.isUpdateRequired() }

        // Building MainActivity from the login's intent gives it whatever extras the login screen
        // passed.
        val controller = Robolectric.buildActivity(MainActivity::class.java, next).setup()
        val main = controller.get()
        // Tab positions follow MainPage's ordinal order.
        main.findViewById<TabLayout>(R.id.mainTabs)!!.getTabAt(MainPage.PAGE_MENU.ordinal)!!.select()
        val items = main.page<MenuFragment>().requireView().binding<ScrollHeaderBinding>()!!.includeMenuSettingItems
        // The mark appears only after the fragment's asynchronous work runs, so the test waits for
        // it instead of asserting at once.
        LoggedInSession.idleUntil { items.noticeTipIv.visibility == View.VISIBLE }

        items.noticeItem.performClick()
        val notices = shadowOf(main).nextStartedActivity
        assertEquals(WebViewLoadURLActivity::class.java.name, notices.component!!.className)
        // The notice row opens the web view on the primary link URL, passed in the WEB_VIEW_URL
        // extra.
        assertEquals(ExternalLinks.primaryLinkUrl, notices.getStringExtra("WEB_VIEW_URL"))
        // back from the notice page
        controller.pause().resume()
        // The mark is recomputed on resume, so returning from the notice page hides it.
        assertEquals(View.GONE, items.noticeTipIv.visibility)
    }

    @Test
    fun noticePostedAfterTheLastReadIsMarked() {
        NewProcess.start()
        // the user last read the notices long before this one was posted
        AppCacheStore.updateServiceSessionId("202001010000")
        LoggedInSession.server.postNotice()
        var fetched = false
        // The callback only flips a flag; the wait below lets the looper deliver it.
        SearchTxtFileManager.instance.requestSearchTxtFile { fetched = true }
        LoggedInSession.idleUntil { fetched }
        assertTrue(SearchTxtFileManager.instance.isUpdateRequired())
    }
}
