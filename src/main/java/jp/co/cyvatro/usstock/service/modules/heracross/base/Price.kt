/*
 * Holds one instrument's quote snapshot as nullable mutable fields and derives a profit/loss date,
 * value and rate and an up/down flag from them. The fields are set after construction. The derived
 * getters read them again on every access, so they reflect whatever has been set by then. The
 * value and the rate both pass through plValid, while the date uses a separate ValueChecker test
 * on close.
 */
package jp.co.cyvatro.usstock.service.modules.heracross.base

import java.util.Date

import jp.co.cyvatro.usstock.util.validation.ValueChecker

class Price {
    var ask: List<HeracrossNumber>? = null
    var askSize: List<HeracrossNumber>? = null
    var baseprice: HeracrossNumber? = null
    var basepriceDate: HeracrossDateTime? = null
    var bid: List<HeracrossNumber>? = null
    var bidSize: List<HeracrossNumber>? = null
    var close: HeracrossNumber? = null
    var closetime: HeracrossDateTime? = null
    var currency: Int? = null
    var divPayDate: HeracrossDate? = null
    var exDivDate: HeracrossDate? = null
    var expDiv: HeracrossNumber? = null
    var expDivYld: HeracrossNumber? = null
    var expEps: HeracrossNumber? = null
    var expPer: HeracrossNumber? = null
    var high: HeracrossNumber? = null
    var hightime: HeracrossDateTime? = null
    var id: String? = null
    var lastQty: HeracrossNumber? = null
    var lastTradeDate: HeracrossDate? = null
    var lastdayDate: HeracrossDate? = null
    var lastdayDiff: HeracrossNumber? = null
    var lastdayPrice: HeracrossNumber? = null
    var lastdayRatio: HeracrossNumber? = null
    var lifetimeHigh: HeracrossNumber? = null
    var lifetimeHighDate: HeracrossDate? = null
    var lifetimeLow: HeracrossNumber? = null
    var lifetimeLowDate: HeracrossDate? = null
    var low: HeracrossNumber? = null
    var lowtime: HeracrossDateTime? = null
    var open: HeracrossNumber? = null
    var opentime: HeracrossDateTime? = null
    var tick: Int? = null
    var tradeDate: HeracrossDate? = null
    var trades: Int? = null
    var turnover: HeracrossNumber? = null
    var volume: HeracrossNumber? = null
    var w52High: HeracrossNumber? = null
    var w52HighDate: HeracrossDate? = null
    var w52Low: HeracrossNumber? = null
    var w52LowDate: HeracrossDate? = null
    /**
     * Gated only on close through ValueChecker and not on lastdayPrice, so a date can come back
     * even when plValue and plRate are null.
     */
    val plDate: Date?
        get() = if (!ValueChecker.isNumberSet(this.close)) null
        else closetime?.date()
    /**
     * Gives the origin form of lastdayDiff, and null when plValid fails or lastdayDiff itself is
     * unset.
     */
    val plValue: String?
        get() = if (!plValid()) null
        else lastdayDiff?.origin()
    val plRate: String?
        get() {
            if (!plValid()) return null
            return lastdayRatio?.origin()
        }
    // tick: 1 = up, 2 = down, anything else = unknown
    val isUp: Boolean?
        get() {
            // Example: tick 1 gives true and 2 gives false, while null or 0 falls through to null.
            when (tick) {
                1 -> return true
                2 -> return false
            }
            return null
        }

    // Profit/loss values are only meaningful when both the close and the previous day's price are present
    private fun plValid(): Boolean {
        // Tests text() rather than the objects alone, so a number that is present but has null
        // text counts as missing.
        if (this.close?.text() == null) return false
        if (this.lastdayPrice?.text() == null) return false
        return true
    }
}
