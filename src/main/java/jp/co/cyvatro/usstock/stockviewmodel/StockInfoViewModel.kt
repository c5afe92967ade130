/*
 * Drives a stock's price panel: three text-state LiveData, an update-time label and a list of
 * volume rows. The data comes either from a full page state (applyStockFormatted) or from a single
 * price update (updateQuote). Both routes end in replaceItems, so the row list is never left
 * empty. In several steps a new state object first takes copyFrom from the current one before it
 * replaces it.
 */
package jp.co.cyvatro.usstock.stockviewmodel

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import jp.co.cyvatro.usstock.base.BaseViewModel2
import jp.co.cyvatro.usstock.i.a.price.PriceMapper
import jp.co.cyvatro.usstock.detail.state.PageState
import jp.co.cyvatro.usstock.service.modules.heracross.base.Price
import jp.co.cyvatro.usstock.stockmodel.FinanceCellTexts
import jp.co.cyvatro.usstock.stockmodel.FinanceDetailTexts
import jp.co.cyvatro.usstock.stockmodel.FinanceRowTexts
import jp.co.cyvatro.usstock.stockmodel.VolumeBean
import jp.co.cyvatro.usstock.util.DateUtil
import jp.co.cyvatro.usstock.util.account.stripFormat
import jp.co.cyvatro.usstock.util.account.toStringOrDefault

class StockInfoViewModel(application: Application) : BaseViewModel2(application) {
    companion object {
        /**
         * Placeholder rows shown whenever a data source supplies an empty list.
         */
        val defaultItems = listOf(
            VolumeBean("-", "-", ""),
            VolumeBean("", "-", "-"),
        )
    }
    val priceState = MutableLiveData(FinanceDetailTexts())
    val formattedState = MutableLiveData(FinanceRowTexts())
    val headerState = MutableLiveData(FinanceCellTexts())

    /**
     * The date label stays hidden until a page state supplies an update time.
     */
    val dateVisible: MutableLiveData<Boolean> = MutableLiveData(false)
    val dateText: MutableLiveData<String> = MutableLiveData(DateUtil.toDashedFormat("yyyy/MM/dd HH:mm"))
    val items = ObservableArrayList<VolumeBean>().apply { addAll(defaultItems) }
    val selected = MutableLiveData(false)
    /**
     * Edits the current header text object in place, then reassigns it so observers fire; if
     * headerState holds null, nothing is edited.
     */
    fun updatePriceText(st: String?) {
        headerState.value = headerState.value?.apply {
            defaultText = st.toStringOrDefault().stripFormat()
        }
    }
    fun updateQuote(item: Price?, st: String?) {
        // Arguments are passed by name, so formattedState goes in as headerState, priceState as
        // chartState, and headerState as priceState. If the mapper returns null, no LiveData or
        // row changes.
        PriceMapper.buildRateResult(
            headerState = formattedState.value,
            chartState = priceState.value,
            priceState = headerState.value,
            price = item,
            listSuccess = st,
        )?.let { state ->
            formattedState.value = state.items
            priceState.value = state.chartState.apply { copyFrom(priceState.value) }
            headerState.value = state.pageState.apply { copyFrom(headerState.value) }
            replaceItems(state.priceState)
        }
    }
    /**
     * span is used as the time-zone id when formatting updatedAt.
     */
    fun applyStockFormatted(stockFormatted: PageState, span: String?) {
        val timeState = stockFormatted.timeState
        dateVisible.value = timeState.updatedAt != null
        dateText.value = DateUtil.formatDate(
            date = timeState.updatedAt,
            toFormat = "yyyy/MM/dd HH:mm",
            timeZoneId = span,
        )

        formattedState.value = timeState.items
        // Unlike the header state on the next line, the chart state is replaced outright, with no
        // copyFrom from the old value.
        priceState.value = timeState.chartState
        headerState.value = timeState.pageState.apply { copyFrom(headerState.value) }
        replaceItems(timeState.priceState)
    }

    /**
     * Clears the rows before refilling them, then adds either the new rows or the placeholders.
     * ObservableArrayList reports both the removal and the addition to any bound views.
     */
    private fun replaceItems(priceListBean: List<VolumeBean>) {
        items.clear()
        if (priceListBean.isNotEmpty()) {
            items.addAll(priceListBean)
        } else {
            items.addAll(defaultItems)
        }
    }

    override fun initialize() {}
}
