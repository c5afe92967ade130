/*
 * Loads a price list in three chained stages: it fetches the entries, resolves a pair of
 * comparison names from their symbols, then fetches a price map and merges it into the rows.
 * Entries are first stored in filterState.items and are copied into listState.items only after
 * prices have been merged. loadingState.loading becomes true whenever the displayed list is empty,
 * on errors as well. Each load first stops polling and cancels the previous job, while requestList
 * and onDataReceived later exchange the displayed list with MajorIndexPolling.
 */
package jp.co.cyvatro.usstock.history.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import jp.co.cyvatro.usstock.item.loader.PriceRepository
import jp.co.cyvatro.usstock.polling.MajorIndexPolling
import jp.co.cyvatro.usstock.list.base.JobViewModel
import jp.co.cyvatro.usstock.binding.model.MarketInfoState
import jp.co.cyvatro.usstock.binding.model.NewsDetailState
import jp.co.cyvatro.usstock.util.ColoredTextHelper
import jp.co.cyvatro.usstock.util.DateUtil
import jp.co.cyvatro.usstock.util.account.clearValue
import jp.co.cyvatro.usstock.util.loading.ResultAction
import jp.co.cyvatro.usstock.util.coroutine.loading.launchHandled
import app.ext.replaceAll

class HistoryViewModel(application: Application) : JobViewModel(application) {

    private val repository by lazy { PriceRepository() }

    /**
     * 一覧の状態管理
     */
    val listState by lazy { ListState() }

    /**
     * 空状態管理
     */
    val loadingState by lazy { LoadingState() }

    /**
     * フィルタ状態管理
     */
    val filterState by lazy { FilterState() }

    /**
     * ポーリングを停止する
     */
    fun cancelPolling() {
        MajorIndexPolling.instance.cancelPolling()
    }

    /**
     * Calls load with its defaults, so the loading indicator is toggled and no callback is run.
     */
    override fun reload() {
        load()
    }

    /**
     * 一覧のロード
     * @param isInitAnimation 初回表示アニメーションを表示するかどうか
     * @param onDone ロードが完了したときに呼ばれるコールバック
     */
    fun load(isInitAnimation: Boolean = true, onDone: (() -> Unit)? = null) {

        // ポーリング中断
        cancelPolling()

        // プログレス表示
        cancelJob()
        // loadingLive is set true here and reset only in onComplete, both guarded by the same
        // isInitAnimation flag, so the two always pair up.
        if (isInitAnimation) listState.loadingLive.value = true
        // Both error handlers show the empty state only when no rows are displayed yet, so a
        // failed refresh keeps earlier rows visible.
        job = launchHandled(
            showLoading = false,
            onGraphQLError = {
                loadingState.loading.value = listState.items.isEmpty()
                ResultAction.CONTINUING
            },
            onError = {
                loadingState.loading.value = listState.items.isEmpty()
                ResultAction.CONTINUING
            },
            onComplete = {
                // 一覧の読み込み完了を通知
                if (isInitAnimation) listState.loadingLive.value = false
                onDone?.invoke()
            }
        ) {

            // 一覧をロード
            val list = repository.loadPrices()
            val error = list.error
            val data = list.data
            when {
                // With no data the current rows stay untouched, and the repository's error becomes
                // the block's result.
                data == null -> {
                    loadingState.loading.value = listState.items.isEmpty()
                    error
                }
                // A successful but empty answer clears both lists and forces the empty state, so
                // stale rows from an earlier load cannot remain.
                data.entries.isNullOrEmpty() -> {
                    // 空状態を更新
                    filterState.items.clear()
                    listState.items.clear()
                    loadingState.loading.value = true
                    error
                }
                else -> {
                    // 結果を反映
                    replaceAll(filterState.items, data.entries)
                    // The chain stops only when both symbols are null or blank. For example, a
                    // blank realSymbol with a non-blank delaySymbol still calls loadSummary, with
                    // startDate blank.
                    if (data.realSymbol.isNullOrBlank() && data.delaySymbol.isNullOrBlank()) {
                        // 比較日時が両方とも無い場合は終了
                        error
                    } else {
                        // 株価の変化をロード
                        loadSummary(
                            startDate = data.realSymbol,
                            endDate = data.delaySymbol
                        )
                    }
                }
            }
        }
    }

    /**
     * 表示中の一覧を更新する
     * @param isFilter 表示中の一覧に対してフィルタ条件を適用するか
     */
    fun requestList(isFilter: Boolean = false) {
        // Passes the displayed rows together with the comparison names stored by loadSummary, and
        // isFilter becomes the started flag.
        MajorIndexPolling.instance.updateCodes(
            list = listState.items,
            primaryCode = filterState.startDate,
            secondaryCode = filterState.endDate,
            started = isFilter
        )
    }

    /**
     * 比較日を取得してから銘柄の株価をロードする
     */
    private suspend fun loadSummary(
        startDate: String?,
        endDate: String?
    ): Throwable? {

        // 比較日を取得
        val data = repository.loadSymbolInfo(startDate, endDate)
        val error = data.error
        val pair = data.data
        when {
            // On failure filterState.startDate and endDate keep the values from any earlier load.
            pair == null -> {
                loadingState.loading.value = listState.items.isEmpty()
                return error
            }
            else -> {
                // 比較日を設定
                filterState.startDate = pair.realName
                filterState.endDate = pair.delayName

                // 銘柄の株価をロード
                return loadItems()
            }
        }
    }

    /**
     * 比較日に基づいて銘柄の株価をロードし、一覧に反映する
     */
    private suspend fun loadItems(): Throwable? {
        val data = repository.fetchPriceMap(
            entries = filterState.items,
            realSymbol = filterState.startDate,
            delaySymbol = filterState.endDate
        )
        val error = data.error
        val result = data.data
        when {
            result != null -> {
                // Rows are updated and published before resultLive is cleared.
                applyAndRefresh(result)
                listState.resultLive.clearValue()
            }
            else -> {
                loadingState.loading.value = listState.items.isEmpty()
            }
        }
        // The error is returned even when a result was applied, so a partial success can be
        // reported.
        return error
    }

    /**
     * フィルタを適用して一覧を更新する
     * @param result 更新する一覧の値
     */
    private fun applyAndRefresh(result: HashMap<String, NewsDetailState>) {
        // Prices are merged into the working rows before those rows are copied to the displayed
        // list.
        mergeData(filterState.items, result)
        updateEmptyState()
    }

    /**
     * 一覧の要素数に応じて空状態の表示を更新
     */
    private fun updateEmptyState() {
        replaceAll(listState.items, filterState.items)
        busy.clearValue()
        done.clearValue()
        loadingState.loading.value = listState.items.isEmpty()
    }

    /**
     * 一覧の値を更新
     * @param data 更新する一覧の値
     */
    fun onDataReceived(data: HashMap<String, NewsDetailState>) {
        // Pushed data is merged straight into the displayed list, and the empty state is left as
        // it is.
        applyListResults(data)
    }

    /**
     * 一覧の値を更新
     * @param result 更新する一覧の値
     */
    private fun applyListResults(result: HashMap<String, NewsDetailState>) {
        mergeData(listState.items, result)
        done.clearValue()
    }

    /**
     * 一覧にデータを反映する
     * @param target データを反映する一覧
     * @param source 反映するデータを格納するマップ
     */
    private fun mergeData(target: MutableList<MarketInfoState>, source: HashMap<String, NewsDetailState>) {
        // Only rows whose ric is a key in source change. With three rows and a map that covers two
        // of them, the third row keeps its previous values.
        target.forEach {
            source[it.ric]?.let { model ->
                it.price = model.close
                it.change = model.plValue
                it.rate = model.plRate
                // Formats the date with the "MM/dd HH:mm" pattern in each row's own time zone.
                it.dateText = DateUtil.formatDate(model.plDate, filterState.dateFormat, it.timeZoneId)
                // Built from the rate assigned two lines above, so it must come after that
                // assignment.
                it.coloredRate = ColoredTextHelper.createSpannable(it.rate, model.isUp)
            }
        }
    }

    class LoadingState {
        /**
         * Starts false, so the empty state stays hidden until the first load reports.
         */
        val loading = MutableLiveData(false)
    }

    class ListState {
        val items: MutableList<MarketInfoState> = mutableListOf()
        val resultLive = MutableLiveData<Boolean>()
        val loadingLive = MutableLiveData<Boolean>()
    }

    class FilterState {
        val dateFormat = "MM/dd HH:mm"
        val items: MutableList<MarketInfoState> = mutableListOf()
        var startDate: String? = null
        var endDate: String? = null
        var isAscending: Boolean = false
    }
}
