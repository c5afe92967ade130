/*
 * Defines a single GraphQL query operation for the Apollo client: it sends one optional input
 * object and turns the response into nested data classes. On the way out, the variables object
 * writes "input" only when it is defined, and composeRequestBody hands the whole operation to
 * OperationRequestBodyComposer. On the way back, responseFieldMapper calls Data.map, which reads
 * each top-level object and delegates to the nested map functions. Each nested class keeps a
 * private FIELDS array whose indexes are shared by its map (read) and marshaller (write), so both
 * sides stay aligned with the response shape.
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
import jp.co.cyvatro.usstock.account.balance.fragment.OrderInfoFragment
import jp.co.cyvatro.usstock.graphql.input.ConfirmForeignStockUpdatedOrderInput
import jp.co.cyvatro.usstock.graphql.input.OrderAlertType
import okio.ByteString

/**
 * With the default Input.absent(), defined is false, so neither the wire marshaller nor valueMap
 * emits an "input" key; a defined input holding null is sent as an explicit null instead.
 */
data class ConfirmOrderUpdatingQuery(
    val input:
        Input<ConfirmForeignStockUpdatedOrderInput> = Input.absent()
) : Query<ConfirmOrderUpdatingQuery.Data, ConfirmOrderUpdatingQuery.Data, Operation.Variables>, ParsingOperation<ConfirmOrderUpdatingQuery.Data, ConfirmOrderUpdatingQuery.Data, Operation.Variables> {

  /**
   * Built once per instance and capturing this query's input; it is not a constructor property, so
   * data class equality, hashCode and copy depend only on input.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      if (this@ConfirmOrderUpdatingQuery.input.defined) {
        // When input is defined but its value is null, value?.marshaller() yields null and the
        // writer emits input as null rather than skipping it.
        writer.writeObject("input", this@ConfirmOrderUpdatingQuery.input.value?.marshaller())
      }
    }

    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      // Uses the same defined check as marshaller so the value map and the request body agree on
      // whether "input" is present.
      if (input.defined) {
          result["input"] = input.value
      }
      return result
    }
  }

  /**
   * The raw and wrapped data types are both Data, so wrapping passes the parsed object through
   * unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Entry point for parsing: the reader is positioned at the response's data object, and Data.map
   * walks down from there.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
    Data.map(reader)
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Passes this operation and the caller's flags straight to Apollo's composer, which builds the
   * JSON body from name(), operationId(), queryDocument() and variables().
   */
  override fun composeRequestBody(
      autoPersistQueries: Boolean,
      withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  override fun operationId(): String = OPERATION_ID

  /**
   * Result of the confirm call: two nullable amount strings, an optional list of alert types and
   * an optional order.
   */
  data class ConfirmForeignStockUpdatedOrder(
      val __typename: String,
      val buyPossibleAmount: String?,
      val nisaBuyLimitAmount: String?,
      val warningStatuses: List<OrderAlertType?>?,
      val order: Order?
  ) {
    /**
     * Writes fields in FIELDS index order, the same indexes map reads, so any change to FIELDS
     * must be reflected in both functions.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], this@ConfirmForeignStockUpdatedOrder.__typename)
      writer.writeString(FIELDS[1], this@ConfirmForeignStockUpdatedOrder.buyPossibleAmount)
      writer.writeString(FIELDS[2], this@ConfirmForeignStockUpdatedOrder.nisaBuyLimitAmount)
      // Enum items are written back as their rawValue strings; a null item is written as null and
      // a null list writes nothing per item.
      writer.writeList(FIELDS[3], this@ConfirmForeignStockUpdatedOrder.warningStatuses) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeString(it?.rawValue) }
      }
      writer.writeObject(FIELDS[4], this@ConfirmForeignStockUpdatedOrder.order?.marshaller())
    }

    companion object {
      /**
       * Only __typename is declared non-optional here; every other field may be missing or null in
       * the response.
       */
      private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("buyPossibleAmount", "buyPossibleAmount", null, true, null),
          ResponseField.forString("nisaBuyLimitAmount", "nisaBuyLimitAmount", null, true, null),
          ResponseField.forList("warningStatuses", "warningStatuses", null, true, null),
          ResponseField.forObject("order", "order", null, true, null)
      )

      fun map(reader: ResponseReader): ConfirmForeignStockUpdatedOrder {
        // The !! makes a response without __typename fail with a NullPointerException rather than
        // produce a partial object.
        val __typename = reader.readString(FIELDS[0])!!
        val buyPossibleAmount = reader.readString(FIELDS[1])
        val nisaBuyLimitAmount = reader.readString(FIELDS[2])
        // Both the list and each item may be null. Items go through OrderAlertType.fromRawValue
        // instead of a plain enum lookup.
        val warningStatuses = reader.readList(FIELDS[3]) { reader -> OrderAlertType.fromRawValue(reader.readString()) }
        // A null or absent order stays null; otherwise Order.map reads from the nested order
        // object.
        val order = reader.readObject(FIELDS[4]) { reader -> Order.map(reader) }

        return ConfirmForeignStockUpdatedOrder(
            __typename = __typename,
            buyPossibleAmount = buyPossibleAmount,
            nisaBuyLimitAmount = nisaBuyLimitAmount,
            warningStatuses = warningStatuses,
            order = order
        )
      }
    }
  }

  /**
   * Carries only the order's __typename and the fragment data; every other order field is reached
   * through fragments.orderInfoFragment.
   */
  data class Order(
      val __typename: String,
      val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], this@Order.__typename)
      // The fragment marshaller writes into this same writer, so fragment fields land beside
      // __typename at the order level, not in a nested object.
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
        val orderInfoFragment: OrderInfoFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(this@Fragments.orderInfoFragment.marshaller())
      }

      companion object {
        private val FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * Reads from the same reader as Order.map, so the fragment's fields come from the order
         * object itself.
         */
        fun map(reader: ResponseReader): Fragments {
          // The !! turns a fragment that could not be read into a NullPointerException instead of
          // a null field.
          val orderInfoFragment = reader.readFragment(FIELDS[0]) { reader ->
            OrderInfoFragment.invoke(reader)
          }!!

          return Fragments(orderInfoFragment = orderInfoFragment)
        }
      }
    }

    companion object {
      // The second __typename entry is the one the fragment spread is resolved against.
      private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reads __typename first, then hands the same reader to Fragments.map for the fragment
       * fields.
       */
      fun map(reader: ResponseReader): Order {
        val __typename = reader.readString(FIELDS[0])!!
        val fragments = Fragments.map(reader)

        return Order(__typename = __typename, fragments = fragments)
      }
    }
  }

  /**
   * opened is a nullable Boolean, so an absent or null value is kept apart from an explicit false.
   */
  data class CheckJrNisaOpen(
      val __typename: String,
      val opened: Boolean?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], this@CheckJrNisaOpen.__typename)
      writer.writeBoolean(FIELDS[1], this@CheckJrNisaOpen.opened)
    }

    companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forBoolean("opened", "opened", null, true, null)
      )

      fun map(reader: ResponseReader): CheckJrNisaOpen {
        val __typename = reader.readString(FIELDS[0])!!
        val opened = reader.readBoolean(FIELDS[1])

        return CheckJrNisaOpen(__typename = __typename, opened = opened)
      }
    }
  }

  /**
   * Both top-level objects are nullable, so a response that omits either one still maps to a Data
   * instance.
   */
  data class Data(
      val confirmForeignStockUpdatedOrder: ConfirmForeignStockUpdatedOrder?,
      val checkJrNisaOpen: CheckJrNisaOpen?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(FIELDS[0], confirmForeignStockUpdatedOrder?.marshaller())
      writer.writeObject(FIELDS[1], checkJrNisaOpen?.marshaller())
    }

    companion object {
      // The order field takes the query's "input" variable as its argument.
      private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("confirmForeignStockUpdatedOrder", "confirmForeignStockUpdatedOrder", mapOf("input" to mapOf("kind" to "Variable", "variableName" to "input")), true, null),
          ResponseField.forObject("checkJrNisaOpen", "checkJrNisaOpen", null, true, null)
      )

      /**
       * The two reads are independent; a null first object does not stop the second from being
       * read.
       */
      fun map(reader: ResponseReader): Data {
        val confirmForeignStockUpdatedOrder = reader.readObject(FIELDS[0]) { reader ->
          ConfirmForeignStockUpdatedOrder.map(reader)
        }

        val checkJrNisaOpen = reader.readObject(FIELDS[1]) { reader ->
          CheckJrNisaOpen.map(reader)
        }

        return Data(confirmForeignStockUpdatedOrder = confirmForeignStockUpdatedOrder, checkJrNisaOpen = checkJrNisaOpen)
      }
    }
  }

  companion object {
    /**
     * Returned unchanged by operationId(); the composer uses it to identify the query when
     * persisted queries are enabled.
     */
    const val OPERATION_ID: String = "e26817faef109bddbc84bcabf34369286c4d17566bd2882cfcd864b9c8ca3471"

    /**
     * Minified once when the companion object is initialised; the text carries the
     * OrderInfoFragment, MarketFragment and SecuritiesFragment definitions, so the server receives
     * every fragment the order selection spreads.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "query ConfirmOrderUpdating(${'$'}input: Input_fstock_order_ConfirmForeignStockUpdatedOrderRequest) {\n" +
        "  confirmForeignStockUpdatedOrder(input: ${'$'}input) {\n" +
        "    __typename\n" +
        "    buyPossibleAmount\n" +
        "    nisaBuyLimitAmount\n" +
        "    warningStatuses\n" +
        "    order {\n" +
        "      __typename\n" +
        "      ...OrderInfoFragment\n" +
        "    }\n" +
        "  }\n" +
        "  checkJrNisaOpen {\n" +
        "    __typename\n" +
        "    opened\n" +
        "  }\n" +
        "}\n" +
        "fragment OrderInfoFragment on fstock_order_Order {\n" +
        "  __typename\n" +
        "  autoStockOrderType\n" +
        "  buySellCode\n" +
        "  commissionAmount\n" +
        "  commissionCtax\n" +
        "  exchangeRate\n" +
        "  executionAveragePrice\n" +
        "  executionDatetime\n" +
        "  executionQuantity\n" +
        "  executionStatus\n" +
        "  frnCommissionAmount\n" +
        "  frnCommissionCtax\n" +
        "  frnGrossAmount\n" +
        "  frnLocalCharge\n" +
        "  frnLocalNetAmount\n" +
        "  frnNetAmount\n" +
        "  frnTradeDate\n" +
        "  frnValueDate\n" +
        "  grossAmount\n" +
        "  localCharge\n" +
        "  localNetAmount\n" +
        "  market {\n" +
        "    __typename\n" +
        "    ...MarketFragment\n" +
        "  }\n" +
        "  netAmount\n" +
        "  nisaFixedAmount\n" +
        "  noLimitPrice\n" +
        "  orderInputDatetime\n" +
        "  orderLimitCode\n" +
        "  orderNo\n" +
        "  orderPrice\n" +
        "  orderPriceKindCode\n" +
        "  orderQuantity\n" +
        "  orderStatus\n" +
        "  orderSubNo\n" +
        "  orderTerm\n" +
        "  securities {\n" +
        "    __typename\n" +
        "    ...SecuritiesFragment\n" +
        "  }\n" +
        "  settlementCurrencyCode\n" +
        "  settlementMethodCode\n" +
        "  specificAccountCode\n" +
        "  specificTax\n" +
        "  stopPrice\n" +
        "  tradeCurrencyCode\n" +
        "  tradeDate\n" +
        "  trailingStopAmount\n" +
        "  unexecutedQuantity\n" +
        "  valueDate\n" +
        "  workingStatus\n" +
        "}\n" +
        "fragment MarketFragment on common_resources_Market {\n" +
        "  __typename\n" +
        "  marketCode\n" +
        "  marketName\n" +
        "  marketShortName\n" +
        "  timeZone\n" +
        "}\n" +
        "fragment SecuritiesFragment on common_resources_Securities {\n" +
        "  __typename\n" +
        "  countryCode\n" +
        "  securitiesCode\n" +
        "  securitiesName\n" +
        "  securitiesShortName\n" +
        "  ric\n" +
        "}"
    )

    /**
     * Must match the operation name in QUERY_DOCUMENT, since the request body reports both.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "ConfirmOrderUpdating"
    }
  }
}
