/*
 * Receives an API outcome: call with the parsed result on success, error otherwise.
 */
package com.renlazo.push.api

interface ResponseCallback<T> {
    fun call(response: T)
    fun error()
}
