package jp.co.cyvatro.usstock.account.balance.fragment

import com.apollographql.apollo.api.p
import com.apollographql.apollo.api.t.n
import com.apollographql.apollo.api.t.o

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


    fun marshaller(): n {
        return n { writer ->
            writer.a(fields[0], __typename)
            // `item?.forEach` writes no elements when the list is null. Null elements are handed
            // to the item writer unchanged.
            writer.a(fields[1], ask) { item, listItemWriter ->
                item?.forEach { listItemWriter.a(it) }
            }
            writer.a(fields[2], askSize) { item, listItemWriter ->
                item?.forEach { listItemWriter.a(it) }
            }
            writer.a(fields[3], bid) { item, listItemWriter ->
                item?.forEach { listItemWriter.a(it) }
            }
            writer.a(fields[4], bidSize) { item, listItemWriter ->
                item?.forEach { listItemWriter.a(it) }
            }
            writer.a(fields[5], divPayDate)
            writer.a(fields[6], expDividend)
            writer.a(fields[7], expEps)
            writer.a(fields[8], exDivDate)
            writer.a(fields[9], minutesOfDelay)
            writer.a(fields[10], expPer)
            writer.a(fields[11], yearHigh)
            writer.a(fields[12], yearLow)
            writer.a(fields[13], expDivYield)
            // A null price passes null here instead of building a nested marshaller.
            writer.a(fields[14], price?.marshaller())
        }
    }

    /**
     * 米国株価 price
     */
    data class Price(
        val __typename: String,
        val fragments: Fragments
    ) {
        fun marshaller(): n {
            return n { writer ->
                writer.a(fields[0], __typename)
                // Price writes its own __typename first, then the fragment fields, matching the
                // order of the price selection in queryDocument.
                fragments.marshaller().a(writer)
            }
        }

        /**
         * Fragments
         * @property stockPriceFragment stockPriceFragment
         */
        data class Fragments(val stockPriceFragment: StockPriceFragment) {
            fun marshaller(): n {
                return n { writer ->
                    writer.a(stockPriceFragment.marshaller())
                }
            }

            companion object {
                val fields = arrayOf(p.g.a("__typename", "__typename", null))

                /**
                 * stockPriceFragment is non-null in Fragments, so `!!` throws when the reader
                 * yields null for it.
                 */
                fun map(reader: o): ForeignStockPriceResponse.Price.Fragments {
                    return ForeignStockPriceResponse.Price.Fragments(
                        stockPriceFragment = reader.a(
                            fields[0]
                        ) { reader: o -> StockPriceFragment.map(reader) }!!
                    )
                }
            }
        }

        companion object {
            val fields = arrayOf(
                p.g.f("__typename", "__typename", null, false, null),
                p.g.f("__typename", "__typename", null, false, null)
            )

            /**
             * The same reader is passed on to Fragments.map, so the fragment's fields are read
             * from the price object itself, not from a nested object.
             */
            fun map(reader: o): Price {
                return Price(
                    __typename = reader.b(fields[0])!!,
                    fragments = ForeignStockPriceResponse.Price.Fragments.map(
                        reader
                    )
                )
            }
        }

    }

    companion object {
        /**
         * Each entry's position is the index that marshaller and map use for it. The order matches
         * the constructor and queryDocument, so adding or removing a field shifts every later
         * index in both methods. The fourth argument is false only for __typename, the one
         * non-null property here.
         */
        val fields = arrayOf(
            p.g.f("__typename", "__typename", null, false, null),
            p.g.d("ask", "ask", null, true, null),
            p.g.d("askSize", "askSize", null, true, null),
            p.g.d("bid", "bid", null, true, null),
            p.g.d("bidSize", "bidSize", null, true, null),
            p.g.f("divPayDate", "divPayDate", null, true, null),
            p.g.f("expDividend", "expDividend", null, true, null),
            p.g.f("expEps", "expEps", null, true, null),
            p.g.f("exDivDate", "exDivDate", null, true, null),
            p.g.c("minutesOfDelay", "minutesOfDelay", null, true, null),
            p.g.f("expPer", "expPer", null, true, null),
            p.g.f("yearHigh", "yearHigh", null, true, null),
            p.g.f("yearLow", "yearLow", null, true, null),
            p.g.f("expDivYield", "expDivYield", null, true, null),
            p.g.e("price", "price", null, true, null)
        )
        /**
         * Fields appear in the same order as `fields`. Inside price, only __typename is listed
         * here; the rest comes in through the StockPriceFragment spread.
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
         * __typename is the only non-null property, so `!!` throws NullPointerException when the
         * reader yields null for it. Every other field may come back null.
         */
        fun map(reader: o): ForeignStockPriceResponse {
            return ForeignStockPriceResponse(
                __typename = reader.b(fields[0])!!,
                ask = reader.c(fields[1]) {
                    // Elements are typed String?, so a null entry inside the list is allowed, as
                    // well as a null list.
                    it.b()
                },
                askSize = reader.c(fields[2]) {
                    it.b()
                },
                bid = reader.c(fields[3]) {
                    it.b()
                },
                bidSize = reader.c(fields[4]) {
                    it.b()
                },
                divPayDate = reader.b(fields[5]),
                expDividend = reader.b(fields[6]),
                expEps = reader.b(fields[7]),
                exDivDate = reader.b(fields[8]),
                minutesOfDelay = reader.a(fields[9]),
                expPer = reader.b(fields[10]),
                yearHigh = reader.b(fields[11]),
                yearLow = reader.b(fields[12]),
                expDivYield = reader.b(fields[13]),
                price = reader.b(fields[14]) { reader ->
                    ForeignStockPriceResponse.Price.map(reader)
                }
            )
        }
    }
}
