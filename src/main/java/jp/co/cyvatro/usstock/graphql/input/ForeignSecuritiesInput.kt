/*
 * Carries the country and security code used to fetch one foreign stock's details. The marshaller
 * writes each field only when its Input is defined, sending the country as its enum rawValue and
 * the code as a plain string.
 */
package jp.co.cyvatro.usstock.graphql.input

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * 海外個別銘柄情報取得用のinput
 *
 * @param countryCode 国コード
 * @param securitiesCode 証券コード
 */
class ForeignSecuritiesInput(
    countryCode: Input<CountryCode> = Input.absent(),
    securitiesCode: Input<String?> = Input.absent()
) : InputType {
    /**
     * 国コード
     */
    val countryCode: Input<CountryCode> = countryCode
    /**
     * 証券コード
     */
    val securitiesCode: Input<String?> = securitiesCode

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
        if (countryCode.defined) {
            writer.writeString("countryCode", (countryCode.value)?.rawValue)
        }
        if (securitiesCode.defined) {
            // A defined Input whose value is null still reaches this call, so an explicit null
            // code is sent rather than the key being left out.
            writer.writeString("securitiesCode", securitiesCode.value)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        return other is ForeignSecuritiesInput && this.countryCode == other.countryCode && this.securitiesCode == other.securitiesCode
    }

    override fun hashCode(): Int {
        var result = 0
        // For these two fields the hash works out to countryCode.hashCode() * 31 +
        // securitiesCode.hashCode().
        result = result * 31 + this.countryCode.hashCode()
        result = result * 31 + this.securitiesCode.hashCode()
        return result
    }

    override fun toString(): String {
        return "$TYPE_NAME(countryCode=${this.countryCode}, securitiesCode=${this.securitiesCode})"
    }

    companion object {
        private const val TYPE_NAME: String = "Input_fstock_securities_GetForeignStockSecuritiesRequest"
    }
}
