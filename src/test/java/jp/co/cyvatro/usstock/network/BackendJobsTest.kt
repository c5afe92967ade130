/*
 * Runs the app's own GraphQL repositories and REST requests against the server, with each test
 * starting from a real login. The @Before step sends a LoginRequest, caches its response in
 * AppCacheStore, then sends CreateTicketMutation and stores the returned price ticket as the
 * session key. Every suspending call goes through await, which keeps idling Robolectric's main
 * looper until the Deferred completes or 20 seconds pass. The last test uses no login data: it
 * only checks that cancelling a running REST call stops the coroutine that made it.
 */
package jp.co.cyvatro.usstock.network

import android.app.Application
import android.os.Looper
import app.http.task.BodyFormat
import jp.co.cyvatro.usstock.network.graphql.ErrorMapper
import jp.co.cyvatro.usstock.network.repository2.symbol.SymbolRepository
import jp.co.cyvatro.usstock.query.AccountQueryRepository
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import jp.co.cyvatro.usstock.trade.LoggedInSession

/**
 * The app's own GraphQL client and REST tasks against the replacement backend on this machine,
 * chosen by the app.server setting.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BackendJobsTest {

    /** Runs a suspending call while the main looper hands the app its answers. */
    @OptIn(DelicateCoroutinesApi::class, ExperimentalCoroutinesApi::class)
    private fun <T> await(block: suspend () -> T): T {
        // Unconfined starts the block on the test thread at once; anything posted to the main
        // looper runs only when the loop below idles it.
        val call = GlobalScope.async(Dispatchers.Unconfined) { block() }
        // A 20-second limit: once it passes, check throws IllegalStateException, so a silent
        // server fails the test instead of hanging it.
        val end = System.currentTimeMillis() + 20_000
        while (!call.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            check(System.currentTimeMillis() < end) { "no answer from the server" }
            // The short sleep gives the network threads time to run between idles without a busy
            // spin.
            Thread.sleep(5)
        }
        // getCompleted returns the block's value, or rethrows the exception the block failed with.
        return call.getCompleted()
    }

    @Before
    fun login() {
        // Read only for its initialisation, which has to happen before the login request below
        // first uses the network classes.
        LoggedInSession.server
        val request = LoginRequest().apply {
            userName = "demo"
            password = "demo1234"
            post(BodyFormat.JSON)
        }
        // The login response is cached before the ticket mutation runs, and the ticket becomes the
        // session key last.
        AppCacheStore.loginResponse = await { request.syncExecute() }.getSuccessData()
        val ticket = await {
            // The lambda picks the price ticket out of the mutation's data, and getSuccessData
            // returns it.
            ApolloClientManager.getInstance().fetch(CreateTicketMutation(Input.fromNullable(CountryCode.US))) {
                it.createForeignStockPriceTicket?.priceTicket
            }
        }
        AppCacheStore.setSessionKey(ticket.getSuccessData())
    }

    @Test
    fun searchSendsItsVariables() {
        // Every returned code starting with the typed prefix, and ACME being among them, shows
        // that the search text reached the server.
        val result = await { SymbolRepository.searchSymbols("AC", true) }

        val codes = result.getSuccessData()?.foreignStocks.orEmpty()
            .mapNotNull { it?.fragments?.foreignStockFragment?.securities?.fragments?.securitiesFragment?.securitiesCode }
        assertTrue(codes.contains("ACME"))
        assertTrue(codes.all { it.startsWith("AC") })
    }

    @Test
    fun addedPortfolioShowsInTheListAndTwiceIsAnError() {
        assertTrue(await { AccountQueryRepository.createPortfolio("BLUE") }.success)

        val list = await { AccountQueryRepository.fetchPortfolios(true) }.getSuccessData()
        val codes = list?.listForeignStockPortfolios?.portfolios.orEmpty().map { it?.securities?.securitiesCode }
        assertTrue(codes.contains("BLUE"))

        // The messages are cached, keyed by messageCode, before the duplicate create, because the
        // expected error text below is looked up in that map.
        val messages = await { MessagesRequest().syncExecute() }.getSuccessData()!!
        AppCacheStore.messages = messages.messages.associateBy { it.messageCode }
        val again = await { AccountQueryRepository.createPortfolio("BLUE") }
        // The second create of the same code has to return errors that ErrorMapper turns into an
        // ApiError; the !! fails the test otherwise.
        val error = ErrorMapper.toApiError(again.errors)!!
        assertEquals(ApiErrorType.TOAST, error.type)
        assertEquals(AppCacheStore.messages!!.getValue("EPRT0001").messageContent, error.message)
        assertFalse(error.message.isBlank())
    }

    @OptIn(DelicateCoroutinesApi::class)
    @Test
    fun aCallCancelledWithItsCallerEndsTheCaller() {
        // goneOn stays false only if syncExecute gives up when its coroutine is cancelled, rather
        // than returning normally.
        var goneOn = false
        val call = GlobalScope.async(Dispatchers.Unconfined) { MessagesRequest().syncExecute(); goneOn = true }
        // Unconfined has already run syncExecute up to its first suspension, so the cancel lands
        // while the request is in flight.
        call.cancel()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(call.isCancelled)
        assertFalse(goneOn)
    }
}
