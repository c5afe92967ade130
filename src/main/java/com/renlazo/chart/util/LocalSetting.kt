/*
 * Mirrors one private preferences file in a map loaded at construction; reads, writes and remove
 * touch only the map until save rewrites the file.
 */
package com.renlazo.chart.util

import android.content.Context
import app.context.AppContext

/**
 * Named values kept in the app's private preferences under [fileName] (the class name when none
 * is given). Setters change the values in memory; save() writes them all.
 */
open class LocalSetting(fileName: String? = null) {

    /**
     * Runtime class name, so each subclass built without fileName gets its own file.
     */
    private val name: String = fileName ?: javaClass.simpleName

    private val values: MutableMap<String, Any?> = mutableMapOf()

    init {
        // Without a context the map starts empty.
        preferences()?.all?.let { values.putAll(it) }
    }

    private fun preferences() = AppContext.context?.getSharedPreferences(name, Context.MODE_PRIVATE)

    fun contains(key: String): Boolean = values.containsKey(key)

    fun getInt(key: String, defaultValue: Int = 0): Int = (values[key] as? Number)?.toInt() ?: defaultValue

    fun setInt(key: String, value: Int) {
        values[key] = value
    }

    fun getBool(key: String, defaultValue: Boolean = false): Boolean = values[key] as? Boolean ?: defaultValue

    fun setBool(key: String, value: Boolean) {
        values[key] = value
    }

    /**
     * setDouble(k, 1.5) stores "1.5", which reads back as 1.5; text that does not parse, or a
     * value that is not a string, gives the default.
     */
    fun getDouble(key: String, defaultValue: Double = 0.0): Double =
        (values[key] as? String)?.toDoubleOrNull() ?: defaultValue

    fun setDouble(key: String, value: Double) {
        values[key] = value.toString()
    }

    fun getString(key: String, defaultValue: String? = null): String? = values[key] as? String ?: defaultValue

    fun setString(key: String, value: String?) {
        values[key] = value
    }

    fun remove(key: String) {
        values.remove(key)
    }

    fun save() {
        val editor = preferences()?.edit() ?: return
        // Because the file is cleared first, save drops from it any removed key, any null string
        // and any loaded value of another type, such as Long or Float.
        editor.clear()
        values.forEach { (key, value) ->
            when (value) {
                is Int -> editor.putInt(key, value)
                is Boolean -> editor.putBoolean(key, value)
                is String -> editor.putString(key, value)
            }
        }
        // apply returns before the disk write finishes.
        editor.apply()
    }
}
