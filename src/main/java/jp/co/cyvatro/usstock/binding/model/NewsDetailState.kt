package jp.co.cyvatro.usstock.binding.model

import java.util.Date

/**
 * Not observable; dateText and date are set separately, and nothing keeps them in sync.
 */
class NewsDetailState {
    var headline: String? = null
    var source: String? = null
    var body: String? = null
    var dateText: String? = null
    var date: Date? = null
    var read: Boolean? = null

    // A polled price (PriceRepository.toPriceMap and the pollers), keyed by id.
    var id: String? = null
    var isUp: Boolean? = null
    var close: String? = null
    var plValue: String? = null
    var plRate: String? = null
    var plDate: Date? = null
}
