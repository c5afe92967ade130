package jp.co.cyvatro.usstock.util.crash

import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A crash is written to a log file on the device before it is handed on; a few seconds after the app starts, all but
 * the ten newest logs are removed.
 */
@RunWith(RobolectricTestRunner::class)
class CrashLogTest {

    @Test
    fun startUpKeepsTheTenNewestCrashLogs() {
        val dir = File(RuntimeEnvironment.getApplication().cacheDir, "crash").apply { mkdirs() }
        val now = System.currentTimeMillis()
        // newest first
        val logs = (1..13).map { i -> File(dir, "crash-$i.log").apply { writeText("log $i"); setLastModified(now - i * 60_000L) } }
        val other = File(dir, "notes.txt").apply { writeText("not a log") }

        // the app's start (App.onCreate) schedules the clean-up five seconds on
        CrashLogManager.installHandler()
        val end = System.currentTimeMillis() + 10_000
        while (logs.count { it.exists() } > 10 && System.currentTimeMillis() < end) Thread.sleep(100)

        assertEquals(logs.take(10), logs.filter { it.exists() })
        assertTrue(other.exists())
    }

    @Test
    fun uncaughtExceptionIsWrittenToACrashLogThenHandedOn() {
        val handedOn = CountDownLatch(1)
        // the platform's handler, which the app's handler wraps
        Thread.setDefaultUncaughtExceptionHandler { _, _ -> handedOn.countDown() }
        CrashLogManager.installHandler()

        Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), IllegalStateException("boom"))

        val log = File(RuntimeEnvironment.getApplication().cacheDir, "crash").listFiles()!!.single { it.name.endsWith(".log") }
        assertTrue(log.readText().contains("IllegalStateException: boom"))
        assertTrue(handedOn.await(5, TimeUnit.SECONDS))
    }
}
