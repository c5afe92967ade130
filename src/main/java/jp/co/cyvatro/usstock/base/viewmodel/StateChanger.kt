/*
 * Gives a LifecycleOwner an active flag driven by lifecycle events. The observer built by
 * createLifecycleObserver calls setActive(false) on every pause and setActive(true) on resume, and
 * ignores the other four events. The default setActive does nothing, so the observer only has an
 * effect where an implementer overrides it.
 */
package jp.co.cyvatro.usstock.base.viewmodel

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import jp.co.cyvatro.usstock.base.PageLifecycleObserver
import jp.co.cyvatro.usstock.service.lifecycle.screen.ScreenLifecycleOwner

interface StateChanger: LifecycleOwner {
    fun setActive(active: Boolean) {
        // NOP
    }

    fun createLifecycleObserver(): LifecycleObserver {
        return object : PageLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
            }

            override fun onStart(owner: LifecycleOwner) {
            }

            override fun onResume(owner: LifecycleOwner) {
                // A resume that DelayStateLogic.canResume rejects leaves the owner inactive.
                if (ScreenLifecycleOwner.DelayStateLogic.canResume(owner)) {
                    setActive(true)
                }
            }

            override fun onPause(owner: LifecycleOwner) {
                setActive(false)
            }

            override fun onStop(owner: LifecycleOwner) {
            }

            override fun onDestroy(owner: LifecycleOwner) {
            }
        }
    }
}
