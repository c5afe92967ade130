// Stand-in for io.realm.RealmQuery (Realm Java 10.x): conditions and sorting over the stored rows of one class,
// matched by field name.
package io.realm

import java.lang.reflect.Field

class RealmQuery<E> internal constructor(internal val realm: Realm, private val clazz: Class<E>) {
    internal val store: RealmStore = realm.store
    private val conditions = mutableListOf<(Any) -> Boolean>()
    private var sortField: Field? = null

    fun equalTo(fieldName: String, value: String?): RealmQuery<E> {
        val field = store.field(clazz, fieldName)
        conditions.add { field.get(it) == value }
        return this
    }

    fun sort(fieldName: String): RealmQuery<E> {
        sortField = store.field(clazz, fieldName)
        return this
    }

    fun findAll(): RealmResults<E> {
        realm.checkOpen()
        return RealmResults(this)
    }

    fun findFirst(): E? {
        realm.checkOpen()
        return evaluate().firstOrNull()
    }

    /** The largest value of a numeric field among the matching rows, or null when none has one. */
    fun max(fieldName: String): Number? {
        realm.checkOpen()
        val field = store.field(clazz, fieldName)
        val values = evaluate().mapNotNull { field.get(it) as Number? }
        if (values.isEmpty()) return null
        return when (values.first()) {
            is Double, is Float -> values.maxOf { it.toDouble() }
            else -> values.maxOf { it.toLong() }
        }
    }

    internal fun evaluate(): List<E> {
        val rows = store.rows(clazz).filter { row -> conditions.all { it(row as Any) } }
        val field = sortField ?: return rows
        @Suppress("UNCHECKED_CAST")
        return rows.sortedWith(compareBy(nullsFirst()) { field.get(it) as Comparable<Any>? })
    }
}
