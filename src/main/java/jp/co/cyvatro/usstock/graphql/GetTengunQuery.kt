/*
 * Builds a GraphQL query with no variables that fetches the getTengun object and reads its tengun
 * and site strings. Apollo gets the document, id and name from the outer class and sends
 * EMPTY_VARIABLES. On reply, GetTengunDataMapper hands the reader to Data.invoke, which delegates
 * the nested object to GetTengun.invoke. The marshallers write the same fields back out in FIELDS
 * index order.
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
 * As a plain class with no properties, two instances are equal only if they are the same object.
 */
class GetTengunQuery() : Query<GetTengunQuery.Data, GetTengunQuery.Data, Operation.Variables>, ParsingOperation<GetTengunQuery.Data, GetTengunQuery.Data, Operation.Variables> {
    /**
     * The composer decides from the two flags whether the id or the document goes into the body.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }
    
    public override fun operationId(): String = "acda82ee577b0dac71c50dfb6a04bb7d20e6574cf9953c2ce89551a6fcf3cbc0"
    
    public override fun queryDocument(): String = QUERY_DOCUMENT
    
    public override fun name(): OperationName = OPERATION
    
    /**
     * No wrapping: the parsed Data is the result.
     */
    override fun wrapData(data: Data?): Data? = data
    
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return GetTengunDataMapper()
    }
    
    /**
     * The document declares no variables, so the shared empty instance is returned and nothing is
     * marshalled.
     */
    override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES
    
    public data class Data(
        public val getTengun: GetTengunQuery.GetTengun?
    ) : Operation.Data {
        public override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            public override fun marshal(writer: ResponseWriter) {
                // When getTengun is null, a null marshaller is passed and the field is written as
                // null.
                writer.writeObject(FIELDS[0], getTengun?.marshaller())
            }
        }
        
        public companion object {
            /**
             * A null argument map means the field takes no arguments; true allows a null getTengun
             * in the reply.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("getTengun",
                    "getTengun", null, true, null))
            
            public operator fun invoke(reader: ResponseReader): GetTengunQuery.Data {
                // A null or missing getTengun yields null without calling GetTengun.invoke.
                val getTengun: GetTengunQuery.GetTengun? = reader.readObject<GetTengunQuery.GetTengun>(FIELDS[0]) { reader_v1 ->
                    GetTengun(reader_v1)
                }
                return Data(getTengun)
            }
        }
    }
    
    public data class GetTengun(
        public val __typename: String,
        public val tengun: String?,
        public val site: String?
    ) {
        public fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            public override fun marshal(writer: ResponseWriter) {
                writer.writeString(FIELDS[0], __typename)
                writer.writeString(FIELDS[1], tengun)
                writer.writeString(FIELDS[2], site)
            }
        }
        
        public companion object {
            /**
             * __typename must be present; tengun and site may each be null independently.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
                    "__typename", null, false, null), ResponseField.forString("tengun", "tengun",
                    null, true, null), ResponseField.forString("site", "site", null, true, null))
            
            public operator fun invoke(reader: ResponseReader): GetTengunQuery.GetTengun {
                // Throws if the reply lacks __typename, in line with its non-null flag.
                val __typename: String = reader.readString(FIELDS[0])!!
                val tengun: String? = reader.readString(FIELDS[1])
                val site: String? = reader.readString(FIELDS[2])
                // Both strings pass through unchanged, with no enum or scalar conversion.
                return GetTengun(__typename, tengun, site)
            }
        }
    }
    
    /**
     * A stateless adapter that lets the Apollo runtime call Data.invoke.
     */
    public class GetTengunDataMapper : ResponseFieldMapper<Data> {
        public override fun map(responseReader: ResponseReader): GetTengunQuery.Data {
            return Data.invoke(responseReader)
        }
    }
    
    public companion object {
        /**
         * Minified once, when the companion is initialised; the newlines and indentation are only
         * for readability here.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                "query GetTengun {\n" +
                "  getTengun {\n" +
                "    __typename\n" +
                "    tengun\n" +
                "    site\n" +
                "  }\n" +
                "}")
        
        /**
         * The name returned here must stay equal to the operation name in QUERY_DOCUMENT.
         */
        private val OPERATION: OperationName = object : OperationName {
            override fun name(): String {
                return "GetTengun"
            }
        }
    }
}
