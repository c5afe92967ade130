/*
 * Robolectric tests launch SplashActivity with the package's launch intent and poll the main
 * looper until it starts another activity or a time limit passes. Before a launch, each test
 * changes the shared backend's settings or the saved AppSettings. Each test restores those values
 * in finally, because the backend and the settings outlive a single test. The tests cover four
 * outcomes: an up-to-date start that moves to login, saved auto-login that goes to MainActivity, a
 * raised minimum version that stops at the update dialog, and a maintenance notice shown once per
 * announcement.
 */
package jp.co.cyvatro.usstock.modules.splash.view

import android.content.Intent
import android.os.Looper
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.modules.login.view.LoginActivity
import jp.co.cyvatro.usstock.modules.main.view.MainActivity
import jp.co.cyvatro.usstock.util.AppCacheStore
import jp.co.cyvatro.usstock.util.AppSettings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import jp.co.cyvatro.usstock.trade.LoggedInSession

/**
 * The launcher screen runs the start-up gate (messages, app settings, maintenance, minimum version)
 * against the replacement backend and then moves on to the login screen.
 */
@RunWith(RobolectricTestRunner::class)
class SplashTest {

    /** The shared replacement backend (started once per test JVM); app.server points the app at it. */
    private val server get() = LoggedInSession.server

    @Before
    fun pointAppAtServer() {
        // The value is discarded; the read is kept only for whatever the server getter does before
        // each test.
        server
    }

    /** Launches the splash as the launcher does and idles until it starts a screen or [waitMillis] pass. */
    private fun launchSplash(waitMillis: Long): Pair<SplashActivity, Intent?> {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        // The deadline is wall-clock time. For example, 3_000 ms with a 10 ms sleep per pass
        // allows about 300 polls.
        val end = System.currentTimeMillis() + waitMillis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            // The poll returns at the first started intent, so a fast start does not wait out the
            // whole limit.
            shadowOf(splash).nextStartedActivity?.let { return splash to it }
            // Sleeping between idles gives work running off the main thread time to post its
            // results.
            Thread.sleep(10)
        }
        // A null intent means nothing was started before the deadline.
        return splash to null
    }

    /**
     * Walks the views depth-first: a TextView (buttons included) gives its text, a ViewGroup joins
     * its children's texts, and any other view gives nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun currentVersionMovesOnToLogin() {
        val (splash, next) = launchSplash(15_000)

        assertEquals(LoginActivity::class.java.name, next?.component?.className)
        // The splash must finish itself after starting login, not stay on the back stack.
        assertEquals(true, splash.isFinishing)
    }

    @Test
    fun savedAutoLoginGoesPastTheLoginScreen() {
        AppSettings.setUserName("demo")
        AppSettings.setLoginPassword("demo1234")
        AppSettings.autoLogin = true
        AppSettings.isTutorialGuider = false
        // finally turns auto-login off and clears the session so later tests start logged out.
        try {
            val (_, next) = launchSplash(15_000)

            assertEquals(MainActivity::class.java.name, next?.component?.className)
            assertTrue(AppCacheStore.isLoginAuthenticated())
        } finally {
            AppSettings.autoLogin = false
            AppCacheStore.clearSession()
        }
    }

    @Test
    fun versionBelowTheServersMinimumStopsAtTheUpdateDialog() {
        // The minimum is raised to 1.0.01 here and put back to 1.0.00 in finally; the test expects
        // the app's version to fall below the raised value.
        server.setSetting("Android", "minVersion", "1.0.01")
        try {
            // The wait is short because nothing is expected to start, so the whole limit runs out.
            val (_, next) = launchSplash(3_000)

            assertNull(next)
            val dialog = ShadowDialog.getLatestDialog()
            assertTrue(texts(dialog.window!!.decorView).contains(RuntimeEnvironment.getApplication().getString(R.string.ver_update_title)))
            dialog.dismiss()
        } finally {
            server.setSetting("Android", "minVersion", "1.0.00")
        }
    }

    @Test
    fun announcedMaintenanceIsShownOnceAndANewerOneAgain() {
        // Returns false when the splash moved on without a notice. Otherwise it returns true after
        // checking the notice text and pressing its positive button.
        fun startShowsNotice(description: String): Boolean {
            val (_, next) = launchSplash(3_000)
            if (next != null) return false
            val notice = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
            assertTrue(texts(notice.window!!.decorView).contains(description))
            notice.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            return true
        }
        try {
            server.announceMaintenance("Maintenance on Sunday", "The service stops from 01:00 to 06:00.")
            assertTrue(startShowsNotice("The service stops from 01:00 to 06:00."))
            // A second launch under the same announcement moves on, which shows the notice is not
            // repeated.
            assertTrue(!startShowsNotice("The service stops from 01:00 to 06:00."))
            // Waits more than a second so the second announcement is made at a clearly later
            // moment than the first.
            Thread.sleep(1_100)
            server.announceMaintenance("Maintenance on Monday", "The service stops from 02:00 to 05:00.")
            assertTrue(startShowsNotice("The service stops from 02:00 to 05:00."))
        } finally {
            server.endMaintenance()
            // Resets the app's saved maintenance notify time to empty so it does not carry into
            // later tests.
            AppSettings.setMaintenanceNotifyUpdateTime("")
        }
    }
}
