package jp.co.cyvatro.usstock.modules.environment

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF
import android.os.Looper
import android.view.View
import android.view.View.MeasureSpec
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.config.ServerUrls
import jp.co.cyvatro.usstock.modules.MainScreens.texts
import jp.co.cyvatro.usstock.modules.login.view.LoginActivity
import jp.co.cyvatro.usstock.modules.splash.view.SplashActivity
import jp.co.cyvatro.usstock.trade.LoggedInSession
import jp.co.cyvatro.usstock.view.pop.EnvironmentSelectPopup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment

/**
 * The environment screen (the uat build's first screen): the hosts picked there are stored, applied
 * to the app's server URLs on submit, and the splash it restarts asks that server.
 */
@RunWith(RobolectricTestRunner::class)
class EnvironmentSelectTest {

    companion object {
        /** Taps the pull-down [button] and the row [row] of the list it opens. */
        fun pick(screen: EnvironmentSelectActivity, button: Int, row: Int) {
            screen.findViewById<View>(button)!!.performClick()
            val list = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.environmentRv)!!
            list.measure(MeasureSpec.makeMeasureSpec(600, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(2000, MeasureSpec.AT_MOST))
            list.layout(0, 0, 600, list.measuredHeight)
            list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        }
    }

    @Test
    fun pickedServerIsStoredAndTheSplashAsksIt() {
        val stub = LoggedInSession.server.baseUrl()
        // the app was last pointed at another host of this machine
        ServerUrls.restUrlSecondary = "http://127.0.0.1:1/"
        ServerUrls.restUrl = "http://127.0.0.1:1/"
        val stubIndex = ServerUrls.restUrls.keys.indexOf("STUB")

        val screen = Robolectric.buildActivity(EnvironmentSelectActivity::class.java).setup().get()
        pick(screen, R.id.bffPdBtn, stubIndex)
        pick(screen, R.id.graphqlPdBtn, stubIndex)
        screen.findViewById<View>(R.id.okBtn)!!.performClick()

        assertEquals("$stub/", ServerUrls.restUrlSecondary)
        assertEquals("$stub/", ServerUrls.restUrl)
        assertEquals("$stub/graphql", ServerUrls.graphqlUrl)
        assertEquals("$stub/bff-graphql", ServerUrls.bffUrl)
        assertTrue(screen.isFinishing)
        val splashIntent = shadowOf(screen).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, splashIntent.component!!.className)
        assertFalse(splashIntent.getBooleanExtra("needSelectEnv", true))

        // stored: the screen opens again on the picked entries
        val again = Robolectric.buildActivity(EnvironmentSelectActivity::class.java).setup().get()
        assertEquals(stubIndex, EnvironmentSelectActivity.ServerSelectSetting().graphqlSelectedIndex)
        assertTrue(texts(again.findViewById(R.id.bffPdBtn)!!).contains("STUB"))

        // the restarted splash runs the start-up gate against the picked server and moves on to log in
        val splash = Robolectric.buildActivity(SplashActivity::class.java, splashIntent).setup().get()
        var next: android.content.Intent? = null
        LoggedInSession.idleUntil { next = shadowOf(splash).nextStartedActivity; next != null }
        assertEquals(LoginActivity::class.java.name, next!!.component!!.className)
    }

    @Test
    fun pullDownListClipsToItsHeightAfterARowArrives() {
        val screen = Robolectric.buildActivity(EnvironmentSelectActivity::class.java).setup().get()
        screen.findViewById<View>(R.id.bffPdBtn)!!.performClick()
        val list = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.environmentRv)!!
        shadowOf(Looper.getMainLooper()).idle()
        // a row arrives after the list's first layout, and the list grows by it
        @Suppress("UNCHECKED_CAST")
        (list.adapter as BaseQuickAdapter<EnvironmentSelectPopup.EnvironmentItem, *>).data.add(EnvironmentSelectPopup.EnvironmentItem("LOCAL", false))
        shadowOf(Looper.getMainLooper()).idle()
        val clips = mutableListOf<RectF>()
        val canvas = object : Canvas(Bitmap.createBitmap(600, 2000, Bitmap.Config.ARGB_8888)) {
            override fun clipRect(rect: RectF): Boolean = clips.add(RectF(rect))
        }
        list.getItemDecorationAt(0).onDraw(canvas, list, RecyclerView.State())
        assertEquals(list.height.toFloat(), clips.single().height())
    }
}
