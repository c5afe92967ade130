/*
 * Carries optional currency, account kind and day-count filters for a request and writes them
 * through Apollo's input marshaller. Each field defaults to absent, and only fields marked defined
 * are written, so an absent field leaves its key out.
 */
package jp.co.cyvatro.usstock.graphql.input

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class ForeignScheduleCashBalancesInput(
    val currencyCode: Input<CurrencyCode?> = Input.absent(),
    val accountKind: Input<AccountType?> = Input.absent(),
    val days: Input<Int?> = Input.absent()
) : InputType {
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
        if (currencyCode.defined) {
            // The enum is sent as its rawValue string, and a defined null currency writes an
            // explicit null rather than skipping the key.
            writer.writeString("currencyCode", currencyCode.value?.rawValue)
        }
        if (accountKind.defined) {
            writer.writeString("accountKind", accountKind.value?.rawValue)
        }
        if (days.defined) {
            writer.writeInt("days", days.value)
        }
    }

    override fun toString(): String =
        "Input_account_balance_ListForeignScheduleCashBalancesRequest(currencyCode=$currencyCode, accountKind=$accountKind, days=$days)"
}
