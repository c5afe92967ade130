/*
 * Maps one GraphQL response object for a foreign stock's market price (quotes, dividend data,
 * yearly range and a nested price) to and from Apollo's reader and writer interfaces. Reading
 * enters through the companion's invoke, which walks the companion's fields array by index and
 * passes the price sub-object to Price.map, and that in turn passes the same reader to
 * Fragments.map. Writing runs the other way through the marshaller methods, using the same
 * indexes. The fields array, invoke, marshaller and queryDocument must keep one field order.
 */
package jp.co.cyvatro.usstock.account.balance.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * 米国株価APIレスポンス
 * @property __typename __typename
 * @property ask 　　ask
 * @property askSize  askSize
 * @property bid bid
 * @property bidSize bidSize
 * @property divPayDate divPayDate
 * @property expDividend expDividend
 * @property expEps expEps
 * @property exDivDate exDivDate
 * @property minutesOfDelay minutesOfDelay
 * @property expPer expPer
 * @property yearHigh yearHigh
 * @property yearLow yearLow
 * @property expDivYield expDivYield
 * @property price price
 */
data class ForeignStockPriceResponse(
    val __typename: String,
    val ask: List<String?>?,
    val askSize: List<String?>?,
    val bid: List<String?>?,
    val bidSize: List<String?>?,
    val divPayDate: String?,
    val expDividend: String?,
    val expEps: String?,
    val exDivDate: String?,
    val minutesOfDelay: Int?,
    val expPer: String?,
    val yearHigh: String?,
    val yearLow: String?,
    val expDivYield: String?,
    val price: Price?
) {


    /**
     * Builds a marshaller that writes every property under the ResponseField at the same index
     * invoke reads it from, so both must change together if a field is added or moved.
     */
    fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
            writer.writeString(fields[0], __typename)
            // The lambda receives the whole list; when the list itself is null, the safe call adds
            // no items.
            writer.writeList(fields[1], ask) { item, listItemWriter ->
                item?.forEach { listItemWriter.writeString(it) }
            }
            writer.writeList(fields[2], askSize) { item, listItemWriter ->
                item?.forEach { listItemWriter.writeString(it) }
            }
            writer.writeList(fields[3], bid) { item, listItemWriter ->
                item?.forEach { listItemWriter.writeString(it) }
            }
            writer.writeList(fields[4], bidSize) { item, listItemWriter ->
                item?.forEach { listItemWriter.writeString(it) }
            }
            writer.writeString(fields[5], divPayDate)
            writer.writeString(fields[6], expDividend)
            writer.writeString(fields[7], expEps)
            writer.writeString(fields[8], exDivDate)
            // minutesOfDelay is the only integer field, so it is written with writeInt against the
            // forInt definition at index 9.
            writer.writeInt(fields[9], minutesOfDelay)
            writer.writeString(fields[10], expPer)
            writer.writeString(fields[11], yearHigh)
            writer.writeString(fields[12], yearLow)
            writer.writeString(fields[13], expDivYield)
            // A null price passes a null marshaller, so the object field is written without
            // content.
            writer.writeObject(fields[14], price?.marshaller())
        }
    }

    /**
     * 米国株価 price
     */
    data class Price(
        val __typename: String,
        val fragments: Fragments
    ) {
        /**
         * Writes the price's own __typename, then runs the fragments marshaller on the same
         * writer, so the fragment's fields are written into this price object rather than into a
         * child object.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(fields[0], __typename)
                fragments.marshaller().marshal(writer)
            }
        }

        /**
         * Fragments
         * @property stockPriceFragment stockPriceFragment
         */
        data class Fragments(val stockPriceFragment: StockPriceFragment) {
            /**
             * Delegates all writing to StockPriceFragment's marshaller through writeFragment.
             */
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer ->
                    writer.writeFragment(stockPriceFragment.marshaller())
                }
            }

            companion object {
                /**
                 * This one fragment entry is the key readFragment uses at index 0 in map below;
                 * its null last argument sets no type conditions.
                 */
                val fields = arrayOf(ResponseField.forFragment("__typename", "__typename", null))

                /**
                 * The non-null assertion throws a NullPointerException if the reader returns no
                 * fragment, so every price object must yield a StockPriceFragment.
                 */
                fun map(reader: ResponseReader): ForeignStockPriceResponse.Price.Fragments {
                    return ForeignStockPriceResponse.Price.Fragments(
                        stockPriceFragment = reader.readFragment(
                            fields[0]
                        ) { reader: ResponseReader -> StockPriceFragment.invoke(reader) }!!
                    )
                }
            }
        }

        companion object {
            /**
             * Price.map and Price.marshaller use only index 0 of this array.
             */
            val fields = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Reads __typename from the price object, failing if it is absent, and then hands the
             * same reader to Fragments.map so the fragment's fields come from this same price
             * object.
             */
            fun map(reader: ResponseReader): Price {
                return Price(
                    __typename = reader.readString(fields[0])!!,
                    fragments = ForeignStockPriceResponse.Price.Fragments.map(
                        reader
                    )
                )
            }
        }

    }

    companion object {
        /**
         * Index order here matches the constructor order: __typename is the only entry marked
         * non-nullable (false); the other fourteen are marked nullable (true).
         */
        val fields = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forList("ask", "ask", null, true, null),
            ResponseField.forList("askSize", "askSize", null, true, null),
            ResponseField.forList("bid", "bid", null, true, null),
            ResponseField.forList("bidSize", "bidSize", null, true, null),
            ResponseField.forString("divPayDate", "divPayDate", null, true, null),
            ResponseField.forString("expDividend", "expDividend", null, true, null),
            ResponseField.forString("expEps", "expEps", null, true, null),
            ResponseField.forString("exDivDate", "exDivDate", null, true, null),
            ResponseField.forInt("minutesOfDelay", "minutesOfDelay", null, true, null),
            ResponseField.forString("expPer", "expPer", null, true, null),
            ResponseField.forString("yearHigh", "yearHigh", null, true, null),
            ResponseField.forString("yearLow", "yearLow", null, true, null),
            ResponseField.forString("expDivYield", "expDivYield", null, true, null),
            ResponseField.forObject("price", "price", null, true, null)
        )
        /**
         * GraphQL fragment text on information_fstock_price_MarketPrice whose selections list the
         * same fields as the fields array, with price spreading StockPriceFragment.
         */
        val queryDocument =
            "fragment ForeignStockPriceResponse on information_fstock_price_MarketPrice {\n" +
                    "  __typename\n" +
                    "  ask\n" +
                    "  askSize\n" +
                    "  bid\n" +
                    "  bidSize\n" +
                    "  divPayDate\n" +
                    "  expDividend\n" +
                    "  expEps\n" +
                    "  exDivDate\n" +
                    "  minutesOfDelay\n" +
                    "  expPer\n" +
                    "  yearHigh\n" +
                    "  yearLow\n" +
                    "  expDivYield\n" +
                    "  price {\n" +
                    "    __typename\n" +
                    "    ...StockPriceFragment\n" +
                    "  }\n" +
                    "}"

        /**
         * Operator invoke lets callers write ForeignStockPriceResponse(reader); a missing
         * __typename throws through the non-null assertion, while every other absent field becomes
         * null.
         */
        operator fun invoke(reader: ResponseReader): ForeignStockPriceResponse {
            return ForeignStockPriceResponse(
                __typename = reader.readString(fields[0])!!,
                ask = reader.readList(fields[1]) {
                    // Each list element is read as a string and may itself be null, which is why
                    // the element type is String?.
                    it.readString()
                },
                askSize = reader.readList(fields[2]) {
                    it.readString()
                },
                bid = reader.readList(fields[3]) {
                    it.readString()
                },
                bidSize = reader.readList(fields[4]) {
                    it.readString()
                },
                divPayDate = reader.readString(fields[5]),
                expDividend = reader.readString(fields[6]),
                expEps = reader.readString(fields[7]),
                exDivDate = reader.readString(fields[8]),
                minutesOfDelay = reader.readInt(fields[9]),
                expPer = reader.readString(fields[10]),
                yearHigh = reader.readString(fields[11]),
                yearLow = reader.readString(fields[12]),
                expDivYield = reader.readString(fields[13]),
                price = reader.readObject(fields[14]) { reader ->
                    ForeignStockPriceResponse.Price.map(reader)
                }
            )
        }
    }
}
