// Stand-in for io.realm.Realm (Realm Java 10.x): an instance over the store of its configuration (RealmStore, kept
// in the configured file), with queries, write transactions (also on a background thread) and copies into the store.
package io.realm

import android.content.Context
import android.os.Handler
import android.os.Looper
import java.io.Closeable
import java.io.File
import java.util.concurrent.Executors

class Realm private constructor(val configuration: RealmConfiguration) : Closeable {
    internal val store: RealmStore = RealmStore.of(configuration)
    private var closed = false
    private val generation = Realm.generation

    /** An instance made before the last Realm.init (an earlier process) counts as closed. */
    fun isClosed(): Boolean = closed || generation != Realm.generation

    override fun close() {
        closed = true
    }

    internal fun checkOpen() {
        check(!closed) { "This Realm instance has already been closed, making it unusable." }
    }

    fun <E : RealmModel> where(clazz: Class<E>): RealmQuery<E> {
        checkOpen()
        return RealmQuery(this, clazz)
    }

    fun executeTransaction(transaction: Transaction) {
        checkOpen()
        store.write { transaction.execute(this) }
    }

    /**
     * Runs the transaction on a background thread with its own Realm; the callbacks are posted to the calling
     * thread's looper (the main one when it has none).
     */
    @JvmOverloads
    fun executeTransactionAsync(
        transaction: Transaction,
        onSuccess: Transaction.OnSuccess? = null,
        onError: Transaction.OnError? = null
    ) {
        checkOpen()
        val handler = Handler(Looper.myLooper() ?: Looper.getMainLooper())
        asyncExecutor.execute {
            val bgRealm = Realm(configuration)
            try {
                bgRealm.executeTransaction(transaction)
                onSuccess?.let { handler.post { it.onSuccess() } }
            } catch (e: Throwable) {
                if (onError != null) handler.post { onError.onError(e) } else handler.post { throw e }
            } finally {
                bgRealm.close()
            }
        }
    }

    fun <E : RealmModel> copyToRealmOrUpdate(`object`: E): E {
        checkOpen()
        return store.copyOrUpdate(`object`)
    }

    fun <E : RealmModel> copyToRealmOrUpdate(objects: Iterable<E>): List<E> {
        checkOpen()
        return objects.map { store.copyOrUpdate(it) }
    }

    fun delete(clazz: Class<out RealmModel>) {
        checkOpen()
        store.deleteAll(clazz)
    }

    interface Transaction {
        fun execute(realm: Realm)

        interface OnSuccess {
            fun onSuccess()
        }

        interface OnError {
            fun onError(error: Throwable)
        }
    }

    companion object {
        internal var directory: File? = null
        private var defaultConfiguration: RealmConfiguration? = null
        private var generation = 0
        private val asyncExecutor = Executors.newSingleThreadExecutor { r -> Thread(r, "RealmAsync").apply { isDaemon = true } }

        /** Called once at process start: the store files go under the app's files folder. */
        @JvmStatic
        fun init(context: Context) {
            directory = context.filesDir
            generation++
            RealmStore.reset()
        }

        @JvmStatic
        fun setDefaultConfiguration(configuration: RealmConfiguration) {
            defaultConfiguration = configuration
        }

        @JvmStatic
        fun getDefaultInstance(): Realm = Realm(
            defaultConfiguration ?: throw IllegalStateException("Call `Realm.init(Context)` before calling this method.")
        )
    }
}
