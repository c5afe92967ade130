/*
 * Builds the order payload for a GraphQL request from fifteen optional fields, each wrapped in
 * Input so that a field left out stays distinct from one that was supplied. The marshaller walks
 * the fields in constructor order and writes only those marked defined. It turns enum-typed fields
 * into their rawValue strings and passes string fields through unchanged. Request objects nest
 * this payload by calling this marshaller from their own. equals, hashCode and toString cover the
 * same fifteen fields, so two orders differing in any one field compare unequal.
 */
package jp.co.cyvatro.usstock.graphql.input

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.InputType

/**
 * GraphQL input object describing an order.
 */
public class OrderInput(
  public val orderSubNo: Input<String> = Input.absent(),
  public val countryCode: Input<CountryCode> = Input.absent(),
  public val marketCode: Input<ExchangeMarket> = Input.absent(),
  public val securitiesCode: Input<String> = Input.absent(),
  public val buySellCode: Input<BuySellType> = Input.absent(),
  public val orderQuantity: Input<String> = Input.absent(),
  public val orderPriceKindCode: Input<OrderPriceType> = Input.absent(),
  public val stopPrice: Input<String> = Input.absent(),
  public val orderPrice: Input<String> = Input.absent(),
  public val trailingStopAmount: Input<String> = Input.absent(),
  public val noLimitPrice: Input<String> = Input.absent(),
  public val orderLimitCode: Input<OrderTerm> = Input.absent(),
  public val orderTerm: Input<String> = Input.absent(),
  public val specificAccountCode: Input<AccountType2> = Input.absent(),
  public val settlementMethodCode: Input<SettlementType> = Input.absent()
) : InputType {
  /**
   * Quantity and price values are already strings, so they reach the writer as given; no field is
   * checked, parsed or converted here.
   */
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    if (orderSubNo.defined) {
      // A defined input holding null still writes the key, with a null value, while an absent
      // input leaves the key out entirely.
      writer.writeString("orderSubNo", orderSubNo.value)
    }
    if (countryCode.defined) {
      // Enum fields are written by rawValue; the ?. turns a defined null into a null string rather
      // than throwing.
      writer.writeString("countryCode", countryCode.value?.rawValue)
    }
    if (marketCode.defined) {
      writer.writeString("marketCode", marketCode.value?.rawValue)
    }
    if (securitiesCode.defined) {
      writer.writeString("securitiesCode", securitiesCode.value)
    }
    if (buySellCode.defined) {
      // For BuySellType.BUY the string "BUY" is written.
      writer.writeString("buySellCode", buySellCode.value?.rawValue)
    }
    if (orderQuantity.defined) {
      writer.writeString("orderQuantity", orderQuantity.value)
    }
    if (orderPriceKindCode.defined) {
      writer.writeString("orderPriceKindCode", orderPriceKindCode.value?.rawValue)
    }
    if (stopPrice.defined) {
      writer.writeString("stopPrice", stopPrice.value)
    }
    if (orderPrice.defined) {
      writer.writeString("orderPrice", orderPrice.value)
    }
    if (trailingStopAmount.defined) {
      writer.writeString("trailingStopAmount", trailingStopAmount.value)
    }
    if (noLimitPrice.defined) {
      writer.writeString("noLimitPrice", noLimitPrice.value)
    }
    if (orderLimitCode.defined) {
      writer.writeString("orderLimitCode", orderLimitCode.value?.rawValue)
    }
    if (orderTerm.defined) {
      writer.writeString("orderTerm", orderTerm.value)
    }
    if (specificAccountCode.defined) {
      writer.writeString("specificAccountCode", specificAccountCode.value?.rawValue)
    }
    if (settlementMethodCode.defined) {
      writer.writeString("settlementMethodCode", settlementMethodCode.value?.rawValue)
    }
  }

  /**
   * Compares the Input wrappers rather than the bare values, field by field in constructor order,
   * stopping at the first mismatch.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is OrderInput) return false
    return orderSubNo == other.orderSubNo && countryCode == other.countryCode && marketCode ==
        other.marketCode && securitiesCode == other.securitiesCode && buySellCode ==
        other.buySellCode && orderQuantity == other.orderQuantity && orderPriceKindCode ==
        other.orderPriceKindCode && stopPrice == other.stopPrice && orderPrice == other.orderPrice &&
        trailingStopAmount == other.trailingStopAmount && noLimitPrice == other.noLimitPrice &&
        orderLimitCode == other.orderLimitCode && orderTerm == other.orderTerm &&
        specificAccountCode == other.specificAccountCode && settlementMethodCode ==
        other.settlementMethodCode
  }

  /**
   * Folds the fifteen wrapper hashes in constructor order. It starts with orderSubNo's hash, then
   * for each later field multiplies the running total by 31 and adds that field's hash. With
   * hashes 1 and 2 for the first two fields, the result after two steps is 33. Int arithmetic
   * wraps on overflow.
   */
  override fun hashCode(): Int {
    var result = orderSubNo.hashCode()
    result = 31 * result + (countryCode.hashCode())
    result = 31 * result + (marketCode.hashCode())
    result = 31 * result + (securitiesCode.hashCode())
    result = 31 * result + (buySellCode.hashCode())
    result = 31 * result + (orderQuantity.hashCode())
    result = 31 * result + (orderPriceKindCode.hashCode())
    result = 31 * result + (stopPrice.hashCode())
    result = 31 * result + (orderPrice.hashCode())
    result = 31 * result + (trailingStopAmount.hashCode())
    result = 31 * result + (noLimitPrice.hashCode())
    result = 31 * result + (orderLimitCode.hashCode())
    result = 31 * result + (orderTerm.hashCode())
    result = 31 * result + (specificAccountCode.hashCode())
    result = 31 * result + (settlementMethodCode.hashCode())
    return result
  }

  /**
   * The label at the start is fixed text, not taken from the class name, and each field prints
   * through Input's own toString.
   */
  override fun toString(): String =
      "Input_fstock_order_OrderInput(orderSubNo=$orderSubNo, countryCode=$countryCode, marketCode=$marketCode, securitiesCode=$securitiesCode, buySellCode=$buySellCode, orderQuantity=$orderQuantity, orderPriceKindCode=$orderPriceKindCode, stopPrice=$stopPrice, orderPrice=$orderPrice, trailingStopAmount=$trailingStopAmount, noLimitPrice=$noLimitPrice, orderLimitCode=$orderLimitCode, orderTerm=$orderTerm, specificAccountCode=$specificAccountCode, settlementMethodCode=$settlementMethodCode)"
}
