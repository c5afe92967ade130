/*
 * Defines a GraphQL mutation for the Apollo client that sends an optional order-correction request
 * as the "input" variable and turns the reply into nested immutable data classes. For a request,
 * the client calls composeRequestBody, which gathers the query text, operation id and variables
 * from this object. For a response, responseFieldMapper builds Data, which reads
 * UpdateForeignStockOrder, which reads Order and then its Fragments. Each nested class pairs a
 * companion invoke that reads fields from a ResponseReader with a marshaller that writes the same
 * fields back in the same order, so the two must be changed together.
 */
package jp.co.cyvatro.usstock.graphql

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import jp.co.cyvatro.usstock.account.balance.fragment.OrderInfoFragment
import jp.co.cyvatro.usstock.graphql.input.UpdateForeignStockOrderRequest
import okio.ByteString

/**
 * 注文訂正処理
 */
@Suppress("NAME_SHADOWING")
data class SubmitOrderUpdatingMutation(
  val input: Input<UpdateForeignStockOrderRequest> = Input.absent()
) : Mutation<SubmitOrderUpdatingMutation.Data, SubmitOrderUpdatingMutation.Data, Operation.Variables>, ParsingOperation<SubmitOrderUpdatingMutation.Data, SubmitOrderUpdatingMutation.Data, Operation.Variables>  {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller.invoke { writer ->
        if (input.defined) {
          writer.writeObject("input", input.value?.marshaller())
        }
      }
    }

    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      // Keeps the same rule as the marshaller: the map is empty when input is absent, and
      // otherwise holds "input", possibly with a null value.
      if (input.defined) {
        result["input"] = input.value
      }
      return result
    }
  }

  /**
   * Data is both the parsed type and the exposed type, so the parsed value is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return ResponseFieldMapper.invoke {
      // Entry point of response parsing: Data's companion invoke reads the top-level field and
      // builds every nested object from the same reader.
      Data(it)
    }
  }

  override fun name(): OperationName = OPERATION

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  /**
   * All request-body building is left to the library, which reads name(), operationId(),
   * queryDocument() and variables() from this instance.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  data class UpdateForeignStockOrder constructor(
    val __typename: String,
    /**
     * 外株式注文情報
     */
    val order: Order?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(Companion.fields[0], this@UpdateForeignStockOrder.__typename)
        writer.writeObject(Companion.fields[1], this@UpdateForeignStockOrder.order?.marshaller())
      }
    }

    companion object {
      /**
       * Indexes here must match the reads in invoke and the writes in marshaller; __typename is
       * declared non-optional and order optional.
       */
      private val fields = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("order", "order", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): SubmitOrderUpdatingMutation.UpdateForeignStockOrder {
        // The !! means a null __typename throws NullPointerException instead of producing an
        // object.
        val __typename = reader.readString(fields[0])!!
        val order = reader.readObject(fields[1]) { reader ->
          Order(reader)
        }
        return SubmitOrderUpdatingMutation.UpdateForeignStockOrder(
          __typename = __typename,
          order = order
        )
      }
    }
  }

  data class Data constructor(
    /**
     * nullを許容する。
     */
    val updateForeignStockOrder: UpdateForeignStockOrder?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeObject(Companion.fields[0], this@Data.updateForeignStockOrder?.marshaller())
      }
    }

    companion object {
      private val fields = arrayOf(
        ResponseField.forObject("updateForeignStockOrder", "updateForeignStockOrder",
            mapOf("input" to mapOf("kind" to "Variable", "variableName" to "input")), true, null)
      )

      operator fun invoke(reader: ResponseReader): SubmitOrderUpdatingMutation.Data {
        val updateForeignStockOrder = reader.readObject(fields[0]) { reader ->
          UpdateForeignStockOrder(reader)
        }
        return SubmitOrderUpdatingMutation.Data(
          updateForeignStockOrder = updateForeignStockOrder
        )
      }
    }
  }

  /**
   * 外株式注文情報
   */
  data class Order constructor(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(Companion.fields[0], this@Order.__typename)
        // Fragment fields go into the same writer as the order's own __typename, not under a
        // separate key, because a fragment spread merges into its enclosing object.
        this@Order.fragments.marshaller().marshal(writer)
      }
    }

    data class Fragments constructor(
      val orderInfoFragment: OrderInfoFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller.invoke { writer ->
          writer.writeFragment(orderInfoFragment.marshaller())
        }
      }

      companion object {
        private val fields = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): SubmitOrderUpdatingMutation.Order.Fragments {
          // The !! makes the fragment mandatory: a null result from readFragment throws
          // NullPointerException and aborts parsing of the whole Order.
          val orderInfoFragment = reader.readFragment(fields[0]) { reader ->
            OrderInfoFragment(reader)
          }!!
          return SubmitOrderUpdatingMutation.Order.Fragments(
            orderInfoFragment = orderInfoFragment
          )
        }
      }
    }

    companion object {
      private val fields = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): SubmitOrderUpdatingMutation.Order {
        val __typename = reader.readString(fields[0])!!
        // Fragments reads from the same reader as __typename, so the OrderInfoFragment fields are
        // taken from the same order object in the response.
        val fragments = Fragments(reader)
        return SubmitOrderUpdatingMutation.Order(
          __typename = __typename,
          fragments = fragments
        )
      }
    }
  }

  companion object {
    /**
     * Fixed identifier returned by operationId(), which the request composer receives with the
     * rest of the operation.
     */
    const val OPERATION_ID: String =
        "4e4203038840770abf434bd1be2964e486ddf04ff80e1a5246b9f107254ebc4c"

    /**
     * trimMargin first strips each leading "|" margin, then minify collapses the whitespace;
     * ${'$'} yields a literal dollar sign, so "${'$'}input" becomes "$input" instead of a Kotlin
     * template. The document also carries MarketFragment and SecuritiesFragment because
     * OrderInfoFragment spreads them inside market and securities.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |mutation SubmitOrderUpdating(${'$'}input: Input_fstock_order_UpdateForeignStockOrderRequest) {
        |  updateForeignStockOrder(input: ${'$'}input) {
        |    __typename
        |    order {
        |      __typename
        |      ...OrderInfoFragment
        |    }
        |  }
        |}
        |fragment OrderInfoFragment on fstock_order_Order {
        |  __typename
        |  autoStockOrderType
        |  buySellCode
        |  commissionAmount
        |  commissionCtax
        |  exchangeRate
        |  executionAveragePrice
        |  executionDatetime
        |  executionQuantity
        |  executionStatus
        |  frnCommissionAmount
        |  frnCommissionCtax
        |  frnGrossAmount
        |  frnLocalCharge
        |  frnLocalNetAmount
        |  frnNetAmount
        |  frnTradeDate
        |  frnValueDate
        |  grossAmount
        |  localCharge
        |  localNetAmount
        |  market {
        |    __typename
        |    ...MarketFragment
        |  }
        |  netAmount
        |  nisaFixedAmount
        |  noLimitPrice
        |  orderInputDatetime
        |  orderLimitCode
        |  orderNo
        |  orderPrice
        |  orderPriceKindCode
        |  orderQuantity
        |  orderStatus
        |  orderSubNo
        |  orderTerm
        |  securities {
        |    __typename
        |    ...SecuritiesFragment
        |  }
        |  settlementCurrencyCode
        |  settlementMethodCode
        |  specificAccountCode
        |  specificTax
        |  stopPrice
        |  tradeCurrencyCode
        |  tradeDate
        |  trailingStopAmount
        |  unexecutedQuantity
        |  valueDate
        |  workingStatus
        |}
        |fragment MarketFragment on common_resources_Market {
        |  __typename
        |  marketCode
        |  marketName
        |  marketShortName
        |  timeZone
        |}
        |fragment SecuritiesFragment on common_resources_Securities {
        |  __typename
        |  countryCode
        |  securitiesCode
        |  securitiesName
        |  securitiesShortName
        |  ric
        |}
        """.trimMargin()
    )

    /**
     * The name "SubmitOrderUpdating" matches the mutation name declared in QUERY_DOCUMENT.
     */
    val OPERATION: OperationName = object : OperationName {
      override fun name(): String = "SubmitOrderUpdating"
    }
  }
}
