/*
 * Serializes the exchange-rate request by sending the currency pair enum as its raw string value.
 */
package jp.co.cyvatro.usstock.graphql.input

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class GetExchangeRateInput(
  val currencyPair: Input<CurrencyPair> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    if (currencyPair.defined) {
      writer.writeString("currencyPair", currencyPair.value?.rawValue)
    }
  }

  override fun toString(): String =
      "Input_exchange_master_GetExchangeRateRequest(currencyPair=$currencyPair)"
}
