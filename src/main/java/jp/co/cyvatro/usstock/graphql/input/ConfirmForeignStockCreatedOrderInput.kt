/*
 * Serializes the input for confirming a created foreign stock order, passing the nested order's
 * fields to that order's own marshaller.
 */
package jp.co.cyvatro.usstock.graphql.input

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class ConfirmForeignStockCreatedOrderInput(
  val order: Input<OrderInput> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    if (order.defined) {
      writer.writeObject("order", order.value?.marshaller())
    }
  }

  override fun toString(): String =
      "Input_fstock_order_ConfirmForeignStockCreatedOrderRequest(order=$order)"
}
