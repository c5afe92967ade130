/*
 * Defines a GraphQL mutation that sends an optional portfolio-update input and reads back only the
 * `__typename` of the `updateForeignStockPortfolios` result. The `variables` object exposes
 * `input` two ways: as a map, and through that input type's own marshaller. A response reader
 * passes through `UpdateStockPortfoliosData.map`, which calls `UpdateForeignStockPortfolios.map`
 * for the nested object. The marshallers write the same two-level shape back. `composeRequestBody`
 * hands the whole operation, including its document, name and id, to
 * `OperationRequestBodyComposer`.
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
import jp.co.cyvatro.usstock.graphql.input.UpdateForeignStockPortfoliosInput
import okio.ByteString

/**
 * `input` defaults to `Input.absent()`, so an instance built with no argument sends no input
 * variable at all.
 */
data class UpdateStockPortfoliosMutation(val input: Input<UpdateForeignStockPortfoliosInput> = Input.absent()) :
    Mutation<UpdateStockPortfoliosMutation.UpdateStockPortfoliosData, UpdateStockPortfoliosMutation.UpdateStockPortfoliosData, Operation.Variables>, ParsingOperation<UpdateStockPortfoliosMutation.UpdateStockPortfoliosData, UpdateStockPortfoliosMutation.UpdateStockPortfoliosData, Operation.Variables> {

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {

        override fun valueMap(): Map<String, Any?> {
            return linkedMapOf<String, Any?>().apply {
                // The test is on `defined`, not on null. An absent input leaves the key out. A
                // defined null still puts `"input"` mapped to null.
                if (input.defined) {
                    put("input", input.value)
                }
            }
        }

        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke {
            if (input.defined) {
                it.writeObject("input", input.value?.marshaller())
            }
        }
    }

    /**
     * The parsed data and the wrapped result are the same type, so the data is returned unchanged.
     */
    override fun wrapData(data: UpdateStockPortfoliosData?): UpdateStockPortfoliosData? = data

    override fun responseFieldMapper(): ResponseFieldMapper<UpdateStockPortfoliosData> =
        ResponseFieldMapper.invoke { UpdateStockPortfoliosData.map(it) }

    override fun name(): OperationName = OPERATION_NAME

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    override fun operationId(): String = "c66cc85d7998414cec3849aa46e0c320f5b6bf728fa1ac5ac8f7f7ce7cfabc5a"

    /**
     * The `autoPersist` and `withQueryDocument` flags are passed to the composer unchanged along
     * with this operation.
     */
    override fun composeRequestBody(autoPersist: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, autoPersist, withQueryDocument, scalarTypeAdapters)

    data class UpdateStockPortfoliosData(val updateForeignStockPortfolios: UpdateForeignStockPortfolios?) :
        Operation.Data {

        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                val responseField = RESPONSE_FIELDS[0]
                writer.writeObject(
                    responseField,
                    updateForeignStockPortfolios?.marshaller()
                )
            }
        }

        companion object {
            /**
             * The argument map binds the field's `input` argument to the operation variable
             * `$input`. The `true` marks the field as optional, so a null object is accepted.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "updateForeignStockPortfolios",
                    "updateForeignStockPortfolios",
                    mapOf(
                        "input" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "input"
                        )
                    ),
                    true,
                    null
                )
            )

            fun map(reader: ResponseReader): UpdateStockPortfoliosData {
                // The nested mapper builds the inner object. The data class takes a nullable
                // value, so a missing object stays null.
                val updateForeignStockPortfolios = reader.readObject<UpdateForeignStockPortfolios>(
                    RESPONSE_FIELDS[0]
                ) { UpdateForeignStockPortfolios.map(it) }
                return UpdateStockPortfoliosData(updateForeignStockPortfolios)
            }
        }
    }

    /**
     * The default `__typename` applies only when the class is built directly in code. `map` always
     * passes the value read from the response.
     */
    data class UpdateForeignStockPortfolios(val __typename: String = "google_protobuf_Empty") {

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer -> writer.writeString(RESPONSE_FIELDS[0], __typename) }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                )
            )

            fun map(reader: ResponseReader): UpdateForeignStockPortfolios {
                // The `!!` throws a `NullPointerException` if the response lacks `__typename`,
                // matching the field's declaration as required (`false`).
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                return UpdateForeignStockPortfolios(__typename)
            }
        }
    }

    companion object {
        /**
         * Minifying runs once, when the companion object is first initialized. `$input` is escaped
         * so Kotlin does not treat it as string interpolation.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation UpdateStockPortfolios(\$input: Input_fstock_portfolio_UpdateForeignStockPortfoliosRequest) {\n" +
            "  updateForeignStockPortfolios(input : \$input) {\n" +
            "    __typename\n" +
            "  }\n" +
            "}")

        /**
         * This is the same name that follows the `mutation` keyword in the query document.
         */
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "UpdateStockPortfolios"
        }
    }

}
