/*
 * Defines one Apollo GraphQL query that sends a GetSearchingDurationRequest and reads back a
 * duration made of a year count and two optional date strings. variables() exposes the request
 * under the single key "input", and composeRequestBody hands the query document, operation ID and
 * marshalled variables to the library's composer. On the way back, DataFieldMapper reads the
 * response into Data, which holds an optional GetSearchingDuration. Each model also has a
 * marshaller that writes the same fields in the order of its RESPONSE_FIELDS array.
 */
package jp.co.cyvatro.usstock.majorindicator.query

import jp.co.cyvatro.usstock.graphql.ParsingOperation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseReader
import okio.ByteString
import jp.co.cyvatro.usstock.searchduration.input.GetSearchingDurationRequest

/**
 * Uses Data as both the raw and the wrapped type for Query and ParsingOperation, which is why
 * wrapData can return its argument unchanged.
 */
@Suppress("DEPRECATION")
data class GetSearchingDurationQuery(val input: GetSearchingDurationRequest) : Query<GetSearchingDurationQuery.Data, GetSearchingDurationQuery.Data, Operation.Variables>, ParsingOperation<GetSearchingDurationQuery.Data, GetSearchingDurationQuery.Data, Operation.Variables> {
  /**
   * Variables of this query: the single "input" argument.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a new map on each call and stores the request object itself under "input", not its
    // marshalled fields.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      put("input", input)
    }

    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        // The request writes its own fields through input.marshaller(), so countryCode and searchFunction
        // are nested under "input".
        writer.writeObject("input", input.marshaller())
      }
    }
  }

  /**
   * Name of this operation.
   */
  override fun name(): OperationName = OPERATION_NAME

  /**
   * The raw GraphQL document, as constant that'll be sent to the server.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Identifies a deduplicated query at the server, if supported.
   */
  override fun operationId(): String = OPERATION_ID

  override fun variables(): Operation.Variables = variables

  override fun responseFieldMapper(): com.apollographql.apollo.api.internal.ResponseFieldMapper<Data> = DataFieldMapper()

  override fun wrapData(data: Data?): Data? = data

  /**
   * Delegates entirely to the library composer; the two flags decide whether the operation ID and
   * the query document go into the body.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  data class Data(val getSearchingDuration: GetSearchingDuration?) : Operation.Data {
    override fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller {
      return object : com.apollographql.apollo.api.internal.ResponseFieldMarshaller {
        override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
          // When getSearchingDuration is null the marshaller passed is null, which the field
          // allows because it is declared optional.
          writer.writeObject(RESPONSE_FIELDS[0], getSearchingDuration?.marshaller())
        }
      }
    }

    companion object {
      /**
       * The argument map mirrors the query document, binding the field's "input" argument to the
       * variable named "input".
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forObject("getSearchingDuration", "getSearchingDuration", mapOf<String, Any>(
          "input" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "input"
          )
        ), true, null)
      )

      /**
       * The lambda's reader is the nested object's reader, which shadows the outer one.
       */
      operator fun invoke(reader: ResponseReader) = Data(
        reader.readObject(RESPONSE_FIELDS[0]) { reader ->
          GetSearchingDuration(reader)
        }
      )
    }
  }

  data class GetSearchingDuration(
    val __typename: String,
    val pastYears: Int,
    val searchDateFrom: String?,
    val searchDateTo: String?
  ) {
    fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller {
      return object : com.apollographql.apollo.api.internal.ResponseFieldMarshaller {
        override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
          // Writes must stay in the same index order as RESPONSE_FIELDS below.
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeInt(RESPONSE_FIELDS[1], pastYears)
          writer.writeString(RESPONSE_FIELDS[2], searchDateFrom)
          writer.writeString(RESPONSE_FIELDS[3], searchDateTo)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("pastYears", "pastYears", null, false, null),
        ResponseField.forString("searchDateFrom", "searchDateFrom", null, true, null),
        ResponseField.forString("searchDateTo", "searchDateTo", null, true, null)
      )

      /**
       * The !! on __typename and pastYears throws a NullPointerException if the response omits
       * either, matching their non-optional declarations; the two dates may be null.
       */
      operator fun invoke(reader: ResponseReader) = GetSearchingDuration(
        reader.readString(RESPONSE_FIELDS[0])!!,
        reader.readInt(RESPONSE_FIELDS[1])!!,
        reader.readString(RESPONSE_FIELDS[2]),
        reader.readString(RESPONSE_FIELDS[3])
      )
    }
  }

  companion object {
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name() = "GetSearchingDuration"
    }

    /**
     * Built once when the class loads; trimMargin strips the leading "|" markers, and ${'$'}input
     * yields a literal $input in the document.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |query GetSearchingDuration(${'$'}input:GetSearchingDurationRequest!) {
      |  getSearchingDuration(input: ${'$'}input) {
      |    __typename
      |    pastYears
      |    searchDateFrom
      |    searchDateTo
      |  }
      |}
      """.trimMargin()
    )

    /**
     * Returned unchanged by operationId().
     */
    private const val OPERATION_ID: String = "28b1e38f0aaf90cb5cbd9a703cff4796a91473c7438b0419f5f42a7fc95c5ad8"
  }

  /**
   * Maps the response fields to the [Data] model.
   */
  class DataFieldMapper : com.apollographql.apollo.api.internal.ResponseFieldMapper<Data> {
    /**
     * Stateless; delegates to Data.invoke.
     */
    override fun map(responseReader: ResponseReader): Data {
      return Data.invoke(responseReader)
    }
  }
}
