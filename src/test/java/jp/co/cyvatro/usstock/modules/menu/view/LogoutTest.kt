/*
 * Logs out from the menu tab and checks both sides of the logout. The main screen finishes and
 * starts LoginActivity, and the local login state is cleared. A ticket request sent again with the
 * saved pre-logout session is refused with HTTP 401. ticket() wraps the price-ticket mutation in
 * runCatching, so a refused request becomes a failed Result instead of an exception.
 */
package jp.co.cyvatro.usstock.modules.menu.view

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.exception.ApolloHttpException
import jp.co.cyvatro.usstock.databinding.ScrollHeaderBinding
import jp.co.cyvatro.usstock.enums.MainPage
import jp.co.cyvatro.usstock.graphql.CreateTicketMutation
import jp.co.cyvatro.usstock.graphql.input.CountryCode
import jp.co.cyvatro.usstock.modules.MainScreens
import jp.co.cyvatro.usstock.modules.MainScreens.binding
import jp.co.cyvatro.usstock.modules.MainScreens.page
import jp.co.cyvatro.usstock.modules.login.view.LoginActivity
import jp.co.cyvatro.usstock.network.graphql.ApolloClientManager
import jp.co.cyvatro.usstock.trade.LoggedInSession
import jp.co.cyvatro.usstock.util.AppCacheStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The menu tab's logout ends the session on the backend and leaves the main screen for the login screen.
 */
@RunWith(RobolectricTestRunner::class)
class LogoutTest {

    private fun ticket() = runCatching {
        LoggedInSession.await {
            ApolloClientManager.getInstance().fetch(CreateTicketMutation(Input.fromNullable(CountryCode.US))) {
                it.createForeignStockPriceTicket?.priceTicket
            }
        }.getSuccessData()
    }

    @Test
    fun logoutEndsTheSessionAndOpensLogin() {
        val main = MainScreens.open(MainPage.PAGE_MENU.ordinal)
        // The session is kept so that it can be put back after the logout and sent again.
        val session = AppCacheStore.loginResponse
        // A ticket obtained before the logout shows that the session works, so the later 401 comes
        // from the logout.
        assertNotNull(ticket().getOrThrow())

        main.page<MenuFragment>().requireView().binding<ScrollHeaderBinding>()!!.logoutBtn.performClick()
        MainScreens.idleUntil { main.isFinishing }

        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertFalse(AppCacheStore.isLoginAuthenticated())
        // the old session, sent again through the app's client, is refused once the logout has reached the backend
        AppCacheStore.loginResponse = session
        // Retries until the backend refuses, because the logout may reach it after the screen has
        // gone.
        MainScreens.idleUntil { ticket().isFailure }
        assertEquals(401, (ticket().exceptionOrNull() as ApolloHttpException).code())
    }
}
