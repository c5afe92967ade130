/*
 * Defines one GraphQL query with four top-level fields, fetched in a single request, and maps its
 * response into nested immutable data classes. A caller builds the query from three optional
 * inputs. The client library then calls variables() to serialize them, composeRequestBody to build
 * the request from QUERY_DOCUMENT or OPERATION_ID, and responseFieldMapper() to turn the response
 * into Data. Data.map descends through each nested class's companion map, while every marshaller()
 * walks the same tree the other way and writes it back to a ResponseWriter. The variable names,
 * the selection set in QUERY_DOCUMENT and each RESPONSE_FIELDS array must stay aligned by name and
 * by index.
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
import com.apollographql.apollo.api.internal.ResponseWriter
import jp.co.cyvatro.usstock.account.balance.fragment.MarketFragment
import jp.co.cyvatro.usstock.account.balance.fragment.OrderInfoFragment
import jp.co.cyvatro.usstock.graphql.input.CheckJrNisaReleaseInput
import jp.co.cyvatro.usstock.graphql.input.CountryCode
import jp.co.cyvatro.usstock.graphql.input.CurrencyCode
import jp.co.cyvatro.usstock.graphql.input.ForeignProductCode
import jp.co.cyvatro.usstock.graphql.input.ForeignSecuritiesInput
import jp.co.cyvatro.usstock.graphql.input.GetForeignStockDeletedOrderInitializationInput
import jp.co.cyvatro.usstock.graphql.input.SecurityType
import jp.co.cyvatro.usstock.graphql.input.TradingStatus

/**
 * The three parameters default to Input.absent(), so a query built with no arguments sends no
 * variables at all. An absent Input differs from a defined Input holding null, which is sent as an
 * explicit null. As a data class, two queries with equal inputs compare equal; the private
 * variables field is not a constructor property, so it takes no part in equality.
 */
data class GetOrderCancellingInitialDataQuery(
  val input: Input<GetForeignStockDeletedOrderInitializationInput?> = Input.absent(),
  val inputGetForeignStockSecurities: Input<ForeignSecuritiesInput?> = Input.absent(),
  val inputCheckJrNisa: Input<CheckJrNisaReleaseInput?> = Input.absent()
) : Query<GetOrderCancellingInitialDataQuery.Data, GetOrderCancellingInitialDataQuery.Data, Operation.Variables>, ParsingOperation<GetOrderCancellingInitialDataQuery.Data, GetOrderCancellingInitialDataQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Writes each defined input under the variable name that QUERY_DOCUMENT declares and leaves
    // the object's contents to that input type's own marshaller.
    override fun marshaller(): InputFieldMarshaller {
      return object: InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter) {
          // Only defined inputs are written. For a defined Input holding null, value?.marshaller()
          // yields null, so the variable is written as null rather than skipped.
          if (input.defined) {
            writer.writeObject("input", input.value?.marshaller())
          }
          if (inputGetForeignStockSecurities.defined) {
            writer.writeObject("inputGetForeignStockSecurities", inputGetForeignStockSecurities.value?.marshaller())
          }
          if (inputCheckJrNisa.defined) {
            writer.writeObject("inputCheckJrNisa", inputCheckJrNisa.value?.marshaller())
          }
        }
      }
    }

    // Produces the same three entries as the marshaller, keyed by variable name, but holds the
    // input objects themselves instead of serialized fields. The keys and defined checks here must
    // match those in marshal so both views of the variables agree.
    override fun valueMap(): Map<String, Any?> {
      // Example: with only inputCheckJrNisa defined, the map has one entry, "inputCheckJrNisa",
      // and the other two variables are missing rather than mapped to null.
      val valueMap = mutableMapOf<String, Any?>()
      if (input.defined) {
        valueMap["input"] = input.value
      }
      if (inputGetForeignStockSecurities.defined) {
        valueMap["inputGetForeignStockSecurities"] = inputGetForeignStockSecurities.value
      }
      if (inputCheckJrNisa.defined) {
        valueMap["inputCheckJrNisa"] = inputCheckJrNisa.value
      }
      return valueMap
    }
  }

  /**
   * Adapts the library's mapper interface to Data.map, handing it the top-level reader from which
   * all four root fields are read.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data = Data.map(responseReader)
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  /**
   * The name sent with the request; it matches the operation name declared after the query keyword
   * in QUERY_DOCUMENT.
   */
  override fun name(): OperationName = OPERATION_NAME

  /**
   * Delegates body building to the library's composer and passes this query, so name, variables,
   * document and id all come from the methods above. The two flags decide whether the
   * persisted-query id and the document text go into the body.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters) = OperationRequestBodyComposer.compose(this, autoPersistQueries,
      withQueryDocument, scalarTypeAdapters)

  override fun operationId(): String = OPERATION_ID

  /**
   * Data is both the raw and the wrapped type in the Query signature, so no wrapping is needed and
   * the value is returned as is, null included.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Holds one order. Its fields beyond __typename are not copied out but kept in the
   * OrderInfoFragment read from the same JSON object.
   */
  data class Order(
    val __typename: String,
    val fragments: Fragments
  ) {
    /**
     * Writes __typename first and then lets the fragment write its fields into the same writer,
     * because in the response they share one object rather than sitting in a nested one.
     */
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }

    /**
     * Groups the fragment spread on the order object so the fragment's typed model travels with
     * the Order.
     */
    data class Fragments(
      val orderInfoFragment: OrderInfoFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeFragment(orderInfoFragment.marshaller())
        }
      }

      companion object {
        /**
         * A fragment entry keyed by __typename with no conditions given, so it is read for
         * whatever type the server reports.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        fun map(responseReader: ResponseReader): Fragments {
          // Reads the fragment from the order object's own reader. The !! throws a
          // NullPointerException if readFragment returns null, so mapping fails here instead of
          // producing an Order without its fragment.
          val orderInfoFragment = responseReader.readFragment(RESPONSE_FIELDS[0]) { reader ->
            OrderInfoFragment.invoke(reader)
          }!!

          return Fragments(
            orderInfoFragment = orderInfoFragment
          )
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reads __typename, which must be non-null since the !! throws otherwise. It then builds the
       * fragments from this same reader rather than from a child reader.
       */
      fun map(responseReader: ResponseReader): Order {
        val __typename = responseReader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.map(responseReader)

        return Order(
          __typename = __typename,
          fragments = fragments
        )
      }
    }
  }

  /**
   * Result of the first root field. Because order is nullable, a response with a null order maps
   * to order = null instead of failing.
   */
  data class GetForeignStockDeletedOrderInitialization(
    val __typename: String,
    val order: Order?
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // A null order passes a null marshaller, so the field is written back as null.
        writer.writeObject(RESPONSE_FIELDS[1], order?.marshaller())
      }
    }

    companion object {
      /**
       * Index 1 must stay the order field, since map and marshal both address it as
       * RESPONSE_FIELDS[1].
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("order", "order", null, true, null)
      )

      fun map(responseReader: ResponseReader): GetForeignStockDeletedOrderInitialization {
        val __typename = responseReader.readString(RESPONSE_FIELDS[0])!!
        // readObject hands Order.map a child reader scoped to the order object and returns null
        // without running the block when the field is null.
        val order = responseReader.readObject(RESPONSE_FIELDS[1]) { reader ->
          Order.map(reader)
        }

        return GetForeignStockDeletedOrderInitialization(
          __typename = __typename,
          order = order
        )
      }
    }
  }

  /**
   * Same shape as Order, but the fields beyond __typename live in a MarketFragment read from the
   * same object.
   */
  data class Market(
    val __typename: String,
    val fragments: Fragments
  ) {
    /**
     * Like Order, writes __typename and then the fragment's fields into the same object.
     */
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }

    data class Fragments(
      val marketFragment: MarketFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeFragment(marketFragment.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        fun map(responseReader: ResponseReader): Fragments {
          // The !! throws if readFragment returns null, so a Market is never built without its
          // fragment.
          val marketFragment = responseReader.readFragment(RESPONSE_FIELDS[0]) { reader ->
            MarketFragment.invoke(reader)
          }!!

          return Fragments(
            marketFragment = marketFragment
          )
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * __typename is required here as well; the fragment is read from the same reader, not a
       * child one.
       */
      fun map(responseReader: ResponseReader): Market {
        val __typename = responseReader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.map(responseReader)

        return Market(
          __typename = __typename,
          fragments = fragments
        )
      }
    }
  }

  /**
   * Security details selected inline rather than through a fragment, so every field is a plain
   * property. All fields except __typename may be null.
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
    /**
     * Enum fields are written as their rawValue strings, the reverse of the fromRawValue
     * conversion in map; a null enum writes null.
     */
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], countryCode?.rawValue)
        writer.writeString(RESPONSE_FIELDS[2], productCode?.rawValue)
        writer.writeString(RESPONSE_FIELDS[3], ric)
        writer.writeString(RESPONSE_FIELDS[4], securitiesCode)
        writer.writeString(RESPONSE_FIELDS[5], securitiesName)
        writer.writeString(RESPONSE_FIELDS[6], securitiesShortName)
      }
    }

    companion object {
      /**
       * The enum fields are declared with forEnum but read with readString, since enum values
       * arrive as strings. The array order fixes the indices that marshal and map both use.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("countryCode", "countryCode", null, true, null),
        ResponseField.forEnum("productCode", "productCode", null, true, null),
        ResponseField.forString("ric", "ric", null, true, null),
        ResponseField.forString("securitiesCode", "securitiesCode", null, true, null),
        ResponseField.forString("securitiesName", "securitiesName", null, true, null),
        ResponseField.forString("securitiesShortName", "securitiesShortName", null, true, null)
      )

      fun map(responseReader: ResponseReader): Securities {
        val __typename = responseReader.readString(RESPONSE_FIELDS[0])!!
        // The ?.let means fromRawValue runs only when a value is present. The lambda here and the
        // function reference on the next line behave the same way.
        val countryCode = responseReader.readString(RESPONSE_FIELDS[1])?.let { CountryCode.fromRawValue(it) }
        val productCode = responseReader.readString(RESPONSE_FIELDS[2])?.let(ForeignProductCode.Companion::fromRawValue)
        val ric = responseReader.readString(RESPONSE_FIELDS[3])
        val securitiesCode = responseReader.readString(RESPONSE_FIELDS[4])
        val securitiesName = responseReader.readString(RESPONSE_FIELDS[5])
        val securitiesShortName = responseReader.readString(RESPONSE_FIELDS[6])

        return Securities(
          __typename = __typename,
          countryCode = countryCode,
          productCode = productCode,
          ric = ric,
          securitiesCode = securitiesCode,
          securitiesName = securitiesName,
          securitiesShortName = securitiesShortName
        )
      }
    }
  }

  /**
   * Trading data for a security. The trade limits and trade unit stay strings exactly as read, so
   * any numeric parsing falls to the caller.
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
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], currencyCode?.rawValue)
        writer.writeString(RESPONSE_FIELDS[2], listedSecuritiesStatus?.rawValue)
        // Nested objects delegate to their own marshallers, and a null nested object writes null.
        writer.writeObject(RESPONSE_FIELDS[3], market?.marshaller())
        writer.writeBoolean(RESPONSE_FIELDS[4], nisaSecurities)
        writer.writeObject(RESPONSE_FIELDS[5], securities?.marshaller())
        writer.writeString(RESPONSE_FIELDS[6], securitiesType?.rawValue)
        writer.writeString(RESPONSE_FIELDS[7], tradeLimitMax)
        writer.writeString(RESPONSE_FIELDS[8], tradeLimitMin)
        writer.writeString(RESPONSE_FIELDS[9], tradeUnit)
      }
    }

    companion object {
      /**
       * Ten entries. Each index is used by both marshal and map, so inserting a field means
       * shifting the indices in both.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("currencyCode", "currencyCode", null, true, null),
        ResponseField.forEnum("listedSecuritiesStatus", "listedSecuritiesStatus", null, true, null),
        ResponseField.forObject("market", "market", null, true, null),
        ResponseField.forBoolean("nisaSecurities", "nisaSecurities", null, true, null),
        ResponseField.forObject("securities", "securities", null, true, null),
        ResponseField.forEnum("securitiesType", "securitiesType", null, true, null),
        ResponseField.forString("tradeLimitMax", "tradeLimitMax", null, true, null),
        ResponseField.forString("tradeLimitMin", "tradeLimitMin", null, true, null),
        ResponseField.forString("tradeUnit", "tradeUnit", null, true, null)
      )

      /**
       * Reads fields in array order. Market and securities each get a child reader through
       * readObject, and the three enums go through fromRawValue only when non-null.
       */
      fun map(responseReader: ResponseReader): GetForeignStockSecurities {
        val __typename = responseReader.readString(RESPONSE_FIELDS[0])!!
        val currencyCode = responseReader.readString(RESPONSE_FIELDS[1])?.let(CurrencyCode.Companion::fromRawValue)
        val listedSecuritiesStatus =
            responseReader.readString(RESPONSE_FIELDS[2])?.let(TradingStatus.Companion::fromRawValue)
        val market = responseReader.readObject(RESPONSE_FIELDS[3]) { reader ->
          Market.map(reader)
        }
        // readBoolean yields Boolean?, so a missing or null flag stays null instead of defaulting
        // to false.
        val nisaSecurities = responseReader.readBoolean(RESPONSE_FIELDS[4])
        val securities = responseReader.readObject(RESPONSE_FIELDS[5]) { reader ->
          Securities.map(reader)
        }
        val securitiesType =
            responseReader.readString(RESPONSE_FIELDS[6])?.let(SecurityType.Companion::fromRawValue)
        val tradeLimitMax = responseReader.readString(RESPONSE_FIELDS[7])
        val tradeLimitMin = responseReader.readString(RESPONSE_FIELDS[8])
        val tradeUnit = responseReader.readString(RESPONSE_FIELDS[9])

        return GetForeignStockSecurities(
          __typename = __typename,
          currencyCode = currencyCode,
          listedSecuritiesStatus = listedSecuritiesStatus,
          market = market,
          nisaSecurities = nisaSecurities,
          securities = securities,
          securitiesType = securitiesType,
          tradeLimitMax = tradeLimitMax,
          tradeLimitMin = tradeLimitMin,
          tradeUnit = tradeUnit
        )
      }
    }
  }

  /**
   * Result of checkJrNisaRestrictedReleaseBefore. A null flag means the server gave no value,
   * which callers must treat apart from false.
   */
  data class CheckJrNisaRestrictedReleaseBefore(
    val __typename: String,
    val restrictedReleaseBefore: Boolean?
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeBoolean(RESPONSE_FIELDS[1], restrictedReleaseBefore)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forBoolean("restrictedReleaseBefore", "restrictedReleaseBefore", null, true, null)
      )

      fun map(responseReader: ResponseReader): CheckJrNisaRestrictedReleaseBefore {
        val __typename = responseReader.readString(RESPONSE_FIELDS[0])!!
        val restrictedReleaseBefore = responseReader.readBoolean(RESPONSE_FIELDS[1])

        return CheckJrNisaRestrictedReleaseBefore(
          __typename = __typename,
          restrictedReleaseBefore = restrictedReleaseBefore
        )
      }
    }
  }

  /**
   * Result of checkJrNisaOpen. It has the same shape as the previous class, but its query field
   * takes no input.
   */
  data class CheckJrNisaOpen(
    val __typename: String,
    val opened: Boolean?
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeBoolean(RESPONSE_FIELDS[1], opened)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forBoolean("opened", "opened", null, true, null)
      )

      fun map(responseReader: ResponseReader): CheckJrNisaOpen {
        val __typename = responseReader.readString(RESPONSE_FIELDS[0])!!
        val opened = responseReader.readBoolean(RESPONSE_FIELDS[1])

        return CheckJrNisaOpen(
          __typename = __typename,
          opened = opened
        )
      }
    }
  }

  /**
   * Root of the response. All four fields are nullable, so under GraphQL null rules a root field
   * that fails to resolve becomes null while the others are still mapped.
   */
  data class Data(
    val getForeignStockDeletedOrderInitialization: GetForeignStockDeletedOrderInitialization?,
    val getForeignStockSecurities: GetForeignStockSecurities?,
    val checkJrNisaRestrictedReleaseBefore: CheckJrNisaRestrictedReleaseBefore?,
    val checkJrNisaOpen: CheckJrNisaOpen?
  ) : Operation.Data {
    /**
     * Writes the four roots in RESPONSE_FIELDS order, each through its own marshaller or as null.
     */
    override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeObject(RESPONSE_FIELDS[0], getForeignStockDeletedOrderInitialization?.marshaller())
        writer.writeObject(RESPONSE_FIELDS[1], getForeignStockSecurities?.marshaller())
        writer.writeObject(RESPONSE_FIELDS[2], checkJrNisaRestrictedReleaseBefore?.marshaller())
        writer.writeObject(RESPONSE_FIELDS[3], checkJrNisaOpen?.marshaller())
      }
    }

    companion object {
      /**
       * The argument maps tie each field's input argument to a query variable by name. For
       * example, getForeignStockSecurities takes input from the variable
       * inputGetForeignStockSecurities, the same key valueMap uses. checkJrNisaOpen has no
       * arguments, so its entry passes null. These names must match both the variables object and
       * QUERY_DOCUMENT.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("getForeignStockDeletedOrderInitialization",
            "getForeignStockDeletedOrderInitialization",
            mapOf("input" to mapOf("kind" to "Variable", "variableName" to "input")), true,
            null),
        ResponseField.forObject("getForeignStockSecurities", "getForeignStockSecurities",
            mapOf("input" to
            mapOf("kind" to "Variable", "variableName" to "inputGetForeignStockSecurities"))
            , true, null),
        ResponseField.forObject("checkJrNisaRestrictedReleaseBefore", "checkJrNisaRestrictedReleaseBefore",
            mapOf("input" to mapOf("kind" to "Variable", "variableName" to "inputCheckJrNisa"))
            , true, null),
        ResponseField.forObject("checkJrNisaOpen", "checkJrNisaOpen", null, true, null)
      )

      /**
       * Reads the four root fields in array order. Each readObject returns null for a null field,
       * so Data can still be built when some branches are empty.
       */
      fun map(responseReader: ResponseReader): Data {
        val getForeignStockDeletedOrderInitialization = responseReader.readObject(RESPONSE_FIELDS[0]) { reader ->
          GetForeignStockDeletedOrderInitialization.map(reader)
        }
        val getForeignStockSecurities = responseReader.readObject(RESPONSE_FIELDS[1]) { reader ->
          GetForeignStockSecurities.map(reader)
        }
        val checkJrNisaRestrictedReleaseBefore = responseReader.readObject(RESPONSE_FIELDS[2]) { reader ->
          CheckJrNisaRestrictedReleaseBefore.map(reader)
        }
        val checkJrNisaOpen = responseReader.readObject(RESPONSE_FIELDS[3]) { reader ->
          CheckJrNisaOpen.map(reader)
        }

        return Data(
          getForeignStockDeletedOrderInitialization = getForeignStockDeletedOrderInitialization,
          getForeignStockSecurities = getForeignStockSecurities,
          checkJrNisaRestrictedReleaseBefore = checkJrNisaRestrictedReleaseBefore,
          checkJrNisaOpen = checkJrNisaOpen
        )
      }
    }
  }

  companion object {
    /**
     * Fixed identifier returned by operationId(). composeRequestBody hands it to the library's
     * composer together with the autoPersistQueries flag, and it is kept verbatim alongside this
     * exact document.
     */
    const val OPERATION_ID: String =
        "e5d1683c6cf86d6b1b979d19930c7e05da857ed36e72eeddcb1b7e3d676fbf31"

    /**
     * trimMargin strips each line up to and including its leading "|", then minify compacts the
     * text. The ${'$'} and ${"$"} expressions insert a literal dollar sign, because a bare one
     * would start a Kotlin string template inside the raw string. The three fragment definitions
     * are included because the query spreads OrderInfoFragment and MarketFragment, and
     * OrderInfoFragment in turn spreads MarketFragment and SecuritiesFragment.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
        |query GetOrderCancellingInitialData(${'$'}input: Input_fstock_order_GetForeignStockDeletedOrderInitializationRequest, ${'$'}inputGetForeignStockSecurities: Input_fstock_securities_GetForeignStockSecuritiesRequest, ${'$'}inputCheckJrNisa: Input_account_CheckJrNisaRestrictedReleaseBeforeRequest) {
        |  getForeignStockDeletedOrderInitialization(input: ${"$"}input) {
        |    __typename
        |    order {
        |      __typename
        |      ...OrderInfoFragment
        |    }
        |  }
        |  getForeignStockSecurities(input : ${"$"}inputGetForeignStockSecurities) {
        |    __typename
        |    currencyCode
        |    listedSecuritiesStatus
        |    market {
        |      __typename
        |      ...MarketFragment
        |    }
        |    nisaSecurities
        |    securities {
        |      __typename
        |      countryCode
        |      productCode
        |      ric
        |      securitiesCode
        |      securitiesName
        |      securitiesShortName
        |    }
        |    securitiesType
        |    tradeLimitMax
        |    tradeLimitMin
        |    tradeUnit
        |  }
        |  checkJrNisaRestrictedReleaseBefore(input : ${"$"}inputCheckJrNisa) {
        |    __typename
        |    restrictedReleaseBefore
        |  }
        |  checkJrNisaOpen {
        |    __typename
        |    opened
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
        """.trimMargin())

    /**
     * Returns the same name that follows the query keyword in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetOrderCancellingInitialData"
    }
  }
}
