/*
 * Runs a GraphQL query with no variables that fetches the foreign-stock theme keyword hash and
 * parses it into typed objects. composeRequestBody hands the operation to
 * OperationRequestBodyComposer, which draws on the document, id, name and empty variables.
 * HashQueryDataMapper reads the reply through HashQueryData.Factory, which passes the nested
 * object to GetForeignStockThemeKeywordHash.Factory. Descriptor arrays in each companion drive
 * both reading and marshalling, so their order must match the index use.
 */
package jp.co.cyvatro.usstock.graphql

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import okio.ByteString

/**
 * With no input and no equals override, instances compare by identity.
 */
class GetStockThemeKeywordHashQuery : Query<GetStockThemeKeywordHashQuery.HashQueryData, GetStockThemeKeywordHashQuery.HashQueryData, Operation.Variables>, ParsingOperation<GetStockThemeKeywordHashQuery.HashQueryData, GetStockThemeKeywordHashQuery.HashQueryData, Operation.Variables> {
    override fun responseFieldMapper(): ResponseFieldMapper<HashQueryData> {
        return HashQueryDataMapper()
    }

    override fun queryDocument(): String {
        return queryDocument
    }

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    /**
     * Fixed id paired with the query document; the two must change together to keep describing the
     * same operation.
     */
    override fun operationId(): String {
        return "de0b331345a87bf1b1e79db0e636a27d2801f36ead2c7ffff6c81886510da9ba"
    }

    override fun name(): OperationName {
        return GetStockThemeKeywordHashQuery.Companion.operationName
    }

    override fun wrapData(data: HashQueryData?): HashQueryData? {
        return data
    }

    /**
     * The shared empty variables object, since the query declares no variables.
     */
    override fun variables(): Operation.Variables {
        return Operation.EMPTY_VARIABLES
    }

    /**
     * The property name drops the get prefix, but toString and the descriptor keep the response
     * name getForeignStockThemeKeywordHash.
     */
    class HashQueryData(val foreignStockThemeKeywordHash: GetForeignStockThemeKeywordHash?) : Operation.Data {
        companion object Factory {

            /**
             * Adapter that lets readObject build the nested object through its factory.
             */
            object ForeignHashReader : Function1<ResponseReader, GetForeignStockThemeKeywordHash> {
                override fun invoke(reader: ResponseReader): GetForeignStockThemeKeywordHash {
                    return GetForeignStockThemeKeywordHash.Factory.read(reader)
                }
            }
            private val responseFields: Array<ResponseField>

            init {
                // Optional object field with no arguments, which is why the property is nullable.
                responseFields = arrayOf(ResponseField.forObject("getForeignStockThemeKeywordHash", "getForeignStockThemeKeywordHash", null, true, null))
            }

            fun read(reader: ResponseReader): HashQueryData {
                return HashQueryData(reader.readObject(responseFields[0], ForeignHashReader))
            }
        }

        override fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // A null nested value passes a null marshaller.
                    writer.writeObject(responseFields[0], this@HashQueryData.foreignStockThemeKeywordHash?.marshaller())
                }
            }
        }

        override fun toString(): String {
            return "Data(getForeignStockThemeKeywordHash=$foreignStockThemeKeywordHash)"
        }

        override fun hashCode(): Int {
            // Returns 0 for a null field, matching equals where two null fields are equal.
            if (foreignStockThemeKeywordHash != null) {
                return foreignStockThemeKeywordHash.hashCode()
            }
            return 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is HashQueryData) {
                return false
            }
            return this.foreignStockThemeKeywordHash == other.foreignStockThemeKeywordHash
        }
    }

    /**
     * __typename is required, while hashValue may be null.
     */
    class GetForeignStockThemeKeywordHash(val __typename: String, val hashValue: String?) {
        companion object Factory {
            private val responseFields: Array<ResponseField>

            init {
                // Index 0 is the required __typename and index 1 the optional hashValue; read and
                // marshaller rely on this order.
                responseFields = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("hashValue", "hashValue", null, true, null))
            }

            fun read(reader: ResponseReader): GetForeignStockThemeKeywordHash {
                // The !! on __typename throws NullPointerException if the reader yields null;
                // hashValue stays nullable.
                return GetForeignStockThemeKeywordHash(reader.readString(responseFields[0])!!, reader.readString(responseFields[1]))
            }
        }

        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(responseFields[0], this@GetForeignStockThemeKeywordHash.__typename)
                    // A null hashValue is handed to the writer as null.
                    writer.writeString(responseFields[1], this@GetForeignStockThemeKeywordHash.hashValue)
                }
            }
        }

        override fun toString(): String {
            return "GetForeignStockThemeKeywordHash(__typename=$__typename, hashValue=$hashValue)"
        }

        override fun hashCode(): Int {
            // Combines the two fields; for example, a typename hashing to 5 with a null hashValue
            // gives 5 * 31 + 0 = 155.
            return (this.__typename.hashCode() * 31) + (this.hashValue?.hashCode() ?: 0)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is GetForeignStockThemeKeywordHash) {
                return false
            }
            if (this.__typename != other.__typename) {
                return false
            }
            // Equal only when both typename and hashValue match, including both hashValues being
            // null.
            if (this.hashValue != other.hashValue) {
                return false
            }
            return true
        }
    }

    /**
     * Stateless mapper that starts reading at the top-level data object.
     */
    class HashQueryDataMapper : ResponseFieldMapper<HashQueryData> {
        override fun map(responseReader: ResponseReader): HashQueryData {
            return HashQueryData.Factory.read(responseReader)
        }
    }
    companion object {

        private val operationName: OperationName

        private val queryDocument: String

        init {
            operationName = object : OperationName {
                override fun name(): String {
                    return "GetStockThemeKeywordHash"
                }
            }
            // Minified once at class load and reused by every queryDocument call.
            queryDocument = QueryDocumentMinifier.minify("query GetStockThemeKeywordHash {\n  getForeignStockThemeKeywordHash {\n    __typename\n    hashValue\n  }\n}")
        }
    }
}
