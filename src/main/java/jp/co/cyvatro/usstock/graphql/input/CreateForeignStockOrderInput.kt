/*
 * Wraps one optional OrderInput as a GraphQL input object; the marshaller writes the nested order
 * only when its Input was set.
 */
package jp.co.cyvatro.usstock.graphql.input

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.InputType

/**
 * 新規発注確定入力項目
 */
class CreateForeignStockOrderInput(
    /**
     * 発注入力項目
     */
    val order: Input<OrderInput> = Input.absent()
)  : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    if (order.defined) {
        // A defined Input holding null passes a null marshaller through the safe call, so a null
        // value is written rather than the key being left out.
        writer.writeObject("order", order.value?.marshaller())
    }

  }


  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CreateForeignStockOrderInput) return false
    return order == other.order
  }

  override fun hashCode(): Int {
    val result = order.hashCode()
    return result
  }

  override fun toString(): String =
      "Input_fstock_order_CreateForeignStockOrderRequest(order=$order)"
}
