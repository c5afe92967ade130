/*
 * Fetches one foreign-stock order in a single GraphQL read, together with the stock's securities
 * data, its market prices and the JrNisa open flag, and turns the reply into nested immutable
 * Kotlin objects. Callers build GetOrderDetailQuery with up to three optional inputs. The Apollo
 * client then asks it for the query text, the variables and a request body, and passes each
 * response to responseFieldMapper, which walks Data.map down through GetForeignStockOrderDetail,
 * Order, Market and the list and fragment holders. Each nested class has a map reader and a
 * marshaller writer that share one private RESPONSE_FIELDS array by position. Only enum-typed
 * fields are converted; all other scalar values stay as strings or booleans.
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
import jp.co.cyvatro.usstock.account.balance.fragment.ForeignStockFragment
import jp.co.cyvatro.usstock.account.balance.fragment.ForeignStockPriceResponse
import jp.co.cyvatro.usstock.account.balance.fragment.MarketFragment
import jp.co.cyvatro.usstock.graphql.input.AccountType2
import jp.co.cyvatro.usstock.graphql.input.BuySellType
import jp.co.cyvatro.usstock.graphql.input.CurrencyCode
import jp.co.cyvatro.usstock.graphql.input.ExecutionStatus
import jp.co.cyvatro.usstock.graphql.input.ForeignSecuritiesInput
import jp.co.cyvatro.usstock.graphql.input.GetForeignStockOrderDetailInput
import jp.co.cyvatro.usstock.graphql.input.ListForeignStockPricesInput
import jp.co.cyvatro.usstock.graphql.input.OrderPriceType
import jp.co.cyvatro.usstock.graphql.input.OrderStatus
import jp.co.cyvatro.usstock.graphql.input.OrderTerm
import jp.co.cyvatro.usstock.graphql.input.OrderType
import jp.co.cyvatro.usstock.graphql.input.SessionTiming
import jp.co.cyvatro.usstock.graphql.input.SettlementType
import okio.ByteString

/**
 * The three constructor values are the only data-class properties, so equals, hashCode and copy
 * compare and copy just the inputs; the variables object below is a body property and takes no
 * part. Each Input defaults to absent, so GetOrderDetailQuery() sends no variables at all.
 */
data class GetOrderDetailQuery(val input: Input<GetForeignStockOrderDetailInput> = Input.absent(),
                               val inputStockSecurities: Input<ForeignSecuritiesInput> = Input.absent(),
                               val inputStockPrice: Input<ListForeignStockPricesInput> = Input.absent()) : Query<GetOrderDetailQuery.Data, GetOrderDetailQuery.Data, Operation.Variables>, ParsingOperation<GetOrderDetailQuery.Data, GetOrderDetailQuery.Data, Operation.Variables> {
    /**
     * Marked transient so Java serialization skips this object; it holds no state of its own and
     * reads input, inputStockSecurities and inputStockPrice each time it is asked.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Builds the name-to-value map from the defined inputs only, keyed by the variable names
        // declared in QUERY_DOCUMENT. With all three absent the map is empty, and a defined input
        // whose value is null still appears with a null value.
        override fun valueMap(): Map<String, Any?> {
            val result: MutableMap<String, Any?> = mutableMapOf()
            if (input.defined) {
                result["input"] = input.value
            }
            if (inputStockSecurities.defined) {
                result["inputStockSecurities"] = inputStockSecurities.value
            }
            if (inputStockPrice.defined) {
                result["inputStockPrice"] = inputStockPrice.value
            }
            return result
        }

        // Writes the same defined inputs as objects through each input type's own marshaller. The
        // key strings here must stay equal to those in valueMap and to the variable names declared
        // in the query, or the value will not bind to its query variable.
        override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
            override fun marshal(writer: InputFieldWriter) {
                // Checking defined first is what separates absent from explicit null: an absent
                // input writes nothing, while a defined null value is written with a null
                // marshaller.
                if (input.defined) {
                    writer.writeObject("input", input.value?.marshaller())
                }
                if (inputStockSecurities.defined) {
                    writer.writeObject("inputStockSecurities", inputStockSecurities.value?.marshaller())
                }
                if (inputStockPrice.defined) {
                    writer.writeObject("inputStockPrice", inputStockPrice.value?.marshaller())
                }
            }
        }

    }

    /**
     * Returns the fixed OPERATION_ID, which OperationRequestBodyComposer can send as the
     * persisted-query id when autoPersistQueries is true.
     */
    override fun operationId(): String = OPERATION_ID

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Returns the minified text of QUERY_DOCUMENT; the composer puts it in the body when
     * withQueryDocument is true.
     */
    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Returns the same object, created once per query instance, so repeated calls reflect the same
     * three inputs.
     */
    override fun variables(): Operation.Variables = variables

    /**
     * Entry point for parsing: the returned mapper starts at the response root and hands the
     * reader to Data.map, which calls the nested map functions in turn.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper.invoke { reader: ResponseReader -> Data.map(reader) }
    }

    /**
     * The query's Data is already the result type the caller receives, so no wrapping is done and
     * null passes through as null.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    /**
     * Delegates body building to the library composer, which draws on this object's operationId,
     * queryDocument, name and variables. The two flags decide whether the id, the text or both are
     * sent, and scalarTypeAdapters are used to serialize the variables.
     */
    override fun composeRequestBody(
            autoPersistQueries: Boolean,
            withQueryDocument: Boolean,
            scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    /**
     * Holds the getForeignStockOrderDetail result: the order, which may be null, and the two
     * nullable flags cancelable and correctable, where null means the response carried no value.
     */
    data class GetForeignStockOrderDetail(
            val __typename: String,
            val order: Order?,
            val cancelable: Boolean?,
            val correctable: Boolean?
    ) {
        /**
         * Writes fields back in RESPONSE_FIELDS order; a null order is written through a null
         * marshaller, mirroring how map reads it.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeObject(RESPONSE_FIELDS[1], order?.marshaller())
            writer.writeBoolean(RESPONSE_FIELDS[2], cancelable)
            writer.writeBoolean(RESPONSE_FIELDS[3], correctable)
        }

        companion object {
            /**
             * Positions 0 to 3 are shared by marshaller and map, so reordering this array means
             * changing both. Only __typename is declared non-optional (the fourth argument false);
             * the others are optional and may be read as null.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forObject("order", "order", null, true, null), ResponseField.forBoolean("cancelable", "cancelable", null, true, null), ResponseField.forBoolean("correctable", "correctable", null, true, null))

            /**
             * Reads __typename, the nested order object via Order.map, and then the two booleans,
             * in the same order as the query's selection.
             */
            fun map(reader: ResponseReader): GetForeignStockOrderDetail {
                val typename = reader.readString(RESPONSE_FIELDS[0])
                val order = reader.readObject<Order>(RESPONSE_FIELDS[1]) { reader: ResponseReader -> Order.map(reader) }
                val cancelable: Boolean? = reader.readBoolean(RESPONSE_FIELDS[2])
                val correctable: Boolean? = reader.readBoolean(RESPONSE_FIELDS[3])

                // The !! turns a missing __typename into a NullPointerException thrown out of map,
                // rather than producing a partial object.
                return GetForeignStockOrderDetail(typename!!, order, cancelable, correctable)
            }
        }
    }

    /**
     * Root of the response. Each of the four top-level selections is nullable, so a caller must
     * handle each one being null on its own, for example an order detail that is present while
     * listForeignStockPrices is null.
     */
    data class Data(
            val getForeignStockOrderDetail: GetForeignStockOrderDetail?,
            val getForeignStockSecurities: GetForeignStockSecurities?,
            val listForeignStockPrices: ListForeignStockPrices?,
            val checkJrNisaOpen: CheckJrNisaOpen?
    ) : Operation.Data {
        /**
         * Each root object is written through its own marshaller, or through a null marshaller
         * when absent.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
            writer.writeObject(RESPONSE_FIELDS[0], getForeignStockOrderDetail?.marshaller())
            writer.writeObject(RESPONSE_FIELDS[1], getForeignStockSecurities?.marshaller())
            writer.writeObject(RESPONSE_FIELDS[2], listForeignStockPrices?.marshaller())
            writer.writeObject(RESPONSE_FIELDS[3], checkJrNisaOpen?.marshaller())
        }

        companion object {
            /**
             * The argument maps tie each root field's input argument to a query variable:
             * getForeignStockOrderDetail to input, getForeignStockSecurities to
             * inputStockSecurities and listForeignStockPrices to inputStockPrice, while
             * checkJrNisaOpen takes none. These names must match both the variables object and
             * QUERY_DOCUMENT.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("getForeignStockOrderDetail", "getForeignStockOrderDetail", mapOf("input" to mapOf("kind" to "Variable", "variableName" to "input")), true, null), ResponseField.forObject("getForeignStockSecurities", "getForeignStockSecurities", mapOf("input" to mapOf("kind" to "Variable", "variableName" to "inputStockSecurities")), true, null), ResponseField.forObject("listForeignStockPrices", "listForeignStockPrices", mapOf("input" to mapOf("kind" to "Variable", "variableName" to "inputStockPrice")), true, null), ResponseField.forObject("checkJrNisaOpen", "checkJrNisaOpen", null, true, null))

            /**
             * Reads the four root objects in array order, each delegating to its own map;
             * readObject supplies a reader for that object's sub-selection.
             */
            fun map(reader: ResponseReader): Data {
                val getForeignStockOrderDetail = reader.readObject<GetForeignStockOrderDetail>(RESPONSE_FIELDS[0]) { reader: ResponseReader -> GetForeignStockOrderDetail.map(reader) }

                val getForeignStockSecurities = reader.readObject<GetForeignStockSecurities>(RESPONSE_FIELDS[1]) { reader: ResponseReader -> GetForeignStockSecurities.map(reader) }

                val listForeignStockPrices = reader.readObject<ListForeignStockPrices>(RESPONSE_FIELDS[2]) { reader: ResponseReader -> ListForeignStockPrices.map(reader) }

                // checkJrNisaOpen has no argument, so it is selected on every run of the query
                // whichever inputs are set.
                val checkJrNisaOpen = reader.readObject<CheckJrNisaOpen>(RESPONSE_FIELDS[3]) { reader: ResponseReader -> CheckJrNisaOpen.map(reader) }

                // A missing __typename inside any present child surfaces here as the exception
                // thrown by that child's map.
                return Data(getForeignStockOrderDetail, getForeignStockSecurities, listForeignStockPrices, checkJrNisaOpen)
            }
        }
    }

    /**
     * Holds one order record. Apart from __typename every field is nullable, and the price,
     * quantity, amount, date and rate values are plain strings exactly as read, so any arithmetic
     * or date handling is left to the caller. Enum-typed fields are converted from their raw
     * strings in map and turned back into raw values by marshaller.
     */
    data class Order(
            val __typename: String,
            val orderNo: String?,
            val orderSubNo: String?,
            val autoStockOrderType: OrderType?,
            val buySellCode: BuySellType?,
            val specificAccountCode: AccountType2?,
            val orderQuantity: String?,
            val unexecutedQuantity: String?,
            val orderPriceKindCode: OrderPriceType?,
            val stopPrice: String?,
            val trailingStopAmount: String?,
            val noLimitPrice: String?,
            val orderLimitCode: OrderTerm?,
            val orderTerm: String?,
            val settlementMethodCode: SettlementType?,
            val settlementCurrencyCode: CurrencyCode?,
            val orderPrice: String?,
            val executionAveragePrice: String?,
            val orderInputDatetime: String?,
            val executionDatetime: String?,
            val orderStatus: OrderStatus?,
            val tradeCurrencyCode: CurrencyCode?,
            val expiredDatetime: String?,
            val executionQuantity: String?,
            val frnTradeDate: String?,
            val tradeDate: String?,
            val valueDate: String?,
            val frnCommissionAmount: String?,
            val commissionAmount: String?,
            val frnCommissionCtax: String?,
            val commissionCtax: String?,
            val frnLocalCharge: String?,
            val localCharge: String?,
            val frnLocalNetAmount: String?,
            val localNetAmount: String?,
            val frnGrossAmount: String?,
            val grossAmount: String?,
            val frnNetAmount: String?,
            val netAmount: String?,
            val executionNetAmount: String?,
            val exchangeRate: String?,
            val executionStatus: ExecutionStatus?,
            val workingStatus: SessionTiming?,
            /** 市場情報  */
            val market: Market?
    ) {
        // The 44 writes walk RESPONSE_FIELDS indexes 0 to 43 in step with the constructor, so
        // inserting a field means shifting every later index here and in map.
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], orderNo)
            writer.writeString(RESPONSE_FIELDS[2], orderSubNo)
            // Enum fields are written back as rawValue, the same string form that map reads with
            // readString, and a null enum writes null.
            writer.writeString(RESPONSE_FIELDS[3], autoStockOrderType?.rawValue)
            writer.writeString(RESPONSE_FIELDS[4], buySellCode?.rawValue)
            writer.writeString(RESPONSE_FIELDS[5], specificAccountCode?.rawValue)
            writer.writeString(RESPONSE_FIELDS[6], orderQuantity)
            writer.writeString(RESPONSE_FIELDS[7], unexecutedQuantity)
            writer.writeString(RESPONSE_FIELDS[8], orderPriceKindCode?.rawValue)
            writer.writeString(RESPONSE_FIELDS[9], stopPrice)
            writer.writeString(RESPONSE_FIELDS[10], trailingStopAmount)
            writer.writeString(RESPONSE_FIELDS[11], noLimitPrice)
            writer.writeString(RESPONSE_FIELDS[12], orderLimitCode?.rawValue)
            writer.writeString(RESPONSE_FIELDS[13], orderTerm)
            writer.writeString(RESPONSE_FIELDS[14], settlementMethodCode?.rawValue)
            writer.writeString(RESPONSE_FIELDS[15], settlementCurrencyCode?.rawValue)
            writer.writeString(RESPONSE_FIELDS[16], orderPrice)
            writer.writeString(RESPONSE_FIELDS[17], executionAveragePrice)
            writer.writeString(RESPONSE_FIELDS[18], orderInputDatetime)
            writer.writeString(RESPONSE_FIELDS[19], executionDatetime)
            writer.writeString(RESPONSE_FIELDS[20], orderStatus?.rawValue)
            writer.writeString(RESPONSE_FIELDS[21], tradeCurrencyCode?.rawValue)
            writer.writeString(RESPONSE_FIELDS[22], expiredDatetime)
            writer.writeString(RESPONSE_FIELDS[23], executionQuantity)
            writer.writeString(RESPONSE_FIELDS[24], frnTradeDate)
            writer.writeString(RESPONSE_FIELDS[25], tradeDate)
            writer.writeString(RESPONSE_FIELDS[26], valueDate)
            writer.writeString(RESPONSE_FIELDS[27], frnCommissionAmount)
            writer.writeString(RESPONSE_FIELDS[28], commissionAmount)
            writer.writeString(RESPONSE_FIELDS[29], frnCommissionCtax)
            writer.writeString(RESPONSE_FIELDS[30], commissionCtax)
            writer.writeString(RESPONSE_FIELDS[31], frnLocalCharge)
            writer.writeString(RESPONSE_FIELDS[32], localCharge)
            writer.writeString(RESPONSE_FIELDS[33], frnLocalNetAmount)
            writer.writeString(RESPONSE_FIELDS[34], localNetAmount)
            writer.writeString(RESPONSE_FIELDS[35], frnGrossAmount)
            writer.writeString(RESPONSE_FIELDS[36], grossAmount)
            writer.writeString(RESPONSE_FIELDS[37], frnNetAmount)
            writer.writeString(RESPONSE_FIELDS[38], netAmount)
            writer.writeString(RESPONSE_FIELDS[39], executionNetAmount)
            writer.writeString(RESPONSE_FIELDS[40], exchangeRate)
            writer.writeString(RESPONSE_FIELDS[41], executionStatus?.rawValue)
            writer.writeString(RESPONSE_FIELDS[42], workingStatus?.rawValue)
            // market is the only nested object in Order and is written with its own marshaller, or
            // with null.
            writer.writeObject(RESPONSE_FIELDS[43], market?.marshaller())
        }

        companion object {
            /**
             * Enum-typed fields are declared with forEnum but read and written as strings; market
             * is the single forObject entry, at index 43.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("orderNo", "orderNo", null, true, null), ResponseField.forString("orderSubNo", "orderSubNo", null, true, null), ResponseField.forEnum("autoStockOrderType", "autoStockOrderType", null, true, null), ResponseField.forEnum("buySellCode", "buySellCode", null, true, null), ResponseField.forEnum("specificAccountCode", "specificAccountCode", null, true, null), ResponseField.forString("orderQuantity", "orderQuantity", null, true, null), ResponseField.forString("unexecutedQuantity", "unexecutedQuantity", null, true, null), ResponseField.forEnum("orderPriceKindCode", "orderPriceKindCode", null, true, null), ResponseField.forString("stopPrice", "stopPrice", null, true, null), ResponseField.forString("trailingStopAmount", "trailingStopAmount", null, true, null), ResponseField.forString("noLimitPrice", "noLimitPrice", null, true, null), ResponseField.forEnum("orderLimitCode", "orderLimitCode", null, true, null), ResponseField.forString("orderTerm", "orderTerm", null, true, null), ResponseField.forEnum("settlementMethodCode", "settlementMethodCode", null, true, null), ResponseField.forEnum("settlementCurrencyCode", "settlementCurrencyCode", null, true, null), ResponseField.forString("orderPrice", "orderPrice", null, true, null), ResponseField.forString("executionAveragePrice", "executionAveragePrice", null, true, null), ResponseField.forString("orderInputDatetime", "orderInputDatetime", null, true, null), ResponseField.forString("executionDatetime", "executionDatetime", null, true, null), ResponseField.forEnum("orderStatus", "orderStatus", null, true, null), ResponseField.forEnum("tradeCurrencyCode", "tradeCurrencyCode", null, true, null), ResponseField.forString("expiredDatetime", "expiredDatetime", null, true, null), ResponseField.forString("executionQuantity", "executionQuantity", null, true, null), ResponseField.forString("frnTradeDate", "frnTradeDate", null, true, null), ResponseField.forString("tradeDate", "tradeDate", null, true, null), ResponseField.forString("valueDate", "valueDate", null, true, null), ResponseField.forString("frnCommissionAmount", "frnCommissionAmount", null, true, null), ResponseField.forString("commissionAmount", "commissionAmount", null, true, null), ResponseField.forString("frnCommissionCtax", "frnCommissionCtax", null, true, null), ResponseField.forString("commissionCtax", "commissionCtax", null, true, null), ResponseField.forString("frnLocalCharge", "frnLocalCharge", null, true, null), ResponseField.forString("localCharge", "localCharge", null, true, null), ResponseField.forString("frnLocalNetAmount", "frnLocalNetAmount", null, true, null), ResponseField.forString("localNetAmount", "localNetAmount", null, true, null), ResponseField.forString("frnGrossAmount", "frnGrossAmount", null, true, null), ResponseField.forString("grossAmount", "grossAmount", null, true, null), ResponseField.forString("frnNetAmount", "frnNetAmount", null, true, null), ResponseField.forString("netAmount", "netAmount", null, true, null), ResponseField.forString("executionNetAmount", "executionNetAmount", null, true, null), ResponseField.forString("exchangeRate", "exchangeRate", null, true, null), ResponseField.forEnum("executionStatus", "executionStatus", null, true, null), ResponseField.forEnum("workingStatus", "workingStatus", null, true, null), ResponseField.forObject("market", "market", null, true, null))

            /**
             * Reads all 44 fields by index. Each enum field is read as a string and converted with
             * fromRawValue only when non-null, so a null string stays null and never reaches the
             * converter.
             */
            fun map(reader: ResponseReader): Order {
                val typename = reader.readString(RESPONSE_FIELDS[0])
                val orderNo = reader.readString(RESPONSE_FIELDS[1])
                val orderSubNo = reader.readString(RESPONSE_FIELDS[2])
                // For example, a null autoStockOrderType string skips the let block and leaves the
                // field null, while a non-null string goes to OrderType.fromRawValue and its
                // result is stored as returned.
                val autoStockOrderType = reader.readString(RESPONSE_FIELDS[3])?.let { OrderType.fromRawValue(it) }
                val buySellCode = reader.readString(RESPONSE_FIELDS[4])?.let { BuySellType.fromRawValue(it) }
                val specificAccountCode = reader.readString(RESPONSE_FIELDS[5])?.let { AccountType2.fromRawValue(it) }
                val orderQuantity = reader.readString(RESPONSE_FIELDS[6])
                val unexecutedQuantity = reader.readString(RESPONSE_FIELDS[7])
                val orderPriceKindCode = reader.readString(RESPONSE_FIELDS[8])?.let { OrderPriceType.fromRawValue(it) }
                val stopPrice = reader.readString(RESPONSE_FIELDS[9])
                val trailingStopAmount = reader.readString(RESPONSE_FIELDS[10])
                val noLimitPrice = reader.readString(RESPONSE_FIELDS[11])
                val orderLimitCode = reader.readString(RESPONSE_FIELDS[12])?.let { OrderTerm.fromRawValue(it) }
                val orderTerm = reader.readString(RESPONSE_FIELDS[13])
                val settlementMethodCode = reader.readString(RESPONSE_FIELDS[14])?.let { SettlementType.fromRawValue(it) }
                val settlementCurrencyCode = reader.readString(RESPONSE_FIELDS[15])?.let { CurrencyCode.fromRawValue(it) }
                val orderPrice = reader.readString(RESPONSE_FIELDS[16])
                val executionAveragePrice = reader.readString(RESPONSE_FIELDS[17])
                val orderInputDatetime = reader.readString(RESPONSE_FIELDS[18])
                val executionDatetime = reader.readString(RESPONSE_FIELDS[19])
                val orderStatus = reader.readString(RESPONSE_FIELDS[20])?.let { OrderStatus.fromRawValue(it) }
                val tradeCurrencyCode = reader.readString(RESPONSE_FIELDS[21])?.let { CurrencyCode.fromRawValue(it) }
                val expiredDatetime = reader.readString(RESPONSE_FIELDS[22])
                val executionQuantity = reader.readString(RESPONSE_FIELDS[23])
                val frnTradeDate = reader.readString(RESPONSE_FIELDS[24])
                val tradeDate = reader.readString(RESPONSE_FIELDS[25])
                val valueDate = reader.readString(RESPONSE_FIELDS[26])
                val frnCommissionAmount = reader.readString(RESPONSE_FIELDS[27])
                val commissionAmount = reader.readString(RESPONSE_FIELDS[28])
                val frnCommissionCtax = reader.readString(RESPONSE_FIELDS[29])
                val commissionCtax = reader.readString(RESPONSE_FIELDS[30])
                val frnLocalCharge = reader.readString(RESPONSE_FIELDS[31])
                val localCharge = reader.readString(RESPONSE_FIELDS[32])
                val frnLocalNetAmount = reader.readString(RESPONSE_FIELDS[33])
                val localNetAmount = reader.readString(RESPONSE_FIELDS[34])
                val frnGrossAmount = reader.readString(RESPONSE_FIELDS[35])
                val grossAmount = reader.readString(RESPONSE_FIELDS[36])
                val frnNetAmount = reader.readString(RESPONSE_FIELDS[37])
                val netAmount = reader.readString(RESPONSE_FIELDS[38])
                val executionNetAmount = reader.readString(RESPONSE_FIELDS[39])
                val exchangeRate = reader.readString(RESPONSE_FIELDS[40])
                val executionStatus = reader.readString(RESPONSE_FIELDS[41])?.let { ExecutionStatus.fromRawValue(it) }
                val workingStatus = reader.readString(RESPONSE_FIELDS[42])?.let { SessionTiming.fromRawValue(it) }
                // The market sub-object is parsed by Market.map, which also reads the
                // MarketFragment fields from the same sub-reader.
                val market = reader.readObject<Market>(RESPONSE_FIELDS[43]) { reader: ResponseReader -> Market.map(reader) }

                // Arguments are passed by position, so their order must match the Order
                // constructor exactly; swapping two adjacent String values here would still
                // compile.
                return Order(typename!!, orderNo, orderSubNo, autoStockOrderType, buySellCode, specificAccountCode, orderQuantity, unexecutedQuantity, orderPriceKindCode, stopPrice, trailingStopAmount, noLimitPrice, orderLimitCode, orderTerm, settlementMethodCode, settlementCurrencyCode, orderPrice, executionAveragePrice, orderInputDatetime, executionDatetime, orderStatus, tradeCurrencyCode, expiredDatetime, executionQuantity, frnTradeDate, tradeDate, valueDate, frnCommissionAmount, commissionAmount, frnCommissionCtax, commissionCtax, frnLocalCharge, localCharge, frnLocalNetAmount, localNetAmount, frnGrossAmount, grossAmount, frnNetAmount, netAmount, executionNetAmount, exchangeRate, executionStatus, workingStatus, market)
            }
        }
    }

    /** 市場情報  */
    data class Market(
            val __typename: String,
            val fragments: Fragments
    ) {
        /**
         * Wraps the MarketFragment spread inside market; readFragment and writeFragment handle it
         * as one unit rather than as separate fields.
         */
        data class Fragments(
                val marketFragment: MarketFragment
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
                writer.writeFragment(marketFragment.marshaller())
            }

            companion object {
                /**
                 * Holds a single fragment entry keyed on __typename, which map passes to
                 * readFragment to get the fragment's reader.
                 */
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename", "__typename", null))

                fun map(reader: ResponseReader): Fragments {
                    // The !! means a null fragment result throws, so a Market, once built, always
                    // carries a MarketFragment.
                    val marketFragment = reader.readFragment<MarketFragment>(RESPONSE_FIELDS[0]) { reader: ResponseReader -> MarketFragment.invoke(reader) }!!
                    return Fragments(marketFragment = marketFragment)
                }
            }
        }

        /**
         * Writes __typename and then lets Fragments write the fragment's fields into the same
         * writer, matching how map reads both from one reader.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            fragments.marshaller().marshal(writer)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("__typename", "__typename", null, false, null))

            /**
             * Reads __typename from index 0 first and then builds Fragments from the same reader,
             * because the fragment's fields sit at the same level as __typename rather than under
             * a sub-object.
             */
            fun map(reader: ResponseReader): Market {
                val typename = reader.readString(RESPONSE_FIELDS[0])
                val fragments = Fragments.map(reader)

                return Market(typename!!, fragments)
            }
        }
    }

    /**
     * Holds the result of getForeignStockSecurities, which the query selects only as __typename
     * plus the ForeignStockFragment spread. Its structure and parsing follow Market, with
     * ForeignStockFragment in place of MarketFragment.
     */
    data class GetForeignStockSecurities(
            val __typename: String,
            val fragments: Fragments
    ) {
        data class Fragments(
                val foreignStockFragment: ForeignStockFragment
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
                writer.writeFragment(foreignStockFragment.marshaller())
            }

            companion object {
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename", "__typename", null))

                fun map(reader: ResponseReader): Fragments {
                    // As with Market, a null fragment result throws here, so a present
                    // getForeignStockSecurities always has its fragment.
                    val foreignStockFragment = reader.readFragment<ForeignStockFragment>(RESPONSE_FIELDS[0]) { reader: ResponseReader -> ForeignStockFragment.invoke(reader) }!!
                    return Fragments(foreignStockFragment = foreignStockFragment)
                }
            }
        }

        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            fragments.marshaller().marshal(writer)
        }

        companion object {
            /**
             * Same layout as Market's array: map uses index 0 for __typename and reads the
             * fragment from the same reader.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("__typename", "__typename", null, false, null))

            fun map(reader: ResponseReader): GetForeignStockSecurities {
                val typename = reader.readString(RESPONSE_FIELDS[0])
                val fragments = Fragments.map(reader)

                return GetForeignStockSecurities(typename!!, fragments)
            }
        }
    }

    /**
     * Holds the result of listForeignStockPrices. Both the list and each entry are nullable, so a
     * list such as [null, price] is a valid value and callers must skip null items.
     */
    data class ListForeignStockPrices(
            val __typename: String,
            val marketPrices: List<MarketPrice?>?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // value?.forEach writes no items for a null list, and each null entry is written
            // through a null marshaller, so positions line up with the parsed list.
            writer.writeList(RESPONSE_FIELDS[1], marketPrices) { value, listItemWriter ->
                value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
            }
        }

        companion object {
            /**
             * marketPrices is declared as an optional list; the element type comes from the
             * readObject call in map.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forList("marketPrices", "marketPrices", null, true, null))

            fun map(reader: ResponseReader): ListForeignStockPrices {
                val typename = reader.readString(RESPONSE_FIELDS[0])
                // Each list item is read as an object and parsed by MarketPrice.map; the resulting
                // list is null when the field is null in the response.
                val marketPrices = reader.readList<MarketPrice>(RESPONSE_FIELDS[1]) { listItemReader: ResponseReader.ListItemReader -> listItemReader.readObject<MarketPrice> { reader: ResponseReader -> MarketPrice.map(reader) } }

                return ListForeignStockPrices(typename!!, marketPrices)
            }
        }
    }

    /**
     * Represents one entry of marketPrices, carrying only __typename and the
     * ForeignStockPriceResponse fragment, and is parsed and written the same way as Market.
     */
    data class MarketPrice(
            val __typename: String,
            val fragments: Fragments
    ) {
        data class Fragments(
                val foreignStockPriceResponse: ForeignStockPriceResponse
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer: ResponseWriter -> writer.writeFragment(foreignStockPriceResponse.marshaller()) }

            companion object {
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename", "__typename", null))

                fun map(reader: ResponseReader): Fragments {
                    // The !! makes a null fragment result throw, and that exception propagates out
                    // of this item's map and so out of the list read.
                    val foreignStockPriceResponse = reader.readFragment<ForeignStockPriceResponse>(RESPONSE_FIELDS[0]) { reader: ResponseReader -> ForeignStockPriceResponse.invoke(reader) }!!
                    return Fragments(foreignStockPriceResponse = foreignStockPriceResponse)
                }
            }
        }

        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            fragments.marshaller().marshal(writer)
        }

        companion object {
            /**
             * Index 0 is the __typename that map reads before building the fragment from the same
             * reader.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("__typename", "__typename", null, false, null))

            fun map(reader: ResponseReader): MarketPrice {
                val typename = reader.readString(RESPONSE_FIELDS[0])
                val fragments = Fragments.map(reader)

                return MarketPrice(typename!!, fragments)
            }
        }
    }

    /** JRNISAが開設済みか否かを取得します。  */
    data class CheckJrNisaOpen(
            val __typename: String,
            /** JRNISA口座の開設状態  */
            val opened: Boolean?
    ) {
        /**
         * Writes __typename and then the nullable opened flag; a null flag is written as null, not
         * as false.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeBoolean(RESPONSE_FIELDS[1], opened)
        }

        companion object {
            /**
             * opened is optional, so map yields null when the response has no value, and callers
             * must decide for themselves whether to treat that as false.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forBoolean("opened", "opened", null, true, null))

            fun map(reader: ResponseReader): CheckJrNisaOpen {
                val typename = reader.readString(RESPONSE_FIELDS[0])
                val opened = reader.readBoolean(RESPONSE_FIELDS[1])

                // As in the other types, a missing __typename throws here through !!.
                return CheckJrNisaOpen(typename!!, opened)
            }
        }
    }

    /**
     * Shared constants: operationId(), queryDocument() and name() return these, so every instance
     * of the query uses the same id, text and name.
     */
    companion object {
        /**
         * Returned unchanged by operationId(). It is a fixed value that is not computed from
         * QUERY_DOCUMENT here, so editing the query text leaves it as it is.
         */
        const val OPERATION_ID: String =
                "d6946b7e3f70092a8234e93b47471e59f44b9f5c823a1f94823836b7151aefa5"
        /**
         * The raw string uses ${'$'} to place literal dollar signs before the variable names, and
         * trimMargin strips each line up to its | before QueryDocumentMinifier.minify compacts it.
         * The text defines every fragment it spreads, directly or nested: ForeignStockFragment,
         * MarketFragment, SecuritiesFragment, ForeignStockPriceResponse and StockPriceFragment.
         * Fields selected outside fragments must match the RESPONSE_FIELDS entries above, while
         * fragment fields are read by the imported fragment classes.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
        |query GetOrderDetail(${'$'}input: Input_fstock_order_GetForeignStockOrderDetailRequest, ${'$'}inputStockSecurities: Input_fstock_securities_GetForeignStockSecuritiesRequest, ${'$'}inputStockPrice:Input_information_fstock_price_ListForeignStockPricesRequest) {
        |  getForeignStockOrderDetail(input:${'$'}input) {
        |    __typename
        |    order {
        |      __typename
        |      orderNo
        |      orderSubNo
        |      autoStockOrderType
        |      buySellCode
        |      specificAccountCode
        |      orderQuantity
        |      unexecutedQuantity
        |      orderPriceKindCode
        |      stopPrice
        |      trailingStopAmount
        |      noLimitPrice
        |      orderLimitCode
        |      orderTerm
        |      settlementMethodCode
        |      settlementCurrencyCode
        |      orderPrice
        |      executionAveragePrice
        |      orderInputDatetime
        |      executionDatetime
        |      orderStatus
        |      tradeCurrencyCode
        |      expiredDatetime
        |      executionQuantity
        |      frnTradeDate
        |      tradeDate
        |      valueDate
        |      frnCommissionAmount
        |      commissionAmount
        |      frnCommissionCtax
        |      commissionCtax
        |      frnLocalCharge
        |      localCharge
        |      frnLocalNetAmount
        |      localNetAmount
        |      frnGrossAmount
        |      grossAmount
        |      frnNetAmount
        |      netAmount
        |      executionNetAmount
        |      exchangeRate
        |      executionStatus
        |      workingStatus
        |      market {
        |        __typename
        |        ...MarketFragment
        |      }
        |    }
        |    cancelable
        |    correctable
        |  }
        |  getForeignStockSecurities(input : ${'$'}inputStockSecurities) {
        |    __typename
        |    ...ForeignStockFragment
        |  }
        |  listForeignStockPrices(input : ${'$'}inputStockPrice) {
        |    __typename
        |    marketPrices {
        |      __typename
        |      ...ForeignStockPriceResponse
        |    }
        |  }
        |  checkJrNisaOpen {
        |    __typename
        |    opened
        |  }
        |}
        |fragment ForeignStockFragment on fstock_securities_ForeignStock {
        |  __typename
        |  market {
        |    __typename
        |    ...MarketFragment
        |  }
        |  securities {
        |    __typename
        |    ...SecuritiesFragment
        |  }
        |  securitiesType
        |  tradeUnit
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
        |fragment ForeignStockPriceResponse on information_fstock_price_MarketPrice {
        |  __typename
        |  ask
        |  askSize
        |  bid
        |  bidSize
        |  divPayDate
        |  expDividend
        |  expEps
        |  exDivDate
        |  minutesOfDelay
        |  expPer
        |  yearHigh
        |  yearLow
        |  expDivYield
        |  price {
        |    __typename
        |    ...StockPriceFragment
        |  }
        |}
        |fragment StockPriceFragment on common_resources_PriceData {
        |  __typename
        |  last
        |  lastDatetime
        |  tickArrow
        |  change
        |  changePercent
        |  open
        |  high
        |  low
        |  prevClose
        |  prevCloseDate
        |  lastToPrevClose
        |  volume
        |}
        """.trimMargin())
        /**
         * Gives the name returned by name(), which equals the operation name declared in
         * QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "GetOrderDetail"
            }
        }
    }

}
