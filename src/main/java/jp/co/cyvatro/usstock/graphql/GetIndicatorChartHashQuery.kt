/*
 * Builds a GraphQL query operation for Apollo Android that sends an optional indicatorCode and
 * reads back one nullable object holding a delay, a delay type, a hash value and a real-time type.
 * The outer class supplies the query text, the variables, the operation name and the request body.
 * The nested Data and GetIndicatorChartHash classes turn a ResponseReader into typed values, and
 * their marshallers write those values back out. Each RESPONSE_FIELDS array is read by index in
 * the same order by its reader and its marshaller, so both must change together with the query
 * text in OPERATION_DEFINITION.
 */
package jp.co.cyvatro.usstock.graphql

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import jp.co.cyvatro.usstock.graphql.input.MarketDataType
import jp.co.cyvatro.usstock.graphql.input.PriceResolution
import okio.ByteString

/**
 * indicatorCode defaults to Input.absent(), so leaving it out sends no variable at all, which is
 * not the same as sending an explicit null.
 */
data class GetIndicatorChartHashQuery(
  val indicatorCode: Input<String> = Input.absent()
) : Query<GetIndicatorChartHashQuery.Data, GetIndicatorChartHashQuery.Data, Operation.Variables>, ParsingOperation<GetIndicatorChartHashQuery.Data, GetIndicatorChartHashQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        // Only a defined input is written, so Input.absent() leaves the key out entirely, while an
        // Input that holds null writes the key with a null value.
        if (indicatorCode.defined) {
          writer.writeString("indicatorCode", indicatorCode.value)
        }
      }
    }

    // Mirrors marshal: the map has an indicatorCode entry only when the input is defined, and is
    // empty otherwise.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      if (indicatorCode.defined) {
        result["indicatorCode"] = indicatorCode.value
      }
      return result
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data is both the raw type and the wrapped type, so no conversion happens here.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { Data.fromResponse(it) }

  override fun name(): OperationName = OPERATION_NAME

  override fun operationId(): String =
      "9f66a4462298d321cfbc318e7b7e3bd567220a9e7ef390de945236eb3de00b5c"

  /**
   * Hands body building to Apollo; the two flags decide whether persisted-query data and the query
   * text go into the body.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  data class Data(
    val getIndicatorChartHash: GetIndicatorChartHash?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeObject(RESPONSE_FIELDS[0], getIndicatorChartHash?.marshaller())
    }

    companion object {
      /**
       * The argument map tells Apollo to fill the field's input.indicatorCode from the
       * indicatorCode variable, and true marks the object as nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject(
              "getIndicatorChartHash", "getIndicatorChartHash", mapOf(Pair("input", mapOf(Pair("indicatorCode", mapOf(Pair("kind",
              "Variable"), Pair("variableName", "indicatorCode"))))))
          , true, null)
          )

      fun fromResponse(responseReader: ResponseReader): Data {
        // readObject yields null when the server returns null for the field, so
        // getIndicatorChartHash can be null even in a successful response.
        return Data(getIndicatorChartHash = responseReader.readObject(RESPONSE_FIELDS[0]) { reader ->
          GetIndicatorChartHash.fromResponse(reader)
        })
      }
    }
  }

  data class GetIndicatorChartHash(
    val __typename: String,
    val delay: Int?,
    val delayType: PriceResolution?,
    val hashValue: String?,
    val realTimeType: MarketDataType?
  ) {
    /**
     * Writes the fields in RESPONSE_FIELDS order, with each enum written as its rawValue string
     * and a null enum staying null.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeInt(RESPONSE_FIELDS[1], delay)
      it.writeString(RESPONSE_FIELDS[2], delayType?.rawValue)
      it.writeString(RESPONSE_FIELDS[3], hashValue)
      it.writeString(RESPONSE_FIELDS[4], realTimeType?.rawValue)
    }

    companion object {
      /**
       * Only __typename is declared non-null (false); the other four fields accept null.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("delay", "delay", null, true, null),
          ResponseField.forEnum("delayType", "delayType", null, true, null),
          ResponseField.forString("hashValue", "hashValue", null, true, null),
          ResponseField.forEnum("realTimeType", "realTimeType", null, true, null)
          )

      fun fromResponse(reader: ResponseReader): GetIndicatorChartHash {
          // The !! throws when __typename is missing, which matches its non-null declaration.
          val __typename = reader.readString(RESPONSE_FIELDS[0])!!
          val delay = reader.readInt(RESPONSE_FIELDS[1])
          // Enums arrive as strings, so a null string leaves delayType null without ever calling
          // fromRawValue.
          val delayType = reader.readString(RESPONSE_FIELDS[2])?.let {
              PriceResolution.fromRawValue(it)
          }
          val hashValue = reader.readString(RESPONSE_FIELDS[3])
          val realTimeType = reader.readString(RESPONSE_FIELDS[4])?.let {
              MarketDataType.fromRawValue(it)
          }
          return GetIndicatorChartHash(__typename, delay, delayType, hashValue, realTimeType)
      }
    }
  }

  companion object {
    /**
     * The $ signs are escaped so Kotlin keeps "$indicatorCode" as a literal GraphQL variable
     * instead of interpolating it.
     */
    const val OPERATION_DEFINITION: String = "query GetIndicatorChartHash(\$indicatorCode:String) {\n"+
        "  getIndicatorChartHash(input: {indicatorCode: \$indicatorCode}) {\n"+
        "    __typename\n"+
        "    delay\n"+
        "    delayType\n"+
        "    hashValue\n"+
        "    realTimeType\n"+
        "  }\n"+
        "}"

    /**
     * This minified text is what queryDocument returns and what is sent in request bodies.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(OPERATION_DEFINITION)

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetIndicatorChartHash"
    }
  }
}
