/*
 * Defines an Apollo GraphQL query with no variables whose response holds one optional object,
 * which carries a type name and an optional hash string. For parsing, responseFieldMapper returns
 * a DataMapper, which passes the reader to Data.fromReader. That method reads the object field
 * through HashMapper into GetForeignFinancialNewsHash.fromReader. Each marshaller walks the same
 * tree the other way, using the same FIELDS in the same order. The companion object holds the
 * fixed id, the minified document and the operation name that the request composer uses.
 */
package jp.co.cyvatro.usstock.graphql

/**
 * GraphQL query that fetches the current hash value of the foreign financial news.
 */
class MarketNewsSettleReportHashQuery :
    com.apollographql.apollo.api.Query<MarketNewsSettleReportHashQuery.Data, MarketNewsSettleReportHashQuery.Data, com.apollographql.apollo.api.Operation.Variables>, ParsingOperation<MarketNewsSettleReportHashQuery.Data, MarketNewsSettleReportHashQuery.Data, com.apollographql.apollo.api.Operation.Variables> {
    override fun operationId(): String = OPERATION_ID
    override fun queryDocument(): String = QUERY_DOCUMENT
    override fun name(): com.apollographql.apollo.api.OperationName = OPERATION
    /**
     * The query declares no variables, so the shared empty set is returned.
     */
    override fun variables(): com.apollographql.apollo.api.Operation.Variables = com.apollographql.apollo.api.Operation.EMPTY_VARIABLES
    /**
     * Data serves as both the raw and the wrapped type, so the parsed value, null included, passes
     * through unchanged.
     */
    override fun wrapData(data: Data?): Data? = data
    override fun responseFieldMapper(): com.apollographql.apollo.api.internal.ResponseFieldMapper<Data> {
        return DataMapper()
    }

    override fun composeRequestBody(
        autoPersist: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters
    ): okio.ByteString {
        // The autoPersist and withQueryDocument flags decide whether the body carries the
        // operation id, the query document text, or both.
        return com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, autoPersist, withQueryDocument, scalarTypeAdapters)
    }

    data class GetForeignFinancialNewsHash(val __typename: String, val hashValue: String?) {
        fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller {
            return object : com.apollographql.apollo.api.internal.ResponseFieldMarshaller {
                public override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
                    writer.writeString(FIELDS[0], __typename)
                    writer.writeString(FIELDS[1], hashValue)
                }
            }
        }

        companion object {
            /**
             * fromReader and marshal both index this array, so its order must stay the same for
             * reading and writing.
             */
            private val FIELDS = arrayOf(
                com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, null),
                com.apollographql.apollo.api.ResponseField.forString("hashValue", "hashValue", null, true, null)
            )
            fun fromReader(reader: com.apollographql.apollo.api.internal.ResponseReader): GetForeignFinancialNewsHash {
                // __typename is declared non-optional, so the !! throws if it is absent, whereas a
                // null hashValue is kept as null.
                val typename = reader.readString(FIELDS[0])!!
                val hashValue = reader.readString(FIELDS[1])
                return GetForeignFinancialNewsHash(typename, hashValue)
            }
        }
    }

    data class Data(val getForeignFinancialNewsHash: GetForeignFinancialNewsHash?) : com.apollographql.apollo.api.Operation.Data {
        override fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller {
            return object : com.apollographql.apollo.api.internal.ResponseFieldMarshaller {
                public override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
                    val field = FIELDS[0]
                    val hash = getForeignFinancialNewsHash
                    // A null hash object gives a null marshaller, which matches the nullable
                    // declaration of this field.
                    writer.writeObject(field, hash?.marshaller())
                }
            }
        }

        companion object {
            private val FIELDS = arrayOf(
                com.apollographql.apollo.api.ResponseField.forObject(
                    "getForeignFinancialNewsHash", "getForeignFinancialNewsHash", null, true, null
                )
            )
            fun fromReader(reader: com.apollographql.apollo.api.internal.ResponseReader): Data {
                val getForeignFinancialNewsHash =
                    reader.readObject(FIELDS[0], HashMapper)
                return Data(getForeignFinancialNewsHash)
            }

            internal object HashMapper : Function1<com.apollographql.apollo.api.internal.ResponseReader, GetForeignFinancialNewsHash> {
                override operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): GetForeignFinancialNewsHash {
                    return GetForeignFinancialNewsHash.fromReader(reader)
                }
            }
        }
    }

    class DataMapper : com.apollographql.apollo.api.internal.ResponseFieldMapper<Data> {
        override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): Data {
            return Data.fromReader(responseReader)
        }
    }

    companion object {
        /**
         * This fixed identifier is returned as-is by operationId and is not derived from the
         * document text in this code.
         */
        private const val OPERATION_ID = "ab0332c8f811f4578c226124c07fb877fdd76c3241bbc0cac1450b66513701ec"
        private val QUERY_DOCUMENT =
            com.apollographql.apollo.api.internal.QueryDocumentMinifier.minify("query GetMarketNewsSettleReportHash {\n              |  getForeignFinancialNewsHash {\n              |    __typename\n              |    hashValue\n              |  }\n              |}\n             ".trimMargin())
        private val OPERATION = object : com.apollographql.apollo.api.OperationName {
            override fun name(): String = "GetMarketNewsSettleReportHash"
        }
    }
}
