/*
 * Carries an optional OrderInput as the single field of an update-order request. Its marshaller
 * hands off to the order's own marshaller, so the order's defined fields become a nested "order"
 * object.
 */
package jp.co.cyvatro.usstock.graphql.input

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.InputType

/**
 * GraphQL input object for updating a foreign stock order.
 */
public class UpdateForeignStockOrderRequest(
  public val `order`: Input<OrderInput> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    if (order.defined) {
      // Skipped entirely when absent; a defined null passes null in place of the nested
      // marshaller.
      writer.writeObject("order", order.value?.marshaller())
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UpdateForeignStockOrderRequest) return false
    return order == other.order
  }

  override fun hashCode(): Int = order.hashCode()

  override fun toString(): String = "Input_fstock_order_UpdateForeignStockOrderRequest(order=$order)"
}
