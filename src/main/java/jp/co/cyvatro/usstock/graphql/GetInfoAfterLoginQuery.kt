package jp.co.cyvatro.usstock.graphql

import com.apollographql.apollo.api.i
import com.apollographql.apollo.api.l
import com.apollographql.apollo.api.m
import com.apollographql.apollo.api.p
import com.apollographql.apollo.api.r
import com.apollographql.apollo.api.t.f_2
import com.apollographql.apollo.api.t.g_2
import com.apollographql.apollo.api.t.h_2
import com.apollographql.apollo.api.t.k
import com.apollographql.apollo.api.t.n
import com.apollographql.apollo.api.t.o
import jp.co.cyvatro.usstock.graphql.input.CountryCode
import jp.co.cyvatro.usstock.graphql.input.CurrencyCode
import jp.co.cyvatro.usstock.graphql.input.DecimalScale

class GetInfoAfterLoginQuery(
    val countryCode: i<CountryCode> = i.c.a(),
    val currencyCode: i<CurrencyCode> = i.c.a()
) : com.apollographql.apollo.api.n<GetInfoAfterLoginQuery.Data, GetInfoAfterLoginQuery.Data, l.c_2> {

    override fun b(): com.apollographql.apollo.api.t.m<Data> = DataReader()

    class DataReader : com.apollographql.apollo.api.t.m<Data> {
        override fun a(responseReader: o) = Data.fromResponse(responseReader)
    }

    override fun c(): String = QUERY_DOCUMENT

    // Only variables that were explicitly set are written to the request.
    @Transient
    private val variables: l.c_2 = object : l.c_2() {
        override fun a(): f_2 = object : f_2 {
            override fun a(writer: g_2) {
                if (countryCode.b) {
                    // The enum's rawValue is sent, not the enum itself; a variable set to null is
                    // written as null.
                    writer.a("countryCode", countryCode.a?.rawValue)
                }
                if (currencyCode.b) {
                    writer.a("currencyCode", currencyCode.a?.rawValue)
                }
            }
        }

        // A variable that was set to null leaves a null value in the map, so it is built as
        // Map<String, Any?> and cast unchecked; callers can still find null values despite the
        // declared type.
        @Suppress("UNCHECKED_CAST")
        override fun b(): Map<String, Any> {
            val result = mutableMapOf<String, Any?>()
            if (countryCode.b) {
                result["countryCode"] = countryCode.a
            }
            if (currencyCode.b) {
                result["currencyCode"] = currencyCode.a
            }
            return result as Map<String, Any>
        }
    }

    override fun d(): l.c_2 = variables

    override fun name(): m = OPERATION_NAME

    override fun a(
        withNulls: Boolean,
        withoutDefaults: Boolean,
        scalarTypeAdapters: r
    ) = h_2.a(this, withNulls, withoutDefaults, scalarTypeAdapters)

    override fun a(): String =
        "d9fc30ecb28e9bb0d3cafd66d0d9ba0144cc779061b1f65cf3ce7ffe9621988b"

    /**
     * The response data is returned unchanged.
     */
    override fun a(data: Data?): Data? = data

    /**
     * Equality uses only the two inputs, matching hashCode, so two queries with the same country
     * and currency codes are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetInfoAfterLoginQuery) return false
        return countryCode == other.countryCode && currencyCode == other.currencyCode
    }

    override fun hashCode(): Int {
        var result = countryCode.hashCode()
        result = 31 * result + currencyCode.hashCode()
        return result
    }

    override fun toString(): String {
        return "GetInfoAfterLoginQuery(countryCode=$countryCode, currencyCode=$currencyCode)"
    }

    data class Data(
        val checkTradeRestriction: CheckTradeRestriction?,
        val listCurrencyScales: ListCurrencyScales?
    ) : l.b_2 {

        override fun a(): n =
            object : n {
                // Fields are written in RESPONSE_FIELDS order; a null nested object is written as
                // null instead of being skipped.
                override fun a(writer: com.apollographql.apollo.api.t.p) {
                    writer.a(
                        RESPONSE_FIELDS[0],
                        checkTradeRestriction?.marshaller()
                    )
                    writer.a(
                        RESPONSE_FIELDS[1],
                        listCurrencyScales?.marshaller()
                    )
                }
            }

        companion object {
            /**
             * Entries are read by position: fromResponse and the marshaller use index 0 for
             * checkTradeRestriction and 1 for listCurrencyScales, so reordering breaks both. The
             * argument maps must agree with QUERY_DOCUMENT, including the variable names and the
             * fixed page.
             */
            private val RESPONSE_FIELDS = arrayOf(
                p.g.e(
                    "checkTradeRestriction",
                    "checkTradeRestriction",
                    mapOf(
                        "input" to mapOf("countryCode" to mapOf("kind" to "Variable", "variableName" to "countryCode"))
                    ),
                    true,
                    null
                ),
                p.g.e(
                    "listCurrencyScales",
                    "listCurrencyScales",
                    mapOf(
                        "input" to mapOf(
                            "currencyCode" to mapOf("kind" to "Variable", "variableName" to "currencyCode"),
                            "page" to mapOf("pageNum" to "1", "pageSize" to "10000")
                        )
                    ),
                    true,
                    null
                )
            )

            fun fromResponse(reader: o): Data =
                Data(
                    checkTradeRestriction = reader.b(
                        RESPONSE_FIELDS[0]
                    ) { reader0 -> CheckTradeRestriction.fromResponse(reader0) },
                    listCurrencyScales = reader.b(
                        RESPONSE_FIELDS[1]
                    ) { reader0 -> ListCurrencyScales.fromResponse(reader0) }
                )
        }
    }

    data class CheckTradeRestriction(
        val __typename: String,
        val restricted: Boolean?
    ) {

        fun marshaller(): n =
            object : n {
                override fun a(writer: com.apollographql.apollo.api.t.p) {
                    writer.a(RESPONSE_FIELDS[0], __typename)
                    writer.a(RESPONSE_FIELDS[1], restricted)
                }
            }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                p.g.f("__typename", "__typename", null, false, null),
                p.g.a("restricted", "restricted", null, true, null)
            )

            fun fromResponse(reader: o): CheckTradeRestriction =
                CheckTradeRestriction(
                    __typename = reader.b(RESPONSE_FIELDS[0])!!,
                    restricted = reader.c(RESPONSE_FIELDS[1])
                )
        }
    }

    data class ListCurrencyScales(
        val __typename: String,
        val currencyScales: List<CurrencyScale?>?
    ) {

        fun marshaller(): n =
            object : n {
                override fun a(writer: com.apollographql.apollo.api.t.p) {
                    writer.a(RESPONSE_FIELDS[0], __typename)
                    writer.a(
                        RESPONSE_FIELDS[1],
                        currencyScales,
                        CurrencyScaleListWriter
                    )
                }
            }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                p.g.f("__typename", "__typename", null, false, null),
                p.g.d(
                    "currencyScales",
                    "currencyScales",
                    null,
                    true,
                    null
                )
            )

            /**
             * currencyScales may be null as a whole, and individual elements may also be null.
             */
            fun fromResponse(reader: o): ListCurrencyScales =
                ListCurrencyScales(
                    __typename = reader.b(RESPONSE_FIELDS[0])!!,
                    currencyScales = reader.c(
                        RESPONSE_FIELDS[1],
                        CurrencyScalesReader
                    )
                )
        }
    }

    data class CurrencyScale(
        val __typename: String,
        val currencyCode: CurrencyCode?,
        val itemType: DecimalScale?,
        val scale: Int?
    ) {

        fun marshaller(): n =
            object : n {
                override fun a(writer: com.apollographql.apollo.api.t.p) {
                    writer.a(RESPONSE_FIELDS[0], __typename)
                    writer.a(RESPONSE_FIELDS[1], currencyCode?.rawValue)
                    writer.a(RESPONSE_FIELDS[2], itemType?.rawValue)
                    writer.a(RESPONSE_FIELDS[3], scale)
                }
            }

        companion object {
            /**
             * Read by position as well: the marshaller and fromResponse rely on indexes 0 to 3 in
             * this order.
             */
            private val RESPONSE_FIELDS = arrayOf(
                p.g.f("__typename", "__typename", null, false, null),
                p.g.b("currencyCode", "currencyCode", null, true, null),
                p.g.b("itemType", "itemType", null, true, null),
                p.g.c("scale", "scale", null, true, null)
            )

            fun fromResponse(reader: o): CurrencyScale =
                CurrencyScale(
                    __typename = reader.b(RESPONSE_FIELDS[0])!!,
                    currencyCode = reader.b(
                        RESPONSE_FIELDS[1]
                    )?.let { CurrencyCode.safeValueOf(it) },
                    itemType = reader.b(
                        RESPONSE_FIELDS[2]
                    )?.let { DecimalScale.safeValueOf(it) },
                    scale = reader.a(RESPONSE_FIELDS[3])
                )
        }
    }

    companion object {
        /**
         * The page is fixed at pageNum 1 and pageSize 10000, so only the first page of up to 10000
         * scales is requested and nothing further is paged. Dollar signs are escaped so Kotlin
         * keeps them as GraphQL variable markers instead of interpolating them.
         */
        private val QUERY_DOCUMENT: String = k.a(
            "query GetInfoAfterLogin(\$countryCode:common_enums_CountryEnum_Country, \$currencyCode:common_enums_CurrencyEnum_Currency) {\n  checkTradeRestriction(input: {countryCode: \$countryCode}) {\n    __typename\n    restricted\n  }\n  listCurrencyScales(input: {currencyCode: \$currencyCode, page: {pageNum: 1, pageSize: 10000}}) {\n    __typename\n    currencyScales {\n      __typename\n      currencyCode\n      itemType\n      scale\n    }\n  }\n}"
        )

        private val OPERATION_NAME: m = object : m {
            override fun name(): String = "GetInfoAfterLogin"
        }

        private object CurrencyScaleReader :
            kotlin.jvm.functions.Function1<o, CurrencyScale> {
            override fun invoke(reader: o): CurrencyScale {
                return CurrencyScale.fromResponse(reader)
            }
        }

        private object CurrencyScalesReader :
            kotlin.jvm.functions.Function1<o.b_2, CurrencyScale> {
            /**
             * Each list element is a nested object and is read with CurrencyScaleReader.
             */
            override fun invoke(reader: o.b_2): CurrencyScale {
                return reader.a(CurrencyScaleReader)
            }
        }

        private object CurrencyScaleListWriter :
            kotlin.jvm.functions.Function2<List<CurrencyScale?>?, com.apollographql.apollo.api.t.p.b_2, Unit> {
            /**
             * A null list writes no items; a null element is passed on as a null marshaller, so
             * the element count is kept.
             */
            override fun invoke(list: List<CurrencyScale?>?, listItemWriter: com.apollographql.apollo.api.t.p.b_2) {
                list?.forEach { currencyScale ->
                    listItemWriter.a(currencyScale?.marshaller())
                }
            }
        }
    }
}
