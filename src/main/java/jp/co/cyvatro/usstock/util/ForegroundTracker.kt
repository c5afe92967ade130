/*
 * Tracks whether any activity of the app is resumed by counting onActivityResumed against
 * onActivityPaused. It reports 0→1 and 1→0 changes to a single listener. register must run once
 * with the Application before getInstance or getCurrentFragmentActivity is used. The last resumed
 * activity is held only weakly.
 */
package jp.co.cyvatro.usstock.util

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import java.lang.ref.WeakReference

/**
 * フォアグラウンドを判定する為のクラス
 */
class ForegroundTracker private constructor() : Application.ActivityLifecycleCallbacks {
    //region data
    private var foregroundListener: ForegroundListener? = null
    /**
     * Resumed minus paused activities; zero means background.
     */
    private var activityCount: Int = 0
    private var currentActivityRef: WeakReference<Activity>? = null

    companion object {
        private var instance: ForegroundTracker? = null

        fun register(app: Application) {
            // Only the first call creates and registers the tracker; later calls, even with
            // another Application, do nothing.
            when (instance) {
                null -> {
                    instance = ForegroundTracker()
                    app.registerActivityLifecycleCallbacks(instance)
                }
            }
        }

        /**
         * Throws NullPointerException if register has not run.
         */
        fun getInstance() = instance!!

        fun getCurrentFragmentActivity() = getInstance().getCurrentActivityRef()?.get() as? FragmentActivity


    }

    private fun isInBackground(): Boolean {
        return activityCount == 0
    }

    fun isInForeground(): Boolean {
        return activityCount > 0
    }

    /**
     * Decrements before checking, so onBackground fires on the 1→0 step. When activity A opens B,
     * A pauses before B resumes, so the count goes 1→0→1 and both callbacks fire.
     */
    override fun onActivityPaused(activity: Activity) {
        --activityCount
        if (isInBackground()) {
            foregroundListener?.onBackground()
        }
    }

    /**
     * Checks before incrementing, so onForeground fires only on the 0→1 step.
     */
    override fun onActivityResumed(activity: Activity) {
        if (isInBackground()) {
            foregroundListener?.onForeground()
        }
        ++activityCount
        // Not cleared on pause, so it can still point at a paused activity until that activity is
        // collected.
        currentActivityRef = WeakReference(activity)
    }

    fun setForegroundListener(foregroundChange: ForegroundListener) {
        this.foregroundListener = foregroundChange
    }

    /**
     * Replaces any earlier listener; only one is held.
     */
    fun addListener(foregroundChange: ForegroundListener) = setForegroundListener(foregroundChange)

    //region ActivityLifecycleCallbacks インターフェース既定実装
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityDestroyed(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}
    //endregion ActivityLifecycleCallbacks

    /**
     * フォアグラウンド状態遷移をディスパッチするリスナー
     */
    interface ForegroundListener {
        fun onForeground()
        fun onBackground()
    }

    fun getCurrentActivityRef() = currentActivityRef
}
