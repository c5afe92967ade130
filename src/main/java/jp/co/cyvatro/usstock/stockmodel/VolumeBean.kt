/*
 * Immutable holder of three strings, with data-class value equality and copy.
 */
package jp.co.cyvatro.usstock.stockmodel

data class VolumeBean(val saleCount:String, val volume:String, val buyCount:String){
}
