/*
 * Builds a GraphQL query that fetches a foreign stock's market, securities, type and trade unit
 * for an optional country code and securities code, then parses the reply into typed objects. The
 * variables object turns the two inputs into request arguments. composeRequestBody combines them
 * with the minified document and operation id. Replies flow from DataMapper through Data.read and
 * GetForeignStockSecurities.read to Fragments.read, which hands the shared fields to
 * ForeignStockFragment.
 */
package jp.co.cyvatro.usstock.graphql

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import jp.co.cyvatro.usstock.account.balance.fragment.ForeignStockFragment
import jp.co.cyvatro.usstock.graphql.input.CountryCode
import okio.ByteString

/**
 * Both inputs default to Input.absent(), so a query built with no arguments sends neither
 * variable; a defined input holding null is still written, with a null value.
 */
data class GetStockMasterQuery(
    val countryCode: Input<CountryCode> = Input.absent(),
    val securitiesCode: Input<String> = Input.absent()
) : Query<GetStockMasterQuery.Data, GetStockMasterQuery.Data, Operation.Variables>, ParsingOperation<GetStockMasterQuery.Data, GetStockMasterQuery.Data, Operation.Variables> {

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
            if (countryCode.defined) {
                // The enum is sent as its rawValue string, while valueMap below keeps the
                // CountryCode object itself.
                writer.writeString("countryCode", countryCode.value?.rawValue)
            }
            if (securitiesCode.defined) {
                writer.writeString("securitiesCode", securitiesCode.value)
            }
        }

        // LinkedHashMap keeps countryCode before securitiesCode, the same order the marshaller
        // writes them; undefined inputs are left out rather than mapped to null.
        override fun valueMap(): Map<String, Any?> = LinkedHashMap<String, Any?>().apply {
            if (countryCode.defined) {
                put("countryCode", countryCode.value)
            }
            if (securitiesCode.defined) {
                put("securitiesCode", securitiesCode.value)
            }
        }
    }

    override fun wrapData(data: Data?): Data? = data

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = DataMapper()

    override fun queryDocument(): String {
        return queryDocument
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    override fun name(): OperationName {
        return operationName
    }

    /**
     * Delegates to Apollo's composer, which reads queryDocument, variables and operationId from
     * this query; the two flags choose whether the persisted-query id and the full document text
     * go into the body.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    // Hash identifying this query document on the server
    override fun operationId(): String {
        return "bcff6587114cb4e9d8f912e123cf23eda7031fd5bb8f69c81b4b19a4ab88e01b"
    }

    companion object {
        /**
         * Minified once and shared by every instance; the field and fragment names here must stay
         * in step with the ResponseField arrays and the ForeignStockFragment parsing.
         */
        private val queryDocument: String = QueryDocumentMinifier.minify(
            "query GetStockMaster(\$countryCode:common_enums_CountryEnum_Country, \$securitiesCode: String) {\n  getForeignStockSecurities(input: {countryCode: \$countryCode, securitiesCode: \$securitiesCode}) {\n    __typename\n    ...ForeignStockFragment\n  }\n}\nfragment ForeignStockFragment on fstock_securities_ForeignStock {\n  __typename\n  market {\n    __typename\n    ...MarketFragment\n  }\n  securities {\n    __typename\n    ...SecuritiesFragment\n  }\n  securitiesType\n  tradeUnit\n}\nfragment MarketFragment on common_resources_Market {\n  __typename\n  marketCode\n  marketName\n  marketShortName\n  timeZone\n}\nfragment SecuritiesFragment on common_resources_Securities {\n  __typename\n  countryCode\n  securitiesCode\n  securitiesName\n  securitiesShortName\n  ric\n}"
        )

        private val operationName: OperationName = object : OperationName {
            override fun name(): String = "GetStockMaster"
        }
    }

    data class Data(
        val getForeignStockSecurities: GetForeignStockSecurities?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(fields[0], getForeignStockSecurities?.marshaller())
        }

        companion object {
            /**
             * The arguments map tells Apollo to fill input.countryCode and input.securitiesCode
             * from the variables of the same names; true marks the field as nullable.
             */
            private val fields: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "getForeignStockSecurities",
                    "getForeignStockSecurities",
                    mapOf(
                        "input" to mapOf(
                            "countryCode" to mapOf("kind" to "Variable", "variableName" to "countryCode"),
                            "securitiesCode" to mapOf("kind" to "Variable", "variableName" to "securitiesCode")
                        )
                    ),
                    true,
                    null
                )
            )

            /**
             * If the response holds null for getForeignStockSecurities, readObject yields null and
             * the result is Data(null), not an error.
             */
            fun read(reader: ResponseReader): GetStockMasterQuery.Data {
                val foreignStockSecurities: GetForeignStockSecurities? =
                    reader.readObject<GetForeignStockSecurities>(fields[0]) { reader ->
                        GetForeignStockSecurities.read(reader)
                    }
                return Data(foreignStockSecurities)
            }
        }
    }

    data class GetForeignStockSecurities(
        val __typename: String,
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(fields[0], __typename)
            fragments.marshaller().marshal(writer)
        }

        companion object {
            private val fields: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            fun read(reader: ResponseReader): GetStockMasterQuery.GetForeignStockSecurities {
                // __typename is non-null in the schema, so a response missing it throws here.
                val typename = reader.readString(fields[0])!!
                val fragments: Fragments = Fragments.read(reader)
                return GetForeignStockSecurities(typename, fragments)
            }
        }

        data class Fragments(
            val foreignStockFragment: ForeignStockFragment
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeFragment(foreignStockFragment.marshaller())
            }

            companion object {
                private val fields: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * Reads from the same reader as the enclosing object, because fragment fields sit
                 * flat beside __typename rather than in a nested object.
                 */
                fun read(reader: ResponseReader): GetStockMasterQuery.GetForeignStockSecurities.Fragments {
                    // The !! makes a missing fragment throw a NullPointerException instead of
                    // producing a partly filled result.
                    val foreignStockFragment = reader.readFragment<ForeignStockFragment>(fields[0]) { reader ->
                        ForeignStockFragment.invoke(reader)
                    }!!
                    return Fragments(foreignStockFragment)
                }
            }
        }
    }

    /**
     * Apollo parses each response through this mapper, which only forwards to Data.read.
     */
    class DataMapper : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data {
            return Data.read(responseReader)
        }
    }
}
