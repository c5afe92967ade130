/*
 * Connects one chart view to chart fetching and polling, for a main series and an optional
 * comparison series. Each load cancels the running poll and job, then fetches in the lifecycle
 * owner's coroutine scope and hands the result to a receiver. It starts polling only when the
 * request still matches the current state and the owner is visible. Poll results come back through
 * LiveData, either the shared ChartPolling and ChartComparePolling or a per-chartId entry in
 * MultiChartPolling, depending on useSharedData. Observers apply only pairs whose ChartSeriesInfo
 * equals the current request, and applying restarts polling. Loads launch nothing until
 * lifecycleOwnerRef holds a live owner, and dispose detaches the observers and cancels both jobs.
 */
package jp.co.cyvatro.usstock.base.chart

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.renlazo.chart.chart.ui.core.ChartView
import com.renlazo.chart.chart.ui.core.ChartViewHolder
import com.renlazo.chart.chart.ui.model.AshiTypeUnit
import com.renlazo.chart.chart.ui.model.ChartData
import com.renlazo.chart.chart.ui.model.ChartSetting
import com.renlazo.chart.chart.ui.model.ChartSource
import com.renlazo.chart.chart.ui.model.item.ChartItem
import com.renlazo.chart.chart.ui.model.item.ChartTechnicalParam
import jp.co.cyvatro.usstock.base.BaseActivity
import jp.co.cyvatro.usstock.base.BaseFragment
import jp.co.cyvatro.usstock.base.chart.entity.ChartOptions
import jp.co.cyvatro.usstock.base.chart.entity.ChartSeriesInfo
import jp.co.cyvatro.usstock.base.chart.entity.technical.FxChartSetting
import jp.co.cyvatro.usstock.network.ApiError
import jp.co.cyvatro.usstock.service.restful.RestServiceException
import jp.co.cyvatro.usstock.polling.ChartComparePolling
import jp.co.cyvatro.usstock.polling.ChartPolling
import jp.co.cyvatro.usstock.polling.MultiChartPolling
import jp.co.cyvatro.usstock.service.lifecycle.screen.ScreenLifecycleOwner
import jp.co.cyvatro.usstock.service.lifecycle.screen.ScreenOwner
import jp.co.cyvatro.usstock.service.lifecycle.screen.ScreenType
import jp.co.cyvatro.usstock.service.restful.ChartFetcher
import jp.co.cyvatro.usstock.service.restful.dialog.DialogHelper
import jp.co.cyvatro.usstock.service.restful.response.ChartDataWithDates
import jp.co.cyvatro.usstock.util.account.latestPrice
import jp.co.cyvatro.usstock.util.AppSettings
import java.lang.ref.WeakReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * チャート描画・設定・データ取得を管理するプレゼンター。
 */
class FxChartPresenter(
    charView: WeakReference<ChartView>,
    chartSourceData: ChartSeriesInfo,
    name: String,
    chartId: String,
    private val useSharedData: Boolean = true
) : ChartViewHolder(charView, chartSourceData.source, chartId, name) {

    var dataKey: String = ""

    /** 現在のメインチャート取得情報 */
    var sourceData: ChartSeriesInfo = chartSourceData.copy()
        /**
         * Other classes can read this but only applySourceData replaces it; chartType and time are
         * still changed in place (applySetting, loadChartData).
         */
        private set

    /** 直前のメインチャート取得情報 */
    private var initialSourceData: ChartSeriesInfo = sourceData

    /** ライフサイクル参照。設定時に LiveData の監視を開始する */
    var lifecycleOwnerRef: WeakReference<LifecycleOwner>? = null
        set(value) {
            // The reference is stored before the owner check, so clearing it (as dispose does)
            // returns here without attaching any observer.
            field = value
            val owner = value?.get() ?: return
            if (useSharedData) {
                // LiveData hands its last value to a new observer: a poll's latest candles alone would
                // stand for the chart and keep applySetting from fetching its history.
                ChartPolling.liveData.value = null
                ChartPolling.liveData.observe(
                    owner,
                    MainChartObserver(owner, this)
                )
                ChartComparePolling.getLiveData().observe(
                    owner,
                    ComparisonChartObserver(owner, this)
                )
            } else {
                // A fresh MutableLiveData replaces whatever was stored under this chartId, so the
                // new observer starts with no value to receive.
                MultiChartPolling.getLiveDataMap()[chartId()] = MutableLiveData()
                MultiChartPolling.getLiveDataMap()[chartId()]?.observe(
                    owner,
                    ChartDataObserver(owner, this)
                )
            }
        }

    /** チャート取得ジョブ */
    private var mainJobRef: WeakReference<Job?>? = null
    /**
     * Jobs are held weakly; a cancel only happens while the Job is still reachable.
     */
    private var comparisonJobRef: WeakReference<Job?>? = null

    /** ライフサイクル所有者の画面タイプ */
    private fun resolveLifecycleSource(): ScreenType? =
        (lifecycleOwnerRef?.get() as? ScreenOwner)?.screenType

    /**
     * Installs a setting stored under settingKey and wires the view's selection, drawing and name
     * callbacks back to this presenter.
     */
    override fun setupChartListeners() {
        val view = chartView() ?: return
        view.setting = FxChartSetting(settingKey())

        view.onRecordSelected = this::onRecordSelected
        view.customLineHandler.setDataIdProvider { chartDataId() }
        view.customLineHandler.setOnDrawingFinished(this::onDrawingFinished)
        view.dataName = { chartName() }
    }

    /** 監視とジョブを解除する */
    fun dispose() {
        // The owner is read before the reference is cleared, because observers are removed per
        // owner.
        val owner = lifecycleOwnerRef?.get()

        if (owner != null) {
            if (useSharedData) {
                ChartPolling.liveData.removeObservers(owner)
                ChartComparePolling.getLiveData().removeObservers(owner)

                // Clearing the stored pairs means the next observer on these shared LiveData
                // starts empty.
                ChartPolling.liveData.value = null
                ChartComparePolling.getLiveData().value = null
            } else {
                MultiChartPolling.getLiveDataMap()[chartId()]?.removeObservers(owner)
                MultiChartPolling.getLiveDataMap()[chartId()]?.value = null
            }
        }

        // Goes through the setter, which finds no owner and so attaches nothing.
        lifecycleOwnerRef = null
        mainJobRef?.get()?.cancel()
        comparisonJobRef?.get()?.cancel()
    }

    /** 設定の保存キー */
    open fun settingKey(): String =
        "FxChartSetting" + chartId()

    /**
     * A cleared selection (null index) falls back to showing the last record of the current data.
     */
    override fun onRecordSelected(index: Int?) {
        super.onRecordSelected(index)
        if (index == null) {
            showRecord(chartView()!!.chartData?.lastIndex())
        }
    }

    /** メインチャートを取得し、取得できたら receiver に渡してポーリングを開始する */
    override fun loadChartData(source: ChartSource, receiver: (ChartData?) -> Unit) {
        // Without a view nothing happens; without a live owner the loading indicator is shown but
        // no fetch is launched.
        val view = chartView() ?: return
        view.showLoading(true)

        // Snapshot taken before launching: a copy of sourceData with the shown data's date
        // applied. It is both the fetch request and the value checked against sourceData later.
        val request = buildSourceData()
        if (useSharedData) {
            // Polling is stopped first so no poll result is applied while this fetch runs.
            ChartPolling.getInstance().cancelPolling()
        } else {
            MultiChartPolling.getOrCreate(chartId()).cancelPolling()
        }
        // Only the newest load runs; an earlier job still in flight is cancelled.
        mainJobRef?.get()?.cancel()
        val job = lifecycleOwnerRef?.get()?.lifecycleScope?.launch {
            val screenType = resolveLifecycleSource()
            // The hash comes from the live sourceData and screen type; a null or blank hash ends
            // the load with the indicator hidden and the receiver never called.
            val hash = ChartConstants.fetchHash(sourceData, screenType)
            if (hash.isNullOrBlank()) {
                chartView()?.showLoading(false)
                return@launch
            }

            val result = ChartFetcher.fetchChart(request, hash)

            // Only a RestServiceException carrying an ApiError produces a dialog; other failures
            // just hide the indicator.
            if (!result.isSuccess) {
                (result.error as? RestServiceException)?.error?.let { apiError ->
                    showError(apiError)
                }
                chartView()?.showLoading(false)
            } else if (isSameSource(request)) {
                (result.successData as? ChartDataWithDates)?.let { data ->
                    data.latestPrice()?.let {
                        // The latest price of the response updates the current price before the
                        // receiver sees the data.
                        updateCurrentPrice(it.toDouble())
                    }
                }
                // Reached only while request still equals sourceData, so a response for a
                // superseded request (for example after applySetting changed the unit) is dropped.
                receiver(result.successData)
                val owner = lifecycleOwnerRef?.get()
                // Polling runs only for a visible owner; a hidden screen gets the data but no
                // poll.
                if (owner != null && ScreenLifecycleOwner.isVisibleOwner(owner)) {
                    (result.successData as? ChartDataWithDates)?.currentDate?.let {
                        // The response's date is copied into sourceData so the polling request
                        // built next carries the date of the loaded data.
                        sourceData.time = it
                    }
                    startChartPolling(buildSourceData(), screenType)
                }
            }
        }
        mainJobRef = WeakReference(job)
    }

    /** 比較チャートを取得し、取得できたら receiver に渡してポーリングを開始する */
    override fun loadComparisonChart(comparisonSource: ChartSource, receiver: (ChartData?) -> Unit) {
        // The comparison is based on sourceData, with the source and code swapped for the
        // comparison's.
        clearComparison()
        // No base date: the comparison needs all the candles the chart shows, not only the latest.
        val request = sourceData.copy()
        request.source = comparisonSource
        request.code = comparisonSource.code
        if (useSharedData) {
            // Only shared mode cancels comparison polling; per-chart mode never starts any (see
            // startComparisonPolling).
            ChartComparePolling.getInstance().cancelPolling()
        }
        comparisonJobRef?.get()?.cancel()
        val job = lifecycleOwnerRef?.get()?.lifecycleScope?.launch {
            val screenType = resolveLifecycleSource()
            val hash = ChartConstants.fetchHash(sourceData, screenType)
            // A blank hash ends the comparison load silently, with no dialog.
            if (hash.isNullOrBlank()) return@launch

            val compareResult = ChartFetcher.fetchChart(request, hash)
            if (!compareResult.isSuccess) {
                (compareResult.error as? RestServiceException)?.error?.let { apiError ->
                    showError(apiError)
                }
            } else {
                // The expected request is rebuilt from the current sourceData. If sourceData
                // changed during the fetch, request no longer equals it and the result is dropped.
                val current = sourceData.copy()
                current.source = comparisonSource
                current.code = comparisonSource.code
                if (request == current) {
                    receiver(compareResult.successData)
                    val owner = lifecycleOwnerRef?.get()
                    if (owner != null && ScreenLifecycleOwner.isVisibleOwner(owner)) {
                        // buildComparisonSource returns null when comparison is off, and then no
                        // polling starts.
                        buildComparisonSource()?.let { startComparisonPolling(it, screenType) }
                    }
                }
            }
        }
        comparisonJobRef = WeakReference(job)
    }

    /** メインチャートのポーリングを開始 */
    private fun startChartPolling(source: ChartSeriesInfo, screenType: ScreenType?) {
        // Uses the same poller that the lifecycleOwnerRef setter observed: the shared singleton or
        // the one keyed by chartId.
        if (useSharedData) {
            ChartPolling.getInstance().startPolling(source, screenType, AppSettings.autoRefresh, true)
        } else {
            MultiChartPolling.getOrCreate(chartId()).startPolling(source, screenType, AppSettings.autoRefresh, true)
        }
    }

    /** 比較チャートのポーリングを開始 */
    private fun startComparisonPolling(source: ChartSeriesInfo, screenType: ScreenType?) {
        // In per-chart mode comparison data is only fetched once, never polled.
        if (!useSharedData) return
        ChartComparePolling.getInstance().startPolling(
            source,
            screenType,
            AppSettings.autoRefresh,
            true
        )
    }

    /**
     * Equality of the whole ChartSeriesInfo decides whether a result still belongs to the current
     * request.
     */
    private fun isSameSource(source: ChartSeriesInfo) = source == sourceData

    /** 画面の Context が取れる場合のみエラーダイアログを表示 */
    private fun showError(apiError: ApiError) {
        val owner = lifecycleOwnerRef?.get() ?: return
        // Fragments supply their context and activities are used directly; any other owner gets no
        // dialog.
        val displaysContext: Context? = when (owner) {
            is BaseFragment<*, *> -> owner.requireContext()
            is BaseActivity<*, *> -> owner
            else -> null
        }
        displaysContext?.let { DialogHelper.showAppErrorDialog(apiError, it) }
    }

    /** メインチャートの更新をプレゼンターに中継 */
    private class MainChartObserver(
        private val owner: LifecycleOwner,
        private val presenter: FxChartPresenter
    ) : Observer<Pair<ChartSeriesInfo, ChartData?>?> {
        /**
         * Skips nulls (a cleared LiveData), hidden fragments, pairs for another request and empty
         * data. applyChartData restarts polling, so each accepted update leads to the next poll.
         */
        override fun onChanged(value: Pair<ChartSeriesInfo, ChartData?>?) {
            if (value == null) return
            if (owner is BaseFragment<*, *> && !owner.isDisplayed()) return
            if (value.first == presenter.sourceData) {
                value.second?.takeIf { it.size() > 0 }?.let { data ->
                    presenter.applyChartData(data, data.latestPrice())
                }
            }
        }
    }

    /** 比較チャートの更新をプレゼンターに中継 */
    private class ComparisonChartObserver(
        private val owner: LifecycleOwner,
        private val presenter: FxChartPresenter
    ) : Observer<Pair<ChartSeriesInfo, ChartData?>?> {
        override fun onChanged(value: Pair<ChartSeriesInfo, ChartData?>?) {
            if (value == null) return
            val chartView = presenter.chartView() ?: return
            if (owner is BaseFragment<*, *> && !owner.isDisplayed()) return

            // The expected pair key is sourceData with the comparison source from the current
            // setting, so pairs for a previously chosen comparison are ignored.
            val comparisonSource = presenter.sourceData.copy().apply {
                source = chartView.setting.comparisonSource
                code = source.code
            }
            if (value.first == comparisonSource) {
                value.second?.takeIf { it.size() > 0 }?.let { data ->
                    presenter.applyComparisonData(data)
                }
            }
        }
    }

    /** チャートごとの LiveData の更新をプレゼンターに中継 */
    private class ChartDataObserver(
        private val owner: LifecycleOwner,
        private val presenter: FxChartPresenter
    ) : Observer<Pair<ChartSeriesInfo, ChartData?>?> {
        override fun onChanged(value: Pair<ChartSeriesInfo, ChartData?>?) {
            if (value == null) return
            if (owner is BaseFragment<*, *> && !owner.isDisplayed()) return
            if (value.first == presenter.sourceData) {
                // Unlike MainChartObserver, empty data is not filtered out here.
                value.second?.let { data ->
                    presenter.applyChartData(data, data.latestPrice())
                }
            }
        }
    }

    /** 受信したメインチャートを描画に反映し、ポーリングを開始する */
    fun applyChartData(data: ChartData, currentValue: Double?) {
        // Price first, then data, then polling with a request dated from the data just shown.
        currentValue?.let { updateCurrentPrice(it) }
        chartView()?.updateChartData(data, null)
        startChartPolling(buildSourceData(), resolveLifecycleSource())
    }

    /** 受信した比較チャートを描画に反映し、ポーリングを開始する */
    fun applyComparisonData(data: ChartData) {
        // Polling brings only the latest candles; they join the comparison already shown.
        chartView()?.let { it.comparisonData = it.comparisonData?.apply { mergeFrom(data) } ?: data }
        buildComparisonSource()?.let { comparisonData ->
            startComparisonPolling(comparisonData, resolveLifecycleSource())
        }
    }

    /** 取得情報を差し替え、直前の取得情報を保持する */
    fun applySourceData(chartSourceData: ChartSeriesInfo) {
        // Keeps the previous request; applySetting compares the unit against it.
        initialSourceData = sourceData.copy()
        sourceData = chartSourceData.copy()
        val info = chartSourceData.source
        // The holder's current source is updated field by field to match the new request.
        currentSource().code = info.code
        currentSource().market = info.market
        currentSource().type = info.type
    }

    /** 設定と足種を反映し、足種が変わらなければテクニカルのみ更新、変われば再取得する */
    fun applySetting(
        newSetting: FxChartSetting? = null,
        newChartUnit: AshiTypeUnit? = null
    ) {
        // Applies a new setting and/or unit, then either redraws technicals in place or resets and
        // refetches.
        val view = chartView() ?: return
        newSetting?.let {
            updateSetting(it)
            // Turning comparison off stops the shared comparison poller, even in per-chart mode.
            if (!it.isComparisonEnabled) {
                ChartComparePolling.getInstance().cancelPolling()
            }
        }
        // Read before the unit is applied, because applySourceData overwrites initialSourceData
        // with a copy that already holds the new unit.
        val before = initialSourceData.chartType
        var changed = false
        newChartUnit?.let {
            sourceData.chartType = it
            applySourceData(sourceData)
            // Set even when the unit is unchanged, so passing the current unit (as
            // applyChartParams does on reload) still forces a refetch.
            changed = true
        }

        // The current price comes from the shown data, and the price items are cleared on both
        // paths.
        view.currentPrice = view.chartData?.let { it.latestPrice() }
        view.showPriceItems = arrayListOf()

        // In-place path: data is shown, the unit matches the previous request and no unit was
        // given.
        if (view.chartData != null &&
            sourceData.chartType == before &&
            !changed
        ) {
            val param = ChartTechnicalParam(sourceData.chartType.ashiType)
            // With no technical items for this unit, no drawer is touched.
            if (param.items.isNotEmpty()) {
                for (drawer in view.allDrawers) {
                    drawer.updateTechnicalParam(param)
                    drawer.setNeedsRedraw(true)
                    drawer.redraw()
                }
            }
        } else {
            // The reset discards the shown data. The receiver applies the new data, which also
            // restarts main polling.
            resetChart()
            loadChartData(sourceData.source) { data ->
                if (data != null) {
                    applyChartData(data, data.latestPrice())
                }
            }
            // The reset dropped the comparison too; it is fetched again for the new unit.
            updateSetting(view.setting)
        }
    }

    /** テクニカルのパラメータと設定を描画に反映し、reload なら取得し直す */
    fun applyChartParams(param: ChartTechnicalParam, setting: ChartSetting, reload: Boolean) {
        val view = chartView() ?: return
        // Setting and parameters are applied and the view refreshed before any reload, so the
        // refetch uses them.
        updateSetting(setting)
        view.allDrawers.forEach { it.updateTechnicalParam(param) }
        view.refresh(true)
        if (reload) applySetting(newChartUnit = sourceData.chartType)
    }

    /** サブチャートのテクニカルを保存して描き直す（メインの選択も一緒に保存される） */
    fun updateSubTechnicals(items: List<ChartItem>) {
        val view = chartView() ?: return
        // Drawers are rebuilt after the write so the new sub-chart list takes effect.
        view.setting.write { subTechnicals = items }
        view.rebuildDrawers()
    }

    /** 転換点の表示を保存して描き直す */
    fun setTurningPointEnabled(enabled: Boolean) {
        val view = chartView() ?: return
        view.setting.write { isTurningPointEnabled = enabled }
        view.rebuildDrawers()
    }

    /** 価格帯別出来高の表示を保存して描き直す */
    fun setVolumeEnabled(enabled: Boolean) {
        val view = chartView() ?: return
        view.setting.write { isVolumePerPriceEnabled = enabled }
        view.rebuildDrawers()
    }

    /** 比較表示が有効なら比較チャートの取得情報を作成 */
    fun buildComparisonSource(): ChartSeriesInfo? {
        // Null when there is no view or comparison is off; callers then skip comparison polling.
        val view = chartView() ?: return null
        if (!view.setting.isComparisonEnabled) return null
        val comparisonSource = view.setting.comparisonSource
        val source = sourceData.copy()
        // The date is applied before the source and code are swapped, so the comparison poll
        // starts from the main chart's shown date.
        applyLatestDate(source)
        source.source = comparisonSource
        source.code = comparisonSource.code
        return source
    }

    /** 現在の表示状態（カーソル位置・クロスライン・描画線・チャートデータ）を ChartOptions にまとめる */
    fun buildChartState(): ChartOptions {
        // Without a view an empty ChartOptions is returned.
        val view = chartView() ?: return ChartOptions()
        val options = ChartOptions()
        options.label = currentCoordinate()
        // Price and time are filled only while a cross line exists; the main data goes to
        // upperLine and the comparison to lowerLine.
        view.crossLineHandler.crossLine()?.let {
            options.weight = it.price
            options.period = it.time
        }
        options.customLines = view.customLineHandler.lines()
        options.upperLine = view.chartData
        options.lowerLine = view.comparisonData
        options.viewport = view.state.viewport
        return options
    }

    /** カーソル位置をデータ範囲内に収めた座標の日付文字列 */
    private fun currentCoordinate(): String? {
        val view = chartView() ?: return null
        val data = view.chartData ?: return null
        // Cursor clamped to the data: index 120 on 100 points gives 99, and -3 gives 0. Empty data
        // gives coerceAtMost(-1) then 0.
        return view.coordinate.dateAt(
            view.state.cursorIndex.coerceAtMost(data.size() - 1).coerceAtLeast(0)
        )
    }

    /** 表示中データの日付を取得情報に反映 */
    private fun applyLatestDate(source: ChartSeriesInfo) {
        // Only ChartDataWithDates carries a date; otherwise the source keeps its existing time.
        val date = (chartView()?.chartData as? ChartDataWithDates)?.currentDate
        if (date != null) {
            source.time = date
        }
    }

    /** 現在の取得情報の複製に表示中データの日付を反映したもの */
    fun buildSourceData(): ChartSeriesInfo {
        // Works on a copy so sourceData itself is not changed; loads and polling use this dated
        // request.
        val source = sourceData.copy()
        applyLatestDate(source)
        return source
    }
}
