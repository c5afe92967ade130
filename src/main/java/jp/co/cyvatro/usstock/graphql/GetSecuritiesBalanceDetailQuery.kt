/*
 * Describes one GraphQL query for the Apollo Android runtime and turns its reply into typed Kotlin
 * objects. The query asks in a single request for a securities balance, an exchange rate, a
 * foreign stock record and the checkJrNisaOpen flag. The three optional inputs become request
 * variables through the variables object. QUERY_DOCUMENT, OPERATION_NAME and operationId identify
 * the operation in the request body built by composeRequestBody. Replies go from
 * responseFieldMapper into Data.fromResponse, which hands each nested object to its own
 * fromResponse, and each marshaller walks the same FIELDS arrays in the same index order to write
 * the objects back out.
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
import jp.co.cyvatro.usstock.account.balance.fragment.EvaluationProfitLossFragment
import jp.co.cyvatro.usstock.account.balance.fragment.ForeignStockFragment
import jp.co.cyvatro.usstock.account.balance.fragment.MarketFragment
import jp.co.cyvatro.usstock.account.balance.fragment.SecuritiesFragment
import jp.co.cyvatro.usstock.account.balance.fragment.StockPriceFragment
import jp.co.cyvatro.usstock.graphql.input.AccountType2
import jp.co.cyvatro.usstock.graphql.input.CountryCode
import jp.co.cyvatro.usstock.graphql.input.CurrencyCode
import jp.co.cyvatro.usstock.graphql.input.ForeignSecuritiesInput
import jp.co.cyvatro.usstock.graphql.input.GetExchangeRateInput
import jp.co.cyvatro.usstock.graphql.input.SecuritiesBalanceInput
import jp.co.cyvatro.usstock.graphql.input.TradingStatus
import okio.ByteString

/**
 * Holds the three optional inputs, and each one defaults to Input.absent(). A query built with no
 * arguments therefore sends no variables, although the document still passes each $variable to its
 * field, so the server sees those arguments as not provided. Only these primary-constructor
 * properties take part in the data class equals, hashCode and copy.
 */
data class GetSecuritiesBalanceDetailQuery(
    val inputSecuritiesBalance: Input<SecuritiesBalanceInput> = Input.absent(),
    val inputExchangeRate: Input<GetExchangeRateInput> = Input.absent(),
    val inputStockSecurities: Input<ForeignSecuritiesInput> = Input.absent()
) : Query<GetSecuritiesBalanceDetailQuery.Data, GetSecuritiesBalanceDetailQuery.Data, Operation.Variables>, ParsingOperation<GetSecuritiesBalanceDetailQuery.Data, GetSecuritiesBalanceDetailQuery.Data, Operation.Variables> {
    /**
     * Returns the shared companion constant, so every instance reports the same name, the one
     * written after the query keyword in QUERY_DOCUMENT.
     */
    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * Returns the text that was minified once in the companion, so no minifying work happens per
     * request.
     */
    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    /**
     * Data is both the parsed type and the exposed result type of this query, so the parsed object
     * is passed through unchanged, null included.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    /**
     * Returns a constant string that Apollo can send in place of the full document when persisted
     * queries are used. It is not computed from QUERY_DOCUMENT at run time, so editing the
     * document leaves this value as it is.
     */
    override fun operationId(): String {
        return "228449c89b713243aa9a5b5d80c3e70ba46736c0b534687990d535e38d621ade"
    }

    /**
     * Hands the whole JSON body to OperationRequestBodyComposer. The autoPersistQueries and
     * withQueryDocument flags decide whether the operation id, the document text or both go into
     * the body. scalarTypeAdapters converts any custom scalar values found in the variables.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    /**
     * Returns the one variables object created with this instance, which reads the constructor
     * inputs each time valueMap or marshaller is called.
     */
    override fun variables(): Operation.Variables {
        return variables
    }
    
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Builds a fresh map on every call with one entry per defined input. For example, a query
        // made with only inputExchangeRate = Input.fromNullable(rate) gives a map with the single
        // key inputExchangeRate, and the other two keys are left out rather than set to null.
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            // Input.defined separates an input that was never set from one explicitly set to null.
            // A defined input with a null value still adds its key, mapped to null.
            if (inputSecuritiesBalance.defined) {
                result["inputSecuritiesBalance"] = inputSecuritiesBalance.value
            }
            if (inputExchangeRate.defined) {
                result["inputExchangeRate"] = inputExchangeRate.value
            }
            if (inputStockSecurities.defined) {
                result["inputStockSecurities"] = inputStockSecurities.value
            }
            return result
        }

        // Writes the same defined inputs as valueMap, but through each input type's own
        // marshaller, so nested input objects are written field by field. The keys used here and
        // in valueMap must match the $variable names declared in QUERY_DOCUMENT.
        override fun marshaller(): InputFieldMarshaller {
            return object : InputFieldMarshaller {
                override fun marshal(writer: InputFieldWriter) {
                    if (inputSecuritiesBalance.defined) {
                        // A defined input holding null reaches writeObject with a null marshaller,
                        // which is the writer's form of an explicit null.
                        writer.writeObject("inputSecuritiesBalance", inputSecuritiesBalance.value?.marshaller())
                    }
                    if (inputExchangeRate.defined) {
                        writer.writeObject("inputExchangeRate", inputExchangeRate.value?.marshaller())
                    }
                    if (inputStockSecurities.defined) {
                        writer.writeObject("inputStockSecurities", inputStockSecurities.value?.marshaller())
                    }
                }
            }
        }
    }

    /**
     * Apollo calls this mapper with a reader placed on the reply's data object. The mapper keeps
     * no state and only defers to Data.fromResponse.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return object : ResponseFieldMapper<Data> {
            override fun map(responseReader: ResponseReader): Data {
                return Data.fromResponse(responseReader)
            }
        }
    }

    /**
     * Root of the parsed reply, with one nullable property per top-level field. A null in any one
     * of the four fields leaves only that property null.
     */
    data class Data (
        val securitiesBalance2: GetSecuritiesBalance?,
        val getExchangeRate: GetExchangeRate?,
        val getForeignStockSecurities: GetForeignStockSecurities?,
        val checkJrNisaOpen: CheckJrNisaOpen?
    ) : Operation.Data {
        /**
         * Writes the four objects back in FIELDS order. A null property passes a null marshaller,
         * which writes that field as null.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // securitiesBalance2 is written under FIELDS[0], whose response name is
                    // getSecuritiesBalance, so the key that is written differs from the property
                    // name.
                    writer.writeObject(FIELDS[0], securitiesBalance2?.marshaller())
                    writer.writeObject(FIELDS[1], getExchangeRate?.marshaller())
                    writer.writeObject(FIELDS[2], getForeignStockSecurities?.marshaller())
                    writer.writeObject(FIELDS[3], checkJrNisaOpen?.marshaller())
                }
            }
        }

        companion object {
            /**
             * The index order here is the contract shared by marshaller and fromResponse, and
             * positions 0 to 3 must line up with the four properties. The first three entries
             * carry an input argument that refers to a variable by name, which Apollo resolves
             * from valueMap. checkJrNisaOpen takes no argument. The true flag marks each field as
             * optional, which matches the nullable properties.
             */
            private val FIELDS = arrayOf(
                ResponseField.forObject(
                    "getSecuritiesBalance",
                    "getSecuritiesBalance",
                    mapOf(
                        "input" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "inputSecuritiesBalance"
                        )
                    ),
                    true,
                    null
                ),
                ResponseField.forObject(
                    "getExchangeRate",
                    "getExchangeRate",
                    mapOf(
                        "input" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "inputExchangeRate"
                        )
                    ),
                    true,
                    null
                ),
                ResponseField.forObject(
                    "getForeignStockSecurities",
                    "getForeignStockSecurities",
                    mapOf(
                        "input" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "inputStockSecurities"
                        )
                    ),
                    true,
                    null
                ),
                ResponseField.forObject(
                    "checkJrNisaOpen",
                    "checkJrNisaOpen",
                    null,
                    true,
                    null
                )
            )

            /**
             * Reads the four top-level objects in FIELDS order. readObject runs the given block
             * only when the field holds an object, so a null field yields a null property and the
             * nested fromResponse is never called.
             */
            fun fromResponse(reader: ResponseReader): Data {
                return Data(
                    securitiesBalance2 = reader.readObject(FIELDS[0]) {
                        GetSecuritiesBalance.fromResponse(
                            it
                        )
                    },
                    getExchangeRate = reader.readObject(FIELDS[1]) {
                        GetExchangeRate.fromResponse(
                            it
                        )
                    },
                    getForeignStockSecurities = reader.readObject(FIELDS[2]) {
                        GetForeignStockSecurities.fromResponse(it)
                    },
                    checkJrNisaOpen = reader.readObject(FIELDS[3]) {
                        CheckJrNisaOpen.fromResponse(it)
                    }
                )
            }
        }
    }

    /**
     * One held position as returned by getSecuritiesBalance. Quantities, prices and amounts stay
     * as the server's strings, with no number parsing or rounding here, so callers must parse
     * them. Status, account code, country and currency are kept as the enum types, and only
     * __typename is required.
     */
    data class GetSecuritiesBalance(
        val __typename: String,
        val securities: Securities?,
        val listedSecuritiesStatus: TradingStatus?,
        val stockPrice: StockPrice?,
        val evaluationProfitLoss: EvaluationProfitLoss?,
        val specificAccountCode: AccountType2?,
        val securitiesQuantity: String?,
        val sellFixedOrderQuantity: String?,
        val frnAcquisitionPrice: String?,
        val acquisitionPrice: String?,
        val frnAcquisitionAmount: String?,
        val acquisitionAmount: String?,
        val countryCode: CountryCode?,
        val currencyCode: CurrencyCode?,
        val attentionSecurities: Boolean?,
        val market: Market?
    ) {
        /**
         * Writes the sixteen fields in the same index order as FIELDS, and any null value is
         * written as null.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(FIELDS[0], __typename)
                    writer.writeObject(FIELDS[1], securities?.marshaller())
                    // Enum values go out as rawValue strings, the reverse of the fromRawValue
                    // calls in fromResponse, so a marshalled object reads back to the same enum.
                    writer.writeString(FIELDS[2], listedSecuritiesStatus?.rawValue)
                    writer.writeObject(FIELDS[3], stockPrice?.marshaller())
                    writer.writeObject(FIELDS[4], evaluationProfitLoss?.marshaller())
                    writer.writeString(FIELDS[5], specificAccountCode?.rawValue)
                    writer.writeString(FIELDS[6], securitiesQuantity)
                    writer.writeString(FIELDS[7], sellFixedOrderQuantity)
                    writer.writeString(FIELDS[8], frnAcquisitionPrice)
                    writer.writeString(FIELDS[9], acquisitionPrice)
                    writer.writeString(FIELDS[10], frnAcquisitionAmount)
                    writer.writeString(FIELDS[11], acquisitionAmount)
                    writer.writeString(FIELDS[12], countryCode?.rawValue)
                    writer.writeString(FIELDS[13], currencyCode?.rawValue)
                    // writeBoolean receives the nullable Boolean directly, so a missing
                    // attentionSecurities is written as null, not as false.
                    writer.writeBoolean(FIELDS[14], attentionSecurities)
                    writer.writeObject(FIELDS[15], market?.marshaller())
                }
            }
        }

        companion object {
            /**
             * Sixteen entries, indexed 0 to 15. The enum fields are declared with forEnum but read
             * with readString, because an enum arrives in the reply as its raw string. Only
             * __typename is marked non-optional. Inserting or reordering an entry shifts every
             * index used by marshaller and fromResponse.
             */
            private val FIELDS = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forObject(
                    "securities",
                    "securities",
                    null,
                    true,
                    null
                ),
                ResponseField.forEnum(
                    "listedSecuritiesStatus",
                    "listedSecuritiesStatus",
                    null,
                    true,
                    null
                ),
                ResponseField.forObject(
                    "stockPrice",
                    "stockPrice",
                    null,
                    true,
                    null
                ),
                ResponseField.forObject(
                    "evaluationProfitLoss",
                    "evaluationProfitLoss",
                    null,
                    true,
                    null
                ),
                ResponseField.forEnum(
                    "specificAccountCode",
                    "specificAccountCode",
                    null,
                    true,
                    null
                ),
                ResponseField.forString(
                    "securitiesQuantity",
                    "securitiesQuantity",
                    null,
                    true,
                    null
                ),
                ResponseField.forString(
                    "sellFixedOrderQuantity",
                    "sellFixedOrderQuantity",
                    null,
                    true,
                    null
                ),
                ResponseField.forString(
                    "frnAcquisitionPrice",
                    "frnAcquisitionPrice",
                    null,
                    true,
                    null
                ),
                ResponseField.forString(
                    "acquisitionPrice",
                    "acquisitionPrice",
                    null,
                    true,
                    null
                ),
                ResponseField.forString(
                    "frnAcquisitionAmount",
                    "frnAcquisitionAmount",
                    null,
                    true,
                    null
                ),
                ResponseField.forString(
                    "acquisitionAmount",
                    "acquisitionAmount",
                    null,
                    true,
                    null
                ),
                ResponseField.forEnum(
                    "countryCode",
                    "countryCode",
                    null,
                    true,
                    null
                ),
                ResponseField.forEnum(
                    "currencyCode",
                    "currencyCode",
                    null,
                    true,
                    null
                ),
                ResponseField.forBoolean(
                    "attentionSecurities",
                    "attentionSecurities",
                    null,
                    true,
                    null
                ),
                ResponseField.forObject(
                    "market",
                    "market",
                    null,
                    true,
                    null
                )
            )

            /**
             * Builds the object field by field in FIELDS order. The non-null assertion on
             * __typename throws a NullPointerException when the reply lacks it, while any other
             * missing field becomes null.
             */
            fun fromResponse(reader: ResponseReader): GetSecuritiesBalance {
                return GetSecuritiesBalance(
                    __typename = reader.readString(FIELDS[0])!!,
                    securities = reader.readObject(FIELDS[1]) {
                        Securities.fromResponse(
                            it
                        )
                    },
                    listedSecuritiesStatus = reader.readString(FIELDS[2])?.let {
                        // A null string stays null without calling fromRawValue, so only non-null
                        // strings are converted. specificAccountCode, countryCode and currencyCode
                        // below follow the same pattern.
                        TradingStatus.fromRawValue(
                            it
                        )
                    },
                    stockPrice = reader.readObject(FIELDS[3]) {
                        StockPrice.fromResponse(
                            it
                        )
                    },
                    evaluationProfitLoss = reader.readObject(FIELDS[4]) {
                        EvaluationProfitLoss.fromResponse(
                            it
                        )
                    },
                    specificAccountCode = reader.readString(FIELDS[5])?.let { AccountType2.fromRawValue(it) },
                    securitiesQuantity = reader.readString(FIELDS[6]),
                    sellFixedOrderQuantity = reader.readString(FIELDS[7]),
                    frnAcquisitionPrice = reader.readString(FIELDS[8]),
                    acquisitionPrice = reader.readString(FIELDS[9]),
                    frnAcquisitionAmount = reader.readString(FIELDS[10]),
                    acquisitionAmount = reader.readString(FIELDS[11]),
                    countryCode = reader.readString(FIELDS[12])?.let { CountryCode.fromRawValue(it) },
                    currencyCode = reader.readString(FIELDS[13])?.let { CurrencyCode.fromRawValue(it) },
                    attentionSecurities = reader.readBoolean(FIELDS[14]),
                    market = reader.readObject(FIELDS[15]) {
                        Market.fromResponse(
                            it
                        )
                    }
                )
            }
        }
    }
    
    /**
     * Wrapper around the securities object, made of its own __typename plus a Fragments holder.
     * SecuritiesFragment reads the remaining fields from the same JSON object, because the
     * fragment is spread inline in the selection and is not nested under a key of its own.
     */
    data class Securities(
        val __typename: String,
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(FIELDS[0], __typename)
                    // The fragment writes its fields into the same writer right after __typename,
                    // so the output object is flat, in the same shape it was read in.
                    fragments.marshaller().marshal(writer)
                }
            }
        }

        companion object {
            /**
             * Only FIELDS[0] is used by marshaller and fromResponse, and it marks __typename as
             * required.
             */
            private val FIELDS = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                )
            )

            /**
             * Passes the same reader on to Fragments.fromResponse, so the fragment parses the
             * fields that sit beside __typename and not a child object.
             */
            fun fromResponse(reader: ResponseReader): Securities {
                return Securities(
                    __typename = reader.readString(FIELDS[0])!!,
                    fragments = Fragments.fromResponse(
                        reader
                    )
                )
            }
        }
        
        /**
         * Holds the single fragment this selection spreads.
         */
        data class Fragments(
            val securitiesFragment: SecuritiesFragment
        ) {
            fun marshaller(): ResponseFieldMarshaller {
                return object : ResponseFieldMarshaller {
                    override fun marshal(writer: ResponseWriter) {
                        // writeFragment hands the fragment's own marshaller to the writer, which
                        // adds the fragment's fields to the current object.
                        writer.writeFragment(securitiesFragment.marshaller())
                    }
                }
            }

            companion object {
                /**
                 * The fragment field is declared with no conditions (null), so no type condition
                 * limits which objects the fragment is read from.
                 */
                private val FIELDS = arrayOf(
                    ResponseField.forFragment(
                        "__typename",
                        "__typename",
                        null
                    )
                )

                fun fromResponse(reader: ResponseReader): Fragments {
                    return Fragments(
                        securitiesFragment = reader.readFragment(FIELDS[0]) {
                            // The non-null assertion after readFragment turns a null result into a
                            // NullPointerException, so a Securities value always carries its
                            // SecuritiesFragment.
                            SecuritiesFragment.invoke(it)
                        }!!
                    )
                }
            }
        }
    }
    
    /**
     * Same two-part shape as Securities, but every price value comes from StockPriceFragment, and
     * this class itself holds only __typename.
     */
    data class StockPrice(
        val __typename: String,
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(FIELDS[0], __typename)
                    fragments.marshaller().marshal(writer)
                }
            }
        }

        companion object {
            private val FIELDS = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                )
            )

            /**
             * Reads __typename, then parses StockPriceFragment from the same reader, in that
             * order.
             */
            fun fromResponse(reader: ResponseReader): StockPrice {
                return StockPrice(
                    __typename = reader.readString(FIELDS[0])!!,
                    fragments = Fragments.fromResponse(
                        reader
                    )
                )
            }
        }
        
        data class Fragments(
            val stockPriceFragment: StockPriceFragment
        ) {
            fun marshaller(): ResponseFieldMarshaller {
                return object : ResponseFieldMarshaller {
                    override fun marshal(writer: ResponseWriter) {
                        writer.writeFragment(stockPriceFragment.marshaller())
                    }
                }
            }

            companion object {
                private val FIELDS = arrayOf(
                    ResponseField.forFragment(
                        "__typename",
                        "__typename",
                        null
                    )
                )

                fun fromResponse(reader: ResponseReader): Fragments {
                    return Fragments(
                        stockPriceFragment = reader.readFragment(FIELDS[0]) {
                            // As with the other fragments, the non-null assertion means a
                            // StockPrice is never built without its StockPriceFragment.
                            StockPriceFragment.invoke(it)
                        }!!
                    )
                }
            }
        }
    }
    
    /**
     * Same shape again: EvaluationProfitLossFragment supplies both the home-currency and the
     * frn-prefixed evaluation fields listed in QUERY_DOCUMENT.
     */
    data class EvaluationProfitLoss(
        val __typename: String,
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(FIELDS[0], __typename)
                    fragments.marshaller().marshal(writer)
                }
            }
        }

        companion object {
            private val FIELDS = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                )
            )

            /**
             * A missing __typename throws through the non-null assertion, and the fragment is then
             * parsed from the same reader.
             */
            fun fromResponse(reader: ResponseReader): EvaluationProfitLoss {
                return EvaluationProfitLoss(
                    __typename = reader.readString(FIELDS[0])!!,
                    fragments = Fragments.fromResponse(
                        reader
                    )
                )
            }
        }
        
        data class Fragments(
            val evaluationProfitLossFragment: EvaluationProfitLossFragment
        ) {
            fun marshaller(): ResponseFieldMarshaller {
                return object : ResponseFieldMarshaller {
                    override fun marshal(writer: ResponseWriter) {
                        writer.writeFragment(evaluationProfitLossFragment.marshaller())
                    }
                }
            }

            companion object {
                private val FIELDS = arrayOf(
                    ResponseField.forFragment(
                        "__typename",
                        "__typename",
                        null
                    )
                )

                fun fromResponse(reader: ResponseReader): Fragments {
                    return Fragments(
                        evaluationProfitLossFragment = reader.readFragment(FIELDS[0]) {
                            EvaluationProfitLossFragment.invoke(it)
                        }!!
                    )
                }
            }
        }
    }
    
    /**
     * Market data reached from getSecuritiesBalance. The same MarketFragment is also spread inside
     * ForeignStockFragment, so both paths read the same market fields.
     */
    data class Market(
        val __typename: String,
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(FIELDS[0], __typename)
                    fragments.marshaller().marshal(writer)
                }
            }
        }

        companion object {
            private val FIELDS = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                )
            )

            /**
             * Reads __typename and then MarketFragment from one reader, in that order.
             */
            fun fromResponse(reader: ResponseReader): Market {
                return Market(
                    __typename = reader.readString(FIELDS[0])!!,
                    fragments = Fragments.fromResponse(
                        reader
                    )
                )
            }
        }
        
        data class Fragments(
            val marketFragment: MarketFragment
        ) {
            fun marshaller(): ResponseFieldMarshaller {
                return object : ResponseFieldMarshaller {
                    override fun marshal(writer: ResponseWriter) {
                        writer.writeFragment(marketFragment.marshaller())
                    }
                }
            }

            companion object {
                private val FIELDS = arrayOf(
                    ResponseField.forFragment(
                        "__typename",
                        "__typename",
                        null
                    )
                )

                fun fromResponse(reader: ResponseReader): Fragments {
                    return Fragments(
                        marketFragment = reader.readFragment(FIELDS[0]) {
                            MarketFragment.invoke(it)
                        }!!
                    )
                }
            }
        }
    }
    
    /**
     * The only wrapper in this query without a fragment. The rate and its timestamp are read
     * directly as nullable strings, so no number or date conversion happens here.
     */
    data class GetExchangeRate(
        val __typename: String,
        val rateDatetime: String?,
        val exchangeRate: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(FIELDS[0], __typename)
                    writer.writeString(FIELDS[1], rateDatetime)
                    writer.writeString(FIELDS[2], exchangeRate)
                }
            }
        }

        companion object {
            /**
             * Indices 0 to 2 tie marshaller and fromResponse together, and only __typename is
             * required.
             */
            private val FIELDS = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forString(
                    "rateDatetime",
                    "rateDatetime",
                    null,
                    true,
                    null
                ),
                ResponseField.forString(
                    "exchangeRate",
                    "exchangeRate",
                    null,
                    true,
                    null
                )
            )

            /**
             * A reply missing rateDatetime or exchangeRate still parses and leaves those
             * properties null. Only a missing __typename makes parsing throw.
             */
            fun fromResponse(reader: ResponseReader): GetExchangeRate {
                return GetExchangeRate(
                    __typename = reader.readString(FIELDS[0])!!,
                    rateDatetime = reader.readString(FIELDS[1]),
                    exchangeRate = reader.readString(FIELDS[2])
                )
            }
        }
    }
    
    /**
     * The foreign stock record is read wholly through ForeignStockFragment, which in the document
     * spreads MarketFragment and SecuritiesFragment in turn, so this class declares no field other
     * than __typename.
     */
    data class GetForeignStockSecurities(
        val __typename: String,
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(FIELDS[0], __typename)
                    fragments.marshaller().marshal(writer)
                }
            }
        }

        companion object {
            private val FIELDS = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                )
            )

            /**
             * __typename comes first, then the fragment is parsed from the same reader, and a null
             * fragment result throws through the assertion in Fragments.fromResponse.
             */
            fun fromResponse(reader: ResponseReader): GetForeignStockSecurities {
                return GetForeignStockSecurities(
                    __typename = reader.readString(FIELDS[0])!!,
                    fragments = Fragments.fromResponse(
                        reader
                    )
                )
            }
        }
        
        data class Fragments(
            val foreignStockFragment: ForeignStockFragment
        ) {
            fun marshaller(): ResponseFieldMarshaller {
                return object : ResponseFieldMarshaller {
                    override fun marshal(writer: ResponseWriter) {
                        writer.writeFragment(foreignStockFragment.marshaller())
                    }
                }
            }

            companion object {
                private val FIELDS = arrayOf(
                    ResponseField.forFragment(
                        "__typename",
                        "__typename",
                        null
                    )
                )

                fun fromResponse(reader: ResponseReader): Fragments {
                    return Fragments(
                        foreignStockFragment = reader.readFragment(FIELDS[0]) {
                            ForeignStockFragment.invoke(it)
                        }!!
                    )
                }
            }
        }
    }
    
    /**
     * Result of the checkJrNisaOpen field, which takes no argument and so is requested on every
     * run of this query, whatever inputs are set. opened is nullable, so callers must treat null
     * apart from false.
     */
    data class CheckJrNisaOpen(
        val __typename: String,
        val opened: Boolean?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(FIELDS[0], __typename)
                    writer.writeBoolean(FIELDS[1], opened)
                }
            }
        }

        companion object {
            private val FIELDS = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forBoolean(
                    "opened",
                    "opened",
                    null,
                    true,
                    null
                )
            )

            /**
             * A reply without opened leaves it null, and a missing __typename throws.
             */
            fun fromResponse(reader: ResponseReader): CheckJrNisaOpen {
                return CheckJrNisaOpen(
                    __typename = reader.readString(FIELDS[0])!!,
                    opened = reader.readBoolean(FIELDS[1])
                )
            }
        }
    }
    
    /**
     * Built once when the class is first used and shared by all instances.
     */
    companion object {
        /**
         * The minifier strips the layout whitespace, so the compact text is what gets sent, and
         * the \$ escapes keep Kotlin from reading the GraphQL variables as string templates. Each
         * selection must agree field by field with the FIELDS arrays above. A field selected here
         * but missing from FIELDS is never read, and a FIELDS entry with nothing selected here
         * reads as null, or throws when required. The fragment definitions at the end are included
         * because the operation spreads them.
         */
        private val QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "query GetSecuritiesBalanceDetail(\$inputSecuritiesBalance:Input_account_balance_GetSecuritiesBalanceRequest, \$inputExchangeRate:Input_exchange_master_GetExchangeRateRequest, \$inputStockSecurities:Input_fstock_securities_GetForeignStockSecuritiesRequest) {\n" +
                    "  getSecuritiesBalance(input : \$inputSecuritiesBalance) {\n" +
                    "    __typename\n" +
                    "    securities {\n" +
                    "      __typename\n" +
                    "      ...SecuritiesFragment\n" +
                    "    }\n" +
                    "    listedSecuritiesStatus\n" +
                    "    stockPrice {\n" +
                    "      __typename\n" +
                    "      ...StockPriceFragment\n" +
                    "    }\n" +
                    "    evaluationProfitLoss {\n" +
                    "      __typename\n" +
                    "      ...EvaluationProfitLossFragment\n" +
                    "    }\n" +
                    "    specificAccountCode\n" +
                    "    securitiesQuantity\n" +
                    "    sellFixedOrderQuantity\n" +
                    "    frnAcquisitionPrice\n" +
                    "    acquisitionPrice\n" +
                    "    frnAcquisitionAmount\n" +
                    "    acquisitionAmount\n" +
                    "    countryCode\n" +
                    "    currencyCode\n" +
                    "    attentionSecurities\n" +
                    "    market {\n" +
                    "      __typename\n" +
                    "      ...MarketFragment\n" +
                    "    }\n" +
                    "  }\n" +
                    "  getExchangeRate(input : \$inputExchangeRate) {\n" +
                    "    __typename\n" +
                    "    rateDatetime\n" +
                    "    exchangeRate\n" +
                    "  }\n" +
                    "  getForeignStockSecurities(input : \$inputStockSecurities) {\n" +
                    "    __typename\n" +
                    "    ...ForeignStockFragment\n" +
                    "  }\n" +
                    "  checkJrNisaOpen {\n" +
                    "    __typename\n" +
                    "    opened\n" +
                    "  }\n" +
                    "}\n" +
                    "fragment ForeignStockFragment on fstock_securities_ForeignStock {\n" +
                    "  __typename\n" +
                    "  market {\n" +
                    "    __typename\n" +
                    "    ...MarketFragment\n" +
                    "  }\n" +
                    "  securities {\n" +
                    "    __typename\n" +
                    "    ...SecuritiesFragment\n" +
                    "  }\n" +
                    "  securitiesType\n" +
                    "  tradeUnit\n" +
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
                    "}\n" +
                    "fragment StockPriceFragment on common_resources_PriceData {\n" +
                    "  __typename\n" +
                    "  last\n" +
                    "  lastDatetime\n" +
                    "  tickArrow\n" +
                    "  change\n" +
                    "  changePercent\n" +
                    "  open\n" +
                    "  high\n" +
                    "  low\n" +
                    "  prevClose\n" +
                    "  prevCloseDate\n" +
                    "  lastToPrevClose\n" +
                    "  volume\n" +
                    "}\n" +
                    "fragment EvaluationProfitLossFragment on common_resources_EvaluationProfitLoss {\n" +
                    "  __typename\n" +
                    "  frnEvaluationAmount\n" +
                    "  frnEvaluationProfitLoss\n" +
                    "  evaluationAmount\n" +
                    "  evaluationProfitLoss\n" +
                    "  evaluationProfitLossPercent\n" +
                    "  frnEvaluationProfitLossPercent\n" +
                    "}"
        )

        /**
         * name() must stay the same as the operation name in QUERY_DOCUMENT, because the request
         * body reports this name for that document.
         */
        private val OPERATION_NAME = object : OperationName {
            override fun name(): String {
                return "GetSecuritiesBalanceDetail"
            }
        }
    }
}
