/*
 * Defines one read-only GraphQL operation that fetches, in a single request, settlement
 * restrictions, an evaluation profit-and-loss summary, an exchange rate, a page of securities
 * balances and the checkJrNisaOpen flag. The query object holds up to four optional inputs. Its
 * variables object turns the defined ones into a value map and a marshaller, and
 * composeRequestBody hands the query to the Apollo composer to build the request body. On the way
 * back, responseFieldMapper builds Data. Data's companion reads the five root fields and passes
 * each nested object to the companion invoke of its own nested type, down to the shared fragment
 * classes. Every nested type pairs a private FIELDS array with an invoke reader and a marshaller
 * writer that use it in the same index order, so a parsed tree can be written back in the same
 * shape.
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
import jp.co.cyvatro.usstock.account.balance.fragment.SecuritiesBalancesFragment
import jp.co.cyvatro.usstock.account.balance.fragment.SecuritiesFragment
import jp.co.cyvatro.usstock.graphql.input.AccountType2
import jp.co.cyvatro.usstock.graphql.input.CountryCode
import jp.co.cyvatro.usstock.graphql.input.CurrencyCode
import jp.co.cyvatro.usstock.graphql.input.EvaluationProfitLossSummaryInput
import jp.co.cyvatro.usstock.graphql.input.GetExchangeRateInput
import jp.co.cyvatro.usstock.graphql.input.SecuritiesBalancesInput
import jp.co.cyvatro.usstock.graphql.input.SettlementRestrictionsInput
import okio.ByteString

/**
 * Each constructor parameter defaults to Input.absent(), so a caller sets only the inputs it
 * needs. An absent input is left out of both the variable map and the serialized variables. The
 * four variable names used below have to match the four variable declarations in QUERY_DOCUMENT.
 * None of those declared types carries a '!', and that is what lets any of them be omitted.
 */
data class GetEvaluationProfitLossSummaryQuery (
    val settlementRestrictionsInput: Input<SettlementRestrictionsInput> = Input.absent(),
    val evaluationProfitLossSummaryInput: Input<EvaluationProfitLossSummaryInput> = Input.absent(),
    val getExchangeRateInput: Input<GetExchangeRateInput> = Input.absent(),
    val securitiesBalancesInput: Input<SecuritiesBalancesInput> = Input.absent()
) : Query<GetEvaluationProfitLossSummaryQuery.Data, GetEvaluationProfitLossSummaryQuery.Data?, Operation.Variables>, ParsingOperation<GetEvaluationProfitLossSummaryQuery.Data, GetEvaluationProfitLossSummaryQuery.Data?, Operation.Variables> {

    /**
     * Returns a constant. When autoPersistQueries is true, OperationRequestBodyComposer sends this
     * value as the persisted-query hash, so it has to stay consistent with QUERY_DOCUMENT whenever
     * the document text changes.
     */
    override fun operationId(): String =
        "6842e5620d75b7ae87d99db08a52247eede3a32e280ad67d5dafc202dd6fd91b"

    /**
     * Returns the text that was minified once in the companion, so no minification happens per
     * request.
     */
    override fun queryDocument(): String = QUERY_DOCUMENT

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // The keys of the returned map are the variable names declared in QUERY_DOCUMENT, not the
        // Kotlin property names.
        override fun valueMap(): Map<String, Any?> {
      
      // Starts empty, so a query built with all defaults yields an empty map. Example: with only
      // evaluationProfitLossSummaryInput = Input.optional(x), the result is {inputSummary=x}, and
      // the other three variables are missing from the map rather than mapped to null.
      val result = mutableMapOf<String, Any?>()
          // defined separates an input that was never supplied from one supplied as null.
          // Input.optional(null) passes this check and stores null under the key.
          if (settlementRestrictionsInput.defined) {
            result["inputSettlementRestrictions"] = settlementRestrictionsInput.value
          }
          // The Kotlin name evaluationProfitLossSummaryInput maps to the shorter variable name
          // inputSummary, which is the argument of the getEvaluationProfitLossSummary field.
          if (evaluationProfitLossSummaryInput.defined) {
            result["inputSummary"] = evaluationProfitLossSummaryInput.value
          }
          // Maps to inputExchangeRate, the argument of getExchangeRate.
          if (getExchangeRateInput.defined) {
            result["inputExchangeRate"] = getExchangeRateInput.value
          }
          // Maps to inputList, the argument of listSecuritiesBalances. Renaming either side alone
          // breaks the match with QUERY_DOCUMENT and with the argument map in Data.FIELDS.
          if (securitiesBalancesInput.defined) {
            result["inputList"] = securitiesBalancesInput.value
          }
      
      // A new map is built on every call, so changing a returned map has no effect on later calls.
      return result
    }

        // Writes the same defined inputs as valueMap, but through each input's own marshaller, so
        // each input appears in the request body as a nested object.
        override fun marshaller(): InputFieldMarshaller {
            return object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        // Only inputs that were explicitly set are written.
        if (settlementRestrictionsInput.defined) {
          // For a defined input that holds null, the safe call yields null, so writeObject
          // receives a null marshaller and writes an explicit null for this key.
          writer.writeObject("inputSettlementRestrictions", settlementRestrictionsInput.value?.marshaller())
        }
        if (evaluationProfitLossSummaryInput.defined) {
          writer.writeObject("inputSummary", evaluationProfitLossSummaryInput.value?.marshaller())
        }
        if (getExchangeRateInput.defined) {
          writer.writeObject("inputExchangeRate", getExchangeRateInput.value?.marshaller())
        }
        if (securitiesBalancesInput.defined) {
          // Each key written here must be the same as the matching key in valueMap. A mismatch
          // would send the variable under a name the document does not declare.
          writer.writeObject("inputList", securitiesBalancesInput.value?.marshaller())
        }
      }
    }
        }

    }

    /**
     * Returns the single instance created at construction, not a fresh object per call.
     */
    override fun variables(): Operation.Variables = variables

    /**
     * Wraps the Data companion's invoke, so parsing starts at the response's data object and
     * recurses into the nested types from there.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { Data(it) }

    /**
     * The wrapped type and the data type are both Data, so the parsed object is passed through
     * unchanged, including null.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Returns the shared companion constant. Its name must match the operation name inside
     * QUERY_DOCUMENT so the server selects this operation.
     */
    override fun name(): OperationName = OPERATION_NAME

    /**
     * Delegates to the Apollo composer with this query, so the body is built from name(),
     * variables() and, depending on the flags, queryDocument() and operationId(). With
     * withQueryDocument false the query text is left out, so the server has to know the operation
     * already by its hash.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * Named QueryCompanion. Its constants are reached as
     * GetEvaluationProfitLossSummaryQuery.QUERY_DOCUMENT and OPERATION_NAME, and both are built
     * once when the class is initialized.
     */
    companion object QueryCompanion {
        val OPERATION_NAME: OperationName = object : OperationName {
            // This string is the same as the name after 'query' at the start of QUERY_DOCUMENT.
            override fun name() = "GetEvaluationProfitLossSummary"
        }

        // trimMargin strips the '|' margin from the raw string, then minify collapses the
        // whitespace. ${'$'} is needed because a bare dollar sign in a Kotlin raw string would
        // start a template. Every selection asks for __typename, and all four fragment definitions
        // at the end must be present because the selections spread them. MarketFragment is spread
        // only inside SecuritiesBalancesFragment, so it has to stay listed even though no type
        // here reads it directly.
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                """
        |query GetEvaluationProfitLossSummary(${'$'}inputSettlementRestrictions: Input_account_ListSettlementRestrictionsRequest, ${'$'}inputSummary: Input_account_balance_GetEvaluationProfitLossSummaryRequest, ${'$'}inputExchangeRate: Input_exchange_master_GetExchangeRateRequest, ${'$'}inputList: Input_account_balance_ListSecuritiesBalancesRequest) {
        |  listSettlementRestrictions(input:${'$'}inputSettlementRestrictions) {
        |    __typename
        |    settlementRestricts {
        |      __typename
        |      securities {
        |        __typename
        |        ...SecuritiesFragment
        |      }
        |      currencyCode
        |      deficitBalanceAmount
        |      tradeDate
        |      valueDate
        |    }
        |    deficitBalanceAmountSummarys {
        |      __typename
        |      currencyCode
        |      deficitBalanceAmountSummary
        |    }
        |  }
        |  getEvaluationProfitLossSummary(input : ${'$'}inputSummary) {
        |    __typename
        |    stock {
        |      __typename
        |      securitiesKeepingSummary {
        |        __typename
        |        countryEvaluationProfitLosses {
        |          __typename
        |          countryCode
        |          sumEvaluationProfitLoss {
        |            __typename
        |            ...EvaluationProfitLossFragment
        |          }
        |        }
        |      }
        |      specificAccountSummaries {
        |        __typename
        |        specificAccountCode
        |        countryEvaluationProfitLosses {
        |          __typename
        |          countryCode
        |          sumEvaluationProfitLoss {
        |            __typename
        |            ...EvaluationProfitLossFragment
        |          }
        |        }
        |      }
        |    }
        |  }
        |  getExchangeRate(input : ${'$'}inputExchangeRate) {
        |    __typename
        |    rateDatetime
        |    exchangeRate
        |  }
        |  listSecuritiesBalances(input : ${'$'}inputList) {
        |    __typename
        |    securitiesBalances {
        |      __typename
        |      ...SecuritiesBalancesFragment
        |    }
        |    page {
        |      __typename
        |      hasNextPage
        |      pageNum
        |      pageSize
        |    }
        |  }
        |  checkJrNisaOpen {
        |    __typename
        |    opened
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
        |fragment EvaluationProfitLossFragment on common_resources_EvaluationProfitLoss {
        |  __typename
        |  frnEvaluationAmount
        |  frnEvaluationProfitLoss
        |  evaluationAmount
        |  evaluationProfitLoss
        |  evaluationProfitLossPercent
        |  frnEvaluationProfitLossPercent
        |}
        |fragment SecuritiesBalancesFragment on account_balance_SecuritiesBalance {
        |  __typename
        |  specificAccountCode
        |  securities {
        |    __typename
        |    ...SecuritiesFragment
        |  }
        |  listedSecuritiesStatus
        |  market {
        |    __typename
        |    ...MarketFragment
        |  }
        |  securitiesQuantity
        |  evaluationProfitLoss {
        |    __typename
        |    ...EvaluationProfitLossFragment
        |  }
        |  stockPrice {
        |    __typename
        |    last
        |    tickArrow
        |  }
        |  frnAcquisitionPrice
        |  acquisitionPrice
        |  frnAcquisitionAmount
        |  acquisitionAmount
        |  currencyCode
        |  countryCode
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

    /**
     * Top-level result with one nullable property per root field. A root field that comes back
     * null leaves only that property null, and the other fields still parse.
     */
    data class Data(val listSettlementRestrictions: ListSettlementRestrictions?, val getEvaluationProfitLossSummary: GetEvaluationProfitLossSummary?, val getExchangeRate: GetExchangeRate?, val listSecuritiesBalances: ListSecuritiesBalances?, val checkJrNisaOpen: CheckJrNisaOpen?) : Operation.Data {
        companion object {
            /**
             * Every entry is marked optional by its true argument. The argument maps name an
             * operation variable instead of holding a concrete value. checkJrNisaOpen has no
             * arguments, which matches the document. invoke and marshal use indexes 0 to 4 by
             * position, so adding or reordering a field means updating all three places together.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("listSettlementRestrictions", "listSettlementRestrictions", mapOf<String, Any>("input" to mapOf<String, Any>("kind" to "Variable", "variableName" to "inputSettlementRestrictions")), true, null),
                ResponseField.forObject("getEvaluationProfitLossSummary", "getEvaluationProfitLossSummary", mapOf<String, Any>("input" to mapOf<String, Any>("kind" to "Variable", "variableName" to "inputSummary")), true, null),
                ResponseField.forObject("getExchangeRate", "getExchangeRate", mapOf<String, Any>("input" to mapOf<String, Any>("kind" to "Variable", "variableName" to "inputExchangeRate")), true, null),
                ResponseField.forObject("listSecuritiesBalances", "listSecuritiesBalances", mapOf<String, Any>("input" to mapOf<String, Any>("kind" to "Variable", "variableName" to "inputList")), true, null),
                ResponseField.forObject("checkJrNisaOpen", "checkJrNisaOpen", null, true, null)
            )

            /**
             * Each root object is read with a nested reader that is handed to the matching type's
             * invoke. readObject returns null without running the block when the field is null,
             * which is why every property is nullable.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                    listSettlementRestrictions = reader.readObject<ListSettlementRestrictions>(FIELDS[0]) { objectReader -> ListSettlementRestrictions(objectReader) },
                    getEvaluationProfitLossSummary = reader.readObject<GetEvaluationProfitLossSummary>(FIELDS[1]) { objectReader -> GetEvaluationProfitLossSummary(objectReader) },
                    getExchangeRate = reader.readObject<GetExchangeRate>(FIELDS[2]) { objectReader -> GetExchangeRate(objectReader) },
                    listSecuritiesBalances = reader.readObject<ListSecuritiesBalances>(FIELDS[3]) { objectReader -> ListSecuritiesBalances(objectReader) },
                    checkJrNisaOpen = reader.readObject<CheckJrNisaOpen>(FIELDS[4]) { objectReader -> CheckJrNisaOpen(objectReader) }
                )
            }
        }

        override fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
      /**
       * Writes the five fields back in FIELDS order. A null property passes a null marshaller, so
       * the field is recorded as null.
       */
      override fun marshal(writer: ResponseWriter) {
        writer.writeObject(FIELDS[0], listSettlementRestrictions?.marshaller())
        writer.writeObject(FIELDS[1], getEvaluationProfitLossSummary?.marshaller())
        writer.writeObject(FIELDS[2], getExchangeRate?.marshaller())
        writer.writeObject(FIELDS[3], listSecuritiesBalances?.marshaller())
        writer.writeObject(FIELDS[4], checkJrNisaOpen?.marshaller())
      }
    }
        }
    }

    /**
     * Holds the settlement-restriction result: a list of single restrictions and a list of
     * per-currency deficit summaries. Either list may be null as a whole or contain null elements.
     */
    data class ListSettlementRestrictions(val __typename: String, val settlementRestricts: List<SettlementRestrict?>?, val deficitBalanceAmountSummarys: List<DeficitBalanceAmountSummary?>?) {
        companion object {
            /**
             * __typename is the only entry marked non-optional; the two lists are optional.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("settlementRestricts", "settlementRestricts", null, true, null),
                ResponseField.forList("deficitBalanceAmountSummarys", "deficitBalanceAmountSummarys", null, true, null)
            )

            /**
             * Each list element gets its own item reader, which in turn reads one object. Each
             * list can be null independently of the other.
             */
            operator fun invoke(reader: ResponseReader): ListSettlementRestrictions {
                return ListSettlementRestrictions(
                    __typename = reader.readString(FIELDS[0])!!,
                    settlementRestricts = reader.readList<SettlementRestrict>(FIELDS[1]) { itemReader -> itemReader.readObject<SettlementRestrict> { objectReader -> SettlementRestrict(objectReader) } },
                    deficitBalanceAmountSummarys = reader.readList<DeficitBalanceAmountSummary>(FIELDS[2]) { itemReader -> itemReader.readObject<DeficitBalanceAmountSummary> { objectReader -> DeficitBalanceAmountSummary(objectReader) } }
                )
            }
        }

        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(FIELDS[0], __typename)
        // Each null element is written as a null entry, so the list's length and positions match
        // what was read.
        writer.writeList(FIELDS[1], settlementRestricts) { values, listItemWriter ->
          values?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) }
        }
        writer.writeList(FIELDS[2], deficitBalanceAmountSummarys) { values, listItemWriter ->
          values?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) }
        }
      }
    }
        }
    }

    /**
     * Holds the stock branch, which is the only part of the summary object this query requests.
     */
    data class GetEvaluationProfitLossSummary(val __typename: String, val stock: Stock?) {
        companion object {
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("stock", "stock", null, true, null)
            )

            /**
             * stock may be null, but __typename must be present. A null __typename fails at the !!
             * with a NullPointerException.
             */
            operator fun invoke(reader: ResponseReader): GetEvaluationProfitLossSummary {
                return GetEvaluationProfitLossSummary(
                    __typename = reader.readString(FIELDS[0])!!,
                    stock = reader.readObject<Stock>(FIELDS[1]) { objectReader -> Stock(objectReader) }
                )
            }
        }

        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(FIELDS[0], __typename)
        writer.writeObject(FIELDS[1], stock?.marshaller())
      }
    }
        }
    }

    /**
     * One settlement restriction. The amount and both dates are kept as the strings the server
     * sends and are not parsed into numbers or date types here.
     */
    data class SettlementRestrict(val __typename: String, val securities: Securities?, val currencyCode: CurrencyCode?, val deficitBalanceAmount: String?, val tradeDate: String?, val valueDate: String?) {
        companion object {
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("securities", "securities", null, true, null),
                ResponseField.forEnum("currencyCode", "currencyCode", null, true, null),
                ResponseField.forString("deficitBalanceAmount", "deficitBalanceAmount", null, true, null),
                ResponseField.forString("tradeDate", "tradeDate", null, true, null),
                ResponseField.forString("valueDate", "valueDate", null, true, null)
            )

            /**
             * currencyCode is read as a raw string and passed to CurrencyCode.fromRawValue only
             * when present; a null raw value stays null.
             */
            operator fun invoke(reader: ResponseReader): SettlementRestrict {
                return SettlementRestrict(
                    __typename = reader.readString(FIELDS[0])!!,
                    securities = reader.readObject<Securities>(FIELDS[1]) { objectReader -> Securities(objectReader) },
                    currencyCode = reader.readString(FIELDS[2])?.let { CurrencyCode.fromRawValue(it) },
                    deficitBalanceAmount = reader.readString(FIELDS[3]),
                    tradeDate = reader.readString(FIELDS[4]),
                    valueDate = reader.readString(FIELDS[5])
                )
            }
        }

        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(FIELDS[0], __typename)
        writer.writeObject(FIELDS[1], securities?.marshaller())
        // Writes the enum back through rawValue, the reverse of the fromRawValue step in invoke. A
        // null currency is written as null.
        writer.writeString(FIELDS[2], currencyCode?.rawValue)
        writer.writeString(FIELDS[3], deficitBalanceAmount)
        writer.writeString(FIELDS[4], tradeDate)
        writer.writeString(FIELDS[5], valueDate)
      }
    }
        }
    }

    /**
     * This selection consists only of __typename plus the SecuritiesFragment spread. The
     * fragment's fields live in Fragments, not as properties of this type.
     */
    data class Securities(val __typename: String, val fragments: Fragments) {
        companion object {
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Fragments is built from the same reader, not from a nested one, because a spread's
             * fields sit in the same JSON object as __typename.
             */
            operator fun invoke(reader: ResponseReader): Securities {
                return Securities(
                    __typename = reader.readString(FIELDS[0])!!,
                    fragments = Fragments(reader)
                )
            }
        }

        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(FIELDS[0], __typename)
        // Calls the fragment's marshaller with the same writer, so its fields are written flat
        // into this object after __typename.
        fragments.marshaller().marshal(writer)
      }
    }
        }

        /**
         * Holds the one fragment spread in this selection. The property is non-null, so the
         * fragment has to be readable whenever Securities is.
         */
        data class Fragments(val securitiesFragment: SecuritiesFragment) {
            companion object {
                private val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * readFragment runs the SecuritiesFragment reader on the current object. The !!
                 * turns a null result into a NullPointerException, which propagates out of the
                 * parse instead of leaving securities half filled.
                 */
                operator fun invoke(reader: ResponseReader): Fragments{
                    return Fragments(
                        securitiesFragment = reader.readFragment<SecuritiesFragment>(FIELDS[0]) { fragmentReader -> SecuritiesFragment(fragmentReader) }!!
                    )
                }
            }

            fun marshaller(): ResponseFieldMarshaller {
                return object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        // writeFragment passes the fragment's own marshaller to the writer, so the fragment fields
        // are written at the current object level.
        writer.writeFragment(securitiesFragment.marshaller())
      }
    }
            }
        }
    }

    /**
     * Element type of listSecuritiesBalances.securitiesBalances. Like Securities, it carries only
     * __typename and one fragment, here SecuritiesBalancesFragment. In the document, that fragment
     * in turn spreads SecuritiesFragment and MarketFragment.
     */
    data class SecuritiesBalance(val __typename: String, val fragments: Fragments) {
        companion object {
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Follows the same flat pattern: Fragments reads from this reader, so the balance
             * fields and __typename come from one JSON object.
             */
            operator fun invoke(reader: ResponseReader): SecuritiesBalance {
                return SecuritiesBalance(
                    __typename = reader.readString(FIELDS[0])!!,
                    fragments = Fragments(reader)
                )
            }
        }

        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }
        }

        data class Fragments(val securitiesBalancesFragment: SecuritiesBalancesFragment) {
            companion object {
                private val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * A null fragment result fails at !!. An element that cannot be read as
                 * SecuritiesBalancesFragment therefore stops the parse instead of producing an
                 * element without data.
                 */
                operator fun invoke(reader: ResponseReader): Fragments{
                    return Fragments(
                        securitiesBalancesFragment = reader.readFragment<SecuritiesBalancesFragment>(FIELDS[0]) { fragmentReader -> SecuritiesBalancesFragment(fragmentReader) }!!
                    )
                }
            }

            fun marshaller(): ResponseFieldMarshaller {
                return object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeFragment(securitiesBalancesFragment.marshaller())
      }
    }
            }
        }
    }

    /**
     * Exchange-rate result. rateDatetime and exchangeRate stay strings, so any numeric or time
     * parsing has to happen where they are used.
     */
    data class GetExchangeRate(val __typename: String, val rateDatetime: String?, val exchangeRate: String?) {
        companion object {
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("rateDatetime", "rateDatetime", null, true, null),
                ResponseField.forString("exchangeRate", "exchangeRate", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): GetExchangeRate {
                return GetExchangeRate(
                    __typename = reader.readString(FIELDS[0])!!,
                    rateDatetime = reader.readString(FIELDS[1]),
                    exchangeRate = reader.readString(FIELDS[2])
                )
            }
        }

        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(FIELDS[0], __typename)
        writer.writeString(FIELDS[1], rateDatetime)
        writer.writeString(FIELDS[2], exchangeRate)
      }
    }
        }
    }

    /**
     * Splits the profit-and-loss summary into one securitiesKeepingSummary object and a list of
     * specificAccountSummaries. Both hold per-country entries, but through two separate types.
     */
    data class Stock(val __typename: String, val securitiesKeepingSummary: SecuritiesKeepingSummary?, val specificAccountSummaries: List<SpecificAccountSummary?>?) {
        companion object {
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("securitiesKeepingSummary", "securitiesKeepingSummary", null, true, null),
                ResponseField.forList("specificAccountSummaries", "specificAccountSummaries", null, true, null)
            )

            /**
             * Each part is optional and read independently, so a null keeping summary does not
             * prevent the account list from being read.
             */
            operator fun invoke(reader: ResponseReader): Stock {
                return Stock(
                    __typename = reader.readString(FIELDS[0])!!,
                    securitiesKeepingSummary = reader.readObject<SecuritiesKeepingSummary>(FIELDS[1]) { objectReader -> SecuritiesKeepingSummary(objectReader) },
                    specificAccountSummaries = reader.readList<SpecificAccountSummary>(FIELDS[2]) { itemReader -> itemReader.readObject<SpecificAccountSummary> { objectReader -> SpecificAccountSummary(objectReader) } }
                )
            }
        }

        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(FIELDS[0], __typename)
        writer.writeObject(FIELDS[1], securitiesKeepingSummary?.marshaller())
        writer.writeList(FIELDS[2], specificAccountSummaries) { values, listItemWriter ->
          values?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) }
        }
      }
    }
        }
    }

    /**
     * One page of balances together with the page object that reports hasNextPage, pageNum and
     * pageSize for this response.
     */
    data class ListSecuritiesBalances(val __typename: String, val securitiesBalances: List<SecuritiesBalance?>?, val page: Page?) {
        companion object {
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("securitiesBalances", "securitiesBalances", null, true, null),
                ResponseField.forObject("page", "page", null, true, null)
            )

            /**
             * The list elements are SecuritiesBalance wrappers, so a caller reaches the balance
             * data through fragments.securitiesBalancesFragment.
             */
            operator fun invoke(reader: ResponseReader): ListSecuritiesBalances {
                return ListSecuritiesBalances(
                    __typename = reader.readString(FIELDS[0])!!,
                    securitiesBalances = reader.readList<SecuritiesBalance>(FIELDS[1]) { itemReader -> itemReader.readObject<SecuritiesBalance> { objectReader -> SecuritiesBalance(objectReader) } },
                    page = reader.readObject<Page>(FIELDS[2]) { objectReader -> Page(objectReader) }
                )
            }
        }

        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(FIELDS[0], __typename)
        writer.writeList(FIELDS[1], securitiesBalances) { values, listItemWriter ->
          values?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) }
        }
        // page is written after the list, following FIELDS order.
        writer.writeObject(FIELDS[2], page?.marshaller())
      }
    }
        }
    }

    /**
     * Result of the argument-free checkJrNisaOpen root field. opened is a nullable Boolean, so
     * null is a separate case from false.
     */
    data class CheckJrNisaOpen(val __typename: String, val opened: Boolean?) {
        companion object {
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forBoolean("opened", "opened", null, true, null)
            )

            /**
             * A null opened value is kept as null rather than being turned into false.
             */
            operator fun invoke(reader: ResponseReader): CheckJrNisaOpen {
                return CheckJrNisaOpen(
                    __typename = reader.readString(FIELDS[0])!!,
                    opened = reader.readBoolean(FIELDS[1])
                )
            }
        }

        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(FIELDS[0], __typename)
        writer.writeBoolean(FIELDS[1], opened)
      }
    }
        }
    }

    /**
     * specificAccountCode is converted with AccountType2.fromRawValue only when the raw string is
     * present. Each summary holds its own list of per-country results, typed
     * CountryEvaluationProfitLoss1.
     */
    data class SpecificAccountSummary(val __typename: String, val specificAccountCode: AccountType2?, val countryEvaluationProfitLosses: List<CountryEvaluationProfitLoss1?>?) {
        companion object {
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forEnum("specificAccountCode", "specificAccountCode", null, true, null),
                ResponseField.forList("countryEvaluationProfitLosses", "countryEvaluationProfitLosses", null, true, null)
            )

            /**
             * Reads the list with one CountryEvaluationProfitLoss1 per element; that type is used
             * only under specificAccountSummaries.
             */
            operator fun invoke(reader: ResponseReader): SpecificAccountSummary {
                return SpecificAccountSummary(
                    __typename = reader.readString(FIELDS[0])!!,
                    specificAccountCode = reader.readString(FIELDS[1])?.let { AccountType2.fromRawValue(it) },
                    countryEvaluationProfitLosses = reader.readList<CountryEvaluationProfitLoss1>(FIELDS[2]) { itemReader -> itemReader.readObject<CountryEvaluationProfitLoss1> { objectReader -> CountryEvaluationProfitLoss1(objectReader) } }
                )
            }
        }

        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(FIELDS[0], __typename)
        // Writes specificAccountCode through rawValue, so a code that was present when read is
        // written back as a string.
        writer.writeString(FIELDS[1], specificAccountCode?.rawValue)
        writer.writeList(FIELDS[2], countryEvaluationProfitLosses) { values, listItemWriter ->
          values?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) }
        }
      }
    }
        }
    }

    /**
     * Paging data for listSecuritiesBalances. All three values are nullable, so a missing pageNum
     * or pageSize arrives as null, not zero.
     */
    data class Page(val __typename: String, val hasNextPage: Boolean?, val pageNum: Int?, val pageSize: Int?) {
        companion object {
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forBoolean("hasNextPage", "hasNextPage", null, true, null),
                ResponseField.forInt("pageNum", "pageNum", null, true, null),
                ResponseField.forInt("pageSize", "pageSize", null, true, null)
            )

            /**
             * Reads the three paging values in FIELDS order. Only __typename is forced non-null.
             */
            operator fun invoke(reader: ResponseReader): Page {
                return Page(
                    __typename = reader.readString(FIELDS[0])!!,
                    hasNextPage = reader.readBoolean(FIELDS[1]),
                    pageNum = reader.readInt(FIELDS[2]),
                    pageSize = reader.readInt(FIELDS[3])
                )
            }
        }

        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(FIELDS[0], __typename)
        writer.writeBoolean(FIELDS[1], hasNextPage)
        writer.writeInt(FIELDS[2], pageNum)
        writer.writeInt(FIELDS[3], pageSize)
      }
    }
        }
    }

    /**
     * Summary for the securities-keeping side. It holds only the per-country list, typed
     * CountryEvaluationProfitLoss.
     */
    data class SecuritiesKeepingSummary(val __typename: String, val countryEvaluationProfitLosses: List<CountryEvaluationProfitLoss?>?) {
        companion object {
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("countryEvaluationProfitLosses", "countryEvaluationProfitLosses", null, true, null)
            )

            /**
             * The account summaries read their elements as CountryEvaluationProfitLoss1 instead,
             * even though both selections request the same fields.
             */
            operator fun invoke(reader: ResponseReader): SecuritiesKeepingSummary {
                return SecuritiesKeepingSummary(
                    __typename = reader.readString(FIELDS[0])!!,
                    countryEvaluationProfitLosses = reader.readList<CountryEvaluationProfitLoss>(FIELDS[1]) { itemReader -> itemReader.readObject<CountryEvaluationProfitLoss> { objectReader -> CountryEvaluationProfitLoss(objectReader) } }
                )
            }
        }

        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(FIELDS[0], __typename)
        writer.writeList(FIELDS[1], countryEvaluationProfitLosses) { values, listItemWriter ->
          values?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) }
        }
      }
    }
        }
    }

    /**
     * Per-currency deficit total. The amount is kept as a string, and currencyCode is converted
     * the same way as SettlementRestrict.currencyCode.
     */
    data class DeficitBalanceAmountSummary(val __typename: String, val currencyCode: CurrencyCode?, val deficitBalanceAmountSummary: String?) {
        companion object {
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forEnum("currencyCode", "currencyCode", null, true, null),
                ResponseField.forString("deficitBalanceAmountSummary", "deficitBalanceAmountSummary", null, true, null)
            )

            /**
             * A null currencyCode skips fromRawValue and stays null. The amount can be null
             * independently of the currency.
             */
            operator fun invoke(reader: ResponseReader): DeficitBalanceAmountSummary {
                return DeficitBalanceAmountSummary(
                    __typename = reader.readString(FIELDS[0])!!,
                    currencyCode = reader.readString(FIELDS[1])?.let { CurrencyCode.fromRawValue(it) },
                    deficitBalanceAmountSummary = reader.readString(FIELDS[2])
                )
            }
        }

        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(FIELDS[0], __typename)
        writer.writeString(FIELDS[1], currencyCode?.rawValue)
        writer.writeString(FIELDS[2], deficitBalanceAmountSummary)
      }
    }
        }
    }

    /**
     * Per-country entry under specificAccountSummaries. It has the same fields as
     * CountryEvaluationProfitLoss, but its sum uses SumEvaluationProfitLoss1.
     */
    data class CountryEvaluationProfitLoss1(val __typename: String, val countryCode: CountryCode?, val sumEvaluationProfitLoss: SumEvaluationProfitLoss1?) {
        companion object {
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forEnum("countryCode", "countryCode", null, true, null),
                ResponseField.forObject("sumEvaluationProfitLoss", "sumEvaluationProfitLoss", null, true, null)
            )

            /**
             * countryCode is converted with CountryCode.fromRawValue only when present;
             * sumEvaluationProfitLoss may be null on its own.
             */
            operator fun invoke(reader: ResponseReader): CountryEvaluationProfitLoss1 {
                return CountryEvaluationProfitLoss1(
                    __typename = reader.readString(FIELDS[0])!!,
                    countryCode = reader.readString(FIELDS[1])?.let { CountryCode.fromRawValue(it) },
                    sumEvaluationProfitLoss = reader.readObject<SumEvaluationProfitLoss1>(FIELDS[2]) { objectReader -> SumEvaluationProfitLoss1(objectReader) }
                )
            }
        }

        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(FIELDS[0], __typename)
        // The country code goes back out as rawValue. The sum object is written through its own
        // marshaller, or as null.
        writer.writeString(FIELDS[1], countryCode?.rawValue)
        writer.writeObject(FIELDS[2], sumEvaluationProfitLoss?.marshaller())
      }
    }
        }
    }

    /**
     * Per-country entry under securitiesKeepingSummary. Its sum is typed SumEvaluationProfitLoss
     * rather than the 1-suffixed variant.
     */
    data class CountryEvaluationProfitLoss(val __typename: String, val countryCode: CountryCode?, val sumEvaluationProfitLoss: SumEvaluationProfitLoss?) {
        companion object {
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forEnum("countryCode", "countryCode", null, true, null),
                ResponseField.forObject("sumEvaluationProfitLoss", "sumEvaluationProfitLoss", null, true, null)
            )

            /**
             * Reads the same three fields in the same order as CountryEvaluationProfitLoss1, since
             * both come from textually identical selections in QUERY_DOCUMENT. countryCode is
             * converted only when present.
             */
            operator fun invoke(reader: ResponseReader): CountryEvaluationProfitLoss {
                return CountryEvaluationProfitLoss(
                    __typename = reader.readString(FIELDS[0])!!,
                    countryCode = reader.readString(FIELDS[1])?.let { CountryCode.fromRawValue(it) },
                    sumEvaluationProfitLoss = reader.readObject<SumEvaluationProfitLoss>(FIELDS[2]) { objectReader -> SumEvaluationProfitLoss(objectReader) }
                )
            }
        }

        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(FIELDS[0], __typename)
        writer.writeString(FIELDS[1], countryCode?.rawValue)
        writer.writeObject(FIELDS[2], sumEvaluationProfitLoss?.marshaller())
      }
    }
        }
    }

    /**
     * Wraps EvaluationProfitLossFragment under specificAccountSummaries. The amount fields are
     * reached through fragments.evaluationProfitLossFragment.
     */
    data class SumEvaluationProfitLoss1(val __typename: String, val fragments: Fragments) {
        companion object {
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Fragments reads from this same reader, so the fragment fields come from the
             * sumEvaluationProfitLoss object itself.
             */
            operator fun invoke(reader: ResponseReader): SumEvaluationProfitLoss1 {
                return SumEvaluationProfitLoss1(
                    __typename = reader.readString(FIELDS[0])!!,
                    fragments = Fragments(reader)
                )
            }
        }

        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }
        }

        data class Fragments(val evaluationProfitLossFragment: EvaluationProfitLossFragment) {
            companion object {
                private val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * The !! makes an unreadable fragment throw, so a non-null
                 * SumEvaluationProfitLoss1 always holds its fragment.
                 */
                operator fun invoke(reader: ResponseReader): Fragments{
                    return Fragments(
                        evaluationProfitLossFragment = reader.readFragment<EvaluationProfitLossFragment>(FIELDS[0]) { fragmentReader -> EvaluationProfitLossFragment(fragmentReader) }!!
                    )
                }
            }

            fun marshaller(): ResponseFieldMarshaller {
                return object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeFragment(evaluationProfitLossFragment.marshaller())
      }
    }
            }
        }
    }

    /**
     * Wraps EvaluationProfitLossFragment under securitiesKeepingSummary. It has the same shape as
     * SumEvaluationProfitLoss1 but is a separate type.
     */
    data class SumEvaluationProfitLoss(val __typename: String, val fragments: Fragments) {
        companion object {
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): SumEvaluationProfitLoss {
                return SumEvaluationProfitLoss(
                    __typename = reader.readString(FIELDS[0])!!,
                    fragments = Fragments(reader)
                )
            }
        }

        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(FIELDS[0], __typename)
        // __typename is written first, then the fragment's fields go into the same object.
        fragments.marshaller().marshal(writer)
      }
    }
        }

        data class Fragments(val evaluationProfitLossFragment: EvaluationProfitLossFragment) {
            companion object {
                private val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * Uses the same reading step as SumEvaluationProfitLoss1.Fragments; a null
                 * fragment result throws at the !!.
                 */
                operator fun invoke(reader: ResponseReader): Fragments{
                    return Fragments(
                        evaluationProfitLossFragment = reader.readFragment<EvaluationProfitLossFragment>(FIELDS[0]) { fragmentReader -> EvaluationProfitLossFragment(fragmentReader) }!!
                    )
                }
            }

            fun marshaller(): ResponseFieldMarshaller {
                return object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        // Writes the fragment's fields at the writer's current level, next to __typename.
        writer.writeFragment(evaluationProfitLossFragment.marshaller())
      }
    }
            }
        }
    }
}
