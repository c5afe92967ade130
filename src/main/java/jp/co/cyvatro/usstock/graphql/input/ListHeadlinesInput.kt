/*
 * Serializes the headline listing request by nesting a headline filter object and a page object.
 * Each is written through its own marshaller.
 */
package jp.co.cyvatro.usstock.graphql.input

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class ListHeadlinesInput(
  val filter: Input<HeadlineFilter> = Input.absent(),
  val page: Input<PageInput> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    if (filter.defined) {
      writer.writeObject("filter", filter.value?.marshaller())
    }
    if (page.defined) {
      writer.writeObject("page", page.value?.marshaller())
    }
  }

  override fun toString(): String =
      "Input_information_news_ListHeadlinesRequest(filter=$filter, page=$page)"
}
