/*
 * Builds the GraphQL query for getForeignStockDeletedOrderInitialization with an optional input
 * variable, and reads back only the __typename of the result. The query supplies its minified
 * document, a fixed operation id, a name and a variables object. composeRequestBody passes all of
 * these to Apollo's OperationRequestBodyComposer. Responses go through
 * ConfirmCancelOrderInitializationResponseMapper into Data.fromReader, which hands the nested
 * object to GetForeignStockDeletedOrderInitialization.fromReader. Each type reads and writes
 * through the same RESPONSE_FIELDS array, so the indexes used in marshaller and fromReader must
 * stay aligned.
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
import jp.co.cyvatro.usstock.graphql.input.GetForeignStockDeletedOrderInitializationInput
import okio.ByteString

/**
 * Input defaults to Input.absent(), so a query built with no argument sends no variables at all.
 */
class ConfirmCancelOrderInitializationQuery(
        val input: Input<GetForeignStockDeletedOrderInitializationInput> = Input.absent()
) : Query<ConfirmCancelOrderInitializationQuery.Data, ConfirmCancelOrderInitializationQuery.Data, Operation.Variables>, ParsingOperation<ConfirmCancelOrderInitializationQuery.Data, ConfirmCancelOrderInitializationQuery.Data, Operation.Variables> {
    override fun queryDocument(): String {
        return OPERATION_DEFINITION
    }

    /**
     * Returned unchanged; with autoPersistQueries Apollo sends this id as the persisted-query
     * hash, so it has to stay paired with OPERATION_DEFINITION.
     */
    override fun operationId(): String {
        return "96491e1f85f9b30aef8fed506ea4d2e5e5090680d2a0e90666bb9b7ee7f354ba"
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    override fun variables(): Operation.Variables {
        return variablesMarshaller
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ConfirmCancelOrderInitializationResponseMapper()
    }

    /**
     * The raw and wrapped data types are the same here, so wrapping is the identity and a null
     * response stays null.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    override fun composeRequestBody(
            autoPersistQueries: Boolean,
            withQueryDocument: Boolean,
            scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        // autoPersistQueries and withQueryDocument decide whether the id, the document text, or
        // both go into the body.
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    /**
     * Equality rests only on input, so two instances with equal inputs are interchangeable;
     * Input's own equals decides whether absent and defined-null differ.
     */
    override fun equals(obj: Any?): Boolean {
        return if (obj === this) {
            true
        } else if (obj is ConfirmCancelOrderInitializationQuery) {
            (this.input == obj.input)
        } else false
    }

    override fun hashCode(): Int {
        return this.input.hashCode()
    }

    override fun toString(): String {
        return "ConfirmCancelOrderInitializationQuery(input=" + this.input + ")"
    }

    // The "input" variable is only sent when it was explicitly defined
    @Transient
    private val variablesMarshaller: Operation.Variables =
            object : Operation.Variables() {
                // A fresh map is built on each call: absent input gives an empty map, while input
                // defined as null gives a map holding "input" mapped to null.
                override fun valueMap(): Map<String, Any?> {
                    val valueMap: MutableMap<String, Any?> = mutableMapOf<String, Any?>()
                    if (this@ConfirmCancelOrderInitializationQuery.input.defined) {
                        valueMap["input"] = this@ConfirmCancelOrderInitializationQuery.input.value
                    }
                    return valueMap
                }

                override fun marshaller(): InputFieldMarshaller {
                    return InputFieldMarshaller { writer ->
                        if (this@ConfirmCancelOrderInitializationQuery.input.defined) {
                            // The value can be null even when defined; the safe call then passes
                            // null to writeObject instead of skipping the field.
                            val `$on_fstock_order_GetForeignStockDeletedOrderInitializationInput`: GetForeignStockDeletedOrderInitializationInput? = this@ConfirmCancelOrderInitializationQuery.input.value
                            writer.writeObject("input", `$on_fstock_order_GetForeignStockDeletedOrderInitializationInput`?.marshaller())
                        }
                    }
                }
            }

    /**
     * Holds the one root field, which is null whenever the server returns null for it, because the
     * field is declared optional.
     */
    data class Data(
            val getForeignStockDeletedOrderInitialization: GetForeignStockDeletedOrderInitialization?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], getForeignStockDeletedOrderInitialization?.marshaller())
            }
        }

        companion object {
            /**
             * The arguments map binds the field's input argument to the operation variable named
             * input; the true flag marks the field optional.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf<ResponseField>(
                    ResponseField.forObject(
                            "getForeignStockDeletedOrderInitialization", "getForeignStockDeletedOrderInitialization", mapOf<String, Any>("input" to mapOf<String, Any>("kind" to "Variable", "variableName" to "input")), true, null
                    )
            )

            fun fromReader(reader: ResponseReader): Data {
                // readObject runs the lambda only for a non-null object and otherwise yields null.
                val getForeignStockDeletedOrderInitialization = reader.readObject<GetForeignStockDeletedOrderInitialization>(RESPONSE_FIELDS[0]) { objectReader ->
                    GetForeignStockDeletedOrderInitialization.fromReader(objectReader)
                }
                return Data(getForeignStockDeletedOrderInitialization)
            }
        }
    }

    /**
     * Only __typename is selected, so this type carries no order data; the default typename is the
     * server type name.
     */
    class GetForeignStockDeletedOrderInitialization(
            val typename: String = "fstock_order_GetForeignStockDeletedOrderInitializationResponse"
    ) {

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], typename)
            }
        }

        /**
         * Equality and hashing use typename alone, since it is the only field.
         */
        override fun equals(other: Any?): Boolean {
            return if (this === other) {
                true
            } else if (other !is GetForeignStockDeletedOrderInitialization) {
                false
            } else this.typename == other.typename
        }

        override fun hashCode(): Int {
            return typename.hashCode()
        }

        override fun toString(): String {
            return "GetForeignStockDeletedOrderInitialization(__typename=" + this.typename + ")"
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf<ResponseField>(
                    ResponseField.forString("__typename", "__typename", null, false, null)
            )

            fun fromReader(reader: ResponseReader): GetForeignStockDeletedOrderInitialization {
                // __typename is declared non-optional, so a response without it makes the !! throw
                // a NullPointerException.
                val typename = reader.readString(RESPONSE_FIELDS[0])!!
                return GetForeignStockDeletedOrderInitialization(typename)
            }
        }
    }

    companion object {
        /**
         * Minified once when the class loads; the declared variable type is
         * Input_fstock_order_GetForeignStockDeletedOrderInitializationRequest, a name unlike the
         * Kotlin input class.
         */
        private val OPERATION_DEFINITION: String = QueryDocumentMinifier.minify(
                "query ConfirmCancelOrderInitialization(\$input: Input_fstock_order_GetForeignStockDeletedOrderInitializationRequest) {\n" + "  getForeignStockDeletedOrderInitialization(input: \$input) {\n" + "    __typename\n" + "  }\n" + "}"
        )
        /**
         * The name must match the operation name inside OPERATION_DEFINITION.
         */
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "ConfirmCancelOrderInitialization"
            }
        }
    }
}
