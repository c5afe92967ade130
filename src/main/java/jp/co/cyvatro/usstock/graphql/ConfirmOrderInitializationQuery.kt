package jp.co.cyvatro.usstock.graphql

import com.apollographql.apollo.api.i
import com.apollographql.apollo.api.l
import com.apollographql.apollo.api.r
import com.apollographql.apollo.api.t.f_2
import com.apollographql.apollo.api.t.g_2
import com.apollographql.apollo.api.t.k
import com.apollographql.apollo.api.t.o
import jp.co.cyvatro.usstock.graphql.input.GetForeignStockCreatedOrderInitializationInput

/**
 * A query with no input given defaults to i.c.a(); equality, hashing and printing all depend on
 * the input alone.
 */
class ConfirmOrderInitializationQuery(val input: i<GetForeignStockCreatedOrderInitializationInput> = i.c.a()) :
    com.apollographql.apollo.api.n<ConfirmOrderInitializationQuery.Data, ConfirmOrderInitializationQuery.Data, l.c_2> {
    override fun a(): String = "8b9c6f7c7bfc0cc89101a6b8a43d954dee81ac227607d38dfc8a7120f38c5727"
    override fun c(): String = QUERY_DOCUMENT
    override fun name(): com.apollographql.apollo.api.m = OPERATION_NAME
    override fun b(): com.apollographql.apollo.api.t.m<Data> = QueryResponseMapper()
    override fun d(): l.c_2 = variables

    override fun a(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: r): g.h_2 = com.apollographql.apollo.api.t.h_2.a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    // The parsed data is passed through unchanged.
    override fun a(data: Data?): Data? = data

    /**
     * The identity check comes first; otherwise two queries match only when their inputs are
     * equal.
     */
    override fun equals(other: Any?): Boolean = if (this !== other) {
            other is ConfirmOrderInitializationQuery && input == other.input
        } else {
            true
        }

    override fun hashCode(): Int = input.hashCode()

    override fun toString(): String = "ConfirmOrderInitializationQuery(input=$input)"

    @Transient
    private val variables: l.c_2 = object : l.c_2() {
        override fun a(): f_2 {
            return object : f_2 {
                override fun a(writer: g_2) {
                    // Only a defined input is written.
                    if (this@ConfirmOrderInitializationQuery.input.b) {
                        val value = this@ConfirmOrderInitializationQuery.input.a
                        // A defined but null value is written as null, since the safe call skips
                        // the marshaller.
                        writer.a("input", value?.marshaller())
                    }
                }
            }
        }

        override fun b(): Map<String, Any?> {
            // LinkedHashMap keeps keys in insertion order.
            val map = LinkedHashMap<String, Any?>()
            if (this@ConfirmOrderInitializationQuery.input.b) {
                // The map keeps the input object itself; only the writer above marshals it.
                map["input"] = this@ConfirmOrderInitializationQuery.input.a
            }
            return map
        }
    }

    class Data(val initialization: GetForeignStockCreatedOrderInitialization?) : l.b_2 {
        override fun a(): com.apollographql.apollo.api.t.n = object : com.apollographql.apollo.api.t.n {
            override fun a(writer: com.apollographql.apollo.api.t.p) {
                // A null initialization reaches the writer as a null marshaller.
                writer.a(FIELDS[0x0], this@Data.initialization?.marshaller)
            }
        }

        override fun equals(other: Any?): Boolean =
            if (this !== other) {
                other is Data && initialization == other.initialization
            } else {
                true
            }

        override fun hashCode(): Int {
            val value = initialization
            // A null initialization hashes to 0.
            return value?.hashCode() ?: 0
        }

        override fun toString(): String = "Data(getForeignStockCreatedOrderInitialization=$initialization)"

        companion object Mapper {
            /**
             * Each index here must match its use in map and the marshaller; the field's "input"
             * argument is bound to the query variable of the same name.
             */
            private val FIELDS: Array<com.apollographql.apollo.api.p> = arrayOf(
                com.apollographql.apollo.api.p.g.e("getForeignStockCreatedOrderInitialization", "getForeignStockCreatedOrderInitialization",
                    mapOf("input" to mapOf("kind" to "Variable", "variableName" to "input")), true, null)
            )

            fun map(reader: o): Data =
                Data(reader.b(FIELDS[0x0]) { GetForeignStockCreatedOrderInitialization.map(it) })
        }
    }

    /**
     * Only __typename is selected, so this object carries the type name and nothing else.
     */
    class GetForeignStockCreatedOrderInitialization(val typename: String = "fstock_order_GetForeignStockCreatedOrderInitializationResponse") {
        val marshaller: com.apollographql.apollo.api.t.n get() = object : com.apollographql.apollo.api.t.n {
            override fun a(writer: com.apollographql.apollo.api.t.p) {
                writer.a(FIELDS[0x0], this@GetForeignStockCreatedOrderInitialization.typename)
            }
        }

        override fun equals(other: Any?): Boolean =
            if (this !== other) {
                other is GetForeignStockCreatedOrderInitialization && typename == other.typename
            } else {
                true
            }

        override fun hashCode(): Int {
            val value = typename
            return value.hashCode()
        }

        override fun toString(): String = "GetForeignStockCreatedOrderInitialization(__typename=$typename)"

        companion object Mapper {
            private val FIELDS: Array<com.apollographql.apollo.api.p> = arrayOf(
                com.apollographql.apollo.api.p.g.f("__typename", "__typename", null, false, null)
            )

            fun map(reader: o): GetForeignStockCreatedOrderInitialization {
                // The !! throws NullPointerException if the response lacks __typename.
                val s = reader.b(FIELDS[0x0])!!
                return GetForeignStockCreatedOrderInitialization(s)
            }
        }
    }

    class QueryResponseMapper : com.apollographql.apollo.api.t.m<Data> {
        override fun a(responseReader: o): Data = Data.map(responseReader)
    }

    companion object {
        private val OPERATION_NAME: com.apollographql.apollo.api.m = object : com.apollographql.apollo.api.m {
            override fun name(): String = "ConfirmOrderInitialization"
        }

        /**
         * ${'$'} yields a literal dollar sign in the raw string, and trimMargin strips the "|"
         * margins; field names here must match FIELDS.
         */
        private val QUERY_DOCUMENT: String = k.a("""query ConfirmOrderInitialization(${'$'}input: Input_fstock_order_GetForeignStockCreatedOrderInitializationRequest) {
      |  getForeignStockCreatedOrderInitialization(input: ${'$'}input) {
      |    __typename
      |  }
      |}""".trimMargin())
    }
}
