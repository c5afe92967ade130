/*
 * Holds the optional filters for a securities balance request and writes them through Apollo's
 * input marshaller. Each Input starts absent and is written only once defined, so unset filters
 * drop out of the variables while a defined null still reaches the writer as null.
 */
package jp.co.cyvatro.usstock.graphql.input

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class SecuritiesBalanceInput(
  val productCode: Input<ForeignProductCode?> = Input.absent(),
  val countryCode: Input<CountryCode?> = Input.absent(),
  val currencyCode: Input<CurrencyCode?> = Input.absent(),
  val specificAccountCode: Input<AccountType2?> = Input.absent(),
  val securitiesCode: Input<String?> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    if (productCode.defined) {
      // The four enum filters are written by rawValue, and only securitiesCode is a plain string
      // written directly.
      writer.writeString("productCode", productCode.value?.rawValue)
    }
    if (countryCode.defined) {
      writer.writeString("countryCode", countryCode.value?.rawValue)
    }
    if (currencyCode.defined) {
      writer.writeString("currencyCode", currencyCode.value?.rawValue)
    }
    if (specificAccountCode.defined) {
      writer.writeString("specificAccountCode", specificAccountCode.value?.rawValue)
    }
    if (securitiesCode.defined) {
      writer.writeString("securitiesCode", securitiesCode.value)
    }
  }

  override fun toString(): String =
      "Input_account_balance_GetSecuritiesBalanceRequest(productCode=$productCode, countryCode=$countryCode, currencyCode=$currencyCode, specificAccountCode=$specificAccountCode, securitiesCode=$securitiesCode)"
}
