/*
 * Defines an Apollo GraphQL query that fetches one page of trade records, each with its security
 * details, plus a page descriptor. A caller builds it with an optional input, and Apollo sends the
 * minified document or the operation id along with variables produced from that input. The
 * response is read through DataMapper into Data, then ListTradeRecords, then TradeRecord and Page,
 * then Securities and its fragment. Every nested type keeps a private fields array. Its read and
 * marshaller methods index that array by position, so the array order, the selection in the query
 * document and both methods must stay aligned.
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
import jp.co.cyvatro.usstock.account.balance.fragment.SecuritiesFragment
import jp.co.cyvatro.usstock.graphql.input.AccountType2
import jp.co.cyvatro.usstock.graphql.input.CurrencyCode
import jp.co.cyvatro.usstock.graphql.input.ListTradeRecordsInput
import jp.co.cyvatro.usstock.graphql.input.OrderPriceType
import jp.co.cyvatro.usstock.graphql.input.TradingStatus
import jp.co.cyvatro.usstock.graphql.input.TransactionType

/**
 * The input defaults to Input.absent(), which leaves the request with no input variable at all.
 * Equality and hashing depend only on this input.
 */
class GetTradeRecordListQuery(
    val input: Input<ListTradeRecordsInput?> = Input.absent()
) : Query<GetTradeRecordListQuery.Data, GetTradeRecordListQuery.Data, Operation.Variables>, ParsingOperation<GetTradeRecordListQuery.Data, GetTradeRecordListQuery.Data, Operation.Variables> {
    companion object {
        /**
         * The fragment definition is appended after the query so the server can resolve the
         * SecuritiesFragment spread. Each field selected here has a matching ResponseField entry
         * in a fields array below, and adding or removing a field means editing both.
         */
        private val queryDocument: String = QueryDocumentMinifier.minify(
            "query GetTradeRecordList(\$input: Input_account_ListTradeRecordsRequest) {\n" +
            "  listTradeRecords(input : \$input) {\n" +
            "    __typename\n" +
            "    tradeRecords {\n" +
            "      __typename\n" +
            "      securities {\n" +
            "        __typename\n" +
            "        ...SecuritiesFragment\n" +
            "      }\n" +
            "      tradeRecordTypeCode\n" +
            "      tradeCurrencyCode\n" +
            "      listedSecuritiesStatus\n" +
            "      orderPriceKindCode\n" +
            "      specificAccountCode\n" +
            "      settlementCurrencyCode\n" +
            "      amount\n" +
            "      quantity\n" +
            "      price\n" +
            "      tradeDate\n" +
            "      valueDate\n" +
            "    }\n" +
            "    page {\n" +
            "      __typename\n" +
            "      hasNextPage\n" +
            "      pageNum\n" +
            "      pageSize\n" +
            "    }\n" +
            "  }\n" +
            "}\n" +
            "fragment SecuritiesFragment on common_resources_Securities {\n" +
            "  __typename\n" +
            "  countryCode\n" +
            "  securitiesCode\n" +
            "  securitiesName\n" +
            "  securitiesShortName\n" +
            "  ric\n" +
            "}"
        )

        /**
         * This fixed identifier is returned by operationId(). composeRequestBody passes this
         * operation to the composer, which can use the identifier when autoPersistQueries is set.
         */
        private const val operationId: String = "560c8ff5ef6150474dbbf2dad799a878ed9e5f337595e6f1a4fbd8fe61fc6bb8"

        private val operation: OperationName = object : OperationName {
            override fun name() = "GetTradeRecordList"
        }
    }
    /**
     * Marked transient so Java serialization skips it; it is rebuilt from input and holds no state
     * of its own.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun marshaller(): InputFieldMarshaller = object
            : InputFieldMarshaller {
            override fun marshal(writer: InputFieldWriter) {
                // Only a defined input is written. Input.absent() omits the key entirely, while a
                // defined input whose value is null writes "input" as null, so the server receives
                // an explicit null rather than nothing.
                if (input.defined) {
                    writer.writeObject("input", input.value?.marshaller())
                }
            }
        }

        // Applies the same defined check as marshal, so the map and the serialized variables
        // always agree on whether "input" is present.
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            if (input.defined) {
                result["input"] = input.value
            }
            return result
        }
    }

    /**
     * The data type and the wrapped type are the same class, so the parsed data is returned
     * unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = DataMapper

    override fun queryDocument(): String = queryDocument

    override fun variables() = variables

    override fun name(): OperationName = operation

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ) = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    override fun operationId() = operationId

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return (other is GetTradeRecordListQuery) && (input == other.input)
    }

    override fun hashCode(): Int = input.hashCode()

    override fun toString(): String {
        return "GetTradeRecordListQuery(input=$input)"
    }

    data class ListTradeRecords(
        val __typename: String,
        val tradeRecords: List<TradeRecord?>?,
        val page: Page?
    ) {
        fun marshaller() = object : ResponseFieldMarshaller {

            override fun marshal(writer: ResponseWriter) {
                // Index 0 is __typename, 1 is tradeRecords and 2 is page, matching the order in
                // the companion fields array.
                writer.writeString(fields[0], __typename)
                // A null list is passed through as null. Each null item writes a null object, so
                // positions in the list are preserved.
                writer.writeList(fields[1], tradeRecords) { list, listItemWriter ->
                    list?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) }
                }
                writer.writeObject(fields[2], page?.marshaller())
            }
        }

        companion object {
            private val fields: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("tradeRecords", "tradeRecords", null, true, null),
                ResponseField.forObject("page", "page", null, true, null)
            )

            /**
             * __typename is declared non-nullable, so the !! throws a NullPointerException if the
             * response lacks it. The other fields stay null when absent.
             */
            fun read(reader: ResponseReader): ListTradeRecords = ListTradeRecords(
                reader.readString(fields[0])!!,
                reader.readList(fields[1]) { reader1 ->
                reader1.readObject { reader2 -> TradeRecord.read(reader2) }
            },
                reader.readObject(fields[2]) { reader1 -> Page.read(reader1) }
            )
        }
    }

    data class Data(
        val listTradeRecords: ListTradeRecords?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {

            override fun marshal(writer: ResponseWriter) {
                writer.writeObject(fields[0], listTradeRecords?.marshaller())
            }
        }

        companion object {
            private val fields: Array<ResponseField> = arrayOf(
                ResponseField.forObject("listTradeRecords", "listTradeRecords", mapOf("input" to mapOf("kind" to "Variable", "variableName" to
                    "input")), true, null)
            )

            fun read(reader: ResponseReader): Data = Data(
                reader.readObject(fields[0]) { reader1 -> ListTradeRecords.read(reader1) }
            )
        }
    }

    data class Securities(
        val __typename: String,
        val fragments: Fragments
    ) {
        data class Fragments(
            val securitiesFragment: SecuritiesFragment
        ) {
            fun marshaller() = object : ResponseFieldMarshaller {

                override fun marshal(writer: ResponseWriter) {
                    writer.writeFragment(securitiesFragment.marshaller())
                }
            }

            companion object {
                /**
                 * This fragment entry is keyed on __typename; the reader uses it to pick the
                 * fragment fields out of the same object.
                 */
                private val fields: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * SecuritiesFragment is required. If the fragment read returns null, the !! throws
                 * a NullPointerException instead of producing an incomplete Fragments.
                 */
                fun read(reader: ResponseReader): Fragments {
                    val securitiesFragment = reader.readFragment(fields[0]) { reader1 ->
                        SecuritiesFragment.invoke(reader1)
                    }!!
                    return Fragments(securitiesFragment)
                }
            }
        }

        fun marshaller() = object : ResponseFieldMarshaller {

            override fun marshal(writer: ResponseWriter) {
                writer.writeString(fields[0], __typename)
                // The fragment writes its fields into the same writer as __typename, so the
                // serialized securities object comes out flat and not nested under a fragment key.
                fragments.marshaller().marshal(writer)
            }
        }

        companion object {
            private val fields: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Fragments.read receives the same reader rather than a nested one, because the
             * fragment's fields live directly on the securities object.
             */
            fun read(reader: ResponseReader): Securities = Securities(
                reader.readString(fields[0])!!,
                Fragments.read(reader)
            )
        }
    }

    data class TradeRecord(
        val __typename: String,
        val securities: Securities?,
        val tradeRecordTypeCode: TransactionType?,
        val tradeCurrencyCode: CurrencyCode?,
        val listedSecuritiesStatus: TradingStatus?,
        val orderPriceKindCode: OrderPriceType?,
        val specificAccountCode: AccountType2?,
        val settlementCurrencyCode: CurrencyCode?,
        val amount: String?,
        val quantity: String?,
        val price: String?,
        val tradeDate: String?,
        val valueDate: String?
    ) {
        fun marshaller() = object : ResponseFieldMarshaller {

            override fun marshal(writer: ResponseWriter) {
                writer.writeString(fields[0], __typename)
                writer.writeObject(fields[1], securities?.marshaller())
                // Enum values are written as their rawValue strings; a null enum writes null. For
                // example, a null tradeCurrencyCode yields a null tradeCurrencyCode field.
                writer.writeString(fields[2], tradeRecordTypeCode?.rawValue)
                writer.writeString(fields[3], tradeCurrencyCode?.rawValue)
                writer.writeString(fields[4], listedSecuritiesStatus?.rawValue)
                writer.writeString(fields[5], orderPriceKindCode?.rawValue)
                writer.writeString(fields[6], specificAccountCode?.rawValue)
                writer.writeString(fields[7], settlementCurrencyCode?.rawValue)
                writer.writeString(fields[8], amount)
                writer.writeString(fields[9], quantity)
                writer.writeString(fields[10], price)
                writer.writeString(fields[11], tradeDate)
                writer.writeString(fields[12], valueDate)
            }
        }

        companion object {
            /**
             * Indexes 2 to 7 are declared as enum fields, but read and marshal handle them as
             * strings and convert them with fromRawValue and rawValue. The amount, quantity, price
             * and date fields stay plain nullable strings with no parsing.
             */
            private val fields: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("securities", "securities", null, true, null),
                ResponseField.forEnum("tradeRecordTypeCode", "tradeRecordTypeCode", null, true, null),
                ResponseField.forEnum("tradeCurrencyCode", "tradeCurrencyCode", null, true, null),
                ResponseField.forEnum("listedSecuritiesStatus", "listedSecuritiesStatus", null, true, null),
                ResponseField.forEnum("orderPriceKindCode", "orderPriceKindCode", null, true, null),
                ResponseField.forEnum("specificAccountCode", "specificAccountCode", null, true, null),
                ResponseField.forEnum("settlementCurrencyCode", "settlementCurrencyCode", null, true, null),
                ResponseField.forString("amount", "amount", null, true, null),
                ResponseField.forString("quantity", "quantity", null, true, null),
                ResponseField.forString("price", "price", null, true, null),
                ResponseField.forString("tradeDate", "tradeDate", null, true, null),
                ResponseField.forString("valueDate", "valueDate", null, true, null)
            )

            fun read(reader: ResponseReader): TradeRecord = TradeRecord(
                reader.readString(fields[0])!!,
                reader.readObject(fields[1]) { reader1 -> Securities.read(reader1) },
                reader.readString(fields[2])?.let { TransactionType.fromRawValue(it) },
                reader.readString(fields[3])?.let { CurrencyCode.fromRawValue(it) },
                reader.readString(fields[4])?.let { TradingStatus.fromRawValue(it) },
                reader.readString(fields[5])?.let { OrderPriceType.fromRawValue(it) },
                reader.readString(fields[6])?.let { AccountType2.fromRawValue(it) },
                reader.readString(fields[7])?.let { CurrencyCode.fromRawValue(it) },
                reader.readString(fields[8]),
                reader.readString(fields[9]),
                reader.readString(fields[10]),
                reader.readString(fields[11]),
                reader.readString(fields[12])
            )
        }
    }

    data class Page(
        val __typename: String,
        val hasNextPage: Boolean?,
        val pageNum: Int?,
        val pageSize: Int?
    ) {
        fun marshaller() = object : ResponseFieldMarshaller {

            override fun marshal(writer: ResponseWriter) {
                writer.writeString(fields[0], __typename)
                writer.writeBoolean(fields[1], hasNextPage)
                writer.writeInt(fields[2], pageNum)
                writer.writeInt(fields[3], pageSize)
            }
        }

        companion object {
            private val fields: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forBoolean("hasNextPage", "hasNextPage", null, true, null),
                ResponseField.forInt("pageNum", "pageNum", null, true, null),
                ResponseField.forInt("pageSize", "pageSize", null, true, null)
            )

            /**
             * Only __typename is enforced; hasNextPage, pageNum and pageSize may each be null, so
             * callers deciding whether to fetch another page must handle a null hasNextPage.
             */
            fun read(reader: ResponseReader): Page = Page(
                reader.readString(fields[0])!!,
                reader.readBoolean(fields[1]),
                reader.readInt(fields[2]),
                reader.readInt(fields[3])
            )
        }
    }

    /**
     * Apollo's entry point for parsing this query's response; it begins at the root Data object
     * and the nested reads follow from there.
     */
    object DataMapper : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data = Data.read(responseReader)
    }
}
