/*
 * Sets six AppSettings values, then calls NewProcess.start to drop the singletons a process keeps
 * in static fields while stored preferences stay. It reads each value back, so a value held only
 * in memory would fail.
 */
package jp.co.cyvatro.usstock.util

import jp.co.cyvatro.usstock.shell.NewProcess
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's settings outlive the process: what was set is what a restarted app reads. */
@RunWith(RobolectricTestRunner::class)
class AppSettingsTest {

    @Test
    fun settingsAreReadBackAfterARestart() {
        NewProcess.start()
        AppSettings.setUserName("demo")
        AppSettings.tradePassword = "1234"
        AppSettings.omitConfirm = true
        AppSettings.autoRefreshInterval = 7
        AppSettings.isTutorialGuider = false
        AppSettings.compareIndex = ".DJI"

        // This second start stands for the app's restart.
        NewProcess.start()

        assertEquals("demo", AppSettings.userName)
        assertEquals("1234", AppSettings.tradePassword)
        assertEquals(true, AppSettings.omitConfirm)
        assertEquals(7, AppSettings.autoRefreshInterval)
        assertEquals(false, AppSettings.isTutorialGuider)
        assertEquals(".DJI", AppSettings.compareIndex)
    }
}
