/*
 * Tracks the multi-chart screens among the current owners and drives MultiChartPolling from them.
 * setOwners and refreshCharts rebuild one params snapshot held in cacheParams, which presenter
 * exposes and onVisibilityChanged reads. onActivated and onVisibilityChanged override hooks of the
 * base observer: one cancels all polling, the other updates it for the cached series.
 */
package jp.co.cyvatro.usstock.service.lifecycle.multichart

import app.util2.Logger
import java.lang.ref.WeakReference
import jp.co.cyvatro.usstock.base.chart.ChartConstants
import jp.co.cyvatro.usstock.base.chart.entity.ChartSeriesInfo
import jp.co.cyvatro.usstock.polling.MultiChartPolling
import jp.co.cyvatro.usstock.service.lifecycle.LifecycleManager
import jp.co.cyvatro.usstock.service.lifecycle.screen.LifecycleState
import jp.co.cyvatro.usstock.service.lifecycle.screen.ScreenLifecycleOwner
import jp.co.cyvatro.usstock.service.lifecycle.screen.ScreenType
import jp.co.cyvatro.usstock.service.lifecycle.refresh.mode.ScreenStateObserver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class MultiChartDataHandler : ScreenStateObserver<MultiChartOwner, MultiChartDataCacheParams>() {

    /**
     * Starts with no owners, a null screen type and an empty map, so onVisibilityChanged returns
     * early until owners are set.
     */
    private var cacheParams = buildCacheParams(arrayListOf())

    override val presenter: MultiChartDataCacheParams
        get() = cacheParams

    override fun shouldHandle(state: LifecycleState, owner: ScreenLifecycleOwner): Boolean {
        // Every state is handled for a multi-chart owner except RESUMED while currentState is
        // CREATE.
        return owner is MultiChartOwner && (state != LifecycleState.RESUMED || currentState != LifecycleState.CREATE)
    }

    fun refreshCharts() {
        setOwners(LifecycleManager.getInstance().getCurrentFragments())
        // True when no owner is alive and visible, and also for an empty owner list; it is passed
        // on as isActivate.
        val inVisible = cacheParams.owners.none { it.get()?.isVisibleToUser() == true }
        handleStateChange(
            isActivate = inVisible,
            isAllInvisible = false
        )
    }

    private fun buildCacheParams(owners: List<WeakReference<MultiChartOwner>>): MultiChartDataCacheParams {
        var csds = HashMap<String, ChartSeriesInfo>()
        var screenType: ScreenType? = null
        // The last live owner wins: with A live and B cleared the result takes A's screen type and
        // map, and with both live it takes B's.
        owners.forEach { owner ->
            owner.get()?.let {
                screenType = it.screenType
                csds = it.csds
            }
        }
        return MultiChartDataCacheParams(owners, screenType, csds)
    }

    fun setCacheParams(cacheParams: MultiChartDataCacheParams) {
        this.cacheParams = cacheParams
    }

    override fun onStateChanged(state: LifecycleState, owner: ScreenLifecycleOwner) {
        Logger.error("MultiChartDataHandler", "handle by ${owner.javaClass.simpleName} ${state.name}")
        super.onStateChanged(state, owner)
    }

    override fun onActivated() {
        MultiChartPolling.cancelAll()
    }

    override fun onVisibilityChanged(visible: Boolean) {
        // Reads the snapshot before launching, so a later setCacheParams does not change what the
        // coroutine uses.
        val params = cacheParams
        val hashType = params.hashType
        val csds = params.csds
        GlobalScope.launch(Dispatchers.Default) {
            // An empty map skips the update, and polling is updated only when a hash is found for
            // the first series.
            val csd = csds.values.firstOrNull() ?: return@launch
            val hash = ChartConstants.fetchHash(csd, hashType)
            if (hash != null) {
                MultiChartPolling.updateAll(true, hashType, visible, csds)
            }
        }
    }

    override fun setOwners(owners: List<ScreenLifecycleOwner>) {
        // Screens that are not multi-chart owners are dropped before the snapshot is rebuilt.
        val weakOwners = owners.filterIsInstance<MultiChartOwner>().map(::WeakReference)
        setCacheParams(buildCacheParams(weakOwners))
    }
}
