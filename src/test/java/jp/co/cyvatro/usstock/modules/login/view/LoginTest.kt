/*
 * Drives the login screen under Robolectric by typing into its fields and clicking the button,
 * then pumping the main looper until another screen is started. The success path checks the
 * tutorial hand-off, the analytics hash of the account id, and the skip through to the main
 * screen. The failure path expects no new screen within three seconds and an error dialog. A last
 * test builds the screen under two values of one app setting and reads the open-account button's
 * visibility.
 */
package jp.co.cyvatro.usstock.modules.login.view

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import com.google.firebase.analytics.FirebaseAnalytics
import java.security.MessageDigest
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.modules.main.view.MainActivity
import jp.co.cyvatro.usstock.modules.tutorial.view.TutorialActivity
import jp.co.cyvatro.usstock.service.restful.response.ListAppSettingsResponse
import jp.co.cyvatro.usstock.util.AppCacheStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * The login screen against the replacement backend: the seed user reaches the main tabs (through the
 * first-run tutorial), a wrong password stays on the login screen with an error.
 */
@RunWith(RobolectricTestRunner::class)
class LoginTest {

    /**
     * Touching the property is enough to start the shared backend; its value is discarded.
     */
    @Before
    fun pointAppAtServer() {
        // the shared replacement backend, before the app's network classes are first used
        LoggedInSession.server
    }

    /** Idles the main looper until [activity] starts another screen or [waitMillis] pass. */
    private fun nextStarted(activity: Activity, waitMillis: Long = 15_000): Intent? {
        // Polls against a wall-clock deadline: idle() runs queued main-looper work, and the short
        // sleep lets network threads progress between passes. It returns the first started intent,
        // or null when time runs out.
        val end = System.currentTimeMillis() + waitMillis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(activity).nextStartedActivity?.let { return it }
            Thread.sleep(10)
        }
        return null
    }

    /**
     * Returns right after the click without waiting; callers use nextStarted to see where the
     * login led.
     */
    private fun logIn(user: String, password: String): LoginActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), LoginActivity::class.java)).setup().get()
        login.findViewById<EditText>(R.id.userNameEt)!!.setText(user)
        login.findViewById<EditText>(R.id.passwordEt)!!.setText(password)
        login.findViewById<android.view.View>(R.id.loginBtn)!!.performClick()
        return login
    }

    /**
     * Collects the text of every TextView under the view, visible or not, by recursing through
     * child groups.
     */
    private fun texts(view: android.view.View): List<String> = when (view) {
        is android.widget.TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun demoUserReachesTheMainScreen() {
        val tutorialIntent = nextStarted(logIn("demo", "demo1234"))

        assertEquals(TutorialActivity::class.java.name, tutorialIntent?.component?.className)
        assertTrue(AppCacheStore.isLoginAuthenticated())
        // the login is logged to analytics with the account id hashed, never in plain
        val logged = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).events.last { it.first == "select_item" }.second
        // Recomputes the expected value as a SHA-256 over the account id's bytes, written as two
        // lowercase hex digits per byte (a byte of -1 formats as "ff").
        val hash = MessageDigest.getInstance("SHA-256").digest(AppCacheStore.loginResponse!!.accountId!!.toByteArray())
        assertEquals(hash.joinToString("") { "%02x".format(it) }, logged.getString("data"))
        // The tutorial is built from the captured intent so its extras carry over.
        val tutorial = Robolectric.buildActivity(TutorialActivity::class.java, tutorialIntent).setup().get()
        tutorial.findViewById<android.view.View>(R.id.skipTv)!!.performClick()
        val mainIntent = nextStarted(tutorial)
        assertEquals(MainActivity::class.java.name, mainIntent?.component?.className)
        // Setting up the main screen only checks that it builds from the tutorial's intent without
        // throwing.
        Robolectric.buildActivity(MainActivity::class.java, mainIntent).setup()
    }

    @Test
    fun wrongPasswordStaysOnLoginWithAnError() {
        // Clears any stored session so a login left over from an earlier test cannot satisfy the
        // assertFalse below.
        AppCacheStore.clearSession()
        val login = logIn("demo", "wrong")

        // A shorter wait is used here because success would show up as a started screen.
        assertNull(nextStarted(login, 3_000))
        assertFalse(AppCacheStore.isLoginAuthenticated())
        val shown = texts(ShadowDialog.getLatestDialog().window!!.decorView)
        assertTrue(shown.contains(login.getString(R.string.dialog_title_login_error)))
    }

    @Test
    fun accountOpeningButtonHidesOnlyWhenTheSettingSays() {
        // The setting is stored before the activity is built, and the button is found by its label
        // text anywhere in the window. The test expects "1" to leave it VISIBLE and "0" to make it
        // GONE.
        fun shownWith(value: String): Int {
            AppCacheStore.appSettings = listOf(ListAppSettingsResponse.AppSetting("Android", "hideAccountOpenButton", value, ""))
            val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            val open = login.getString(R.string.login_open_account)
            fun find(view: android.view.View): android.view.View? = when {
                view is android.widget.TextView && view.text.toString() == open -> view
                view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
                else -> null
            }
            return find(login.window.decorView)!!.visibility
        }
        // The served settings are saved and restored in finally, so later tests see them even when
        // an assertion fails.
        val served = AppCacheStore.appSettings
        try {
            assertEquals(android.view.View.VISIBLE, shownWith("1"))
            assertEquals(android.view.View.GONE, shownWith("0"))
        } finally {
            AppCacheStore.appSettings = served
        }
    }
}
