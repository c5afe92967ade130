/*
 * Holds the optional filters for a foreign-stock security search as an Apollo GraphQL input object
 * and serializes them. Each field is wrapped in Input, so a field that was never set stays absent
 * and is left out of the request, while a field set to null is still sent. Enum fields go out as
 * their rawValue strings, and the nested page object is written by its own marshaller.
 */
package jp.co.cyvatro.usstock.graphql.input

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

// 検索APIの入力値型
data class ListForeignStockSecuritiesInput(
    val countryCode: Input<CountryCode?> = Input.absent(),
    val searchKeyword: Input<String?> = Input.absent(),
    val matchType: Input<MatchType?> = Input.absent(),
    val page: Input<PageInput?> = Input.absent()
) : InputType {

    /**
     * Each field is written only when its Input is defined. Every default is Input.absent(), so an
     * input built with just searchKeyword produces a single key.
     */
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
        if (countryCode.defined) {
            // The ?. means an explicitly null country is still written, as null, and not skipped;
            // a set enum is sent as its rawValue.
            writer.writeString("countryCode", countryCode.value?.rawValue)
        }
        if (searchKeyword.defined) {
            writer.writeString("searchKeyword", searchKeyword.value)
        }
        if (matchType.defined) {
            writer.writeString("matchType", matchType.value?.rawValue)
        }
        if (page.defined) {
            // If page is defined but null, null is passed in place of a nested marshaller.
            writer.writeObject("page", page.value?.marshaller())
        }
    }

    /**
     * This shows the Input wrappers' own string forms, not just the bare values.
     */
    override fun toString(): String =
        "Input_fstock_securities_ListForeignStockSecuritiesRequest(countryCode=$countryCode, " +
            "searchKeyword=$searchKeyword, matchType=$matchType, page=$page)"
}
