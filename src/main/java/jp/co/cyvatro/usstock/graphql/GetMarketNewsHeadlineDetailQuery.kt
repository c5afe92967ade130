/*
 * Defines one GraphQL query that fetches a single news headline's detail, with an optional request
 * input object. The request side exposes the input as variables only when it has been set, and
 * Apollo's composer builds the body from those variables and the minified query text. On the
 * response side, Data.Mapper reads the nullable getHeadline object and hands a nested reader to
 * GetHeadline.Mapper, which reads seven string fields by index. The marshallers write the same
 * fields back in the same index order, so each RESPONSE_FIELDS array is shared by reading and
 * writing.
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
import jp.co.cyvatro.usstock.graphql.input.HeadlineRequestInput
import okio.ByteString

data class GetMarketNewsHeadlineDetailQuery(val input: Input<HeadlineRequestInput> = Input.absent()) : Query<GetMarketNewsHeadlineDetailQuery.Data, GetMarketNewsHeadlineDetailQuery.Data, Operation.Variables>, ParsingOperation<GetMarketNewsHeadlineDetailQuery.Data, GetMarketNewsHeadlineDetailQuery.Data, Operation.Variables> {
    /**
     * Returns the same fixed identifier for every instance, whatever the input.
     */
    override fun operationId(): String = "020ecad40ba238fc2ebaa1e9574d17985fb0b227349ca6790bb2747a32975a57"

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Data is both the parsed type and the wrapped type, so the value passes through unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
        Data.Mapper.map(it)
    }

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * Marked transient so it is kept out of the data class's serialized state. It reads input each
     * time it is called rather than copying it when built.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
            val valueMap = mutableMapOf<String, Any?>()
            // This keeps "not sent" apart from "sent as null". Input.absent() gives an empty map,
            // while a defined input holding null gives a map with "input" mapped to null.
            if (input.defined) valueMap["input"] = input.value
            return valueMap
        }

        // When input is defined but null, the marshaller argument is null, so the field is written
        // with no object body.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
            if (input.defined) writer.writeObject("input", input.value?.marshaller())
        }
    }

    /**
     * getHeadline is nullable because its response field is declared optional (the true argument
     * below).
     */
    data class Data(val getHeadline: GetHeadline?) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], getHeadline?.toMarshaller())
        }

        companion object Mapper {
            fun map(reader: ResponseReader): Data {
                // The lambda gets a reader scoped to the nested object and is only used when the
                // field is present; a null field yields a null getHeadline.
                val getHeadline = reader.readObject(RESPONSE_FIELDS[0]) { reader ->
                    GetHeadline.Mapper.map(reader)
                }
                return Data(getHeadline)
            }

            /**
             * The argument map tells Apollo to take getHeadline's input from the operation
             * variable "input", not from a literal value.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forObject("getHeadline", "getHeadline", mapOf(
                            "input" to mapOf(
                                    "kind" to "Variable",
                                    "variableName" to "input"
                            )
                    ), true, null)
            )
        }
    }

    /**
     * Only __typename is non-null; every other field may be absent in the response.
     */
    data class GetHeadline(val __typename: String, val id: String?, val dispDatetime: String?, val title: String?, val body: String?, val previousId: String?, val nextId: String?) {
        /**
         * Indices 0 to 6 must line up with RESPONSE_FIELDS below and with the read order in map.
         */
        fun toMarshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], id)
            writer.writeString(RESPONSE_FIELDS[2], dispDatetime)
            writer.writeString(RESPONSE_FIELDS[3], title)
            writer.writeString(RESPONSE_FIELDS[4], body)
            writer.writeString(RESPONSE_FIELDS[5], previousId)
            writer.writeString(RESPONSE_FIELDS[6], nextId)
        }

        companion object Mapper {
            fun map(reader: ResponseReader): GetHeadline {
                // Throws NullPointerException if __typename is missing, which matches its
                // declaration as non-optional.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val id = reader.readString(RESPONSE_FIELDS[1])
                val dispDatetime = reader.readString(RESPONSE_FIELDS[2])
                val title = reader.readString(RESPONSE_FIELDS[3])
                val body = reader.readString(RESPONSE_FIELDS[4])
                val previousId = reader.readString(RESPONSE_FIELDS[5])
                val nextId = reader.readString(RESPONSE_FIELDS[6])
                return GetHeadline(__typename, id, dispDatetime, title, body, previousId, nextId)
            }

            /**
             * Array position fixes each field's index. Adding a field means updating this array,
             * map, toMarshaller and the query text together.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("id", "id", null, true, null),
                    ResponseField.forString("dispDatetime", "dispDatetime", null, true, null),
                    ResponseField.forString("title", "title", null, true, null),
                    ResponseField.forString("body", "body", null, true, null),
                    ResponseField.forString("previousId", "previousId", null, true, null),
                    ResponseField.forString("nextId", "nextId", null, true, null)
            )
        }
    }

    /**
     * Returns the shared companion constant, so all instances report the same name.
     */
    override fun name(): OperationName = OPERATION_NAME

    /**
     * The ${"$"} pieces put a literal dollar sign into the query text, since a bare $ would start
     * Kotlin string interpolation.
     */
    companion object Companion {
        // Query text is minified once when the class is loaded
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                "query GetMarketNewsHeadlineDetail(${"$"}input: Input_information_news_GetHeadlineRequest) {\n" +
                "  getHeadline(input : ${"$"}input) {\n" +
                "    __typename\n" +
                "    id\n" +
                "    dispDatetime\n" +
                "    title\n" +
                "    body\n" +
                "    previousId\n" +
                "    nextId\n" +
                "  }\n" +
                "}"
        )

        /**
         * A single anonymous OperationName instance, created once with the companion.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "GetMarketNewsHeadlineDetail"
        }
    }

}
