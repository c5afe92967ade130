package app.util2

import android.annotation.SuppressLint
import android.content.Context
import android.util.Base64
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * AES/GCM cipher for EncryptedPrefs. Each key name has its own random 256-bit key, made on first
 * use and kept in the app's private preferences, so values stay readable after a restart.
 * The output is the 12-byte IV followed by the cipher text and tag.
 */
class CipherHelper private constructor(context: Context) {
    private val keyStore = context.getSharedPreferences(KEY_PREFS, Context.MODE_PRIVATE)

    fun encrypt(data: ByteArray, keyName: String): ByteArray {
        val iv = ByteArray(IV_LENGTH).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, key(keyName), GCMParameterSpec(TAG_BITS, iv))
        return iv + cipher.doFinal(data)
    }

    /**
     * Null when the data is too short, was made under another key or was altered.
     */
    fun decrypt(data: ByteArray, keyName: String): ByteArray? {
        if (data.size <= IV_LENGTH) return null
        return try {
            val cipher = Cipher.getInstance(TRANSFORMATION)
            cipher.init(Cipher.DECRYPT_MODE, key(keyName), GCMParameterSpec(TAG_BITS, data, 0, IV_LENGTH))
            cipher.doFinal(data, IV_LENGTH, data.size - IV_LENGTH)
        } catch (e: Exception) {
            null
        }
    }

    @Synchronized
    private fun key(keyName: String): SecretKey {
        keyStore.getString(keyName, null)?.let {
            return SecretKeySpec(Base64.decode(it, Base64.NO_WRAP), ALGORITHM)
        }
        val key = KeyGenerator.getInstance(ALGORITHM).apply { init(256) }.generateKey()
        keyStore.edit().putString(keyName, Base64.encodeToString(key.encoded, Base64.NO_WRAP)).commit()
        return key
    }

    companion object {
        private const val KEY_PREFS = "cipher_keys"
        private const val ALGORITHM = "AES"
        private const val TRANSFORMATION = "AES/GCM/NoPadding"
        private const val IV_LENGTH = 12
        private const val TAG_BITS = 128

        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var instance: CipherHelper? = null

        fun getInstance(context: Context): CipherHelper =
            instance ?: synchronized(this) {
                instance ?: CipherHelper(context.applicationContext ?: context).also { instance = it }
            }
    }
}
