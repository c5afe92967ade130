/*
 * Defines a GraphQL mutation that submits a foreign stock order creation request and turns the
 * server's reply into typed Kotlin objects. A caller builds the mutation with an optional order
 * input. The variables object serializes that input, and composeRequestBody hands the operation,
 * its minified document and its identifier to Apollo's request composer. On the response side,
 * DataFieldMapper starts a chain of map functions: Data reads createForeignStockOrder, that object
 * reads __typename and order, and Order reads its typename and then OrderInfoFragment from the
 * same reader. The marshaller methods walk the same tree to write the data back out.
 */
package jp.co.cyvatro.usstock.graphql

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import jp.co.cyvatro.usstock.account.balance.fragment.OrderInfoFragment
import jp.co.cyvatro.usstock.graphql.input.CreateForeignStockOrderInput

/**
 * The default input is absent, so a mutation built with no argument sends an empty variables map
 * and leaves the document's input argument unset.
 */
internal data class SubmitOrderCreatingMutation(
        val input: Input<CreateForeignStockOrderInput> = Input.absent()) :
        Mutation<SubmitOrderCreatingMutation.Data, SubmitOrderCreatingMutation.Data, Operation.Variables>, ParsingOperation<SubmitOrderCreatingMutation.Data, SubmitOrderCreatingMutation.Data, Operation.Variables> {
	
	// The input variable is only sent when it was explicitly defined.
	@Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Writes the nested input object through its own marshaller; if the input is defined but
        // holds null, writeObject receives a null marshaller.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller { writer ->
                if (input.defined) {
                    writer.writeObject("input", input.value?.marshaller())
                }
            }
        }

        // Mirrors marshaller: a defined input holding null yields {input=null}, while an absent
        // input yields an empty map.
        override fun valueMap(): Map<String, Any?> {
            return mutableMapOf<String, Any?>().also { map ->
                if (input.defined) {
                    map["input"] = input.value
                }
            }
        }
    }

    override fun name(): OperationName = operationName

    override fun queryDocument(): String = queryDocument

    /**
     * Creates a new mapper on each call; the mapper holds no state and only delegates to Data.map.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = DataFieldMapper()

    override fun variables(): Operation.Variables = variables

    override fun operationId(): String = operationId

    /**
     * Passes both flags through unchanged; Apollo's composer uses them to decide whether the query
     * text and the persisted-query identifier go into the body.
     */
    override fun composeRequestBody(
            autoPersistQueries: Boolean,
            withQueryDocument: Boolean,
            scalarTypeAdapters: ScalarTypeAdapters) =
            OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * Returns the parsed data unchanged, since the operation's data type and wrapped data type are
     * the same Data class.
     */
    override fun wrapData(data: Data?): Data? = data

    data class Data(
            val createForeignStockOrder: CreateForeignStockOrder?) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
				writer.writeObject(Data.fields[0], this@Data.createForeignStockOrder?.marshaller())
		}

        companion object {
            /**
             * The argument map tells the reader and writer that createForeignStockOrder takes its
             * input argument from the variable named input; the true flag marks the field
             * nullable, and null means it has no conditions.
             */
            private val fields = arrayOf(
                    ResponseField.forObject("createForeignStockOrder", "createForeignStockOrder", mapOf<String, Any>(
                     "input" to mapOf<String, Any>("kind" to "Variable", "variableName" to "input")
                    ), true, null))

            /**
             * Reads the single top-level field; a null object in the response leaves
             * createForeignStockOrder null instead of calling ReadCreateOrderFunction.
             */
            fun map(reader: ResponseReader): Data =
				Data(
				reader.readObject(Data.fields[0], ReadCreateOrderFunction))
        }

        /**
         * A singleton function value that the reader can call to forward to
         * CreateForeignStockOrder.map.
         */
        private object ReadCreateOrderFunction : (ResponseReader) -> CreateForeignStockOrder {
            override fun invoke(reader: ResponseReader): CreateForeignStockOrder = CreateForeignStockOrder.map(reader)
        }
    }

    data class CreateForeignStockOrder(
            val __typename: String,
            val order: Order?) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
				writer.writeString(CreateForeignStockOrder.fields[0], this@CreateForeignStockOrder.__typename)
				writer.writeObject(CreateForeignStockOrder.fields[1], this@CreateForeignStockOrder.order?.marshaller())
		}

        companion object {
            /**
             * __typename is declared non-null (false) while order is nullable (true), matching the
             * !! in map and the nullable order property.
             */
            private val fields = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false,
                    null),
                ResponseField.forObject("order", "order", null, true, null))

            /**
             * The !! throws a NullPointerException when the response lacks __typename, so a
             * malformed payload fails here rather than yielding a partial object.
             */
            fun map(reader: ResponseReader): CreateForeignStockOrder =
				CreateForeignStockOrder(
				reader.readString(CreateForeignStockOrder.fields[0])!!,
				reader.readObject(CreateForeignStockOrder.fields[1], ReadOrderFunction))
        }

        private object ReadOrderFunction : (ResponseReader) -> Order {
            override fun invoke(reader: ResponseReader): Order = Order.map(reader)
        }
    }

    data class Order(
            val __typename: String,
            val fragments: Fragments) {
        /**
         * Writes __typename, then lets the fragment marshaller write into the same writer, so the
         * fragment's fields sit beside __typename in one object rather than under a separate key.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
				writer.writeString(Order.fields[0], this@Order.__typename)
				this@Order.fragments.marshaller().marshal(writer)
		}

        companion object {
            private val fields = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false,
                    null),
                ResponseField.forString("__typename", "__typename", null, false, null))

            // The fragment fields are read from the same response object.
            fun map(reader: ResponseReader): Order =
				Order(
				reader.readString(Order.fields[0])!!,
				Fragments.map(reader))
        }

        /**
         * Holds the fragment spread into order; OrderInfoFragment is non-null, so every parsed
         * Order carries the fragment's data.
         */
        data class Fragments(
                val orderInfoFragment: OrderInfoFragment) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
				writer.writeFragment(this@Fragments.orderInfoFragment.marshaller())
			}

            companion object {
                /**
                 * A fragment field keyed on __typename, which the reader uses to read the fragment
                 * from the current object.
                 */
                private val fields = arrayOf(
                        ResponseField.forFragment("__typename", "__typename", null))

                fun map(reader: ResponseReader): Fragments {
					// The !! makes parsing fail with a NullPointerException when the reader
					// returns no OrderInfoFragment for this order.
					val orderInfoFragment = reader.readFragment(Fragments.fields[0], ReadOrderInfoFragmentFunction)!!
					return Fragments(
					orderInfoFragment)
				}
            }

            private object ReadOrderInfoFragmentFunction :
			        (ResponseReader) -> OrderInfoFragment {
                /**
                 * Forwards to the fragment type's invoke function with the same reader, so the
                 * fragment parses the fields of the enclosing order object.
                 */
                override fun invoke(reader: ResponseReader): OrderInfoFragment = OrderInfoFragment.invoke(reader)
            }
        }
    }

    class DataFieldMapper : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data = Data.map(responseReader)
    }

    companion object {
        /**
         * Minified once when the companion object is initialized; the text holds the mutation plus
         * the three fragment definitions it depends on, and ${'$'} produces the literal dollar
         * sign of the input variable.
         */
        val queryDocument: String = QueryDocumentMinifier.minify("mutation SubmitOrderCreating(${'$'}input: Input_fstock_order_CreateForeignStockOrderRequest) {\n  createForeignStockOrder(input: ${'$'}input) {\n    __typename\n    order {\n      __typename\n      ...OrderInfoFragment\n    }\n  }\n}\nfragment OrderInfoFragment on fstock_order_Order {\n  __typename\n  autoStockOrderType\n  buySellCode\n  commissionAmount\n  commissionCtax\n  exchangeRate\n  executionAveragePrice\n  executionDatetime\n  executionQuantity\n  executionStatus\n  frnCommissionAmount\n  frnCommissionCtax\n  frnGrossAmount\n  frnLocalCharge\n  frnLocalNetAmount\n  frnNetAmount\n  frnTradeDate\n  frnValueDate\n  grossAmount\n  localCharge\n  localNetAmount\n  market {\n    __typename\n    ...MarketFragment\n  }\n  netAmount\n  nisaFixedAmount\n  noLimitPrice\n  orderInputDatetime\n  orderLimitCode\n  orderNo\n  orderPrice\n  orderPriceKindCode\n  orderQuantity\n  orderStatus\n  orderSubNo\n  orderTerm\n  securities {\n    __typename\n    ...SecuritiesFragment\n  }\n  settlementCurrencyCode\n  settlementMethodCode\n  specificAccountCode\n  specificTax\n  stopPrice\n  tradeCurrencyCode\n  tradeDate\n  trailingStopAmount\n  unexecutedQuantity\n  valueDate\n  workingStatus\n}\nfragment MarketFragment on common_resources_Market {\n  __typename\n  marketCode\n  marketName\n  marketShortName\n  timeZone\n}\nfragment SecuritiesFragment on common_resources_Securities {\n  __typename\n  countryCode\n  securitiesCode\n  securitiesName\n  securitiesShortName\n  ric\n}")
        /**
         * A fixed identifier string that operationId() returns; Apollo's composer can send it with
         * the request alongside or in place of the document text.
         */
        const val operationId: String = "a682f6a67f21b735485c5af06835dd9b09e47cc8dfad1a8601b7e6f09d8e143c"

        /**
         * Supplies the operation name exactly as it is declared in the document,
         * SubmitOrderCreating.
         */
        val operationName: OperationName = object : OperationName {
            override fun name(): String {
                return "SubmitOrderCreating"
            }
        }
    }
}
