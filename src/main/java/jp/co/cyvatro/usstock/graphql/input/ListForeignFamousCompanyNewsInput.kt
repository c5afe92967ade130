/*
 * Serializes the request for listing famous-company news. The country code is sent as its enum's
 * raw string, and paging is handed to PageInput's marshaller.
 */
package jp.co.cyvatro.usstock.graphql.input

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class ListForeignFamousCompanyNewsInput(
  val countryCode: Input<CountryCode> = Input.absent(),
  val page: Input<PageInput> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    if (countryCode.defined) {
      writer.writeString("countryCode", countryCode.value?.rawValue)
    }
    if (page.defined) {
      // A null page value passes a null marshaller, which differs from leaving page absent.
      writer.writeObject("page", page.value?.marshaller())
    }
  }

  override fun toString(): String =
      "Input_information_news_ListForeignFamousCompanyNewsRequest(countryCode=$countryCode, page=$page)"
}
