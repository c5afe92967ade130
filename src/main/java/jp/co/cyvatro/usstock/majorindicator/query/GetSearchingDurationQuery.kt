package jp.co.cyvatro.usstock.majorindicator.query

import com.apollographql.apollo.api.l
import com.apollographql.apollo.api.m
import com.apollographql.apollo.api.n
import com.apollographql.apollo.api.p
import com.apollographql.apollo.api.r
import com.apollographql.apollo.api.t.f_2
import com.apollographql.apollo.api.t.g_2
import com.apollographql.apollo.api.t.k
import com.apollographql.apollo.api.t.o
import g.h_2
import jp.co.cyvatro.usstock.searchduration.input.GetSearchingDurationRequest

@Suppress("DEPRECATION")
data class GetSearchingDurationQuery(val input: GetSearchingDurationRequest) : n<GetSearchingDurationQuery.Data, GetSearchingDurationQuery.Data, l.c_2> {
  /**
   * Variables of this query: the single "input" argument.
   */
  @Transient
  private val variables: l.c_2 = object : l.c_2 {
    // The "input" key must match the $input variable in QUERY_DOCUMENT and the variableName in
    // Data's field arguments.
    override fun b(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      put("input", input)
    }

    override fun a(): f_2 = object : f_2 {
      override fun a(writer: g_2) {
        // The request writes its own fields through input.a(), so countryCode and searchFunction
        // are nested under "input".
        writer.a("input", input.a())
      }
    }
  }

  /**
   * Name of this operation.
   */
  override fun name(): m = OPERATION_NAME

  /**
   * The raw GraphQL document, as constant that'll be sent to the server.
   */
  override fun c(): String = QUERY_DOCUMENT

  /**
   * Identifies a deduplicated query at the server, if supported.
   */
  override fun a(): String = OPERATION_ID

  override fun d(): l.c_2 = variables

  override fun b(): com.apollographql.apollo.api.t.m<Data> = DataFieldMapper()

  /**
   * Returns the parsed data unchanged, since the wrapped and result types are both Data.
   */
  override fun a(data: Data?): Data? = data

  override fun a(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: r
  ): h_2 = com.apollographql.apollo.api.t.h_2.a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  data class Data(val getSearchingDuration: GetSearchingDuration?) : l.b_2 {
    override fun a(): com.apollographql.apollo.api.t.n {
      return object : com.apollographql.apollo.api.t.n {
        override fun a(writer: com.apollographql.apollo.api.t.p) {
          // A null getSearchingDuration is passed on as null rather than marshalled.
          writer.a(RESPONSE_FIELDS[0], getSearchingDuration?.marshaller())
        }
      }
    }

    companion object {
      /**
       * The true flag matches the nullable Kotlin property, and the argument is bound to the
       * "input" variable.
       */
      private val RESPONSE_FIELDS = arrayOf(
        p.g.e("getSearchingDuration", "getSearchingDuration", mapOf<String, Any>(
          "input" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "input"
          )
        ), true, null)
      )

      operator fun invoke(reader: o) = Data(
        reader.b(RESPONSE_FIELDS[0]) { reader ->
          GetSearchingDuration(reader)
        }
      )
    }
  }

  data class GetSearchingDuration(
    val __typename: String,
    val pastYears: Int,
    val searchDateFrom: String?,
    val searchDateTo: String?
  ) {
    fun marshaller(): com.apollographql.apollo.api.t.n {
      return object : com.apollographql.apollo.api.t.n {
        override fun a(writer: com.apollographql.apollo.api.t.p) {
          // Index order must match RESPONSE_FIELDS and the argument order in invoke.
          writer.a(RESPONSE_FIELDS[0], __typename)
          writer.a(RESPONSE_FIELDS[1], pastYears)
          writer.a(RESPONSE_FIELDS[2], searchDateFrom)
          writer.a(RESPONSE_FIELDS[3], searchDateTo)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        p.g.f("__typename", "__typename", null, false, null),
        p.g.c("pastYears", "pastYears", null, false, null),
        p.g.f("searchDateFrom", "searchDateFrom", null, true, null),
        p.g.f("searchDateTo", "searchDateTo", null, true, null)
      )

      /**
       * The !! throws if __typename or pastYears is missing, while the two date fields may be
       * null.
       */
      operator fun invoke(reader: o) = GetSearchingDuration(
        reader.b(RESPONSE_FIELDS[0])!!,
        reader.a(RESPONSE_FIELDS[1])!!,
        reader.b(RESPONSE_FIELDS[2]),
        reader.b(RESPONSE_FIELDS[3])
      )
    }
  }

  companion object {
    private val OPERATION_NAME: m = object : m {
      override fun name() = "GetSearchingDuration"
    }

    /**
     * The field list must stay in step with GetSearchingDuration.RESPONSE_FIELDS. ${'$'} yields a
     * literal $ inside the raw string.
     */
    private val QUERY_DOCUMENT: String = k.a(
      """
      |query GetSearchingDuration(${'$'}input:GetSearchingDurationRequest!) {
      |  getSearchingDuration(input: ${'$'}input) {
      |    __typename
      |    pastYears
      |    searchDateFrom
      |    searchDateTo
      |  }
      |}
      """.trimMargin()
    )

    private const val OPERATION_ID: String = "28b1e38f0aaf90cb5cbd9a703cff4796a91473c7438b0419f5f42a7fc95c5ad8"
  }

  /**
   * Maps the response fields to the [Data] model.
   */
  class DataFieldMapper : com.apollographql.apollo.api.t.m<Data> {
    override fun a(responseReader: o): Data {
      return Data.invoke(responseReader)
    }
  }
}
