/*
 * Builds a User-Agent string from the app version name, the device model and the Android release.
 */
package jp.co.cyvatro.usstock.network

import android.os.Build
import jp.co.cyvatro.usstock.util.AppNavigator

object UserAgent {
    fun buildUserAgent(): String {
        return "ExampleClient/" + AppNavigator.getVersionName() + "(" + Build.MODEL + "/" + Build.VERSION.RELEASE + ")"
    }
}
