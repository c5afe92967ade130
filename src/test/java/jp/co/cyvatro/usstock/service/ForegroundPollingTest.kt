package jp.co.cyvatro.usstock.service

import jp.co.cyvatro.usstock.modules.main.view.MainActivity
import jp.co.cyvatro.usstock.polling.AttentionPolling
import jp.co.cyvatro.usstock.polling.HashPolling
import jp.co.cyvatro.usstock.service.restful.LoginService
import jp.co.cyvatro.usstock.service.restful.response.HashResponse
import jp.co.cyvatro.usstock.shell.NewProcess
import jp.co.cyvatro.usstock.trade.LoggedInSession
import jp.co.cyvatro.usstock.util.AppCacheStore
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The logged-in app's background polling stops when the app leaves the foreground and starts again when it returns. */
@RunWith(RobolectricTestRunner::class)
class ForegroundPollingTest {

    @Test
    fun pollingStopsInTheBackgroundAndResumesInTheForeground() {
        NewProcess.start()
        LoggedInSession.login()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // as the app does once the login's ticket is in
        LoginService.instance.startForegroundPolling()
        val polls = listOf(HashPolling.getSharedInstance(), AttentionPolling.getInstance())
        assertTrue(polls.all { it.isPolling() })

        main.pause().stop()
        assertFalse(polls.any { it.isPolling() })

        AppCacheStore.stockHash = HashResponse()
        main.start().resume()
        assertTrue(polls.all { it.isPolling() })
        // and it asks the server again
        LoggedInSession.idleUntil { !AppCacheStore.stockHash.hashValue.isNullOrEmpty() }
        main.pause().stop().destroy()
    }
}
