/*
 * Extends ViewState with an update timestamp that stays null until a caller sets it.
 */
package jp.co.cyvatro.usstock.detail.state

import java.util.Date

class TimeState : ViewState() {
    var updatedAt: Date? = null
}
