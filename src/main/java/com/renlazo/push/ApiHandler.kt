/*
 * Base for lifecycle-gated callbacks: isReady checks on every read whether the lifecycle's current
 * state is at least atLeast, and subclasses supply call.
 */
package com.renlazo.push

import androidx.lifecycle.Lifecycle

abstract class ApiHandler protected constructor(private val lifecycle: Lifecycle,
                                                private val atLeast: Lifecycle.State) {
    val isReady: Boolean
        get() {

            val currentState = lifecycle.currentState
            return currentState.isAtLeast(atLeast)

        }

    abstract fun call(status: Boolean)
}
