/*
 * Wraps the single country code filter for the settlement restrictions list request. When the
 * Input is defined the marshaller writes the country's rawValue, and when it is absent the request
 * carries no countryCode key.
 */
package jp.co.cyvatro.usstock.graphql.input

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * account_ListSettlementRestrictionsRequest用Input
 *
 * @param countryCode 国コード
 */
class SettlementRestrictionsInput(
    countryCode: Input<CountryCode> = Input.absent()
) : InputType {
    /**
     * 国コード
     */
    val countryCode: Input<CountryCode> = countryCode

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
        if (countryCode.defined) {
            // ?.rawValue turns a defined but null country into a null field rather than an
            // exception.
            writer.writeString("countryCode", (countryCode.value)?.rawValue)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        return other is SettlementRestrictionsInput && this.countryCode == other.countryCode
    }

    override fun hashCode(): Int {
        var result = 0
        result = result * 31 + this.countryCode.hashCode()
        return result
    }

    override fun toString(): String {
        return "$TYPE_NAME(countryCode=${this.countryCode})"
    }

    companion object {
        /**
         * Used only by toString, so logs show the schema input name instead of the Kotlin class
         * name.
         */
        private const val TYPE_NAME: String = "Input_account_ListSettlementRestrictionsRequest"
    }
}
