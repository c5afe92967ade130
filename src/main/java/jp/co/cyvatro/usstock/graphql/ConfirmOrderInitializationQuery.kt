/*
 * Builds a GraphQL query that calls getForeignStockCreatedOrderInitialization with an optional
 * input variable and reads back an object whose only selected field is __typename. The query
 * supplies a fixed document, name and identifier. Its variables object writes input only when it
 * is defined. On the response side, QueryResponseMapper hands the reader to Data.map, which reads
 * the nullable top-level object and delegates to GetForeignStockCreatedOrderInitialization.map.
 * The marshallers write the same FIELDS back out, so each FIELDS array must keep the positions
 * that the reads and writes index by.
 */
package jp.co.cyvatro.usstock.graphql

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseReader
import jp.co.cyvatro.usstock.graphql.input.GetForeignStockCreatedOrderInitializationInput

/**
 * A query with no input given defaults to Input.absent(); equality, hashing and printing all depend on
 * the input alone.
 */
class ConfirmOrderInitializationQuery(val input: Input<GetForeignStockCreatedOrderInitializationInput> = Input.absent()) :
    com.apollographql.apollo.api.Query<ConfirmOrderInitializationQuery.Data, ConfirmOrderInitializationQuery.Data, Operation.Variables>, ParsingOperation<ConfirmOrderInitializationQuery.Data, ConfirmOrderInitializationQuery.Data, Operation.Variables> {
    /**
     * Returned as a literal; nothing here derives it from QUERY_DOCUMENT, so editing the document
     * leaves this value unchanged.
     */
    override fun operationId(): String = "8b9c6f7c7bfc0cc89101a6b8a43d954dee81ac227607d38dfc8a7120f38c5727"
    override fun queryDocument(): String = QUERY_DOCUMENT
    override fun name(): com.apollographql.apollo.api.OperationName = OPERATION_NAME
    /**
     * A fresh mapper is created on each call; it holds no state and only forwards to Data.map.
     */
    override fun responseFieldMapper(): com.apollographql.apollo.api.internal.ResponseFieldMapper<Data> = QueryResponseMapper()
    override fun variables(): Operation.Variables = variables

    /**
     * Delegates body building to the library composer, passing this query and the three arguments
     * through untouched.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    // The parsed data is passed through unchanged.
    override fun wrapData(data: Data?): Data? = data

    /**
     * Identity short-circuits to true; otherwise the other object must be this class with an equal
     * input.
     */
    override fun equals(other: Any?): Boolean = if (this !== other) {
            other is ConfirmOrderInitializationQuery && input == other.input
        } else {
            true
        }

    override fun hashCode(): Int = input.hashCode()

    override fun toString(): String = "ConfirmOrderInitializationQuery(input=$input)"

    /**
     * Transient keeps the anonymous variables object out of Java serialization of the query.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun marshaller(): InputFieldMarshaller {
            return object : InputFieldMarshaller {
                override fun marshal(writer: InputFieldWriter) {
                    // Only a defined input is written.
                    if (this@ConfirmOrderInitializationQuery.input.defined) {
                        // A defined input holding null gives a null marshaller, so the input key
                        // is still written with a null value, unlike the absent case where it is
                        // skipped.
                        val value = this@ConfirmOrderInitializationQuery.input.value
                        writer.writeObject("input", value?.marshaller())
                    }
                }
            }
        }

        // Mirrors the marshaller: LinkedHashMap keeps insertion order, and the key appears only
        // when input is defined, possibly mapped to null.
        override fun valueMap(): Map<String, Any?> {
            val map = LinkedHashMap<String, Any?>()
            if (this@ConfirmOrderInitializationQuery.input.defined) {
                map["input"] = this@ConfirmOrderInitializationQuery.input.value
            }
            return map
        }
    }

    /**
     * Holds the single top-level field, which is null when the response carries null there;
     * FIELDS[0] is declared optional to allow that.
     */
    class Data(val initialization: GetForeignStockCreatedOrderInitialization?) : Operation.Data {
        override fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller = object : com.apollographql.apollo.api.internal.ResponseFieldMarshaller {
            override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
                // A null initialization makes the writer receive a null marshaller for the field.
                writer.writeObject(FIELDS[0], this@Data.initialization?.marshaller)
            }
        }

        override fun equals(other: Any?): Boolean =
            if (this !== other) {
                other is Data && initialization == other.initialization
            } else {
                true
            }

        override fun hashCode(): Int {
            val value = initialization
            // A null initialization hashes to 0.
            return value?.hashCode() ?: 0
        }

        override fun toString(): String = "Data(getForeignStockCreatedOrderInitialization=$initialization)"

        companion object Mapper {
            /**
             * The argument map refers to the operation variable named input rather than to a
             * literal value, matching the document's (input: $input).
             */
            private val FIELDS: Array<com.apollographql.apollo.api.ResponseField> = arrayOf(
                com.apollographql.apollo.api.ResponseField.forObject("getForeignStockCreatedOrderInitialization", "getForeignStockCreatedOrderInitialization",
                    mapOf("input" to mapOf("kind" to "Variable", "variableName" to "input")), true, null)
            )

            fun map(reader: ResponseReader): Data =
                Data(reader.readObject(FIELDS[0]) { GetForeignStockCreatedOrderInitialization.map(it) })
        }
    }

    /**
     * The default typename applies only when built directly; map always passes the value read from
     * the response.
     */
    class GetForeignStockCreatedOrderInitialization(val typename: String = "fstock_order_GetForeignStockCreatedOrderInitializationResponse") {
        val marshaller: com.apollographql.apollo.api.internal.ResponseFieldMarshaller get() = object : com.apollographql.apollo.api.internal.ResponseFieldMarshaller {
            override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
                writer.writeString(FIELDS[0], this@GetForeignStockCreatedOrderInitialization.typename)
            }
        }

        override fun equals(other: Any?): Boolean =
            if (this !== other) {
                other is GetForeignStockCreatedOrderInitialization && typename == other.typename
            } else {
                true
            }

        override fun hashCode(): Int {
            val value = typename
            return value.hashCode()
        }

        override fun toString(): String = "GetForeignStockCreatedOrderInitialization(__typename=$typename)"

        companion object Mapper {
            private val FIELDS: Array<com.apollographql.apollo.api.ResponseField> = arrayOf(
                com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, null)
            )

            fun map(reader: ResponseReader): GetForeignStockCreatedOrderInitialization {
                // The !! throws if __typename comes back null, in line with FIELDS[0] being
                // declared non-optional.
                val s = reader.readString(FIELDS[0])!!
                return GetForeignStockCreatedOrderInitialization(s)
            }
        }
    }

    class QueryResponseMapper : com.apollographql.apollo.api.internal.ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data = Data.map(responseReader)
    }

    companion object {
        private val OPERATION_NAME: com.apollographql.apollo.api.OperationName = object : com.apollographql.apollo.api.OperationName {
            override fun name(): String = "ConfirmOrderInitialization"
        }

        /**
         * ${'$'} puts a literal dollar sign into the raw string, trimMargin strips everything up
         * to each |, and the result is then minified once when the companion loads.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""query ConfirmOrderInitialization(${'$'}input: Input_fstock_order_GetForeignStockCreatedOrderInitializationRequest) {
      |  getForeignStockCreatedOrderInitialization(input: ${'$'}input) {
      |    __typename
      |  }
      |}""".trimMargin())
    }
}
