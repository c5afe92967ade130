/*
 * Holds the optional filters for listing trade records as an Apollo GraphQL input object and
 * writes them in a fixed key order. The fields cover product, country, securities code, currency,
 * account kinds, record category and a date range. As in the securities search input, an absent
 * field is omitted, a field set to null is sent as null, enums go out as their rawValue and page
 * is delegated to its own marshaller.
 */
package jp.co.cyvatro.usstock.graphql.input

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * Because this is a data class, equality and hashCode compare all eleven Input wrappers. Two
 * inputs with the same values but different absent or null states are therefore not equal.
 */
data class ListTradeRecordsInput(
    val productCode: Input<ForeignProductCode?> = Input.absent(),
    val countryCode: Input<CountryCode?> = Input.absent(),
    val securitiesCode: Input<String?> = Input.absent(),
    val currencyCode: Input<CurrencyCode?> = Input.absent(),
    val accountKind: Input<AccountType?> = Input.absent(),
    val specificAccountCode: Input<AccountType2?> = Input.absent(),
    val tradeHistoryType: Input<RecordCategory?> = Input.absent(),
    val searchDateType: Input<DateBaseType?> = Input.absent(),
    val searchDateFrom: Input<String?> = Input.absent(),
    val searchDateTo: Input<String?> = Input.absent(),
    val page: Input<PageInput?> = Input.absent(),
) : InputType {

    /**
     * Each key is written under the same name as its property, and only when that property's Input
     * is defined. Fields left at their Input.absent() defaults never reach the writer.
     */
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
        if (productCode.defined) {
            writer.writeString("productCode", productCode.value?.rawValue)
        }
        if (countryCode.defined) {
            writer.writeString("countryCode", countryCode.value?.rawValue)
        }
        if (securitiesCode.defined) {
            writer.writeString("securitiesCode", securitiesCode.value)
        }
        if (currencyCode.defined) {
            writer.writeString("currencyCode", currencyCode.value?.rawValue)
        }
        if (accountKind.defined) {
            // accountKind carries an AccountType, while specificAccountCode below carries an
            // AccountType2. Both are sent through rawValue.
            writer.writeString("accountKind", accountKind.value?.rawValue)
        }
        if (specificAccountCode.defined) {
            writer.writeString("specificAccountCode", specificAccountCode.value?.rawValue)
        }
        if (tradeHistoryType.defined) {
            writer.writeString("tradeHistoryType", tradeHistoryType.value?.rawValue)
        }
        if (searchDateType.defined) {
            writer.writeString("searchDateType", searchDateType.value?.rawValue)
        }
        // The dates are plain strings passed on unchanged. No format or from-before-to check is
        // made here, so the caller must supply the form the server expects.
        if (searchDateFrom.defined) {
            writer.writeString("searchDateFrom", searchDateFrom.value)
        }
        if (searchDateTo.defined) {
            writer.writeString("searchDateTo", searchDateTo.value)
        }
        if (page.defined) {
            // As with the other fields, a defined but null page sends null in place of a nested
            // object.
            writer.writeObject("page", page.value?.marshaller())
        }
    }

    /**
     * This string lists all eleven fields in the same order the marshaller writes them.
     */
    override fun toString(): String =
        "Input_account_ListTradeRecordsRequest(productCode=$productCode, countryCode=$countryCode, " +
            "securitiesCode=$securitiesCode, currencyCode=$currencyCode, accountKind=$accountKind, " +
            "specificAccountCode=$specificAccountCode, tradeHistoryType=$tradeHistoryType, " +
            "searchDateType=$searchDateType, searchDateFrom=$searchDateFrom, searchDateTo=$searchDateTo, " +
            "page=$page)"
}
