package jp.co.cyvatro.usstock.graphql

import com.apollographql.apollo.api.i
import com.apollographql.apollo.api.l
import com.apollographql.apollo.api.r
import com.apollographql.apollo.api.t.f_2
import com.apollographql.apollo.api.t.g_2
import com.apollographql.apollo.api.t.k
import com.apollographql.apollo.api.t.o
import jp.co.cyvatro.usstock.graphql.input.CountryCode

/**
 * A query with no country code defaults to i.c.a(); equality, hashing and printing depend on
 * countryCode alone.
 */
class GetStockScreenerHashQuery(val countryCode: i<CountryCode> = i.c.a()) :
    com.apollographql.apollo.api.n<GetStockScreenerHashQuery.Data, GetStockScreenerHashQuery.Data, l.c_2> {
    override fun a(): String = "b8a160d8bec417153fccc11d2af1b097c31d27dbb56eb5b0750a9da6d881a3c9"
    override fun c(): String = QUERY_DOCUMENT
    override fun name(): com.apollographql.apollo.api.m = OPERATION_NAME
    override fun b(): com.apollographql.apollo.api.t.m<Data> = QueryResponseMapper()
    override fun d(): l.c_2 = variables

    override fun a(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: r): g.h_2 = com.apollographql.apollo.api.t.h_2.a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    // The parsed data is passed through unchanged.
    override fun a(data: Data?): Data? = data

    override fun equals(other: Any?): Boolean = if (this !== other) {
            other is GetStockScreenerHashQuery && countryCode == other.countryCode
        } else {
            true
        }

    override fun hashCode(): Int = countryCode.hashCode()

    override fun toString(): String = "GetStockScreenerHashQuery(countryCode=$countryCode)"

    @Transient
    private val variables: l.c_2 = object : l.c_2() {
        override fun a(): f_2 {
            return object : f_2 {
                override fun a(writer: g_2) {
                    // Only a defined country code is written, as its raw value.
                    if (this@GetStockScreenerHashQuery.countryCode.b) {
                        // The writer sends the enum's rawValue, while the map below keeps the
                        // CountryCode object.
                        writer.a("countryCode", this@GetStockScreenerHashQuery.countryCode.a?.rawValue)
                    }
                }
            }
        }

        override fun b(): Map<String, Any?> {
            val map = LinkedHashMap<String, Any?>()
            // When countryCode.b is false the key is omitted rather than set to null.
            if (this@GetStockScreenerHashQuery.countryCode.b) {
                map["countryCode"] = this@GetStockScreenerHashQuery.countryCode.a
            }
            return map
        }
    }

    class Data(val screenerHash: ScreenerHash?) : l.b_2 {
        override fun a(): com.apollographql.apollo.api.t.n = object : com.apollographql.apollo.api.t.n {
            override fun a(writer: com.apollographql.apollo.api.t.p) {
                writer.a(FIELDS[0x0], this@Data.screenerHash?.marshaller)
            }
        }

        override fun equals(other: Any?): Boolean =
            if (this !== other) {
                other is Data && screenerHash == other.screenerHash
            } else {
                true
            }

        override fun hashCode(): Int {
            val value = screenerHash
            // A null screenerHash hashes to 0.
            return value?.hashCode() ?: 0
        }

        override fun toString(): String = "Data(getForeignStockScreenerHash=$screenerHash)"

        companion object Mapper {
            private val FIELDS: Array<com.apollographql.apollo.api.p> = arrayOf(
                com.apollographql.apollo.api.p.g.e("getForeignStockScreenerHash", "getForeignStockScreenerHash",
                    mapOf("input" to mapOf("countryCode" to mapOf("kind" to "Variable", "variableName" to "countryCode"))), true, null)
            )

            fun map(reader: o): Data =
                Data(reader.b(FIELDS[0x0]) { ScreenerHash.map(it) })
        }
    }

    class ScreenerHash(val typename: String,
                       val hashValue: String?
    ) {
        val marshaller: com.apollographql.apollo.api.t.n get() = object : com.apollographql.apollo.api.t.n {
            override fun a(writer: com.apollographql.apollo.api.t.p) {
                // Writes follow FIELDS order: index 0 is __typename, index 1 is hashValue.
                writer.a(FIELDS[0x0], this@ScreenerHash.typename)
                writer.a(FIELDS[0x1], this@ScreenerHash.hashValue)
            }
        }

        override fun equals(other: Any?): Boolean =
            if (this !== other) {
                other is ScreenerHash && typename == other.typename && hashValue == other.hashValue
            } else {
                true
            }

        override fun hashCode(): Int {
            // A null hashValue adds 0, so the result is 31 times the hash of typename.
            var result: Int = typename.hashCode()
            result = (31 * result) + (hashValue?.hashCode() ?: 0)
            return result
        }

        /**
         * The printed name follows the response field, not this class name.
         */
        override fun toString(): String = "GetForeignStockScreenerHash(__typename=$typename, hashValue=$hashValue)"

        companion object Mapper {
            private val FIELDS: Array<com.apollographql.apollo.api.p> = arrayOf(
                com.apollographql.apollo.api.p.g.f("__typename", "__typename", null, false, null),
                com.apollographql.apollo.api.p.g.f("hashValue", "hashValue", null, true, null)
            )

            fun map(reader: o): ScreenerHash {
                // The !! throws NullPointerException if __typename is missing; hashValue below may
                // be null.
                val s = reader.b(FIELDS[0x0])!!
                val s1 = reader.b(FIELDS[0x1])
                return ScreenerHash(s, s1)
            }
        }
    }

    class QueryResponseMapper : com.apollographql.apollo.api.t.m<Data> {
        override fun a(responseReader: o): Data = Data.map(responseReader)
    }

    companion object {
        private val OPERATION_NAME: com.apollographql.apollo.api.m = object : com.apollographql.apollo.api.m {
            override fun name(): String = "GetStockScreenerHash"
        }

        /**
         * ${'$'} produces a literal dollar sign; the variable is wrapped in an input object
         * literal inside the query text.
         */
        private val QUERY_DOCUMENT: String = k.a("""query GetStockScreenerHash(${'$'}countryCode: common_enums_CountryEnum_Country) {
      |  getForeignStockScreenerHash(input: {countryCode: ${'$'}countryCode}) {
      |    __typename
      |    hashValue
      |  }
      |}""".trimMargin())
    }
}
