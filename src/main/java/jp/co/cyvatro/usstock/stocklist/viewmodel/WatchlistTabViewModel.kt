/*
 * Holds state for a two-tab watchlist screen: tab titles are read once from string resources when
 * the view model is built, plus LiveData for the selected tab and for the loading and refreshing
 * flags; initData loads nothing.
 */
package jp.co.cyvatro.usstock.stocklist.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.App
import jp.co.cyvatro.usstock.base.BaseViewModel2

class WatchlistTabViewModel(application: Application) : BaseViewModel2(application) {

    val loading = MutableLiveData(false)


    val tabTitles: List<String> = listOf(
            App.scope.resources.getString(R.string.txt_watchlist_tab_one),
            App.scope.resources.getString(R.string.txt_watchlist_tab_two)
    )

    val tabPosition = MutableLiveData<Int>()

    val refreshing = MutableLiveData(false)

    override fun initData() {
    }


}
