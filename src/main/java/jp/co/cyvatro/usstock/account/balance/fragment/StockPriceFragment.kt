/*
 * Carries one snapshot of stock price data from a common_resources_PriceData GraphQL fragment:
 * last price and time, tick direction, intraday change, open, high, low, previous close and
 * volume. It converts that data between the response form and a Kotlin value. The companion's
 * invoke reads thirteen fields from a ResponseReader, and marshaller writes the same thirteen
 * back, both by index into the private FIELDS array. Every price, percentage, date and volume
 * stays a String, so no number parsing or rounding happens here and callers receive the server's
 * text unchanged.
 */
package jp.co.cyvatro.usstock.account.balance.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import jp.co.cyvatro.usstock.graphql.input.PriceMoveDirection

/**
 * 株式価格情報
 */
data class StockPriceFragment(
        val __typename: String,
        /**
         * 最終値
         */
        val last: String?,
        /**
         * 最終値時刻
         */
        val lastDatetime: String?,
        /**
         * 直前と比べた動向
         */
        val tickArrow: PriceMoveDirection?,
        /**
         * 変化幅(intraday)
         */
        val change: String?,
        /**
         * 変化率(intraday)
         */
        val changePercent: String?,
        /**
         * 始値
         */
        val open: String?,
        /**
         * 高値
         */
        val high: String?,
        /**
         * 安値
         */
        val low: String?,
        /**
         * 前日引け
         */
        val prevClose: String?,
        /**
         * 前日引けの日付
         */
        val prevCloseDate: String?,
        /**
         * 最終値と前日引け比
         */
        val lastToPrevClose: String?,
        /**
         * 出来高
         */
        val volume: String?
) {
    /**
     * Writes fields 0 to 12 in FIELDS order. Each index must point at the entry for the property
     * written with it, since writeString takes the field name from the ResponseField.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(StockPriceFragment.FIELDS[0], this.__typename)
        writer.writeString(StockPriceFragment.FIELDS[1], this.last)
        writer.writeString(StockPriceFragment.FIELDS[2], this.lastDatetime)
        // tickArrow is the only enum here: it is written as its rawValue text, or as null when no
        // direction is set.
        writer.writeString(StockPriceFragment.FIELDS[3], this.tickArrow?.rawValue)
        writer.writeString(StockPriceFragment.FIELDS[4], this.change)
        writer.writeString(StockPriceFragment.FIELDS[5], this.changePercent)
        writer.writeString(StockPriceFragment.FIELDS[6], this.open)
        writer.writeString(StockPriceFragment.FIELDS[7], this.high)
        writer.writeString(StockPriceFragment.FIELDS[8], this.low)
        writer.writeString(StockPriceFragment.FIELDS[9], this.prevClose)
        writer.writeString(StockPriceFragment.FIELDS[10], this.prevCloseDate)
        writer.writeString(StockPriceFragment.FIELDS[11], this.lastToPrevClose)
        writer.writeString(StockPriceFragment.FIELDS[12], this.volume)
    }

    companion object {
        /**
         * There are thirteen entries: index 0 is __typename with optional set to false, index 3 is
         * the enum tickArrow, and the rest are nullable strings. For example, FIELDS[9] is
         * prevClose, so both invoke and marshaller use 9 for that property.
         */
        private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("last", "last", null, true, null),
                ResponseField.forString("lastDatetime", "lastDatetime", null, true, null),
                ResponseField.forEnum("tickArrow", "tickArrow", null, true, null),
                ResponseField.forString("change", "change", null, true, null),
                ResponseField.forString("changePercent", "changePercent", null, true, null),
                ResponseField.forString("open", "open", null, true, null),
                ResponseField.forString("high", "high", null, true, null),
                ResponseField.forString("low", "low", null, true, null),
                ResponseField.forString("prevClose", "prevClose", null, true, null),
                ResponseField.forString("prevCloseDate", "prevCloseDate", null, true, null),
                ResponseField.forString("lastToPrevClose", "lastToPrevClose", null, true, null),
                ResponseField.forString("volume", "volume", null, true, null)
        )

        /**
         * Lists the same thirteen selections in the same order as FIELDS, so a field added to one
         * must be added to the other.
         */
        val FRAGMENT_DEFINITION: String = "fragment StockPriceFragment on common_resources_PriceData {\n"+
                "  __typename\n"+
                "  last\n"+
                "  lastDatetime\n"+
                "  tickArrow\n"+
                "  change\n"+
                "  changePercent\n"+
                "  open\n"+
                "  high\n"+
                "  low\n"+
                "  prevClose\n"+
                "  prevCloseDate\n"+
                "  lastToPrevClose\n"+
                "  volume\n"+
                "}"

        operator fun invoke(reader: ResponseReader): StockPriceFragment {
            // The !! makes a response without __typename throw a NullPointerException; every other
            // field may be null.
            val __typename = reader.readString(FIELDS[0])!!
            // Values are kept as read: a last of "123.45" stays the string "123.45", and a missing
            // one stays null.
            val last = reader.readString(FIELDS[1])
            val lastDatetime = reader.readString(FIELDS[2])
            val tickArrow = reader.readString(FIELDS[3])
            val change = reader.readString(FIELDS[4])
            val changePercent = reader.readString(FIELDS[5])
            val open = reader.readString(FIELDS[6])
            val high = reader.readString(FIELDS[7])
            val low = reader.readString(FIELDS[8])
            val prevClose = reader.readString(FIELDS[9])
            val prevCloseDate = reader.readString(FIELDS[10])
            val lastToPrevClose = reader.readString(FIELDS[11])
            val volume = reader.readString(FIELDS[12])

            return StockPriceFragment(
                    __typename = __typename,
                    last = last,
                    lastDatetime = lastDatetime,
                    tickArrow = tickArrow?.let { PriceMoveDirection.fromRawValue(it) },
                    change = change,
                    changePercent = changePercent,
                    open = open,
                    high = high,
                    low = low,
                    prevClose = prevClose,
                    prevCloseDate = prevCloseDate,
                    lastToPrevClose = lastToPrevClose,
                    volume = volume
            )
        }
    }
}
