/*
 * Observable state for a chart or detail screen: each Bindable property's setter stores the value
 * and then notifies data binding with its field id, so bound views refresh on every assignment. A
 * second group of plain properties holds one ranking row and notifies nothing. Views read that row
 * through listingStatus and formattedLastPrice when the row is bound.
 */
package jp.co.cyvatro.usstock.binding.model

import android.text.SpannableString
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import jp.co.cyvatro.usstock.graphql.input.ExchangeMarket

// The ids passed to notifyPropertyChanged are generated BR field ids.
class ChartDetailState : BaseObservable() {
    @get:Bindable
    var time: String? = null
        set(value) {
            // The value is stored before notifying, so a binding that reads the getter in response
            // sees the new value and not the old one.
            field = value
            notifyPropertyChanged(91)
        }

    @get:Bindable
    var change: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(101)
        }

    @get:Bindable
    var volume: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(102)
        }

    var rate: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(104)
        }

    @get:Bindable
    var tag: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(99)
        }

    @get:Bindable
    var name: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(52)
        }

    @get:Bindable
    var styledText: SpannableString? = null
        set(value) {
            field = value
            notifyPropertyChanged(53)
        }

    @get:Bindable
    var label: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(15)
        }

    @get:Bindable
    var period: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(16)
        }

    /**
     * Holds the exchange enum rather than display text; null means no market has been set.
     */
    @get:Bindable
    var market: ExchangeMarket? = null
        set(value) {
            field = value
            notifyPropertyChanged(67)
        }

    var title: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(68)
        }

    var subtitle: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(70)
        }

    var detail: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(116)
        }

    @get:Bindable
    var note: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(56)
        }

    fun updateFlag(noFlag: Boolean) {}

    // A ranking row (ItemListRepository), its prices updated by RankingPolling.
    var rankingNo: String? = null
    /**
     * These are plain fields: assigning one after binding refreshes no view until the row is bound
     * again.
     */
    var tradingStatus: String? = null
    var securitiesCode: String? = null
    var securitiesName: String? = null
    var securitiesShortName: String? = null
    var ric: String? = null
    var last: String? = null
    var priceText: SpannableString? = null
    /**
     * Defaults to false, so a new row starts unhighlighted.
     */
    var highlighted: Boolean = false
    var changePercent: String? = null
    var marketCode: ExchangeMarket? = null
    var marketName: String? = null
    var marketShortName: String? = null
    var timeZone: String? = null

    /**
     * Returns tradingStatus unchanged, so a null status passes straight through.
     */
    fun listingStatus(): String? = tradingStatus

    /**
     * Returns the prebuilt priceText span as it stands; nothing here formats it from last.
     */
    fun formattedLastPrice(): SpannableString? = priceText
}
