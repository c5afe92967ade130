package lib.startup

import android.app.Application
import app.context.AppContext

/**
 * One-time start-up work that has to be done before anything reads the application context
 * (device info, crash log folder, chart colours).
 */
object StartupInitializer {
    fun init(application: Application) {
        if (AppContext.getContext() == null) {
            AppContext.initialize(application.applicationContext)
        }
    }
}
