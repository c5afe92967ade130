/*
 * Wraps an optional id and an optional HeadlineFilter into one request input, and writes only the
 * fields that are defined.
 */
package jp.co.cyvatro.usstock.graphql.input

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class HeadlineRequestInput(
    val id: Input<String?> = Input.absent(),
    val filter: Input<HeadlineFilter?> = Input.absent()
) : InputType {
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
        if (id.defined) {
            writer.writeString("id", id.value)
        }
        if (filter.defined) {
            // The filter is nested by handing its own marshaller to writeObject, and a defined
            // null filter passes null instead of any nested fields.
            writer.writeObject("filter", filter.value?.marshaller())
        }
    }

    override fun toString(): String =
        "Input_information_news_GetHeadlineRequest(id=$id, filter=$filter)"
}
