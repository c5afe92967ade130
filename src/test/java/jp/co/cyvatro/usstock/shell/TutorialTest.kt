/*
 * Follows the first-run tutorial with Robolectric. logIn enters the seed user on the login screen
 * and returns the intent it starts, and nextStarted waits for that intent on the main looper. The
 * test pages the tutorial to its end, completes it, and checks that the tutorial flag is cleared.
 * A second login must then go straight to MainActivity.
 */
package jp.co.cyvatro.usstock.shell

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.viewpager.widget.ViewPager
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.modules.login.view.LoginActivity
import jp.co.cyvatro.usstock.modules.main.view.MainActivity
import jp.co.cyvatro.usstock.modules.tutorial.view.TutorialActivity
import jp.co.cyvatro.usstock.trade.LoggedInSession
import jp.co.cyvatro.usstock.util.AppSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The first-run tutorial: shown after the first login, paged to its last page, then the main tabs; later logins skip it. */
@RunWith(RobolectricTestRunner::class)
class TutorialTest {

    private fun logIn(): Intent {
        // Touching the lazy server starts it and sets app.server before the login screen is built,
        // so the app calls the stub.
        LoggedInSession.server
        val login = Robolectric.buildActivity(LoginActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), LoginActivity::class.java)).setup().get()
        login.findViewById<EditText>(R.id.userNameEt)!!.setText("demo")
        login.findViewById<EditText>(R.id.passwordEt)!!.setText("demo1234")
        login.findViewById<View>(R.id.loginBtn)!!.performClick()
        return nextStarted(login)
    }

    private fun nextStarted(activity: Activity): Intent {
        var next: Intent? = null
        // The intent is captured inside the predicate because nextStartedActivity hands each
        // intent out only once.
        LoggedInSession.idleUntil { shadowOf(activity).nextStartedActivity?.also { next = it } != null }
        return next!!
    }

    @Test
    fun firstLoginShowsTheTutorialOnceThenTheMainTabs() {
        NewProcess.start()

        val first = logIn()
        assertEquals(TutorialActivity::class.java.name, first.component!!.className)
        val tutorial = Robolectric.buildActivity(TutorialActivity::class.java, first).setup().get()
        val pager = tutorial.findViewById<ViewPager>(R.id.viewpager)!!
        val skip = tutorial.findViewById<View>(R.id.skipTv)!!
        val complete = tutorial.findViewById<View>(R.id.completeBtn)!!
        // The tutorial has six pages.
        assertEquals(6, pager.adapter!!.count)
        // Skip shows and complete is hidden on the first page.
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(skip.visibility, complete.visibility))

        // the user swipes page by page; the last page offers "complete" in place of "skip"
        for (page in 1 until pager.adapter!!.count) pager.currentItem = page
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(skip.visibility, complete.visibility))
        complete.performClick()

        assertEquals(MainActivity::class.java.name, nextStarted(tutorial).component!!.className)
        // Completing the tutorial stores the flag as false, which the next logIn relies on to skip
        // the tutorial.
        assertFalse(AppSettings.isTutorialGuider)
        assertEquals(MainActivity::class.java.name, logIn().component!!.className)
    }
}
