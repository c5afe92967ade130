/*
 * Tracks live FragmentActivity instances on a process-wide stack of weak references so other code
 * can reach the newest one or finish them all. Activities are pushed, and later popped by class;
 * each change is logged and then reported to the one optional listener. Reading topActivity also
 * drops cleared references at the top, so that getter changes the shared stack.
 */
package jp.co.cyvatro.usstock.util

import androidx.fragment.app.FragmentActivity
import app.util2.Logger
import java.lang.ref.WeakReference
import java.util.Stack

object ActivityStack {
    private val activityStack = Stack<WeakReference<FragmentActivity>>()

    var listener: ActivityStackListener? = null

    fun pushActivity(activity: FragmentActivity) {
        activityStack.push(WeakReference(activity))
        Logger.debug("ActivityStackTrack", "push : ${activity.javaClass.name}")
        listener?.onActivityPushed()
    }

    /**
     * Matching is by class, not by instance: with two live activities of one class, the
     * later-pushed entry is removed whichever one was passed. The listener is notified even when
     * nothing matched.
     */
    fun popActivity(activity: FragmentActivity) {
        // removes the most recently pushed entry of the same activity class
        val result =
            activityStack.lastOrNull { weakReference ->
                weakReference.get() != null && weakReference.get()!!::class == activity::class
            }
        if (result != null) {
            activityStack.remove(result)
        }
        Logger.debug("ActivityStackTrack", "pop : ${activity.javaClass.name}")
        listener?.onActivityPopped()
    }

    val activities: Stack<WeakReference<FragmentActivity>>
        get() = activityStack

    val topActivity: FragmentActivity?
        get() = if (activityStack.isNotEmpty()) {
            if (activityStack.lastElement().get() != null) {
                Logger.debug(
                    "ActivityStackTrack",
                    "get : ${activityStack.lastElement().get()!!.javaClass.name}"
                )
                activityStack.lastElement().get()!!
            } else {
                // A cleared top entry is discarded and the getter recurses until it reaches a live
                // activity or an empty stack.
                activityStack.pop()
                topActivity
            }
        } else {
            Logger.debug("ActivityStackTrack", "get : target not found ")
            null
        }

    fun finishAllActivities() {
        var tmpActivity: FragmentActivity? = topActivity
        while (tmpActivity != null) {
            tmpActivity.finish()
            tmpActivity = topActivity
        }
    }

    interface ActivityStackListener {
        fun onActivityPushed()
        fun onActivityPopped()
    }
}
