/*
 * Holds one popup row's name and its selected and enabled flags, plus optional extra text.
 */
package jp.co.cyvatro.usstock.view.pop.item

open class BasePopItem(var name: String, selected: Boolean = false,
                       enabled: Boolean = false,
                       val otherInfo: String = "") {
    /**
     * Java callers see this getter as getSelected rather than isSelected.
     */
    @get:JvmName("getSelected")
    var isSelected = selected
    var isEnabled = enabled
}
