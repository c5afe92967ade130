/*
 * Builds a GraphQL query that asks for the getIndicatorHash object of one optional indicator code
 * and turns the response into Kotlin data classes. The constructor's indicatorCode reaches the
 * request through the variables object, and composeRequestBody passes the whole operation to
 * Apollo's body composer. On the way back, responseFieldMapper calls Data's invoke, which reads
 * the single object field and hands its reader to GetIndicatorHash's invoke for five scalar
 * fields. Each marshaller writes the same fields back through the same RESPONSE_FIELDS arrays, so
 * index order must stay matched between reading and writing.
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

data class GetIndicatorPriceHashQuery(
    val indicatorCode: Input<String> = Input.absent()
) : Query<GetIndicatorPriceHashQuery.Data, GetIndicatorPriceHashQuery.Data, Operation.Variables>, ParsingOperation<GetIndicatorPriceHashQuery.Data, GetIndicatorPriceHashQuery.Data, Operation.Variables> {
  /**
   * Kotlin's Transient keeps this anonymous object, which captures the enclosing query, out of
   * Java serialization of the data class.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter) {
            // An absent input is skipped entirely, so the request carries no indicatorCode key; an
            // Input that is defined with a null value is still written.
            if (this@GetIndicatorPriceHashQuery.indicatorCode.defined) {
                writer.writeString("indicatorCode", this@GetIndicatorPriceHashQuery.indicatorCode.value)
            }
        }
    }

    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      // Follows the same rule as the marshaller: the key appears only when the input is defined,
      // so an absent input yields an empty map.
      if (indicatorCode.defined) {
        result["indicatorCode"] = indicatorCode.value
      }
      return result
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data = Data.Companion.invoke(responseReader)
  }

  override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ) = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * Returns the data unchanged because this query uses the same Data class for both its data and
   * result types.
   */
  override fun wrapData(data: Data?): Data? = data

  data class Data(
    val getIndicatorHash: GetIndicatorHash?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            // When getIndicatorHash is null the safe call yields null, so a null object is
            // written.
            writer -> writer.writeObject(RESPONSE_FIELDS[0], getIndicatorHash?.marshaller())
    }

    companion object {
      /**
       * The arguments map records that input.indicatorCode is bound to the variable named
       * indicatorCode. The true flag marks the field as optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("getIndicatorHash", "getIndicatorHash", mapOf<String, Any?>(
              "input" to mapOf<String, Any?>(
                  "indicatorCode" to mapOf<String, Any?>(
                      "kind" to "Variable",
                      "variableName" to "indicatorCode"))), true, null)
      )

      operator fun invoke(responseReader: ResponseReader): Data = Data(
          getIndicatorHash = responseReader.readObject(RESPONSE_FIELDS[0]) { reader -> GetIndicatorHash.Companion.invoke(reader) }
      )
    }
  }

  data class GetIndicatorHash(
    val __typename: String,
    val delay: Int?,
    val delayType: PriceResolution?,
    val hashValue: String?,
    val realTimeType: MarketDataType?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            // Enum values are written back as their rawValue strings, in the same index order that
            // invoke reads them.
            writer -> writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeInt(RESPONSE_FIELDS[1], delay)
            writer.writeString(RESPONSE_FIELDS[2], delayType?.rawValue)
            writer.writeString(RESPONSE_FIELDS[3], hashValue)
            writer.writeString(RESPONSE_FIELDS[4], realTimeType?.rawValue)
    }

    companion object {
      /**
       * Only __typename is declared non-optional (false), which matches the !! in invoke. The
       * other four fields accept null.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("delay", "delay", null, true, null),
          ResponseField.forEnum("delayType", "delayType", null, true, null),
          ResponseField.forString("hashValue", "hashValue", null, true, null),
          ResponseField.forEnum("realTimeType", "realTimeType", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): GetIndicatorHash = GetIndicatorHash(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          delay = reader.readInt(RESPONSE_FIELDS[1]),
          delayType = reader.readString(RESPONSE_FIELDS[2])?.let { PriceResolution.fromRawValue(it) },
          hashValue = reader.readString(RESPONSE_FIELDS[3]),
          realTimeType = reader.readString(RESPONSE_FIELDS[4])?.let { MarketDataType.fromRawValue(it) }
      )
    }
  }

  companion object {
    /**
     * operationId() returns this fixed constant to the request body composer, alongside the query
     * text.
     */
    private const val OPERATION_ID: String =
            "4babcba0265035800e60bf7107f0376f033e5df0047fa07a7024f19457201993"

    /**
     * The document is minified once, when the companion object is initialised. The dollar signs
     * are escaped so that Kotlin does not read them as string templates.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query GetIndicatorPriceHash(\$indicatorCode:String) {\n  getIndicatorHash(input: {indicatorCode: \$indicatorCode}) {\n    __typename\n    delay\n    delayType\n    hashValue\n    realTimeType\n  }\n}")

    private val OPERATION_NAME: OperationName = object : OperationName {
        override fun name(): String = "GetIndicatorPriceHash"
    }
  }
}
