/*
 * Builds and parses the Apollo GraphQL operation GetStockPortfolioList, which requests a list of
 * portfolios and, only when the show flag is true, an exchange rate. The query object supplies the
 * document, the operation id and its variables, and composeRequestBody turns them into a request
 * body. Parsing starts at responseFieldMapper, which calls Data.invoke; each nested model then
 * builds its children through its own companion invoke, down to Market, which reads MarketFragment
 * from the same response object. Every model keeps a private FIELDS array, and its marshaller
 * writes the fields back by the same indexes its invoke reads, so a model can be turned back into
 * response form. Equality and hashing are structural over every constructor value.
 */
package jp.co.cyvatro.usstock.graphql

import jp.co.cyvatro.usstock.account.balance.fragment.MarketFragment
import jp.co.cyvatro.usstock.graphql.input.GetExchangeRateInput
import jp.co.cyvatro.usstock.graphql.input.ListForeignStockPortfoliosInput
import jp.co.cyvatro.usstock.graphql.input.PriceMoveDirection
import jp.co.cyvatro.usstock.graphql.input.TradingStatus

/**
 * The same Data type fills both result type slots, which is why wrapData can return its argument
 * unchanged; input and rate are Input wrappers that record whether they were defined, while show
 * is a plain non-null Boolean.
 */
class StockPortfolioListQuery(val input: com.apollographql.apollo.api.Input<ListForeignStockPortfoliosInput>, val rate: com.apollographql.apollo.api.Input<GetExchangeRateInput>, val show: Boolean) : com.apollographql.apollo.api.Query<StockPortfolioListQuery.Data, StockPortfolioListQuery.Data, com.apollographql.apollo.api.Operation.Variables>, ParsingOperation<StockPortfolioListQuery.Data, StockPortfolioListQuery.Data, com.apollographql.apollo.api.Operation.Variables> {
    /**
     * Returns the companion's fixed OPERATION_ID, the same value for every instance whatever the
     * variables hold.
     */
    override fun operationId(): String = OPERATION_ID

    override fun responseFieldMapper(): com.apollographql.apollo.api.internal.ResponseFieldMapper<Data> {
        // A new stateless mapper is created on each call, and it hands the whole reader to
        // Data.invoke, the top of the parsing tree.
        return object : com.apollographql.apollo.api.internal.ResponseFieldMapper<Data> {
            override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): Data {
                return Data.invoke(responseReader)
            }
        }
    }

    /**
     * Returns the document text that was minified once in the companion, so calling this costs no
     * further work.
     */
    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): com.apollographql.apollo.api.Operation.Variables = variables

    /**
     * Returns its argument unchanged, because this operation parses straight into Data and needs
     * no wrapper type.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Delegates to OperationRequestBodyComposer with this operation, passing both flags through
     * unchanged, so whether the id or the document text goes into the body is decided there and
     * not here.
     */
    override fun composeRequestBody(persistQuery: Boolean, includeQueryDocument: Boolean, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters) = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, persistQuery, includeQueryDocument, scalarTypeAdapters)

    /**
     * In QUERY_DOCUMENT the dollar sign is kept as a separate "$" literal so that Kotlin does not
     * read $input, $rate or $show as string templates. The MarketFragment definition is appended
     * after the query body because the ...MarketFragment spread inside market needs its definition
     * in the same document.
     */
    companion object {
        // The document is minified once when the class is loaded
        private val QUERY_DOCUMENT: String = com.apollographql.apollo.api.internal.QueryDocumentMinifier.minify("query GetStockPortfolioList($" + "input: " + "Input_fstock_portfolio_ListForeignStockPortfoliosRequest, $" + "rate:" + "  Input_exchange_master_GetExchangeRateRequest, $" + "show:Boolean!) " + "{\n" + "  listForeignStockPortfolios(input : $" + "input) {\n" + "    __typename\n" + "    portfolios {\n" + "      __typename\n" + "      displayNumber\n" + "      listedSecuritiesStatus\n" + "      securities {\n" + "        __typename\n" + "        securitiesCode\n" + "        securitiesName\n" + "        securitiesShortName\n" + "        ric\n" + "      }\n" + "      securitiesQuantity\n" + "      acquisitionPrice\n" + "      exchangeRate\n" + "      evaluationProfitLoss {\n" + "        __typename\n" + "        frnEvaluationAmount\n" + "        evaluationAmount\n" + "        frnEvaluationProfitLoss\n" + "        evaluationProfitLoss\n" + "        evaluationProfitLossPercent\n" + "        frnEvaluationProfitLossPercent\n" + "      }\n" + "      stockPrice {\n" + "        __typename\n" + "        change\n" + "        changePercent\n" + "        last\n" + "        tickArrow\n" + "      }\n" + "      market {\n" + "        __typename\n" + "        ...MarketFragment\n" + "      }\n" + "    }\n" + "  }\n" + "  getExchangeRate(input: $" + "rate) @include(if:$" + "show) {\n" + "    __typename\n" + "    rateDatetime\n" + "    exchangeRate\n" + "  }\n" + "}\n" + "fragment MarketFragment on common_resources_Market {\n" + "  __typename\n" + "  marketCode\n" + "  marketName\n" + "  marketShortName\n" + "  timeZone\n" + "}")
        // Returned as is by operationId; it is stored apart from QUERY_DOCUMENT and is not
        // computed from it here, so editing the document text leaves this value unchanged.
        private const val OPERATION_ID = "02af650bb930f9ed1e6c7e97b9954c86d605e6b4f640915ecc2f31ac88d64eb7"
        // One shared OperationName object serves every instance, and its name matches the "query
        // GetStockPortfolioList" header in the document.
        private val OPERATION = object : com.apollographql.apollo.api.OperationName {
            override fun name(): String {
                return "GetStockPortfolioList"
            }
        }
    }

    @Transient
    private val variables = object : com.apollographql.apollo.api.Operation.Variables() {
        // The keys "input", "rate" and "show" written below must match the $input, $rate and $show
        // names in QUERY_DOCUMENT. Renaming only one side would leave a document variable with no
        // value.
        override fun marshaller(): com.apollographql.apollo.api.internal.InputFieldMarshaller {
            return object : com.apollographql.apollo.api.internal.InputFieldMarshaller {
                override fun marshal(writer: com.apollographql.apollo.api.internal.InputFieldWriter) {
                    // Optional inputs are only written when they were defined
                    if (input.defined) {
                        // A defined Input whose value is null still reaches writeObject, carrying
                        // a null marshaller, while an undefined Input never reaches it. The two
                        // cases therefore take different paths.
                        writer.writeObject("input", input.value?.marshaller())
                    }
                    if (rate.defined) {
                        writer.writeObject("rate", rate.value?.marshaller())
                    }
                    // show is declared Boolean! in the document, so it is written every time. When
                    // it is false, the @include directive drops getExchangeRate from the response.
                    writer.writeBoolean("show", show)
                }
            }
        }

        // Mirrors the marshaller, with the same keys and the same defined checks. The
        // LinkedHashMap keeps the order input, rate, show. For example, with rate undefined and
        // show true, the result is {input=…, show=true}, and the rate key is absent rather than
        // mapped to null.
        override fun valueMap(): Map<String, Any?> {
            val valueMap = LinkedHashMap<String, Any?>()
            if (input.defined) {
                valueMap["input"] = input.value
            }
            if (rate.defined) {
                valueMap["rate"] = rate.value
            }
            valueMap["show"] = show
            return valueMap
        }
    }

    /**
     * Returns the companion singleton, so every instance reports the same OperationName object.
     */
    override fun name(): com.apollographql.apollo.api.OperationName {
        return OPERATION
    }

    /**
     * Compares only the three constructor values, relying on the Input wrappers' own equals. The
     * variables object is not compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StockPortfolioListQuery) return false
        if (input != other.input) return false
        if (rate != other.rate) return false
        if (show != other.show) return false
        return true
    }

    /**
     * Folds the values with multiplier 31, where show adds 1 for true and 0 for false. With input
     * hash a and rate hash b the result is (31·a + b)·31 + 1 when show is true.
     */
    override fun hashCode(): Int {
        var result = input.hashCode()
        result = 31 * result + rate.hashCode()
        result = 31 * result + (if (show) 1 else 0)
        return result
    }

    /**
     * Prints the Input wrappers themselves, so their own toString text appears, not the bare
     * values.
     */
    override fun toString(): String {
        return "GetStockPortfolioListQuery(input=" + "$input, rate=" + "$rate, show=" + "$show)"
    }

    /**
     * Root of a parsed response. Both children are nullable: listForeignStockPortfolios because
     * its field is optional, and getExchangeRate also because it is left out whenever show is
     * false.
     */
    class Data(val listForeignStockPortfolios: ListForeignStockPortfolios?, val getExchangeRate: GetExchangeRate?) : com.apollographql.apollo.api.Operation.Data {
        override fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller {
            return object : com.apollographql.apollo.api.internal.ResponseFieldMarshaller {
                override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
                    // Writes FIELDS[0] and then FIELDS[1], the same indexes invoke reads. A null
                    // child reaches writeObject as a null marshaller.
                    writer.writeObject(FIELDS[0], listForeignStockPortfolios?.marshaller())
                    writer.writeObject(FIELDS[1], getExchangeRate?.marshaller())
                }
            }
        }

        companion object {
            // getExchangeRate is only requested when the "show" variable is true
            private val FIELDS = arrayOf(com.apollographql.apollo.api.ResponseField.forObject("listForeignStockPortfolios", "listForeignStockPortfolios", mapOf("input" to mapOf("kind" to "Variable", "variableName" to "input")), true, null), com.apollographql.apollo.api.ResponseField.forObject("getExchangeRate", "getExchangeRate", mapOf("input" to mapOf("kind" to "Variable", "variableName" to "rate")), true, listOf(com.apollographql.apollo.api.ResponseField.Condition.booleanCondition("show", false))))

            /**
             * Called from responseFieldMapper. Each lambda receives a reader for that nested
             * object; its parameter shadows the outer reader, so the child parser cannot read the
             * parent's fields by mistake.
             */
            operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Data {
                return Data(reader.readObject(FIELDS[0], { reader -> ListForeignStockPortfolios.invoke(reader) }), reader.readObject(FIELDS[1], { reader -> GetExchangeRate.invoke(reader) }))
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            if (listForeignStockPortfolios != other.listForeignStockPortfolios) return false
            if (getExchangeRate != other.getExchangeRate) return false
            return true
        }

        /**
         * A null child adds 0. For example, with both children null the hash is 31·0 + 0 = 0.
         */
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
     * Both the list and each element in it are nullable, so callers must check both levels. An
     * empty list from the response stays an empty list.
     */
    class ListForeignStockPortfolios(val typename: String, val portfolios: List<Portfolio?>?) {
        fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller {
            return object : com.apollographql.apollo.api.internal.ResponseFieldMarshaller {
                override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
                    writer.writeString(FIELDS[0], typename)
                    // Each element is handed to listItemWriter in order, null or not, so null
                    // entries are not dropped here.
                    writer.writeList(FIELDS[1], portfolios, { list, listItemWriter ->
                        list?.forEach({ value -> listItemWriter.writeObject(value?.marshaller()) }) })
                }
            }
        }

        companion object {
            private val FIELDS = arrayOf(com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, null), com.apollographql.apollo.api.ResponseField.forList("portfolios", "portfolios", null, true, null))

            /**
             * __typename is forced with !!, so a response missing it makes this throw a
             * NullPointerException. readList then builds one Portfolio per element through
             * readObject on that element's reader.
             */
            operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): ListForeignStockPortfolios {
                return ListForeignStockPortfolios(reader.readString(FIELDS[0])!!, reader.readList(FIELDS[1], { reader ->
                    reader.readObject { reader -> Portfolio.invoke(reader) }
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
     * Quantities, prices and exchangeRate are kept as the strings received, with no parsing or
     * rounding here. listedSecuritiesStatus is the only enum-typed field.
     */
    class Portfolio(val typename: String, val displayNumber: Int?, val listedSecuritiesStatus: TradingStatus?, val securities: Securities?, val securitiesQuantity: String?, val acquisitionPrice: String?, val exchangeRate: String?, val evaluationProfitLoss: EvaluationProfitLoss?, val stockPrice: StockPrice?, val market: Market?) {
        fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller {
            return object : com.apollographql.apollo.api.internal.ResponseFieldMarshaller {
                override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
                    writer.writeString(FIELDS[0], typename)
                    // displayNumber is an Int? and is passed as is, so null is handed to writeInt
                    // as null rather than as 0.
                    writer.writeInt(FIELDS[1], displayNumber)
                    // Enums go out as rawValue and come back through fromRawValue, so both
                    // directions use the same raw strings.
                    writer.writeString(FIELDS[2], listedSecuritiesStatus?.rawValue)
                    writer.writeObject(FIELDS[3], securities?.marshaller())
                    writer.writeString(FIELDS[4], securitiesQuantity)
                    writer.writeString(FIELDS[5], acquisitionPrice)
                    writer.writeString(FIELDS[6], exchangeRate)
                    writer.writeObject(FIELDS[7], evaluationProfitLoss?.marshaller())
                    writer.writeObject(FIELDS[8], stockPrice?.marshaller())
                    writer.writeObject(FIELDS[9], market?.marshaller())
                }
            }
        }

        companion object {
            /**
             * Ten entries whose positions are shared by marshal and invoke. Only __typename is
             * marked non-optional (false), and adding a field in the middle means shifting the
             * indexes in both places.
             */
            private val FIELDS = arrayOf(com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, null), com.apollographql.apollo.api.ResponseField.forInt("displayNumber", "displayNumber", null, true, null), com.apollographql.apollo.api.ResponseField.forEnum("listedSecuritiesStatus", "listedSecuritiesStatus", null, true, null), com.apollographql.apollo.api.ResponseField.forObject("securities", "securities", null, true, null), com.apollographql.apollo.api.ResponseField.forString("securitiesQuantity", "securitiesQuantity", null, true, null), com.apollographql.apollo.api.ResponseField.forString("acquisitionPrice", "acquisitionPrice", null, true, null), com.apollographql.apollo.api.ResponseField.forString("exchangeRate", "exchangeRate", null, true, null), com.apollographql.apollo.api.ResponseField.forObject("evaluationProfitLoss", "evaluationProfitLoss", null, true, null), com.apollographql.apollo.api.ResponseField.forObject("stockPrice", "stockPrice", null, true, null), com.apollographql.apollo.api.ResponseField.forObject("market", "market", null, true, null))

            /**
             * The constructor takes its arguments by position, and securitiesQuantity,
             * acquisitionPrice and exchangeRate are three String? values in a row. Swapping two of
             * the reads would still compile but put each value under the wrong name.
             */
            operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Portfolio {
                // Each nested object is parsed by its own invoke. A null listedSecuritiesStatus
                // string skips fromRawValue and yields null.
                return Portfolio(reader.readString(FIELDS[0])!!, reader.readInt(FIELDS[1]), reader.readString(FIELDS[2])?.let({ TradingStatus.fromRawValue(it) }), reader.readObject(FIELDS[3], { reader -> Securities.invoke(reader) }), reader.readString(FIELDS[4]), reader.readString(FIELDS[5]), reader.readString(FIELDS[6]), reader.readObject(FIELDS[7], { reader -> EvaluationProfitLoss.invoke(reader) }), reader.readObject(FIELDS[8], { reader -> StockPrice.invoke(reader) }), reader.readObject(FIELDS[9], { reader -> Market.invoke(reader) }))
            }
        }

        /**
         * Compares all ten properties, typename included, so two portfolios that differ only in
         * __typename are not equal.
         */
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
            // A null displayNumber and a displayNumber of 0 both add 0, so they hash the same
            // while equals still tells them apart. For example, with typename hash h and
            // displayNumber 5 the running value here is 31·h + 5.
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
     * __typename is required and the other four are optional strings, carried exactly as received.
     */
    class Securities(val typename: String, val securitiesCode: String?, val securitiesName: String?, val securitiesShortName: String?, val ric: String?) {
        fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller {
            return object : com.apollographql.apollo.api.internal.ResponseFieldMarshaller {
                override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
                    writer.writeString(FIELDS[0], typename)
                    writer.writeString(FIELDS[1], securitiesCode)
                    writer.writeString(FIELDS[2], securitiesName)
                    writer.writeString(FIELDS[3], securitiesShortName)
                    writer.writeString(FIELDS[4], ric)
                }
            }
        }

        companion object {
            private val FIELDS = arrayOf(com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, null), com.apollographql.apollo.api.ResponseField.forString("securitiesCode", "securitiesCode", null, true, null), com.apollographql.apollo.api.ResponseField.forString("securitiesName", "securitiesName", null, true, null), com.apollographql.apollo.api.ResponseField.forString("securitiesShortName", "securitiesShortName", null, true, null), com.apollographql.apollo.api.ResponseField.forString("ric", "ric", null, true, null))

            /**
             * Only the typename read is forced with !!; a missing code, name, short name or ric
             * simply gives null.
             */
            operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Securities {
                return Securities(reader.readString(FIELDS[0])!!, reader.readString(FIELDS[1]), reader.readString(FIELDS[2]), reader.readString(FIELDS[3]), reader.readString(FIELDS[4]))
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

        /**
         * Each null adds 0 to the 31-multiplier chain, so all four optional fields being null
         * gives 31⁴·h, where h is the typename hash.
         */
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
     * Holds six optional strings. No arithmetic links the amounts to the percentages here, so
     * nothing checks that they agree.
     */
    class EvaluationProfitLoss(val typename: String, val frnEvaluationAmount: String?, val evaluationAmount: String?, val frnEvaluationProfitLoss: String?, val evaluationProfitLoss: String?, val evaluationProfitLossPercent: String?, val frnEvaluationProfitLossPercent: String?) {
        fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller {
            return object : com.apollographql.apollo.api.internal.ResponseFieldMarshaller {
                override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
                    writer.writeString(FIELDS[0], typename)
                    writer.writeString(FIELDS[1], frnEvaluationAmount)
                    writer.writeString(FIELDS[2], evaluationAmount)
                    writer.writeString(FIELDS[3], frnEvaluationProfitLoss)
                    writer.writeString(FIELDS[4], evaluationProfitLoss)
                    writer.writeString(FIELDS[5], evaluationProfitLossPercent)
                    writer.writeString(FIELDS[6], frnEvaluationProfitLossPercent)
                }
            }
        }

        companion object {
            private val FIELDS = arrayOf(com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, null), com.apollographql.apollo.api.ResponseField.forString("frnEvaluationAmount", "frnEvaluationAmount", null, true, null), com.apollographql.apollo.api.ResponseField.forString("evaluationAmount", "evaluationAmount", null, true, null), com.apollographql.apollo.api.ResponseField.forString("frnEvaluationProfitLoss", "frnEvaluationProfitLoss", null, true, null), com.apollographql.apollo.api.ResponseField.forString("evaluationProfitLoss", "evaluationProfitLoss", null, true, null), com.apollographql.apollo.api.ResponseField.forString("evaluationProfitLossPercent", "evaluationProfitLossPercent", null, true, null), com.apollographql.apollo.api.ResponseField.forString("frnEvaluationProfitLossPercent", "frnEvaluationProfitLossPercent", null, true, null))

            operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): EvaluationProfitLoss {
                // The arguments are positional and all String?. The percentage pair is ordered
                // evaluationProfitLossPercent then frnEvaluationProfitLossPercent, the reverse of
                // the frn-first order used for the amount pairs, so swapping them would compile
                // silently.
                return EvaluationProfitLoss(reader.readString(FIELDS[0])!!, reader.readString(FIELDS[1]), reader.readString(FIELDS[2]), reader.readString(FIELDS[3]), reader.readString(FIELDS[4]), reader.readString(FIELDS[5]), reader.readString(FIELDS[6]))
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

        /**
         * Uses the same 31-multiplier fold as the other models, over all seven fields, with a null
         * adding 0.
         */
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
     * through rawValue and fromRawValue.
     */
    class StockPrice(val typename: String, val change: String?, val changePercent: String?, val last: String?, val tickArrow: PriceMoveDirection?) {
        /**
         * tickArrow is written with writeString from its rawValue, even though its FIELDS entry is
         * declared with forEnum; the reader side likewise reads it as a string.
         */
        fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller {
            return object : com.apollographql.apollo.api.internal.ResponseFieldMarshaller {
                override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
                    writer.writeString(FIELDS[0], typename)
                    writer.writeString(FIELDS[1], change)
                    writer.writeString(FIELDS[2], changePercent)
                    writer.writeString(FIELDS[3], last)
                    writer.writeString(FIELDS[4], tickArrow?.rawValue)
                }
            }
        }

        companion object {
            /**
             * Only __typename is non-optional. The tickArrow entry at index 4 is the enum field,
             * and its position must match both marshal and invoke.
             */
            private val FIELDS = arrayOf(com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, null), com.apollographql.apollo.api.ResponseField.forString("change", "change", null, true, null), com.apollographql.apollo.api.ResponseField.forString("changePercent", "changePercent", null, true, null), com.apollographql.apollo.api.ResponseField.forString("last", "last", null, true, null), com.apollographql.apollo.api.ResponseField.forEnum("tickArrow", "tickArrow", null, true, null))

            operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): StockPrice {
                // When tickArrow is absent, fromRawValue is never called.
                return StockPrice(reader.readString(FIELDS[0])!!, reader.readString(FIELDS[1]), reader.readString(FIELDS[2]), reader.readString(FIELDS[3]), reader.readString(FIELDS[4])?.let({ PriceMoveDirection.fromRawValue(it) }))
            }
        }

        /**
         * Compares tickArrow by the PriceMoveDirection value's own equals, after it has been
         * resolved through fromRawValue.
         */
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
     * This is null in Data whenever show is false. Its exchangeRate is read from its own field and
     * is separate from Portfolio.exchangeRate.
     */
    class GetExchangeRate(val typename: String, val rateDatetime: String?, val exchangeRate: String?) {
        fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller {
            return object : com.apollographql.apollo.api.internal.ResponseFieldMarshaller {
                override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
                    writer.writeString(FIELDS[0], typename)
                    writer.writeString(FIELDS[1], rateDatetime)
                    writer.writeString(FIELDS[2], exchangeRate)
                }
            }
        }

        companion object {
            private val FIELDS = arrayOf(com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, null), com.apollographql.apollo.api.ResponseField.forString("rateDatetime", "rateDatetime", null, true, null), com.apollographql.apollo.api.ResponseField.forString("exchangeRate", "exchangeRate", null, true, null))

            operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): GetExchangeRate {
                // __typename is forced with !!; rateDatetime and exchangeRate stay strings, with
                // no date or number parsing.
                return GetExchangeRate(reader.readString(FIELDS[0])!!, reader.readString(FIELDS[1]), reader.readString(FIELDS[2]))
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
     * The query selects only __typename and ...MarketFragment on market, so marketCode,
     * marketName, marketShortName and timeZone live inside the fragment and not on this class.
     */
    class Market(val typename: String, val fragments: Fragments) {
        fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller {
            return object : com.apollographql.apollo.api.internal.ResponseFieldMarshaller {
                override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
                    writer.writeString(FIELDS[0], typename)
                    // The fragment's fields are written into the same writer right after
                    // __typename, so they stay flat in the same object, as they appear in the
                    // response.
                    fragments.marshaller().marshal(writer)
                }
            }
        }

        companion object {
            private val FIELDS = arrayOf(com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, null), com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, null))

            operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Market {
                // Fragments.invoke gets the same reader, not a nested one, so the fragment fields
                // are read from the Market object itself.
                return Market(reader.readString(FIELDS[0])!!, Fragments.invoke(reader))
            }
        }

        /**
         * Compares typename and the Fragments holder, which in turn compares the MarketFragment
         * values.
         */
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
         * Holds exactly one non-null MarketFragment, because market spreads only that one
         * fragment.
         */
        class Fragments(val marketFragment: MarketFragment) {
            fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller {
                return object : com.apollographql.apollo.api.internal.ResponseFieldMarshaller {
                    override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
                        // writeFragment takes the fragment's own marshaller, so how those fields
                        // are written is decided in MarketFragment.
                        writer.writeFragment(marketFragment.marshaller())
                    }
                }
            }

            companion object {
                /**
                 * The third argument gives no type conditions, so the fragment is read for every
                 * market object whatever its __typename.
                 */
                private val FIELDS = arrayOf(com.apollographql.apollo.api.ResponseField.forFragment("__typename", "__typename", null))

                @Suppress("UNCHECKED_CAST") operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Fragments {
                    // The !! turns a null result from readFragment into a NullPointerException,
                    // since Fragments cannot hold a null fragment.
                    return Fragments(marketFragment = reader.readFragment(FIELDS[0]) { reader -> MarketFragment.invoke(reader) }!!)
                }
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Fragments) return false
                if (marketFragment != other.marketFragment) return false
                return true
            }

            /**
             * The hash is just the fragment's hash, because Fragments has no other state.
             */
            override fun hashCode(): Int {
                var result = marketFragment.hashCode()
                return result
            }

            override fun toString(): String {
                return "Fragments(marketFragment=$marketFragment)"
            }
        }
    }
}
