/*
 * Builds the variables for a stock price list request from an optional country code and an
 * optional list of rics, each written only when defined.
 */
package jp.co.cyvatro.usstock.graphql.input

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class ListForeignStockPricesInput(
  val countryCode: Input<CountryCode?> = Input.absent(),
  val rics: Input<List<String>?> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    if (countryCode.defined) {
      writer.writeString("countryCode", countryCode.value?.rawValue)
    }
    if (rics.defined) {
      // A non-null list is wrapped in StringListWriter to emit its items in order, while a defined
      // null list passes null to writeList.
      writer.writeList("rics", rics.value?.let { StringListWriter(it) })
    }
  }

  override fun toString(): String =
      "Input_information_fstock_price_ListForeignStockPricesRequest(countryCode=$countryCode, rics=$rics)"
}
