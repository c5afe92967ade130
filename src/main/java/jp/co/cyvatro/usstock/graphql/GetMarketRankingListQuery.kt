/*
 * Defines an Apollo GraphQL query that requests a foreign-stock ranking list and maps the response
 * into nested immutable classes, from Data through ListForeignStockRankings and Ranking down to
 * Securities, Market and StockPrice. Each class keeps a FIELDS array, an invoke factory that reads
 * a ResponseReader in FIELDS index order, and a marshaller that writes the same indices back, so
 * FIELDS, reading, writing and the selection set in QUERY_DOCUMENT must stay aligned. The query
 * holds one optional Input, exposes it through VARIABLES only when it is defined, and hands itself
 * to OperationRequestBodyComposer to build the request body.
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
import jp.co.cyvatro.usstock.graphql.input.ExchangeMarket
import jp.co.cyvatro.usstock.graphql.input.ForeignRankingsInput
import jp.co.cyvatro.usstock.graphql.input.PriceMoveDirection
import jp.co.cyvatro.usstock.graphql.input.TradingStatus
import okio.ByteString

/**
 * 外国株式のランキング一覧を取得します。
 */
class GetMarketRankingListQuery(val input: Input<ForeignRankingsInput> = Input.absent()) :
    Query<GetMarketRankingListQuery.Data, GetMarketRankingListQuery.Data, Operation.Variables>, ParsingOperation<GetMarketRankingListQuery.Data, GetMarketRankingListQuery.Data, Operation.Variables> {
  /**
   * ランキング一覧の取得結果
   */
  class Data(
    val listForeignStockRankings: ListForeignStockRankings?
  ) : Operation.Data {
    /**
     * Shared parsing metadata and the reader factory for the top level of the response.
     */
    companion object {
      /**
       * The argument map passes "input" as a variable reference, so the server binds it to $input
       * from VARIABLES instead of a literal value; the true flag marks the field optional.
       */
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("listForeignStockRankings",
            "listForeignStockRankings", mapOf(
            "input" to mapOf(
                "kind" to "Variable",
                "variableName" to "input"
            )
        ), true, null))

      /**
       * Delegates the nested object to ListForeignStockRankings; when the JSON value is null,
       * readObject skips the lambda and the resulting Data carries null instead of failing.
       */
      operator fun invoke(reader: ResponseReader): Data {
        return Data(
          listForeignStockRankings = reader.readObject(FIELDS[0]) { reader: ResponseReader ->
            ListForeignStockRankings.invoke(reader)
          }
        )
      }
    }

    /**
     * Mirrors invoke: writes field 0 back, and a null child is written as a null object.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(FIELDS[0], listForeignStockRankings?.marshaller())
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (listForeignStockRankings != other.listForeignStockRankings) return false
      return true
    }

    /**
     * Falls back to 0 when the child is null, so two Data instances with null children hash
     * equally, which is consistent with equals.
     */
    override fun hashCode(): Int = listForeignStockRankings?.hashCode() ?: 0

    override fun toString(): String = "Data(listForeignStockRankings=$listForeignStockRankings)"
  }

  /**
   * 外国株式のランキング一覧
   */
  class ListForeignStockRankings(
    val __typename: String,
    /**
     * 集計開始の日時
     */
    val rankingDateFrom: String?,
    /**
     * 集計終了の日時
     */
    val rankingDateTo: String?,
    /**
     * ランキング結果
     */
    val rankings: List<Ranking?>?
  ) {
    /**
     * Index order in FIELDS is referenced by number in invoke and marshaller; inserting a field
     * shifts every later index in both places.
     */
    companion object {
      /**
       * Only __typename is declared non-null (false flag); the dates and the list are nullable and
       * may be absent in the response.
       */
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("rankingDateFrom", "rankingDateFrom", null, true, null),
        ResponseField.forString("rankingDateTo", "rankingDateTo", null, true, null),
        ResponseField.forList("rankings", "rankings", null, true, null)
      )

      /**
       * The !! on __typename throws NullPointerException if the server omits it; rankings reads
       * each list element with readObject, so a null element stays a null entry and a null list
       * stays null.
       */
      operator fun invoke(reader: ResponseReader): ListForeignStockRankings = ListForeignStockRankings(
          __typename = reader.readString(FIELDS[0])!!,
          rankingDateFrom = reader.readString(FIELDS[1]),
          rankingDateTo = reader.readString(FIELDS[2]),
          rankings = reader.readList(FIELDS[3]) { reader ->
          reader.readObject { reader ->
            Ranking.invoke(reader)
          }
        })
    }

    /**
     * Writes the four fields in the same index order invoke reads them.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(FIELDS[0], __typename)
      writer.writeString(FIELDS[1], rankingDateFrom)
      writer.writeString(FIELDS[2], rankingDateTo)
      // A null list skips the loop entirely; each null item is still written, so positions are
      // kept, e.g. [r1, null, r2] writes three entries with the middle one null.
      writer.writeList(FIELDS[3], rankings) { value, listItemWriter ->
        if (value != null) {
          for (item in value) {
            listItemWriter.writeObject(item?.marshaller())
          }
        }
      }
    }

    /**
     * Value equality over all four properties; rankings compares as a List, element by element
     * through Ranking.equals.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ListForeignStockRankings) return false
      if (__typename != other.__typename) return false
      if (rankingDateFrom != other.rankingDateFrom) return false
      if (rankingDateTo != other.rankingDateTo) return false
      if (rankings != other.rankings) return false
      return true
    }

    /**
     * Combines fields in declaration order with multiplier 31 and 0 for nulls; with only
     * __typename set to hash h the result is 31*31*31*h = 29791*h, wrapping on Int overflow.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (rankingDateFrom?.hashCode() ?: 0)
      result = 31 * result + (rankingDateTo?.hashCode() ?: 0)
      result = 31 * result + (rankings?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "ListForeignStockRankings(__typename=$__typename, " +
        "rankingDateFrom=$rankingDateFrom, rankingDateTo=$rankingDateTo, rankings=$rankings)"
  }

  /**
   * ランキング結果
   */
  class Ranking(
    val __typename: String,
    /**
     * 順位
     */
    val rankingNo: String?,
    /**
     * 取引ステータス
     */
    val listedSecuritiesStatus: TradingStatus?,
    /**
     * 銘柄情報
     */
    val securities: Securities?,
    /**
     * 市場情報
     */
    val market: Market?,
    /**
     * 株価情報
     */
    val stockPrice: StockPrice?
  ) {
    /**
     * FIELDS mixes kinds: index 2 is an enum read as a string, indices 3 to 5 are nested objects
     * parsed by their own classes.
     */
    companion object {
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("rankingNo", "rankingNo", null, true, null),
        ResponseField.forEnum("listedSecuritiesStatus", "listedSecuritiesStatus", null, true, null),
        ResponseField.forObject("securities", "securities", null, true, null),
        ResponseField.forObject("market", "market", null, true, null),
        ResponseField.forObject("stockPrice", "stockPrice", null, true, null)
      )

      /**
       * Enum values arrive as strings and pass through fromRawValue. A null string skips the
       * conversion and leaves the property null.
       */
      operator fun invoke(reader: ResponseReader): Ranking = Ranking(
          __typename = reader.readString(FIELDS[0])!!,
          rankingNo = reader.readString(FIELDS[1]),
          listedSecuritiesStatus = reader.readString(FIELDS[2])?.let(TradingStatus.Companion::fromRawValue),
          securities = reader.readObject(FIELDS[3]) { reader: ResponseReader -> Securities.invoke(reader) },
          market = reader.readObject(FIELDS[4]) { reader: ResponseReader -> Market.invoke(reader) },
          stockPrice = reader.readObject(FIELDS[5]) { reader: ResponseReader -> StockPrice.invoke(reader) }
        )
    }

    /**
     * Enum values go back out as rawValue strings, the reverse of the fromRawValue step in invoke;
     * a null enum writes null.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(FIELDS[0], __typename)
      writer.writeString(FIELDS[1], rankingNo)
      writer.writeString(FIELDS[2], listedSecuritiesStatus?.rawValue)
      writer.writeObject(FIELDS[3], securities?.marshaller())
      writer.writeObject(FIELDS[4], market?.marshaller())
      writer.writeObject(FIELDS[5], stockPrice?.marshaller())
    }

    /**
     * Nested objects are compared through their own value-based equals, so two Ranking instances
     * built from identical JSON compare equal.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Ranking) return false
      if (__typename != other.__typename) return false
      if (rankingNo != other.rankingNo) return false
      if (listedSecuritiesStatus != other.listedSecuritiesStatus) return false
      if (securities != other.securities) return false
      if (market != other.market) return false
      if (stockPrice != other.stockPrice) return false
      return true
    }

    /**
     * Same 31-multiplier scheme as the other classes, covering all six properties in declaration
     * order.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (rankingNo?.hashCode() ?: 0)
      result = 31 * result + (listedSecuritiesStatus?.hashCode() ?: 0)
      result = 31 * result + (securities?.hashCode() ?: 0)
      result = 31 * result + (market?.hashCode() ?: 0)
      result = 31 * result + (stockPrice?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "Ranking(__typename=$__typename, rankingNo=$rankingNo, " +
        "listedSecuritiesStatus=$listedSecuritiesStatus, securities=$securities, market=$market, " +
        "stockPrice=$stockPrice)"
  }

  /**
   * 銘柄情報
   */
  class Securities(
    val __typename: String,
    /**
     * 銘柄コード
     */
    val securitiesCode: String?,
    /**
     * 正式名称
     */
    val securitiesName: String?,
    /**
     * 商品省略名称
     */
    val securitiesShortName: String?,
    /**
     * RICコード
     */
    val ric: String?
  ) {
    /**
     * All five fields are plain strings; only __typename is required.
     */
    companion object {
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("securitiesCode", "securitiesCode", null, true, null),
        ResponseField.forString("securitiesName", "securitiesName", null, true, null),
        ResponseField.forString("securitiesShortName", "securitiesShortName", null, true, null),
        ResponseField.forString("ric", "ric", null, true, null)
      )

      /**
       * Fails with NullPointerException on a missing __typename; every other field may be null
       * without error.
       */
      operator fun invoke(reader: ResponseReader): Securities = Securities(
          __typename = reader.readString(FIELDS[0])!!,
          securitiesCode = reader.readString(FIELDS[1]),
          securitiesName = reader.readString(FIELDS[2]),
          securitiesShortName = reader.readString(FIELDS[3]),
          ric = reader.readString(FIELDS[4])
        )
    }

    /**
     * Writes fields in the FIELDS order used by invoke, so a write followed by a read yields an
     * equal Securities.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(FIELDS[0], __typename)
      writer.writeString(FIELDS[1], securitiesCode)
      writer.writeString(FIELDS[2], securitiesName)
      writer.writeString(FIELDS[3], securitiesShortName)
      writer.writeString(FIELDS[4], ric)
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Securities) return false
      if (__typename != other.__typename) return false
      if (securitiesCode != other.securitiesCode) return false
      if (securitiesName != other.securitiesName) return false
      if (securitiesShortName != other.securitiesShortName) return false
      if (ric != other.ric) return false
      return true
    }

    /**
     * Null properties contribute 0 at their position, keeping the hash consistent with equals.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (securitiesCode?.hashCode() ?: 0)
      result = 31 * result + (securitiesName?.hashCode() ?: 0)
      result = 31 * result + (securitiesShortName?.hashCode() ?: 0)
      result = 31 * result + (ric?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "Securities(__typename=$__typename, securitiesCode=$securitiesCode, " +
        "securitiesName=$securitiesName, securitiesShortName=$securitiesShortName, ric=$ric)"
  }

  /**
   * 市場情報
   */
  class Market(
    val __typename: String,
    /**
     * 市場コード
     */
    val marketCode: ExchangeMarket?,
    /**
     * 市場名
     */
    val marketName: String?,
    /**
     * 市場略称
     */
    val marketShortName: String?,
    /**
     * 市場のタイムゾーン
     */
    val timeZone: String?
  ) {
    /**
     * Index 1 is declared with forEnum but travels as a string and is converted after reading.
     */
    companion object {
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("marketCode", "marketCode", null, true, null),
        ResponseField.forString("marketName", "marketName", null, true, null),
        ResponseField.forString("marketShortName", "marketShortName", null, true, null),
        ResponseField.forString("timeZone", "timeZone", null, true, null)
      )

      /**
       * marketCode goes through ExchangeMarket.fromRawValue only when the string is non-null.
       */
      operator fun invoke(reader: ResponseReader): Market = Market(
          __typename = reader.readString(FIELDS[0])!!,
          marketCode = reader.readString(FIELDS[1])?.let(ExchangeMarket.Companion::fromRawValue),
          marketName = reader.readString(FIELDS[2]),
          marketShortName = reader.readString(FIELDS[3]),
          timeZone = reader.readString(FIELDS[4])
        )
    }

    /**
     * marketCode is written as its rawValue string, the same form invoke converts from.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(FIELDS[0], __typename)
      writer.writeString(FIELDS[1], marketCode?.rawValue)
      writer.writeString(FIELDS[2], marketName)
      writer.writeString(FIELDS[3], marketShortName)
      writer.writeString(FIELDS[4], timeZone)
    }

    /**
     * Value equality over all five properties, including the enum marketCode.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Market) return false
      if (__typename != other.__typename) return false
      if (marketCode != other.marketCode) return false
      if (marketName != other.marketName) return false
      if (marketShortName != other.marketShortName) return false
      if (timeZone != other.timeZone) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (marketCode?.hashCode() ?: 0)
      result = 31 * result + (marketName?.hashCode() ?: 0)
      result = 31 * result + (marketShortName?.hashCode() ?: 0)
      result = 31 * result + (timeZone?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "Market(__typename=$__typename, marketCode=$marketCode, " +
        "marketName=$marketName, marketShortName=$marketShortName, timeZone=$timeZone)"
  }

  /**
   * 株価情報
   */
  class StockPrice(
    val __typename: String,
    /**
     * 現在値
     */
    val last: String?,
    /**
     * 前日比
     */
    val change: String?,
    /**
     * 前日比率
     */
    val changePercent: String?,
    /**
     * 騰落矢印区分
     */
    val tickArrow: PriceMoveDirection?
  ) {
    /**
     * Index 4 is the only enum; the three price fields are plain nullable strings.
     */
    companion object {
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("last", "last", null, true, null),
        ResponseField.forString("change", "change", null, true, null),
        ResponseField.forString("changePercent", "changePercent", null, true, null),
        ResponseField.forEnum("tickArrow", "tickArrow", null, true, null)
      )

      /**
       * last, change and changePercent are stored exactly as the strings received, with no numeric
       * parsing here; tickArrow is converted from its raw string.
       */
      operator fun invoke(reader: ResponseReader): StockPrice = StockPrice(
          __typename = reader.readString(FIELDS[0])!!,
          last = reader.readString(FIELDS[1]),
          change = reader.readString(FIELDS[2]),
          changePercent = reader.readString(FIELDS[3]),
          tickArrow = reader.readString(FIELDS[4])?.let(PriceMoveDirection.Companion::fromRawValue)
        )
    }

    /**
     * tickArrow is written back as its rawValue so the output mirrors the input JSON.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(FIELDS[0], __typename)
      writer.writeString(FIELDS[1], last)
      writer.writeString(FIELDS[2], change)
      writer.writeString(FIELDS[3], changePercent)
      writer.writeString(FIELDS[4], tickArrow?.rawValue)
    }

    /**
     * Compares prices as strings, so numerically equal values with different text are not equal.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is StockPrice) return false
      if (__typename != other.__typename) return false
      if (last != other.last) return false
      if (change != other.change) return false
      if (changePercent != other.changePercent) return false
      if (tickArrow != other.tickArrow) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (last?.hashCode() ?: 0)
      result = 31 * result + (change?.hashCode() ?: 0)
      result = 31 * result + (changePercent?.hashCode() ?: 0)
      result = 31 * result + (tickArrow?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "StockPrice(__typename=$__typename, last=$last, change=$change, " +
        "changePercent=$changePercent, tickArrow=$tickArrow)"
  }

  /**
   * Holds the query text and operation name, shared by every instance regardless of input.
   */
  companion object {
    /**
     * Minified once when the companion initialises; every nested selection lists __typename first,
     * matching index 0 of each FIELDS array, and the variable type name must match the server
     * schema.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query " +
                "GetMarketRankingList(" + '$' + "input: Input_fstock_securities_ListForeignStockRankingsRequest) {\n" +
                "  listForeignStockRankings(input : " + '$' + "input) {\n" +
                "    __typename\n" +
                "    rankingDateFrom\n" +
                "    rankingDateTo\n" +
                "    rankings {\n" +
                "      __typename\n" +
                "      rankingNo\n" +
                "      listedSecuritiesStatus\n" +
                "      securities {\n" +
                "        __typename\n" +
                "        securitiesCode\n" +
                "        securitiesName\n" +
                "        securitiesShortName\n" +
                "        ric\n" +
                "      }\n" +
                "      market {\n" +
                "        __typename\n" +
                "        marketCode\n" +
                "        marketName\n" +
                "        marketShortName\n" +
                "        timeZone\n" +
                "      }\n" +
                "      stockPrice {\n" +
                "        __typename\n" +
                "        last\n" +
                "        change\n" +
                "        changePercent\n" +
                "        tickArrow\n" +
                "      }\n" +
                "    }\n" +
                "  }\n" +
                "}"
    )

    /**
     * The name returned here must match the operation name written in QUERY_DOCUMENT.
     */
    val OPERATION: OperationName = object : OperationName {
      override fun name(): String = "GetMarketRankingList"
    }
  }

  /**
   * Returns the shared minified text, so every instance sends the same document.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Constant identifier independent of input, so every instance reports the same one.
   */
  override fun operationId(): String = "27a23e78d2a5d30e08b94e93000714a93d4bb3bd950bf9f941081887826741bd"

  /**
   * Returns the shared companion object rather than creating a new name per call.
   */
  override fun name(): OperationName = OPERATION

  /**
   * Returns the per-instance VARIABLES object built from this query's input.
   */
  override fun variables(): Operation.Variables = VARIABLES

  /**
   * Entry point for parsing: the returned mapper starts at Data.invoke, which reads the whole tree
   * recursively.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { reader ->
    Data.invoke(reader)
  }

  /**
   * Data is both the parsed and the exposed type, so wrapping returns the value unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Builds the request body from this operation's document, id and variables; the flags are passed
   * through unchanged.
   */
  override fun composeRequestBody(autoPersist: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, autoPersist, withQueryDocument, scalarTypeAdapters)

  /**
   * Marked transient so Java serialization skips it; it is rebuilt from input along with the
   * instance and captures the enclosing query.
   */
  @Transient
  private val VARIABLES: Operation.Variables = object : Operation.Variables() {
    // Produces the variables map read when the request is built.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      // With the default Input.absent() the map stays empty and the "input" key is omitted
      // entirely; a defined input holding null adds an entry with a null value instead.
      if (input.defined) {
        result["input"] = input.value
      }
      return result
    }

    // Uses the same defined check as valueMap, so both views agree; a defined null value writes a
    // null object for "input".
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
          if (input.defined) {
            writer.writeObject("input", input.value?.marshaller())
          }
        }
  }

  /**
   * Two queries are equal when their inputs are equal, which makes instances with the same
   * arguments interchangeable as map keys.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GetMarketRankingListQuery) return false
    if (input != other.input) return false
    return true
  }

  /**
   * Hashes only input, matching equals.
   */
  override fun hashCode(): Int = input.hashCode()

  override fun toString(): String = "GetMarketRankingListQuery(input=$input)"
}
