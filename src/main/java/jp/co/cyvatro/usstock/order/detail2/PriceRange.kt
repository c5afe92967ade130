/*
 * Holds a price band and a restriction flag. Both price getters return the stored text passed
 * through formatValue, so isSameRange compares the formatted prices and the flag, not the raw
 * input.
 */
package jp.co.cyvatro.usstock.order.detail2

import jp.co.cyvatro.usstock.util.account.formatValue

class PriceRange {

    /**
     * デフォルトコンストラクタ
     */
    constructor()

    /**
     * A null argument leaves that property at its default: an empty string for the prices and
     * false for the flag.
     */
    constructor(minPrice: String?, maxPrice: String?, enabled: Boolean?){
        minPrice?.let { this.minPrice = minPrice }
        maxPrice?.let { this.maxPrice = maxPrice }
        enabled?.let { this.enabled = enabled }
    }

    /**
     * 最低値
     */
    var minPrice: String = ""
        get() = field.formatValue()

    /**
     * 最高値
     */
    var maxPrice: String = ""
        get() = field.formatValue()

    /**
     * 制限フラグ
     */
    var enabled: Boolean = false

    /**
     * 同一価格か
     */
    fun isSameRange(mPriceRangeBean: PriceRange): Boolean {
        var sameRange = false
        if (this.minPrice == mPriceRangeBean.minPrice
                && this.maxPrice == mPriceRangeBean.maxPrice
                && this.enabled == mPriceRangeBean.enabled) {
            sameRange = true
        }
        return sameRange
    }

}
