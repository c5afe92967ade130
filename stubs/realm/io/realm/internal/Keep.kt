// Stand-in for io.realm.internal.Keep (Realm Java 10.x): keep-from-shrinking marker.
package io.realm.internal

@Retention(AnnotationRetention.BINARY)
annotation class Keep
