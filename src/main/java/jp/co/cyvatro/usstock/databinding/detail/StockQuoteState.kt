/*
 * Holds the display values of one stock quote as an observable data-binding model: mostly
 * preformatted strings, plus an icon resource, a styled arrow string, flags and an ExchangeMarket.
 * Most properties pair a @Bindable getter with a setter that stores the value and then calls
 * notifyPropertyChanged with the matching BR id, so bound views refresh on each assignment. A few
 * fields are plain and send no notification. copy() builds a fresh instance carrying every
 * property across, so a caller can change one state without touching another that is bound to
 * different views.
 */
package jp.co.cyvatro.usstock.databinding.detail

import android.text.SpannableString
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import jp.co.cyvatro.fstock.BR
import jp.co.cyvatro.usstock.graphql.input.ExchangeMarket

class StockQuoteState : BaseObservable() {

    /**
     * Each setter writes the field before it notifies, so a view that rereads the getter on the
     * callback sees the new value. Assigning the same value again still fires a notification.
     */
    @get:Bindable
    var iconRes: Int? = null
        set(value) { field = value; notifyPropertyChanged(BR.iconRes) }

    @get:Bindable
    var name: String? = null
        set(value) { field = value; notifyPropertyChanged(BR.name) }

    @get:Bindable
    var code: String? = null
        set(value) { field = value; notifyPropertyChanged(BR.code) }

    @get:Bindable
    var price: String? = null
        set(value) { field = value; notifyPropertyChanged(BR.price) }

    @get:Bindable
    var priceChange: String? = null
        set(value) { field = value; notifyPropertyChanged(BR.priceChange) }

    @get:Bindable
    var priceChangeRate: String? = null
        set(value) { field = value; notifyPropertyChanged(BR.priceChangeRate) }

    @get:Bindable
    var volume: String? = null
        set(value) { field = value; notifyPropertyChanged(BR.volume) }

    @get:Bindable
    var exchange: String? = null
        set(value) { field = value; notifyPropertyChanged(BR.exchange) }

    @get:Bindable
    var open: String? = null
        set(value) { field = value; notifyPropertyChanged(BR.open) }

    @get:Bindable
    var high: String? = null
        set(value) { field = value; notifyPropertyChanged(BR.high) }

    @get:Bindable
    var low: String? = null
        set(value) { field = value; notifyPropertyChanged(BR.low) }

    @get:Bindable
    var prev: String? = null
        set(value) { field = value; notifyPropertyChanged(BR.prev) }

    @get:Bindable
    var bid: String? = null
        set(value) { field = value; notifyPropertyChanged(BR.bid) }

    @get:Bindable
    var ask: String? = null
        set(value) { field = value; notifyPropertyChanged(BR.ask) }

    @get:Bindable
    var turnover: String? = null
        set(value) { field = value; notifyPropertyChanged(BR.turnover) }

    /**
     * Kept as a SpannableString rather than a String so that the styling spans set on it reach the
     * view intact.
     */
    @get:Bindable
    var arrowText: SpannableString? = null
        set(value) { field = value; notifyPropertyChanged(BR.arrowText) }

    @get:Bindable
    var subtitle: String? = null
        set(value) { field = value; notifyPropertyChanged(BR.subtitle) }

    @get:Bindable
    var footer: String? = null
        set(value) { field = value; notifyPropertyChanged(BR.footer) }

    var visible: Boolean = true

    @get:Bindable
    var enabled: Boolean = false
        set(value) { field = value; notifyPropertyChanged(BR.enabled) }

    @get:Bindable
    var market: String? = null
        set(value) { field = value; notifyPropertyChanged(BR.market) }

    @get:Bindable
    var sector: String? = null
        set(value) { field = value; notifyPropertyChanged(BR.sector) }

    @get:Bindable
    var status: String? = null
        set(value) { field = value; notifyPropertyChanged(BR.status) }

    @get:Bindable
    var quote: ExchangeMarket? = null
        set(value) { field = value; notifyPropertyChanged(BR.quote) }

    var detail: String? = null
        set(value) { field = value; notifyPropertyChanged(BR.detail) }

    var marketNote: String? = null
        set(value) { field = value; notifyPropertyChanged(BR.marketNote) }

    var tradeNote: String? = null
        set(value) { field = value; notifyPropertyChanged(BR.tradeNote) }

    @get:Bindable
    var timeZone: String? = null
        set(value) { field = value; notifyPropertyChanged(BR.timeZone) }

    /**
     * This nullable flag sends no notification, and null is a third state distinct from true and
     * false.
     */
    var selected: Boolean? = null

    /**
     * A plain Int that starts at 0 and is not observed.
     */
    var colorIndex: Int = 0

    /**
     * Copies field by field through the setters, so each assignment fires a notification on the
     * new object, which has no listeners yet. Object values such as arrowText and quote are copied
     * as references, so the copy shares those same instances with this one.
     */
    fun copy(): StockQuoteState {
        return StockQuoteState().also {
            it.iconRes = this.iconRes
            it.visible = this.visible
            it.name = this.name
            it.code = this.code
            it.arrowText = this.arrowText
            it.price = this.price
            it.priceChange = this.priceChange
            it.priceChangeRate = this.priceChangeRate
            it.turnover = this.turnover
            it.volume = this.volume
            it.exchange = this.exchange
            it.open = this.open
            it.high = this.high
            it.low = this.low
            it.prev = this.prev
            it.bid = this.bid
            it.ask = this.ask
            it.subtitle = this.subtitle
            it.footer = this.footer
            it.enabled = this.enabled
            it.market = this.market
            it.sector = this.sector
            it.detail = this.detail
            it.status = this.status
            it.selected = this.selected
            it.marketNote = this.marketNote
            it.tradeNote = this.tradeNote
            it.timeZone = this.timeZone
            it.colorIndex = this.colorIndex
            it.quote = this.quote
        }
    }
}
