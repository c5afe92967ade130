/*
 * Builds one GraphQL query that fetches six ETF detail sections in a single request, driven by a
 * country code, a securities code and a list of rics, and maps the JSON reply into nested
 * immutable data classes. The query class supplies the document text, operation name and
 * identifier, and writes only the defined inputs as variables when OperationRequestBodyComposer
 * builds the request body. On the way back, responseFieldMapper hands a ResponseReader to Data,
 * whose companion invoke reads each section by position in RESPONSE_FIELDS and delegates to the
 * nested classes' own invoke functions down to Dividend and TopEtf. Each marshaller writes the
 * same fields back in the same index order, so every class's RESPONSE_FIELDS array, constructor
 * argument order and marshaller order must stay aligned. Market prices are delegated to the
 * ForeignStockPriceResponse fragment class.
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
import jp.co.cyvatro.usstock.graphql.input.CountryCode
import okio.ByteString

/**
 * All three inputs default to Input.absent(), so a caller sets only what it needs. countryCode
 * feeds all six sections, securitiesCode feeds every section except listForeignStockPrices, and
 * rics feeds only listForeignStockPrices. An input that is defined but holds null is still sent,
 * as an explicit null, because the variables code checks only defined, never the value.
 */
data class GetETFStockDetailQuery(
    val countryCode: Input<CountryCode> = Input.absent(),
    val securitiesCode: Input<String> = Input.absent(),
    val rics: Input<List<String?>> = Input.absent()
) : Query<GetETFStockDetailQuery.Data, GetETFStockDetailQuery.Data, Operation.Variables>, ParsingOperation<GetETFStockDetailQuery.Data, GetETFStockDetailQuery.Data, Operation.Variables> {

    /**
     * Returns a fixed identifier that OperationRequestBodyComposer can send in place of the full
     * text when automatic persisted queries are on; it is tied to the text in DOCUMENT, so
     * changing the query text without changing this value leaves the two out of step.
     */
    override fun operationId(): String {
        return "3b5cf9e3075ba4700621256d90fdfa37d255e13c94a9ddbb9cd2c026b9fc59b2"
    }
    /**
     * DOCUMENT is minified once, when the companion object initializes, so each call returns the
     * same string without reprocessing.
     */
    override fun queryDocument(): String {
        return DOCUMENT
    }

    /**
     * The name is the one declared in the query header of DOCUMENT, and the two must agree for the
     * server to pick the right operation.
     */
    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * Apollo calls this with a reader positioned on the response's data object; each call builds a
     * fresh Data through the companion invoke, which reads the six sections in RESPONSE_FIELDS
     * order.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper.invoke { reader ->
            Data(reader)
        }
    }

    /**
     * The query's result type and wire type are both Data, so wrapping returns the parsed value
     * unchanged, including null when the response carried no data.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    /**
     * The two flags decide whether the body carries the operation identifier, the document text,
     * or both; the variables written into it come from the marshaller below, and
     * scalarTypeAdapters convert any custom scalars during that write.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    // Only inputs that were explicitly defined are sent to the server.
    @Transient
    private val variables = object : Operation.Variables() {
        // Writes each defined input under the variable name used in DOCUMENT's header; an input
        // never set by the caller writes nothing at all, so the server sees the variable as
        // missing rather than null.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller.invoke { writer ->
                if (countryCode.defined) {
                    // The enum is sent as its rawValue string; a defined input holding null writes
                    // null through the safe call instead of throwing.
                    writer.writeString("countryCode", countryCode.value?.rawValue)
                }
                if (securitiesCode.defined) {
                    writer.writeString("securitiesCode", securitiesCode.value)
                }
                // The list is written item by item in caller order, with null items written as
                // nulls, matching the [String] type in DOCUMENT's header. If rics is defined with
                // a null list, the let block is skipped and writeList receives null, so the
                // variable is sent as null. For example, a defined list of three entries where the
                // middle one is null is written as three items with a null in the middle.
                if (rics.defined) {
                    writer.writeList("rics", rics.value?.let { value ->
                        InputFieldWriter.ListWriter { listItemWriter ->
                            value.forEach { item -> listItemWriter.writeString(item) }
                        }
                    })
                }
            }
        }

        // Builds the same defined-only view as the marshaller, but stores raw Kotlin values, so
        // countryCode appears here as the CountryCode enum itself and not as its rawValue string.
        // The LinkedHashMap keeps the order countryCode, securitiesCode, rics.
        override fun valueMap(): Map<String, Any?> {
            val result: MutableMap<String, Any?> = LinkedHashMap()
            if (countryCode.defined) {
                result["countryCode"] = countryCode.value
            }
            if (securitiesCode.defined) {
                result["securitiesCode"] = securitiesCode.value
            }
            if (rics.defined) {
                result["rics"] = rics.value
            }
            return result
        }
    }

    /**
     * Returns the single variables object held by this query; since its methods read the query's
     * immutable properties on every call, repeated calls always see the same inputs.
     */
    override fun variables(): Operation.Variables {
        return variables
    }

    /**
     * Each of the six sections is nullable on its own, so one section coming back null leaves the
     * others usable. Constructor order here must match the indices 0 to 5 used in marshaller and
     * invoke.
     */
    data class Data(
        val getForeignStockAttentionSecurities: GetForeignStockAttentionSecurities?,
        val getForeignStockEtf: GetForeignStockEtf?,
        val listForeignStockPrices: ListForeignStockPrices?,
        val getForeignStockEtfPercentageChangeInPrice: GetForeignStockEtfPercentageChangeInPrice?,
        val listForeignStockTopEtfs: ListForeignStockTopEtfs?,
        val getForeignStockEtfDividendHistory: GetForeignStockEtfDividendHistory?
    ) : Operation.Data {
        /**
         * Writes the six sections in RESPONSE_FIELDS order; a null section passes a null
         * marshaller, which writes the field as null instead of skipping it.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeObject(RESPONSE_FIELDS.get(0), getForeignStockAttentionSecurities?.marshaller())
                writer.writeObject(RESPONSE_FIELDS.get(1), getForeignStockEtf?.marshaller())
                writer.writeObject(RESPONSE_FIELDS.get(2), listForeignStockPrices?.marshaller())
                writer.writeObject(RESPONSE_FIELDS.get(3), getForeignStockEtfPercentageChangeInPrice?.marshaller())
                writer.writeObject(RESPONSE_FIELDS.get(4), listForeignStockTopEtfs?.marshaller())
                writer.writeObject(RESPONSE_FIELDS.get(5), getForeignStockEtfDividendHistory?.marshaller())
            }
        }

        companion object {
            /**
             * Each descriptor names the response field, marks it nullable with true, and records
             * its input argument as a map whose Variable entries point at countryCode,
             * securitiesCode or rics. Apollo resolves those entries against the operation's
             * variables, for instance when it builds normalized cache keys, so each argument map
             * must match the input object written for the same field in DOCUMENT.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "getForeignStockAttentionSecurities",
                    "getForeignStockAttentionSecurities",
                    mapOf(
                        Pair(
                            "input",
                            mapOf(
                                Pair("countryCode", mapOf(Pair("kind", "Variable"), Pair("variableName", "countryCode"))),
                                Pair("securitiesCode", mapOf(Pair("kind", "Variable"), Pair("variableName", "securitiesCode")))
                            )
                        )
                    ),
                    true,
                    null
                ),
                ResponseField.forObject(
                    "getForeignStockEtf",
                    "getForeignStockEtf",
                    mapOf(
                        Pair(
                            "input",
                            mapOf(
                                Pair("countryCode", mapOf(Pair("kind", "Variable"), Pair("variableName", "countryCode"))),
                                Pair("securitiesCode", mapOf(Pair("kind", "Variable"), Pair("variableName", "securitiesCode")))
                            )
                        )
                    ),
                    true,
                    null
                ),
                ResponseField.forObject(
                    "listForeignStockPrices",
                    "listForeignStockPrices",
                    mapOf(
                        Pair(
                            "input",
                            mapOf(
                                Pair("countryCode", mapOf(Pair("kind", "Variable"), Pair("variableName", "countryCode"))),
                                Pair("rics", mapOf(Pair("kind", "Variable"), Pair("variableName", "rics")))
                            )
                        )
                    ),
                    true,
                    null
                ),
                ResponseField.forObject(
                    "getForeignStockEtfPercentageChangeInPrice",
                    "getForeignStockEtfPercentageChangeInPrice",
                    mapOf(
                        Pair(
                            "input",
                            mapOf(
                                Pair("countryCode", mapOf(Pair("kind", "Variable"), Pair("variableName", "countryCode"))),
                                Pair("securitiesCode", mapOf(Pair("kind", "Variable"), Pair("variableName", "securitiesCode")))
                            )
                        )
                    ),
                    true,
                    null
                ),
                ResponseField.forObject(
                    "listForeignStockTopEtfs",
                    "listForeignStockTopEtfs",
                    mapOf(
                        Pair(
                            "input",
                            mapOf(
                                Pair("countryCode", mapOf(Pair("kind", "Variable"), Pair("variableName", "countryCode"))),
                                Pair("securitiesCode", mapOf(Pair("kind", "Variable"), Pair("variableName", "securitiesCode")))
                            )
                        )
                    ),
                    true,
                    null
                ),
                ResponseField.forObject(
                    "getForeignStockEtfDividendHistory",
                    "getForeignStockEtfDividendHistory",
                    mapOf(Pair(
                        "input",
                        mapOf(
                            Pair("countryCode", mapOf(Pair("kind", "Variable"), Pair("variableName", "countryCode"))),
                            Pair(
                                "securitiesCode",
                                mapOf(Pair("kind", "Variable"), Pair("variableName", "securitiesCode"))
                            )
                        )
                    )),
                    true,
                    null
                )
            )

            /**
             * Reads the six sections positionally: RESPONSE_FIELDS index 0 becomes the first
             * constructor argument and so on, and each readObject lambda receives a reader scoped
             * to that section's nested object. Swapping two indices would mismatch descriptor and
             * type and break parsing of both sections.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                    reader.readObject<GetForeignStockAttentionSecurities>(RESPONSE_FIELDS.get(0)) { reader ->
                        GetForeignStockAttentionSecurities(reader)
                    },
                    reader.readObject<GetForeignStockEtf>(RESPONSE_FIELDS.get(1)) { reader ->
                        GetForeignStockEtf(reader)
                    },
                    reader.readObject<ListForeignStockPrices>(RESPONSE_FIELDS.get(2)) { reader ->
                        ListForeignStockPrices(reader)
                    },
                    reader.readObject<GetForeignStockEtfPercentageChangeInPrice>(RESPONSE_FIELDS.get(3)) { reader ->
                        GetForeignStockEtfPercentageChangeInPrice(reader)
                    },
                    reader.readObject<ListForeignStockTopEtfs>(RESPONSE_FIELDS.get(4)) { reader ->
                        ListForeignStockTopEtfs(reader)
                    },
                    reader.readObject<GetForeignStockEtfDividendHistory>(RESPONSE_FIELDS.get(5)) { reader ->
                        GetForeignStockEtfDividendHistory(reader)
                    }
                )
            }
        }
    }

    /**
     * Dividend history is nested three levels deep: this object holds a list of YearlyDividend,
     * and each of those holds a list of Dividend. Amounts and currency arrive as strings and are
     * stored without parsing.
     */
    data class GetForeignStockEtfDividendHistory(
        val __typename: String,
        val currencyName: String?,
        val totalDividendAmount: String?,
        val yearlyDividends: List<YearlyDividend?>?
    ) {
        /**
         * Fields are written in index order 0 to 3; for yearlyDividends, a null list skips the
         * forEach and writes null, and a null item writes a null object in its slot, so list
         * length and positions survive a round trip.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS.get(0), __typename)
                writer.writeString(RESPONSE_FIELDS.get(1), currencyName)
                writer.writeString(RESPONSE_FIELDS.get(2), totalDividendAmount)
                writer.writeList(RESPONSE_FIELDS.get(3), yearlyDividends) { value, listItemWriter ->
                    value?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) }
                }
            }
        }

        companion object {
            /**
             * __typename is the only entry marked non-nullable (false); the other three may be
             * absent or null in the response.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forString(
                    "currencyName",
                    "currencyName",
                    null,
                    true,
                    null
                ),
                ResponseField.forString(
                    "totalDividendAmount",
                    "totalDividendAmount",
                    null,
                    true,
                    null
                ),
                ResponseField.forList(
                    "yearlyDividends",
                    "yearlyDividends",
                    null,
                    true,
                    null
                )
            )

            /**
             * The !! on __typename turns a missing value into a NullPointerException, so the whole
             * parse fails rather than building a history with no type name. The yearlyDividends
             * list is read item by item, each item through YearlyDividend's own invoke.
             */
            operator fun invoke(reader: ResponseReader): GetForeignStockEtfDividendHistory {
                return GetForeignStockEtfDividendHistory(
                    reader.readString(RESPONSE_FIELDS.get(0))!!,
                    reader.readString(RESPONSE_FIELDS.get(
                        1)),
                    reader.readString(RESPONSE_FIELDS.get(2)),
                    reader.readList<YearlyDividend>(RESPONSE_FIELDS.get(3)) { reader ->
                        reader.readObject<YearlyDividend> { reader -> YearlyDividend(reader) }
                    }
                )
            }
        }
    }

    /**
     * year is the only integer field here; the yearly total stays a string exactly as the server
     * sends it.
     */
    data class YearlyDividend(
        val __typename: String,
        val year: Int?,
        val yearlyTotalDividendAmount: String?,
        val dividends: List<Dividend?>?
    ) {
        /**
         * Writes year with writeInt so it keeps its integer type; the nested dividends list
         * follows the same null-list and null-item rules as in the history marshaller.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS.get(0), __typename)
                writer.writeInt(RESPONSE_FIELDS.get(1), year)
                writer.writeString(RESPONSE_FIELDS.get(2), yearlyTotalDividendAmount)
                writer.writeList(RESPONSE_FIELDS.get(3), dividends) { value, listItemWriter ->
                    value?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) }
                }
            }
        }

        companion object {
            /**
             * Four descriptors in index order __typename, year, yearlyTotalDividendAmount,
             * dividends; the forInt entry must stay at index 1 because invoke reads it with
             * readInt.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forInt("year", "year", null, true, null),
                ResponseField.forString(
                    "yearlyTotalDividendAmount",
                    "yearlyTotalDividendAmount",
                    null,
                    true,
                    null
                ),
                ResponseField.forList(
                    "dividends",
                    "dividends",
                    null,
                    true,
                    null
                )
            )

            /**
             * Like the other nested readers, a missing __typename fails with !!, while a null year
             * or a null dividends list is kept as null.
             */
            operator fun invoke(reader: ResponseReader): YearlyDividend {
                return YearlyDividend(
                    reader.readString(RESPONSE_FIELDS.get(
                        0))!!,
                    reader.readInt(RESPONSE_FIELDS.get(1)),
                    reader.readString(RESPONSE_FIELDS.get(2)),
                    reader.readList<Dividend>(RESPONSE_FIELDS.get(3)) { reader ->
                        reader.readObject<Dividend> { reader -> Dividend(reader) }
                    }
                )
            }
        }
    }

    /**
     * Innermost level of the dividend history: one payout with its amount and date, both kept as
     * the raw strings from the response.
     */
    data class Dividend(
        val __typename: String,
        val dividendAmount: String?,
        val dividendDate: String?
    ) {
        /**
         * Writes the three fields in the same order as RESPONSE_FIELDS; null amount or date values
         * are written as null.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS.get(0), __typename)
                writer.writeString(RESPONSE_FIELDS.get(1), dividendAmount)
                writer.writeString(RESPONSE_FIELDS.get(2), dividendDate)
            }
        }

        companion object {
            /**
             * Index 0 is the required __typename; indices 1 and 2 are the nullable amount and date
             * that invoke reads by the same positions.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forString(
                    "dividendAmount",
                    "dividendAmount",
                    null,
                    true,
                    null
                ),
                ResponseField.forString(
                    "dividendDate",
                    "dividendDate",
                    null,
                    true,
                    null
                )
            )

            /**
             * Argument order matches the constructor: __typename, then dividendAmount from index
             * 1, then dividendDate from index 2. Both are String?, so a swapped index would
             * compile and silently exchange the two values.
             */
            operator fun invoke(reader: ResponseReader): Dividend {
                return Dividend(
                    reader.readString(RESPONSE_FIELDS.get(0))!!,
                    reader.readString(RESPONSE_FIELDS.get(
                        1)),
                    reader.readString(RESPONSE_FIELDS.get(2))
                )
            }
        }
    }

    /**
     * Wraps the list returned for listForeignStockTopEtfs, which the query argument map keys by
     * country code and securities code.
     */
    data class ListForeignStockTopEtfs(
        val __typename: String,
        val topEtfs: List<TopEtf?>?
    ) {
        /**
         * A null topEtfs list writes null; null entries inside it write null objects, keeping
         * their positions in the list.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS.get(0), __typename)
                writer.writeList(RESPONSE_FIELDS.get(1), topEtfs) { value, listItemWriter ->
                    value?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) }
                }
            }
        }

        companion object {
            /**
             * Two descriptors: the required __typename and the nullable topEtfs list that invoke
             * reads at index 1.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forList(
                    "topEtfs",
                    "topEtfs",
                    null,
                    true,
                    null
                )
            )

            /**
             * Each list item is read through TopEtf's invoke, so a TopEtf missing its __typename
             * fails the whole parse here.
             */
            operator fun invoke(reader: ResponseReader): ListForeignStockTopEtfs {
                return ListForeignStockTopEtfs(
                    reader.readString(RESPONSE_FIELDS.get(0))!!,
                    reader.readList<TopEtf>(RESPONSE_FIELDS.get(1)) { reader ->
                        reader.readObject<TopEtf> { reader -> TopEtf(reader) }
                    }
                )
            }
        }
    }

    /**
     * rankingNo is a String, so ordering by it is lexicographic: "10" sorts before "2" unless a
     * caller converts it to a number first.
     */
    data class TopEtf(
        val __typename: String,
        val etfName: String?,
        val etfRatio: String?,
        val rankingNo: String?
    ) {
        /**
         * Writes the four fields in RESPONSE_FIELDS order, with nulls written as nulls.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS.get(0), __typename)
                writer.writeString(RESPONSE_FIELDS.get(1), etfName)
                writer.writeString(RESPONSE_FIELDS.get(2), etfRatio)
                writer.writeString(RESPONSE_FIELDS.get(3), rankingNo)
            }
        }

        companion object {
            /**
             * Indices 1 to 3 are the nullable etfName, etfRatio and rankingNo, in the same order
             * as the constructor parameters.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forString(
                    "etfName",
                    "etfName",
                    null,
                    true,
                    null
                ),
                ResponseField.forString(
                    "etfRatio",
                    "etfRatio",
                    null,
                    true,
                    null
                ),
                ResponseField.forString(
                    "rankingNo",
                    "rankingNo",
                    null,
                    true,
                    null
                )
            )

            /**
             * All three optional values are String?, so the positional indices are the only thing
             * tying each descriptor to its property.
             */
            operator fun invoke(reader: ResponseReader): TopEtf {
                return TopEtf(
                    reader.readString(RESPONSE_FIELDS.get(0))!!,
                    reader.readString(RESPONSE_FIELDS.get(1)),
                    reader.readString(RESPONSE_FIELDS.get(2)),
                    reader.readString(RESPONSE_FIELDS.get(3))
                )
            }
        }
    }

    /**
     * Holds growth figures for fixed periods together with their baseDate; every figure is a
     * nullable string, so a period the server leaves empty shows up here as null.
     */
    data class GetForeignStockEtfPercentageChangeInPrice(
        val __typename: String,
        val baseDate: String?,
        val percentageGrowthOneMonth: String?,
        val percentageGrowthThreeMonth: String?,
        val percentageGrowthSixMonth: String?,
        val percentageGrowthNineMonth: String?,
        val percentageGrowthOneYear: String?,
        val percentageGrowthTwoYear: String?,
        val percentageGrowthThreeYear: String?,
        val percentageGrowthFiveYear: String?,
        val percentageGrowthYtd: String?,
        val percentageGrowthLtd: String?
    ) {
        /**
         * Twelve writes with indices 0 to 11, one per constructor property in declaration order;
         * adding a period means inserting it at the same index in this marshaller, in
         * RESPONSE_FIELDS and in invoke.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS.get(0), __typename)
                writer.writeString(RESPONSE_FIELDS.get(1), baseDate)
                writer.writeString(RESPONSE_FIELDS.get(2), percentageGrowthOneMonth)
                writer.writeString(RESPONSE_FIELDS.get(3), percentageGrowthThreeMonth)
                writer.writeString(RESPONSE_FIELDS.get(4), percentageGrowthSixMonth)
                writer.writeString(RESPONSE_FIELDS.get(5), percentageGrowthNineMonth)
                writer.writeString(RESPONSE_FIELDS.get(6), percentageGrowthOneYear)
                writer.writeString(RESPONSE_FIELDS.get(7), percentageGrowthTwoYear)
                writer.writeString(RESPONSE_FIELDS.get(8), percentageGrowthThreeYear)
                writer.writeString(RESPONSE_FIELDS.get(9), percentageGrowthFiveYear)
                writer.writeString(RESPONSE_FIELDS.get(10), percentageGrowthYtd)
                writer.writeString(RESPONSE_FIELDS.get(11), percentageGrowthLtd)
            }
        }

        companion object {
            /**
             * Twelve descriptors: only __typename at index 0 is non-nullable, and indices 1 to 11
             * follow the property order baseDate, then the ten growth periods.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forString(
                    "baseDate",
                    "baseDate",
                    null,
                    true,
                    null
                ),
                ResponseField.forString(
                    "percentageGrowthOneMonth",
                    "percentageGrowthOneMonth",
                    null,
                    true,
                    null
                ),
                ResponseField.forString(
                    "percentageGrowthThreeMonth",
                    "percentageGrowthThreeMonth",
                    null,
                    true,
                    null
                ),
                ResponseField.forString(
                    "percentageGrowthSixMonth",
                    "percentageGrowthSixMonth",
                    null,
                    true,
                    null
                ),
                ResponseField.forString(
                    "percentageGrowthNineMonth",
                    "percentageGrowthNineMonth",
                    null,
                    true,
                    null
                ),
                ResponseField.forString(
                    "percentageGrowthOneYear",
                    "percentageGrowthOneYear",
                    null,
                    true,
                    null
                ),
                ResponseField.forString(
                    "percentageGrowthTwoYear",
                    "percentageGrowthTwoYear",
                    null,
                    true,
                    null
                ),
                ResponseField.forString(
                    "percentageGrowthThreeYear",
                    "percentageGrowthThreeYear",
                    null,
                    true,
                    null
                ),
                ResponseField.forString(
                    "percentageGrowthFiveYear",
                    "percentageGrowthFiveYear",
                    null,
                    true,
                    null
                ),
                ResponseField.forString(
                    "percentageGrowthYtd",
                    "percentageGrowthYtd",
                    null,
                    true,
                    null
                ),
                ResponseField.forString(
                    "percentageGrowthLtd",
                    "percentageGrowthLtd",
                    null,
                    true,
                    null
                )
            )

            /**
             * Every argument after __typename is String?, so a mistyped index compiles and quietly
             * stores one period's figure under another period's name; the indices must stay 0 to
             * 11 in order.
             */
            operator fun invoke(reader: ResponseReader): GetForeignStockEtfPercentageChangeInPrice {
                return GetForeignStockEtfPercentageChangeInPrice(
                    reader.readString(RESPONSE_FIELDS.get(0))!!,
                    reader.readString(RESPONSE_FIELDS.get(
                        1)),
                    reader.readString(RESPONSE_FIELDS.get(2)),
                    reader.readString(RESPONSE_FIELDS.get(3)),
                    reader.readString(RESPONSE_FIELDS.get(4)),
                    reader.readString(RESPONSE_FIELDS.get(5)),
                    reader.readString(RESPONSE_FIELDS.get(6)),
                    reader.readString(RESPONSE_FIELDS.get(7)),
                    reader.readString(RESPONSE_FIELDS.get(8)),
                    reader.readString(RESPONSE_FIELDS.get(9)),
                    reader.readString(RESPONSE_FIELDS.get(10)),
                    reader.readString(RESPONSE_FIELDS.get(11))
                )
            }
        }
    }

    /**
     * The only section driven by rics instead of securitiesCode; its arguments pair countryCode
     * with the rics list.
     */
    data class ListForeignStockPrices(
        val __typename: String,
        val marketPrices: List<MarketPrice?>?
    ) {
        /**
         * Each price is written through MarketPrice.marshaller, which in turn lets the fragment
         * write its own fields; a null list or null item is written as null.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS.get(0), __typename)
                writer.writeList(RESPONSE_FIELDS.get(1), marketPrices) { value, listItemWriter ->
                    value?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) }
                }
            }
        }

        companion object {
            /**
             * Index 1 describes marketPrices as a nullable list; its item objects are read through
             * MarketPrice's invoke.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forList(
                    "marketPrices",
                    "marketPrices",
                    null,
                    true,
                    null
                )
            )

            /**
             * The !! on __typename fails the parse when it is missing; the marketPrices list is
             * read item by item through MarketPrice's invoke.
             */
            operator fun invoke(reader: ResponseReader): ListForeignStockPrices {
                return ListForeignStockPrices(
                    reader.readString(RESPONSE_FIELDS.get(0))!!,
                    reader.readList<MarketPrice>(RESPONSE_FIELDS.get(1)) { reader ->
                        reader.readObject<MarketPrice> { reader -> MarketPrice(reader) }
                    }
                )
            }
        }
    }

    /**
     * Keeps only __typename at this level; all price data lives in the ForeignStockPriceResponse
     * fragment inside fragments.
     */
    data class MarketPrice(
        val __typename: String,
        val fragments: Fragments
    ) {
        /**
         * Writes __typename first and then runs the fragment's marshaller on the same writer, so
         * the fragment's fields land at the same level as __typename rather than in a nested
         * object.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS.get(0), __typename)
                fragments.marshaller().marshal(writer)
            }
        }

        // Holds the ForeignStockPriceResponse fragment spread into each market price.
        data class Fragments(
            val foreignStockPriceResponse: ForeignStockPriceResponse
        ) {
            /**
             * writeFragment lets ForeignStockPriceResponse write its own fields into the current
             * object instead of under a separate key.
             */
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller.invoke { writer -> writer.writeFragment(foreignStockPriceResponse.marshaller()) }
            }

            companion object {
                /**
                 * One fragment descriptor with no type conditions, so readFragment reads the
                 * fragment from the same object without checking its type first.
                 */
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment(
                        "__typename",
                        "__typename",
                        null
                    )
                )

                /**
                 * The !! makes a null fragment result an immediate exception, so a MarketPrice
                 * always carries a non-null ForeignStockPriceResponse.
                 */
                operator fun invoke(reader: ResponseReader): Fragments {
                    return Fragments(
                        reader.readFragment<ForeignStockPriceResponse>(RESPONSE_FIELDS.get(0)) { reader ->
                            ForeignStockPriceResponse(reader)
                        }!!
                    )
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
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
             * Reads __typename at index 0 and then builds Fragments from the same reader, because
             * the fragment's fields sit directly on the market price object in the response.
             */
            operator fun invoke(reader: ResponseReader): MarketPrice {
                return MarketPrice(
                    reader.readString(RESPONSE_FIELDS.get(0))!!,
                    Fragments(reader)
                )
            }
        }
    }

    /**
     * attentionSecurities is a nullable Boolean, so a caller must tell a null value (not reported)
     * apart from false.
     */
    data class GetForeignStockAttentionSecurities(
        val __typename: String,
        val attentionSecurities: Boolean?
    ) {
        /**
         * Writes __typename and then the flag with writeBoolean; a null flag is written as null.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS.get(0), __typename)
                writer.writeBoolean(RESPONSE_FIELDS.get(1), attentionSecurities)
            }
        }

        companion object {
            /**
             * The Boolean descriptor at index 1 must stay forBoolean because invoke reads it with
             * readBoolean.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forBoolean(
                    "attentionSecurities",
                    "attentionSecurities",
                    null,
                    true,
                    null
                )
            )

            /**
             * A missing __typename fails with !!, while a null attentionSecurities is kept as
             * null.
             */
            operator fun invoke(reader: ResponseReader): GetForeignStockAttentionSecurities {
                return GetForeignStockAttentionSecurities(
                    reader.readString(RESPONSE_FIELDS.get(0))!!,
                    reader.readBoolean(RESPONSE_FIELDS.get(1))
                )
            }
        }
    }

    /**
     * ETF profile values arrive as strings, each paired with separate currency-name and date
     * strings where the response supplies them; dividendTimesPerYear is the only integer field.
     */
    data class GetForeignStockEtf(
        val __typename: String,
        val fundBenchmarkEn: String?,
        val latestNetAssetValue: String?,
        val latestNetAssetValueCurrencyName: String?,
        val latestNetAssetValueDate: String?,
        val totalNetAsset: String?,
        val totalNetAssetCurrencyName: String?,
        val totalNetAssetDate: String?,
        val assetClass: String?,
        val geographicFocus: String?,
        val dividendTimesPerYear: Int?,
        val latestDividend: String?,
        val latestDividendCurrencyName: String?,
        val latestDividendDate: String?,
        val launchDate: String?,
        val dividendYield: String?,
        val totalExpenseRatio: String?,
        val fundObjective: String?
    ) {
        /**
         * Eighteen writes with indices 0 to 17 in property order; index 10 uses writeInt for
         * dividendTimesPerYear and all the others use writeString.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS.get(0), __typename)
                writer.writeString(RESPONSE_FIELDS.get(1), fundBenchmarkEn)
                writer.writeString(RESPONSE_FIELDS.get(2), latestNetAssetValue)
                writer.writeString(RESPONSE_FIELDS.get(3), latestNetAssetValueCurrencyName)
                writer.writeString(RESPONSE_FIELDS.get(4), latestNetAssetValueDate)
                writer.writeString(RESPONSE_FIELDS.get(5), totalNetAsset)
                writer.writeString(RESPONSE_FIELDS.get(6), totalNetAssetCurrencyName)
                writer.writeString(RESPONSE_FIELDS.get(7), totalNetAssetDate)
                writer.writeString(RESPONSE_FIELDS.get(8), assetClass)
                writer.writeString(RESPONSE_FIELDS.get(9), geographicFocus)
                writer.writeInt(RESPONSE_FIELDS.get(10), dividendTimesPerYear)
                writer.writeString(RESPONSE_FIELDS.get(11), latestDividend)
                writer.writeString(RESPONSE_FIELDS.get(12), latestDividendCurrencyName)
                writer.writeString(RESPONSE_FIELDS.get(13), latestDividendDate)
                writer.writeString(RESPONSE_FIELDS.get(14), launchDate)
                writer.writeString(RESPONSE_FIELDS.get(15), dividendYield)
                writer.writeString(RESPONSE_FIELDS.get(16), totalExpenseRatio)
                writer.writeString(RESPONSE_FIELDS.get(17), fundObjective)
            }
        }

        companion object {
            /**
             * Index 10 is the only forInt entry; every other entry after __typename is a nullable
             * string, and the array order mirrors the selection order inside getForeignStockEtf in
             * DOCUMENT.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forString(
                    "fundBenchmarkEn",
                    "fundBenchmarkEn",
                    null,
                    true,
                    null
                ),
                ResponseField.forString(
                    "latestNetAssetValue",
                    "latestNetAssetValue",
                    null,
                    true,
                    null
                ),
                ResponseField.forString(
                    "latestNetAssetValueCurrencyName",
                    "latestNetAssetValueCurrencyName",
                    null,
                    true,
                    null
                ),
                ResponseField.forString(
                    "latestNetAssetValueDate",
                    "latestNetAssetValueDate",
                    null,
                    true,
                    null
                ),
                ResponseField.forString(
                    "totalNetAsset",
                    "totalNetAsset",
                    null,
                    true,
                    null
                ),
                ResponseField.forString(
                    "totalNetAssetCurrencyName",
                    "totalNetAssetCurrencyName",
                    null,
                    true,
                    null
                ),
                ResponseField.forString(
                    "totalNetAssetDate",
                    "totalNetAssetDate",
                    null,
                    true,
                    null
                ),
                ResponseField.forString(
                    "assetClass",
                    "assetClass",
                    null,
                    true,
                    null
                ),
                ResponseField.forString(
                    "geographicFocus",
                    "geographicFocus",
                    null,
                    true,
                    null
                ),
                ResponseField.forInt(
                    "dividendTimesPerYear",
                    "dividendTimesPerYear",
                    null,
                    true,
                    null
                ),
                ResponseField.forString(
                    "latestDividend",
                    "latestDividend",
                    null,
                    true,
                    null
                ),
                ResponseField.forString(
                    "latestDividendCurrencyName",
                    "latestDividendCurrencyName",
                    null,
                    true,
                    null
                ),
                ResponseField.forString(
                    "latestDividendDate",
                    "latestDividendDate",
                    null,
                    true,
                    null
                ),
                ResponseField.forString(
                    "launchDate",
                    "launchDate",
                    null,
                    true,
                    null
                ),
                ResponseField.forString(
                    "dividendYield",
                    "dividendYield",
                    null,
                    true,
                    null
                ),
                ResponseField.forString(
                    "totalExpenseRatio",
                    "totalExpenseRatio",
                    null,
                    true,
                    null
                ),
                ResponseField.forString(
                    "fundObjective",
                    "fundObjective",
                    null,
                    true,
                    null
                )
            )

            /**
             * Reads the eighteen fields by index into the constructor in declaration order; since
             * seventeen of them are String?, an index moved out of step would compile and store
             * values under the wrong names, so any field added or removed must shift all later
             * indices in marshaller, RESPONSE_FIELDS and here together.
             */
            operator fun invoke(reader: ResponseReader): GetForeignStockEtf {
                return GetForeignStockEtf(
                    reader.readString(RESPONSE_FIELDS.get(0))!!,
                    reader.readString(RESPONSE_FIELDS.get(
                        1)),
                    reader.readString(RESPONSE_FIELDS.get(2)),
                    reader.readString(RESPONSE_FIELDS.get(3)),
                    reader.readString(RESPONSE_FIELDS.get(4)),
                    reader.readString(RESPONSE_FIELDS.get(5)),
                    reader.readString(RESPONSE_FIELDS.get(6)),
                    reader.readString(RESPONSE_FIELDS.get(7)),
                    reader.readString(RESPONSE_FIELDS.get(8)),
                    reader.readString(RESPONSE_FIELDS.get(9)),
                    reader.readInt(RESPONSE_FIELDS.get(10)),
                    reader.readString(RESPONSE_FIELDS.get(11)),
                    reader.readString(RESPONSE_FIELDS.get(12)),
                    reader.readString(RESPONSE_FIELDS.get(13)),
                    reader.readString(RESPONSE_FIELDS.get(14)),
                    reader.readString(RESPONSE_FIELDS.get(15)),
                    reader.readString(RESPONSE_FIELDS.get(16)),
                    reader.readString(RESPONSE_FIELDS.get(17))
                )
            }
        }
    }

    /**
     * Operation name and query text are created once per process and shared by every instance of
     * the query.
     */
    companion object {
        /**
         * Returned by name(); the string must equal the operation name in DOCUMENT's query header.
         */
        private val OPERATION_NAME =
            object : OperationName {
                override fun name(): String {
                    return "GetETFStockDetail"
                }
            }
        /**
         * The text declares the three variables with types matching the Kotlin inputs, where
         * [String] matches the list of nullable strings. It carries the ForeignStockPriceResponse
         * and StockPriceFragment definitions after the query because GraphQL requires every spread
         * fragment to be defined in the same document, and StockPriceFragment is spread inside
         * ForeignStockPriceResponse's price field. The backslashes before each dollar sign stop
         * Kotlin string templates, so the server receives plain $countryCode, $securitiesCode and
         * $rics.
         */
        private val DOCUMENT =
            QueryDocumentMinifier.minify(
                "query GetETFStockDetail(\$countryCode : common_enums_CountryEnum_Country, \$securitiesCode : String, \$rics: [String]) {\n" +
                        "  getForeignStockAttentionSecurities(input: {countryCode: \$countryCode, securitiesCode: \$securitiesCode}) {\n" +
                        "    __typename\n" +
                        "    attentionSecurities\n" +
                        "  }\n" +
                        "  getForeignStockEtf(input: {countryCode: \$countryCode, securitiesCode: \$securitiesCode}) {\n" +
                        "    __typename\n" +
                        "    fundBenchmarkEn\n" +
                        "    latestNetAssetValue\n" +
                        "    latestNetAssetValueCurrencyName\n" +
                        "    latestNetAssetValueDate\n" +
                        "    totalNetAsset\n" +
                        "    totalNetAssetCurrencyName\n" +
                        "    totalNetAssetDate\n" +
                        "    assetClass\n" +
                        "    geographicFocus\n" +
                        "    dividendTimesPerYear\n" +
                        "    latestDividend\n" +
                        "    latestDividendCurrencyName\n" +
                        "    latestDividendDate\n" +
                        "    launchDate\n" +
                        "    dividendYield\n" +
                        "    totalExpenseRatio\n" +
                        "    fundObjective\n" +
                        "  }\n" +
                        "  listForeignStockPrices(input: {countryCode: \$countryCode, rics: \$rics}) {\n" +
                        "    __typename\n" +
                        "    marketPrices {\n" +
                        "      __typename\n" +
                        "      ...ForeignStockPriceResponse\n" +
                        "    }\n" +
                        "  }\n  getForeignStockEtfPercentageChangeInPrice(input: {countryCode: \$countryCode, securitiesCode: \$securitiesCode}) {\n" +
                        "    __typename\n" +
                        "    baseDate\n" +
                        "    percentageGrowthOneMonth\n" +
                        "    percentageGrowthThreeMonth\n" +
                        "    percentageGrowthSixMonth\n" +
                        "    percentageGrowthNineMonth\n" +
                        "    percentageGrowthOneYear\n" +
                        "    percentageGrowthTwoYear\n" +
                        "    percentageGrowthThreeYear\n" +
                        "    percentageGrowthFiveYear\n" +
                        "    percentageGrowthYtd\n" +
                        "    percentageGrowthLtd\n" +
                        "  }\n" +
                        "  listForeignStockTopEtfs(input: {countryCode: \$countryCode, securitiesCode: \$securitiesCode}) {\n" +
                        "    __typename\n" +
                        "    topEtfs {\n" +
                        "      __typename\n" +
                        "      etfName\n" +
                        "      etfRatio\n" +
                        "      rankingNo\n" +
                        "    }\n" +
                        "  }\n" +
                        "  getForeignStockEtfDividendHistory(input: {countryCode: \$countryCode, securitiesCode: \$securitiesCode}) {\n" +
                        "    __typename\n" +
                        "    currencyName\n" +
                        "    totalDividendAmount\n" +
                        "    yearlyDividends {\n" +
                        "      __typename\n" +
                        "      year\n" +
                        "      yearlyTotalDividendAmount\n" +
                        "      dividends {\n" +
                        "        __typename\n" +
                        "        dividendAmount\n" +
                        "        dividendDate\n" +
                        "      }\n" +
                        "    }\n" +
                        "  }\n" +
                        "}\n" +
                        "fragment ForeignStockPriceResponse on information_fstock_price_MarketPrice {\n" +
                        "  __typename\n" +
                        "  ask\n" +
                        "  askSize\n" +
                        "  bid\n" +
                        "  bidSize\n" +
                        "  divPayDate\n" +
                        "  expDividend\n" +
                        "  expEps\n" +
                        "  exDivDate\n" +
                        "  minutesOfDelay\n" +
                        "  expPer\n" +
                        "  yearHigh\n" +
                        "  yearLow\n" +
                        "  expDivYield\n" +
                        "  price {\n" +
                        "    __typename\n" +
                        "    ...StockPriceFragment\n" +
                        "  }\n" +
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
                        "}",
            )
    }
}
