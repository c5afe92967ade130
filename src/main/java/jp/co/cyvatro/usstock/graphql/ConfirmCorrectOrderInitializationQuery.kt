/*
 * Defines an Apollo GraphQL query that sends an optional order-initialization input and reads back
 * only the __typename of the getForeignStockUpdatedOrderInitialization result. The Apollo runtime
 * calls variables() to serialize the input, composeRequestBody() to build the request, and
 * responseFieldMapper() to parse the reply. Parsing runs from
 * ConfirmCorrectOrderInitializationMapper to Data.fromResponse and then to
 * GetForeignStockUpdatedOrderInitialization.fromResponse. Each of those steps reads its own
 * RESPONSE_FIELDS table. Equality and hashing depend only on input, so two queries built with
 * equal inputs compare equal.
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
import jp.co.cyvatro.usstock.graphql.input.GetForeignStockUpdatedOrderInitializationInput
import okio.ByteString

/**
 * With the default Input.absent(), defined is false, so no input variable is sent at all. A
 * defined input is sent even when its value is null.
 */
class ConfirmCorrectOrderInitializationQuery(val input: Input<GetForeignStockUpdatedOrderInitializationInput> = Input.absent()) : Query<ConfirmCorrectOrderInitializationQuery.Data, ConfirmCorrectOrderInitializationQuery.Data, Operation.Variables>, ParsingOperation<ConfirmCorrectOrderInitializationQuery.Data, ConfirmCorrectOrderInitializationQuery.Data, Operation.Variables> {
    /**
     * Excluded from Java serialization of the query. The anonymous object reads input from the
     * enclosing query on every call rather than copying it.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Keys appear only for defined inputs. For example, an absent input yields an empty map,
        // while a defined input yields a one-entry map keyed "input".
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            if (this@ConfirmCorrectOrderInitializationQuery.input.defined) {
                result["input"] = this@ConfirmCorrectOrderInitializationQuery.input.value
            }
            return result
        }

        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller { writer ->
                if (this@ConfirmCorrectOrderInitializationQuery.input.defined) {
                    // The input object serializes itself through its own marshaller. A defined
                    // null value passes null to writeObject.
                    writer.writeObject("input", this@ConfirmCorrectOrderInitializationQuery.input.value?.marshaller())
                }
            }
        }
    }

    override fun operationId(): String {
        // Fixed identifier handed to the runtime for this operation. It is independent of input,
        // so every instance returns the same value.
        return "15083725cca572aaa1d03d2908b6a04fd00b3a44b80ec8fb95b56f8feb6b16fb"
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        // Building the body is delegated to Apollo's composer, which receives this whole operation
        // and the two flags. withQueryDocument decides whether the minified document text is
        // included.
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ConfirmCorrectOrderInitializationMapper()
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) { return true }
        if (other !is ConfirmCorrectOrderInitializationQuery) { return false }

        // Data, variables and the document are not compared, because only input varies between
        // instances.
        return this.input == other.input
    }

    /**
     * Data serves as both the raw and the wrapped type, so no conversion is needed.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    override fun hashCode(): Int {
        return this.input.hashCode()
    }

    override fun toString(): String {
        return "ConfirmCorrectOrderInitializationQuery(input=${this.input})"
    }

    class Data(val orderInitialization: GetForeignStockUpdatedOrderInitialization?) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            // A null orderInitialization is written as a null object, which the nullable field
            // definition allows.
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], this.orderInitialization?.marshaller())
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) { return true }
            if (other !is Data) { return false }

            return this.orderInitialization == other.orderInitialization
        }

        override fun hashCode(): Int {
            return this.orderInitialization?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Data(getForeignStockUpdatedOrderInitialization=${this.orderInitialization})"
        }
        companion object {
            /**
             * A single nullable field (the true flag) takes the operation's input variable as its
             * argument. Its name must match the selection in QUERY_DOCUMENT for reads and writes
             * to line up.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "getForeignStockUpdatedOrderInitialization",
                    "getForeignStockUpdatedOrderInitialization",
                    mapOf("input" to mapOf("kind" to "Variable", "variableName" to "input")),
                    true,
                    null
                )
            )

            fun fromResponse(reader: ResponseReader): Data {
                // The result of readObject may be null when the response holds null for this
                // field. That is why orderInitialization is nullable.
                val orderInitialization = reader.readObject(RESPONSE_FIELDS[0], GetForeignStockUpdatedOrderInitializationMapper)
                return Data(orderInitialization)
            }

            private object GetForeignStockUpdatedOrderInitializationMapper : (ResponseReader) -> GetForeignStockUpdatedOrderInitialization {
                override fun invoke(reader: ResponseReader): GetForeignStockUpdatedOrderInitialization {
                    return GetForeignStockUpdatedOrderInitialization.fromResponse(reader)
                }
            }
        }
    }

    /**
     * The default __typename is used only when constructing by hand. Parsed instances take the
     * value from the response.
     */
    class GetForeignStockUpdatedOrderInitialization(val __typename: String = "fstock_order_GetForeignStockUpdatedOrderInitializationResponse") {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this.__typename)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) { return true }
            if (other !is GetForeignStockUpdatedOrderInitialization) { return false }

            return this.__typename == other.__typename
        }

        override fun hashCode(): Int {
            return this.__typename.hashCode()
        }

        override fun toString(): String {
            return "GetForeignStockUpdatedOrderInitialization(__typename=${this.__typename})"
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            fun fromResponse(reader: ResponseReader): GetForeignStockUpdatedOrderInitialization {
                // The !! throws if the reader returns null, which the field's non-null flag
                // (false) rules out for a conforming response.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                return GetForeignStockUpdatedOrderInitialization(__typename)
            }
        }
    }

    class ConfirmCorrectOrderInitializationMapper : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data {
            return Data.fromResponse(responseReader)
        }
    }

    companion object {
        /**
         * Minified once, when the companion initializes. The \$ escapes keep $input as a literal
         * GraphQL variable instead of a Kotlin string template.
         */
        private val QUERY_DOCUMENT = QueryDocumentMinifier.minify("query ConfirmCorrectOrderInitialization(\$input: Input_fstock_order_GetForeignStockUpdatedOrderInitializationRequest) {\n  getForeignStockUpdatedOrderInitialization(input: \$input) {\n    __typename\n  }\n}")
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                // This must match the operation name inside QUERY_DOCUMENT, since both identify
                // the same operation.
                return "ConfirmCorrectOrderInitialization"
            }
        }
    }
}
