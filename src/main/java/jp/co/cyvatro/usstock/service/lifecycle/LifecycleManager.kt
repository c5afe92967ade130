/*
 * Keeps a list of lifecycle handlers and fans state changes out to them. Its presenter forwards
 * lifecycle events to dispatchStateChange, which snapshots the foreground activity's screen
 * owners. Each interested handler takes that snapshot through setOwners, and onStateChanged is
 * called only when the handler's presenter value differs before and after. A single lazily created
 * instance is shared through getInstance.
 */
package jp.co.cyvatro.usstock.service.lifecycle

import androidx.fragment.app.Fragment
import app.ext.removeLast
import jp.co.cyvatro.usstock.service.lifecycle.screen.ScreenLifecycleOwner as ILifecycleOwner
import jp.co.cyvatro.usstock.service.lifecycle.screen.LifecycleObserver2
import jp.co.cyvatro.usstock.service.lifecycle.screen.LifecycleState
import jp.co.cyvatro.usstock.service.lifecycle.screen.Params
import jp.co.cyvatro.usstock.util.ForegroundTracker

/**
 * 声明周期管理器
 */
class LifecycleManager {
    val handlers = ArrayList<LifecycleObserver2<out Params>>()
    val presenter = StateChangePresenter(::dispatchStateChange)

    /**
     * Returns the activity first, then fragments from last added to first, each preceded by its
     * own descendants. For example, activity A with fragments F1 and F2, where F2 holds C1 and C2,
     * yields A, C2, C1, F2, F1. The list is empty when ForegroundTracker reports no activity.
     */
    fun getCurrentFragments(): ArrayList<ILifecycleOwner> {
        val fragments: ArrayList<ILifecycleOwner> = arrayListOf<ILifecycleOwner>()
        ForegroundTracker.getCurrentFragmentActivity()?.let {
            if (it is ILifecycleOwner) {
                fragments.add(it)
            }
            it.supportFragmentManager.fragments.reversed().forEach { fragment ->
                collectFragments(fragment, fragments)
                if (fragment is ILifecycleOwner) {
                    fragments.add(fragment)
                }
            }
        }
        return fragments
    }

    fun addHandler(handler: LifecycleObserver2<out Params>) {
        handlers.add(handler)
    }

    fun dispatchStateChange(owner: ILifecycleOwner, state: LifecycleState) {
        // Computed once per event and shared by all handlers.
        val fragments = getCurrentFragments()
        handlers.forEach {
            if (it.shouldHandle(state, owner)) {
                val oldParam = it.presenter
                it.setOwners(fragments)
                val newParam = it.presenter
                // A handler whose presenter is not reported different after setOwners gets no
                // callback.
                if (oldParam.isDifferentFrom(newParam)) {
                    it.onStateChanged(state, owner)
                }
            }
        }
    }

    private fun collectFragments(fragment: Fragment, fragments: ArrayList<ILifecycleOwner>) {
        val children = mutableListOf<Fragment>()
        // childFragmentManager throws when a fragment has no host; the catch leaves children
        // empty, so that subtree is skipped.
        try {
            children.addAll(fragment.childFragmentManager.fragments)
        } catch (e: Exception) {
        }
        while (children.isNotEmpty()) {
            val child = children.last()
            collectFragments(child, fragments)
            if (child is ILifecycleOwner) {
                fragments.add(child)
            }
            children.removeLast()
        }
    }

    companion object {
        private var instance: LifecycleManager? = null

        private fun ensureInstance(): LifecycleManager? {
            if (instance == null) {
                instance = LifecycleManager()
            }
            return instance
        }

        /**
         * Synchronized so that concurrent first calls create a single instance; requireNotNull
         * cannot fail, because ensureInstance assigns the instance first.
         */
        @Synchronized
        fun getInstance(): LifecycleManager {
            return requireNotNull(ensureInstance())
        }
    }
}
