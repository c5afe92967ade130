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

data class GetOrderListQuery(
  val input: com.apollographql.apollo.api.i<ListForeignStockOrdersRequest?> = com.apollographql.apollo.api.i.a()
) : com.apollographql.apollo.api.n<GetOrderListQuery.Data, GetOrderListQuery.Data, com.apollographql.apollo.api.l.c_2> {
  /**
   * Kept out of JVM serialization. It reads only `input`, so the query's serializable state is
   * just that property.
   */
  @Transient
  private val variables: com.apollographql.apollo.api.l.c_2 = object : com.apollographql.apollo.api.l.c_2 {
    override fun a(): com.apollographql.apollo.api.t.f_2 {
      return object : com.apollographql.apollo.api.t.f_2 {
        override fun a(writer: com.apollographql.apollo.api.t.g_2) {
          // When input.b is false the "input" key is never written, so the variable is left out of
          // the request entirely rather than sent as null.
          if (input.b) {
            writer.a("input", (input.a)?.marshaller())
          }
        }
      }
    }
    // Follows the same rule as the writer above, so the map is empty when input.b is false.
    // LinkedHashMap keeps keys in insertion order.
    override fun b(): kotlin.collections.Map<String, kotlin.Any?> {
      val __result = kotlin.collections.LinkedHashMap<String, kotlin.Any?>()
      if (input.b) {
        __result["input"] = input.a
      }
      return __result
    }
  }

  // Hash identifying this operation
  override fun a(): String = "8be47870743e1486d12c2e863e22bc07e65ef1df074009dbab2cb1aed93571fb"

  // Minified query document
  override fun c(): String = QUERY_DOCUMENT

  // Variables of this operation
  override fun d(): com.apollographql.apollo.api.l.c_2 = variables

  override fun name(): com.apollographql.apollo.api.m = OPERATION_NAME

  // Maps a response to Data
  override fun b(): com.apollographql.apollo.api.t.m<Data> = object : com.apollographql.apollo.api.t.m<Data> {
    override fun a(responseReader: com.apollographql.apollo.api.t.o): Data = Data.invoke(responseReader)
  }

  // Request body for this operation
  override fun a(
    autoPersist: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: com.apollographql.apollo.api.r
  ): g.h_2 = com.apollographql.apollo.api.t.h_2.a(this, autoPersist, withQueryDocument, scalarTypeAdapters)

  // Returns the data unchanged
  override fun a(`data`: Data?): Data?  = data

  /**
   * 受注照会要求の情報を受け取るクエリ
   */
  data class Data(
    val listForeignStockOrders: ListForeignStockOrders?
  ) : com.apollographql.apollo.api.l.b_2 {
    override fun a(): com.apollographql.apollo.api.t.n = object : com.apollographql.apollo.api.t.n {
      override fun a(writer: com.apollographql.apollo.api.t.p) {
        // A null listForeignStockOrders is written as null instead of running a nested marshaller.
        writer.a(Data.FIELDS[0], listForeignStockOrders?.marshaller())
      }
    }

    companion object {
      /**
       * The "input" argument points at the query variable named "input". The variable in
       * QUERY_DOCUMENT and the key written by the variables object must both keep that name.
       */
      private val FIELDS = arrayOf(
        com.apollographql.apollo.api.p.g.e("listForeignStockOrders", "listForeignStockOrders", mapOf<String, Any>(
          "input" to mapOf<String, Any>(
            "kind" to "Variable", 
            "variableName" to "input"
          )
        ), true, null)
      )

      operator fun invoke(reader: com.apollographql.apollo.api.t.o): Data = Data(
        reader.b<ListForeignStockOrders>(FIELDS[0], { reader ->
          ListForeignStockOrders.invoke(reader)
        })
      )
    }
  }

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
    fun marshaller(): com.apollographql.apollo.api.t.n = object : com.apollographql.apollo.api.t.n {
      override fun a(writer: com.apollographql.apollo.api.t.p) {
        writer.a(ListForeignStockOrders.FIELDS[0], __typename)
        // A null list writes no items. Null entries inside the list are written as null items, so
        // positions match the response.
        writer.a(ListForeignStockOrders.FIELDS[1], orderDecodes) { list, listItemWriter ->
          list?.forEach { value ->
            listItemWriter.a(value?.marshaller())
          }
        }
        writer.a(ListForeignStockOrders.FIELDS[2], page?.marshaller())
      }
    }

    companion object {
      /**
       * marshaller and invoke look these entries up by index. Reordering or inserting entries
       * without updating both silently swaps fields.
       */
      private val FIELDS = arrayOf(
        com.apollographql.apollo.api.p.g.f("__typename", "__typename", null, false, null),
        com.apollographql.apollo.api.p.g.d("orderDecodes", "orderDecodes", null, true, null),
        com.apollographql.apollo.api.p.g.e("page", "page", null, true, null)
      )

      /**
       * __typename is declared non-null (false flag), and a missing value throws
       * NullPointerException here instead of producing a partial object.
       */
      operator fun invoke(reader: com.apollographql.apollo.api.t.o): ListForeignStockOrders = ListForeignStockOrders(
        reader.b(FIELDS[0])!!,
        reader.c<OrderDecode>(FIELDS[1], { reader ->
          reader.a<OrderDecode> { reader ->
            OrderDecode.invoke(reader)
          }
        }),
        reader.b(FIELDS[2], { reader ->
          Page.invoke(reader)
        })
      )
    }
  }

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
     * Writes fields in the same order as FIELDS, 0 through 17.
     */
    fun marshaller(): com.apollographql.apollo.api.t.n = object : com.apollographql.apollo.api.t.n {
      override fun a(writer: com.apollographql.apollo.api.t.p) {
        writer.a(OrderDecode.FIELDS[0], __typename)
        writer.a(OrderDecode.FIELDS[1], orderNo)
        writer.a(OrderDecode.FIELDS[2], securities?.marshaller())
        // Enum fields are written as rawValue and read back through fromRawValue, so a round trip
        // only holds while the two agree. A null enum stays null on both sides.
        writer.a(OrderDecode.FIELDS[3], orderPriceKindCode?.rawValue)
        writer.a(OrderDecode.FIELDS[4], buySellCode?.rawValue)
        writer.a(OrderDecode.FIELDS[5], autoStockOrderType?.rawValue)
        writer.a(OrderDecode.FIELDS[6], orderInputDatetime)
        writer.a(OrderDecode.FIELDS[7], orderQuantity)
        writer.a(OrderDecode.FIELDS[8], orderPrice)
        writer.a(OrderDecode.FIELDS[9], settlementMethodCode?.rawValue)
        writer.a(OrderDecode.FIELDS[10], unexecutedQuantity)
        writer.a(OrderDecode.FIELDS[11], executionQuantity)
        writer.a(OrderDecode.FIELDS[12], executionAveragePrice)
        writer.a(OrderDecode.FIELDS[13], orderStatus?.rawValue)
        writer.a(OrderDecode.FIELDS[14], listedSecuritiesStatus?.rawValue)
        writer.a(OrderDecode.FIELDS[15], executionStatus?.rawValue)
        writer.a(OrderDecode.FIELDS[16], orderTerm)
        writer.a(OrderDecode.FIELDS[17], market?.marshaller())
      }
    }

    companion object {
      /**
       * There are 18 entries, indexed 0 to 17 by both marshaller and invoke. Response names must
       * match the selection in QUERY_DOCUMENT.
       */
      private val FIELDS = arrayOf(
        com.apollographql.apollo.api.p.g.f("__typename", "__typename", null, false, null),
        com.apollographql.apollo.api.p.g.f("orderNo", "orderNo", null, true, null),
        com.apollographql.apollo.api.p.g.e("securities", "securities", null, true, null),
        com.apollographql.apollo.api.p.g.b("orderPriceKindCode", "orderPriceKindCode", null, true, null),
        com.apollographql.apollo.api.p.g.b("buySellCode", "buySellCode", null, true, null),
        com.apollographql.apollo.api.p.g.b("autoStockOrderType", "autoStockOrderType", null, true, null),
        com.apollographql.apollo.api.p.g.f("orderInputDatetime", "orderInputDatetime", null, true, null),
        com.apollographql.apollo.api.p.g.f("orderQuantity", "orderQuantity", null, true, null),
        com.apollographql.apollo.api.p.g.f("orderPrice", "orderPrice", null, true, null),
        com.apollographql.apollo.api.p.g.b("settlementMethodCode", "settlementMethodCode", null, true, null),
        com.apollographql.apollo.api.p.g.f("unexecutedQuantity", "unexecutedQuantity", null, true, null),
        com.apollographql.apollo.api.p.g.f("executionQuantity", "executionQuantity", null, true, null),
        com.apollographql.apollo.api.p.g.f("executionAveragePrice", "executionAveragePrice", null, true, null),
        com.apollographql.apollo.api.p.g.b("orderStatus", "orderStatus", null, true, null),
        com.apollographql.apollo.api.p.g.b("listedSecuritiesStatus", "listedSecuritiesStatus", null, true, null),
        com.apollographql.apollo.api.p.g.b("executionStatus", "executionStatus", null, true, null),
        com.apollographql.apollo.api.p.g.f("orderTerm", "orderTerm", null, true, null),
        com.apollographql.apollo.api.p.g.e("market", "market", null, true, null)
      )

      /**
       * Quantities, prices and datetimes stay the raw strings from the response, for example
       * "12.50" keeps its formatting. Any numeric or date parsing is left to callers.
       */
      operator fun invoke(reader: com.apollographql.apollo.api.t.o): OrderDecode = OrderDecode(
        reader.b(FIELDS[0])!!,
        reader.b(FIELDS[1]),
        reader.b(FIELDS[2], { reader ->
          Securities.invoke(reader)
        }),
        reader.b(FIELDS[3])?.let { OrderPriceType.fromRawValue(it) },
        reader.b(FIELDS[4])?.let { BuySellType.fromRawValue(it) },
        reader.b(FIELDS[5])?.let { OrderType.fromRawValue(it) },
        reader.b(FIELDS[6]),
        reader.b(FIELDS[7]),
        reader.b(FIELDS[8]),
        reader.b(FIELDS[9])?.let { SettlementType.fromRawValue(it) },
        reader.b(FIELDS[10]),
        reader.b(FIELDS[11]),
        reader.b(FIELDS[12]),
        reader.b(FIELDS[13])?.let { OrderStatus.fromRawValue(it) },
        reader.b(FIELDS[14])?.let { TradingStatus.fromRawValue(it) },
        reader.b(FIELDS[15])?.let { ExecutionStatus.fromRawValue(it) },
        reader.b(FIELDS[16]),
        reader.b(FIELDS[17], { reader ->
          Market.invoke(reader)
        })
      )
    }
  }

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
    fun marshaller(): com.apollographql.apollo.api.t.n = object : com.apollographql.apollo.api.t.n {
      override fun a(writer: com.apollographql.apollo.api.t.p) {
        writer.a(Page.FIELDS[0], __typename)
        writer.a(Page.FIELDS[1], hasNextPage)
        writer.a(Page.FIELDS[2], pageNum)
        writer.a(Page.FIELDS[3], pageSize)
      }
    }

    companion object {
      private val FIELDS = arrayOf(
        com.apollographql.apollo.api.p.g.f("__typename", "__typename", null, false, null),
        com.apollographql.apollo.api.p.g.a("hasNextPage", "hasNextPage", null, true, null),
        com.apollographql.apollo.api.p.g.c("pageNum", "pageNum", null, true, null),
        com.apollographql.apollo.api.p.g.c("pageSize", "pageSize", null, true, null)
      )

      /**
       * Only __typename is required here. hasNextPage, pageNum and pageSize may all be null.
       */
      operator fun invoke(reader: com.apollographql.apollo.api.t.o): Page = Page(
        reader.b(FIELDS[0])!!,
        reader.c(FIELDS[1]),
        reader.a(FIELDS[2]),
        reader.a(FIELDS[3])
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
    fun marshaller(): com.apollographql.apollo.api.t.n = object : com.apollographql.apollo.api.t.n {
      override fun a(writer: com.apollographql.apollo.api.t.p) {
        writer.a(Securities.FIELDS[0], __typename)
        // Fragment fields are written into the same writer right after __typename. They sit
        // alongside __typename in one object, matching the ...SecuritiesFragment spread.
        fragments.marshaller().a(writer)
      }
    }

    companion object {
      private val FIELDS = arrayOf(
        com.apollographql.apollo.api.p.g.f("__typename", "__typename", null, false, null),
        com.apollographql.apollo.api.p.g.f("__typename", "__typename", null, false, null)
      )

      /**
       * Fragments is built from the same reader as Securities, because the spread fragment's
       * fields are part of this object rather than nested under a key.
       */
      operator fun invoke(reader: com.apollographql.apollo.api.t.o): Securities = Securities(
        reader.b(FIELDS[0])!!,
        Fragments.invoke(reader)
      )
    }

    data class Fragments(
      val securitiesFragment: SecuritiesFragment
    ) {
      fun marshaller(): com.apollographql.apollo.api.t.n = object : com.apollographql.apollo.api.t.n {
        override fun a(writer: com.apollographql.apollo.api.t.p) {
          writer.a(securitiesFragment.marshaller())
        }
      }

      companion object {
        private val FIELDS = arrayOf(
          com.apollographql.apollo.api.p.g.a("__typename", "__typename", null)
        )

        /**
         * A null fragment result throws NullPointerException, since securitiesFragment is
         * non-null.
         */
        operator fun invoke(reader: com.apollographql.apollo.api.t.o): Fragments = Fragments(
          reader.a(FIELDS[0], { reader ->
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
    fun marshaller(): com.apollographql.apollo.api.t.n = object : com.apollographql.apollo.api.t.n {
      override fun a(writer: com.apollographql.apollo.api.t.p) {
        writer.a(Market.FIELDS[0], __typename)
        // Follows the same flattening as Securities: MarketFragment fields share this object with
        // __typename.
        fragments.marshaller().a(writer)
      }
    }

    companion object {
      private val FIELDS = arrayOf(
        com.apollographql.apollo.api.p.g.f("__typename", "__typename", null, false, null),
        com.apollographql.apollo.api.p.g.f("__typename", "__typename", null, false, null)
      )

      /**
       * Fragments reads from the same reader, matching the ...MarketFragment spread.
       */
      operator fun invoke(reader: com.apollographql.apollo.api.t.o): Market = Market(
        reader.b(FIELDS[0])!!,
        Fragments.invoke(reader)
      )
    }

    data class Fragments(
      val marketFragment: MarketFragment
    ) {
      fun marshaller(): com.apollographql.apollo.api.t.n = object : com.apollographql.apollo.api.t.n {
        override fun a(writer: com.apollographql.apollo.api.t.p) {
          writer.a(marketFragment.marshaller())
        }
      }

      companion object {
        private val FIELDS = arrayOf(
          com.apollographql.apollo.api.p.g.a("__typename", "__typename", null)
        )

        /**
         * A null fragment result throws NullPointerException, since marketFragment is non-null.
         */
        operator fun invoke(reader: com.apollographql.apollo.api.t.o): Fragments = Fragments(
          reader.a(FIELDS[0], { reader ->
            MarketFragment.invoke(reader)
          })!!
        )
      }
    }
  }

  companion object {
    /**
     * This name must match the operation name declared in QUERY_DOCUMENT ("query GetOrderList").
     */
    val OPERATION_NAME: com.apollographql.apollo.api.m = object : com.apollographql.apollo.api.m {
      override fun name(): String = "GetOrderList"
    }

    /**
     * ${'$'} puts a literal dollar sign into the raw string, so "$input" is not read as a Kotlin
     * template. trimMargin removes everything up to and including each leading "|". The selection
     * must match the FIELDS response names in each class, and both fragments must stay defined
     * because the document spreads them.
     */
    private val QUERY_DOCUMENT: String = com.apollographql.apollo.api.t.k.a(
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
