/*
 * Wraps one optional orderSubNo string as an Apollo GraphQL input object. Its marshaller writes
 * that field into the request variables only when it was set.
 */
package jp.co.cyvatro.usstock.graphql.input

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

data class GetForeignStockUpdatedOrderInitializationInput(
    val orderSubNo: Input<String> = Input.absent()
) : InputType {
    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter) {
            // An absent Input leaves the key out entirely, while a defined Input holding null
            // still writes orderSubNo as null.
            if (orderSubNo.defined) {
                writer.writeString("orderSubNo", orderSubNo.value)
            }
        }
    }

    override fun toString(): String =
        "Input_fstock_order_GetForeignStockUpdatedOrderInitializationRequest(orderSubNo=$orderSubNo)"
}
