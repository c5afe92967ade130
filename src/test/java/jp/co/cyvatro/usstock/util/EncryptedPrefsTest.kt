/*
 * Runs with a plain Application, so only EncryptedPrefs and CipherHelper are set up. The test
 * stores a secure string and a boolean, drops both singletons, and reads the values back from a
 * new instance. It then inspects the raw "setting" preferences file to check that the password is
 * not there in plain text.
 */
package jp.co.cyvatro.usstock.util

import android.app.Application
import app.util2.CipherHelper
import app.util2.EncryptedPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Secure settings (user name, passwords) are kept encrypted and read back after a restart. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EncryptedPrefsTest {

    /** A new process holds new singletons; the stored files stay. */
    private fun restart() {
        // Nulls the static instance fields by reflection, so the next getOrCreate builds new
        // objects from the stored files.
        for (holder in listOf(EncryptedPrefs::class.java, CipherHelper::class.java)) {
            holder.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        }
    }

    @Test
    fun secureValueIsReadBackAfterRestartAndNotStoredInPlainText() {
        val context = RuntimeEnvironment.getApplication()
        // The third argument flags the value as secure; the same flag is passed when reading it
        // back.
        EncryptedPrefs.getOrCreate(context).putString("loginPassword", "demo1234", true)
        EncryptedPrefs.getOrCreate(context).putBoolean("autoLogin", true)

        restart()

        val prefs = EncryptedPrefs.getOrCreate(context)
        assertEquals("demo1234", prefs.getString("loginPassword", true))
        assertEquals(true, prefs.getBoolean("autoLogin"))
        // Reads the raw stored value with MODE_PRIVATE (0), bypassing EncryptedPrefs.
        val stored = context.getSharedPreferences("setting", 0).getString("loginPassword", null)!!
        assertFalse(stored.contains("demo1234"))
    }
}
