/*
 * Defines one GraphQL query operation for the Apollo runtime: it sends an optional confirmation
 * input and turns the JSON reply into typed Kotlin objects. The runtime takes the id, minified
 * document, name and variables from the operation class and composes the request body. It then
 * parses the reply through DataResponseMapper into Data, whose companion map calls each nested
 * type's map in turn. Each nested type keeps a private FIELDS array, and its map and marshaller
 * index that array in the same order, so reading and writing agree field by field. The order's
 * detailed content comes from the shared OrderInfoFragment.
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
import jp.co.cyvatro.usstock.account.balance.fragment.OrderInfoFragment
import jp.co.cyvatro.usstock.graphql.input.ConfirmForeignStockCreatedOrderInput
import jp.co.cyvatro.usstock.graphql.input.OrderAlertType
import okio.ByteString

/**
 * The input defaults to Input.absent(), which leaves the input key out of the variables entirely.
 * Input.optional(null) or a defined null value instead sends an explicit null.
 */
class ConfirmOrderCreatingQuery(
    val input: Input<ConfirmForeignStockCreatedOrderInput> = Input.absent()
) : Query<ConfirmOrderCreatingQuery.Data, ConfirmOrderCreatingQuery.Data, Operation.Variables>, ParsingOperation<ConfirmOrderCreatingQuery.Data, ConfirmOrderCreatingQuery.Data, Operation.Variables> {
    /**
     * The runtime sends this fixed identifier when it uses persisted queries instead of the full
     * document text, so it must stay paired with QUERY_DOCUMENT.
     */
    override fun operationId(): String = "fd275d84121d4ea2507947a55eeb55de30411a1d8f28be294f2584197b1450b6"

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Returns the single variables object built once per instance in the transient field at the
     * bottom of the class.
     */
    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = DataResponseMapper()

    /**
     * Delegates to the library composer; the two flags decide whether the persisted-query id, the
     * document text, or both go into the body.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString =
        OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * Data is already the caller-facing type, so it passes through unchanged, and a null reply
     * stays null.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Two queries are equal when they are the same instance, or when both are this type and hold
     * equal inputs, so the input alone decides equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other is ConfirmOrderCreatingQuery) {
                val query = other
                if (input == query.input) {
                    return true
                }
                return false
            }
            return false
        }
        return true
    }

    /**
     * Hashes only input, which matches equals: equal queries always give equal hash codes.
     */
    override fun hashCode(): Int = input.hashCode()

    override fun toString(): String = "ConfirmOrderCreatingQuery(input=$input)"

    /**
     * Both root fields are nullable, so a reply that leaves out either one still maps, with null
     * in its place.
     */
    data class Data(
        val confirmForeignStockCreatedOrder: ConfirmForeignStockCreatedOrder?,
        val checkJrNisaOpen: CheckJrNisaOpen?
    ) : Operation.Data {

        /**
         * Writes the two root objects in FIELDS order. A null child writes a null object rather
         * than skipping the field.
         */
        override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeObject(FIELDS[0], confirmForeignStockCreatedOrder?.marshaller())
                writer.writeObject(FIELDS[1], checkJrNisaOpen?.marshaller())
            }
        }

        companion object {
            /**
             * The argument map on the first field refers to the operation variable named input
             * rather than a literal value, so the argument is resolved from variables() when the
             * request is made.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "confirmForeignStockCreatedOrder",
                    "confirmForeignStockCreatedOrder",
                    mapOf(
                        "input" to
                            mapOf(
                                "kind" to "Variable",
                                "variableName" to "input"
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
             * Reads each root object only when present and hands its nested reader to that type's
             * own map.
             */
            fun map(reader: ResponseReader): Data {
                return Data(
                    reader.readObject(FIELDS[0]) { ConfirmForeignStockCreatedOrder.map(it) },
                    reader.readObject(FIELDS[1]) { CheckJrNisaOpen.map(it) }
                )
            }
        }
    }

    /**
     * This mapper is the runtime's entry point for parsing, and each call to responseFieldMapper()
     * returns a fresh instance.
     */
    class DataResponseMapper : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data = Data.map(responseReader)
    }

    companion object {
        /**
         * The text is minified once when the class loads. It has to ask for every field that the
         * map functions below read, including the OrderInfoFragment, MarketFragment and
         * SecuritiesFragment selections used by the nested fragment.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query ConfirmOrderCreating(\$input: Input_fstock_order_ConfirmForeignStockCreatedOrderRequest) {\n  confirmForeignStockCreatedOrder(input: \$input) {\n    __typename\n    buyPossibleAmount\n    estimatePrice\n    nisaBuyLimitAmount\n    order {\n      __typename\n      ...OrderInfoFragment\n    }\n    sellPossibleQuantity\n    warningStatuses\n  }\n  checkJrNisaOpen {\n    __typename\n    opened\n  }\n}\nfragment OrderInfoFragment on fstock_order_Order {\n  __typename\n  autoStockOrderType\n  buySellCode\n  commissionAmount\n  commissionCtax\n  exchangeRate\n  executionAveragePrice\n  executionDatetime\n  executionQuantity\n  executionStatus\n  frnCommissionAmount\n  frnCommissionCtax\n  frnGrossAmount\n  frnLocalCharge\n  frnLocalNetAmount\n  frnNetAmount\n  frnTradeDate\n  frnValueDate\n  grossAmount\n  localCharge\n  localNetAmount\n  market {\n    __typename\n    ...MarketFragment\n  }\n  netAmount\n  nisaFixedAmount\n  noLimitPrice\n  orderInputDatetime\n  orderLimitCode\n  orderNo\n  orderPrice\n  orderPriceKindCode\n  orderQuantity\n  orderStatus\n  orderSubNo\n  orderTerm\n  securities {\n    __typename\n    ...SecuritiesFragment\n  }\n  settlementCurrencyCode\n  settlementMethodCode\n  specificAccountCode\n  specificTax\n  stopPrice\n  tradeCurrencyCode\n  tradeDate\n  trailingStopAmount\n  unexecutedQuantity\n  valueDate\n  workingStatus\n}\nfragment MarketFragment on common_resources_Market {\n  __typename\n  marketCode\n  marketName\n  marketShortName\n  timeZone\n}\nfragment SecuritiesFragment on common_resources_Securities {\n  __typename\n  countryCode\n  securitiesCode\n  securitiesName\n  securitiesShortName\n  ric\n}")

        /**
         * Must match the operation name inside QUERY_DOCUMENT, ConfirmOrderCreating.
         */
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "ConfirmOrderCreating"
        }
    }

    /**
     * The amounts and quantities stay strings exactly as the server sends them, with no numeric
     * parsing here; only __typename is non-null.
     */
    data class ConfirmForeignStockCreatedOrder(
        val __typename: String,
        val buyPossibleAmount: String?,
        val estimatePrice: String?,
        val nisaBuyLimitAmount: String?,
        val order: Order?,
        val sellPossibleQuantity: String?,
        val warningStatuses: List<OrderAlertType?>?
    ) {
        /**
         * Writes the fields in the same index order that map reads them, so FIELDS[i] always names
         * the same property in both directions.
         */
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(FIELDS[0], __typename)
                writer.writeString(FIELDS[1], buyPossibleAmount)
                writer.writeString(FIELDS[2], estimatePrice)
                writer.writeString(FIELDS[3], nisaBuyLimitAmount)
                writer.writeObject(FIELDS[4], order?.marshaller())
                writer.writeString(FIELDS[5], sellPossibleQuantity)
                // A null list makes the writer emit nothing for its items. Null entries inside the
                // list are written as null strings.
                writer.writeList(FIELDS[6], warningStatuses) { list, listItemWriter ->
                    if (list != null) {
                        for (status in list) {
                            // rawValue is written rather than the enum name, so the value written
                            // back matches the server's spelling read by fromRawValue.
                            listItemWriter.writeString(status?.rawValue)
                        }
                    }
                }
            }
        }

        companion object {
            /**
             * Only __typename is declared non-optional. The map function enforces it with !!, so a
             * reply missing it fails with a NullPointerException.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forString(
                    "buyPossibleAmount",
                    "buyPossibleAmount",
                    null,
                    true,
                    null
                ),
                ResponseField.forString(
                    "estimatePrice",
                    "estimatePrice",
                    null,
                    true,
                    null
                ),
                ResponseField.forString(
                    "nisaBuyLimitAmount",
                    "nisaBuyLimitAmount",
                    null,
                    true,
                    null
                ),
                ResponseField.forObject(
                    "order",
                    "order",
                    null,
                    true,
                    null
                ),
                ResponseField.forString(
                    "sellPossibleQuantity",
                    "sellPossibleQuantity",
                    null,
                    true,
                    null
                ),
                ResponseField.forList(
                    "warningStatuses",
                    "warningStatuses",
                    null,
                    true,
                    null
                )
            )

            /**
             * For example, a warningStatuses reply with two strings yields a two-element list, and
             * each element goes through OrderAlertType.fromRawValue.
             */
            fun map(reader: ResponseReader): ConfirmForeignStockCreatedOrder {
                return ConfirmForeignStockCreatedOrder(
                    reader.readString(FIELDS[0])!!,
                    reader.readString(FIELDS[1]),
                    reader.readString(FIELDS[2]),
                    reader.readString(FIELDS[3]),
                    reader.readObject(FIELDS[4]) { Order.map(it) },
                    reader.readString(FIELDS[5]),
                    reader.readList(FIELDS[6]) { OrderAlertType.fromRawValue(it.readString()) }
                )
            }
        }
    }

    /**
     * Holds only the type name plus the fragment wrapper; every order detail lives inside
     * OrderInfoFragment.
     */
    data class Order(
        val __typename: String,
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(FIELDS[0], __typename)
                // The fragment writes its own fields to the same writer, so the order's fields
                // appear flat at one level, next to __typename, as in the query's spread.
                fragments.marshaller().marshal(writer)
            }
        }

        /**
         * Wraps the one fragment spread on the order selection. A fragment read here must produce
         * a value.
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
                private val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment(
                        "__typename",
                        "__typename",
                        null
                    )
                )

                /**
                 * readFragment takes the fragment from the same reader that is positioned on the
                 * order object. A null result is turned into a NullPointerException by !!.
                 */
                fun map(reader: ResponseReader): Fragments {
                    return Fragments(
                        reader.readFragment(FIELDS[0]) { OrderInfoFragment.invoke(it) }!!
                    )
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
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                )
            )

            /**
             * Reads __typename first and then reads the fragment from the same reader, so one JSON
             * object supplies both values.
             */
            fun map(reader: ResponseReader): Order {
                return Order(
                    reader.readString(FIELDS[0])!!,
                    Fragments.map(reader)
                )
            }
        }
    }

    /**
     * opened is nullable, so an absent or null flag gives null rather than false.
     */
    data class CheckJrNisaOpen(
        val __typename: String,
        val opened: Boolean?
    ) {
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(FIELDS[0], __typename)
                writer.writeBoolean(FIELDS[1], opened)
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

            /**
             * Reads the non-null type name and the optional boolean in FIELDS order.
             */
            fun map(reader: ResponseReader): CheckJrNisaOpen {
                return CheckJrNisaOpen(
                    reader.readString(FIELDS[0])!!,
                    reader.readBoolean(FIELDS[1])
                )
            }
        }
    }

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
            override fun marshal(writer: InputFieldWriter) {
                // The key is written only when input is defined. When it is defined with a null
                // value, a null object is written.
                if (input.defined) {
                    writer.writeObject("input", input.value?.marshaller())
                }
            }
        }

        // A LinkedHashMap keeps keys in insertion order. An absent input gives an empty map, and a
        // defined input gives one entry, whose value may be null.
        override fun valueMap(): Map<String, Any?> {
            val map = LinkedHashMap<String, Any?>()
            if (input.defined) {
                map["input"] = input.value
            }
            return map
        }
    }
}
