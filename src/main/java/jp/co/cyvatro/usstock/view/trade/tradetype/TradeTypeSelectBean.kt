/*
 * Holds a string list, an integer list and a selection flag; copyFrom overwrites all three fields
 * from another instance, and toString reports only the two lists.
 */
package jp.co.cyvatro.usstock.view.trade.tradetype

import app.ext.replaceAll

class TradeTypeSelectBean {
    var list = mutableListOf<String>()
    var types = mutableListOf<Int>()
    var selected = false

    fun copyFrom(timeTypeList: TradeTypeSelectBean) {
        list.replaceAll(timeTypeList.list)
        types.replaceAll(timeTypeList.types)
        this.selected = timeTypeList.selected
    }

    override fun toString(): String {
        return "TradeTypeSelectBean(mList=$list, mType=$types)"
    }

}
