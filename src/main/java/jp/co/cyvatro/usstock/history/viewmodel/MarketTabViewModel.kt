/*
 * Holds the state of the three-tab market screen: titles read once from string resources when the
 * view model is built, a tabPosition with no initial value, and tabLoading starting false.
 * firstLoad does nothing.
 */
package jp.co.cyvatro.usstock.history.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.App
import jp.co.cyvatro.usstock.base.BaseViewModel2

class MarketTabViewModel(application: Application) : BaseViewModel2(application) {
    val tabPosition: MutableLiveData<Int> = MutableLiveData()

    val tabLoading: MutableLiveData<Boolean> = MutableLiveData(false)

    val tabTitles: List<String> = listOf(
        App.scope.resources.getString(R.string.txt_market_tab_major_index),
        App.scope.resources.getString(R.string.txt_market_tab_news),
        App.scope.resources.getString(R.string.txt_market_tab_ranking)
    )

    override fun firstLoad() {

    }
}
