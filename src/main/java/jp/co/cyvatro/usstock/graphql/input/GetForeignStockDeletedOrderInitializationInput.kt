/*
 * Carries the optional order sub-number for the cancel screen's initial load, with the same
 * absent-skipping marshalling as the cancel request input.
 */
package jp.co.cyvatro.usstock.graphql.input

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.InputType

/**
 * 取消初期表示入力項目
 */
class GetForeignStockDeletedOrderInitializationInput(
    /**
     * 注文番号（枝番）
     */
    val orderSubNo: Input<String> = Input.absent()
)  : InputType {
  /**
   * An absent orderSubNo writes no key; a defined Input holding null writes a null string field.
   */
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    if (orderSubNo.defined) {
        writer.writeString("orderSubNo", orderSubNo.value)
    }

  }


  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GetForeignStockDeletedOrderInitializationInput) return false
    return orderSubNo == other.orderSubNo
  }

  /**
   * Uses only orderSubNo's hash, consistent with equals comparing that one field.
   */
  override fun hashCode(): Int {
    val result = orderSubNo.hashCode()
    return result
  }

  override fun toString(): String =
      "Input_fstock_order_GetForeignStockDeletedOrderInitializationRequest(orderSubNo=$orderSubNo)"
}
