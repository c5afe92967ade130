package jp.co.cyvatro.usstock.graphql

/**
 * GraphQL query that fetches the current hash value of the foreign financial news.
 */
class MarketNewsSettleReportHashQuery :
    com.apollographql.apollo.api.n<MarketNewsSettleReportHashQuery.Data, MarketNewsSettleReportHashQuery.Data, com.apollographql.apollo.api.l.c_2> {
    override fun a(): String = OPERATION_ID
    override fun c(): String = QUERY_DOCUMENT
    override fun name(): com.apollographql.apollo.api.m = OPERATION
    override fun d(): com.apollographql.apollo.api.l.c_2 = com.apollographql.apollo.api.l.a_4
    override fun a(data: Data?): Data? = data
    override fun b(): com.apollographql.apollo.api.t.m<Data> {
        return DataMapper()
    }

    override fun a(
        autoPersist: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: com.apollographql.apollo.api.r
    ): g.h_2 {
        return com.apollographql.apollo.api.t.h_2.a(this, autoPersist, withQueryDocument, scalarTypeAdapters)
    }

    data class GetForeignFinancialNewsHash(val __typename: String, val hashValue: String?) {
        fun marshaller(): com.apollographql.apollo.api.t.n {
            return object : com.apollographql.apollo.api.t.n {
                public override fun a(writer: com.apollographql.apollo.api.t.p) {
                    writer.a(FIELDS[0], __typename)
                    writer.a(FIELDS[1], hashValue)
                }
            }
        }

        companion object {
            /**
             * Order matters: index 0 and 1 are used by both the marshaller and fromReader, so
             * reordering swaps __typename and hashValue.
             */
            private val FIELDS = arrayOf(
                com.apollographql.apollo.api.p.g.f("__typename", "__typename", null, false, null),
                com.apollographql.apollo.api.p.g.f("hashValue", "hashValue", null, true, null)
            )
            fun fromReader(reader: com.apollographql.apollo.api.t.o): GetForeignFinancialNewsHash {
                // __typename is declared non-nullable, so a response without it fails here with a
                // NullPointerException rather than building a partial object.
                val typename = reader.b(FIELDS[0])!!
                // hashValue is declared nullable and is kept as null when the server sends none.
                val hashValue = reader.b(FIELDS[1])
                return GetForeignFinancialNewsHash(typename, hashValue)
            }
        }
    }

    data class Data(val getForeignFinancialNewsHash: GetForeignFinancialNewsHash?) : com.apollographql.apollo.api.l.b_2 {
        override fun a(): com.apollographql.apollo.api.t.n {
            return object : com.apollographql.apollo.api.t.n {
                public override fun a(writer: com.apollographql.apollo.api.t.p) {
                    val field = FIELDS[0]
                    val hash = getForeignFinancialNewsHash
                    // A null hash object is written as null instead of being skipped.
                    writer.a(field, hash?.marshaller())
                }
            }
        }

        companion object {
            /**
             * Declared nullable, so Data may hold null when the response has no hash object.
             */
            private val FIELDS = arrayOf(
                com.apollographql.apollo.api.p.g.e(
                    "getForeignFinancialNewsHash", "getForeignFinancialNewsHash", null, true, null
                )
            )
            fun fromReader(reader: com.apollographql.apollo.api.t.o): Data {
                val getForeignFinancialNewsHash =
                    reader.b(FIELDS[0], HashMapper)
                return Data(getForeignFinancialNewsHash)
            }

            internal object HashMapper : Function1<com.apollographql.apollo.api.t.o, GetForeignFinancialNewsHash> {
                override operator fun invoke(reader: com.apollographql.apollo.api.t.o): GetForeignFinancialNewsHash {
                    return GetForeignFinancialNewsHash.fromReader(reader)
                }
            }
        }
    }

    class DataMapper : com.apollographql.apollo.api.t.m<Data> {
        override fun a(responseReader: com.apollographql.apollo.api.t.o): Data {
            return Data.fromReader(responseReader)
        }
    }

    companion object {
        private const val OPERATION_ID = "ab0332c8f811f4578c226124c07fb877fdd76c3241bbc0cac1450b66513701ec"
        /**
         * trimMargin strips each line's leading whitespace up to the '|' and drops the blank
         * trailing line, leaving only the indentation inside the query.
         */
        private val QUERY_DOCUMENT =
            com.apollographql.apollo.api.t.k.a("query GetMarketNewsSettleReportHash {\n              |  getForeignFinancialNewsHash {\n              |    __typename\n              |    hashValue\n              |  }\n              |}\n             ".trimMargin())
        private val OPERATION = object : com.apollographql.apollo.api.m {
            // Must match the operation name written in QUERY_DOCUMENT.
            override fun name(): String = "GetMarketNewsSettleReportHash"
        }
    }
}
