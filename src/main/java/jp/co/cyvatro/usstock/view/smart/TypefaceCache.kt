/*
 * Loads and keeps typefaces keyed by type name and bold flag. The first call fills the map with
 * Roboto bold and regular under the name "number".
 */
package jp.co.cyvatro.usstock.view.smart

import android.graphics.Typeface

import java.util.HashMap

object TypefaceCache {
    private val typefaces: HashMap<Pair<String, Boolean>, Typeface> = hashMapOf()

    fun getTypefaces(): HashMap<Pair<String, Boolean>, Typeface> {
        // Filling happens only while the map is empty. If the first load throws, the next call
        // tries again; if the second throws, the first entry is kept.
        if (typefaces.isEmpty()) {
            typefaces[Pair("number", true)] = FontSpec("Roboto", true).createTypeface()
            typefaces[Pair("number", false)] = FontSpec("Roboto", false).createTypeface()
        }
        // Returns the live map itself, so changes made by callers affect the cache.
        return typefaces
    }
}
