package jp.co.cyvatro.usstock.shell

import app.util2.CipherHelper
import app.util2.EncryptedPrefs
import com.renlazo.push.BitsPush
import jp.co.cyvatro.usstock.util.ForegroundTracker
import jp.co.cyvatro.usstock.view.alert.AlertBuilder
import org.robolectric.RuntimeEnvironment

/**
 * Gives the test a new process's state: the app's singletons that a process keeps in static fields
 * (and Robolectric keeps from test to test) start empty again, as App.onCreate finds them; stored
 * files and preferences stay.
 */
object NewProcess {

    fun start() {
        for ((holder, field) in listOf(EncryptedPrefs::class.java to "instance", CipherHelper::class.java to "instance",
                BitsPush::class.java to "application", ForegroundTracker::class.java to "instance")) {
            holder.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
        }
        AlertBuilder.setDialog(null)
        ForegroundTracker.register(RuntimeEnvironment.getApplication())
    }
}
