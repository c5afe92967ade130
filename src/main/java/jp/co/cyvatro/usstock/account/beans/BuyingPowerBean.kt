/*
 * Holds one buying-power row: label key, sub-key, value text and unit.
 */
package jp.co.cyvatro.usstock.account.beans

data class BuyingPowerBean(val labelKey: String, val labelSubKey: String, val labelValue: String, val unit: String)
