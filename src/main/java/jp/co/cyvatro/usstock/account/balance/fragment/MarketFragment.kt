/*
 * Maps one GraphQL fragment on common_resources_Market to an immutable Kotlin value and back. The
 * companion's invoke builds an instance from a ResponseReader, and marshaller writes it back
 * through a ResponseFieldMarshaller. Both index the same private FIELDS array, so the array order,
 * the read and write indexes and FRAGMENT_DEFINITION must stay aligned.
 */
package jp.co.cyvatro.usstock.account.balance.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import jp.co.cyvatro.usstock.graphql.input.ExchangeMarket

data class MarketFragment(
        val __typename: String,
        val marketCode: ExchangeMarket?,
        val marketName: String?,
        val marketShortName: String?,
        val timeZone: String?
) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(MarketFragment.FIELDS[0], this.__typename)
        // marketCode is declared as an enum field but travels as text: a null code writes null,
        // and otherwise its rawValue string is written.
        writer.writeString(MarketFragment.FIELDS[1], this.marketCode?.rawValue)
        writer.writeString(MarketFragment.FIELDS[2], this.marketName)
        writer.writeString(MarketFragment.FIELDS[3], this.marketShortName)
        writer.writeString(MarketFragment.FIELDS[4], this.timeZone)
    }

    companion object {
        /**
         * Index 0 is the only entry whose optional flag is false; every other entry is nullable,
         * matching the nullable constructor properties.
         */
        private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forEnum("marketCode", "marketCode", null, true, null),
                ResponseField.forString("marketName", "marketName", null, true, null),
                ResponseField.forString("marketShortName", "marketShortName", null, true, null),
                ResponseField.forString("timeZone", "timeZone", null, true, null)
        )

        val FRAGMENT_DEFINITION: String = "fragment MarketFragment on common_resources_Market {\n"+
                "  __typename\n"+
                "  marketCode\n"+
                "  marketName\n"+
                "  marketShortName\n"+
                "  timeZone\n"+
                "}"

        operator fun invoke(reader: ResponseReader): MarketFragment {
            // The !! turns a missing __typename into a NullPointerException rather than a nullable
            // property.
            val __typename = reader.readString(FIELDS[0])!!
            val marketCode = reader.readString(FIELDS[1])
            val marketName = reader.readString(FIELDS[2])
            val marketShortName = reader.readString(FIELDS[3])
            val timeZone = reader.readString(FIELDS[4])

            return MarketFragment(
                    __typename = __typename,
                    marketCode = marketCode?.let { ExchangeMarket.fromRawValue(it) },
                    marketName = marketName,
                    marketShortName = marketShortName,
                    timeZone = timeZone
            )
        }
    }
}
