/*
 * Copies the summary part of a ScreenState into bindable fields for an ETF distribution view.
 * applyFormatted replaces the row list and both text values, which show "-" until it runs.
 * loadData does nothing, so data arrives only through applyFormatted.
 */
package jp.co.cyvatro.usstock.etf.viewmodel

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.App
import jp.co.cyvatro.usstock.base.BaseViewModel2
import jp.co.cyvatro.usstock.detail.state.ScreenState
import jp.co.cyvatro.usstock.stockinformationetf.model.DistributionHistoryBean

class EtfDistributionViewModel(application: Application) : BaseViewModel2(application) {
    val items: ObservableArrayList<DistributionHistoryBean> = ObservableArrayList()
    val yearTitle = MutableLiveData(App.scope.getString(R.string.txt_etf_distribution_total_year_title, "5"))
    val distributionTotal = MutableLiveData("-")
    val distributionRate = MutableLiveData("-")

    fun applyFormatted(stockETFFormatted: ScreenState) {
        val detail = stockETFFormatted.summaryState
        // Clearing before adding makes repeated calls replace the rows rather than append to them.
        this.items.clear()
        this.items.addAll(detail.rows)
        this.distributionTotal.value = detail.name
        this.distributionRate.value = detail.placeholder
    }

    override fun loadData() {}
}
