/*
 * Describes one GraphQL query that sends a ListMajorIndicatorsRequest as the variable input and
 * turns the listMajorIndicators response into nested data classes. On the way out, the variables
 * object exposes input under the key "input", and composeRequestBody passes the query, its
 * minified document and those variables to OperationRequestBodyComposer. On the way back,
 * responseFieldMapper builds QueryData, which reads ListMajorIndicators, which reads each
 * MajorIndicator. At each level a private fields array drives both the reader and the marshaller.
 * The query document text, the fields arrays and the constructor properties must be changed
 * together.
 */
package jp.co.cyvatro.usstock.majorindicator.query

import jp.co.cyvatro.usstock.graphql.ParsingOperation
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
import jp.co.cyvatro.usstock.searchduration.input.CountryCode
import jp.co.cyvatro.usstock.searchduration.input.ListMajorIndicatorsRequest
import jp.co.cyvatro.usstock.searchduration.input.MarketCategory
import jp.co.cyvatro.usstock.searchduration.input.QuoteDelay
import okio.ByteString

@Suppress("FunctionName")
data class MajorIndicatorListQuery(val input: ListMajorIndicatorsRequest) :
    Query<MajorIndicatorListQuery.QueryData, MajorIndicatorListQuery.QueryData, Operation.Variables>, ParsingOperation<MajorIndicatorListQuery.QueryData, MajorIndicatorListQuery.QueryData, Operation.Variables> {

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): MutableMap<String, Any> {
            // The key "input" has to match $input in the query document and the variableName in
            // QueryData's field arguments, or the server gets an unbound variable.
            return mutableMapOf<String, Any>().apply { put("input", input) }
        }

        override fun marshaller(): InputFieldMarshaller {
            // The request object is written as a nested object through its own marshaller, not as
            // a flat value.
            return InputFieldMarshaller { writer -> writer.writeObject("input", input.marshaller()) }
        }
    }

    /**
     * This returns the text minified once in the companion, so every call and every instance share
     * it.
     */
    override fun queryDocument(): String = queryDocument

    /**
     * QueryData and the wrapped result are the same type, so the data passes through unchanged.
     */
    override fun wrapData(data: QueryData?): QueryData? = data

    override fun variables(): Operation.Variables = variables

    /**
     * Each parse builds QueryData through its companion invoke, starting from the top-level field.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<QueryData> = ResponseFieldMapper { QueryData(it) }

    /**
     * This is a fixed value that does not depend on input, so every instance of this query reports
     * the same id.
     */
    override fun operationId(): String = "df3340a74c4b074fc5020fc089b4078eed6f6a6a93b4a9c618e564ae81b4b013"

    override fun name(): OperationName = operationName

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        // The flags are passed straight through; this class adds nothing to the body itself.
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    data class QueryData(val listMajorIndicators: ListMajorIndicators?) : Operation.Data {

        /**
         * A null listMajorIndicators is written as a null object for fields[0].
         */
        override fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller { writer -> writer.writeObject(fields[0], listMajorIndicators?.marshaller()) }

        companion object {
            /**
             * The argument map binds the field's input argument to the operation variable named
             * "input". The true marks the field as nullable, which matches the null-tolerant read
             * below.
             */
            private val fields: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "listMajorIndicators",
                    "listMajorIndicators",
                    mapOf(Pair("input", mapOf(Pair("kind", "Variable"), Pair("variableName", "input")))),
                    true,
                    null
                )
            )

            /**
             * A null listMajorIndicators is allowed and gives QueryData with a null value, not an
             * error.
             */
            operator fun invoke(reader: ResponseReader) = QueryData(
                listMajorIndicators = reader.readObject(fields[0]) { ListMajorIndicators(it) }
            )
        }
    }

    /**
     * Both the list and each of its entries may be null. Only __typename is required here.
     */
    data class ListMajorIndicators(val __typename: String, val majorIndicators: List<MajorIndicator?>?) {

        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(fields[0], __typename)
            // A null list is written as null, and each null entry is written as a null object, so
            // positions in the list are kept.
            writer.writeList(fields[1], majorIndicators) { list, listItemWriter ->
                list?.forEach { listItemWriter.writeObject(it?.marshaller()) }
            }
        }

        companion object {
            private val fields: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("majorIndicators", "majorIndicators", null, true, null)
            )

            /**
             * A missing __typename makes the !! throw a NullPointerException, so the whole parse
             * fails rather than giving a partial object.
             */
            operator fun invoke(reader: ResponseReader): ListMajorIndicators = ListMajorIndicators(
                __typename = reader.readString(fields[0])!!,
                majorIndicators = reader.readList(fields[1]) {
                    // Each element is read as an object, and an element that is null in the
                    // response stays null in the list.
                    it.readObject { MajorIndicator(it) }
                }
            )
        }

    }

    /**
     * Every non-null property matches a field marked false (required) in the array below. The
     * reader enforces this with !!, so a missing value throws. countryCode, timeZoneId and
     * timeZoneShortName are the only optional fields.
     */
    data class MajorIndicator(
        val __typename: String,
        val defaultSelected: Boolean,
        val indicatorCode: String,
        val indicatorName: String,
        val indicatorType: MarketCategory,
        val countryCode: CountryCode?,
        val ric: String,
        val minuteChartAvailable: Boolean,
        val realTimeType: QuoteDelay,
        val timeZoneId: String?,
        val timeZoneShortName: String?
    ) {

        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(fields[0], __typename)
            writer.writeBoolean(fields[1], defaultSelected)
            writer.writeString(fields[2], indicatorCode)
            writer.writeString(fields[3], indicatorName)
            // Enums go back out as their rawValue strings, the same form the reader expects to
            // parse.
            writer.writeString(fields[4], indicatorType.rawValue)
            // A null countryCode writes null instead of calling rawValue.
            writer.writeString(fields[5], countryCode?.rawValue)
            writer.writeString(fields[6], ric)
            writer.writeBoolean(fields[7], minuteChartAvailable)
            writer.writeString(fields[8], realTimeType.rawValue)
            writer.writeString(fields[9], timeZoneId)
            writer.writeString(fields[10], timeZoneShortName)
        }

        companion object {
            private val fields: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forBoolean("defaultSelected", "defaultSelected", null, false, null),
                ResponseField.forString("indicatorCode", "indicatorCode", null, false, null),
                ResponseField.forString("indicatorName", "indicatorName", null, false, null),
                ResponseField.forEnum("indicatorType", "indicatorType", null, false, null),
                ResponseField.forEnum("countryCode", "countryCode", null, true, null),
                ResponseField.forString("ric", "ric", null, false, null),
                ResponseField.forBoolean("minuteChartAvailable", "minuteChartAvailable", null, false, null),
                ResponseField.forEnum("realTimeType", "realTimeType", null, false, null),
                ResponseField.forString("timeZoneId", "timeZoneId", null, true, null),
                ResponseField.forString("timeZoneShortName", "timeZoneShortName", null, true, null)
            )

            /**
             * The reads use the same indices as the writes in marshaller. For example, fields[4]
             * holds indicatorType on both sides, so reordering the array means changing both
             * functions.
             */
            operator fun invoke(reader: ResponseReader): MajorIndicator = MajorIndicator(
                __typename = reader.readString(fields[0])!!,
                defaultSelected = reader.readBoolean(fields[1])!!,
                indicatorCode = reader.readString(fields[2])!!,
                indicatorName = reader.readString(fields[3])!!,
                indicatorType = MarketCategory.fromRawValue(reader.readString(fields[4])!!),
                countryCode = reader.readString(fields[5])?.let { CountryCode.fromRawValue(it) },
                ric = reader.readString(fields[6])!!,
                minuteChartAvailable = reader.readBoolean(fields[7])!!,
                realTimeType = QuoteDelay.fromRawValue(reader.readString(fields[8])!!),
                timeZoneId = reader.readString(fields[9]),
                timeZoneShortName = reader.readString(fields[10])
            )
        }

    }

    companion object {
        /**
         * ${'$'} puts a literal dollar sign into the Kotlin string. The minifier then collapses
         * the newlines and indentation before the text is stored.
         */
        private val queryDocument: String = QueryDocumentMinifier.minify(
            "query GetMajorIndicatorList(${'$'}input:ListMajorIndicatorsRequest!) {\n" +
                    "  listMajorIndicators(input: ${'$'}input) {\n" +
                    "    __typename\n" +
                    "    majorIndicators {\n" +
                    "      __typename\n" +
                    "      defaultSelected\n" +
                    "      indicatorCode\n" +
                    "      indicatorName\n" +
                    "      indicatorType\n" +
                    "      countryCode\n" +
                    "      ric\n" +
                    "      minuteChartAvailable\n" +
                    "      realTimeType\n" +
                    "      timeZoneId\n" +
                    "      timeZoneShortName\n" +
                    "    }\n" +
                    "  }\n" +
                    "}"
        )

        private val operationName: OperationName = object : OperationName {
            // This is the same name as the query declared in the document above.
            override fun name(): String = "GetMajorIndicatorList"
        }
    }

}

/**
 * One entry of listMajorIndicators, as its readers name it.
 */
typealias MajorIndicator = MajorIndicatorListQuery.MajorIndicator
