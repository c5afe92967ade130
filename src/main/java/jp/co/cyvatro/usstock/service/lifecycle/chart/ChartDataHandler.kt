/*
 * Watches lifecycle events from chart-holding screens and keeps chart polling in step with them.
 * Each time the owners are set, the presenter is rebuilt from the live screens, and this choice
 * decides which series and screen type get polled. refreshCacheState works out visibility from
 * whether any owner has an active chart and hands it to the base observer. onVisibilityChanged
 * starts polling for the current series, and onActivated stops both pollers and clears their data.
 */
package jp.co.cyvatro.usstock.service.lifecycle.chart

import java.lang.ref.WeakReference

import jp.co.cyvatro.usstock.base.chart.ChartConstants
import jp.co.cyvatro.usstock.base.chart.entity.ChartSeriesInfo
import jp.co.cyvatro.usstock.polling.ChartComparePolling
import jp.co.cyvatro.usstock.polling.ChartPolling
import jp.co.cyvatro.usstock.service.lifecycle.LifecycleManager
import jp.co.cyvatro.usstock.service.lifecycle.screen.LifecycleState
import jp.co.cyvatro.usstock.service.lifecycle.screen.ScreenLifecycleOwner
import jp.co.cyvatro.usstock.service.lifecycle.screen.ScreenType
import jp.co.cyvatro.usstock.service.lifecycle.refresh.mode.ScreenStateObserver

import app.util2.Logger

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

/**
 * 株価チャートのデータキャッシュ対象となるハンドラ
 */
class ChartDataHandler : ScreenStateObserver<ChartDataOwner, ChartDataCacheParams>() {

    /**
     * Starts from an empty owner list, so both series and hashType stay null until setOwners runs.
     */
    override var presenter: ChartDataCacheParams = createCacheParams(arrayListOf())

    override fun shouldHandle(state: LifecycleState, owner: ScreenLifecycleOwner): Boolean {
        // ChartDataOwnerからのイベントのみ受け付ける
        val isValid = owner is ChartDataOwner
        // An event is dropped when it reports RESUMED while this observer's currentState is still
        // CREATE.
        val isVisibleDeepLayer = state == LifecycleState.RESUMED && currentState == LifecycleState.CREATE
        return isValid && !isVisibleDeepLayer
    }

    fun refreshCacheState() {
        val owners = LifecycleManager.getInstance().getCurrentFragments()
        // チャートが有効なオーナーが一つもない場合のみtrueとする
        var visible = true
        // The presenter is rebuilt before the loop, so the loop checks the current fragments and
        // not the previous ones.
        setOwners(owners)
        for (weakOwner in presenter.owners) {
            if (weakOwner.get()?.isChartActive == true) {
                visible = false
                break
            }
        }
        handleStateChange(visible, false)
    }

    override fun onActivated() {
        // ポーリングを止めてチャートデータをクリアする
        ChartPolling.getInstance().let {
            it.cancelPolling()
            it.chartEntity = null
        }
        ChartComparePolling.getInstance().let {
            it.cancelPolling()
            it.chartEntity = null
        }
    }

    override fun onStateChanged(state: LifecycleState, owner: ScreenLifecycleOwner) {
        Logger.error("ChartDataHandler", "handle by ${owner::class.java.simpleName} ${state.name}")
        super.onStateChanged(state, owner)
    }

    override fun onVisibilityChanged(visible: Boolean) {
        // ハッシュ値を取得できたデータのポーリングを開始する
        val owners = LifecycleManager.getInstance().getCurrentFragments()
        setOwners(owners)
        // Each series polls only after its hash is fetched on the main dispatcher. A null source
        // or a null hash starts no polling.
        presenter.chartSourceData?.let { chartSourceData ->
            GlobalScope.launch(Dispatchers.Main) {
                val hash = ChartConstants.fetchHash(chartSourceData, presenter.hashType)
                if (hash != null) {
                    ChartPolling.getInstance().let {
                        it.startPolling(chartSourceData, presenter.hashType, true, visible)
                    }
                }
            }
        }
        presenter.chartCompareSourceData?.let { chartCompareSourceData ->
            GlobalScope.launch(Dispatchers.Main) {
                val hash = ChartConstants.fetchHash(chartCompareSourceData, presenter.hashType)
                if (hash != null) {
                    ChartComparePolling.getInstance().let {
                        it.startPolling(chartCompareSourceData, presenter.hashType, true, visible)
                    }
                }
            }
        }
    }

    /**
     * Dead references are skipped but kept in the list. hashType comes from the last live owner,
     * whatever its state. The series come from the last live active owner. For example, A active
     * with type X followed by B inactive with type Y gives A's series with type Y.
     */
    private fun createCacheParams(owners: List<WeakReference<ChartDataOwner>>): ChartDataCacheParams {
        var source: ChartSeriesInfo? = null
        var compareSource: ChartSeriesInfo? = null
        var hashType: ScreenType? = null
        for (owner in owners) {
            owner.get()?.let {
                hashType = it.screenType
                if (it.isChartActive) {
                    source = it.chartSourceData
                    compareSource = it.chartCompareSourceData
                }
            }
        }
        return ChartDataCacheParams(source, compareSource, hashType, owners)
    }

    override fun setOwners(owners: List<ScreenLifecycleOwner>) {
        // Screens that are not ChartDataOwner are dropped before they are wrapped.
        val weakList = owners.filterIsInstance<ChartDataOwner>().map {
            WeakReference(it)
        }
        presenter = createCacheParams(weakList)
    }
}
