/*
 * Turns each lifecycle state change into a decision for subclasses: onActivated,
 * onVisibilityChanged, or chart polling work for STOCK screens. It first decides whether every
 * presenter owner is invisible, then takes the screen type from the presenter, or from the pausing
 * owner on PAUSED. currentState keeps the last state handled.
 */
package jp.co.cyvatro.usstock.service.lifecycle.refresh.mode

import jp.co.cyvatro.usstock.polling.ChartHashPolling
import jp.co.cyvatro.usstock.service.lifecycle.chart.ChartDataOwner
import jp.co.cyvatro.usstock.service.lifecycle.screen.LifecycleObserver2
import jp.co.cyvatro.usstock.service.lifecycle.screen.LifecycleState
import jp.co.cyvatro.usstock.service.lifecycle.screen.ScreenLifecycleOwner
import jp.co.cyvatro.usstock.service.lifecycle.screen.ScreenOwner
import jp.co.cyvatro.usstock.service.lifecycle.screen.ScreenType
import jp.co.cyvatro.usstock.util.AppSettings

abstract class ScreenStateObserver<O : ScreenOwner, P : OwnerListParams<O>> :
    LifecycleObserver2<P> {

    var currentState: LifecycleState? = null
        private set

    override fun onStateChanged(state: LifecycleState, owner: ScreenLifecycleOwner
    ) {
        // A ChartDataOwner whose chart is inactive counts as all invisible, whatever its owners
        // report.
        val shouldIgnoreVisibility = when (owner) {
            is ChartDataOwner -> !owner.isChartActive
            else -> false
        }

        var allInvisible = when {
            // Cleared weak references count as not visible, and an empty owner list gives true.
            shouldIgnoreVisibility -> true
            else -> presenter.owners.none { it.get()?.isVisibleToUser() == true }
        }

        val isDetectVisible = when (state) {
            LifecycleState.REFRESH, LifecycleState.RESUMED -> false
            else -> true
        }
        // REFRESH and RESUMED never count as all invisible, so those states never reach
        // onActivated here.
        if (isDetectVisible.not()){
            allInvisible = false
        }
        val isResumed = state == LifecycleState.RESUMED
        val screenType = when (state) {
            // A pausing owner that is not a ScreenOwner yields null, which falls to the last
            // branch.
            LifecycleState.PAUSED -> (owner as? ScreenOwner)?.screenType
            else -> presenter.screenType
        }

        // Example: INDEX with a visible owner, autoRefresh on: RESUMED calls
        // onVisibilityChanged(false), PAUSED calls onVisibilityChanged(true).
        if (screenType == ScreenType.INDEX || screenType == ScreenType.INDEX_DELAY) {
            if (allInvisible) {
                onActivated()
            } else if (AppSettings.autoRefresh) {
                onVisibilityChanged(!isResumed)
            } else {
                onVisibilityChanged(false)
            }
        } else if (screenType == ScreenType.STOCK) {
            val player = getStockPlayer(screenType)
            if (allInvisible) {
                player?.cancelPolling()
                onActivated()
            } else {
                player?.refresh(isResumed)
            }
        } else {
            getStockPlayer(screenType)?.cancelPolling()
        }

        // This is set after the callbacks, so they still read the previous state.
        currentState = state
    }

    private fun getStockPlayer(screenType: ScreenType?) = when (screenType) {
        ScreenType.STOCK -> ChartHashPolling.getInstance()
        else -> null
    }

    /**
     * Calls the callbacks directly, with no visibility or screen-type checks.
     */
    fun handleStateChange(
        isActivate: Boolean, isAllInvisible: Boolean
    ) {
        if (isActivate) {
            onActivated()
        } else {
            onVisibilityChanged(isAllInvisible)
        }
    }

    companion object ObserverCompanion

    abstract fun onVisibilityChanged(isAllInvisible: Boolean)

    abstract fun onActivated()
}
