/*
 * Sets up process-wide state when the application process starts. It stores the instance for
 * static access, fixes the default time zone, then initialises tracking, startup, crash handling,
 * the Realm database, the event bus, chart constants and lifecycle hooks, in that order. The
 * companion exposes the stored instance, and reading it before onCreate runs throws.
 */
package jp.co.cyvatro.usstock

import android.app.Application
import app.context.AppContext
import com.jeremyliao.liveeventbus.LiveEventBus
import io.realm.Realm
import io.realm.RealmConfiguration
import java.util.TimeZone
import jp.co.cyvatro.usstock.base.chart.ChartConstants
import jp.co.cyvatro.usstock.config.TrackingEvent
import jp.co.cyvatro.usstock.realm.EmptyMigration
import jp.co.cyvatro.usstock.service.lifecycle.LifecycleBootstrap
import jp.co.cyvatro.usstock.util.ActivityStack
import jp.co.cyvatro.usstock.util.ForegroundTracker
import jp.co.cyvatro.usstock.util.SinglePopManager
import jp.co.cyvatro.usstock.util.crash.CrashLogManager
import kotlin.properties.Delegates
import lib.startup.StartupInitializer

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        // Assigned first so that instance() and scope work inside every initializer called below;
        // the notNull delegate throws IllegalStateException if it is read earlier.
        instance = this
        TrackingEvent.initialize(this)
        // This changes the JVM-wide default, so any later date formatting or Calendar created
        // without an explicit zone uses Asia/Tokyo.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"))
        AppContext.setContext(this)
        StartupInitializer.init(this)
        ForegroundTracker.register(this)
        CrashLogManager.installHandler()
        initRealm()
        // With lifecycleObserverAlwaysActive(true), observers get events even when their lifecycle
        // owner is not active.
        LiveEventBus.config().setContext(this).lifecycleObserverAlwaysActive(true)
        initChartConstants()
        LifecycleBootstrap.init(this)
        // Every activity push or pop dismisses whatever SinglePopManager currently holds.
        ActivityStack.listener = AppForegroundListener()
    }


    private fun initChartConstants() {
        ChartConstants.initAll()
    }

    class AppForegroundListener : ActivityStack.ActivityStackListener {
        override fun onActivityPushed() {
            SinglePopManager.dismissCurrent()
        }

        override fun onActivityPopped() {
            SinglePopManager.dismissCurrent()
        }
    }

    companion object {
        private var instance: App by Delegates.notNull()
        fun instance(): App {
            return this.instance
        }

        /**
         * The application, for code that needs a Context outside any screen.
         */
        val scope: App
            get() = instance
    }

    private fun initRealm() {
        // Realm.init must run before the builder below, because building a RealmConfiguration
        // without it throws.
        Realm.init(this)
        // Queries and writes are both allowed on the UI thread, so the default Realm may be used
        // from the main thread.
        val configuration = RealmConfiguration.Builder().name("usStock.realm").schemaVersion(1).migration(EmptyMigration())
            .allowWritesOnUiThread(true).allowQueriesOnUiThread(true).build()
        Realm.setDefaultConfiguration(configuration)
    }
}
