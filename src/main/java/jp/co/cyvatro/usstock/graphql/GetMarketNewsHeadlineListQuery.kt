/*
 * Defines a GraphQL query that asks for a list of market news headlines, optionally narrowed by a
 * ListHeadlinesInput, and turns the response into nested immutable data classes. The query object
 * supplies a fixed operation id, the minified query document and a variables object whose content
 * depends on whether the input was defined. Parsing goes from Data to ListHeadlines, then to
 * Headline and Page, and each level reads its fields through its own FIELDS array. Each marshaller
 * writes the same fields back in the same order, so the parsed data can be serialized again.
 */
package jp.co.cyvatro.usstock.graphql

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import jp.co.cyvatro.usstock.graphql.input.ListHeadlinesInput
import okio.ByteString

data class GetMarketNewsHeadlineListQuery(
    val input: Input<ListHeadlinesInput> = Input.absent()
) : Query<GetMarketNewsHeadlineListQuery.Data, GetMarketNewsHeadlineListQuery.Data, Operation.Variables>, ParsingOperation<GetMarketNewsHeadlineListQuery.Data, GetMarketNewsHeadlineListQuery.Data, Operation.Variables> {
    /**
     * Fixed identifier for this operation, handed with the query to OperationRequestBodyComposer,
     * which uses it together with the autoPersist and withQueryDocument flags.
     */
    override fun operationId() = "aa2ac79960514a7ba9c5f40c324dded934078344c6972a46d5c917f7eb7e2a18"

    override fun queryDocument() = QUERY_DOCUMENT

    /**
     * Transient keeps this anonymous object out of Java serialization of the data class; it reads
     * input on each call rather than copying it at construction.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            // An absent input leaves the map empty, so the variable is omitted. An input that is
            // defined with a null value still adds the key "input" mapped to null.
            if (input.defined) {
                result["input"] = input.value
            }
            return result
        }

        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller.invoke { writer ->
                if (input.defined) {
                    // Mirrors valueMap: defined-but-null input writes an explicit null object,
                    // while absent input writes nothing.
                    writer.writeObject("input", input.value?.marshaller())
                }
            }
        }
    }

    override fun variables(): Operation.Variables = variables

    override fun name() = OPERATION_NAME

    /**
     * Data is both the raw and the wrapped data type here, so it is returned unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun responseFieldMapper() = ResponseFieldMapper.invoke { Data(it) }

    override fun composeRequestBody(
        autoPersist: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersist, withQueryDocument, scalarTypeAdapters)
    }

    data class Data(val listHeadlines: ListHeadlines?) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeObject(FIELDS[0], listHeadlines?.marshaller())
            }
        }

        companion object {
            /**
             * The argument map points listHeadlines at the operation variable "input" rather than
             * at a literal value, so the argument is resolved from variables().
             */
            private val FIELDS = arrayOf(
                ResponseField.forObject(
                    "listHeadlines", "listHeadlines", mapOf(
                        "input" to mapOf("kind" to "Variable", "variableName" to "input")
                    ), true, null
                )
            )

            operator fun invoke(reader: ResponseReader): Data {
                // The field is declared nullable, so a missing listHeadlines yields Data(null)
                // instead of failing.
                return Data(reader.readObject<ListHeadlines>(FIELDS[0], ListHeadlines.Companion::invoke))
            }
        }
    }

    /**
     * Both the headlines list and each entry in it may be null, matching the nullable schema
     * fields.
     */
    data class ListHeadlines(val __typename: String, val headlines: List<Headline?>?, val page: Page?) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(FIELDS[0], __typename)
                writer.writeList(FIELDS[1], headlines) { value, listItemWriter ->
                    value?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) }
                }
                writer.writeObject(FIELDS[2], page?.marshaller())
            }
        }

        companion object {
            /**
             * Array order is relied on by index in both the marshaller and invoke; reordering
             * entries requires updating both.
             */
            private val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("headlines", "headlines", null, true, null),
                ResponseField.forObject("page", "page", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): ListHeadlines {
                return ListHeadlines(
                    reader.readString(FIELDS[0])!!,
                    reader.readList<Headline>(FIELDS[1]) { reader -> reader.readObject<Headline> { Headline.invoke(it) } },
                    reader.readObject(FIELDS[2], Page.Companion::invoke)
                )
            }
        }
    }

    data class Headline(
        val __typename: String,
        val id: String?,
        val dispDatetime: String?,
        val title: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(FIELDS[0], __typename)
                writer.writeString(FIELDS[1], id)
                writer.writeString(FIELDS[2], dispDatetime)
                writer.writeString(FIELDS[3], title)
            }
        }

        companion object {
            /**
             * Indices 0 to 3 line up with the constructor parameters in order: __typename, id,
             * dispDatetime, title.
             */
            private val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("id", "id", null, true, null),
                ResponseField.forString("dispDatetime", "dispDatetime", null, true, null),
                ResponseField.forString("title", "title", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): Headline {
                return Headline(
                    reader.readString(FIELDS[0])!!,
                    reader.readString(FIELDS[1]),
                    reader.readString(FIELDS[2]),
                    reader.readString(FIELDS[3])
                )
            }
        }
    }

    /**
     * hasNextPage is nullable, so callers must treat null separately from false when deciding
     * whether to fetch more.
     */
    data class Page(val __typename: String, val hasNextPage: Boolean?) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(FIELDS[0], __typename)
                writer.writeBoolean(FIELDS[1], hasNextPage)
            }
        }

        companion object {
            private val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forBoolean("hasNextPage", "hasNextPage", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): Page {
                return Page(reader.readString(FIELDS[0])!!, reader.readBoolean(FIELDS[1]))
            }
        }
    }

    companion object {
        val OPERATION_NAME = object : OperationName {
            override fun name() = "GetMarketNewsHeadlineList"
        }

        /**
         * The dollar signs are escaped so that Kotlin does not read $input as a string template.
         * The declared variable type Input_information_news_ListHeadlinesRequest is what the
         * server sees, whatever the Kotlin input class is named.
         */
        val QUERY_DOCUMENT = QueryDocumentMinifier.minify("query GetMarketNewsHeadlineList(\$input:Input_information_news_ListHeadlinesRequest) {\n  listHeadlines(input : \$input) {\n    __typename\n    headlines {\n      __typename\n      id\n      dispDatetime\n      title\n    }\n    page {\n      __typename\n      hasNextPage\n    }\n  }\n}")
    }
}
