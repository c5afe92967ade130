/*
 * Describes one GraphQL query that fetches five independent root fields in a single request:
 * order-update initialization for an order sub number, securities details for a country and
 * securities code, a restricted-release check for a base date, market prices for a country and a
 * list of RICs, and an open check. The query object holds the variables as Apollo Inputs, and it
 * supplies the document, name, id and variables to the request body composer. The response is
 * parsed top-down: responseFieldMapper builds Data, and each nested class's companion invoke reads
 * its fields by position from its own private responseFields array. Each marshaller writes those
 * fields back in the same positional order, so the read order and the write order must stay
 * aligned with the array.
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
import jp.co.cyvatro.usstock.account.balance.fragment.ForeignStockPriceResponse
import jp.co.cyvatro.usstock.account.balance.fragment.MarketFragment
import jp.co.cyvatro.usstock.account.balance.fragment.OrderInfoFragment
import jp.co.cyvatro.usstock.graphql.input.AccountType
import jp.co.cyvatro.usstock.graphql.input.CountryCode
import jp.co.cyvatro.usstock.graphql.input.CurrencyCode
import jp.co.cyvatro.usstock.graphql.input.ForeignProductCode
import jp.co.cyvatro.usstock.graphql.input.OrderPriceType
import jp.co.cyvatro.usstock.graphql.input.SecurityType
import jp.co.cyvatro.usstock.graphql.input.TradingStatus
import okio.ByteString

/**
 * Every variable defaults to Input.absent(), so a caller who omits one sends nothing for that key.
 * An Input that is defined but holds null is instead sent as an explicit null. countryCode feeds
 * two root fields, getForeignStockSecurities and listForeignStockPrices, so one value applies to
 * both. As a data class, only these five Inputs take part in equals, hashCode and copy.
 */
data class GetOrderUpdatingInitialDataQuery(
  val countryCode: Input<CountryCode> = Input.absent(),
  val securitiesCode: Input<String> = Input.absent(),
  val baseDate: Input<String> = Input.absent(),
  val orderSubNo: Input<String> = Input.absent(),
  val rics: Input<List<String?>?> = Input.absent()
) : Query<GetOrderUpdatingInitialDataQuery.Data, GetOrderUpdatingInitialDataQuery.Data, Operation.Variables>, ParsingOperation<GetOrderUpdatingInitialDataQuery.Data, GetOrderUpdatingInitialDataQuery.Data, Operation.Variables> {
  /**
   * Returns a fixed identifier that Apollo sends for persisted queries when composeRequestBody is
   * called with autoPersistQueries set. It is tied to the text of QUERY_DOCUMENT, so changing the
   * document while keeping this value leaves the two out of step.
   */
  override fun operationId(): String {
    return "1058c0203d53cb8a5178d52267ce9a4caec7551511f804e933fba6af75af9597"
  }

  override fun queryDocument(): String {
    return QUERY_DOCUMENT
  }

  override fun name(): OperationName {
    return OPERATION_NAME
  }

  /**
   * Delegates to OperationRequestBodyComposer, which assembles the body from this instance's
   * name(), operationId(), queryDocument() and variables().marshaller(). When withQueryDocument is
   * false, the document text is left out and the server must resolve the operation by its id.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
        scalarTypeAdapters)
  }

  /**
   * Raw and wrapped data are the same Data type here, so the parsed value is passed through
   * unchanged, and a null stays null.
   */
  override fun wrapData(data: Data?): Data? {
    return data
  }

  /**
   * Apollo calls this with the root ResponseReader. Data(it) resolves to the companion's
   * invoke(reader) rather than the primary constructor, because the argument is a reader.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return ResponseFieldMapper<Data> { Data(it) }
  }

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Only defined Inputs become keys. For example, GetOrderUpdatingInitialDataQuery(orderSubNo =
    // Input.optional("7")) yields the map {"orderSubNo" to "7"} and no other entries. Apollo
    // resolves the "Variable" references in the responseFields arguments below against these keys
    // by name.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()

      // This map keeps countryCode as the CountryCode value itself, while the marshaller below
      // writes its rawValue string.
      if (countryCode.defined) {
        result["countryCode"] = countryCode.value
      }

      if (securitiesCode.defined) {
        result["securitiesCode"] = securitiesCode.value
      }

      if (baseDate.defined) {
        result["baseDate"] = baseDate.value
      }

      if (orderSubNo.defined) {
        result["orderSubNo"] = orderSubNo.value
      }

      if (rics.defined) {
        result["rics"] = rics.value
      }

      return result
    }

    // Writes the JSON "variables" object of the request. The order and the defined checks match
    // valueMap, so a key appears in the body exactly when it appears in the map.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller { writer ->
        if (countryCode.defined) {
          // If countryCode is defined but its value is null, the safe call passes null and the
          // variable is written as an explicit JSON null.
          writer.writeString("countryCode", countryCode.value?.rawValue)
        }

        if (securitiesCode.defined) {
          writer.writeString("securitiesCode", securitiesCode.value)
        }

        if (baseDate.defined) {
          writer.writeString("baseDate", baseDate.value)
        }

        if (orderSubNo.defined) {
          writer.writeString("orderSubNo", orderSubNo.value)
        }

        // A defined but null rics list makes the let return null, so the key is written as null
        // instead of as an empty list. Each element goes through writeString, so a list such as
        // ["A", null] is written as two items, the second being null.
        if (rics.defined) {
          writer.writeList("rics", rics.value?.let { value ->
            InputFieldWriter.ListWriter { listItemWriter ->
              value.forEach { listItem ->
                listItemWriter.writeString(listItem)
              }
            }
          })
        }
      }
    }
  }

  /**
   * Returns the same cached object on every call rather than building a new one.
   */
  override fun variables(): Operation.Variables = variables

  /**
   * Holds the root result. All five root fields are declared nullable (the true flag in
   * responseFields), so a root field that the server returns as null becomes null here instead of
   * failing the parse.
   */
  data class Data(
    val getForeignStockUpdatedOrderInitialization:
        GetForeignStockUpdatedOrderInitialization?,
    val getForeignStockSecurities: GetForeignStockSecurities?,
    val checkJrNisaRestrictedReleaseBefore: CheckJrNisaRestrictedReleaseBefore?,
    val listForeignStockPrices: ListForeignStockPrices?,
    val checkJrNisaOpen: CheckJrNisaOpen?
  ) : Operation.Data {
    /**
     * Positions 0 to 4 must match both the responseFields array and the read order in invoke.
     * Swapping two lines would write one field's object under another field's name.
     */
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeObject(responseFields[0],
            getForeignStockUpdatedOrderInitialization?.marshaller())
        writer.writeObject(responseFields[1], getForeignStockSecurities?.marshaller())
        writer.writeObject(responseFields[2], checkJrNisaRestrictedReleaseBefore?.marshaller())
        writer.writeObject(responseFields[3], listForeignStockPrices?.marshaller())
        writer.writeObject(responseFields[4], checkJrNisaOpen?.marshaller())
      }
    }

    companion object {
      /**
       * Each readObject returns null when the JSON value is null, without running its lambda.
       * Otherwise, it hands a reader scoped to that sub-object to the nested class's invoke.
       */
      operator fun invoke(reader: ResponseReader): Data {
        return Data(
              getForeignStockUpdatedOrderInitialization =
                  reader.readObject<GetForeignStockUpdatedOrderInitialization>(responseFields[0]) {
              reader ->
                    GetForeignStockUpdatedOrderInitialization(reader)
                  },
              getForeignStockSecurities =
                  reader.readObject<GetForeignStockSecurities>(responseFields[1]) { reader ->
                    GetForeignStockSecurities(reader)
                  },
              checkJrNisaRestrictedReleaseBefore =
                  reader.readObject<CheckJrNisaRestrictedReleaseBefore>(responseFields[2]) { reader
                    ->
                    CheckJrNisaRestrictedReleaseBefore(reader)
                  },
              listForeignStockPrices =
                  reader.readObject<ListForeignStockPrices>(responseFields[3]) { reader ->
                    ListForeignStockPrices(reader)
                  },
              checkJrNisaOpen = reader.readObject<CheckJrNisaOpen>(responseFields[4]) { reader ->
                CheckJrNisaOpen(reader)
              }
            )
      }

      /**
       * Each arguments map tells Apollo that an input argument comes from a query variable, named
       * by variableName. These names must match the keys used in valueMap. checkJrNisaOpen takes
       * no arguments, so its map is null.
       */
      private val responseFields: Array<ResponseField> = arrayOf(
            ResponseField.forObject("getForeignStockUpdatedOrderInitialization",
                "getForeignStockUpdatedOrderInitialization", mapOf("input" to mapOf("orderSubNo" to
                mapOf("kind" to "Variable", "variableName" to "orderSubNo"))), true, null),
            ResponseField.forObject("getForeignStockSecurities", "getForeignStockSecurities",
                mapOf("input" to mapOf("countryCode" to mapOf("kind" to "Variable", "variableName" to
                "countryCode"), "securitiesCode" to mapOf("kind" to "Variable", "variableName" to
                "securitiesCode"))), true, null),
            ResponseField.forObject("checkJrNisaRestrictedReleaseBefore",
                "checkJrNisaRestrictedReleaseBefore", mapOf("input" to mapOf("baseDate" to mapOf(
                "kind" to "Variable", "variableName" to "baseDate"))), true, null),
            ResponseField.forObject("listForeignStockPrices", "listForeignStockPrices",
                mapOf("input" to mapOf("countryCode" to mapOf("kind" to "Variable", "variableName"
                to "countryCode"), "rics" to mapOf("kind" to "Variable", "variableName" to "rics"))),
                true, null),
            ResponseField.forObject("checkJrNisaOpen", "checkJrNisaOpen", null, true, null)
          )
    }
  }

  /**
   * Prices, limits and amounts are kept as the strings the server sent, so no numeric parsing or
   * rounding happens in this class. Both lists and every element in them may be null.
   */
  data class GetForeignStockUpdatedOrderInitialization(
    val __typename: String,
    val priceRangeLimitMax: String?,
    val priceRangeLimitMin: String?,
    val priceRangeNoLimit: Boolean?,
    val tickSizes: List<TickSize?>?,
    val orderPriceKindCodes: List<OrderPriceType?>?,
    val buyPossibleAmount: String?,
    val nisaLimit: NisaLimit?,
    val order: Order?
  ) {
    /**
     * The write order mirrors responseFields, positions 0 to 8. Nested objects and list elements
     * are written through their own marshallers, and null ones are written as null.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(responseFields[0], __typename)
        writer.writeString(responseFields[1], priceRangeLimitMax)
        writer.writeString(responseFields[2], priceRangeLimitMin)
        writer.writeBoolean(responseFields[3], priceRangeNoLimit)
        // A null tickSizes list is written as null. Inside a list, each null TickSize element is
        // written as a null item, because value?.marshaller() passes null to writeObject.
        writer.writeList(responseFields[4], tickSizes) { values, listItemWriter ->
          values?.forEach { value ->
            listItemWriter.writeObject(value?.marshaller())
          }
        }
        // Each OrderPriceType is written as its rawValue, so the list holds the enum's wire
        // strings rather than Kotlin names.
        writer.writeList(responseFields[5], orderPriceKindCodes) { values, listItemWriter ->
          values?.forEach { value ->
            listItemWriter.writeString(value?.rawValue)
          }
        }
        writer.writeString(responseFields[6], buyPossibleAmount)
        writer.writeObject(responseFields[7], nisaLimit?.marshaller())
        writer.writeObject(responseFields[8], order?.marshaller())
      }
    }

    companion object {
      /**
       * __typename is declared non-null (false) in responseFields[0], and the !! turns a missing
       * value into a NullPointerException during parsing.
       */
      operator fun invoke(reader: ResponseReader): GetForeignStockUpdatedOrderInitialization {
        return GetForeignStockUpdatedOrderInitialization(
              __typename = reader.readString(responseFields[0])!!,
              priceRangeLimitMax = reader.readString(responseFields[1]),
              priceRangeLimitMin = reader.readString(responseFields[2]),
              priceRangeNoLimit = reader.readBoolean(responseFields[3]),
              tickSizes = reader.readList<TickSize>(responseFields[4]) { reader ->
                reader.readObject<TickSize> {
                  TickSize(it)
                }
              },
              orderPriceKindCodes =
                  reader.readList<OrderPriceType>(responseFields[5]) { reader ->
                    OrderPriceType.fromRawValue(reader.readString()!!)
                  },
              buyPossibleAmount = reader.readString(responseFields[6]),
              nisaLimit = reader.readObject<NisaLimit>(responseFields[7]) { reader ->
                NisaLimit(reader)
              },
              order = reader.readObject<Order>(responseFields[8]) { reader ->
                Order(reader)
              }
            )
      }

      /**
       * The position of each entry is the index used by both invoke and marshaller. forList
       * carries no element type, so the per-element handling lives entirely in the lambdas above.
       */
      private val responseFields: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("priceRangeLimitMax", "priceRangeLimitMax", null, true, null),
            ResponseField.forString("priceRangeLimitMin", "priceRangeLimitMin", null, true, null),
            ResponseField.forBoolean("priceRangeNoLimit", "priceRangeNoLimit", null, true, null),
            ResponseField.forList("tickSizes", "tickSizes", null, true, null),
            ResponseField.forList("orderPriceKindCodes", "orderPriceKindCodes", null, true, null),
            ResponseField.forString("buyPossibleAmount", "buyPossibleAmount", null, true, null),
            ResponseField.forObject("nisaLimit", "nisaLimit", null, true, null),
            ResponseField.forObject("order", "order", null, true, null)
          )
    }
  }

  /**
   * Describes one tick-size band. The basePriceFrom/basePriceTo bounds and the tickSize itself are
   * plain strings, kept without numeric conversion.
   */
  data class TickSize(
    val __typename: String,
    val basePriceFrom: String?,
    val basePriceTo: String?,
    val tickSize: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(responseFields[0], __typename)
        writer.writeString(responseFields[1], basePriceFrom)
        writer.writeString(responseFields[2], basePriceTo)
        writer.writeString(responseFields[3], tickSize)
      }
    }

    companion object {
      /**
       * Reads positions 0 to 3 in the order of the array. Only __typename is forced non-null, and
       * the three price strings may each be null.
       */
      operator fun invoke(reader: ResponseReader): TickSize {
        return TickSize(
              __typename = reader.readString(responseFields[0])!!,
              basePriceFrom = reader.readString(responseFields[1]),
              basePriceTo = reader.readString(responseFields[2]),
              tickSize = reader.readString(responseFields[3])
            )
      }

      private val responseFields: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("basePriceFrom", "basePriceFrom", null, true, null),
            ResponseField.forString("basePriceTo", "basePriceTo", null, true, null),
            ResponseField.forString("tickSize", "tickSize", null, true, null)
          )
    }
  }

  /**
   * nisaBuyYear is the only integer in the order-initialization branch. accountKind is carried on
   * the wire as a string and stored as AccountType.
   */
  data class NisaLimit(
    val __typename: String,
    val nisaBuyLimitAmount: String?,
    val nisaBuyYear: Int?,
    val accountKind: AccountType?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(responseFields[0], __typename)
        writer.writeString(responseFields[1], nisaBuyLimitAmount)
        writer.writeInt(responseFields[2], nisaBuyYear)
        writer.writeString(responseFields[3], accountKind?.rawValue)
      }
    }

    companion object {
      /**
       * accountKind is converted through AccountType.fromRawValue only when the string is
       * non-null. A null value stays null without calling the converter.
       */
      operator fun invoke(reader: ResponseReader): NisaLimit {
        return NisaLimit(
              __typename = reader.readString(responseFields[0])!!,
              nisaBuyLimitAmount = reader.readString(responseFields[1]),
              nisaBuyYear = reader.readInt(responseFields[2]),
              accountKind = reader.readString(responseFields[3])?.let { AccountType.fromRawValue(it) }
            )
      }

      /**
       * accountKind is declared with forEnum, but it is read and written as a string, using
       * readString and rawValue.
       */
      private val responseFields: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("nisaBuyLimitAmount", "nisaBuyLimitAmount", null, true, null),
            ResponseField.forInt("nisaBuyYear", "nisaBuyYear", null, true, null),
            ResponseField.forEnum("accountKind", "accountKind", null, true, null)
          )
    }
  }

  /**
   * Holds the order, whose fields are selected in the document through the OrderInfoFragment
   * spread. The fragment is parsed from the same JSON object as __typename rather than from a
   * nested key.
   */
  data class Order(
    val __typename: String,
    val fragments: Fragments
  ) {
    /**
     * The fragment's marshaller writes into the same writer, so its fields are merged into the
     * order object alongside __typename instead of being nested under a separate key.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(responseFields[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }

    companion object {
      /**
       * Fragments.invoke receives the same reader as Order, so the fragment reads its own fields
       * from the order's JSON object.
       */
      operator fun invoke(reader: ResponseReader): Order {
        return Order(
              __typename = reader.readString(responseFields[0])!!,
              fragments = Fragments.invoke(reader)
            )
      }

      private val responseFields: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("__typename", "__typename", null, false, null)
          )
    }

    /**
     * Wraps the single fragment that the order selection spreads. The wrapper is required
     * (non-null), so every parsed Order carries a complete OrderInfoFragment.
     */
    data class Fragments(
      val orderInfoFragment: OrderInfoFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeFragment(orderInfoFragment.marshaller())
        }
      }

      companion object {
        /**
         * The fragment field has no type conditions (null), so the fragment is read for every
         * Order regardless of __typename. The !! turns a null result from readFragment into a
         * NullPointerException.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          return Fragments(
                orderInfoFragment = reader.readFragment<OrderInfoFragment>(responseFields[0]) {
                  reader ->
                  OrderInfoFragment(reader)
                }!!
              )
        }

        private val responseFields: Array<ResponseField> = arrayOf(
              ResponseField.forFragment("__typename", "__typename", null)
            )
      }
    }
  }

  /**
   * Holds the price lookup for the requested RICs. marketPrices may be null, and so may any of its
   * elements.
   */
  data class ListForeignStockPrices(
    val __typename: String,
    val marketPrices: List<MarketPrice?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(responseFields[0], __typename)
        // A null list is written as null, and each null MarketPrice inside it is written as a null
        // item.
        writer.writeList(responseFields[1], marketPrices) { values, listItemWriter ->
          values?.forEach { value ->
            listItemWriter.writeObject(value?.marshaller())
          }
        }
      }
    }

    companion object {
      operator fun invoke(reader: ResponseReader): ListForeignStockPrices {
        return ListForeignStockPrices(
              __typename = reader.readString(responseFields[0])!!,
              marketPrices = reader.readList<MarketPrice>(responseFields[1]) { reader ->
                reader.readObject<MarketPrice> {
                  MarketPrice(it)
                }
              }
            )
      }

      private val responseFields: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forList("marketPrices", "marketPrices", null, true, null)
          )
    }
  }

  /**
   * Each market price carries only __typename directly. All of its data is reached through
   * fragments.foreignStockPriceResponse.
   */
  data class MarketPrice(
    val __typename: String,
    val fragments: Fragments
  ) {
    /**
     * As with Order, the fragment's fields are written into this object's own writer, next to
     * __typename.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(responseFields[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }

    companion object {
      operator fun invoke(reader: ResponseReader): MarketPrice {
        return MarketPrice(
              __typename = reader.readString(responseFields[0])!!,
              fragments = Fragments.invoke(reader)
            )
      }

      private val responseFields: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("__typename", "__typename", null, false, null)
          )
    }

    /**
     * Holds the ForeignStockPriceResponse fragment parsed from the same JSON object as its
     * MarketPrice.
     */
    data class Fragments(
      val foreignStockPriceResponse: ForeignStockPriceResponse
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeFragment(foreignStockPriceResponse.marshaller())
        }
      }

      companion object {
        /**
         * No type conditions are given, so the fragment is read for every element. The !! makes a
         * null result throw instead of producing a price without data.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          return Fragments(
                foreignStockPriceResponse =
                    reader.readFragment<ForeignStockPriceResponse>(responseFields[0]) { reader ->
                  ForeignStockPriceResponse(reader)
                }!!
              )
        }

        private val responseFields: Array<ResponseField> = arrayOf(
              ResponseField.forFragment("__typename", "__typename", null)
            )
      }
    }
  }

  /**
   * opened is a nullable Boolean, so callers must treat null, meaning the field was absent or null
   * on the server, as distinct from false.
   */
  data class CheckJrNisaOpen(
    val __typename: String,
    val opened: Boolean?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(responseFields[0], __typename)
        writer.writeBoolean(responseFields[1], opened)
      }
    }

    companion object {
      /**
       * Reads the two fields in array order. Only __typename is forced non-null.
       */
      operator fun invoke(reader: ResponseReader): CheckJrNisaOpen {
        return CheckJrNisaOpen(
              __typename = reader.readString(responseFields[0])!!,
              opened = reader.readBoolean(responseFields[1])
            )
      }

      private val responseFields: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forBoolean("opened", "opened", null, true, null)
          )
    }
  }

  /**
   * Three fields, currencyCode, listedSecuritiesStatus and securitiesType, arrive as strings and
   * are converted to enums. market and securities are nested objects, and the trade limits and
   * unit stay as strings.
   */
  data class GetForeignStockSecurities(
    val __typename: String,
    val currencyCode: CurrencyCode?,
    val listedSecuritiesStatus: TradingStatus?,
    val market: Market?,
    val nisaSecurities: Boolean?,
    val securities: Securities?,
    val securitiesType: SecurityType?,
    val tradeLimitMax: String?,
    val tradeLimitMin: String?,
    val tradeUnit: String?
  ) {
    /**
     * Enums are written back as their rawValue strings. market and securities use their own
     * marshallers, and market's fragment fields end up inside the market object.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(responseFields[0], __typename)
        writer.writeString(responseFields[1], currencyCode?.rawValue)
        writer.writeString(responseFields[2], listedSecuritiesStatus?.rawValue)
        writer.writeObject(responseFields[3], market?.marshaller())
        writer.writeBoolean(responseFields[4], nisaSecurities)
        writer.writeObject(responseFields[5], securities?.marshaller())
        writer.writeString(responseFields[6], securitiesType?.rawValue)
        writer.writeString(responseFields[7], tradeLimitMax)
        writer.writeString(responseFields[8], tradeLimitMin)
        writer.writeString(responseFields[9], tradeUnit)
      }
    }

    companion object {
      /**
       * Each enum field is converted only when its string is non-null, using ?.let. A null value
       * from the server stays null and never reaches fromRawValue.
       */
      operator fun invoke(reader: ResponseReader): GetForeignStockSecurities {
        return GetForeignStockSecurities(
              __typename = reader.readString(responseFields[0])!!,
              currencyCode = reader.readString(responseFields[1])?.let {
                CurrencyCode.fromRawValue(it)
              },
              listedSecuritiesStatus = reader.readString(responseFields[2])?.let {
                TradingStatus.fromRawValue(it)
              },
              market = reader.readObject<Market>(responseFields[3]) { reader ->
                Market(reader)
              },
              nisaSecurities = reader.readBoolean(responseFields[4]),
              securities = reader.readObject<Securities>(responseFields[5]) { reader ->
                Securities(reader)
              },
              securitiesType = reader.readString(responseFields[6])?.let {
                SecurityType.fromRawValue(it)
              },
              tradeLimitMax = reader.readString(responseFields[7]),
              tradeLimitMin = reader.readString(responseFields[8]),
              tradeUnit = reader.readString(responseFields[9])
            )
      }

      /**
       * Positions 0 to 9 line up with invoke and marshaller. Any field added to the document must
       * be added here, in invoke and in marshaller at the same index.
       */
      private val responseFields: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forEnum("currencyCode", "currencyCode", null, true, null),
            ResponseField.forEnum("listedSecuritiesStatus", "listedSecuritiesStatus", null, true,
                null),
            ResponseField.forObject("market", "market", null, true, null),
            ResponseField.forBoolean("nisaSecurities", "nisaSecurities", null, true, null),
            ResponseField.forObject("securities", "securities", null, true, null),
            ResponseField.forEnum("securitiesType", "securitiesType", null, true, null),
            ResponseField.forString("tradeLimitMax", "tradeLimitMax", null, true, null),
            ResponseField.forString("tradeLimitMin", "tradeLimitMin", null, true, null),
            ResponseField.forString("tradeUnit", "tradeUnit", null, true, null)
          )
    }
  }

  /**
   * restrictedReleaseBefore is nullable, so null is not the same answer as false. The argument
   * baseDate comes from the query's baseDate variable.
   */
  data class CheckJrNisaRestrictedReleaseBefore(
    val __typename: String,
    val restrictedReleaseBefore: Boolean?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(responseFields[0], __typename)
        writer.writeBoolean(responseFields[1], restrictedReleaseBefore)
      }
    }

    companion object {
      operator fun invoke(reader: ResponseReader): CheckJrNisaRestrictedReleaseBefore {
        // Reads __typename with !! and the flag as a nullable Boolean.
        return CheckJrNisaRestrictedReleaseBefore(
              __typename = reader.readString(responseFields[0])!!,
              restrictedReleaseBefore = reader.readBoolean(responseFields[1])
            )
      }

      private val responseFields: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forBoolean("restrictedReleaseBefore", "restrictedReleaseBefore", null,
                true, null)
          )
    }
  }

  /**
   * Selected inline in the document rather than through SecuritiesFragment. Its fields must
   * therefore match the inline selection under getForeignStockSecurities.
   */
  data class Securities(
    val __typename: String,
    val countryCode: CountryCode?,
    val productCode: ForeignProductCode?,
    val ric: String?,
    val securitiesCode: String?,
    val securitiesName: String?,
    val securitiesShortName: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(responseFields[0], __typename)
        writer.writeString(responseFields[1], countryCode?.rawValue)
        writer.writeString(responseFields[2], productCode?.rawValue)
        writer.writeString(responseFields[3], ric)
        writer.writeString(responseFields[4], securitiesCode)
        writer.writeString(responseFields[5], securitiesName)
        writer.writeString(responseFields[6], securitiesShortName)
      }
    }

    companion object {
      /**
       * countryCode and productCode go through fromRawValue only when non-null. The remaining
       * identifiers and names are kept as strings.
       */
      operator fun invoke(reader: ResponseReader): Securities {
        return Securities(
              __typename = reader.readString(responseFields[0])!!,
              countryCode = reader.readString(responseFields[1])?.let {
                CountryCode.fromRawValue(it)
              },
              productCode = reader.readString(responseFields[2])?.let {
                ForeignProductCode.fromRawValue(it)
              },
              ric = reader.readString(responseFields[3]),
              securitiesCode = reader.readString(responseFields[4]),
              securitiesName = reader.readString(responseFields[5]),
              securitiesShortName = reader.readString(responseFields[6])
            )
      }

      private val responseFields: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forEnum("countryCode", "countryCode", null, true, null),
            ResponseField.forEnum("productCode", "productCode", null, true, null),
            ResponseField.forString("ric", "ric", null, true, null),
            ResponseField.forString("securitiesCode", "securitiesCode", null, true, null),
            ResponseField.forString("securitiesName", "securitiesName", null, true, null),
            ResponseField.forString("securitiesShortName", "securitiesShortName", null, true, null)
          )
    }
  }

  /**
   * Holds the market of the securities lookup, whose fields are selected only through the
   * MarketFragment spread.
   */
  data class Market(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(responseFields[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }

    companion object {
      /**
       * Shares the reader with Fragments.invoke, so MarketFragment reads its fields from this same
       * market object.
       */
      operator fun invoke(reader: ResponseReader): Market {
        return Market(
              __typename = reader.readString(responseFields[0])!!,
              fragments = Fragments.invoke(reader)
            )
      }

      private val responseFields: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("__typename", "__typename", null, false, null)
          )
    }

    /**
     * Wraps the MarketFragment parsed from the market object. It is required, so every Market
     * carries a complete fragment.
     */
    data class Fragments(
      val marketFragment: MarketFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeFragment(marketFragment.marshaller())
        }
      }

      companion object {
        /**
         * No type conditions are given, so the fragment is always read. The !! throws when
         * readFragment returns null.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          return Fragments(
                marketFragment = reader.readFragment<MarketFragment>(responseFields[0]) { reader ->
                  MarketFragment(reader)
                }!!
              )
        }

        private val responseFields: Array<ResponseField> = arrayOf(
              ResponseField.forFragment("__typename", "__typename", null)
            )
      }
    }
  }

  /**
   * Both values are built once, when the companion is initialized, and are shared by every
   * instance of the query.
   */
  companion object {
    /**
     * The document contains the operation plus every fragment it reaches. OrderInfoFragment pulls
     * in MarketFragment and SecuritiesFragment, and ForeignStockPriceResponse pulls in
     * StockPriceFragment. Field and variable names here must agree with the responseFields arrays
     * and the variable keys above. The escaped \$ prevents Kotlin string templating. All five
     * variables are declared without a non-null marker, which matches the absent-by-default
     * Inputs.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query GetOrderUpdatingInitialData(\$countryCode: common_enums_CountryEnum_Country, \$securitiesCode: String, \$baseDate:String, \$orderSubNo:String, \$rics: [String]) {\n  getForeignStockUpdatedOrderInitialization(input: {orderSubNo: \$orderSubNo}) {\n    __typename\n    priceRangeLimitMax\n    priceRangeLimitMin\n    priceRangeNoLimit\n    tickSizes {\n      __typename\n      basePriceFrom\n      basePriceTo\n      tickSize\n    }\n    orderPriceKindCodes\n    buyPossibleAmount\n    nisaLimit {\n      __typename\n      nisaBuyLimitAmount\n      nisaBuyYear\n      accountKind\n    }\n    order {\n      __typename\n      ...OrderInfoFragment\n    }\n  }\n  getForeignStockSecurities(input: {countryCode: \$countryCode, securitiesCode: \$securitiesCode}) {\n    __typename\n    currencyCode\n    listedSecuritiesStatus\n    market {\n      __typename\n      ...MarketFragment\n    }\n    nisaSecurities\n    securities {\n      __typename\n      countryCode\n      productCode\n      ric\n      securitiesCode\n      securitiesName\n      securitiesShortName\n    }\n    securitiesType\n    tradeLimitMax\n    tradeLimitMin\n    tradeUnit\n  }\n  checkJrNisaRestrictedReleaseBefore(input: {baseDate: \$baseDate}) {\n    __typename\n    restrictedReleaseBefore\n  }\n  listForeignStockPrices(input: {countryCode: \$countryCode, rics: \$rics}) {\n    __typename\n    marketPrices {\n      __typename\n      ...ForeignStockPriceResponse\n    }\n  }\n  checkJrNisaOpen {\n    __typename\n    opened\n  }\n}\nfragment OrderInfoFragment on fstock_order_Order {\n  __typename\n  autoStockOrderType\n  buySellCode\n  commissionAmount\n  commissionCtax\n  exchangeRate\n  executionAveragePrice\n  executionDatetime\n  executionQuantity\n  executionStatus\n  frnCommissionAmount\n  frnCommissionCtax\n  frnGrossAmount\n  frnLocalCharge\n  frnLocalNetAmount\n  frnNetAmount\n  frnTradeDate\n  frnValueDate\n  grossAmount\n  localCharge\n  localNetAmount\n  market {\n    __typename\n    ...MarketFragment\n  }\n  netAmount\n  nisaFixedAmount\n  noLimitPrice\n  orderInputDatetime\n  orderLimitCode\n  orderNo\n  orderPrice\n  orderPriceKindCode\n  orderQuantity\n  orderStatus\n  orderSubNo\n  orderTerm\n  securities {\n    __typename\n    ...SecuritiesFragment\n  }\n  settlementCurrencyCode\n  settlementMethodCode\n  specificAccountCode\n  specificTax\n  stopPrice\n  tradeCurrencyCode\n  tradeDate\n  trailingStopAmount\n  unexecutedQuantity\n  valueDate\n  workingStatus\n}\nfragment MarketFragment on common_resources_Market {\n  __typename\n  marketCode\n  marketName\n  marketShortName\n  timeZone\n}\nfragment SecuritiesFragment on common_resources_Securities {\n  __typename\n  countryCode\n  securitiesCode\n  securitiesName\n  securitiesShortName\n  ric\n}\nfragment ForeignStockPriceResponse on information_fstock_price_MarketPrice {\n  __typename\n  ask\n  askSize\n  bid\n  bidSize\n  divPayDate\n  expDividend\n  expEps\n  exDivDate\n  minutesOfDelay\n  expPer\n  yearHigh\n  yearLow\n  expDivYield\n  price {\n    __typename\n    ...StockPriceFragment\n  }\n}\nfragment StockPriceFragment on common_resources_PriceData {\n  __typename\n  last\n  lastDatetime\n  tickArrow\n  change\n  changePercent\n  open\n  high\n  low\n  prevClose\n  prevCloseDate\n  lastToPrevClose\n  volume\n}")
    /**
     * The name returned here matches the name after "query" in QUERY_DOCUMENT, and it is the value
     * Apollo sends as the operation name in the request body.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        return "GetOrderUpdatingInitialData"
      }
    }
  }
}
