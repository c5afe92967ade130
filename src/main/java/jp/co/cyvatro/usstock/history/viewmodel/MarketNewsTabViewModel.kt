/*
 * Backs a three-tab market news pager, with titles read once from string resources when the view
 * model is built and tabPosition starting at 0. marketTab lets the owner link a parent
 * MarketTabViewModel, and firstLoad does nothing.
 */
package jp.co.cyvatro.usstock.history.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.App
import jp.co.cyvatro.usstock.base.BaseViewModel2

class MarketNewsTabViewModel(application: Application) : BaseViewModel2(application) {
    var marketTab: MarketTabViewModel? = null

    val tabTitles: List<String> = listOf(
        App.scope.resources.getString(R.string.txt_market_news_tab_one),
        App.scope.resources.getString(R.string.txt_market_news_tab_two),
        App.scope.resources.getString(R.string.txt_market_news_tab_three)
    )
    val tabPosition: MutableLiveData<Int> = MutableLiveData(0)

    override fun firstLoad() {

    }
}
