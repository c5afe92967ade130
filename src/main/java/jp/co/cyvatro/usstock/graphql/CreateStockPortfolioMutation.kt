/*
 * Sends a GraphQL mutation that creates a foreign-stock portfolio from an optional request input,
 * and parses the reply into typed objects. The mutation holds the input, and its variables object
 * turns that input into request variables. composeRequestBody hands the whole operation to
 * OperationRequestBodyComposer, which draws on the document, id, name and variables. On the way
 * back, CreatePortfolioDataMapper reads the top-level object through CreatePortfolioData.Factory,
 * which passes the nested object to CreateForeignStockPortfolio.Factory. Each class keeps its
 * field descriptors in a companion array, and both reading and marshalling index into it, so array
 * order and index use must stay in step.
 */
package jp.co.cyvatro.usstock.graphql

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import jp.co.cyvatro.usstock.graphql.input.CreateForeignStockPortfolioRequest
import okio.ByteString

/**
 * Equality and hashing rest on input alone, so two mutations with equal inputs compare equal; the
 * default Input.absent() leaves no input variable at all.
 */
class CreateStockPortfolioMutation(val input: Input<CreateForeignStockPortfolioRequest> = Input.absent()) : Mutation<CreateStockPortfolioMutation.CreatePortfolioData, CreateStockPortfolioMutation.CreatePortfolioData, Operation.Variables>, ParsingOperation<CreateStockPortfolioMutation.CreatePortfolioData, CreateStockPortfolioMutation.CreatePortfolioData, Operation.Variables> {
    // Only a defined input is sent as a variable
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // A defined input is written through its own marshaller; a defined input whose value is
        // null passes a null marshaller to writeObject.
        override fun marshaller(): InputFieldMarshaller {
            return object : InputFieldMarshaller {
                override fun marshal(writer: InputFieldWriter) {
                    if (this@CreateStockPortfolioMutation.input.defined) {
                        writer.writeObject("input", this@CreateStockPortfolioMutation.input.value?.marshaller())
                    }
                }
            }
        }

        // LinkedHashMap keeps insertion order; with an absent input the returned map is empty.
        override fun valueMap(): Map<String, Any?> {
            val map = LinkedHashMap<String, Any?>()
            if (this@CreateStockPortfolioMutation.input.defined) {
                map["input"] = this@CreateStockPortfolioMutation.input.value
            }
            return map
        }
    }

    /**
     * The mapper holds no state, so a fresh one per call is interchangeable with any other.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<CreatePortfolioData> {
        return CreatePortfolioDataMapper()
    }

    /**
     * Returns the minified text built once in the companion, not the multi-line literal.
     */
    override fun queryDocument(): String {
        return mutationDocument
    }

    /**
     * The flags are passed through unchanged; the composer reads the document, operationId, name
     * and variables from this object to build the body.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    /**
     * Fixed id paired with mutationDocument; editing the document text without changing this id
     * leaves the two describing different operations.
     */
    override fun operationId(): String {
        return "d2720ceb0c1fb1b95e20f4fad52cf004fb6e2b2658f9d97f6bd44d91e007ca7d"
    }

    override fun name(): OperationName {
        return CreateStockPortfolioMutation.Companion.operationName
    }

    /**
     * Data and wrapped data are the same type here, so the reply is returned as is.
     */
    override fun wrapData(data: CreatePortfolioData?): CreatePortfolioData? {
        return data
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    /**
     * Holds the only field selected under createForeignStockPortfolio; the default typename
     * applies only when built without a reply.
     */
    class CreateForeignStockPortfolio(val __typename: String = "fstock_portfolio_Portfolio") {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // Index 0 is the single __typename descriptor in the companion array.
                    writer.writeString(responseFields[0], this@CreateForeignStockPortfolio.__typename)
                }
            }
        }

        override fun toString(): String {
            return "CreateForeignStockPortfolio(__typename=$__typename)"
        }

        override fun hashCode(): Int {
            return this.__typename.hashCode()
        }

        /**
         * Two portfolios are equal exactly when their typenames match, consistent with hashCode.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is CreateForeignStockPortfolio) {
                return false
            }
            if (this.__typename != other.__typename) {
                return false
            }
            return true
        }
        companion object Factory {
            private val responseFields: Array<ResponseField>

            init {
                // Non-optional string field with no arguments; read relies on this by asserting
                // non-null.
                responseFields = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null))
            }

            fun read(reader: ResponseReader): CreateForeignStockPortfolio {
                // The !! assertion throws NullPointerException if the reader yields null for
                // __typename.
                return CreateForeignStockPortfolio(reader.readString(responseFields[0])!!)
            }
        }
    }

    /**
     * The field is nullable because its descriptor is marked optional.
     */
    class CreatePortfolioData(val createForeignStockPortfolio: CreateForeignStockPortfolio?) : Operation.Data {
        companion object Factory {

            /**
             * Adapter that lets readObject build the nested object through the portfolio's
             * factory.
             */
            object CreatePortfolioReader : Function1<ResponseReader, CreateForeignStockPortfolio> {
                override fun invoke(reader: ResponseReader): CreateForeignStockPortfolio {
                    return CreateForeignStockPortfolio.Factory.read(reader)
                }
            }
            private val responseFields: Array<ResponseField>

            init {
                // The argument map records that the field takes its input argument from the
                // operation variable named input.
                responseFields = arrayOf(ResponseField.forObject("createForeignStockPortfolio", "createForeignStockPortfolio", mapOf("input" to mapOf("kind" to "Variable", "variableName" to "input")), true, null))
            }

            fun read(reader: ResponseReader): CreatePortfolioData {
                return CreatePortfolioData(reader.readObject(responseFields[0], CreatePortfolioReader))
            }
        }

        override fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // A null portfolio passes a null marshaller, so the field is written without
                    // nested content.
                    writer.writeObject(responseFields[0], createForeignStockPortfolio?.marshaller())
                }
            }
        }

        override fun toString(): String {
            return "Data(createForeignStockPortfolio=$createForeignStockPortfolio)"
        }

        override fun hashCode(): Int {
            // Returns 0 for a null field, so two instances with null fields hash and compare
            // equal.
            if (createForeignStockPortfolio != null) {
                return createForeignStockPortfolio.hashCode()
            }
            return 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is CreatePortfolioData) {
                return false
            }
            return this.createForeignStockPortfolio == other.createForeignStockPortfolio
        }
    }

    class CreatePortfolioDataMapper : ResponseFieldMapper<CreatePortfolioData> {
        override fun map(responseReader: ResponseReader): CreatePortfolioData {
            return CreatePortfolioData.Factory.read(responseReader)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CreateStockPortfolioMutation) {
            return false
        }
        return this.input == other.input
    }

    override fun hashCode(): Int {
        return this.input.hashCode()
    }

    override fun toString(): String {
        return "CreateStockPortfolioMutation(input=$input)"
    }
    companion object {

        private val operationName: OperationName

        private val mutationDocument: String

        init {
            operationName = object : OperationName {
                override fun name(): String {
                    return "CreateStockPortfolio"
                }
            }
            // The backslashes keep a literal dollar sign in the Kotlin string; minify strips the
            // newlines and indentation before the text is stored.
            mutationDocument = QueryDocumentMinifier.minify("mutation CreateStockPortfolio(\$input: Input_fstock_portfolio_CreateForeignStockPortfolioRequest) {\n  createForeignStockPortfolio(input: \$input) {\n    __typename\n  }\n}")
        }
    }
}
