// Stand-in for io.realm.coroutines.FlowFactory (Realm Java 10.x): the factory a configuration holds for Flows.
package io.realm.coroutines

interface FlowFactory
