// Part of the io.realm stand-in (no Realm Java counterpart): the rows of one configured Realm file, kept in memory
// and written to that file as JSON (one array per class, with the schema version) at every commit.
package io.realm

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.realm.annotations.PrimaryKey
import java.io.File
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.util.concurrent.locks.ReentrantLock

internal class RealmStore private constructor(private val file: File) {
    private val gson: Gson = GsonBuilder().serializeNulls().create()
    private val tables = LinkedHashMap<Class<*>, MutableList<RealmObject>>()
    private val lock = ReentrantLock()
    private var schemaVersion = -1L
    private var inTransaction = false

    /** Bumped by every change, so live results know to look again. */
    @Volatile
    var version = 0L
        private set

    private fun load(configuration: RealmConfiguration) {
        if (file.exists()) {
            val root = JsonParser().parse(file.readText()).asJsonObject
            schemaVersion = root.get("schemaVersion").asLong
            for ((className, rows) in root.getAsJsonObject("tables").entrySet()) {
                val clazz = Class.forName(className, true, RealmStore::class.java.classLoader)
                tables[clazz] = rows.asJsonArray.mapTo(ArrayList()) { row ->
                    (gson.fromJson(row, clazz) as RealmObject).also { it.realmStore = this }
                }
            }
        }
        when {
            schemaVersion < 0 -> {
                schemaVersion = configuration.schemaVersion
                save()
            }
            schemaVersion < configuration.schemaVersion -> {
                // A missing migration throws IllegalStateException in this stub, while Realm
                // throws RealmMigrationNeededException here.
                val migration = configuration.migration
                    ?: throw IllegalStateException("Migration is required due to the schema version change: $schemaVersion -> ${configuration.schemaVersion}")
                write {
                    migration.migrate(DynamicRealm(configuration, schemaVersion), schemaVersion, configuration.schemaVersion)
                    schemaVersion = configuration.schemaVersion
                }
            }
            schemaVersion > configuration.schemaVersion ->
                throw IllegalArgumentException("Provided schema version ${configuration.schemaVersion} is less than last set version $schemaVersion.")
        }
    }

    private fun save() {
        val root = JsonObject()
        root.addProperty("schemaVersion", schemaVersion)
        val json = JsonObject()
        for ((clazz, rows) in tables) {
            json.add(clazz.name, JsonArray().apply { rows.forEach { add(gson.toJsonTree(it)) } })
        }
        root.add("tables", json)
        file.parentFile?.mkdirs()
        val tmp = File(file.path + ".tmp")
        tmp.writeText(root.toString())
        if (!tmp.renameTo(file)) {
            file.writeText(root.toString())
            tmp.delete()
        }
    }

    /** Runs block as one write transaction: saved when it ends, rolled back if it throws. */
    fun write(block: () -> Unit) {
        lock.lock()
        try {
            check(!inTransaction) { "The Realm is already in a write transaction" }
            val before = tables.mapValues { ArrayList(it.value) }
            inTransaction = true
            try {
                block()
                save()
            } catch (t: Throwable) {
                tables.clear()
                tables.putAll(before)
                before.values.forEach { rows -> rows.forEach { it.realmStore = this } }
                throw t
            } finally {
                inTransaction = false
                version++
            }
        } finally {
            lock.unlock()
        }
    }

    fun checkInTransaction() {
        check(inTransaction && lock.isHeldByCurrentThread) {
            "Cannot modify managed objects outside of a write transaction."
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun <E> rows(clazz: Class<E>): List<E> = withLock { (tables[clazz] ?: emptyList<RealmObject>()).toList() as List<E> }

    fun contains(obj: RealmObject): Boolean = withLock { tables[obj.javaClass]?.any { it === obj } == true }

    fun remove(obj: RealmObject) {
        checkInTransaction()
        tables[obj.javaClass]?.removeAll { it === obj }
        obj.realmStore = null
        version++
    }

    fun deleteAll(clazz: Class<*>) {
        checkInTransaction()
        tables.remove(clazz)?.forEach { it.realmStore = null }
        version++
    }

    /** Stores a copy of obj, or writes its values over the stored row with the same primary key. */
    @Suppress("UNCHECKED_CAST")
    fun <E : RealmModel> copyOrUpdate(obj: E): E {
        checkInTransaction()
        val row = obj as RealmObject
        if (row.realmStore === this && contains(row)) return obj
        val clazz = row.javaClass
        val copy = gson.fromJson(gson.toJsonTree(row), clazz)
        val table = tables.getOrPut(clazz) { ArrayList() }
        val key = primaryKey(clazz)
        // A class without a @PrimaryKey field just gets one more row in this stub, while Realm's
        // copyToRealmOrUpdate throws IllegalArgumentException for such a class.
        val existing = key?.let { f -> table.firstOrNull { f.get(it) == f.get(copy) } }
        version++
        if (existing != null) {
            fields(clazz).forEach { it.set(existing, it.get(copy)) }
            return existing as E
        }
        copy.realmStore = this
        table.add(copy)
        return copy as E
    }

    fun field(clazz: Class<*>, name: String): Field =
        fields(clazz).firstOrNull { it.name == name }
            ?: throw IllegalArgumentException("Invalid query: field '$name' not found in class '${clazz.simpleName}'.")

    private fun primaryKey(clazz: Class<*>): Field? = fields(clazz).firstOrNull { it.isAnnotationPresent(PrimaryKey::class.java) }

    private fun fields(clazz: Class<*>): List<Field> {
        val result = ArrayList<Field>()
        var c: Class<*>? = clazz
        while (c != null && c != RealmObject::class.java) {
            c.declaredFields.filterTo(result) { !Modifier.isStatic(it.modifiers) && !Modifier.isTransient(it.modifiers) }
            c = c.superclass
        }
        result.forEach { it.isAccessible = true }
        return result
    }

    private fun <T> withLock(block: () -> T): T {
        lock.lock()
        try {
            return block()
        } finally {
            lock.unlock()
        }
    }

    companion object {
        private val stores = HashMap<String, RealmStore>()

        fun of(configuration: RealmConfiguration): RealmStore = synchronized(stores) {
            stores.getOrPut(configuration.path) {
                RealmStore(File(configuration.path)).also { it.load(configuration) }
            }
        }

        /** Forgets the open stores, so the next Realm reads its file again (as a restarted process would). */
        fun reset() = synchronized(stores) { stores.clear() }
    }
}
