/*
 * Starts or cancels PricePolling for the scale header as screens change state. setOwners rebuilds
 * cacheParams from the ScaleHeaderOwner screens, keeping the last visible owner's request and the
 * last owner's screen type. onStateChanged then weighs the event state and whether the notifying
 * screen is really resumed, and either starts polling with the cached request or cancels it.
 */
package jp.co.cyvatro.usstock.service.lifecycle.scaleheader

import androidx.lifecycle.Lifecycle
import app.util2.Logger
import java.lang.ref.WeakReference
import jp.co.cyvatro.usstock.base.BaseActivity
import jp.co.cyvatro.usstock.base.BaseFragment
import jp.co.cyvatro.usstock.polling.PricePolling
import jp.co.cyvatro.usstock.service.lifecycle.screen.LifecycleObserver2
import jp.co.cyvatro.usstock.service.lifecycle.screen.LifecycleState
import jp.co.cyvatro.usstock.service.lifecycle.screen.ScreenLifecycleOwner
import jp.co.cyvatro.usstock.service.lifecycle.screen.ScreenType

class ScaleHeaderHandler : LifecycleObserver2<ScaleHeaderCacheParams> {

    private var cacheParams = buildCacheParams(arrayListOf())

    override val presenter: ScaleHeaderCacheParams
        get() = cacheParams

    override fun shouldHandle(state: LifecycleState, owner: ScreenLifecycleOwner): Boolean {
        // Adds the owner type check in front of the base rule.
        return owner is ScaleHeaderOwner && super.shouldHandle(state, owner)
    }

    private fun buildCacheParams(
        owners: List<WeakReference<ScaleHeaderOwner>>
    ): ScaleHeaderCacheParams {
        var request: HeaderRequest? = null
        var hashType: ScreenType? = null
        // The request comes from the last visible owner, and stays null when none is visible.
        owners.forEach { ref ->
            // The last owner decides the hash type, even when its reference has been cleared
            hashType = ref.get()?.screenType
            if (ref.get()?.isVisibleToUser() == true) {
                request = ref.get()?.dataSource
            }
        }

        return ScaleHeaderCacheParams(request, hashType, owners)
    }

    fun setCacheParams(cacheParams: ScaleHeaderCacheParams) {
        this.cacheParams = cacheParams
    }

    override fun onStateChanged(state: LifecycleState, owner: ScreenLifecycleOwner) {
        Logger.error(TAG, "handle by ${owner.javaClass.simpleName} ${state.name}")

        // True when no live owner is visible, including an empty owner list.
        val inVisible = cacheParams.owners.none { it.get()?.isVisibleToUser() == true }

        // Every owner counts as loading. A base screen is paused while it is not resumed; other
        // owners never are.
        val loading = true
        var paused = false

        // Owners that are neither base fragment nor base activity keep paused false.
        when (owner) {
            is BaseFragment<*, *> -> {
                paused = !owner.isResumed
            }
            is BaseActivity<*, *> -> {
                paused = !owner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
            }
        }

        val shouldRefresh = (state == LifecycleState.RESUMED && !paused)
        // With loading always true, REFRESH gives true, RESUMED gives true whether paused or not,
        // and every other state gives false.
        val shouldRequest =
            (loading && (state == LifecycleState.REFRESH || shouldRefresh)) ||
                    (state == LifecycleState.RESUMED && paused)

        // Polling is cancelled when all owners are invisible or the state is neither RESUMED nor
        // REFRESH.
        refreshHeader(inVisible || !shouldRequest, state)
    }

    private fun refreshHeader(isInvisible: Boolean, state: LifecycleState) {
        val polling = PricePolling.getInstance()
        if (isInvisible) {
            polling.cancelPolling()
        } else {
            // The last argument is true only for a REFRESH event.
            polling.start(cacheParams.headerRequest, cacheParams.hashType, state == LifecycleState.REFRESH)
        }
    }

    override fun setOwners(owners: List<ScreenLifecycleOwner>) {
        // Screens that are not scale header owners are dropped before the snapshot is rebuilt.
        val weakOwners = owners.filterIsInstance<ScaleHeaderOwner>().map(::WeakReference)
        setCacheParams(buildCacheParams(weakOwners))
    }

    companion object {
        private const val TAG = "ScaleHeaderHandler"
    }
}
