/*
 * Observable state for one market entry: each setter stores the value and then notifies data
 * binding with its field id, so bound views refresh. A trailing group of plain fields stores the
 * saved symbol and its last polled price without notifying anything. formattedLastPrice turns that
 * price into display text.
 */
package jp.co.cyvatro.usstock.binding.model

import android.text.SpannableString
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import jp.co.cyvatro.usstock.util.DateUtil
import jp.co.cyvatro.usstock.util.account.toStringOrDefault

// The ids passed to notifyPropertyChanged are generated BR field ids.
class MarketInfoState : BaseObservable() {
    var order: Int? = null
        set(value) {
            field = value
            notifyPropertyChanged(44)
        }

    @get:Bindable
    var exchangeName: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(42)
        }

    @get:Bindable
    var sectionName: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(43)
        }

    @get:Bindable
    var marketCategory: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(46)
        }

    @get:Bindable
    var title: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(99)
        }

    @get:Bindable
    var name: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(20)
        }

    @get:Bindable
    var dateText: String? = DateUtil.formatDate(java.util.Date(), "MM/dd HH:mm")
        set(value) {
            field = value
            notifyPropertyChanged(45)
        }

    @get:Bindable
    var code: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(52)
        }

    @get:Bindable
    var coloredRate: SpannableString? = null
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
    var subtitle: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(16)
        }

    /**
     * Starts false, so every new entry begins unread until a caller sets it.
     */
    @get:Bindable
    var newsRead: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(105)
        }

    @get:Bindable
    var detail: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(96)
        }

    /**
     * Starts false, so each entry starts outside edit mode.
     */
    @get:Bindable
    var editing: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(73)
        }

    @get:Bindable
    var extra: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(117)
        }

    @get:Bindable
    var extraText: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(118)
        }

    /**
     * Every category, exchange rates included, shows the name the price data sets.
     */
    fun displayName(): String? {
        // Returns name unchanged, and a null name comes back as null.
        return name
    }

    // The major-index entry (saved through SymbolRepository) and its last polled price.
    var symbol: String? = null
    /**
     * Plain fields: assigning them notifies no binding, so views see new values only when they are
     * bound again.
     */
    var isSelected: Boolean = false
    var countryCode: String? = null
    var ric: String? = null
    var quoteDelay: String? = null
    var isMinuteChartAvailable: Boolean = false
    var timeZoneId: String? = null
    var timeZoneShortName: String? = null
    var price: String? = null
    var change: String? = null
    var rate: String? = null

    /**
     * Delegates to toStringOrDefault, so the result is a non-null String even when price is null.
     */
    fun formattedLastPrice(): String = price.toStringOrDefault()
}
