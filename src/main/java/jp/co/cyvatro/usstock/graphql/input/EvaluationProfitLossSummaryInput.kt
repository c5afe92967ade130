/*
 * Holds the optional filters for a profit-and-loss summary request and writes them through
 * Apollo's input marshaller. Each field starts absent, and only fields whose Input is defined are
 * written, so an unset field is left out of the variables entirely while a defined field holding
 * null still passes null to the writer.
 */
package jp.co.cyvatro.usstock.graphql.input

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class EvaluationProfitLossSummaryInput(
  val countryCode: Input<CountryCode?> = Input.absent(),
  val currencyCode: Input<CurrencyCode?> = Input.absent(),
  val productCode: Input<ForeignProductCode?> = Input.absent(),
  val accountKind: Input<AccountType?> = Input.absent(),
  val specificAccountCode: Input<AccountType2?> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    if (countryCode.defined) {
      writer.writeString("countryCode", countryCode.value?.rawValue)
    }
    if (currencyCode.defined) {
      writer.writeString("currencyCode", currencyCode.value?.rawValue)
    }
    if (productCode.defined) {
      writer.writeString("productCode", productCode.value?.rawValue)
    }
    if (accountKind.defined) {
      writer.writeString("accountKind", accountKind.value?.rawValue)
    }
    if (specificAccountCode.defined) {
      writer.writeString("specificAccountCode", specificAccountCode.value?.rawValue)
    }
  }

  override fun toString(): String =
      "Input_account_balance_GetEvaluationProfitLossSummaryRequest(countryCode=$countryCode, currencyCode=$currencyCode, productCode=$productCode, accountKind=$accountKind, specificAccountCode=$specificAccountCode)"
}
