/*
 * Defines a GraphQL query that fetches a page of foreign stock orders, with Apollo's Query
 * interface carrying the request out and the parsed result back. On the request side, the optional
 * input is turned into the "input" variable, and the request body is composed from the operation,
 * its variables and the minified document held in the companion object. On the response side,
 * responseFieldMapper hands the reader to Data.invoke, which descends through
 * ListForeignStockOrders into each OrderDecode and the Page, and from each order into Securities
 * and Market. Each nested type keeps a FIELDS array that its invoke reads and its marshaller
 * writes by index, so those three must stay in the same order. Enum-typed fields travel as raw
 * strings and are converted with fromRawValue on read and rawValue on write.
 */
package jp.co.cyvatro.usstock.graphql

import jp.co.cyvatro.usstock.account.balance.fragment.MarketFragment
import jp.co.cyvatro.usstock.account.balance.fragment.SecuritiesFragment
import jp.co.cyvatro.usstock.graphql.input.BuySellType
import jp.co.cyvatro.usstock.graphql.input.ExecutionStatus
import jp.co.cyvatro.usstock.graphql.input.ListForeignStockOrdersRequest
import jp.co.cyvatro.usstock.graphql.input.OrderPriceType
import jp.co.cyvatro.usstock.graphql.input.OrderStatus
import jp.co.cyvatro.usstock.graphql.input.OrderType
import jp.co.cyvatro.usstock.graphql.input.SettlementType
import jp.co.cyvatro.usstock.graphql.input.TradingStatus

/**
 * The single constructor value is the order-list request wrapped in Input, and it defaults to
 * Input.absent(). Because wrapData returns its argument unchanged, the raw data type and the
 * wrapped data type are both Data. Equality and hashCode of this data class come only from input,
 * so two queries built with equal requests compare equal.
 */
data class GetOrderListQuery(
  val input: com.apollographql.apollo.api.Input<ListForeignStockOrdersRequest?> = com.apollographql.apollo.api.Input.absent()
) : com.apollographql.apollo.api.Query<GetOrderListQuery.Data, GetOrderListQuery.Data, com.apollographql.apollo.api.Operation.Variables>, ParsingOperation<GetOrderListQuery.Data, GetOrderListQuery.Data, com.apollographql.apollo.api.Operation.Variables> {
  @Transient
  private val variables: com.apollographql.apollo.api.Operation.Variables = object : com.apollographql.apollo.api.Operation.Variables() {
    // Each call returns a new marshaller, but all of them read the same captured input.
    override fun marshaller(): com.apollographql.apollo.api.internal.InputFieldMarshaller {
      return object : com.apollographql.apollo.api.internal.InputFieldMarshaller {
        override fun marshal(writer: com.apollographql.apollo.api.internal.InputFieldWriter) {
          // When input.defined is false the "input" key is never written, so the variable is left out of
          // the request entirely rather than sent as null.
          if (input.defined) {
            // When input is defined but holds null, value?.marshaller() is null and an explicit
            // null is written. For example, Input.absent() writes nothing,
            // Input.fromNullable(null) sends "input": null, and Input.fromNullable(request) writes
            // the request through its own marshaller.
            writer.writeObject("input", (input.value)?.marshaller())
          }
        }
      }
    }
    // Follows the same rule as the writer above, so the map is empty when input.defined is false.
    // LinkedHashMap keeps keys in insertion order.
    override fun valueMap(): kotlin.collections.Map<String, kotlin.Any?> {
      val __result = kotlin.collections.LinkedHashMap<String, kotlin.Any?>()
      if (input.defined) {
        // The request object itself is stored, not a marshalled map, so consumers of valueMap see
        // the typed ListForeignStockOrdersRequest.
        __result["input"] = input.value
      }
      return __result
    }
  }

  // Hash identifying this operation
  override fun operationId(): String = "8be47870743e1486d12c2e863e22bc07e65ef1df074009dbab2cb1aed93571fb"

  // Minified query document
  override fun queryDocument(): String = QUERY_DOCUMENT

  // Variables of this operation
  override fun variables(): com.apollographql.apollo.api.Operation.Variables = variables

  /**
   * Returns the shared companion instance, so every GetOrderListQuery reports the name
   * "GetOrderList".
   */
  override fun name(): com.apollographql.apollo.api.OperationName = OPERATION_NAME

  // Maps a response to Data
  override fun responseFieldMapper(): com.apollographql.apollo.api.internal.ResponseFieldMapper<Data> = object : com.apollographql.apollo.api.internal.ResponseFieldMapper<Data> {
    // A new mapper object is created per call, and it builds the whole Data tree from the given
    // reader in one pass.
    override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): Data = Data.invoke(responseReader)
  }

  // Request body for this operation
  override fun composeRequestBody(
    autoPersist: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters
  ): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, autoPersist, withQueryDocument, scalarTypeAdapters)

  // Returns the data unchanged
  override fun wrapData(`data`: Data?): Data?  = data

  /**
   * 受注照会要求の情報を受け取るクエリ
   */
  data class Data(
    val listForeignStockOrders: ListForeignStockOrders?
  ) : com.apollographql.apollo.api.Operation.Data {
    /**
     * A null listForeignStockOrders is written as a null object under the same field, so the
     * result keeps the key.
     */
    override fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller = object : com.apollographql.apollo.api.internal.ResponseFieldMarshaller {
      override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
        writer.writeObject(Data.FIELDS[0], listForeignStockOrders?.marshaller())
      }
    }

    companion object {
      /**
       * The argument map marks "input" as a Variable reference named "input", so the field's
       * argument is resolved from this operation's variables rather than from a literal. The field
       * is declared optional (true), matching the nullable property.
       */
      private val FIELDS = arrayOf(
        com.apollographql.apollo.api.ResponseField.forObject("listForeignStockOrders", "listForeignStockOrders", mapOf<String, Any>(
          "input" to mapOf<String, Any>(
            "kind" to "Variable", 
            "variableName" to "input"
          )
        ), true, null)
      )

      /**
       * readObject yields null when the response has no object for the field, and the lambda only
       * runs when there is one.
       */
      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Data = Data(
        reader.readObject<ListForeignStockOrders>(FIELDS[0], { reader ->
          ListForeignStockOrders.invoke(reader)
        })
      )
    }
  }

  /**
   * Only __typename is guaranteed. orderDecodes can be null, and its elements can each be null
   * too, so callers must handle both levels.
   */
  data class ListForeignStockOrders(
    val __typename: String,
    /**
     * 注文情報
     */
    val orderDecodes: kotlin.collections.List<OrderDecode?>?,
    /**
     * ページング情報
     */
    val page: Page?
  ) {
    fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller = object : com.apollographql.apollo.api.internal.ResponseFieldMarshaller {
      override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
        // Writes follow FIELDS indices 0, 1, 2, the same order invoke reads them.
        writer.writeString(ListForeignStockOrders.FIELDS[0], __typename)
        // The lambda tolerates a null list through list?.forEach, and null elements are written as
        // null objects, so list positions are kept.
        writer.writeList(ListForeignStockOrders.FIELDS[1], orderDecodes) { list, listItemWriter ->
          list?.forEach { value ->
            listItemWriter.writeObject(value?.marshaller())
          }
        }
        writer.writeObject(ListForeignStockOrders.FIELDS[2], page?.marshaller())
      }
    }

    companion object {
      /**
       * Index 0 is __typename, 1 is orderDecodes and 2 is page. Inserting an entry shifts every
       * index used by marshaller and invoke below.
       */
      private val FIELDS = arrayOf(
        com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, null),
        com.apollographql.apollo.api.ResponseField.forList("orderDecodes", "orderDecodes", null, true, null),
        com.apollographql.apollo.api.ResponseField.forObject("page", "page", null, true, null)
      )

      /**
       * __typename is declared non-optional, and the !! throws a NullPointerException if the
       * response lacks it, which aborts parsing of the whole Data.
       */
      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): ListForeignStockOrders = ListForeignStockOrders(
        reader.readString(FIELDS[0])!!,
        reader.readList<OrderDecode>(FIELDS[1], { reader ->
          reader.readObject<OrderDecode> { reader ->
            OrderDecode.invoke(reader)
          }
        }),
        reader.readObject(FIELDS[2], { reader ->
          Page.invoke(reader)
        })
      )
    }
  }

  /**
   * Quantities, prices, the input date-time and the order term are kept as the raw strings from
   * the response, and nothing here parses them into numbers or dates. The six enum-typed
   * properties are nullable and hold null whenever the response value is null.
   */
  data class OrderDecode(
    val __typename: String,
    /**
     * 注文番号
     */
    val orderNo: String?,
    /**
     * ticker等
     */
    val securities: Securities?,
    /**
     * 注文価格区分
     */
    val orderPriceKindCode: OrderPriceType?,
    /**
     * 売買区分
     */
    val buySellCode: BuySellType?,
    val autoStockOrderType: OrderType?,
    /**
     * 注文入力日
     */
    val orderInputDatetime: String?,
    /**
     * 注文数量
     */
    val orderQuantity: String?,
    /**
     * 注文値段
     */
    val orderPrice: String?,
    val settlementMethodCode: SettlementType?,
    /**
     * 未約定数
     */
    val unexecutedQuantity: String?,
    /**
     * 約定数量
     */
    val executionQuantity: String?,
    /**
     * 約定単価
     */
    val executionAveragePrice: String?,
    /**
     * 受発注状況
     */
    val orderStatus: OrderStatus?,
    /**
     * 取引状況
     */
    val listedSecuritiesStatus: TradingStatus?,
    /**
     * 約定状況
     */
    val executionStatus: ExecutionStatus?,
    /**
     * 注文有効期限
     */
    val orderTerm: String?,
    /**
     * 市場
     */
    val market: Market?
  ) {
    /**
     * The 18 writes follow FIELDS indices 0 to 17 in order, and each enum is written as its
     * rawValue, so a null enum becomes a null string.
     */
    fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller = object : com.apollographql.apollo.api.internal.ResponseFieldMarshaller {
      override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
        writer.writeString(OrderDecode.FIELDS[0], __typename)
        writer.writeString(OrderDecode.FIELDS[1], orderNo)
        writer.writeObject(OrderDecode.FIELDS[2], securities?.marshaller())
        writer.writeString(OrderDecode.FIELDS[3], orderPriceKindCode?.rawValue)
        writer.writeString(OrderDecode.FIELDS[4], buySellCode?.rawValue)
        writer.writeString(OrderDecode.FIELDS[5], autoStockOrderType?.rawValue)
        writer.writeString(OrderDecode.FIELDS[6], orderInputDatetime)
        writer.writeString(OrderDecode.FIELDS[7], orderQuantity)
        writer.writeString(OrderDecode.FIELDS[8], orderPrice)
        writer.writeString(OrderDecode.FIELDS[9], settlementMethodCode?.rawValue)
        writer.writeString(OrderDecode.FIELDS[10], unexecutedQuantity)
        writer.writeString(OrderDecode.FIELDS[11], executionQuantity)
        writer.writeString(OrderDecode.FIELDS[12], executionAveragePrice)
        writer.writeString(OrderDecode.FIELDS[13], orderStatus?.rawValue)
        writer.writeString(OrderDecode.FIELDS[14], listedSecuritiesStatus?.rawValue)
        writer.writeString(OrderDecode.FIELDS[15], executionStatus?.rawValue)
        writer.writeString(OrderDecode.FIELDS[16], orderTerm)
        writer.writeObject(OrderDecode.FIELDS[17], market?.marshaller())
      }
    }

    companion object {
      /**
       * There are 18 entries at indices 0 to 17. The enum fields are declared with forEnum but
       * read back with readString and converted in invoke, so an entry's type here and its read
       * call in invoke must change together.
       */
      private val FIELDS = arrayOf(
        com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, null),
        com.apollographql.apollo.api.ResponseField.forString("orderNo", "orderNo", null, true, null),
        com.apollographql.apollo.api.ResponseField.forObject("securities", "securities", null, true, null),
        com.apollographql.apollo.api.ResponseField.forEnum("orderPriceKindCode", "orderPriceKindCode", null, true, null),
        com.apollographql.apollo.api.ResponseField.forEnum("buySellCode", "buySellCode", null, true, null),
        com.apollographql.apollo.api.ResponseField.forEnum("autoStockOrderType", "autoStockOrderType", null, true, null),
        com.apollographql.apollo.api.ResponseField.forString("orderInputDatetime", "orderInputDatetime", null, true, null),
        com.apollographql.apollo.api.ResponseField.forString("orderQuantity", "orderQuantity", null, true, null),
        com.apollographql.apollo.api.ResponseField.forString("orderPrice", "orderPrice", null, true, null),
        com.apollographql.apollo.api.ResponseField.forEnum("settlementMethodCode", "settlementMethodCode", null, true, null),
        com.apollographql.apollo.api.ResponseField.forString("unexecutedQuantity", "unexecutedQuantity", null, true, null),
        com.apollographql.apollo.api.ResponseField.forString("executionQuantity", "executionQuantity", null, true, null),
        com.apollographql.apollo.api.ResponseField.forString("executionAveragePrice", "executionAveragePrice", null, true, null),
        com.apollographql.apollo.api.ResponseField.forEnum("orderStatus", "orderStatus", null, true, null),
        com.apollographql.apollo.api.ResponseField.forEnum("listedSecuritiesStatus", "listedSecuritiesStatus", null, true, null),
        com.apollographql.apollo.api.ResponseField.forEnum("executionStatus", "executionStatus", null, true, null),
        com.apollographql.apollo.api.ResponseField.forString("orderTerm", "orderTerm", null, true, null),
        com.apollographql.apollo.api.ResponseField.forObject("market", "market", null, true, null)
      )

      /**
       * Arguments are positional and must match the OrderDecode constructor order. For enum
       * fields, a null string skips fromRawValue through ?.let, so the result is null without a
       * conversion attempt. For example, a missing buySellCode gives buySellCode = null.
       */
      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): OrderDecode = OrderDecode(
        reader.readString(FIELDS[0])!!,
        reader.readString(FIELDS[1]),
        reader.readObject(FIELDS[2], { reader ->
          Securities.invoke(reader)
        }),
        reader.readString(FIELDS[3])?.let { OrderPriceType.fromRawValue(it) },
        reader.readString(FIELDS[4])?.let { BuySellType.fromRawValue(it) },
        reader.readString(FIELDS[5])?.let { OrderType.fromRawValue(it) },
        reader.readString(FIELDS[6]),
        reader.readString(FIELDS[7]),
        reader.readString(FIELDS[8]),
        reader.readString(FIELDS[9])?.let { SettlementType.fromRawValue(it) },
        reader.readString(FIELDS[10]),
        reader.readString(FIELDS[11]),
        reader.readString(FIELDS[12]),
        reader.readString(FIELDS[13])?.let { OrderStatus.fromRawValue(it) },
        reader.readString(FIELDS[14])?.let { TradingStatus.fromRawValue(it) },
        reader.readString(FIELDS[15])?.let { ExecutionStatus.fromRawValue(it) },
        reader.readString(FIELDS[16]),
        reader.readObject(FIELDS[17], { reader ->
          Market.invoke(reader)
        })
      )
    }
  }

  /**
   * Everything except __typename may be null, so a missing hasNextPage gives null rather than
   * false.
   */
  data class Page(
    val __typename: String,
    /**
     * 次ページの有無
     */
    val hasNextPage: Boolean?,
    /**
     * ページ番号
     */
    val pageNum: Int?,
    /**
     * ページサイズ
     */
    val pageSize: Int?
  ) {
    /**
     * Writes follow FIELDS indices 0 to 3, with hasNextPage written as a boolean and the two page
     * numbers as ints.
     */
    fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller = object : com.apollographql.apollo.api.internal.ResponseFieldMarshaller {
      override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
        writer.writeString(Page.FIELDS[0], __typename)
        writer.writeBoolean(Page.FIELDS[1], hasNextPage)
        writer.writeInt(Page.FIELDS[2], pageNum)
        writer.writeInt(Page.FIELDS[3], pageSize)
      }
    }

    companion object {
      private val FIELDS = arrayOf(
        com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, null),
        com.apollographql.apollo.api.ResponseField.forBoolean("hasNextPage", "hasNextPage", null, true, null),
        com.apollographql.apollo.api.ResponseField.forInt("pageNum", "pageNum", null, true, null),
        com.apollographql.apollo.api.ResponseField.forInt("pageSize", "pageSize", null, true, null)
      )

      /**
       * readBoolean and readInt return null when the field is absent, and those nulls pass
       * straight into the nullable properties.
       */
      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Page = Page(
        reader.readString(FIELDS[0])!!,
        reader.readBoolean(FIELDS[1]),
        reader.readInt(FIELDS[2]),
        reader.readInt(FIELDS[3])
      )
    }
  }

  /**
   * ticker等
   */
  data class Securities(
    val __typename: String,
    val fragments: Fragments
  ) {
    /**
     * The fragment's marshaller writes into the same writer after __typename, so the fragment's
     * fields land flat in this securities object rather than under a nested key.
     */
    fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller = object : com.apollographql.apollo.api.internal.ResponseFieldMarshaller {
      override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
        writer.writeString(Securities.FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }

    companion object {
      private val FIELDS = arrayOf(
        com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, null),
        com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Fragments.invoke is given the same reader, so the fragment is parsed from the same JSON
       * object as __typename.
       */
      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Securities = Securities(
        reader.readString(FIELDS[0])!!,
        Fragments.invoke(reader)
      )
    }

    /**
     * Holds the SecuritiesFragment parsed from the securities object. The property is non-null, so
     * a Securities value always carries one.
     */
    data class Fragments(
      val securitiesFragment: SecuritiesFragment
    ) {
      fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller = object : com.apollographql.apollo.api.internal.ResponseFieldMarshaller {
        override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
          // Delegates every field write to the fragment's own marshaller.
          writer.writeFragment(securitiesFragment.marshaller())
        }
      }

      companion object {
        private val FIELDS = arrayOf(
          com.apollographql.apollo.api.ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * readFragment is keyed on the __typename field entry. The !! throws a
         * NullPointerException if it returns null, which stops parsing of the enclosing order.
         */
        operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Fragments = Fragments(
          reader.readFragment(FIELDS[0], { reader ->
            SecuritiesFragment.invoke(reader)
          })!!
        )
      }
    }
  }

  /**
   * 市場
   */
  data class Market(
    val __typename: String,
    val fragments: Fragments
  ) {
    /**
     * Like Securities, writes __typename and then lets the fragment write its fields into the same
     * object.
     */
    fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller = object : com.apollographql.apollo.api.internal.ResponseFieldMarshaller {
      override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
        writer.writeString(Market.FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }

    companion object {
      private val FIELDS = arrayOf(
        com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, null),
        com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reads __typename and then parses MarketFragment from the same reader, so both come from
       * one market object.
       */
      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Market = Market(
        reader.readString(FIELDS[0])!!,
        Fragments.invoke(reader)
      )
    }

    /**
     * Holds the MarketFragment parsed from the market object, and is never null once built.
     */
    data class Fragments(
      val marketFragment: MarketFragment
    ) {
      fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller = object : com.apollographql.apollo.api.internal.ResponseFieldMarshaller {
        override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
          // Delegates every field write to the fragment's own marshaller.
          writer.writeFragment(marketFragment.marshaller())
        }
      }

      companion object {
        private val FIELDS = arrayOf(
          com.apollographql.apollo.api.ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * A null result from readFragment throws here through !!, so a market object without
         * fragment data fails the whole parse.
         */
        operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Fragments = Fragments(
          reader.readFragment(FIELDS[0], { reader ->
            MarketFragment.invoke(reader)
          })!!
        )
      }
    }
  }

  /**
   * These values are created once when the class loads and are shared by every query instance.
   */
  companion object {
    /**
     * The name returned here is the one reported by name() on every instance.
     */
    val OPERATION_NAME: com.apollographql.apollo.api.OperationName = object : com.apollographql.apollo.api.OperationName {
      override fun name(): String = "GetOrderList"
    }

    /**
     * Minified once at class load and returned by queryDocument(). ${'$'} produces a literal
     * dollar sign, because a bare $ would start a Kotlin string template, and trimMargin strips
     * everything up to each leading "|". The selections for listForeignStockOrders, orderDecodes
     * and page must stay in step with the FIELDS arrays above. Editing this text does not change
     * the fixed literal returned by operationId().
     */
    private val QUERY_DOCUMENT: String = com.apollographql.apollo.api.internal.QueryDocumentMinifier.minify(
        """
        |query GetOrderList(${'$'}input : Input_fstock_order_ListForeignStockOrdersRequest) {
        |  listForeignStockOrders(input : ${'$'}input) {
        |    __typename
        |    orderDecodes {
        |      __typename
        |      orderNo
        |      securities {
        |        __typename
        |        ...SecuritiesFragment
        |      }
        |      orderPriceKindCode
        |      buySellCode
        |      autoStockOrderType
        |      orderInputDatetime
        |      orderQuantity
        |      orderPrice
        |      settlementMethodCode
        |      unexecutedQuantity
        |      executionQuantity
        |      executionAveragePrice
        |      orderStatus
        |      listedSecuritiesStatus
        |      executionStatus
        |      orderTerm
        |      market {
        |        __typename
        |        ...MarketFragment
        |      }
        |    }
        |    page {
        |      __typename
        |      hasNextPage
        |      pageNum
        |      pageSize
        |    }
        |  }
        |}
        |fragment SecuritiesFragment on common_resources_Securities {
        |  __typename
        |  countryCode
        |  securitiesCode
        |  securitiesName
        |  securitiesShortName
        |  ric
        |}
        |fragment MarketFragment on common_resources_Market {
        |  __typename
        |  marketCode
        |  marketName
        |  marketShortName
        |  timeZone
        |}
      """.trimMargin()
    )
  }
}
