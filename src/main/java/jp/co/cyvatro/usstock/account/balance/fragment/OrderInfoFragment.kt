/*
 * Parses one GraphQL order record from an Apollo ResponseReader into an immutable data object, and
 * can write the same object back through a ResponseFieldMarshaller. The companion invoke reads
 * every field by position from the FIELDS array, and marshaller writes them back using the same
 * indices, so the array, the reader and the writer must stay in the same order. Enum-typed fields
 * travel as raw strings: fromRawValue converts them on read and rawValue converts them on write.
 * The nested market and securities objects each keep their __typename and hand their remaining
 * fields to MarketFragment or SecuritiesFragment through a small Fragments holder.
 */
package jp.co.cyvatro.usstock.account.balance.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import jp.co.cyvatro.usstock.graphql.input.AccountType2
import jp.co.cyvatro.usstock.graphql.input.BuySellType
import jp.co.cyvatro.usstock.graphql.input.CurrencyCode
import jp.co.cyvatro.usstock.graphql.input.ExecutionStatus
import jp.co.cyvatro.usstock.graphql.input.OrderPriceType
import jp.co.cyvatro.usstock.graphql.input.OrderStatus
import jp.co.cyvatro.usstock.graphql.input.OrderTerm
import jp.co.cyvatro.usstock.graphql.input.OrderType
import jp.co.cyvatro.usstock.graphql.input.SessionTiming
import jp.co.cyvatro.usstock.graphql.input.SettlementType

/**
 * Only __typename is non-null. Every amount, price, quantity, rate and date is kept as a nullable
 * String exactly as received, with no numeric or date parsing, so an orderQuantity of "100" stays
 * the text "100". Enum-typed properties are null when the response omits the field or sends null.
 */
data class OrderInfoFragment(
  val __typename: String,
  val autoStockOrderType: OrderType?,
  val buySellCode: BuySellType?,
  val commissionAmount: String?,
  val commissionCtax: String?,
  val exchangeRate: String?,
  val executionAveragePrice: String?,
  val executionDatetime: String?,
  val executionQuantity: String?,
  val executionStatus: ExecutionStatus?,
  val frnCommissionAmount: String?,
  val frnCommissionCtax: String?,
  val frnGrossAmount: String?,
  val frnLocalCharge: String?,
  val frnLocalNetAmount: String?,
  val frnNetAmount: String?,
  val frnTradeDate: String?,
  val frnValueDate: String?,
  val grossAmount: String?,
  val localCharge: String?,
  val localNetAmount: String?,
  val market: Market?,
  val netAmount: String?,
  val nisaFixedAmount: String?,
  val noLimitPrice: String?,
  val orderInputDatetime: String?,
  val orderLimitCode: OrderTerm?,
  val orderNo: String?,
  val orderPrice: String?,
  val orderPriceKindCode: OrderPriceType?,
  val orderQuantity: String?,
  val orderStatus: OrderStatus?,
  val orderSubNo: String?,
  val orderTerm: String?,
  val securities: Securities?,
  val settlementCurrencyCode: CurrencyCode?,
  val settlementMethodCode: SettlementType?,
  val specificAccountCode: AccountType2?,
  val specificTax: String?,
  val stopPrice: String?,
  val tradeCurrencyCode: CurrencyCode?,
  val tradeDate: String?,
  val trailingStopAmount: String?,
  val unexecutedQuantity: String?,
  val valueDate: String?,
  val workingStatus: SessionTiming?
) {
  // The returned marshaller writes nothing until it is invoked with a writer; it then emits all 46
  // properties in the FIELDS order that invoke reads them in. If FIELDS is reordered, reading and
  // writing both shift together, but the index used by each property must still match its own
  // descriptor.
  fun marshaller(): ResponseFieldMarshaller {
    // The lambda captures this instance, so the marshaller always writes the values this immutable
    // object held when it was built.
    return ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], this.__typename)
      // Safe-call on an enum yields null for a missing value, so a null autoStockOrderType is
      // written as a null string rather than throwing.
      writer.writeString(FIELDS[1], this.autoStockOrderType?.rawValue)
      writer.writeString(FIELDS[2], this.buySellCode?.rawValue)
      writer.writeString(FIELDS[3], this.commissionAmount)
      writer.writeString(FIELDS[4], this.commissionCtax)
      writer.writeString(FIELDS[5], this.exchangeRate)
      writer.writeString(FIELDS[6], this.executionAveragePrice)
      writer.writeString(FIELDS[7], this.executionDatetime)
      writer.writeString(FIELDS[8], this.executionQuantity)
      writer.writeString(FIELDS[9], this.executionStatus?.rawValue)
      writer.writeString(FIELDS[10], this.frnCommissionAmount)
      writer.writeString(FIELDS[11], this.frnCommissionCtax)
      writer.writeString(FIELDS[12], this.frnGrossAmount)
      writer.writeString(FIELDS[13], this.frnLocalCharge)
      writer.writeString(FIELDS[14], this.frnLocalNetAmount)
      writer.writeString(FIELDS[15], this.frnNetAmount)
      writer.writeString(FIELDS[16], this.frnTradeDate)
      writer.writeString(FIELDS[17], this.frnValueDate)
      writer.writeString(FIELDS[18], this.grossAmount)
      writer.writeString(FIELDS[19], this.localCharge)
      writer.writeString(FIELDS[20], this.localNetAmount)
      // The nested Market supplies its own marshaller; when market is null, null is passed to
      // writeObject in place of a marshaller.
      writer.writeObject(FIELDS[21], this.market?.marshaller())
      writer.writeString(FIELDS[22], this.netAmount)
      writer.writeString(FIELDS[23], this.nisaFixedAmount)
      writer.writeString(FIELDS[24], this.noLimitPrice)
      writer.writeString(FIELDS[25], this.orderInputDatetime)
      writer.writeString(FIELDS[26], this.orderLimitCode?.rawValue)
      writer.writeString(FIELDS[27], this.orderNo)
      writer.writeString(FIELDS[28], this.orderPrice)
      writer.writeString(FIELDS[29], this.orderPriceKindCode?.rawValue)
      writer.writeString(FIELDS[30], this.orderQuantity)
      writer.writeString(FIELDS[31], this.orderStatus?.rawValue)
      writer.writeString(FIELDS[32], this.orderSubNo)
      writer.writeString(FIELDS[33], this.orderTerm)
      writer.writeObject(FIELDS[34], this.securities?.marshaller())
      writer.writeString(FIELDS[35], this.settlementCurrencyCode?.rawValue)
      writer.writeString(FIELDS[36], this.settlementMethodCode?.rawValue)
      writer.writeString(FIELDS[37], this.specificAccountCode?.rawValue)
      writer.writeString(FIELDS[38], this.specificTax)
      writer.writeString(FIELDS[39], this.stopPrice)
      writer.writeString(FIELDS[40], this.tradeCurrencyCode?.rawValue)
      writer.writeString(FIELDS[41], this.tradeDate)
      writer.writeString(FIELDS[42], this.trailingStopAmount)
      writer.writeString(FIELDS[43], this.unexecutedQuantity)
      writer.writeString(FIELDS[44], this.valueDate)
      writer.writeString(FIELDS[45], this.workingStatus?.rawValue)
    }
  }

  // Wrapper for the market sub-object: its own __typename plus the fields read through
  // MarketFragment.
  data class Market(
    val __typename: String,
    val fragments: Fragments
  ) {
    /**
     * The typename is written first, then the fragment marshaller writes into the same writer, so
     * the fragment's fields land inside this market object rather than in a separate nested
     * object.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(FIELDS[0], this.__typename)
        fragments.marshaller().marshal(writer)
      }
    }

    /**
     * Holder for the single fragment spread inside market; it exists so invoke and marshaller can
     * delegate to MarketFragment.
     */
    data class Fragments(
      val marketFragment: MarketFragment
    ) {
      /**
       * writeFragment lets MarketFragment's own marshaller write its fields into the current
       * object.
       */
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeFragment(marketFragment.marshaller())
        }
      }

      companion object {
        /**
         * One descriptor is enough because the holder reads exactly one fragment, at index 0.
         */
        private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator
        /**
         * Reads the fragment from the reader positioned on the market object; the trailing !!
         * means a null result throws NullPointerException instead of yielding a Fragments with no
         * fragment.
         */
        fun invoke(reader: ResponseReader): Fragments {
          val marketFragment = reader.readFragment<MarketFragment>(FIELDS[0]) { reader -> MarketFragment(reader) }!!

          return Fragments(
                    marketFragment = marketFragment)
        }
      }
    }

    companion object {
      /**
       * The array has two identical __typename descriptors, but only index 0 is read in invoke and
       * written in marshaller.
       */
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator
      /**
       * The typename must be read before the fragment holder, because both read from the same
       * reader that readObject handed in for the market field.
       */
      fun invoke(reader: ResponseReader): Market {
        // __typename is non-nullable here, so a null from the reader throws NullPointerException
        // at the !! and aborts parsing of the whole order.
        val __typename = reader.readString(FIELDS[0])!!
        val fragments = Fragments(reader)

        return Market(
                    __typename = __typename,
                    fragments = fragments)
      }
    }
  }

  // Wrapper for the securities sub-object; it follows the Market layout and delegates its
  // remaining fields to SecuritiesFragment.
  data class Securities(
    val __typename: String,
    val fragments: Fragments
  ) {
    /**
     * The typename is written first, then the SecuritiesFragment fields are added into the same
     * writer, keeping them inside the securities object.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(FIELDS[0], this.__typename)
        fragments.marshaller().marshal(writer)
      }
    }

    /**
     * Holder for the single fragment spread in securities, so parsing and writing can delegate to
     * SecuritiesFragment.
     */
    data class Fragments(
      val securitiesFragment: SecuritiesFragment
    ) {
      /**
       * writeFragment lets SecuritiesFragment's marshaller write its fields directly into the
       * current securities object.
       */
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeFragment(securitiesFragment.marshaller())
        }
      }

      companion object {
        /**
         * Index 0 is the only entry, matching the single readFragment call below.
         */
        private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator
        fun invoke(reader: ResponseReader): Fragments {
          // The !! makes a missing SecuritiesFragment a NullPointerException instead of a partly
          // built Securities.
          val securitiesFragment = reader.readFragment<SecuritiesFragment>(FIELDS[0]) { reader -> SecuritiesFragment(reader) }!!

          return Fragments(
                    securitiesFragment = securitiesFragment)
        }
      }
    }

    companion object {
      /**
       * As in Market, only the first __typename descriptor is used by invoke and marshaller.
       */
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator
      /**
       * Reads __typename first, then builds Fragments from the same nested reader, matching the
       * order the marshaller writes them.
       */
      fun invoke(reader: ResponseReader): Securities {
        // A null __typename here throws at !!, so a securities object without its typename fails
        // the whole parse.
        val __typename = reader.readString(FIELDS[0])!!
        val fragments = Fragments(reader)

        return Securities(
                    __typename = __typename,
                    fragments = fragments)
      }
    }
  }

  companion object {
    /**
     * Descriptors 0 through 45 line up one-to-one with the constructor properties and with the
     * indices used in invoke and marshaller. The boolean argument marks a field optional: only
     * __typename passes false. forEnum and forObject change how each value is read, but enums are
     * still read back as strings.
     */
    private val FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forEnum("autoStockOrderType", "autoStockOrderType", null, true, null),
      ResponseField.forEnum("buySellCode", "buySellCode", null, true, null),
      ResponseField.forString("commissionAmount", "commissionAmount", null, true, null),
      ResponseField.forString("commissionCtax", "commissionCtax", null, true, null),
      ResponseField.forString("exchangeRate", "exchangeRate", null, true, null),
      ResponseField.forString("executionAveragePrice", "executionAveragePrice", null, true, null),
      ResponseField.forString("executionDatetime", "executionDatetime", null, true, null),
      ResponseField.forString("executionQuantity", "executionQuantity", null, true, null),
      ResponseField.forEnum("executionStatus", "executionStatus", null, true, null),
      ResponseField.forString("frnCommissionAmount", "frnCommissionAmount", null, true, null),
      ResponseField.forString("frnCommissionCtax", "frnCommissionCtax", null, true, null),
      ResponseField.forString("frnGrossAmount", "frnGrossAmount", null, true, null),
      ResponseField.forString("frnLocalCharge", "frnLocalCharge", null, true, null),
      ResponseField.forString("frnLocalNetAmount", "frnLocalNetAmount", null, true, null),
      ResponseField.forString("frnNetAmount", "frnNetAmount", null, true, null),
      ResponseField.forString("frnTradeDate", "frnTradeDate", null, true, null),
      ResponseField.forString("frnValueDate", "frnValueDate", null, true, null),
      ResponseField.forString("grossAmount", "grossAmount", null, true, null),
      ResponseField.forString("localCharge", "localCharge", null, true, null),
      ResponseField.forString("localNetAmount", "localNetAmount", null, true, null),
      ResponseField.forObject("market", "market", null, true, null),
      ResponseField.forString("netAmount", "netAmount", null, true, null),
      ResponseField.forString("nisaFixedAmount", "nisaFixedAmount", null, true, null),
      ResponseField.forString("noLimitPrice", "noLimitPrice", null, true, null),
      ResponseField.forString("orderInputDatetime", "orderInputDatetime", null, true, null),
      ResponseField.forEnum("orderLimitCode", "orderLimitCode", null, true, null),
      ResponseField.forString("orderNo", "orderNo", null, true, null),
      ResponseField.forString("orderPrice", "orderPrice", null, true, null),
      ResponseField.forEnum("orderPriceKindCode", "orderPriceKindCode", null, true, null),
      ResponseField.forString("orderQuantity", "orderQuantity", null, true, null),
      ResponseField.forEnum("orderStatus", "orderStatus", null, true, null),
      ResponseField.forString("orderSubNo", "orderSubNo", null, true, null),
      ResponseField.forString("orderTerm", "orderTerm", null, true, null),
      ResponseField.forObject("securities", "securities", null, true, null),
      ResponseField.forEnum("settlementCurrencyCode", "settlementCurrencyCode", null, true, null),
      ResponseField.forEnum("settlementMethodCode", "settlementMethodCode", null, true, null),
      ResponseField.forEnum("specificAccountCode", "specificAccountCode", null, true, null),
      ResponseField.forString("specificTax", "specificTax", null, true, null),
      ResponseField.forString("stopPrice", "stopPrice", null, true, null),
      ResponseField.forEnum("tradeCurrencyCode", "tradeCurrencyCode", null, true, null),
      ResponseField.forString("tradeDate", "tradeDate", null, true, null),
      ResponseField.forString("trailingStopAmount", "trailingStopAmount", null, true, null),
      ResponseField.forString("unexecutedQuantity", "unexecutedQuantity", null, true, null),
      ResponseField.forString("valueDate", "valueDate", null, true, null),
      ResponseField.forEnum("workingStatus", "workingStatus", null, true, null)
    )

    /**
     * GraphQL text of the fragment; it selects the same fields in the same order as FIELDS, and
     * the market and securities selections spread MarketFragment and SecuritiesFragment alongside
     * __typename.
     */
    private val QUERY_DOCUMENT: String = "fragment OrderInfoFragment on fstock_order_Order {\n  __typename\n  autoStockOrderType\n  buySellCode\n  commissionAmount\n  commissionCtax\n  exchangeRate\n  executionAveragePrice\n  executionDatetime\n  executionQuantity\n  executionStatus\n  frnCommissionAmount\n  frnCommissionCtax\n  frnGrossAmount\n  frnLocalCharge\n  frnLocalNetAmount\n  frnNetAmount\n  frnTradeDate\n  frnValueDate\n  grossAmount\n  localCharge\n  localNetAmount\n  market {\n    __typename\n    ...MarketFragment\n  }\n  netAmount\n  nisaFixedAmount\n  noLimitPrice\n  orderInputDatetime\n  orderLimitCode\n  orderNo\n  orderPrice\n  orderPriceKindCode\n  orderQuantity\n  orderStatus\n  orderSubNo\n  orderTerm\n  securities {\n    __typename\n    ...SecuritiesFragment\n  }\n  settlementCurrencyCode\n  settlementMethodCode\n  specificAccountCode\n  specificTax\n  stopPrice\n  tradeCurrencyCode\n  tradeDate\n  trailingStopAmount\n  unexecutedQuantity\n  valueDate\n  workingStatus\n}"

    operator
    /**
     * Reads each property through the descriptor at its matching index, converts enums and nested
     * objects, and builds the data object with named arguments, so a property added to the
     * constructor needs a FIELDS entry, a read here and a write in marshaller.
     */
    fun invoke(reader: ResponseReader): OrderInfoFragment {
      // __typename is the only required value at this level; if it is null, the !! throws
      // NullPointerException and no OrderInfoFragment is produced.
      val __typename = reader.readString(FIELDS[0])!!
      // Enum fields arrive as plain strings and are converted only when present; a null string
      // leaves the property null without calling fromRawValue.
      val autoStockOrderType = reader.readString(FIELDS[1])?.let{ OrderType.fromRawValue(it) }
      val buySellCode = reader.readString(FIELDS[2])?.let{ BuySellType.fromRawValue(it) }
      // Plain string fields pass through untouched, so an empty string and null stay distinct, and
      // null is kept as null.
      val commissionAmount = reader.readString(FIELDS[3])
      val commissionCtax = reader.readString(FIELDS[4])
      val exchangeRate = reader.readString(FIELDS[5])
      val executionAveragePrice = reader.readString(FIELDS[6])
      val executionDatetime = reader.readString(FIELDS[7])
      val executionQuantity = reader.readString(FIELDS[8])
      val executionStatus = reader.readString(FIELDS[9])?.let{ ExecutionStatus.fromRawValue(it) }
      val frnCommissionAmount = reader.readString(FIELDS[10])
      val frnCommissionCtax = reader.readString(FIELDS[11])
      val frnGrossAmount = reader.readString(FIELDS[12])
      val frnLocalCharge = reader.readString(FIELDS[13])
      val frnLocalNetAmount = reader.readString(FIELDS[14])
      val frnNetAmount = reader.readString(FIELDS[15])
      val frnTradeDate = reader.readString(FIELDS[16])
      val frnValueDate = reader.readString(FIELDS[17])
      val grossAmount = reader.readString(FIELDS[18])
      val localCharge = reader.readString(FIELDS[19])
      val localNetAmount = reader.readString(FIELDS[20])
      // readObject calls the Market factory with a reader scoped to the market object; if the
      // market field is null, market stays null and Market(reader) is not called.
      val market = reader.readObject<Market>(FIELDS[21]) { reader -> Market(reader) }
      val netAmount = reader.readString(FIELDS[22])
      val nisaFixedAmount = reader.readString(FIELDS[23])
      val noLimitPrice = reader.readString(FIELDS[24])
      val orderInputDatetime = reader.readString(FIELDS[25])
      // orderLimitCode is decoded as an OrderTerm enum, while the separate orderTerm property at
      // index 33 stays a plain string.
      val orderLimitCode = reader.readString(FIELDS[26])?.let{ OrderTerm.fromRawValue(it) }
      val orderNo = reader.readString(FIELDS[27])
      val orderPrice = reader.readString(FIELDS[28])
      val orderPriceKindCode = reader.readString(FIELDS[29])?.let{ OrderPriceType.fromRawValue(it) }
      val orderQuantity = reader.readString(FIELDS[30])
      val orderStatus = reader.readString(FIELDS[31])?.let{ OrderStatus.fromRawValue(it) }
      val orderSubNo = reader.readString(FIELDS[32])
      val orderTerm = reader.readString(FIELDS[33])
      // Same pattern as market: the Securities factory runs only when the securities object is
      // present, and the property is null otherwise.
      val securities = reader.readObject<Securities>(FIELDS[34]) { reader -> Securities(reader) }
      // Settlement and trade currencies share the CurrencyCode enum, so both go through the same
      // fromRawValue conversion.
      val settlementCurrencyCode = reader.readString(FIELDS[35])?.let{ CurrencyCode.fromRawValue(it) }
      val settlementMethodCode = reader.readString(FIELDS[36])?.let{ SettlementType.fromRawValue(it) }
      // specificAccountCode maps to AccountType2, and specificTax right after it stays a raw
      // string.
      val specificAccountCode = reader.readString(FIELDS[37])?.let{ AccountType2.fromRawValue(it) }
      val specificTax = reader.readString(FIELDS[38])
      val stopPrice = reader.readString(FIELDS[39])
      val tradeCurrencyCode = reader.readString(FIELDS[40])?.let{ CurrencyCode.fromRawValue(it) }
      val tradeDate = reader.readString(FIELDS[41])
      val trailingStopAmount = reader.readString(FIELDS[42])
      val unexecutedQuantity = reader.readString(FIELDS[43])
      val valueDate = reader.readString(FIELDS[44])
      // workingStatus is the last descriptor, index 45, and must stay last to match its final
      // write in marshaller.
      val workingStatus = reader.readString(FIELDS[45])?.let{ SessionTiming.fromRawValue(it) }

      // Named arguments make the constructor call independent of parameter order, but the FIELDS
      // indices used above are still positional.
      return OrderInfoFragment(
          __typename = __typename,
          autoStockOrderType = autoStockOrderType,
          buySellCode = buySellCode,
          commissionAmount = commissionAmount,
          commissionCtax = commissionCtax,
          exchangeRate = exchangeRate,
          executionAveragePrice = executionAveragePrice,
          executionDatetime = executionDatetime,
          executionQuantity = executionQuantity,
          executionStatus = executionStatus,
          frnCommissionAmount = frnCommissionAmount,
          frnCommissionCtax = frnCommissionCtax,
          frnGrossAmount = frnGrossAmount,
          frnLocalCharge = frnLocalCharge,
          frnLocalNetAmount = frnLocalNetAmount,
          frnNetAmount = frnNetAmount,
          frnTradeDate = frnTradeDate,
          frnValueDate = frnValueDate,
          grossAmount = grossAmount,
          localCharge = localCharge,
          localNetAmount = localNetAmount,
          market = market,
          netAmount = netAmount,
          nisaFixedAmount = nisaFixedAmount,
          noLimitPrice = noLimitPrice,
          orderInputDatetime = orderInputDatetime,
          orderLimitCode = orderLimitCode,
          orderNo = orderNo,
          orderPrice = orderPrice,
          orderPriceKindCode = orderPriceKindCode,
          orderQuantity = orderQuantity,
          orderStatus = orderStatus,
          orderSubNo = orderSubNo,
          orderTerm = orderTerm,
          securities = securities,
          settlementCurrencyCode = settlementCurrencyCode,
          settlementMethodCode = settlementMethodCode,
          specificAccountCode = specificAccountCode,
          specificTax = specificTax,
          stopPrice = stopPrice,
          tradeCurrencyCode = tradeCurrencyCode,
          tradeDate = tradeDate,
          trailingStopAmount = trailingStopAmount,
          unexecutedQuantity = unexecutedQuantity,
          valueDate = valueDate,
          workingStatus = workingStatus
      )
    }
  }
}
