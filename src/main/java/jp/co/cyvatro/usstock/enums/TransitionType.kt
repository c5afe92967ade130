/*
 * Screen transition kinds: horizontal, vertical, NONE and NOANIM.
 */
package jp.co.cyvatro.usstock.enums

enum class TransitionType {
    HORIZONTAL,
    VERTICAL,
    NONE,
    NOANIM
}
