package jp.co.cyvatro.usstock.graphql

import jp.co.cyvatro.usstock.account.balance.fragment.MarketFragment
import jp.co.cyvatro.usstock.graphql.input.GetExchangeRateInput
import jp.co.cyvatro.usstock.graphql.input.ListForeignStockPortfoliosInput
import jp.co.cyvatro.usstock.graphql.input.PriceMoveDirection
import jp.co.cyvatro.usstock.graphql.input.TradingStatus

/**
 * A GraphQL query that fetches the foreign stock portfolio list and, only when show is true, the
 * exchange rate in the same request. Its identity is its three variables, so equals and hashCode
 * cover nothing else.
 */
class StockPortfolioListQuery(val input: com.apollographql.apollo.api.i<ListForeignStockPortfoliosInput>, val rate: com.apollographql.apollo.api.i<GetExchangeRateInput>, val show: Boolean) : com.apollographql.apollo.api.n<StockPortfolioListQuery.Data, StockPortfolioListQuery.Data, com.apollographql.apollo.api.l.c_2> {
    /**
     * Returns the fixed OPERATION_ID constant. Editing QUERY_DOCUMENT does not change the value
     * returned here.
     */
    override fun a(): String = OPERATION_ID

    override fun b(): com.apollographql.apollo.api.t.m<Data> {
        return object : com.apollographql.apollo.api.t.m<Data> {
            /**
             * Each response is mapped through Data.invoke, which reads both top-level fields in
             * FIELDS order.
             */
            override fun a(responseReader: com.apollographql.apollo.api.t.o): Data {
                return Data.invoke(responseReader)
            }
        }
    }

    override fun c(): String = QUERY_DOCUMENT

    override fun d(): com.apollographql.apollo.api.l.c_2 = variables

    /**
     * Data is both the response type and the wrapped type, so the parsed data is handed back
     * unchanged.
     */
    override fun a(data: Data?): Data? = data

    override fun a(persistQuery: Boolean, includeQueryDocument: Boolean, scalarTypeAdapters: com.apollographql.apollo.api.r) = com.apollographql.apollo.api.t.h_2.a(this, persistQuery, includeQueryDocument, scalarTypeAdapters)

    companion object {
        // The document is minified once when the class is loaded
        private val QUERY_DOCUMENT: String = com.apollographql.apollo.api.t.k.a("query GetStockPortfolioList($" + "input: " + "Input_fstock_portfolio_ListForeignStockPortfoliosRequest, $" + "rate:" + "  Input_exchange_master_GetExchangeRateRequest, $" + "show:Boolean!) " + "{\n" + "  listForeignStockPortfolios(input : $" + "input) {\n" + "    __typename\n" + "    portfolios {\n" + "      __typename\n" + "      displayNumber\n" + "      listedSecuritiesStatus\n" + "      securities {\n" + "        __typename\n" + "        securitiesCode\n" + "        securitiesName\n" + "        securitiesShortName\n" + "        ric\n" + "      }\n" + "      securitiesQuantity\n" + "      acquisitionPrice\n" + "      exchangeRate\n" + "      evaluationProfitLoss {\n" + "        __typename\n" + "        frnEvaluationAmount\n" + "        evaluationAmount\n" + "        frnEvaluationProfitLoss\n" + "        evaluationProfitLoss\n" + "        evaluationProfitLossPercent\n" + "        frnEvaluationProfitLossPercent\n" + "      }\n" + "      stockPrice {\n" + "        __typename\n" + "        change\n" + "        changePercent\n" + "        last\n" + "        tickArrow\n" + "      }\n" + "      market {\n" + "        __typename\n" + "        ...MarketFragment\n" + "      }\n" + "    }\n" + "  }\n" + "  getExchangeRate(input: $" + "rate) @include(if:$" + "show) {\n" + "    __typename\n" + "    rateDatetime\n" + "    exchangeRate\n" + "  }\n" + "}\n" + "fragment MarketFragment on common_resources_Market {\n" + "  __typename\n" + "  marketCode\n" + "  marketName\n" + "  marketShortName\n" + "  timeZone\n" + "}")
        // This is a literal that is not derived from QUERY_DOCUMENT anywhere in this class.
        private const val OPERATION_ID = "02af650bb930f9ed1e6c7e97b9954c86d605e6b4f640915ecc2f31ac88d64eb7"
        // The name must equal the operation name in QUERY_DOCUMENT, "GetStockPortfolioList".
        // toString prints a different label, "GetStockPortfolioListQuery".
        private val OPERATION = object : com.apollographql.apollo.api.m {
            override fun name(): String {
                return "GetStockPortfolioList"
            }
        }
    }

    @Transient
    private val variables = object : com.apollographql.apollo.api.l.c_2() {
        override fun a(): com.apollographql.apollo.api.t.f_2 {
            return object : com.apollographql.apollo.api.t.f_2 {
                override fun a(writer: com.apollographql.apollo.api.t.g_2) {
                    // Optional inputs are only written when they were defined
                    if (input.b) {
                        writer.a("input", input.a?.marshaller())
                    }
                    if (rate.b) {
                        writer.a("rate", rate.a?.marshaller())
                    }
                    // show has no defined check because it is a non-null Boolean and the document
                    // requires it.
                    writer.a("show", show)
                }
            }
        }

        override fun b(): Map<String, Any?> {
            // LinkedHashMap keeps insertion order, so the map lists input, rate, show in the same
            // order the writer uses. With rate not defined and show true, the map is {input=...,
            // show=true}.
            val valueMap = LinkedHashMap<String, Any?>()
            if (input.b) {
                valueMap["input"] = input.a
            }
            if (rate.b) {
                valueMap["rate"] = rate.a
            }
            valueMap["show"] = show
            return valueMap
        }
    }

    override fun name(): com.apollographql.apollo.api.m {
        return OPERATION
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StockPortfolioListQuery) return false
        // Only the variables are compared. Two instances built with equal arguments are
        // interchangeable as keys.
        if (input != other.input) return false
        if (rate != other.rate) return false
        if (show != other.show) return false
        return true
    }

    override fun hashCode(): Int {
        var result = input.hashCode()
        result = 31 * result + rate.hashCode()
        // show adds 1 or 0 after the two 31-multiplications. For example, two queries that differ
        // only in show have hashes that differ by exactly 1.
        result = 31 * result + (if (show) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "GetStockPortfolioListQuery(input=" + "$input, rate=" + "$rate, show=" + "$show)"
    }

    /**
     * Both fields are nullable. getExchangeRate stays null whenever the request had show set to
     * false, because the server skips that field.
     */
    class Data(val listForeignStockPortfolios: ListForeignStockPortfolios?, val getExchangeRate: GetExchangeRate?) : com.apollographql.apollo.api.l.b_2 {
        override fun a(): com.apollographql.apollo.api.t.n {
            return object : com.apollographql.apollo.api.t.n {
                override fun a(writer: com.apollographql.apollo.api.t.p) {
                    writer.a(FIELDS[0], listForeignStockPortfolios?.marshaller())
                    writer.a(FIELDS[1], getExchangeRate?.marshaller())
                }
            }
        }

        companion object {
            // getExchangeRate is only requested when the "show" variable is true
            private val FIELDS = arrayOf(com.apollographql.apollo.api.p.g.e("listForeignStockPortfolios", "listForeignStockPortfolios", mapOf("input" to mapOf("kind" to "Variable", "variableName" to "input")), true, null), com.apollographql.apollo.api.p.g.e("getExchangeRate", "getExchangeRate", mapOf("input" to mapOf("kind" to "Variable", "variableName" to "rate")), true, listOf(com.apollographql.apollo.api.p.c_2.a.a("show", false))))

            /**
             * The reader and the writer both address FIELDS by index, so index 0 must stay the
             * portfolio list and index 1 the exchange rate.
             */
            operator fun invoke(reader: com.apollographql.apollo.api.t.o): Data {
                // Each nested object is built only when its field is present, otherwise the
                // property is null.
                return Data(reader.b(FIELDS[0], { reader -> ListForeignStockPortfolios.invoke(reader) }), reader.b(FIELDS[1], { reader -> GetExchangeRate.invoke(reader) }))
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            if (listForeignStockPortfolios != other.listForeignStockPortfolios) return false
            if (getExchangeRate != other.getExchangeRate) return false
            return true
        }

        override fun hashCode(): Int {
            var result = listForeignStockPortfolios?.hashCode() ?: 0
            result = 31 * result + (getExchangeRate?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Data(listForeignStockPortfolios=$listForeignStockPortfolios, getExchangeRate=$getExchangeRate)"
        }
    }

    /**
     * Both the list and its elements may be null. A null element is written back as a null entry
     * rather than dropped.
     */
    class ListForeignStockPortfolios(val typename: String, val portfolios: List<Portfolio?>?) {
        fun marshaller(): com.apollographql.apollo.api.t.n {
            return object : com.apollographql.apollo.api.t.n {
                override fun a(writer: com.apollographql.apollo.api.t.p) {
                    writer.a(FIELDS[0], typename)
                    // When portfolios is null, the null-safe forEach writes no items.
                    writer.a(FIELDS[1], portfolios, { list, listItemWriter ->
                        list?.forEach({ value -> listItemWriter.a(value?.marshaller()) }) })
                }
            }
        }

        companion object {
            private val FIELDS = arrayOf(com.apollographql.apollo.api.p.g.f("__typename", "__typename", null, false, null), com.apollographql.apollo.api.p.g.d("portfolios", "portfolios", null, true, null))

            operator fun invoke(reader: com.apollographql.apollo.api.t.o): ListForeignStockPortfolios {
                // __typename is declared non-null, so a response without it throws
                // NullPointerException through !!.
                return ListForeignStockPortfolios(reader.b(FIELDS[0])!!, reader.c(FIELDS[1], { reader ->
                    reader.a { reader -> Portfolio.invoke(reader) }
                }))
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ListForeignStockPortfolios) return false
            if (typename != other.typename) return false
            if (portfolios != other.portfolios) return false
            return true
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + (portfolios?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ListForeignStockPortfolios(__typename=" + "$typename, portfolios=" + "$portfolios)"
        }
    }

    /**
     * Quantity, price and rate values are kept as the strings the server sent, with no parsing.
     * Equality is therefore textual: "1.0" and "1.00" make two Portfolios unequal.
     */
    class Portfolio(val typename: String, val displayNumber: Int?, val listedSecuritiesStatus: TradingStatus?, val securities: Securities?, val securitiesQuantity: String?, val acquisitionPrice: String?, val exchangeRate: String?, val evaluationProfitLoss: EvaluationProfitLoss?, val stockPrice: StockPrice?, val market: Market?) {
        fun marshaller(): com.apollographql.apollo.api.t.n {
            return object : com.apollographql.apollo.api.t.n {
                override fun a(writer: com.apollographql.apollo.api.t.p) {
                    writer.a(FIELDS[0], typename)
                    writer.a(FIELDS[1], displayNumber)
                    // Enums go out as rawValue and come back through safeValueOf, so both
                    // directions use the same raw strings.
                    writer.a(FIELDS[2], listedSecuritiesStatus?.rawValue)
                    writer.a(FIELDS[3], securities?.marshaller())
                    writer.a(FIELDS[4], securitiesQuantity)
                    writer.a(FIELDS[5], acquisitionPrice)
                    writer.a(FIELDS[6], exchangeRate)
                    writer.a(FIELDS[7], evaluationProfitLoss?.marshaller())
                    writer.a(FIELDS[8], stockPrice?.marshaller())
                    writer.a(FIELDS[9], market?.marshaller())
                }
            }
        }

        companion object {
            /**
             * The order here must match the constructor arguments in invoke and the writes in
             * marshaller, indices 0 to 9.
             */
            private val FIELDS = arrayOf(com.apollographql.apollo.api.p.g.f("__typename", "__typename", null, false, null), com.apollographql.apollo.api.p.g.c("displayNumber", "displayNumber", null, true, null), com.apollographql.apollo.api.p.g.b("listedSecuritiesStatus", "listedSecuritiesStatus", null, true, null), com.apollographql.apollo.api.p.g.e("securities", "securities", null, true, null), com.apollographql.apollo.api.p.g.f("securitiesQuantity", "securitiesQuantity", null, true, null), com.apollographql.apollo.api.p.g.f("acquisitionPrice", "acquisitionPrice", null, true, null), com.apollographql.apollo.api.p.g.f("exchangeRate", "exchangeRate", null, true, null), com.apollographql.apollo.api.p.g.e("evaluationProfitLoss", "evaluationProfitLoss", null, true, null), com.apollographql.apollo.api.p.g.e("stockPrice", "stockPrice", null, true, null), com.apollographql.apollo.api.p.g.e("market", "market", null, true, null))

            operator fun invoke(reader: com.apollographql.apollo.api.t.o): Portfolio {
                // Each nested object is parsed by its own invoke. A null listedSecuritiesStatus
                // string skips safeValueOf and yields null.
                return Portfolio(reader.b(FIELDS[0])!!, reader.a(FIELDS[1]), reader.b(FIELDS[2])?.let({ TradingStatus.safeValueOf(it) }), reader.b(FIELDS[3], { reader -> Securities.invoke(reader) }), reader.b(FIELDS[4]), reader.b(FIELDS[5]), reader.b(FIELDS[6]), reader.b(FIELDS[7], { reader -> EvaluationProfitLoss.invoke(reader) }), reader.b(FIELDS[8], { reader -> StockPrice.invoke(reader) }), reader.b(FIELDS[9], { reader -> Market.invoke(reader) }))
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Portfolio) return false
            if (typename != other.typename) return false
            if (displayNumber != other.displayNumber) return false
            if (listedSecuritiesStatus != other.listedSecuritiesStatus) return false
            if (securities != other.securities) return false
            if (securitiesQuantity != other.securitiesQuantity) return false
            if (acquisitionPrice != other.acquisitionPrice) return false
            if (exchangeRate != other.exchangeRate) return false
            if (evaluationProfitLoss != other.evaluationProfitLoss) return false
            if (stockPrice != other.stockPrice) return false
            if (market != other.market) return false
            return true
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            // displayNumber is added as its own Int value, with null counted as 0. A null and a 0
            // displayNumber therefore hash the same, while equals still tells them apart.
            result = 31 * result + (displayNumber ?: 0)
            result = 31 * result + (listedSecuritiesStatus?.hashCode() ?: 0)
            result = 31 * result + (securities?.hashCode() ?: 0)
            result = 31 * result + (securitiesQuantity?.hashCode() ?: 0)
            result = 31 * result + (acquisitionPrice?.hashCode() ?: 0)
            result = 31 * result + (exchangeRate?.hashCode() ?: 0)
            result = 31 * result + (evaluationProfitLoss?.hashCode() ?: 0)
            result = 31 * result + (stockPrice?.hashCode() ?: 0)
            result = 31 * result + (market?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Portfolio(__typename=" + "$typename, displayNumber=" + "$displayNumber, listedSecuritiesStatus=" + "$listedSecuritiesStatus, securities=" + "$securities, securitiesQuantity=" + "$securitiesQuantity, acquisitionPrice=" + "$acquisitionPrice, exchangeRate=" + "$exchangeRate, evaluationProfitLoss=" + "$evaluationProfitLoss, stockPrice=" + "$stockPrice, market=" + "$market)"
        }
    }

    /**
     * All identifiers except __typename are nullable strings, copied through as received.
     */
    class Securities(val typename: String, val securitiesCode: String?, val securitiesName: String?, val securitiesShortName: String?, val ric: String?) {
        fun marshaller(): com.apollographql.apollo.api.t.n {
            return object : com.apollographql.apollo.api.t.n {
                override fun a(writer: com.apollographql.apollo.api.t.p) {
                    writer.a(FIELDS[0], typename)
                    writer.a(FIELDS[1], securitiesCode)
                    writer.a(FIELDS[2], securitiesName)
                    writer.a(FIELDS[3], securitiesShortName)
                    writer.a(FIELDS[4], ric)
                }
            }
        }

        companion object {
            private val FIELDS = arrayOf(com.apollographql.apollo.api.p.g.f("__typename", "__typename", null, false, null), com.apollographql.apollo.api.p.g.f("securitiesCode", "securitiesCode", null, true, null), com.apollographql.apollo.api.p.g.f("securitiesName", "securitiesName", null, true, null), com.apollographql.apollo.api.p.g.f("securitiesShortName", "securitiesShortName", null, true, null), com.apollographql.apollo.api.p.g.f("ric", "ric", null, true, null))

            operator fun invoke(reader: com.apollographql.apollo.api.t.o): Securities {
                // A missing __typename throws through !!. Every other field may be absent and
                // becomes null.
                return Securities(reader.b(FIELDS[0])!!, reader.b(FIELDS[1]), reader.b(FIELDS[2]), reader.b(FIELDS[3]), reader.b(FIELDS[4]))
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Securities) return false
            if (typename != other.typename) return false
            if (securitiesCode != other.securitiesCode) return false
            if (securitiesName != other.securitiesName) return false
            if (securitiesShortName != other.securitiesShortName) return false
            if (ric != other.ric) return false
            return true
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + (securitiesCode?.hashCode() ?: 0)
            result = 31 * result + (securitiesName?.hashCode() ?: 0)
            result = 31 * result + (securitiesShortName?.hashCode() ?: 0)
            result = 31 * result + (ric?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Securities(__typename=" + "$typename, securitiesCode=" + "$securitiesCode, securitiesName=" + "$securitiesName, " + "securitiesShortName=" + "$securitiesShortName, ric=" + "$ric)"
        }
    }

    /**
     * Amounts and percentages stay strings. Each frn-prefixed field is a separate value from its
     * unprefixed counterpart, and all are compared one by one in equals.
     */
    class EvaluationProfitLoss(val typename: String, val frnEvaluationAmount: String?, val evaluationAmount: String?, val frnEvaluationProfitLoss: String?, val evaluationProfitLoss: String?, val evaluationProfitLossPercent: String?, val frnEvaluationProfitLossPercent: String?) {
        fun marshaller(): com.apollographql.apollo.api.t.n {
            return object : com.apollographql.apollo.api.t.n {
                override fun a(writer: com.apollographql.apollo.api.t.p) {
                    writer.a(FIELDS[0], typename)
                    writer.a(FIELDS[1], frnEvaluationAmount)
                    writer.a(FIELDS[2], evaluationAmount)
                    writer.a(FIELDS[3], frnEvaluationProfitLoss)
                    writer.a(FIELDS[4], evaluationProfitLoss)
                    writer.a(FIELDS[5], evaluationProfitLossPercent)
                    writer.a(FIELDS[6], frnEvaluationProfitLossPercent)
                }
            }
        }

        companion object {
            private val FIELDS = arrayOf(com.apollographql.apollo.api.p.g.f("__typename", "__typename", null, false, null), com.apollographql.apollo.api.p.g.f("frnEvaluationAmount", "frnEvaluationAmount", null, true, null), com.apollographql.apollo.api.p.g.f("evaluationAmount", "evaluationAmount", null, true, null), com.apollographql.apollo.api.p.g.f("frnEvaluationProfitLoss", "frnEvaluationProfitLoss", null, true, null), com.apollographql.apollo.api.p.g.f("evaluationProfitLoss", "evaluationProfitLoss", null, true, null), com.apollographql.apollo.api.p.g.f("evaluationProfitLossPercent", "evaluationProfitLossPercent", null, true, null), com.apollographql.apollo.api.p.g.f("frnEvaluationProfitLossPercent", "frnEvaluationProfitLossPercent", null, true, null))

            operator fun invoke(reader: com.apollographql.apollo.api.t.o): EvaluationProfitLoss {
                return EvaluationProfitLoss(reader.b(FIELDS[0])!!, reader.b(FIELDS[1]), reader.b(FIELDS[2]), reader.b(FIELDS[3]), reader.b(FIELDS[4]), reader.b(FIELDS[5]), reader.b(FIELDS[6]))
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is EvaluationProfitLoss) return false
            if (typename != other.typename) return false
            if (frnEvaluationAmount != other.frnEvaluationAmount) return false
            if (evaluationAmount != other.evaluationAmount) return false
            if (frnEvaluationProfitLoss != other.frnEvaluationProfitLoss) return false
            if (evaluationProfitLoss != other.evaluationProfitLoss) return false
            if (evaluationProfitLossPercent != other.evaluationProfitLossPercent) return false
            if (frnEvaluationProfitLossPercent != other.frnEvaluationProfitLossPercent) return false
            return true
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + (frnEvaluationAmount?.hashCode() ?: 0)
            result = 31 * result + (evaluationAmount?.hashCode() ?: 0)
            result = 31 * result + (frnEvaluationProfitLoss?.hashCode() ?: 0)
            result = 31 * result + (evaluationProfitLoss?.hashCode() ?: 0)
            result = 31 * result + (evaluationProfitLossPercent?.hashCode() ?: 0)
            result = 31 * result + (frnEvaluationProfitLossPercent?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "EvaluationProfitLoss(__typename=" + "$typename, frnEvaluationAmount=" + "$frnEvaluationAmount, evaluationAmount=" + "$evaluationAmount, frnEvaluationProfitLoss=" + "$frnEvaluationProfitLoss, evaluationProfitLoss=" + "$evaluationProfitLoss, evaluationProfitLossPercent=" + "$evaluationProfitLossPercent, frnEvaluationProfitLossPercent=" + "$frnEvaluationProfitLossPercent)"
        }
    }

    /**
     * change, changePercent and last are strings with no numeric handling. tickArrow round-trips
     * through rawValue and safeValueOf.
     */
    class StockPrice(val typename: String, val change: String?, val changePercent: String?, val last: String?, val tickArrow: PriceMoveDirection?) {
        fun marshaller(): com.apollographql.apollo.api.t.n {
            return object : com.apollographql.apollo.api.t.n {
                override fun a(writer: com.apollographql.apollo.api.t.p) {
                    writer.a(FIELDS[0], typename)
                    writer.a(FIELDS[1], change)
                    writer.a(FIELDS[2], changePercent)
                    writer.a(FIELDS[3], last)
                    writer.a(FIELDS[4], tickArrow?.rawValue)
                }
            }
        }

        companion object {
            private val FIELDS = arrayOf(com.apollographql.apollo.api.p.g.f("__typename", "__typename", null, false, null), com.apollographql.apollo.api.p.g.f("change", "change", null, true, null), com.apollographql.apollo.api.p.g.f("changePercent", "changePercent", null, true, null), com.apollographql.apollo.api.p.g.f("last", "last", null, true, null), com.apollographql.apollo.api.p.g.b("tickArrow", "tickArrow", null, true, null))

            operator fun invoke(reader: com.apollographql.apollo.api.t.o): StockPrice {
                // When tickArrow is absent, safeValueOf is never called.
                return StockPrice(reader.b(FIELDS[0])!!, reader.b(FIELDS[1]), reader.b(FIELDS[2]), reader.b(FIELDS[3]), reader.b(FIELDS[4])?.let({ PriceMoveDirection.safeValueOf(it) }))
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is StockPrice) return false
            if (typename != other.typename) return false
            if (change != other.change) return false
            if (changePercent != other.changePercent) return false
            if (last != other.last) return false
            if (tickArrow != other.tickArrow) return false
            return true
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + (change?.hashCode() ?: 0)
            result = 31 * result + (changePercent?.hashCode() ?: 0)
            result = 31 * result + (last?.hashCode() ?: 0)
            result = 31 * result + (tickArrow?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "StockPrice(__typename=" + "$typename, change=" + "$change, changePercent=" + "$changePercent, last=" + "$last, tickArrow=" + "$tickArrow)"
        }
    }

    /**
     * This is the top-level exchange rate, not Portfolio.exchangeRate. Both are selected
     * separately in QUERY_DOCUMENT. rateDatetime is kept as an unparsed string.
     */
    class GetExchangeRate(val typename: String, val rateDatetime: String?, val exchangeRate: String?) {
        fun marshaller(): com.apollographql.apollo.api.t.n {
            return object : com.apollographql.apollo.api.t.n {
                override fun a(writer: com.apollographql.apollo.api.t.p) {
                    writer.a(FIELDS[0], typename)
                    writer.a(FIELDS[1], rateDatetime)
                    writer.a(FIELDS[2], exchangeRate)
                }
            }
        }

        companion object {
            private val FIELDS = arrayOf(com.apollographql.apollo.api.p.g.f("__typename", "__typename", null, false, null), com.apollographql.apollo.api.p.g.f("rateDatetime", "rateDatetime", null, true, null), com.apollographql.apollo.api.p.g.f("exchangeRate", "exchangeRate", null, true, null))

            operator fun invoke(reader: com.apollographql.apollo.api.t.o): GetExchangeRate {
                return GetExchangeRate(reader.b(FIELDS[0])!!, reader.b(FIELDS[1]), reader.b(FIELDS[2]))
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GetExchangeRate) return false
            if (typename != other.typename) return false
            if (rateDatetime != other.rateDatetime) return false
            if (exchangeRate != other.exchangeRate) return false
            return true
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + (rateDatetime?.hashCode() ?: 0)
            result = 31 * result + (exchangeRate?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "GetExchangeRate(__typename=" + "$typename, rateDatetime=" + "$rateDatetime, exchangeRate=" + "$exchangeRate)"
        }
    }

    /**
     * The market fields come from MarketFragment, not from properties of this class. Only
     * __typename is read directly.
     */
    class Market(val typename: String, val fragments: Fragments) {
        fun marshaller(): com.apollographql.apollo.api.t.n {
            return object : com.apollographql.apollo.api.t.n {
                override fun a(writer: com.apollographql.apollo.api.t.p) {
                    writer.a(FIELDS[0], typename)
                    // The fragment writes into the same writer, so its fields sit beside
                    // __typename at one level rather than nested under a separate key.
                    fragments.marshaller().a(writer)
                }
            }
        }

        companion object {
            private val FIELDS = arrayOf(com.apollographql.apollo.api.p.g.f("__typename", "__typename", null, false, null), com.apollographql.apollo.api.p.g.f("__typename", "__typename", null, false, null))

            operator fun invoke(reader: com.apollographql.apollo.api.t.o): Market {
                // Fragments is read from the same reader as __typename, since the spread puts the
                // fragment's fields on this object.
                return Market(reader.b(FIELDS[0])!!, Fragments.invoke(reader))
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Market) return false
            if (typename != other.typename) return false
            if (fragments != other.fragments) return false
            return true
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + (fragments.hashCode())
            return result
        }

        override fun toString(): String {
            return "Market(__typename=" + "$typename, fragments=" + "$fragments)"
        }

        /**
         * Holds the single fragment selected on market, and it is never null.
         */
        class Fragments(val marketFragment: MarketFragment) {
            fun marshaller(): com.apollographql.apollo.api.t.n {
                return object : com.apollographql.apollo.api.t.n {
                    override fun a(writer: com.apollographql.apollo.api.t.p) {
                        writer.a(marketFragment.marshaller())
                    }
                }
            }

            companion object {
                private val FIELDS = arrayOf(com.apollographql.apollo.api.p.g.a("__typename", "__typename", null))

                @Suppress("UNCHECKED_CAST") operator fun invoke(reader: com.apollographql.apollo.api.t.o): Fragments {
                    // A market object whose fragment cannot be read throws NullPointerException
                    // through !!, instead of producing a Market without data.
                    return Fragments(marketFragment = reader.a(FIELDS[0]) { reader -> MarketFragment.invoke(reader) }!!)
                }
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Fragments) return false
                if (marketFragment != other.marketFragment) return false
                return true
            }

            override fun hashCode(): Int {
                // The hash depends only on the fragment, matching equals, which compares nothing
                // else.
                var result = marketFragment.hashCode()
                return result
            }

            override fun toString(): String {
                return "Fragments(marketFragment=$marketFragment)"
            }
        }
    }
}
