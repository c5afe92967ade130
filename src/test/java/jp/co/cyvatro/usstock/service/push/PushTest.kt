package jp.co.cyvatro.usstock.service.push

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import androidx.viewpager2.widget.ViewPager2
import app.util2.EncryptedPrefs
import com.jeremyliao.liveeventbus.LiveEventBus
import com.renlazo.push.BitsPush
import com.renlazo.push.service.BitsFirebaseMessagingService
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.enums.MainPage
import jp.co.cyvatro.usstock.config.ExternalLinks
import jp.co.cyvatro.usstock.modules.main.view.MainActivity
import jp.co.cyvatro.usstock.modules.menu.view.WebViewLoadURLActivity
import jp.co.cyvatro.usstock.modules.splash.view.SplashActivity
import jp.co.cyvatro.usstock.shell.NewProcess
import jp.co.cyvatro.usstock.trade.LoggedInSession
import jp.co.cyvatro.usstock.util.AppCacheStore
import jp.co.cyvatro.usstock.util.AppSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Push: the app registers its messaging token with the push server when it starts; a pushed message
 * shows a notification, and tapping it brings the app up on the screen the message is about.
 */
@RunWith(RobolectricTestRunner::class)
class PushTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun newProcess() {
        LoggedInSession.server
        NewProcess.start()
    }

    private fun launchSplash(intent: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!) =
        Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()

    @Test
    fun startRegistersTheDeviceAndALaterStartSyncsIt() {
        launchSplash()
        LoggedInSession.idleUntil { BitsPush.getBitsDeviceId(app) != null }

        val token = BitsPush.getBitsPushToken(app)!!
        assertEquals(LoggedInSession.server.pushDevice(token), BitsPush.getBitsDeviceId(app))
        assertNotNull(app.getSystemService(NotificationManager::class.java)!!
            .getNotificationChannel(app.getString(R.string.default_notification_channel_id)))

        // already activated: the next start syncs and keeps the device id in the app's settings
        launchSplash()
        LoggedInSession.idleUntil { !EncryptedPrefs.getOrCreate(app).getString("bitsPushDeviceID").isNullOrEmpty() }
        assertEquals(BitsPush.getBitsDeviceId(app), EncryptedPrefs.getOrCreate(app).getString("bitsPushDeviceID"))
    }

    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java)!!)

    /** Firebase delivers a push message of [type] with [id]; the receiver service it starts handles it. */
    private fun deliver(type: String, id: Int) {
        val data = Bundle().apply {
            putString("title", "Order filled")
            putString("message", "ACME 1 share bought")
            putString("push_id", id.toString())
            putString("notification_type", type)
        }
        Robolectric.buildService(BitsFirebaseMessagingService::class.java,
            Intent("com.google.firebase.MESSAGING_EVENT").putExtras(data)).create().startCommand(0, 1)
        val receiverIntent = shadowOf(app).nextStartedService
        assertEquals(PushReceiverService::class.java.name, receiverIntent.component!!.className)
        Robolectric.buildService(PushReceiverService::class.java, receiverIntent).create().startCommand(0, 1)
    }

    @Test
    fun contractPushShowsANotificationWhoseTapOpensTheOrderTab() {
        // the app is in the background
        deliver("3", 7)

        val shown = notifications.getNotification(7)
        assertEquals("Order filled", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("ACME 1 share bought", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())

        // the tap reaches the landing service, which clears the notification and starts the splash with the message
        Robolectric.buildService(PushLandingService::class.java, shadowOf(shown.contentIntent).savedIntent).create().startCommand(0, 2)
        assertNull(notifications.getNotification(7))
        val splashIntent = shadowOf(app).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, splashIntent.component!!.className)

        // the logged-in app routes the contract message to the order inquiry tab
        LoggedInSession.login()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val pager = main.findViewById<ViewPager2>(R.id.mainViewpager)!!
        assertTrue(pager.currentItem != MainPage.PAGE_ORDER.ordinal)
        launchSplash(splashIntent)
        LoggedInSession.idleUntil { pager.currentItem == MainPage.PAGE_ORDER.ordinal }
    }

    @Test
    fun contractPushWhileTheAppIsOpenShowsNoNotificationButANoticeDoes() {
        LoggedInSession.login()
        Robolectric.buildActivity(MainActivity::class.java).setup()

        deliver("3", 7)
        assertNull(notifications.getNotification(7))
        deliver("1", 8)
        assertNotNull(notifications.getNotification(8))

        // tapped, a notice opens the notice page
        Robolectric.buildService(PushLandingService::class.java, shadowOf(notifications.getNotification(8).contentIntent).savedIntent).create().startCommand(0, 2)
        launchSplash(shadowOf(app).nextStartedActivity)
        val opened = generateSequence { shadowOf(app).nextStartedActivity }.map { it.component!!.className to it.getStringExtra("WEB_VIEW_URL") }.toList()
        assertTrue(opened.contains(WebViewLoadURLActivity::class.java.name to ExternalLinks.primaryLinkUrl))
    }

    @Test
    fun contractPushTappedWithTheAppClosedLogsInOnceAndOpensTheOrderTab() {
        // the app is closed; the user saved a login with auto-login on
        AppCacheStore.clearSession()
        AppSettings.setUserName("demo")
        AppSettings.setLoginPassword("demo1234")
        AppSettings.autoLogin = true
        AppSettings.isTutorialGuider = false
        try {
            deliver("3", 7)
            Robolectric.buildService(PushLandingService::class.java, shadowOf(notifications.getNotification(7).contentIntent).savedIntent).create().startCommand(0, 2)

            // the splash logs in once and opens the main screen, which the message routes to the order tab
            launchSplash(shadowOf(app).nextStartedActivity)
            val mains = mutableListOf<Intent>()
            val started = { generateSequence { shadowOf(app).nextStartedActivity }.filterTo(mains) { it.component!!.className == MainActivity::class.java.name } }
            LoggedInSession.idleUntil { started(); mains.isNotEmpty() }
            val end = System.currentTimeMillis() + 2_000
            LoggedInSession.idleUntil { started(); System.currentTimeMillis() > end }
            assertEquals(1, mains.size)
            val pager = Robolectric.buildActivity(MainActivity::class.java, mains.single()).setup().get().findViewById<ViewPager2>(R.id.mainViewpager)!!
            LoggedInSession.idleUntil { pager.currentItem == MainPage.PAGE_ORDER.ordinal }
        } finally {
            AppSettings.autoLogin = false
            // a new process has no pending order-tab event
            LiveEventBus.get<String>("COMPLETE_TO_ORDER_INQUIRY").post("")
        }
    }
}
