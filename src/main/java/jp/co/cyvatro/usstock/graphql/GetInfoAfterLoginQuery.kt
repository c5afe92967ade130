/*
 * Defines a GraphQL query that, in one request, asks whether trading is restricted for an optional
 * country and fetches decimal scales for an optional currency, then maps the response into typed
 * Kotlin objects. The query object supplies the minified query text, the operation name, a fixed
 * operation identifier and the variables, sending only inputs that were set. Parsing starts at
 * DataReader, which hands the reader to Data.fromResponse, which delegates nested objects to
 * CheckTradeRestriction, ListCurrencyScales and CurrencyScale. Each type's marshaller writes the
 * same fields back by the same RESPONSE_FIELDS indices, so readers, writers and query text must
 * change together.
 */
package jp.co.cyvatro.usstock.graphql

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import jp.co.cyvatro.usstock.graphql.input.CountryCode
import jp.co.cyvatro.usstock.graphql.input.CurrencyCode
import jp.co.cyvatro.usstock.graphql.input.DecimalScale

/**
 * Both inputs default to Input.absent(), so GetInfoAfterLoginQuery() sends no variables at all;
 * equality, hashing and toString are based only on these two inputs.
 */
class GetInfoAfterLoginQuery(
    val countryCode: Input<CountryCode> = Input.absent(),
    val currencyCode: Input<CurrencyCode> = Input.absent()
) : com.apollographql.apollo.api.Query<GetInfoAfterLoginQuery.Data, GetInfoAfterLoginQuery.Data, Operation.Variables>, ParsingOperation<GetInfoAfterLoginQuery.Data, GetInfoAfterLoginQuery.Data, Operation.Variables> {

    /**
     * Returns a new DataReader on each call; it holds no state, so instances are interchangeable.
     */
    override fun responseFieldMapper(): com.apollographql.apollo.api.internal.ResponseFieldMapper<Data> = DataReader()

    class DataReader : com.apollographql.apollo.api.internal.ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader) = Data.fromResponse(responseReader)
    }

    override fun queryDocument(): String = QUERY_DOCUMENT

    // Only variables that were explicitly set are written to the request.
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Enums are written as their rawValue strings; a defined input whose value is null writes
        // null under its key instead of omitting the key.
        override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
            override fun marshal(writer: InputFieldWriter) {
                if (countryCode.defined) {
                    writer.writeString("countryCode", countryCode.value?.rawValue)
                }
                if (currencyCode.defined) {
                    writer.writeString("currencyCode", currencyCode.value?.rawValue)
                }
            }
        }

        @Suppress("UNCHECKED_CAST")
        override fun valueMap(): Map<String, Any> {
            // Unlike the marshaller, this map keeps the enum objects themselves rather than raw
            // strings; for example, countryCode set and currencyCode absent yields a one-entry map
            // with only "countryCode".
            val result = mutableMapOf<String, Any?>()
            if (countryCode.defined) {
                result["countryCode"] = countryCode.value
            }
            if (currencyCode.defined) {
                result["currencyCode"] = currencyCode.value
            }
            return result as Map<String, Any>
        }
    }

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    override fun composeRequestBody(
        withNulls: Boolean,
        withoutDefaults: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ) = OperationRequestBodyComposer.compose(this, withNulls, withoutDefaults, scalarTypeAdapters)

    /**
     * Returns the same fixed identifier whatever the variables, so it identifies the query text
     * rather than a particular call.
     */
    override fun operationId(): String =
        "d9fc30ecb28e9bb0d3cafd66d0d9ba0144cc779061b1f65cf3ce7ffe9621988b"

    /**
     * The parsed Data is returned unchanged; no wrapper type is involved.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetInfoAfterLoginQuery) return false
        return countryCode == other.countryCode && currencyCode == other.currencyCode
    }

    override fun hashCode(): Int {
        // Combines the two input hashes with the usual multiplier 31, so equal queries from
        // equals() get equal hashes.
        var result = countryCode.hashCode()
        result = 31 * result + currencyCode.hashCode()
        return result
    }

    override fun toString(): String {
        return "GetInfoAfterLoginQuery(countryCode=$countryCode, currencyCode=$currencyCode)"
    }

    /**
     * Each root field is nullable and becomes null when the server returns null for it.
     */
    data class Data(
        val checkTradeRestriction: CheckTradeRestriction?,
        val listCurrencyScales: ListCurrencyScales?
    ) : Operation.Data {

        override fun marshaller(): ResponseFieldMarshaller =
            object : ResponseFieldMarshaller {
                override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
                    writer.writeObject(
                        RESPONSE_FIELDS[0],
                        checkTradeRestriction?.marshaller()
                    )
                    writer.writeObject(
                        RESPONSE_FIELDS[1],
                        listCurrencyScales?.marshaller()
                    )
                }
            }

        companion object {
            /**
             * Index 0 is checkTradeRestriction and index 1 is listCurrencyScales, matching the
             * indices used by marshal and fromResponse. Arguments record each variable reference
             * as a map with kind "Variable", while the page values are stored here as the strings
             * "1" and "10000" even though the query text uses number literals.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject(
                    "checkTradeRestriction",
                    "checkTradeRestriction",
                    mapOf(
                        "input" to mapOf("countryCode" to mapOf("kind" to "Variable", "variableName" to "countryCode"))
                    ),
                    true,
                    null
                ),
                ResponseField.forObject(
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

            /**
             * readObject yields null for a null field; otherwise it calls the lambda with a reader
             * positioned on the nested object.
             */
            fun fromResponse(reader: ResponseReader): Data =
                Data(
                    checkTradeRestriction = reader.readObject(
                        RESPONSE_FIELDS[0]
                    ) { reader0 -> CheckTradeRestriction.fromResponse(reader0) },
                    listCurrencyScales = reader.readObject(
                        RESPONSE_FIELDS[1]
                    ) { reader0 -> ListCurrencyScales.fromResponse(reader0) }
                )
        }
    }

    /**
     * Holds the answer to the trade restriction check; __typename is required, restricted is
     * optional.
     */
    data class CheckTradeRestriction(
        val __typename: String,
        val restricted: Boolean?
    ) {

        fun marshaller(): ResponseFieldMarshaller =
            object : ResponseFieldMarshaller {
                override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    writer.writeBoolean(RESPONSE_FIELDS[1], restricted)
                }
            }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forBoolean("restricted", "restricted", null, true, null)
            )

            /**
             * The !! throws NullPointerException if __typename is absent or null; restricted may
             * be null, which is distinct from false.
             */
            fun fromResponse(reader: ResponseReader): CheckTradeRestriction =
                CheckTradeRestriction(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    restricted = reader.readBoolean(RESPONSE_FIELDS[1])
                )
        }
    }

    /**
     * Wraps the list of currency scales; both the list and each of its elements may be null.
     */
    data class ListCurrencyScales(
        val __typename: String,
        val currencyScales: List<CurrencyScale?>?
    ) {

        fun marshaller(): ResponseFieldMarshaller =
            object : ResponseFieldMarshaller {
                override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    // Delegates element writing to CurrencyScaleListWriter, which serialises each
                    // element through its own marshaller.
                    writer.writeList(
                        RESPONSE_FIELDS[1],
                        currencyScales,
                        CurrencyScaleListWriter
                    )
                }
            }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList(
                    "currencyScales",
                    "currencyScales",
                    null,
                    true,
                    null
                )
            )

            /**
             * readList returns null for a null list and otherwise maps every element through
             * CurrencyScalesReader.
             */
            fun fromResponse(reader: ResponseReader): ListCurrencyScales =
                ListCurrencyScales(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    currencyScales = reader.readList(
                        RESPONSE_FIELDS[1],
                        CurrencyScalesReader
                    )
                )
        }
    }

    /**
     * One scale entry: a currency, the kind of item the scale applies to, and the number of
     * decimal places.
     */
    data class CurrencyScale(
        val __typename: String,
        val currencyCode: CurrencyCode?,
        val itemType: DecimalScale?,
        val scale: Int?
    ) {

        fun marshaller(): ResponseFieldMarshaller =
            object : ResponseFieldMarshaller {
                override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    // Enums are written back as their raw strings, mirroring how fromResponse
                    // reads them.
                    writer.writeString(RESPONSE_FIELDS[1], currencyCode?.rawValue)
                    writer.writeString(RESPONSE_FIELDS[2], itemType?.rawValue)
                    writer.writeInt(RESPONSE_FIELDS[3], scale)
                }
            }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forEnum("currencyCode", "currencyCode", null, true, null),
                ResponseField.forEnum("itemType", "itemType", null, true, null),
                ResponseField.forInt("scale", "scale", null, true, null)
            )

            /**
             * The enum fields arrive as strings and are converted with fromRawValue; a null string
             * stays null without calling the converter.
             */
            fun fromResponse(reader: ResponseReader): CurrencyScale =
                CurrencyScale(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    currencyCode = reader.readString(
                        RESPONSE_FIELDS[1]
                    )?.let { CurrencyCode.fromRawValue(it) },
                    itemType = reader.readString(
                        RESPONSE_FIELDS[2]
                    )?.let { DecimalScale.fromRawValue(it) },
                    scale = reader.readInt(RESPONSE_FIELDS[3])
                )
        }
    }

    companion object {
        /**
         * Minified once when the companion object is initialised; queryDocument returns this same
         * string on every call.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "query GetInfoAfterLogin(\$countryCode:common_enums_CountryEnum_Country, \$currencyCode:common_enums_CurrencyEnum_Currency) {\n  checkTradeRestriction(input: {countryCode: \$countryCode}) {\n    __typename\n    restricted\n  }\n  listCurrencyScales(input: {currencyCode: \$currencyCode, page: {pageNum: 1, pageSize: 10000}}) {\n    __typename\n    currencyScales {\n      __typename\n      currencyCode\n      itemType\n      scale\n    }\n  }\n}"
        )

        /**
         * Its name matches the operation name in the query text.
         */
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "GetInfoAfterLogin"
        }

        /**
         * Last step of the list read chain: CurrencyScalesReader calls readObject on the list
         * item, which invokes this to build a CurrencyScale from the element's fields.
         */
        private object CurrencyScaleReader :
            Function1<ResponseReader, CurrencyScale> {
            override fun invoke(reader: ResponseReader): CurrencyScale {
                return CurrencyScale.fromResponse(reader)
            }
        }

        /**
         * Called by readList once per element; it descends into the element object via readObject
         * and CurrencyScaleReader.
         */
        private object CurrencyScalesReader :
            Function1<ResponseReader.ListItemReader, CurrencyScale> {
            override fun invoke(reader: ResponseReader.ListItemReader): CurrencyScale {
                return reader.readObject(CurrencyScaleReader)
            }
        }

        /**
         * Mirror of CurrencyScalesReader for writing, used by ListCurrencyScales.marshaller.
         */
        private object CurrencyScaleListWriter :
            Function2<List<CurrencyScale?>?, com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter, Unit> {
            override fun invoke(list: List<CurrencyScale?>?, listItemWriter: com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter) {
                // A null list writes no items; a null element writes a null object entry, so the
                // written list keeps the same length and positions as the source list.
                list?.forEach { currencyScale ->
                    listItemWriter.writeObject(currencyScale?.marshaller())
                }
            }
        }
    }
}
