/*
 * Builds the Apollo mutation that sends one optional update input and turns the
 * updateForeignStockPortfolio answer into nested data classes. The variables object supplies that
 * input twice, as a value map and through a marshaller. composeRequestBody hands the whole
 * operation to OperationRequestBodyComposer, together with the fixed document, name and operation
 * id. On the way back, responseFieldMapper calls Data.map, which reads the single object field and
 * passes it on to UpdateForeignStockPortfolio.map and then to Securities.map. Each nested type
 * keeps its own RESPONSE_FIELDS array, and its map and marshaller reach that array by the same
 * indices.
 */
package jp.co.cyvatro.usstock.graphql

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import jp.co.cyvatro.usstock.graphql.input.UpdateForeignStockPortfolioInput
import okio.ByteString

/**
 * Updates one watchlist entry (quantity, acquisition price, rate, position) and reads the entry back.
 */
data class UpdateStockPortfolioMutation(val input: Input<UpdateForeignStockPortfolioInput> = Input.absent()) :
    Mutation<UpdateStockPortfolioMutation.Data, UpdateStockPortfolioMutation.Data, Operation.Variables>,
    ParsingOperation<UpdateStockPortfolioMutation.Data, UpdateStockPortfolioMutation.Data, Operation.Variables> {

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {

        // An absent input leaves the map empty, so no input key is sent at all. A defined input
        // whose value is null is still put, as a null entry.
        override fun valueMap(): Map<String, Any?> {
            return linkedMapOf<String, Any?>().apply {
                if (input.defined) {
                    put("input", input.value)
                }
            }
        }

        // Mirrors valueMap: the key is written only when the input is defined. A defined null
        // value writes a null object through the null-safe marshaller call.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke {
            if (input.defined) {
                it.writeObject("input", input.value?.marshaller())
            }
        }
    }

    /**
     * Data is both the raw and the wrapped type, so the parsed data is returned unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { Data.map(it) }

    override fun name(): OperationName = OPERATION_NAME

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    /**
     * A fixed identifier that the composer can send in place of the document when persisted
     * queries are used.
     */
    override fun operationId(): String = "f178bea282afb1a4c2e9394aed4dfbdb0d95490143d1a4277fd934499fb186dd"

    /**
     * autoPersist and withQueryDocument decide whether the body carries the operation id, the full
     * document or both. The composer reads the name, variables and document from this instance.
     */
    override fun composeRequestBody(autoPersist: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, autoPersist, withQueryDocument, scalarTypeAdapters)

    /**
     * updateForeignStockPortfolio is declared optional (the fourth argument is true), so a
     * response without that object yields Data holding null instead of failing.
     */
    data class Data(val updateForeignStockPortfolio: UpdateForeignStockPortfolio?) : Operation.Data {

        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], updateForeignStockPortfolio?.marshaller())
        }

        companion object {
            /**
             * The argument map binds the field's input argument to the $input variable, so the
             * field's identity includes the variable that was sent.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "updateForeignStockPortfolio",
                    "updateForeignStockPortfolio",
                    mapOf("input" to mapOf("kind" to "Variable", "variableName" to "input")),
                    true,
                    null
                )
            )

            fun map(reader: ResponseReader): Data = Data(
                reader.readObject<UpdateForeignStockPortfolio>(RESPONSE_FIELDS[0]) { UpdateForeignStockPortfolio.map(it) }
            )
        }
    }

    /**
     * The updated entry, shaped like a listForeignStockPortfolios entry.
     */
    data class UpdateForeignStockPortfolio(
        val __typename: String = "fstock_portfolio_Portfolio",
        val displayNumber: Int?,
        val securities: Securities?,
        val securitiesQuantity: String?,
        val acquisitionPrice: String?,
        val exchangeRate: String?
    ) {

        /**
         * Writes the fields in RESPONSE_FIELDS order. A missing securities object is written as a
         * null object.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeInt(RESPONSE_FIELDS[1], displayNumber)
            writer.writeObject(RESPONSE_FIELDS[2], securities?.marshaller())
            writer.writeString(RESPONSE_FIELDS[3], securitiesQuantity)
            writer.writeString(RESPONSE_FIELDS[4], acquisitionPrice)
            writer.writeString(RESPONSE_FIELDS[5], exchangeRate)
        }

        companion object {
            /**
             * The index order is a contract shared by marshaller and map. Only __typename is
             * non-optional here.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("displayNumber", "displayNumber", null, true, null),
                ResponseField.forObject("securities", "securities", null, true, null),
                ResponseField.forString("securitiesQuantity", "securitiesQuantity", null, true, null),
                ResponseField.forString("acquisitionPrice", "acquisitionPrice", null, true, null),
                ResponseField.forString("exchangeRate", "exchangeRate", null, true, null)
            )

            /**
             * __typename is read with !!, so a response without it throws during parsing. Every
             * other field may be null, and Securities.map runs only when the securities object is
             * present.
             */
            fun map(reader: ResponseReader): UpdateForeignStockPortfolio = UpdateForeignStockPortfolio(
                reader.readString(RESPONSE_FIELDS[0])!!,
                reader.readInt(RESPONSE_FIELDS[1]),
                reader.readObject<Securities>(RESPONSE_FIELDS[2]) { Securities.map(it) },
                reader.readString(RESPONSE_FIELDS[3]),
                reader.readString(RESPONSE_FIELDS[4]),
                reader.readString(RESPONSE_FIELDS[5])
            )
        }
    }

    /**
     * The default __typename applies only to direct construction, because map always passes the
     * value it read.
     */
    data class Securities(
        val __typename: String = "common_resources_Securities",
        val securitiesCode: String?,
        val securitiesName: String?,
        val securitiesShortName: String?
    ) {

        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], securitiesCode)
            writer.writeString(RESPONSE_FIELDS[2], securitiesName)
            writer.writeString(RESPONSE_FIELDS[3], securitiesShortName)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("securitiesCode", "securitiesCode", null, true, null),
                ResponseField.forString("securitiesName", "securitiesName", null, true, null),
                ResponseField.forString("securitiesShortName", "securitiesShortName", null, true, null)
            )

            /**
             * Same contract as the parent: a null __typename throws, while the three names may be
             * null.
             */
            fun map(reader: ResponseReader): Securities = Securities(
                reader.readString(RESPONSE_FIELDS[0])!!,
                reader.readString(RESPONSE_FIELDS[1]),
                reader.readString(RESPONSE_FIELDS[2]),
                reader.readString(RESPONSE_FIELDS[3])
            )
        }
    }

    companion object {
        /**
         * Minified once, when the companion loads. The selected field names must match the
         * RESPONSE_FIELDS arrays, and the declared input type carries no !, which fits the
         * absent-by-default input.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation UpdateStockPortfolio(\$input: Input_fstock_portfolio_UpdateForeignStockPortfolioRequest) {\n" +
            "  updateForeignStockPortfolio(input : \$input) {\n" +
            "    __typename\n" +
            "    displayNumber\n" +
            "    securities {\n" +
            "      __typename\n" +
            "      securitiesCode\n" +
            "      securitiesName\n" +
            "      securitiesShortName\n" +
            "    }\n" +
            "    securitiesQuantity\n" +
            "    acquisitionPrice\n" +
            "    exchangeRate\n" +
            "  }\n" +
            "}")

        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "UpdateStockPortfolio"
        }
    }
}
