// Stand-in for io.realm.rx.RxObservableFactory (Realm Java 10.x): the factory a configuration holds for Rx streams.
package io.realm.rx

interface RxObservableFactory
