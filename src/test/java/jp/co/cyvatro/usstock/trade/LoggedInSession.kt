package jp.co.cyvatro.usstock.trade

import android.os.Looper
import java.time.Duration
import app.http.task.BodyFormat
import com.apollographql.apollo.api.Input
import jp.co.cyvatro.usstock.graphql.CreateTicketMutation
import jp.co.cyvatro.usstock.graphql.input.CountryCode
import jp.co.cyvatro.usstock.network.graphql.ApolloClientManager
import jp.co.cyvatro.usstock.service.restful.request2.LoginRequest
import jp.co.cyvatro.usstock.service.restful.request2.MessagesRequest
import jp.co.cyvatro.usstock.util.AppCacheStore
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** The trade tests' logged-in session: the replacement backend on this machine, the app's own login and ticket. */
object LoggedInSession {

    val server: StubServer by lazy {
        StubServer.start(0).also { System.setProperty("app.server", it.baseUrl()) }
    }

    /** Logs the seed user in with the app's LoginRequest and ticket, as the login screen leaves the session. */
    fun login() {
        server
        val request = LoginRequest().apply {
            userName = "demo"
            password = "demo1234"
            post(BodyFormat.JSON)
        }
        AppCacheStore.loginResponse = await { request.syncExecute() }.getSuccessData()
        val ticket = await {
            ApolloClientManager.getInstance().fetch(CreateTicketMutation(Input.fromNullable(CountryCode.US))) {
                it.createForeignStockPriceTicket?.priceTicket
            }
        }
        AppCacheStore.setSessionKey(ticket.getSuccessData())
        AppCacheStore.messages = await { MessagesRequest().syncExecute() }.getSuccessData()!!.messages.associateBy { it.messageCode }
    }

    /** Runs a suspending call while the main looper hands the app its answers. */
    @OptIn(DelicateCoroutinesApi::class, ExperimentalCoroutinesApi::class)
    fun <T> await(block: suspend () -> T): T {
        val call = GlobalScope.async(Dispatchers.Unconfined) { block() }
        idleUntil { call.isCompleted }
        return call.getCompleted()
    }

    /** Lets the main looper's clock run about as fast as real time until [done] holds: the app's calls answer on other threads, animations and posts run on that clock. */
    fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5))
            check(System.currentTimeMillis() < end) { "no answer from the server" }
            Thread.sleep(5)
        }
    }
}
