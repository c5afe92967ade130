package jp.co.cyvatro.usstock.shell

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.config.ServerUrls
import jp.co.cyvatro.usstock.modules.environment.EnvironmentSelectActivity
import jp.co.cyvatro.usstock.modules.environment.EnvironmentSelectTest
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubserver.StubServer

/**
 * The README's start command (`mvn -B test -Dtest=AppStart`): starts the replacement backend on this machine, points
 * the app at it (app.server), lets Robolectric create the manifest's application and launches the launcher activity
 * as Android does, then follows each activity it starts and prints what the screen shows: splash, login (as the seed user), tutorial,
 * the main tabs. A uat build (`-Dflavor=uat`) starts on the environment choice, where STUB is picked.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    @Test
    fun start() {
        val server = StubServer.start(0)
        System.setProperty("app.server", server.baseUrl())
        try {
            val app = RuntimeEnvironment.getApplication()
            var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
            repeat(6) {
                val next = intent ?: return
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(next.component!!.className) as Class<Activity>
                val activity = Robolectric.buildActivity(type, next).setup().get()
                println("== ${type.simpleName}")
                print(activity.window.decorView)
                // a uat build (-Dflavor=uat) asks for the environment: STUB, the backend on this machine; the login
                // screen gets the seed user (or -Duser= -Dpassword=), the tutorial is skipped
                when (type.simpleName) {
                    "EnvironmentSelectActivity" -> {
                        val stub = ServerUrls.restUrls.keys.indexOf("STUB")
                        EnvironmentSelectTest.pick(activity as EnvironmentSelectActivity, R.id.bffPdBtn, stub)
                        EnvironmentSelectTest.pick(activity, R.id.graphqlPdBtn, stub)
                        activity.findViewById<View>(R.id.okBtn)!!.performClick()
                    }
                    "LoginActivity" -> {
                        activity.findViewById<EditText>(R.id.userNameEt)!!.setText(System.getProperty("user", "demo"))
                        activity.findViewById<EditText>(R.id.passwordEt)!!.setText(System.getProperty("password", "demo1234"))
                        activity.findViewById<View>(R.id.loginBtn)!!.performClick()
                    }
                    "TutorialActivity" -> activity.findViewById<View>(R.id.skipTv)!!.performClick()
                }
                // The screen asks the backend on other threads: idle the main looper until it moves on.
                val end = System.currentTimeMillis() + 10_000
                intent = null
                while (intent == null && System.currentTimeMillis() < end) {
                    ShadowLooper.idleMainLooper()
                    Thread.sleep(10)
                    intent = shadowOf(activity).nextStartedActivity
                }
                if (intent == null) {
                    println("== ${type.simpleName} (after the backend answered)")
                    print(activity.window.decorView)
                }
            }
        } finally {
            server.stop()
        }
    }

    private fun print(view: View) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) println("  ${view.text}")
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i))
    }
}
