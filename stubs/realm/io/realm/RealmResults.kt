// Stand-in for io.realm.RealmResults (Realm Java 10.x): the live result of a RealmQuery. It runs the query again
// whenever the store has changed since it last looked, so it always shows the stored rows.
package io.realm

class RealmResults<E> internal constructor(private val query: RealmQuery<E>) : AbstractList<E>() {
    private var seenVersion = -1L
    private var rows: List<E> = emptyList()

    private fun current(): List<E> {
        val version = query.store.version
        if (version != seenVersion) {
            rows = query.evaluate()
            seenVersion = version
        }
        return rows
    }

    override val size: Int
        get() = current().size

    override fun get(index: Int): E = current()[index]

    /** Removes every row of these results; only inside a write transaction. */
    fun deleteAllFromRealm(): Boolean {
        val list = current().toList()
        if (list.isEmpty()) return false
        query.store.checkInTransaction()
        list.forEach { (it as RealmObject).deleteFromRealm() }
        return true
    }
}
