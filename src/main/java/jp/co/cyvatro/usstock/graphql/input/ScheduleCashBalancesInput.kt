/*
 * An optional account kind and day count, each written only when defined; absent defaults leave
 * both keys out of the request.
 */
package jp.co.cyvatro.usstock.graphql.input

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class ScheduleCashBalancesInput(
    val accountKind: Input<AccountType?> = Input.absent(),
    val days: Input<Int?> = Input.absent()
) : InputType {
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
        if (accountKind.defined) {
            writer.writeString("accountKind", accountKind.value?.rawValue)
        }
        if (days.defined) {
            // writeInt receives the nullable value as is, so a defined null for days sends an
            // explicit null.
            writer.writeInt("days", days.value)
        }
    }

    override fun toString(): String =
        "Input_account_balance_ListScheduleCashBalancesRequest(accountKind=$accountKind, days=$days)"
}
