/*
 * Holds the identity fields of a security (country code, security code, long and short names, RIC)
 * from a common_resources_Securities GraphQL fragment and converts them to and from the response
 * format. invoke in the companion reads each field from a ResponseReader into the constructor, and
 * marshaller writes them back in the same order. Both rely on positions in the private FIELDS
 * array, so adding or reordering a field means changing FIELDS, both index lists and
 * FRAGMENT_DEFINITION together.
 */
package jp.co.cyvatro.usstock.account.balance.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import jp.co.cyvatro.usstock.graphql.input.CountryCode

/**
 * Securities情報
 */
data class SecuritiesFragment(
        val __typename: String,
        /**
         * 国別コード
         */
        val countryCode: CountryCode?,
        /**
         * 銘柄コード
         */
        val securitiesCode: String?,
        /**
         * 銘柄名（通常）
         */
        val securitiesName: String?,
        /**
         * 銘柄名（短縮）
         */
        val securitiesShortName: String?,
        /**
         * Reuters Instrument Code
         */
        val ric: String?
) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(SecuritiesFragment.FIELDS[0], this.__typename)
        // countryCode is written as its rawValue string, the same text form that invoke reads back
        // through CountryCode.fromRawValue; a null code writes null.
        writer.writeString(SecuritiesFragment.FIELDS[1], this.countryCode?.rawValue)
        writer.writeString(SecuritiesFragment.FIELDS[2], this.securitiesCode)
        writer.writeString(SecuritiesFragment.FIELDS[3], this.securitiesName)
        writer.writeString(SecuritiesFragment.FIELDS[4], this.securitiesShortName)
        writer.writeString(SecuritiesFragment.FIELDS[5], this.ric)
    }

    companion object {
        /**
         * Each entry's name matches a line of FRAGMENT_DEFINITION. Only __typename has the
         * optional flag set to false, so it is the only field that invoke treats as required.
         */
        private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forEnum("countryCode", "countryCode", null, true, null),
                ResponseField.forString("securitiesCode", "securitiesCode", null, true, null),
                ResponseField.forString("securitiesName", "securitiesName", null, true, null),
                ResponseField.forString("securitiesShortName", "securitiesShortName", null, true, null),
                ResponseField.forString("ric", "ric", null, true, null)
        )

        val FRAGMENT_DEFINITION: String = "fragment SecuritiesFragment on common_resources_Securities {\n"+
                "  __typename\n"+
                "  countryCode\n"+
                "  securitiesCode\n"+
                "  securitiesName\n"+
                "  securitiesShortName\n"+
                "  ric\n"+
                "}"

        operator fun invoke(reader: ResponseReader): SecuritiesFragment {
            // A null __typename fails here with a NullPointerException, because the constructor
            // property is non-null.
            val __typename = reader.readString(FIELDS[0])!!
            val countryCode = reader.readString(FIELDS[1])
            val securitiesCode = reader.readString(FIELDS[2])
            val securitiesName = reader.readString(FIELDS[3])
            val securitiesShortName = reader.readString(FIELDS[4])
            val ric = reader.readString(FIELDS[5])

            return SecuritiesFragment(
                    __typename = __typename,
                    countryCode = countryCode?.let { CountryCode.fromRawValue(it) },
                    securitiesCode = securitiesCode,
                    securitiesName = securitiesName,
                    securitiesShortName = securitiesShortName,
                    ric = ric
            )
        }
    }
}
