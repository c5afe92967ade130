/*
 * Describes one GraphQL query against the listForeignFamousCompanyNews field and turns its JSON
 * reply into typed Kotlin objects. The query object carries an optional input and exposes it as
 * operation variables. It hands itself to Apollo's OperationRequestBodyComposer to build the
 * request body. On the way back, DataMapper calls Data.fromResponse, which descends through
 * ListForeignFamousCompanyNews into each FamousCompanyNew and the Page. Each nested class reads
 * its fields by position in its own RESPONSE_FIELDS array, and its marshaller writes them back by
 * the same positions, so a field change has to be made in the query text, the array, fromResponse
 * and marshal together.
 */
package jp.co.cyvatro.usstock.graphql

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import jp.co.cyvatro.usstock.graphql.input.ListForeignFamousCompanyNewsInput
import okio.ByteString

/**
 * The default Input.absent() means a query built with no argument sends no input variable at all.
 * That is different from a defined input whose value is null, which is sent as an explicit null;
 * under GraphQL rules the server treats an omitted variable as unset.
 */
class GetMarketNewsCompanyListQuery(
    val input: Input<ListForeignFamousCompanyNewsInput> = Input.absent()
) : Query<GetMarketNewsCompanyListQuery.Data, GetMarketNewsCompanyListQuery.Data, Operation.Variables>, ParsingOperation<GetMarketNewsCompanyListQuery.Data, GetMarketNewsCompanyListQuery.Data, Operation.Variables> {

    companion object {
        /**
         * The GraphQL query, as a String.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                "query GetMarketNewsCompanyList(\$input:Input_information_news_ListForeignFamousCompanyNewsRequest) {\n" +
                        "  listForeignFamousCompanyNews(input : \$input) {\n" +
                        "    __typename\n" +
                        "    famousCompanyNews {\n" +
                        "      __typename\n" +
                        "      articleId\n" +
                        "      articleDatetime\n" +
                        "      articleTitle\n" +
                        "    }\n" +
                        "    page {\n" +
                        "      __typename\n" +
                        "      hasNextPage\n" +
                        "    }\n" +
                        "  }\n" +
                        "}"
        )

        /**
         * Operation name representation.
         */
        private val OPERATION_NAME: OperationName = object : OperationName {
            // Must match the name written after "query" in QUERY_DOCUMENT, since both identify the
            // same operation.
            override fun name(): String {
                return "GetMarketNewsCompanyList"
            }
        }

    }

    /**
     * The anonymous variables object is built once per query instance and reads the input property
     * on each call. The JVM transient modifier keeps it out of Java serialization of the query.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun marshaller(): InputFieldMarshaller =
                object: InputFieldMarshaller {
                    // Writes "input" only when it is defined. A defined input holding null reaches
                    // writeObject with a null marshaller and is written as an explicit null. An
                    // absent input adds nothing.
                    override fun marshal(writer: InputFieldWriter) {
                        if (input.defined) {
                            writer.writeObject("input", input.value?.marshaller())
                        }
                    }
                }

        // Mirrors the marshaller: an absent input gives an empty map, and a defined one gives a
        // single "input" entry, which may be null. LinkedHashMap keeps entries in insertion order.
        override fun valueMap(): Map<String, Any?> {
            val result = LinkedHashMap<String, Any?>()
            if (input.defined) {
                result["input"] = input.value
            }
            return result
        }
    }

    /**
     * Fixed identifier for this operation. The request composer can use it alongside the query
     * text or in place of it, depending on the flags given to composeRequestBody.
     */
    override fun operationId(): String = "8be97b594157f0bec81a4357ed96db28934928264e5800a77f862124fcaf8ae7"

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Only delegates; autoPersistQueries and withQueryDocument decide whether the body carries the
     * id, the query text or both.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    /**
     * A fresh, stateless mapper on each call, so parses never share state.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = DataMapper()

    /**
     * The raw and wrapped data types are both Data, so no conversion is needed.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun name(): OperationName = OPERATION_NAME

    override fun toString(): String {
        return "GetMarketNewsCompanyListQuery(input=$input)"
    }

    /**
     * Equality and hash depend only on input, so two queries built with equal inputs compare
     * equal.
     */
    override fun hashCode(): Int {
        return input.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetMarketNewsCompanyListQuery) return false
        return input == other.input
    }

    /**
     * Root of the response. Its one field is nullable because RESPONSE_FIELDS marks it optional.
     */
    class Data(
            val listForeignFamousCompanyNews: ListForeignFamousCompanyNews?
    ) : Operation.Data {
        override fun marshaller() =
                object: ResponseFieldMarshaller {
                    override fun marshal(writer: ResponseWriter) {
                        // A null field passes a null marshaller, which writes the field as null
                        // rather than skipping it.
                        writer.writeObject(RESPONSE_FIELDS[0], listForeignFamousCompanyNews?.marshaller())
                    }
                }
        override fun toString(): String {
            return "Data(" +
                    "listForeignFamousCompanyNews=$listForeignFamousCompanyNews" +
                    ")"
        }

        override fun hashCode(): Int {
            // Kotlin's hashCode on a nullable value returns 0 for null, so an empty response
            // hashes to 0.
            return listForeignFamousCompanyNews.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            return listForeignFamousCompanyNews == other.listForeignFamousCompanyNews
        }

        companion object {
            /**
             * The arguments are response name, field name, argument map, optional flag and
             * conditions. The argument map binds the field's "input" argument to the query
             * variable $input.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forObject(
                            "listForeignFamousCompanyNews",
                            "listForeignFamousCompanyNews",
                            mapOf(
                                    "input" to mapOf(
                                        "kind" to "Variable",
                                        "variableName" to "input"
                                    )
                            ),
                            true,
                            null
                    )
            )

            /**
             * readObject returns null when the field is null, and otherwise hands the nested
             * reader to the lambda.
             */
            fun fromResponse(reader: ResponseReader): Data {
                val listForeignFamousCompanyNews = reader.readObject<ListForeignFamousCompanyNews>(RESPONSE_FIELDS[0]) { listForeignFamousCompanyNewsReader ->
                    ListForeignFamousCompanyNews.fromResponse(listForeignFamousCompanyNewsReader)
                }
                return Data(
                        listForeignFamousCompanyNews = listForeignFamousCompanyNews
                )
            }
        }
    }

    class DataMapper(): ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data {
            return Data.fromResponse(responseReader)
        }
    }

    /**
     * Both the list and each of its elements may be null, so a reply such as [null, {...}] keeps
     * its null entry in place.
     */
    class ListForeignFamousCompanyNews(
            val __typename: String,
            val famousCompanyNews: List<FamousCompanyNew?>?,
            val page: Page?
    ) {
        fun marshaller() =
                object: ResponseFieldMarshaller {
                    override fun marshal(writer: ResponseWriter) {
                        writer.writeString(RESPONSE_FIELDS[0], this@ListForeignFamousCompanyNews.__typename)
                        // writeList is still called when the list is null; the lambda then writes
                        // no items. A null element writes a null object, so element positions are
                        // kept.
                        writer.writeList(RESPONSE_FIELDS[1], this@ListForeignFamousCompanyNews.famousCompanyNews) { value, listItemWriter ->
                            if (value != null) {
                                for (item in value) {
                                    listItemWriter.writeObject(item?.marshaller())
                                }
                            }
                        }
                        writer.writeObject(
                                RESPONSE_FIELDS[2],
                                page?.marshaller()
                        )
                    }
                }

        override fun toString(): String {
            return "ListForeignFamousCompanyNews(__typename=$__typename, famousCompanyNews=$famousCompanyNews, page=$page)"
        }

        override fun hashCode(): Int {
            // Standard 31-multiplier fold with 0 for nulls. With h as the hash of __typename and
            // both other fields null, the result is 31*(31*h + 0) + 0 = 961*h.
            var result = __typename.hashCode()
            result = 31 * result + (famousCompanyNews?.hashCode() ?: 0)
            result = 31 * result + (page?.hashCode() ?: 0)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ListForeignFamousCompanyNews) return false
            return __typename == other.__typename
                    && famousCompanyNews == other.famousCompanyNews
                    && page == other.page
        }

        companion object {
            /**
             * Index 0 is __typename, 1 is famousCompanyNews and 2 is page; fromResponse and
             * marshal both address fields by these positions.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString(
                            "__typename",
                            "__typename",
                            null,
                            false,
                            null
                    ),
                    ResponseField.forList(
                            "famousCompanyNews",
                            "famousCompanyNews",
                            null,
                            true,
                            null
                    ),
                    ResponseField.forObject(
                            "page",
                            "page",
                            null,
                            true,
                            null
                    )
            )

            fun fromResponse(reader: ResponseReader): ListForeignFamousCompanyNews {
                // The !! throws NullPointerException when __typename is missing or null, which
                // fails the whole parse instead of yielding a partial object.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // Each list element goes through readObject, which gives null for a null element
                // and otherwise builds a FamousCompanyNew.
                val famousCompanyNews = reader.readList<FamousCompanyNew>(RESPONSE_FIELDS[1]) { listItemReader ->
                    listItemReader.readObject { famousCompanyNewsReader ->
                        FamousCompanyNew.fromResponse(famousCompanyNewsReader)
                    }
                }
                val page = reader.readObject<Page>(RESPONSE_FIELDS[2]) { pageReader ->
                    Page.fromResponse(pageReader)
                }
                return ListForeignFamousCompanyNews(
                        __typename = __typename,
                        famousCompanyNews = famousCompanyNews,
                        page = page
                )
            }
        }
    }

    /**
     * One news item. The article fields are kept as nullable strings exactly as received;
     * articleDatetime is not parsed into a date type.
     */
    class FamousCompanyNew(
            val __typename: String,
            val articleId: String?,
            val articleDatetime: String?,
            val articleTitle: String?
    ) {
        fun marshaller() =
                object: ResponseFieldMarshaller {
                    override fun marshal(writer: ResponseWriter) {
                        // Written in RESPONSE_FIELDS order, with null values written as null.
                        writer.writeString(RESPONSE_FIELDS[0], this@FamousCompanyNew.__typename)
                        writer.writeString(RESPONSE_FIELDS[1], this@FamousCompanyNew.articleId)
                        writer.writeString(RESPONSE_FIELDS[2], this@FamousCompanyNew.articleDatetime)
                        writer.writeString(RESPONSE_FIELDS[3], this@FamousCompanyNew.articleTitle)
                    }
                }

        override fun toString(): String {
            return "FamousCompanyNew(__typename=$__typename, articleId=$articleId, articleDatetime=$articleDatetime, articleTitle=$articleTitle)"
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (articleId?.hashCode() ?: 0)
            result = 31 * result + (articleDatetime?.hashCode() ?: 0)
            result = 31 * result + (articleTitle?.hashCode() ?: 0)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FamousCompanyNew) return false
            return __typename == other.__typename
                    && articleId == other.articleId
                    && articleDatetime == other.articleDatetime
                    && articleTitle == other.articleTitle
        }

        companion object {
            /**
             * Only __typename is non-optional here; the three article fields may be null or absent
             * without failing the parse.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString(
                            "__typename",
                            "__typename",
                            null,
                            false,
                            null
                    ),
                    ResponseField.forString(
                            "articleId",
                            "articleId",
                            null,
                            true,
                            null
                    ),
                    ResponseField.forString(
                            "articleDatetime",
                            "articleDatetime",
                            null,
                            true,
                            null
                    ),
                    ResponseField.forString(
                            "articleTitle",
                            "articleTitle",
                            null,
                            true,
                            null
                    )
            )

            fun fromResponse(reader: ResponseReader): FamousCompanyNew {
                // Same rule as the other classes: a missing __typename throws, while the three
                // article fields fall back to null.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val articleId = reader.readString(RESPONSE_FIELDS[1])
                val articleDatetime = reader.readString(RESPONSE_FIELDS[2])
                val articleTitle = reader.readString(RESPONSE_FIELDS[3])
                return FamousCompanyNew(
                        __typename = __typename,
                        articleId = articleId,
                        articleDatetime = articleDatetime,
                        articleTitle = articleTitle
                )
            }
        }
    }

    /**
     * hasNextPage has three states: true, false, or null when the server gives no value. Callers
     * must decide what null means for paging.
     */
    class Page(
            val __typename: String,
            val hasNextPage: Boolean?
    ) {
        fun marshaller() =
                object: ResponseFieldMarshaller {
                    override fun marshal(writer: ResponseWriter) {
                        writer.writeString(RESPONSE_FIELDS[0], this@Page.__typename)
                        writer.writeBoolean(RESPONSE_FIELDS[1], this@Page.hasNextPage)
                    }
                }

        override fun toString(): String {
            return "Page(__typename=$__typename, hasNextPage=$hasNextPage)"
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            // Uses Boolean's hashCode, which is 1231 for true and 1237 for false. With h as the
            // hash of __typename, true gives 31*h + 1231 and null gives 31*h.
            result = 31 * result + (hasNextPage?.hashCode() ?: 0)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Page) return false
            return __typename == other.__typename
                    && hasNextPage == other.hasNextPage
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString(
                            "__typename",
                            "__typename",
                            null,
                            false,
                            null
                    ),
                    ResponseField.forBoolean(
                            "hasNextPage",
                            "hasNextPage",
                            null,
                            true,
                            null
                    )
            )

            fun fromResponse(reader: ResponseReader): Page {
                // readBoolean yields null for a missing or null value, so it cannot fail the
                // parse; only __typename can.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val hasNextPage = reader.readBoolean(RESPONSE_FIELDS[1])
                return Page(
                        __typename = __typename,
                        hasNextPage = hasNextPage
                )
            }
        }
    }
}
