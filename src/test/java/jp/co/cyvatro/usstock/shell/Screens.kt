package jp.co.cyvatro.usstock.shell

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Drives the app's screens under Robolectric the way the system would: answers from the server
 * arrive on worker threads and are handed to the main looper, which is idled while waiting; an
 * activity the app starts is created and resumed when the test asks for it.
 */
object Screens {

    fun idle() {
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Idles the main looper until [done] holds. */
    fun waitUntil(what: String, timeoutMs: Long = 20_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            idle()
            if (done()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(10)
        }
    }

    /** The intents the app has started since the last call, oldest first. */
    fun startedIntents(): List<Intent> {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        return generateSequence { app.nextStartedActivity }.toList()
    }

    /**
     * Waits for the app to start [cls] and brings that screen up; intents for other screens
     * started on the way are passed over.
     */
    fun <T : Activity> next(cls: Class<T>, timeoutMs: Long = 20_000): T {
        var intent: Intent? = null
        waitUntil("${cls.simpleName} to be started", timeoutMs) {
            intent = startedIntents().lastOrNull { it.component?.className == cls.name }
            intent != null
        }
        return launch(cls, intent!!)
    }

    fun <T : Activity> launch(cls: Class<T>, intent: Intent): T {
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        idle()
        return activity
    }

    fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /** The texts of the visible TextViews under [root], in layout order. */
    fun texts(root: View?): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && !v.text.isNullOrBlank()) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        root?.let { walk(it) }
        return out
    }

    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    fun texts(dialog: Dialog?): List<String> = texts(dialog?.window?.decorView)
}
