package jp.co.cyvatro.usstock.modules.trade.view

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.databinding.DataBindingUtil
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.databinding.FragmentBaseBinding
import jp.co.cyvatro.usstock.databinding.TradeOrderBinding2
import jp.co.cyvatro.usstock.financedetail.StockInformationPagerFragment
import jp.co.cyvatro.usstock.graphql.input.ExchangeMarket
import jp.co.cyvatro.usstock.modules.MainScreens
import jp.co.cyvatro.usstock.modules.main.view.MainActivity
import jp.co.cyvatro.usstock.trade.LoggedInSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The completion screen after an order: it adds the stock to the watchlist and leads back to the stock's page. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class TradeCompleteTest {

    @Before
    fun login() = LoggedInSession.login()

    private fun nextStarted(): Intent {
        var next: Intent? = null
        LoggedInSession.idleUntil { next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; next != null }
        return next!!
    }

    @Test
    fun completeScreenAddsToWatchlistAndOpensTheStockPage() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // a buy of a stock not on the watchlist, through the input and confirm screens
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        TradeInputActivity.start(host, "CRNR", ExchangeMarket.US_NYSE, null, 4, "CRNR.N")
        val input = Robolectric.buildActivity(TradeInputActivity::class.java, nextStarted()).setup().get()
        LoggedInSession.idleUntil { input.viewModel.getPriceText().isNotEmpty() }
        val order = DataBindingUtil.findBinding<TradeOrderBinding2>(input.findViewById<View>(R.id.confirmButton)!!)!!
        order.quantityInputPI.setViewValueState("1")
        order.priceSwitchView.orderPriceView!!.setViewValueState(input.viewModel.getPriceText())
        order.passWordEd.setText("1234")
        order.confirmButton.performClick()
        val confirm = Robolectric.buildActivity(TradeConfirmActivity::class.java, nextStarted()).setup().get()
        LoggedInSession.idleUntil { confirm.findViewById<View>(R.id.submitBtn) != null }
        confirm.findViewById<View>(R.id.submitBtn)!!.performClick()
        val complete = Robolectric.buildActivity(TradeCompleteActivity::class.java, nextStarted()).setup().get()
        val binding = DataBindingUtil.findBinding<FragmentBaseBinding>(complete.findViewById<View>(R.id.titleBar)!!)!!

        // the add-to-watchlist control puts the stock on the backend's watchlist
        assertFalse(MainScreens.backendWatchlist().contains("CRNR"))
        val addToWatchlist = complete.findViewById<View>(R.id.securitiesCollectIv)!!
        LoggedInSession.idleUntil { addToWatchlist.hasOnClickListeners() }
        addToWatchlist.performClick()
        LoggedInSession.idleUntil { MainScreens.backendWatchlist().contains("CRNR") }

        // the left button goes back to the main screen, which opens the stock's page
        binding.leftText.performClick()
        assertEquals(MainActivity::class.java.name, nextStarted().component!!.className)
        LoggedInSession.idleUntil { main.supportFragmentManager.fragments.any { it is StockInformationPagerFragment<*> } }
        val page = main.supportFragmentManager.fragments.filterIsInstance<StockInformationPagerFragment<*>>().first()
        LoggedInSession.idleUntil { page.view != null }
        assertTrue(MainScreens.texts(page.requireView()).contains("CRNR"))
    }
}
