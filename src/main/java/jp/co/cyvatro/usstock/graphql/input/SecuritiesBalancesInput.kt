/*
 * Collects optional product, country, currency, account and paging filters for a
 * securities-balance listing and writes only the fields that are defined. Enum filters go out as
 * rawValue strings, and paging is nested through PageInput's own marshaller.
 */
package jp.co.cyvatro.usstock.graphql.input

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class SecuritiesBalancesInput(
    val foreignProductCode: Input<ForeignProductCode?> = Input.absent(),
    val countryCode: Input<CountryCode?> = Input.absent(),
    val currencyCode: Input<CurrencyCode?> = Input.absent(),
    val accountType: Input<AccountType2?> = Input.absent(),
    val page: Input<PageInput?> = Input.absent()
) : InputType {
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
        if (foreignProductCode.defined) {
            // The property name differs from the wire key: foreignProductCode is written as
            // productCode.
            writer.writeString("productCode", foreignProductCode.value?.rawValue)
        }
        if (countryCode.defined) {
            writer.writeString("countryCode", countryCode.value?.rawValue)
        }
        if (currencyCode.defined) {
            writer.writeString("currencyCode", currencyCode.value?.rawValue)
        }
        if (accountType.defined) {
            // accountType is likewise renamed on the wire, to specificAccountCode.
            writer.writeString("specificAccountCode", accountType.value?.rawValue)
        }
        if (page.defined) {
            writer.writeObject("page", page.value?.marshaller())
        }
    }

    /**
     * The labels here use the wire keys, not the Kotlin property names.
     */
    override fun toString(): String =
        "Input_account_balance_ListSecuritiesBalancesRequest(productCode=$foreignProductCode, countryCode=$countryCode, currencyCode=$currencyCode, specificAccountCode=$accountType, page=$page)"
}
