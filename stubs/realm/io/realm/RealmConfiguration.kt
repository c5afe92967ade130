// Stand-in for io.realm.RealmConfiguration (Realm Java 10.x): where the store lives (the file `name` under the
// folder Realm.init was given), its schema version and migration.
package io.realm

import io.realm.coroutines.FlowFactory
import io.realm.internal.coroutines.InternalFlowFactory
import io.realm.rx.RealmObservableFactory
import io.realm.rx.RxObservableFactory
import java.io.File

class RealmConfiguration private constructor(builder: Builder) {
    val realmDirectory: File = builder.directory
    val realmFileName: String = builder.fileName
    val schemaVersion: Long = builder.schemaVersion
    val migration: RealmMigration? = builder.migration
    /**
     * This stub only holds the flag and nothing in it reads the flag, while Realm refuses
     * executeTransaction on the UI thread unless it is true.
     */
    val isAllowWritesOnUiThread: Boolean = builder.allowWritesOnUiThread
    val isAllowQueriesOnUiThread: Boolean = builder.allowQueriesOnUiThread
    val rxFactory: RxObservableFactory = RealmObservableFactory(false)
    val flowFactory: FlowFactory = InternalFlowFactory(true)

    val path: String
        get() = File(realmDirectory, realmFileName).absolutePath

    class Builder {
        internal var directory: File = Realm.directory
            ?: throw IllegalStateException("Call Realm.init(Context) before creating a RealmConfiguration")
        internal var fileName = "default.realm"
        internal var schemaVersion = 0L
        internal var migration: RealmMigration? = null
        internal var allowWritesOnUiThread = false
        internal var allowQueriesOnUiThread = true

        /**
         * This stub accepts an empty name, while Realm throws IllegalArgumentException for it.
         */
        fun name(filename: String) = apply { fileName = filename }
        fun schemaVersion(schemaVersion: Long) = apply {
            require(schemaVersion >= 0) { "Realm schema version numbers must be 0 (zero) or higher. Yours was: $schemaVersion" }
            this.schemaVersion = schemaVersion
        }
        fun migration(migration: RealmMigration) = apply { this.migration = migration }
        fun allowWritesOnUiThread(allowWritesOnUiThread: Boolean) = apply { this.allowWritesOnUiThread = allowWritesOnUiThread }
        fun allowQueriesOnUiThread(allowQueriesOnUiThread: Boolean) = apply { this.allowQueriesOnUiThread = allowQueriesOnUiThread }
        fun build() = RealmConfiguration(this)
    }
}
