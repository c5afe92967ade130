/*
 * Gives fragments and activities a way to push a state into LifecycleBootstrap's shared lifecycle,
 * and one visibility test. A BaseFragment is visible when its lifecycle passes isStartedState and
 * it is displayed. A BaseActivity is visible when it passes and none of its displayed child
 * BaseFragments does, so visibility belongs to the innermost shown screen. The aliases and
 * DelayStateLogic all return isVisibleOwner.
 */
package jp.co.cyvatro.usstock.service.lifecycle.screen

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import jp.co.cyvatro.usstock.base.BaseActivity
import jp.co.cyvatro.usstock.base.BaseFragment
import jp.co.cyvatro.usstock.service.lifecycle.LifecycleBootstrap

interface ScreenLifecycleOwner : LifecycleOwner {
    fun dispatchState(state: LifecycleState = LifecycleState.REFRESH) {
        // When LifecycleBootstrap.lifecycle is null, the state is dropped and nothing is
        // dispatched.
        LifecycleBootstrap.lifecycle?.dispatchStateChange(this, state)
    }

    fun isVisibleToUser(): Boolean = VisibilityChecker.isVisibleOwner(this)

    companion object VisibilityChecker {
        fun hasVisibleFragment(fragmentManager: FragmentManager): Boolean {
            // Only BaseFragments marked as child fragments are counted; other fragments never hide
            // the activity.
            return fragmentManager.fragments.any { fragment ->
                (fragment is BaseFragment<*, *>)
                        && fragment.isChildFragment()
                        && isStartedState(fragment.lifecycle)
                        && fragment.isDisplayed()
            }
        }

        fun isStartedState(lifecycle: Lifecycle): Boolean {
            // Only CREATED or RESUMED pass; STARTED, INITIALIZED and DESTROYED return false.
            return lifecycle.currentState == Lifecycle.State.CREATED
                    || lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
        }

        fun isVisibleOwner(lifecycleOwner: LifecycleOwner): Boolean {
            // Owners that are neither BaseFragment nor BaseActivity are always treated as
            // invisible.
            return when (lifecycleOwner) {
                is BaseFragment<*, *> -> isStartedState(lifecycleOwner.lifecycle)
                        && lifecycleOwner.isDisplayed()

                is BaseActivity<*, *> -> isStartedState(lifecycleOwner.lifecycle) && !hasVisibleFragment(
                    lifecycleOwner.supportFragmentManager
                )

                else -> false
            }
        }

        /** The visibility checks under the names their callers use. */
        val VISIBILITY: VisibilityChecker
            get() = this

        fun isLifecycleEnabled(lifecycleOwner: LifecycleOwner) = isVisibleOwner(lifecycleOwner)

        fun isVisibleTo(lifecycleOwner: LifecycleOwner) = isVisibleOwner(lifecycleOwner)

        fun isCurrentScreen(lifecycleOwner: LifecycleOwner) = isVisibleOwner(lifecycleOwner)

        /**
         * True until the owner is destroyed.
         */
        fun isAlive(lifecycleOwner: LifecycleOwner) =
            lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)
    }

    /**
     * A screen becomes active on resume only while it is the one in front, not while a child
     * screen covers it.
     */
    object DelayStateLogic {
        fun canResume(lifecycleOwner: LifecycleOwner) = isVisibleOwner(lifecycleOwner)

        fun isActive(lifecycleOwner: LifecycleOwner) = isVisibleOwner(lifecycleOwner)
    }
}
