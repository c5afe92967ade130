/*
 * Defines an Apollo GraphQL mutation that sends deleteForeignStockOrder with an optional input and
 * parses the returned order. Requests are built from a fixed operation id, a document minified
 * once at class load, and a variables object that writes input only when it is defined. Responses
 * are parsed top-down: SubmitOrderCancellingDataMapper calls Data.factory, which reads
 * DeleteForeignStockOrder, then Order, then Fragments, and finally OrderInfoFragment.invoke. Each
 * level's marshaller writes the same fields back in the same FIELDS order. FIELDS arrays and
 * factories live in companion objects, so every instance shares them.
 */
package jp.co.cyvatro.usstock.graphql

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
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
import jp.co.cyvatro.usstock.graphql.input.DeleteForeignStockOrderInput
import okio.ByteString

/**
 * 注文取消送信
 */
data class SubmitOrderCancellingMutation(
    val input: Input<DeleteForeignStockOrderInput> = Input.absent()
) : Mutation<SubmitOrderCancellingMutation.Data, SubmitOrderCancellingMutation.Data, Operation.Variables>, ParsingOperation<SubmitOrderCancellingMutation.Data, SubmitOrderCancellingMutation.Data, Operation.Variables> {
    /**
     * Returns the same constant for every instance, whatever input holds.
     */
    override fun operationId(): String = OPERATION_ID
    override fun queryDocument(): String = QUERY_DOCUMENT
    /**
     * Returns the per-instance object below, which reads this instance's input each time it
     * marshals or builds a map.
     */
    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    override fun composeRequestBody(
        autoPersist: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        // Passes this operation to Apollo's composer, which reads its name, variables and
        // document; withQueryDocument decides whether the document text goes into the body.
        return OperationRequestBodyComposer.compose(
            this,
            autoPersist,
            withQueryDocument,
            scalarTypeAdapters
        )
    }

    /**
     * Starting point for parsing a response; the returned singleton begins the factory chain at
     * Data.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return SubmitOrderCancellingDataMapper
    }

    /**
     * Data is both the raw and the wrapped type here, so the value is returned as is, null
     * included.
     */
    override fun wrapData(
        data: Data?
    ): Data? = data

    companion object {
        /**
         * A fixed literal returned by operationId; it is not computed from QUERY_DOCUMENT, so
         * editing the document leaves this value unchanged.
         */
        private const val OPERATION_ID: String =
            "35d005e1d1fe39a44d52f54ccebaf5ddcc5c86372d6f813a9dce4417672ae13d"
        /**
         * The fragment definitions appended here must match what OrderInfoFragment.invoke reads. The
         * document is minified once, when the class loads. "\$" escapes Kotlin string templates,
         * so GraphQL receives a literal $input.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "mutation SubmitOrderCancelling(\$input: Input_fstock_order_DeleteForeignStockOrderRequest) {\n  deleteForeignStockOrder(input: \$input) {\n    __typename\n    order {\n      __typename\n      ...OrderInfoFragment\n    }\n  }\n}\nfragment OrderInfoFragment on fstock_order_Order {\n  __typename\n  autoStockOrderType\n  buySellCode\n  commissionAmount\n  commissionCtax\n  exchangeRate\n  executionAveragePrice\n  executionDatetime\n  executionQuantity\n  executionStatus\n  frnCommissionAmount\n  frnCommissionCtax\n  frnGrossAmount\n  frnLocalCharge\n  frnLocalNetAmount\n  frnNetAmount\n  frnTradeDate\n  frnValueDate\n  grossAmount\n  localCharge\n  localNetAmount\n  market {\n    __typename\n    ...MarketFragment\n  }\n  netAmount\n  nisaFixedAmount\n  noLimitPrice\n  orderInputDatetime\n  orderLimitCode\n  orderNo\n  orderPrice\n  orderPriceKindCode\n  orderQuantity\n  orderStatus\n  orderSubNo\n  orderTerm\n  securities {\n    __typename\n    ...SecuritiesFragment\n  }\n  settlementCurrencyCode\n  settlementMethodCode\n  specificAccountCode\n  specificTax\n  stopPrice\n  tradeCurrencyCode\n  tradeDate\n  trailingStopAmount\n  unexecutedQuantity\n  valueDate\n  workingStatus\n}\nfragment MarketFragment on common_resources_Market {\n  __typename\n  marketCode\n  marketName\n  marketShortName\n  timeZone\n}\nfragment SecuritiesFragment on common_resources_Securities {\n  __typename\n  countryCode\n  securitiesCode\n  securitiesName\n  securitiesShortName\n  ric\n}"
        )
        /**
         * Must match the operation name declared in QUERY_DOCUMENT, SubmitOrderCancelling.
         */
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "SubmitOrderCancelling"
        }
    }

    /**
     * Transient, so JVM serialization skips this anonymous object; it holds no state of its own
     * beyond access to input.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun marshaller(): InputFieldMarshaller {
            return object : InputFieldMarshaller {
                override fun marshal(writer: InputFieldWriter) {
                    // With the default Input.absent(), defined is false and no "input" key is
                    // written at all; if input is defined with a null value, writeObject is still
                    // called, but with a null marshaller.
                    if (input.defined) {
                        writer.writeObject(
                            "input",
                            input.value?.marshaller()
                        )
                    }
                }
            }
        }

        // Applies the same rule as the marshaller, so the map and the written variables always
        // agree on whether "input" is present.
        override fun valueMap(): Map<String, Any?> {
            // LinkedHashMap keeps keys in insertion order.
            val result: MutableMap<String, Any?> = LinkedHashMap()
            if (input.defined) {
                result["input"] = input.value
            }
            return result
        }
    }

    data class Data(
        val deleteForeignStockOrder: DeleteForeignStockOrder?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // A null deleteForeignStockOrder passes a null marshaller for the field
                    // instead of skipping it.
                    writer.writeObject(FIELDS[0], deleteForeignStockOrder?.marshaller())
                }
            }
        }

        companion object {
            /**
             * The argument map binds the field's input argument to the operation variable named
             * input; the true flag marks the field as nullable.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "deleteForeignStockOrder",
                    "deleteForeignStockOrder",
                    mapOf("input" to mapOf("kind" to "Variable", "variableName" to "input")),
                    true,
                    null
                )
            )
            /**
             * Created once when Data's companion loads and shared by every parse.
             */
            val factory = SubmitOrderCancellingDataFactory()
        }

        class SubmitOrderCancellingDataFactory {
            fun map(reader: ResponseReader): Data {
                // Because the field is nullable, readObject can give null here; the mapper runs
                // only when an object is present.
                val DeleteForeignStockOrder = reader.readObject(FIELDS[0], DeleteForeignStockOrderMapper)
                return Data(
                    DeleteForeignStockOrder
                )
            }

            /**
             * Function-object wrapper, so readObject can call DeleteForeignStockOrder.factory
             * without a new lambda on each parse.
             */
            object DeleteForeignStockOrderMapper :
                (ResponseReader) -> DeleteForeignStockOrder {
                override fun invoke(reader: ResponseReader): DeleteForeignStockOrder {
                    return DeleteForeignStockOrder.factory.map(reader)
                }
            }
        }
    }

    data class DeleteForeignStockOrder(
        val __typename: String,
        val order: Order?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // Fields are written in FIELDS order: __typename first, then order, which is
                    // null-safe.
                    writer.writeString(FIELDS[0], __typename)
                    writer.writeObject(FIELDS[1], order?.marshaller())
                }
            }
        }

        companion object {
            /**
             * __typename is declared non-nullable (false) and order nullable (true); the factory
             * below relies on these flags.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("order", "order", null, true, null)
            )
            val factory = DeleteForeignStockOrderFactory()
        }

        class DeleteForeignStockOrderFactory {
            fun map(reader: ResponseReader): DeleteForeignStockOrder {
                // The !! throws NullPointerException if the reader returns no __typename, so a
                // DeleteForeignStockOrder is never built without one.
                val __typename = reader.readString(FIELDS[0])!!
                val order = reader.readObject(FIELDS[1], OrderMapper)
                return DeleteForeignStockOrder(
                    __typename,
                    order
                )
            }

            /**
             * Wraps Order.factory.map as a function object for readObject.
             */
            object OrderMapper : (ResponseReader) -> Order {
                override fun invoke(reader: ResponseReader): Order {
                    return Order.factory.map(reader)
                }
            }
        }
    }

    data class Order(
        val __typename: String,
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(FIELDS[0], __typename)
                    // The fragment's fields go into the same writer, so they sit beside __typename
                    // rather than inside a nested object.
                    fragments.marshaller().marshal(writer)
                }
            }
        }

        companion object {
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )
            val factory = OrderFactory()
        }

        class OrderFactory {
            fun map(reader: ResponseReader): Order {
                // FIELDS[0] is the __typename field; Fragments is then read from the same reader,
                // because the fragment's fields share this object's level.
                val __typename = reader.readString(FIELDS[0])!!
                val fragments = Fragments.factory.map(reader)
                return Order(
                    __typename,
                    fragments
                )
            }
        }

        data class Fragments(val orderInfoFragment: OrderInfoFragment) {
            fun marshaller(): ResponseFieldMarshaller {
                return object :
                    ResponseFieldMarshaller {
                    override fun marshal(writer: ResponseWriter) {
                        // Delegates to OrderInfoFragment's own marshaller, which decides which
                        // order fields are written.
                        writer.writeFragment(orderInfoFragment.marshaller())
                    }
                }
            }

            companion object {
                /**
                 * The only entry, read by FragmentsFactory.map.
                 */
                private val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment(
                        "__typename", "__typename", null
                    )
                )
                val factory = FragmentsFactory()
            }

            class FragmentsFactory {
                fun map(reader: ResponseReader): Fragments {
                    val OrderInfoFragment =
                        reader.readFragment(FIELDS[0], OrderInfoFragmentMapper)
                    // The !! turns a null fragment result into a NullPointerException, so a parsed
                    // Order always carries an OrderInfoFragment.
                    return Fragments(
                        OrderInfoFragment!!
                    )
                }

                object OrderInfoFragmentMapper : (ResponseReader) -> OrderInfoFragment {
                    override fun invoke(reader: ResponseReader): OrderInfoFragment {
                        // The fields it reads must match the OrderInfoFragment definition in
                        // QUERY_DOCUMENT.
                        return OrderInfoFragment.invoke(reader)
                    }
                }
            }
        }
    }

    /**
     * Singleton returned by responseFieldMapper; it only forwards the reader to Data.factory.
     */
    object SubmitOrderCancellingDataMapper : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data {
            return Data.factory.map(responseReader)
        }
    }

}
