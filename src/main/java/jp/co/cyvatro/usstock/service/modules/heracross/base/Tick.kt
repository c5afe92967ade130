/*
 * Mutable holder for one trade's id, price, quantity, time and trade number.
 */
package jp.co.cyvatro.usstock.service.modules.heracross.base

class Tick(
    var id: String? = null,
    var price: HeracrossNumber? = null,
    var qty: HeracrossNumber? = null,
    var time: HeracrossDateTime? = null,
    var trade_id: Int? = null
)
