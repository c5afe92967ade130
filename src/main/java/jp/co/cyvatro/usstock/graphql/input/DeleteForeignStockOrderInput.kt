/*
 * Carries the optional order sub-number for a cancel request as a GraphQL input object; equals and
 * hashCode both use that single field, so the two stay consistent.
 */
package jp.co.cyvatro.usstock.graphql.input

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.InputType

/**
 * 取消入力項目
 */
class DeleteForeignStockOrderInput(
    /**
     * 注文番号（枝番）
     */
    val orderSubNo: Input<String> = Input.absent()
)  : InputType {
  /**
   * Runs when the request is serialized; an absent orderSubNo writes nothing, so the key is
   * omitted from the sent object.
   */
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    if (orderSubNo.defined) {
        writer.writeString("orderSubNo", orderSubNo.value)
    }

  }


  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DeleteForeignStockOrderInput) return false
    return orderSubNo == other.orderSubNo
  }

  override fun hashCode(): Int {
    val result = orderSubNo.hashCode()
    return result
  }

  override fun toString(): String =
      "Input_fstock_order_DeleteForeignStockOrderRequest(orderSubNo=$orderSubNo)"
}
