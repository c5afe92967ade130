// Stand-in for io.realm.RealmList (Realm Java 10.x): a plain list (no field of the app holds one).
package io.realm

class RealmList<E> : ArrayList<E>()
