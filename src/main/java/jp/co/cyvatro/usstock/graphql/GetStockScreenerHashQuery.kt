/*
 * Builds a GraphQL query that calls getForeignStockScreenerHash with an optional country code and
 * reads back __typename and a nullable hashValue. The country code travels as a variable of the
 * enum type CountryCode and is written by its rawValue string. Both the marshaller and valueMap
 * include it only when defined. QueryResponseMapper forwards the response reader to Data.map,
 * which reads the nullable top-level object and delegates to ScreenerHash.map for its two string
 * fields. Marshallers write the same FIELDS back in the same order.
 */
package jp.co.cyvatro.usstock.graphql

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseReader
import jp.co.cyvatro.usstock.graphql.input.CountryCode

/**
 * A query with no country code defaults to Input.absent(); equality, hashing and printing depend on
 * countryCode alone.
 */
class GetStockScreenerHashQuery(val countryCode: Input<CountryCode> = Input.absent()) :
    com.apollographql.apollo.api.Query<GetStockScreenerHashQuery.Data, GetStockScreenerHashQuery.Data, Operation.Variables>, ParsingOperation<GetStockScreenerHashQuery.Data, GetStockScreenerHashQuery.Data, Operation.Variables> {
    /**
     * Returned as a literal; it is not computed from QUERY_DOCUMENT, so the two change
     * independently.
     */
    override fun operationId(): String = "b8a160d8bec417153fccc11d2af1b097c31d27dbb56eb5b0750a9da6d881a3c9"
    override fun queryDocument(): String = QUERY_DOCUMENT
    override fun name(): com.apollographql.apollo.api.OperationName = OPERATION_NAME
    /**
     * A fresh stateless mapper per call that only forwards to Data.map.
     */
    override fun responseFieldMapper(): com.apollographql.apollo.api.internal.ResponseFieldMapper<Data> = QueryResponseMapper()
    override fun variables(): Operation.Variables = variables

    /**
     * Hands this query and the three arguments, untouched, to the library composer.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    // The parsed data is passed through unchanged.
    override fun wrapData(data: Data?): Data? = data

    /**
     * Identity short-circuits to true; otherwise the other object must be this class with an equal
     * countryCode.
     */
    override fun equals(other: Any?): Boolean = if (this !== other) {
            other is GetStockScreenerHashQuery && countryCode == other.countryCode
        } else {
            true
        }

    override fun hashCode(): Int = countryCode.hashCode()

    override fun toString(): String = "GetStockScreenerHashQuery(countryCode=$countryCode)"

    /**
     * Transient keeps the anonymous variables object out of Java serialization of the query.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun marshaller(): InputFieldMarshaller {
            return object : InputFieldMarshaller {
                override fun marshal(writer: InputFieldWriter) {
                    // Only a defined country code is written, as its raw value.
                    if (this@GetStockScreenerHashQuery.countryCode.defined) {
                        // A defined but null countryCode writes the key with a null string, while
                        // valueMap stores the enum object itself, not its rawValue.
                        writer.writeString("countryCode", this@GetStockScreenerHashQuery.countryCode.value?.rawValue)
                    }
                }
            }
        }

        override fun valueMap(): Map<String, Any?> {
            val map = LinkedHashMap<String, Any?>()
            // When countryCode.defined is false the key is omitted rather than set to null.
            if (this@GetStockScreenerHashQuery.countryCode.defined) {
                map["countryCode"] = this@GetStockScreenerHashQuery.countryCode.value
            }
            return map
        }
    }

    /**
     * Wraps the single top-level field; null when the response holds null, which FIELDS[0] allows
     * by being optional.
     */
    class Data(val screenerHash: ScreenerHash?) : Operation.Data {
        override fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller = object : com.apollographql.apollo.api.internal.ResponseFieldMarshaller {
            override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
                writer.writeObject(FIELDS[0], this@Data.screenerHash?.marshaller)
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
            /**
             * The argument is an object literal whose countryCode entry refers to the operation
             * variable, matching input: {countryCode: $countryCode} in the document.
             */
            private val FIELDS: Array<com.apollographql.apollo.api.ResponseField> = arrayOf(
                com.apollographql.apollo.api.ResponseField.forObject("getForeignStockScreenerHash", "getForeignStockScreenerHash",
                    mapOf("input" to mapOf("countryCode" to mapOf("kind" to "Variable", "variableName" to "countryCode"))), true, null)
            )

            fun map(reader: ResponseReader): Data =
                Data(reader.readObject(FIELDS[0]) { ScreenerHash.map(it) })
        }
    }

    /**
     * Keeps the two selected fields; typename is required and hashValue may be null.
     */
    class ScreenerHash(val typename: String,
                       val hashValue: String?
    ) {
        val marshaller: com.apollographql.apollo.api.internal.ResponseFieldMarshaller get() = object : com.apollographql.apollo.api.internal.ResponseFieldMarshaller {
            override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
                // Writes in FIELDS order: __typename first, then hashValue, which may be null.
                writer.writeString(FIELDS[0], this@ScreenerHash.typename)
                writer.writeString(FIELDS[1], this@ScreenerHash.hashValue)
            }
        }

        override fun equals(other: Any?): Boolean =
            if (this !== other) {
                other is ScreenerHash && typename == other.typename && hashValue == other.hashValue
            } else {
                true
            }

        override fun hashCode(): Int {
            // Combines the two fields the usual way: with a typename hash of 5 and a null
            // hashValue, the result is 31 * 5 + 0 = 155.
            var result: Int = typename.hashCode()
            result = (31 * result) + (hashValue?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String = "GetForeignStockScreenerHash(__typename=$typename, hashValue=$hashValue)"

        companion object Mapper {
            private val FIELDS: Array<com.apollographql.apollo.api.ResponseField> = arrayOf(
                com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, null),
                com.apollographql.apollo.api.ResponseField.forString("hashValue", "hashValue", null, true, null)
            )

            fun map(reader: ResponseReader): ScreenerHash {
                // The !! throws if __typename is null, as FIELDS[0] is non-optional, while
                // hashValue is read as nullable and passed on as is.
                val s = reader.readString(FIELDS[0])!!
                val s1 = reader.readString(FIELDS[1])
                return ScreenerHash(s, s1)
            }
        }
    }

    /**
     * Stateless adapter that lets the library parse the response through Data.map.
     */
    class QueryResponseMapper : com.apollographql.apollo.api.internal.ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data = Data.map(responseReader)
    }

    companion object {
        private val OPERATION_NAME: com.apollographql.apollo.api.OperationName = object : com.apollographql.apollo.api.OperationName {
            override fun name(): String = "GetStockScreenerHash"
        }

        /**
         * ${'$'} puts a literal dollar sign into the raw string; trimMargin strips up to each |,
         * and minify runs once when the companion loads.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""query GetStockScreenerHash(${'$'}countryCode: common_enums_CountryEnum_Country) {
      |  getForeignStockScreenerHash(input: {countryCode: ${'$'}countryCode}) {
      |    __typename
      |    hashValue
      |  }
      |}""".trimMargin())
    }
}
