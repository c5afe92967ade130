/*
 * Opens the main screen at page index 4 and searches for a code fragment and then a name. Each
 * search must return exactly one brand, and that brand's short name must appear in the suggestion
 * list's texts.
 */
package jp.co.cyvatro.usstock.modules.stocksearch.stocksearch.view

import jp.co.cyvatro.usstock.modules.MainScreens
import jp.co.cyvatro.usstock.modules.MainScreens.child
import jp.co.cyvatro.usstock.modules.MainScreens.page
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StockSearchTest {

    @Test
    fun typingACodeOrANameShowsTheMatchingStocks() {
        val main = MainScreens.open(4)

        assertEquals(listOf("ACME"), MainScreens.search(main, "AC").map { it.brandShortName })
        val results = main.page<StockSearchFragment>().child<StockSearchSuggestFragment>().requireView()
        MainScreens.idleUntil { MainScreens.texts(results).contains("ACME") }

        // The mixed-case "Flux" still yields FLUX, so the match here does not depend on letter
        // case.
        assertEquals(listOf("FLUX"), MainScreens.search(main, "Flux").map { it.brandShortName })
        MainScreens.idleUntil { MainScreens.texts(results).contains("FLUX") }
    }
}
