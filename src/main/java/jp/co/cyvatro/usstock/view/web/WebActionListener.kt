/*
 * Receives text messages and number-keyboard input-type choices. onDismiss has an empty default,
 * so implementers may skip it.
 */
package jp.co.cyvatro.usstock.view.web

import jp.co.cyvatro.usstock.view.pop.NumberKeyboardPopup

interface WebActionListener {
    fun onMessage(text: String)
    fun onSelected(type: NumberKeyboardPopup.InputType)
    fun onDismiss() { }
}
