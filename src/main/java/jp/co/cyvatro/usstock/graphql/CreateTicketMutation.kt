/*
 * Builds a GraphQL mutation that asks the server to create a foreign stock price ticket,
 * optionally for a given country code, and turns the reply into typed Kotlin objects. The outer
 * class gives the Apollo runtime the query document, operation name, id and variables, from which
 * the request body is composed. On reply, CreateTicketDataMapper passes the ResponseReader to
 * Data.invoke, which builds CreateForeignStockPriceTicket from the nested object. Each marshaller
 * walks the same FIELDS arrays to write the objects back out, so reading and writing depend on the
 * index order in those arrays.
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
import jp.co.cyvatro.usstock.graphql.input.CountryCode
import jp.co.cyvatro.usstock.graphql.input.MarketDataType
import okio.ByteString

/**
 * With the default Input.absent(), neither the marshaller nor valueMap emits a countryCode entry,
 * so the variable is left out of the request entirely.
 */
data class CreateTicketMutation(
  public val countryCode: Input<CountryCode> = Input.absent()
) : Mutation<CreateTicketMutation.Data, CreateTicketMutation.Data, Operation.Variables>, ParsingOperation<CreateTicketMutation.Data, CreateTicketMutation.Data, Operation.Variables> {
  /**
   * Both flags are passed through unchanged, so the composer alone decides whether the id, the
   * document, or both go into the body.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  }

  public override fun operationId(): String = "02de69090be2cec18ac9c372f5d58c1fc199cb52bacd1183b93d479074eed1e2"

  public override fun queryDocument(): String = QUERY_DOCUMENT

  public override fun name(): OperationName = OPERATION

  /**
   * The parsed Data is returned unchanged as the operation result.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return CreateTicketDataMapper()
  }

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        // A defined input is written even when its value is null, in which case writeString
        // receives null.
        if (countryCode.defined) {
          // The enum is sent as its rawValue string, matching how a GraphQL enum appears on the
          // wire.
          writer.writeString("countryCode", countryCode.value?.rawValue)
        }
      }
    }

    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      if (countryCode.defined) {
        // Unlike the marshaller, this map holds the CountryCode enum itself rather than its
        // rawValue.
        result["countryCode"] = countryCode.value
      }
      return result
    }
  }

  override fun variables(): Operation.Variables = variables

  public data class Data(
    public val createForeignStockPriceTicket: CreateForeignStockPriceTicket?
  ) : Operation.Data {
    public override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      public override fun marshal(writer: ResponseWriter) {
        // A null ticket passes a null marshaller, which writes the field as null.
        writer.writeObject(FIELDS[0], createForeignStockPriceTicket?.marshaller())
      }
    }

    public companion object {
      /**
       * The arguments map mirrors the document, binding the input object's countryCode to the
       * countryCode variable; true marks the field as nullable.
       */
      private val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("createForeignStockPriceTicket",
          "createForeignStockPriceTicket", mapOf("input" to
          mapOf("countryCode" to
          mapOf("kind" to "Variable", "variableName" to "countryCode"))),
          true, null))

      /**
       * readObject returns null for a null field; otherwise it calls the lambda with a reader
       * scoped to the nested object.
       */
      public operator fun invoke(reader: ResponseReader): CreateTicketMutation.Data {
        val createForeignStockPriceTicket: CreateForeignStockPriceTicket? =
            reader.readObject<CreateForeignStockPriceTicket>(FIELDS[0]) { reader_v1 ->
          CreateForeignStockPriceTicket(reader_v1)
        }
        return Data(createForeignStockPriceTicket)
      }
    }
  }

  public data class CreateForeignStockPriceTicket(
    public val __typename: String,
    public val priceTicket: String?,
    public val realTimeType: MarketDataType?
  ) {
    public fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      public override fun marshal(writer: ResponseWriter) {
        writer.writeString(FIELDS[0], __typename)
        writer.writeString(FIELDS[1], priceTicket)
        writer.writeString(FIELDS[2], realTimeType?.rawValue)
      }
    }

    public companion object {
      /**
       * Only __typename is non-nullable; realTimeType is declared as an enum field but is read and
       * written as a plain string.
       */
      private val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, null), ResponseField.forString("priceTicket",
          "priceTicket", null, true, null), ResponseField.forEnum("realTimeType", "realTimeType", null, true,
          null))

      public operator fun invoke(reader: ResponseReader): CreateTicketMutation.CreateForeignStockPriceTicket {
        // The !! throws if __typename is missing, in line with its non-null flag in FIELDS.
        val __typename: String = reader.readString(FIELDS[0])!!
        val priceTicket: String? = reader.readString(FIELDS[1])
        val _realTimeType: String? = reader.readString(FIELDS[2])
        // Only a non-null string is passed to MarketDataType.fromRawValue; null stays null.
        return CreateForeignStockPriceTicket(__typename,
            priceTicket, _realTimeType?.let { MarketDataType.fromRawValue(_realTimeType) })
      }
    }
  }

  /**
   * responseFieldMapper() returns a new instance on every call; it holds no state.
   */
  public class CreateTicketDataMapper : ResponseFieldMapper<Data> {
    public override fun map(responseReader: ResponseReader): CreateTicketMutation.Data {
      return Data.invoke(responseReader)
    }
  }

  public companion object {
    /**
     * Minified once, when the companion is initialised; the escaped \$ keeps $countryCode as
     * literal document text instead of Kotlin string interpolation.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "mutation CreateTicket(\$countryCode:common_enums_CountryEnum_Country) {\n" +
        "  createForeignStockPriceTicket(input: {countryCode: \$" +
        "countryCode}) {\n" +
        "    __typename\n" +
        "    priceTicket\n" +
        "    realTimeType\n" +
        "  }\n" +
        "}")

    /**
     * The name returned here matches the operation name declared in QUERY_DOCUMENT.
     */
    private val OPERATION: OperationName = object : OperationName {
      override fun name(): String {
        return "CreateTicket"
      }
    }
  }
}
