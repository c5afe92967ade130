/*
 * Screen kinds; isIndex groups INDEX with INDEX_DELAY.
 */
package jp.co.cyvatro.usstock.service.lifecycle.screen

enum class ScreenType {
    INDEX,
    STOCK,
    INDEX_DELAY,
    ;

    fun isIndex() = (this == INDEX || this == INDEX_DELAY)
}
