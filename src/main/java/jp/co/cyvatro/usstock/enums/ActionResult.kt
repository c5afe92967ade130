/*
 * Outcome of an action: success, failure, or a scrollable state.
 */
package jp.co.cyvatro.usstock.enums

enum class ActionResult {
    SUCCESS,
    FAILED,
    IS_CAN_SCROLL
}
