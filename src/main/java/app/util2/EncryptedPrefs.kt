/*
 * Stores values in the private "setting" SharedPreferences file, always as strings: ints and
 * booleans are written as text and parsed on read. With isSecure, the value's UTF-8 bytes go
 * through CipherHelper under a key name derived from the preference key and are kept as Base64. A
 * secure value must therefore be read with the same key and isSecure true. Writes use commit and
 * return whether the save succeeded.
 */
package app.util2

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.Base64
import app.ext.append

class EncryptedPrefs private constructor(private var context: Context) {
    private val prefsName = "setting"
    private val keyPrefix = "SharedPreferences"
    private val charset = Charsets.UTF_8

    private var prefs = context.getSharedPreferences(prefsName, 0)

    fun getInt(key: String, isSecure: Boolean = false): Int? {
        return getString(key, isSecure)?.toIntOrNull()
    }

    /**
     * An absent key gives "" rather than null, so it reads the same as a stored empty string.
     */
    fun getString(key: String, isSecure: Boolean = false): String? {
        if (prefs.contains(key)) {
            return if (isSecure) {
                decrypt(prefs.getString(key, ""), key)
            } else {
                prefs.getString(key, "")
            }
        }
        return ""
    }

    fun putString(key: String, value: String, isSecure: Boolean = false): Boolean {

        return if (isSecure) {
            prefs.edit().putString(key, encrypt(value, key)).commit()
        } else {
            prefs.edit().putString(key, value).commit()
        }
    }

    fun putBoolean(key: String, value: Boolean, isSecure: Boolean = false): Boolean {
        return putString(key, value.toString(), isSecure)
    }

    fun putInt(key: String, value: Int, isSecure: Boolean = false): Boolean {
        return putString(key, value.toString(), isSecure)
    }

    /**
     * True only for "true" in any letter case; an absent key gives false.
     */
    fun getBoolean(key: String, isSecure: Boolean = false): Boolean? {
        return getString(key, isSecure)?.toBoolean()
    }

    /**
     * Absent or empty values give defaultValue; otherwise the value is read a second time, which
     * means decrypting twice when secure.
     */
    fun getBooleanOrDefault(
        key: String,
        defaultValue: Boolean = false,
        isSecure: Boolean = false,
    ): Boolean? {
        if (TextUtils.isEmpty(getString(key, isSecure))) {
            return defaultValue
        }
        return getString(key, isSecure)?.toBoolean()
    }

    fun remove(key: String): Boolean {
        return context.getSharedPreferences(prefsName, 0).edit().remove(key).commit()
    }

    private fun decrypt(
        encrypted: String?,
        suffix: String?,
    ): String? {
        if (TextUtils.isEmpty(encrypted)) {
            return ""
        }
        return CipherHelper.getInstance(context)
            .decrypt(Base64.decode(encrypted, Base64.DEFAULT), buildKey(suffix))?.let {
                String(
                    it,
                    charset
                )
            } ?: ""
    }

    /**
     * The key name is the prefix alone for a null suffix, otherwise the prefix, "_" and the
     * suffix, e.g. "SharedPreferences_token" for the key "token".
     */
    private fun buildKey(suffix: String?): String {
        var key = keyPrefix
        if (suffix != null) {
            key = key.append("_").append(suffix)
        }
        return key
    }

    private fun encrypt(value: String, suffix: String?): String {
        return Base64.encodeToString(
            CipherHelper.getInstance(context)
                .encrypt(value.toByteArray(charset), buildKey(suffix)), Base64.DEFAULT
        )
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        private var instance: EncryptedPrefs? = null

        /***
         * initialize as singleton
         * object will always be initialized whenever called
         */
        fun getOrCreate(context: Context): EncryptedPrefs {
            if (instance == null) {
                synchronized(EncryptedPrefs::class) {
                    if (instance == null) {
                        instance = EncryptedPrefs(context)
                    }
                }
            }

            return instance!!
        }
    }
}
