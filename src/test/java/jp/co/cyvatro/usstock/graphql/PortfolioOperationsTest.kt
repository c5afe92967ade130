/*
 * Checks the watchlist GraphQL operations against a stub server by sending Apollo-built request
 * bodies over plain OkHttp and reading the replies back through each operation's own parser. Each
 * call first logs in over REST to get a session, which is then sent as a bearer token with an
 * optional ticket header. The single test creates a price ticket and reads the first watchlist
 * entry. It then updates that entry's quantity, price and display number, and checks the values in
 * both the mutation reply and a fresh list call.
 */
package jp.co.cyvatro.usstock.graphql

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Response
import jp.co.cyvatro.usstock.graphql.input.CountryCode
import jp.co.cyvatro.usstock.graphql.input.GetExchangeRateInput
import jp.co.cyvatro.usstock.graphql.input.ListForeignStockPortfoliosInput
import jp.co.cyvatro.usstock.graphql.input.PortfolioInput
import jp.co.cyvatro.usstock.graphql.input.UpdateForeignStockPortfolioInput
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import stubserver.StubServer

/** The watchlist operations' documents, variables and parsing against the replacement server, through Apollo's own body composer and parser. */
class PortfolioOperationsTest {

    private val server = StubServer.start(0)
    private val http = OkHttpClient()
    private val json = "application/json".toMediaType()

    @After
    fun stop() = server.stop()

    /**
     * Posts the seed credentials and returns the Set-Session header; the !! makes the test fail
     * here if the header is missing, before any GraphQL call is made.
     */
    private fun login(): String {
        val body = """{"userName":"demo","loginPassword":"demo1234"}""".toRequestBody(json)
        http.newCall(Request.Builder().url(server.baseUrl() + "/account/authentication:login").post(body).build()).execute().use {
            return it.header("Set-Session")!!
        }
    }

    /**
     * The body comes from composeRequestBody, so variables are serialized exactly as Apollo would
     * send them. The ticket header is sent on every call, and is empty by default. The response is
     * parsed while still open, and `use` closes it afterwards.
     */
    private fun <D : Operation.Data, T> send(session: String, operation: Operation<D, T, *>, ticket: String = ""): Response<T> {
        val request = Request.Builder().url(server.baseUrl() + "/graphql").header("Authorization", "Bearer $session").header("ticket", ticket)
            .post(operation.composeRequestBody().toByteArray().toRequestBody(json)).build()
        http.newCall(request).execute().use { return operation.parse(it.body!!.source()) }
    }

    /**
     * Lists the US watchlist with a default exchange-rate input; every level is unwrapped with !!,
     * so a null anywhere in the reply fails the test with an NPE.
     */
    private fun list(session: String, ticket: String) = send(session, StockPortfolioListQuery(
        Input.fromNullable(ListForeignStockPortfoliosInput(countryCode = Input.fromNullable(CountryCode.US))),
        Input.fromNullable(GetExchangeRateInput()), false), ticket).data!!.listForeignStockPortfolios!!.portfolios!!

    @Test
    fun updatingOneEntryIsReadBackByTheMutationAndTheList() {
        val session = login()
        // The price ticket is reused for both list calls below.
        val ticket = send(session, CreateTicketMutation(Input.fromNullable(CountryCode.US))).data!!.createForeignStockPriceTicket!!.priceTicket!!
        val code = list(session, ticket).first()!!.securities!!.securitiesCode

        // Quantity and price travel as strings, and display number 2 is meant to move the entry to
        // the second slot.
        val update = send(session, UpdateStockPortfolioMutation(Input.fromNullable(UpdateForeignStockPortfolioInput(Input.fromNullable(
            PortfolioInput(countryCode = Input.fromNullable(CountryCode.US), securitiesCode = Input.fromNullable(code),
                securitiesQuantity = Input.fromNullable("12"), acquisitionPrice = Input.fromNullable("150.5"), displayNumber = Input.fromNullable(2)))))))

        // The errors list is the failure message, so a rejected mutation shows the server's
        // reasons.
        assertTrue(update.errors.orEmpty().toString(), update.errors.isNullOrEmpty())
        val entry = update.data!!.updateForeignStockPortfolio!!
        assertEquals(code, entry.securities!!.securitiesCode)
        assertEquals("12", entry.securitiesQuantity)
        assertEquals("150.5", entry.acquisitionPrice)
        assertEquals(2, entry.displayNumber)
        // Display number 2 is expected to read back at index 1, so the test relies on the list
        // being ordered by display number starting from 1.
        val moved = list(session, ticket)[1]!!
        assertEquals(code, moved.securities!!.securitiesCode)
        assertEquals("12", moved.securitiesQuantity)
    }
}
