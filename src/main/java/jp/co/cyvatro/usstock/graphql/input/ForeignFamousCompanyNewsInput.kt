/*
 * Carries the two optional arguments of a company news request and writes only those that were
 * set, leaving absent ones out of the request variables.
 */
package jp.co.cyvatro.usstock.graphql.input

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class ForeignFamousCompanyNewsInput(
  val articleId: Input<String?> = Input.absent(),
  val countryCode: Input<CountryCode?> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    if (articleId.defined) {
      // articleId is a plain string, so it is written as is rather than through a rawValue.
      writer.writeString("articleId", articleId.value)
    }
    if (countryCode.defined) {
      writer.writeString("countryCode", countryCode.value?.rawValue)
    }
  }

  override fun toString(): String =
      "Input_information_news_GetForeignFamousCompanyNewsRequest(articleId=$articleId, countryCode=$countryCode)"
}
