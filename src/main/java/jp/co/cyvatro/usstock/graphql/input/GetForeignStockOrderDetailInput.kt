/*
 * Carries the optional order number used to look up one order's details as a GraphQL input object.
 */
package jp.co.cyvatro.usstock.graphql.input

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.InputType

/**
 * 照会入力項目
 */
class GetForeignStockOrderDetailInput(
    /**
     * 発注番号
     */
    val orderNo: Input<String> = Input.absent()
)  : InputType {
  /**
   * Writes orderNo only when its Input is defined, so leaving it absent omits the key entirely.
   */
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    if (orderNo.defined) {
        writer.writeString("orderNo", orderNo.value)
    }

  }


  /**
   * Two instances are equal exactly when their orderNo Inputs are equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GetForeignStockOrderDetailInput) return false
    return orderNo == other.orderNo
  }

  override fun hashCode(): Int {
    val result = orderNo.hashCode()
    return result
  }

  override fun toString(): String =
      "Input_fstock_order_GetForeignStockOrderDetailRequest(orderNo=$orderNo)"
}
