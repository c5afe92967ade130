// Stand-in for io.realm.RealmModel (Realm Java 10.x): the marker of classes the store keeps.
package io.realm

interface RealmModel
