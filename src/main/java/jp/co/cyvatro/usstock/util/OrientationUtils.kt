/*
 * Works around launching an activity from an orientation-locked one on Android 8.1 (O_MR1).
 * getEffectiveOrientation resolves SCREEN_ORIENTATION_BEHIND by walking ActivityStack from its
 * last entry. applyOrientationWorkaround then sets a non-top activity to the sensor variant of the
 * top activity's effective orientation.
 */
package jp.co.cyvatro.usstock.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.pm.ActivityInfo
import android.os.Build
import androidx.fragment.app.FragmentActivity
import java.lang.ref.WeakReference
import java.util.Stack

/**
 * OrientationUtils
 *
 *
 * Android8のScreen OrientationされたActivityからの起動に対する Workaround
 *
 */
object OrientationUtils {

    /**
     * Returns the effective orientation for activity.
     *
     * @param activity Activity
     * @return Int
     */
    fun getEffectiveOrientation(activity: Activity): Int {
        var orientation = activity.requestedOrientation
        // Traverses activity stack until explicit orientation set is found
        val activityStack = Stack<WeakReference<FragmentActivity>>()
        // Stack.pop takes the most recently added reference first.
        activityStack.addAll(ActivityStack.activities)
        while (activityStack.size > 0 && orientation == ActivityInfo.SCREEN_ORIENTATION_BEHIND) {
            // A reference whose activity has been collected counts as BEHIND, so the walk
            // continues past it.
            orientation = activityStack.pop().get()?.requestedOrientation ?: ActivityInfo.SCREEN_ORIENTATION_BEHIND
        }
        return orientation
    }

    /**
     * Apply Workaround
     *
     * @param activity Activity
     */
    @SuppressLint("SourceLockedOrientationActivity")
    fun applyOrientationWorkaround(activity: Activity) {
        // Every other SDK level is left untouched.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O_MR1) {
            return
        }

        val topActivity = ActivityStack.topActivity
        if (topActivity == null || activity == topActivity) {
            return
        }

        // Set orientation to match currently top Activity
        val topEffectiveOrientation = getEffectiveOrientation(topActivity)

        val currentEffectiveOrientation = getEffectiveOrientation(activity)
        if (topEffectiveOrientation == currentEffectiveOrientation) {
            return
        }

        // Only portrait and landscape are mapped. For example, with the top at PORTRAIT and this
        // activity at UNSPECIFIED, the result is SENSOR_PORTRAIT; any other top value leaves the
        // orientation unchanged.
        if (topEffectiveOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        } else if (topEffectiveOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        }
    }
}
