/*
 * Parses a dotted version string into exactly three parts and compares two versions numerically,
 * part by part.
 */
package jp.co.cyvatro.usstock.util

import app.ext.append
import app.ext.toIntSafe

class VersionNumber(versionString: String) {

    private val componentCount = 3
    private var components: MutableList<String>

    init {
        components = ArrayList()
        val parts = versionString.split(".")
        for (i in 0.until(componentCount)) {
            components.append(if (i < parts.size) parts[i] else "")
        }
    }

    fun isOlderThan(version: VersionNumber): Boolean {
        for (i in 0.until(componentCount)) {
            val v1 = components[i].toIntSafe()
            val v2 = version.components[i].toIntSafe()
            if (v1 < v2) {
                return true
            } else if (v2 < v1) {
                return false
            }
        }
        return false
    }

}
