package jp.co.cyvatro.usstock.realm

import io.realm.Realm
import jp.co.cyvatro.usstock.binding.model.MarketInfoState
import jp.co.cyvatro.usstock.item.loader.PriceRepository
import jp.co.cyvatro.usstock.modules.stocksearch.stocksearch.bean.StockSearchBrandBean
import jp.co.cyvatro.usstock.stocksearch.repo.BrandSearchRepository
import jp.co.cyvatro.usstock.view.stockheader.model.StockHeader
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** What the user keeps in the app's Realm is read back after the Realm is closed and the process starts again. */
@RunWith(RobolectricTestRunner::class)
class StorageJobsTest {

    /** Closes this thread's Realm; Realm.init (as at process start) makes the next instance read the file again. */
    private fun reopen() {
        ThreadRealmHolder.closeRealm()
        Realm.init(RuntimeEnvironment.getApplication())
    }

    /** The holder outlives a test's App: no instance may stay open on another test's files folder. */
    @Before
    @After
    fun closeRealm() = ThreadRealmHolder.closeRealm()

    private fun searched(code: String) =
        StockSearchBrandBean(header = StockHeader().apply { stockCode = code; stockName = "$code Inc." })

    @Test
    fun searchedStocksAreListedNewestFirstAfterReopen() {
        BrandSearchRepository().saveBrand(searched("AAPL"))
        BrandSearchRepository().saveBrand(searched("MSFT"))
        BrandSearchRepository().saveBrand(searched("AAPL"))
        reopen()

        val brands = BrandSearchRepository().brands
        assertEquals(listOf("AAPL", "MSFT"), brands.map { it.brandShortName })
        assertEquals("AAPL Inc.", brands[0].brandName)
    }

    @Test
    fun historyKeepsOnlyTheNewestUpToItsLimitAndIsCleared() {
        val repository = BrandSearchRepository()
        listOf("AAPL", "MSFT", "TSLA").forEach { repository.saveBrand(searched(it), maxNum = 2) }
        assertEquals(listOf("TSLA", "MSFT"), repository.brands.map { it.brandShortName })

        repository.clearBrands()
        reopen()
        assertEquals(emptyList<String>(), repository.brands.map { it.brandShortName })
    }

    @Test
    fun editedMajorIndexSelectionIsReadBackAfterReopen() {
        val edited = listOf("DJI" to false, "NDX" to true, "SPX" to true).map { (code, selected) ->
            MarketInfoState().apply { symbol = code; name = "$code index"; isSelected = selected }
        }
        PriceRepository().saveEntries(edited)
        // The entries are written by a background transaction.
        val deadline = System.currentTimeMillis() + 5000
        while (PriceRepository().getEntries().isNullOrEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(20)
        reopen()

        val entries = PriceRepository().getEntries()!!
        assertEquals(listOf("DJI", "NDX", "SPX"), entries.map { it.symbol })
        assertEquals(listOf(false, true, true), entries.map { it.isSelected })
        assertEquals(listOf(1, 2, 3), entries.map { it.order })
    }
}
