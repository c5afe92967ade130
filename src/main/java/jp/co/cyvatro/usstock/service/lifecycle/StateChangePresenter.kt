/*
 * Turns AndroidX lifecycle callbacks into calls to the given state changer: create, resume and
 * pause become CREATE, RESUMED and PAUSED for owners that are ScreenLifecycleOwner. Other owners,
 * and the start, stop and destroy callbacks, pass nothing on. LifecycleManager builds one with
 * dispatchStateChange as the changer.
 */
package jp.co.cyvatro.usstock.service.lifecycle

import androidx.lifecycle.LifecycleOwner
import jp.co.cyvatro.usstock.base.PageLifecycleObserver
import jp.co.cyvatro.usstock.service.lifecycle.screen.ScreenLifecycleOwner as ILifecycleOwner
import jp.co.cyvatro.usstock.service.lifecycle.screen.LifecycleState

/**
 * 生命周期触发的管理类
 */
class StateChangePresenter(private val stateChanger: (ILifecycleOwner, LifecycleState) -> Unit) :
    PageLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {
        val name: String = owner::class.java.simpleName
        // Owners that are not ScreenLifecycleOwner stop here, as they do in onResume and onPause.
        if (owner is ILifecycleOwner) {
            stateChanger(owner, LifecycleState.CREATE)
        }
    }

    override fun onStart(owner: LifecycleOwner) {

    }

    override fun onResume(owner: LifecycleOwner) {
        val name: String = owner::class.java.simpleName
        if (owner is ILifecycleOwner) {
            stateChanger(owner, LifecycleState.RESUMED)
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        val name: String = owner::class.java.simpleName
        if (owner is ILifecycleOwner) {
            stateChanger(owner, LifecycleState.PAUSED)
        }
    }

    override fun onStop(owner: LifecycleOwner) {

    }

    override fun onDestroy(owner: LifecycleOwner) {

    }
}
