/*
 * Params differ exactly when equals says they are unequal.
 */
package jp.co.cyvatro.usstock.service.lifecycle.screen

abstract class DifferentParams : Params {
    override fun isDifferentFrom(other: Params): Boolean {
        return this != other
    }
}
