/*
 * Presenter data that reports whether it differs from another.
 */
package jp.co.cyvatro.usstock.service.lifecycle.screen

interface Params  {
    fun isDifferentFrom(other: Params): Boolean
}
