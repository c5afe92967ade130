/*
 * Checks, against the stub backend shared through LoggedInSession, how backend errors reach the
 * user. Each test first resets process-held singletons with NewProcess. It then either drives the
 * login screen or MainActivity while the stub server is in maintenance, or feeds ErrorMapper
 * hand-built Apollo errors. shownDialog waits on the main looper until the matching dialog is up,
 * and maintenance is switched off after every test.
 */
package jp.co.cyvatro.usstock.shell

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.apollographql.apollo.api.Error
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.modules.MainScreens.texts
import jp.co.cyvatro.usstock.modules.login.view.LoginActivity
import jp.co.cyvatro.usstock.modules.main.view.MainActivity
import jp.co.cyvatro.usstock.network.ApiErrorType
import jp.co.cyvatro.usstock.network.graphql.ErrorMapper
import jp.co.cyvatro.usstock.service.restful.request.LastCandlesRequest
import jp.co.cyvatro.usstock.service.restful.request2.LatestCandlesRequest
import jp.co.cyvatro.usstock.trade.LoggedInSession
import jp.co.cyvatro.usstock.util.AppCacheStore
import jp.co.cyvatro.usstock.view.alert.AlertBuilder
import org.junit.After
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

/**
 * Backend errors as the user sees them: a backend in maintenance answers 503 with the address of its notice, which
 * the app fetches and shows; a REST call refused with an error code shows the message kept for that code; GraphQL
 * errors are turned into a dialog or a toast by their status.
 */
@RunWith(RobolectricTestRunner::class)
class ErrorsTest {

    /**
     * Runs before each test, so the singletons a previous test left in static fields start empty,
     * as in a new process.
     */
    @Before
    fun newProcess() {
        NewProcess.start()
    }

    @After
    fun endMaintenance() {
        // The stub server is one lazily started instance shared by all tests, so maintenance left
        // on would make later tests' calls fail as well.
        LoggedInSession.server.endMaintenance()
    }

    /**
     * Polls through idleUntil, which runs the main looper in 5 ms steps for up to 20 seconds
     * before failing. While no AlertDialog exists the safe-call chain yields null, not true, so
     * polling goes on until a showing dialog contains the text.
     */
    private fun shownDialog(text: String): AlertDialog {
        LoggedInSession.idleUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.let { it.isShowing && texts(it.window!!.decorView).contains(text) } == true }
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    @Test
    fun loginDuringMaintenanceShowsTheBackendsNotice() {
        // Starts logged out, so the isLoginAuthenticated check below can only pass if this login
        // attempt succeeded.
        AppCacheStore.clearSession()
        // The dialog below is found by the second text, then checked for the first.
        LoggedInSession.server.startMaintenance("Maintenance until 06:00", "The service is stopped for system maintenance.")
        val login = Robolectric.buildActivity(LoginActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), LoginActivity::class.java)).setup().get()
        login.findViewById<EditText>(R.id.userNameEt)!!.setText("demo")
        login.findViewById<EditText>(R.id.passwordEt)!!.setText("demo1234")
        login.findViewById<View>(R.id.loginBtn)!!.performClick()

        val notice = shownDialog("The service is stopped for system maintenance.")
        assertTrue(texts(notice.window!!.decorView).contains("Maintenance until 06:00"))
        assertTrue(AlertBuilder.isShowing)
        // on the login screen the notice only closes
        val close = notice.getButton(DialogInterface.BUTTON_POSITIVE)
        // On this screen the positive button carries the app's close label, not a button that
        // moves on.
        assertEquals(login.getString(R.string.dialog_btn_close), close.text.toString())
        close.performClick()
        // Closing the notice leaves the user unauthenticated and starts no other screen.
        assertFalse(AppCacheStore.isLoginAuthenticated())
        assertNull(shadowOf(login).nextStartedActivity)
    }

    @Test
    fun graphQLCallDuringMaintenanceShowsTheBackendsNotice() {
        // Logs in before maintenance starts, so the session, ticket and message texts are in place
        // and only MainActivity's own GraphQL calls meet the maintenance answer.
        LoggedInSession.login()
        LoggedInSession.server.startMaintenance("Maintenance until 07:00", "GraphQL is stopped for maintenance.")
        // setup() creates, starts and resumes MainActivity, whose screens then query the backend.
        Robolectric.buildActivity(MainActivity::class.java).setup()

        val notice = shownDialog("GraphQL is stopped for maintenance.")
        assertTrue(texts(notice.window!!.decorView).contains("Maintenance until 07:00"))
    }

    @Test
    fun restCallRefusedWithACodeShowsItsMessage() {
        LoggedInSession.login()
        Robolectric.buildActivity(MainActivity::class.java).setup()

        // candles asked without the chart hash of the session's ticket are refused with ETKT0001
        val result = LoggedInSession.await { LatestCandlesRequest { LastCandlesRequest(10, null, "1d", "ACME.N", null) }.syncExecute() }

        // The refusal comes back as an unsuccessful result rather than a thrown exception.
        assertFalse(result.success)
        // The expected text comes from the message table that login() keyed by messageCode;
        // getValue throws if ETKT0001 is absent.
        shownDialog(AppCacheStore.messages!!.getValue("ETKT0001").messageContent!!)
        // A refused call shows its message but leaves the login in place.
        assertTrue(AppCacheStore.isLoginAuthenticated())
    }

    /**
     * Builds an Apollo error with no locations; the extensions map and a one-element path are the
     * fields the mapper is expected to read.
     */
    private fun error(status: String, code: String, path: String) =
        Error("error", emptyList(), mapOf("extensions" to hashMapOf<String, Any>("statusCode" to status, "errorCode" to code), "path" to arrayListOf(path)))

    @Test
    fun graphQLErrorsGiveADialogForA5xxAndNothingForAnAllowedEmptyResult() {
        // Fills AppCacheStore.messages, which the expected texts below are read from.
        LoggedInSession.login()
        val refused = error("400", "EPRT0001", "addPortfolio")

        // A 400 listed next to a 500 still gives a dialog with the fixed text below, not the 400's
        // code message.
        val withServerError = ErrorMapper.toApiError(listOf(refused, error("500", "E", "getForeignStockPrice")))!!
        assertEquals(ApiErrorType.DIALOG, withServerError.type)
        assertEquals("\u30b7\u30b9\u30c6\u30e0\u30a8\u30e9\u30fc\u304c\u767a\u751f\u3057\u307e\u3057\u305f\u3002", withServerError.message)
        // a 404 on a query the screens show empty is no error; on another it is
        assertNull(ErrorMapper.toApiError(listOf(error("404", "ENOT0001", "getForeignStockPrice"))))
        // The same 404 code on getNews maps to the message stored for ENOT0001.
        assertEquals(AppCacheStore.messages!!.getValue("ENOT0001").messageContent,
            ErrorMapper.toApiError(listOf(error("404", "ENOT0001", "getNews")))!!.message)
    }

    @Test
    fun a404OnAListItemGivesItsMessage() {
        LoggedInSession.login()
        // GraphQL paths hold the item's index as a number after the field that lists it
        val onItem = Error("error", emptyList(), mapOf("extensions" to hashMapOf<String, Any>("statusCode" to "404", "errorCode" to "ENOT0001"),
            "path" to arrayListOf<Any>("getNews", java.math.BigDecimal(0))))
        // With a numeric index after getNews in the path, the 404 is still reported with
        // ENOT0001's message, as a top-level getNews 404 is.
        assertEquals(AppCacheStore.messages!!.getValue("ENOT0001").messageContent, ErrorMapper.toApiError(listOf(onItem))!!.message)
    }
}
