/*
 * Implements Realm's coroutines FlowFactory, taking one boolean when constructed.
 */
package io.realm.internal.coroutines

class InternalFlowFactory(flag: Boolean) : io.realm.coroutines.FlowFactory
