/*
 * Defines a GraphQL query on the Apollo runtime that requests one page of securities balances and
 * the checkJrNisaOpen flag in a single round trip. The query carries one optional variable, input,
 * which is sent only when it has been set. The query text, including the fragment definitions it
 * uses, is minified once in the companion object. Parsing runs from the top down:
 * responseFieldMapper returns a DataReaderFactory, which calls Data.DataMapper, and that mapper
 * calls the mapper of each nested type in turn. Each nested type also has a marshaller that writes
 * its fields back using the same FIELDS entries, matched by index.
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
import jp.co.cyvatro.usstock.account.balance.fragment.SecuritiesBalancesFragment
import jp.co.cyvatro.usstock.graphql.input.SecuritiesBalancesInput
import kotlin.jvm.Transient
import okio.ByteString

/**
 * Because input is the only constructor property, equals, hashCode and copy depend on input alone.
 * The default Input.absent() sends no variable, so the server receives listSecuritiesBalances with
 * no input value.
 */
data class SecuritiesBalanceListQuery(val input: Input<SecuritiesBalancesInput> = Input.absent())
    : Query<SecuritiesBalanceListQuery.Data, SecuritiesBalanceListQuery.Data, Operation.Variables>, ParsingOperation<SecuritiesBalanceListQuery.Data, SecuritiesBalanceListQuery.Data, Operation.Variables> {

    companion object {
        /**
         * Minification runs once, when the companion is first initialized. The nested selections
         * must match what the mappers read; for example, page selects hasNextPage, pageNum and
         * pageSize, which are exactly the three fields PageMapper reads after __typename.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "query GetSecuritiesBalanceList(\$input: Input_account_balance_ListSecuritiesBalancesRequest) {\n  listSecuritiesBalances(input : \$input) {\n    __typename\n    securitiesBalances {\n      __typename\n      ...SecuritiesBalancesFragment\n    }\n    page {\n      __typename\n      hasNextPage\n      pageNum\n      pageSize\n    }\n  }\n  checkJrNisaOpen {\n    __typename\n    opened\n  }\n}\nfragment SecuritiesBalancesFragment on account_balance_SecuritiesBalance {\n  __typename\n  specificAccountCode\n  securities {\n    __typename\n    ...SecuritiesFragment\n  }\n  listedSecuritiesStatus\n  market {\n    __typename\n    ...MarketFragment\n  }\n  securitiesQuantity\n  evaluationProfitLoss {\n    __typename\n    ...EvaluationProfitLossFragment\n  }\n  stockPrice {\n    __typename\n    last\n    tickArrow\n  }\n  frnAcquisitionPrice\n  acquisitionPrice\n  frnAcquisitionAmount\n  acquisitionAmount\n  currencyCode\n  countryCode\n}\nfragment SecuritiesFragment on common_resources_Securities {\n  __typename\n  countryCode\n  securitiesCode\n  securitiesName\n  securitiesShortName\n  ric\n}\nfragment MarketFragment on common_resources_Market {\n  __typename\n  marketCode\n  marketName\n  marketShortName\n  timeZone\n}\nfragment EvaluationProfitLossFragment on common_resources_EvaluationProfitLoss {\n  __typename\n  frnEvaluationAmount\n  frnEvaluationProfitLoss\n  evaluationAmount\n  evaluationProfitLoss\n  evaluationProfitLossPercent\n  frnEvaluationProfitLossPercent\n}"
        )

        /**
         * A single shared object that gives the same name for every query instance, whatever the
         * input.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "GetSecuritiesBalanceList"
            }
        }
    }

    /**
     * Returns a constant that is not derived from input, so all instances report the same
     * identifier.
     */
    override fun operationId(): String {
        return "9c58267683eaea2cde213283d4272e861898768627f0c27b8e2253ef7f9ff2f8"
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    /**
     * Data serves as both the raw and the wrapped type parameter, so it is passed through
     * unchanged, and null stays null.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    // Only an input that was explicitly set is sent with the request.
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // The variables object is created once per query instance. Since it is declared in the
        // body rather than the constructor, equals, hashCode and copy ignore it, and @Transient
        // keeps the field out of Java serialization. This marshaller writes the variables into the
        // request.
        override fun marshaller(): InputFieldMarshaller {
            return object : InputFieldMarshaller {
                override fun marshal(writer: InputFieldWriter) {
                    // If input is defined but holds null, the key is still written, and
                    // input.value?.marshaller() yields null, so the variable goes out as an
                    // explicit null rather than being omitted.
                    if (input.defined) {
                        writer.writeObject("input", input.value?.marshaller())
                    }
                }
            }
        }

        override fun valueMap(): Map<String, Any?> {
            // LinkedHashMap preserves insertion order. An absent input gives an empty map, and a
            // defined null gives {"input": null}.
            val valueMap: MutableMap<String, Any?> = LinkedHashMap()
            if (input.defined) {
                valueMap["input"] = input.value
            }
            return valueMap
        }
    }

    /**
     * Returns the same instance on every call instead of building a new one.
     */
    override fun variables(): Operation.Variables {
        return variables
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        // The three flags are passed through unchanged. The composer takes the query text,
        // identifier, name and variables from this query object.
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        // The factory holds no state, so creating a new one on each call has no effect on the
        // result.
        return DataReaderFactory()
    }

    override fun toString(): String {
        // This replaces the data class's default format and uses the operation name, not the class
        // name. Only input is printed, through Input's own toString.
        return "GetSecuritiesBalanceListQuery(input=$input)"
    }

    /**
     * Both root fields are nullable, in line with the optional flag set to true on each of them in
     * FIELDS.
     */
    data class Data(val listSecuritiesBalances: ListSecuritiesBalances?, val checkJrNisaOpen: CheckJrNisaOpen?) :
        Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // FIELDS[0] and FIELDS[1] must stay in the same order as in the companion
                    // array, because DataMapper reads them by those same indexes.
                    writer.writeObject(FIELDS[0], listSecuritiesBalances?.marshaller())
                    writer.writeObject(FIELDS[1], checkJrNisaOpen?.marshaller())
                }
            }
        }

        companion object {
            /**
             * The arguments map binds the input argument of listSecuritiesBalances to the
             * operation variable named input, so its value is resolved from variables() when the
             * request is made. checkJrNisaOpen takes no arguments.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject(
                "listSecuritiesBalances",
                "listSecuritiesBalances",
                mapOf(
                    "input" to mapOf(
                        "kind" to "Variable",
                        "variableName" to "input"
                    )
                ),
                true,
                null
            ), ResponseField.forObject(
                "checkJrNisaOpen",
                "checkJrNisaOpen",
                null,
                true,
                null
            ))
        }

        object DataMapper {
            public fun map(reader: ResponseReader): Data {
                // readObject calls the lambda only when the field holds an object, and otherwise
                // yields null for that constructor argument.
                return Data(
                    reader.readObject(
                        FIELDS[0]
                    ) { reader1 -> ListSecuritiesBalances.ListSecuritiesBalancesMapper.map(reader1) },
                    reader.readObject(
                        FIELDS[1]
                    ) { reader1 -> CheckJrNisaOpen.CheckJrNisaOpenMapper.map(reader1) }
                )
            }
        }
    }

    data class ListSecuritiesBalances(
        val __typename: String,
        val securitiesBalances: List<SecuritiesBalance?>?,
        val page: Page?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(FIELDS[0], __typename)
                    // A null list is passed to writeList as it is, and the lambda writes no items
                    // for it.
                    writer.writeList(
                        FIELDS[1],
                        securitiesBalances
                    ) { value, listItemWriter ->
                        if (value != null) {
                            // Null items are written as null objects, which keeps the list's
                            // length and positions. For example, [a, null, b] is written as three
                            // entries.
                            for (item in value) {
                                listItemWriter.writeObject(
                                    if (item != null) item.marshaller() else null
                                )
                            }
                        }
                    }
                    writer.writeObject(FIELDS[2], page?.marshaller())
                }
            }
        }

        companion object {
            /**
             * Only __typename is marked non-optional (false). The list and page entries are marked
             * optional (true), which matches the nullable properties.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forList(
                    "securitiesBalances",
                    "securitiesBalances",
                    null,
                    true,
                    null
                ),
                ResponseField.forObject(
                    "page",
                    "page",
                    null,
                    true,
                    null
                )
            )
        }

        object ListSecuritiesBalancesMapper {
            public fun map(reader: ResponseReader): ListSecuritiesBalances {
                // The !! on __typename throws a NullPointerException if the response lacks it.
                // Each list element is read on its own through SecuritiesBalanceMapper, and a null
                // element stays null in the resulting list.
                return ListSecuritiesBalances(
                    reader.readString(
                        FIELDS[0]
                    )!!,
                    reader.readList(
                        FIELDS[1]
                    ) { listItemReader ->
                        listItemReader.readObject { reader1 ->
                            SecuritiesBalance.SecuritiesBalanceMapper.map(reader1)
                        }
                    },
                    reader.readObject(
                        FIELDS[2]
                    ) { reader1 -> Page.PageMapper.map(reader1) }
                )
            }
        }
    }

    /**
     * Beyond its type name, a balance entry carries all of its content through the single fragment
     * held in fragments.
     */
    data class SecuritiesBalance(
        val __typename: String,
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(POSSIBLE_TYPES[0], __typename)
                    // The fragment's fields go into the same writer as __typename, so they sit
                    // flat on the same object and are not nested under a separate key.
                    fragments.marshaller()
                        .marshal(writer)
                }
            }
        }

        /**
         * Wraps the one fragment that this selection spreads. Callers reach the balance data
         * through securitiesBalancesFragment.
         */
        data class Fragments(val securitiesBalancesFragment: SecuritiesBalancesFragment) {
            fun marshaller(): ResponseFieldMarshaller {
                return object : ResponseFieldMarshaller {
                    override fun marshal(writer: ResponseWriter) {
                        writer.writeFragment(
                            securitiesBalancesFragment.marshaller()
                        )
                    }
                }
            }

            companion object {
                /**
                 * A fragment field keyed on __typename, which readFragment uses to read the
                 * fragment from the current object.
                 */
                private val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment(
                        "__typename",
                        "__typename",
                        null
                    )
                )
            }

            // The fragment is read from the same response object as its enclosing selection.
            object FragmentsMapper {
                /**
                 * The !! turns a null fragment result into a NullPointerException, so every parsed
                 * SecuritiesBalance is guaranteed to carry its fragment.
                 */
                public fun map(reader: ResponseReader): Fragments {
                    return Fragments(
                        reader.readFragment<SecuritiesBalancesFragment>(
                            FIELDS[0]
                        ) { reader1 -> SecuritiesBalancesFragment.invoke(reader1) }!!
                    )
                }
            }

        }

        object SecuritiesBalanceMapper {
            /**
             * One reader serves both steps: __typename is read first, and then the fragment's
             * fields are read from that same object.
             */
            public fun map(reader: ResponseReader): SecuritiesBalance {
                return SecuritiesBalance(
                    reader.readString(
                        POSSIBLE_TYPES[0]
                    )!!,
                    Fragments.FragmentsMapper.map(reader)
                )
            }
        }

        companion object {
            private val POSSIBLE_TYPES: Array<ResponseField> = arrayOf(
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
        }

    }

    /**
     * Every paging field except __typename is nullable. Callers therefore have to handle cases
     * such as hasNextPage being null, which is different from false.
     */
    data class Page(
        val __typename: String,
        val hasNextPage: Boolean?,
        val pageNum: Int?,
        val pageSize: Int?
    ) {
        /**
         * Fields are written in FIELDS order, from index 0 to 3, which is the same order
         * PageMapper uses when reading them.
         */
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

        companion object {
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forBoolean(
                    "hasNextPage",
                    "hasNextPage",
                    null,
                    true,
                    null
                ),
                ResponseField.forInt(
                    "pageNum",
                    "pageNum",
                    null,
                    true,
                    null
                ),
                ResponseField.forInt(
                    "pageSize",
                    "pageSize",
                    null,
                    true,
                    null
                )
            )
        }

        object PageMapper {
            public fun map(reader: ResponseReader): Page {
                // Only __typename is forced with !!. A missing hasNextPage, pageNum or pageSize
                // becomes null and does not throw.
                return Page(
                    reader.readString(
                        FIELDS[0]
                    )!!,
                    reader.readBoolean(
                        FIELDS[1]
                    ),
                    reader.readInt(FIELDS[2]),
                    reader.readInt(FIELDS[3])
                )
            }
        }
    }

    /**
     * opened is nullable, so a null value means the response gave no answer, which is not the same
     * as false.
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
            private val FIELDS: Array<ResponseField> = arrayOf(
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
        }

        object CheckJrNisaOpenMapper {
            public fun map(reader: ResponseReader): CheckJrNisaOpen {
                // As in the other mappers, a missing __typename throws, while a missing opened is
                // kept as null.
                return CheckJrNisaOpen(
                    reader.readString(
                        FIELDS[0]
                    )!!,
                    reader.readBoolean(
                        FIELDS[1]
                    )
                )
            }
        }

    }

    /**
     * A private, stateless adapter that exposes DataMapper through the ResponseFieldMapper
     * interface that responseFieldMapper has to return.
     */
    private class DataReaderFactory : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data {
            return Data.DataMapper.map(responseReader)
        }
    }
}
