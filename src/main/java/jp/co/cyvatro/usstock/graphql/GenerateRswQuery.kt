/*
 * Defines the parameterless GraphQL query GenerateRsw for the Apollo client and turns its response
 * into Kotlin objects. Apollo builds the request from the query document, operation name and empty
 * variables, using composeRequestBody. It parses the reply through DataMapper, which calls
 * Data.map, which calls GenerateRsw.map for the nested object. The marshallers do the reverse,
 * writing objects back through ResponseWriter. Each reader and writer uses the same FIELDS array,
 * by index. Because wrapData returns its argument, Data serves as both the raw and the wrapped
 * result.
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

class GenerateRswQuery : Query<GenerateRswQuery.Data, GenerateRswQuery.Data, Operation.Variables>, ParsingOperation<GenerateRswQuery.Data, GenerateRswQuery.Data, Operation.Variables> {

    override fun operationId() = "31848c8fa883dd4d7b17e5ec2bddaca6791273cee39dc942f05688c2cf9bf35d"

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }


    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * Identity mapping, so a null response stays null.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return DataMapper()
    }

    override fun variables(): Operation.Variables {
        return Operation.EMPTY_VARIABLES;
    }

    /**
     * The three flags are passed through unchanged, and the composer builds the body from this
     * operation.
     */
    override fun composeRequestBody(
            autoPersistQueries: Boolean,
            withQueryDocument: Boolean,
            scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }


    data class GenerateRsw(
            val __typename: String,
            val rsw: String?
    ) {

        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(FIELDS[0], __typename)
                    writer.writeString(FIELDS[1], rsw)
                }
            }
        }

        companion object {
            /**
             * Order is fixed: index 0 is the non-null __typename, index 1 the nullable rsw. Both
             * map and marshal rely on these positions, so reordering would swap the fields.
             */
            private val FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("rsw", "rsw", null, true, null))

            fun map(reader: ResponseReader): GenerateRsw {
                // Because __typename is declared non-null, the !! throws if the server omits it. A
                // missing rsw simply becomes null.
                val _typename = reader.readString(FIELDS[0])!!
                val _rsw = reader.readString(FIELDS[1])
                return GenerateRsw(
                        __typename = _typename,
                        rsw = _rsw
                )
            }
        }
    }

    /**
     * GraphQL response data object.
     */
    data class Data(
            val generateRsw: GenerateRsw?
    ) : Operation.Data {

        override fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // When generateRsw is null, the safe call passes null and the object is
                    // written as null, matching the nullable field.
                    writer.writeObject(FIELDS[0], generateRsw?.marshaller())
                }
            }
        }

        companion object {

            private val FIELDS = arrayOf(
                    ResponseField.forObject("generateRsw", "generateRsw", null, true, null))

            fun map(reader: ResponseReader): Data {
                return Data(
                        generateRsw = reader.readObject(FIELDS[0]) { GenerateRsw.map(it) })
            }
        }
    }

    companion object {

        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "GenerateRsw"
            }
        }

        /**
         * The document is minified once, when the companion is initialised, and every request
         * reuses it.
         */
        private val QUERY_DOCUMENT = QueryDocumentMinifier.minify(
                "query GenerateRsw {\n" +
                        "  generateRsw {\n" +
                        "    __typename\n" +
                        "    rsw\n" +
                        "  }\n" +
                        "}")
    }


    /**
     * Holds no state and only forwards to Data.map, so each call to responseFieldMapper can safely
     * return a new instance.
     */
    class DataMapper : ResponseFieldMapper<Data> {

        override fun map(responseReader: ResponseReader): Data {
            return Data.map(responseReader)
        }
    }
}
