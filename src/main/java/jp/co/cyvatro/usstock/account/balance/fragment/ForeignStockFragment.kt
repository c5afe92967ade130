/*
 * Maps one foreign-stock GraphQL fragment between Apollo response readers and writers and Kotlin
 * objects. The companion's invoke reads the fields described by FIELDS and hands the market and
 * securities objects to the nested Market and Securities parsers. Each of those passes the same
 * reader to its Fragments, which builds a MarketFragment or SecuritiesFragment. marshaller walks
 * the same shape in reverse, writing each value under the FIELDS index it was read from, so invoke
 * and marshaller must stay aligned on that order.
 */
package jp.co.cyvatro.usstock.account.balance.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import jp.co.cyvatro.usstock.graphql.input.SecurityType

/**
 * Only __typename is non-null. Every other property mirrors a nullable ResponseField and may be
 * absent from a response.
 */
class ForeignStockFragment(
    val __typename: String,
    val market: Market?,
    val securities: Securities?,
    val securitiesType: SecurityType?,
    val tradeUnit: String?
) {
    /**
     * A null market or securities is written as a null object rather than skipped. The enum goes
     * out as its rawValue string, the same form invoke parses back with fromRawValue.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(FIELDS[0], __typename)
        writer.writeObject(FIELDS[1], market?.marshaller())
        writer.writeObject(FIELDS[2], securities?.marshaller())
        writer.writeString(FIELDS[3], securitiesType?.rawValue)
        writer.writeString(FIELDS[4], tradeUnit)
    }

    companion object {
        operator fun invoke(reader: ResponseReader): ForeignStockFragment {
            // The !! makes a response without __typename fail with a NullPointerException, which
            // matches the non-null flag on FIELDS[0].
            val typename = reader.readString(FIELDS[0])!!
            val market = reader.readObject(FIELDS[1]) {
                Market(it)
            }
            val securities = reader.readObject(FIELDS[2]) {
                Securities(it)
            }
            // The enum is read as a plain string and converted only when present, so a missing
            // value stays null instead of being passed to fromRawValue.
            val securitiesTypeValue = reader.readString(FIELDS[3])
            return ForeignStockFragment(
                __typename = typename,
                market = market,
                securities = securities,
                securitiesType = if (securitiesTypeValue != null) SecurityType.fromRawValue(securitiesTypeValue) else null,
                tradeUnit = reader.readString(FIELDS[4])
            )
        }

        /**
         * GraphQL text of the fragment, selecting the same five fields that FIELDS describes, with
         * market and securities spread into MarketFragment and SecuritiesFragment.
         */
        private const val QUERY_DOCUMENT: String =
            "fragment ForeignStockFragment on fstock_securities_ForeignStock {\n" +
                    "  __typename\n" +
                    "  market {\n" +
                    "    __typename\n" +
                    "    ...MarketFragment\n" +
                    "  }\n" +
                    "  securities {\n" +
                    "    __typename\n" +
                    "    ...SecuritiesFragment\n" +
                    "  }\n" +
                    "  securitiesType\n" +
                    "  tradeUnit\n" +
                    "}"

        /**
         * Invoke and marshaller both address fields by position in this array. Reordering its
         * entries changes which value each index reads and writes.
         */
        private val FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forObject("market", "market", null, true, null),
            ResponseField.forObject("securities", "securities", null, true, null),
            ResponseField.forEnum("securitiesType", "securitiesType", null, true, null),
            ResponseField.forString("tradeUnit", "tradeUnit", null, true, null)
        )
    }

    /**
     * Equality covers all five properties, so two instances differing only in tradeUnit are
     * unequal.
     */
    override fun equals(other: Any?): Boolean =
        this === other || other is ForeignStockFragment &&
                __typename == other.__typename &&
                market == other.market &&
                securities == other.securities &&
                securitiesType == other.securitiesType &&
                tradeUnit == other.tradeUnit

    /**
     * Null properties hash as 0 through Kotlin's nullable hashCode, and
     * Integer.valueOf(h).hashCode() is just h. For example, with only __typename set and its hash
     * h, the result is 31*h multiplied by 31 three more times, which is 923521*h, wrapping on Int
     * overflow.
     */
    override fun hashCode(): Int = run {
        val typenameHash = __typename.hashCode()
        val marketHash = market.hashCode()
        val securitiesHash = securities.hashCode()
        val securitiesTypeHash = securitiesType.hashCode()
        val tradeUnitHash = tradeUnit.hashCode()
        ((((((((31 * Integer.valueOf(typenameHash).hashCode()) + marketHash) * 31) + securitiesHash) * 31) + securitiesTypeHash) * 31) + tradeUnitHash)
    }

    /**
     * A null market or securities prints as the text null rather than throwing.
     */
    override fun toString(): String = run {
        val marketText = market.toString()
        val securitiesText = securities.toString()
        "ForeignStockFragment(__typename=" + __typename + ", market=" + marketText + ", securities=" + securitiesText + ", securitiesType=" + securitiesType + ", tradeUnit=" + tradeUnit + ")"
    }

    /**
     * Reads only __typename directly. The rest of its content comes through Fragments, which is
     * built from the same reader.
     */
    data class Market(
        val __typename: String,
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(FIELDS[0], __typename)
            // The fragment's fields go into the same writer as __typename, so they sit at the
            // market object's level rather than in a nested object.
            fragments.marshaller().marshal(writer)
        }

        companion object {
            operator fun invoke(reader: ResponseReader): Market {
                val typename = reader.readString(FIELDS[0])!!
                val fragments = Fragments(reader)
                return Market(
                    __typename = typename,
                    fragments = fragments
                )
            }

            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )
        }

        data class Fragments(
            val marketFragment: MarketFragment
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeFragment(marketFragment.marshaller())
            }

            companion object {
                operator fun invoke(reader: ResponseReader): Fragments {
                    // The !! throws if readFragment returns null, so a Market cannot be built
                    // without MarketFragment data.
                    val marketFragment = reader.readFragment(FIELDS[0]) {
                        MarketFragment(it)
                    }!!
                    return Fragments(
                        marketFragment = marketFragment
                    )
                }

                private val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )
            }
        }
    }

    /**
     * Follows the same read and write path as Market, with SecuritiesFragment in place of
     * MarketFragment.
     */
    data class Securities(
        val __typename: String,
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(FIELDS[0], __typename)
            // As in Market, the fragment's fields are written into this object's own writer after
            // __typename.
            fragments.marshaller().marshal(writer)
        }

        companion object {
            operator fun invoke(reader: ResponseReader): Securities {
                val typename = reader.readString(FIELDS[0])!!
                val fragments = Fragments(reader)
                return Securities(
                    __typename = typename,
                    fragments = fragments
                )
            }

            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )
        }

        data class Fragments(
            val securitiesFragment: SecuritiesFragment
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeFragment(securitiesFragment.marshaller())
            }

            companion object {
                operator fun invoke(reader: ResponseReader): Fragments {
                    // The !! throws if readFragment returns null, so every Securities built here
                    // carries a SecuritiesFragment.
                    val securitiesFragment = reader.readFragment(FIELDS[0]) {
                        SecuritiesFragment(it)
                    }!!
                    return Fragments(
                        securitiesFragment = securitiesFragment
                    )
                }

                private val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )
            }
        }
    }
}
