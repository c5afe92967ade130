/*
 * Holds the optional base date for the junior NISA restricted-release check request and turns it
 * into GraphQL input fields when Apollo asks for its marshaller. The value is wrapped in Input so
 * that an absent date, which adds no field, can be told apart from a defined one, which is written
 * even when its value is null.
 */
package jp.co.cyvatro.usstock.graphql.input

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * account_CheckJrNisaRestrictedReleaseBeforeRequest用Input
 *
 * @param baseDate 入力基準日
 */
class CheckJrNisaReleaseInput(
    baseDate: Input<String?> = Input.absent()
) : InputType {
    /**
     * 入力基準日
     */
    val baseDate: Input<String?> = baseDate

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
        if (baseDate.defined) {
            writer.writeString("baseDate", baseDate.value)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        return other is CheckJrNisaReleaseInput && this.baseDate == other.baseDate
    }

    override fun hashCode(): Int {
        var result = 0
        // With a single field the hash is just that Input's hash, since 0 * 31 adds nothing.
        result = result * 31 + this.baseDate.hashCode()
        return result
    }

    override fun toString(): String {
        return "$TYPE_NAME(baseDate=${this.baseDate})"
    }

    companion object {
        private const val TYPE_NAME: String = "Input_account_CheckJrNisaRestrictedReleaseBeforeRequest"
    }
}
