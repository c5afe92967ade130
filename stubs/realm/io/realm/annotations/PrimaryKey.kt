// Stand-in for io.realm.annotations.PrimaryKey (Realm Java 10.x): marks the field that keys a row.
package io.realm.annotations

@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class PrimaryKey
