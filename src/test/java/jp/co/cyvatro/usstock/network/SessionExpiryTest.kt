/*
 * Checks how a REST failure caused by an unknown session id is handled. MainActivity is built
 * first so that the timeout dialog has a host and its next started activity can be read. A
 * LoginResponse with a made-up id is planted in AppCacheStore, and the candle request is run
 * through await. The test then asserts that the call failed and the login flag was cleared, and
 * clicks the dialog's positive button, which must start LoginActivity from the main activity.
 */
package jp.co.cyvatro.usstock.network

import android.os.Looper
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import jp.co.cyvatro.usstock.modules.login.view.LoginActivity
import jp.co.cyvatro.usstock.modules.main.view.MainActivity
import jp.co.cyvatro.usstock.service.restful.request.LastCandlesRequest
import jp.co.cyvatro.usstock.service.restful.request2.LatestCandlesRequest
import jp.co.cyvatro.usstock.service.restful.response.LoginResponse
import jp.co.cyvatro.usstock.util.AppCacheStore
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.Assert.assertFalse
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import jp.co.cyvatro.usstock.trade.LoggedInSession

/**
 * A REST call whose session the server no longer knows ends the session and shows the
 * session-timeout dialog, whose button sends the user back to the login screen. Needs the app's App
 * (strings, dialogs), so it runs with the manifest's application.
 */
@RunWith(RobolectricTestRunner::class)
class SessionExpiryTest {

    @Before
    fun pointAppAtServer() {
        // the shared replacement backend, before the app's network classes are first used
        LoggedInSession.server
    }

    /**
     * Works like BackendJobsTest's await, with one more idle after the call completes.
     */
    @OptIn(DelicateCoroutinesApi::class, ExperimentalCoroutinesApi::class)
    private fun <T> await(block: suspend () -> T): T {
        val call = GlobalScope.async(Dispatchers.Unconfined) { block() }
        val end = System.currentTimeMillis() + 20_000
        while (!call.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            check(System.currentTimeMillis() < end) { "no answer from the server" }
            Thread.sleep(5)
        }
        // This extra idle runs UI work that was posted as the answer arrived, such as the dialog,
        // before the caller makes its assertions.
        shadowOf(Looper.getMainLooper()).idle()
        return call.getCompleted()
    }

    @Test
    fun unknownSessionOnRestEndsTheSessionAndGoesBackToLogin() {
        // The activity is built before the request so that the dialog shows over it and the login
        // screen's intent is recorded on its shadow.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // loginAuthenticated starts as true so that the assertion below can see the failure turn
        // it off.
        AppCacheStore.loginResponse = LoginResponse().apply {
            sessionId = "expired"
            loginAuthenticated = true
        }

        val result = await {
            LatestCandlesRequest { LastCandlesRequest(10, null, "1d", "ACME.N", null) }.syncExecute()
        }

        assertFalse(result.success)
        assertFalse(AppCacheStore.isLoginAuthenticated())
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }
}
