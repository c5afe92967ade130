/*
 * Reads an app's version code as a Long on every Android level.
 */
package app.ext

import android.content.pm.PackageInfo
import android.os.Build

fun PackageInfo.getVersionCode(): Long {
    // longVersionCode only exists from API 28; older devices fall back to the int versionCode,
    // widened to Long.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        this.longVersionCode
    } else {
        this.versionCode.toLong()
    }
}
