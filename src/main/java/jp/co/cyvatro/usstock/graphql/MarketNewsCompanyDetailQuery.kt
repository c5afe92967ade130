/*
 * Defines one GraphQL query that fetches a single foreign company news article, together with the
 * typed model its response is parsed into. The query object gives the Apollo runtime its minified
 * document, fixed operation id, operation name and variables, and builds the request body through
 * OperationRequestBodyComposer. A response goes through QueryResponseMapper into QueryData, which
 * reads getForeignFamousCompanyNews, which in turn reads famousCompanyNews. Each model class keeps
 * a private FIELDS array, and both its map reader and its marshaller index into it by position.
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
import jp.co.cyvatro.usstock.graphql.input.ForeignFamousCompanyNewsInput
import okio.ByteString

/**
 * The input defaults to Input.absent(), so a query built with no arguments sends no "input"
 * variable at all rather than an explicit null.
 */
class MarketNewsCompanyDetailQuery(val input: Input<ForeignFamousCompanyNewsInput> = Input.absent() /*Input_information_news_GetForeignFamousCompanyNewsRequest*/) : Query<MarketNewsCompanyDetailQuery.QueryData, MarketNewsCompanyDetailQuery.QueryData, Operation.Variables>, ParsingOperation<MarketNewsCompanyDetailQuery.QueryData, MarketNewsCompanyDetailQuery.QueryData, Operation.Variables> {
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun marshaller(): InputFieldMarshaller {
            return object : InputFieldMarshaller {
                override fun marshal(writer: InputFieldWriter) {
                    // Only a defined Input is written. Absent input leaves the "input" key out
                    // entirely, while a defined Input whose value is null passes null to
                    // writeObject.
                    if (this@MarketNewsCompanyDetailQuery.input.defined) {
                        writer.writeObject("input", this@MarketNewsCompanyDetailQuery.input.value?.marshaller())
                    }
                }
            }
        }

        override fun valueMap(): Map<String, Any?> {
            val result: MutableMap<String, Any?> = LinkedHashMap()
            // Uses the same defined check as the marshaller, so valueMap and the written JSON
            // always agree on whether "input" is present. With absent input the map is empty.
            if (this@MarketNewsCompanyDetailQuery.input.defined) {
                result["input"] = this@MarketNewsCompanyDetailQuery.input.value
            }
            return result
        }
    }

    override fun operationId(): String {
        // Fixed id that stands for QUERY_DOCUMENT in persisted-query requests. It is tied to the
        // document text, so any edit to the document also needs a new id.
        return "a15ad5337ed71dbea855d15538a3f6ee839e3ec1d5adcde656087c2f791047f4"
    }

    /**
     * Data and wrapped result are both QueryData here, so the data is passed through unchanged.
     */
    override fun wrapData(data: QueryData?): QueryData? {
        return data
    }

    /**
     * The two flags decide whether the body carries the operation id, the full document, or both.
     * Scalar adapters are used when writing the variables.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    override fun responseFieldMapper(): ResponseFieldMapper<QueryData> {
        return QueryResponseMapper()
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other is MarketNewsCompanyDetailQuery) {
            // Two queries are equal exactly when their Input wrappers are equal. hashCode uses
            // only input as well, which keeps the two consistent.
            return this.input == other.input
        }
        return false
    }

    override fun hashCode(): Int {
        return input.hashCode()
    }

    override fun toString(): String {
        return "GetMarketNewsCompanyDetailQuery(input=$input)"
    }

    /**
     * Wrapper object returned by the root field. It holds the GraphQL __typename and an optional
     * article.
     */
    class GetForeignFamousCompanyNews(val typename: String, val famousCompanyNews: FamousCompanyNews?) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(FIELDS[0], typename)
                // When the article is null, null is passed to writeObject, mirroring how map reads
                // a missing object.
                writer.writeObject(FIELDS[1], famousCompanyNews?.marshaller())
            }
        }

        override fun equals(other: Any?): Boolean {
            if (other === this) {
                return true
            }
            if (other is GetForeignFamousCompanyNews) {
                return this.typename == other.typename && this.famousCompanyNews == other.famousCompanyNews
            }
            return false
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            // Standard 31-multiplier combination where a null article adds 0. For example, a null
            // article gives typename.hashCode() * 31.
            result = result * 31 + (famousCompanyNews?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "GetForeignFamousCompanyNews(__typename=$typename, famousCompanyNews=$famousCompanyNews)"
        }

        companion object {
            /**
             * Position matters here: index 0 is the non-nullable __typename (optional flag false)
             * and index 1 the nullable famousCompanyNews. Both map and marshaller use these
             * indexes.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("famousCompanyNews", "famousCompanyNews", null, true, null)
            )

            fun map(reader: ResponseReader): GetForeignFamousCompanyNews {
                // The !! throws if the response lacks __typename, which matches the field being
                // declared non-optional.
                val __typename =
                    reader.readString(FIELDS[0])!!
                val famousCompanyNews =
                        reader.readObject<FamousCompanyNews>(FIELDS[1]) { objectReader -> FamousCompanyNews.map(objectReader) }
                return GetForeignFamousCompanyNews(__typename, famousCompanyNews)
            }
        }
    }

    /**
     * One news article. Every field except typename may be null. previousArticleId and
     * nextArticleId hold the ids of neighbouring articles as returned by the server.
     */
    class FamousCompanyNews(
        val typename: String, val articleId: String?, val articleDatetime: String?, val articleTitle: String?,
        val articleBody: String?, val previousArticleId: String?, val nextArticleId: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(FIELDS[0], typename)
                writer.writeString(FIELDS[1], articleId)
                writer.writeString(FIELDS[2], articleDatetime)
                writer.writeString(FIELDS[3], articleTitle)
                writer.writeString(FIELDS[4], articleBody)
                writer.writeString(FIELDS[5], previousArticleId)
                writer.writeString(FIELDS[6], nextArticleId)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (other === this) {
                return true
            }
            if (other is FamousCompanyNews) {
                return this.typename == other.typename && this.articleId == other.articleId && this.articleDatetime == other.articleDatetime && this.articleTitle == other.articleTitle && this.articleBody == other.articleBody && this.previousArticleId == other.previousArticleId && this.nextArticleId == other.nextArticleId
            }
            return false
        }

        override fun hashCode(): Int {
            // Folds the seven fields in constructor order with multiplier 31, and each null field
            // contributes 0. Changing the field order changes the hash value.
            var result = typename.hashCode()
            result = result * 31 + (articleId?.hashCode() ?: 0)
            result = result * 31 + (articleDatetime?.hashCode() ?: 0)
            result = result * 31 + (articleTitle?.hashCode() ?: 0)
            result = result * 31 + (articleBody?.hashCode() ?: 0)
            result = result * 31 + (previousArticleId?.hashCode() ?: 0)
            result = result * 31 + (nextArticleId?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "FamousCompanyNews(__typename=$typename, articleId=$articleId, articleDatetime=$articleDatetime" +
                    ", articleTitle=$articleTitle, articleBody=$articleBody, previousArticleId=$previousArticleId, nextArticleId=$nextArticleId" +
                    ")"
        }

        companion object {
            /**
             * The order here must match both the constructor arguments in map and the write order
             * in marshaller. Only __typename is non-optional.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("articleId", "articleId", null, true, null),
                ResponseField.forString("articleDatetime", "articleDatetime", null, true, null),
                ResponseField.forString("articleTitle", "articleTitle", null, true, null),
                ResponseField.forString("articleBody", "articleBody", null, true, null),
                ResponseField.forString("previousArticleId", "previousArticleId", null, true, null),
                ResponseField.forString("nextArticleId", "nextArticleId", null, true, null)
            )

            /**
             * Arguments are read positionally. FIELDS[1] through FIELDS[6] go to articleId through
             * nextArticleId, and only FIELDS[0] is forced non-null.
             */
            fun map(reader: ResponseReader): FamousCompanyNews {
                return FamousCompanyNews(
                    reader.readString(FIELDS[0])!!,
                    reader.readString(FIELDS[1]),
                    reader.readString(FIELDS[2]),
                    reader.readString(FIELDS[3]),
                    reader.readString(FIELDS[4]),
                    reader.readString(FIELDS[5]),
                    reader.readString(FIELDS[6])
                )
            }
        }
    }

    /**
     * Root of the response. getForeignFamousCompanyNews is null when the server returns null for
     * that field.
     */
    class QueryData(val getForeignFamousCompanyNews: GetForeignFamousCompanyNews?) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer -> writer.writeObject(FIELDS[0], getForeignFamousCompanyNews?.marshaller()) }
        }

        override fun equals(other: Any?): Boolean {
            if (other === this) {
                return true
            }
            if (other is QueryData) {
                return this.getForeignFamousCompanyNews == other.getForeignFamousCompanyNews
            }
            return false
        }

        override fun hashCode(): Int {
            // A null root field hashes to 0, so all empty results share one hash.
            return getForeignFamousCompanyNews?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Data(getForeignFamousCompanyNews=$getForeignFamousCompanyNews)"
        }

        companion object {
            /**
             * The argument map says the field's "input" argument is the operation variable named
             * "input" rather than a literal. It is resolved from variables() when the field is
             * read or cached.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "getForeignFamousCompanyNews", "getForeignFamousCompanyNews",
                    mapOf<String, Any?>(
                        "input" to mapOf<String, Any?>("kind" to "Variable", "variableName" to "input")
                    ), true, null
                )
            )

            /**
             * Reads the single root field and delegates nested parsing to
             * GetForeignFamousCompanyNews.map.
             */
            fun map(reader: ResponseReader): QueryData {
                return QueryData(
                    reader.readObject<GetForeignFamousCompanyNews>(FIELDS[0]) { objectReader -> GetForeignFamousCompanyNews.map(objectReader) }
                )
            }
        }
    }

    /**
     * Entry point handed to the runtime by responseFieldMapper. A new instance is created on each
     * call and holds no state.
     */
    class QueryResponseMapper : ResponseFieldMapper<QueryData> {
        override fun map(responseReader: ResponseReader): QueryData {
            return QueryData.map(responseReader)
        }
    }

    companion object {
        /**
         * The escaped dollar signs keep Kotlin from treating $input as a string template. minify
         * compacts the whitespace once, when the companion is initialised.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "query GetMarketNewsCompanyDetail(\$input: Input_information_news_GetForeignFamousCompanyNewsRequest) {\n" +
                    "  getForeignFamousCompanyNews(input : \$input) {\n" +
                    "    __typename\n" +
                    "    famousCompanyNews {\n" +
                    "      __typename\n" +
                    "      articleId\n" +
                    "      articleDatetime\n" +
                    "      articleTitle\n" +
                    "      articleBody\n" +
                    "      previousArticleId\n" +
                    "      nextArticleId\n" +
                    "    }\n" +
                    "  }\n" +
                    "}"
        )
        /**
         * The operation name must match the name inside QUERY_DOCUMENT,
         * GetMarketNewsCompanyDetail, since both are sent with the request.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "GetMarketNewsCompanyDetail"
            }
        }
    }
}
