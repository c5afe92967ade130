/*
 * Defines one GraphQL query that fetches five root fields for a single security in one request: an
 * attention flag, an announcement schedule, market prices, a company summary, and lists of actual
 * and expected financial details. The query object holds three optional inputs and exposes them as
 * request variables. It also supplies a mapper that turns the response into the nested Data tree.
 * Each response type pairs a private RESPONSE_FIELDS array with a reader-side invoke and a
 * writer-side marshaller that walk that array in index order, so all three must stay aligned with
 * each other and with QUERY_DOCUMENT. Price and financial list entries read their body from shared
 * fragment types at the same object level.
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
import jp.co.cyvatro.usstock.account.balance.fragment.FinancialDetailsItem
import jp.co.cyvatro.usstock.account.balance.fragment.ForeignStockPriceResponse
import jp.co.cyvatro.usstock.graphql.input.ConsolidationType
import jp.co.cyvatro.usstock.graphql.input.CountryCode
import jp.co.cyvatro.usstock.graphql.input.CurrencyCode
import okio.ByteString

/**
 * Each input defaults to Input.absent(), which leaves that variable out of the request entirely.
 * An Input that is defined but holds null is still sent, carrying an explicit null.
 */
data class GetStockDetailQuery(val countryCode: Input<CountryCode> = Input.absent(),
  val securitiesCode: Input<String> = Input.absent(), val rics: Input<List<String>?> = Input.absent()) : Query<GetStockDetailQuery.Data, GetStockDetailQuery.Data, Operation.Variables>, ParsingOperation<GetStockDetailQuery.Data, GetStockDetailQuery.Data, Operation.Variables> {
  /**
   * Returns the fixed OPERATION_ID from the companion, so the value is the same for every instance
   * whatever its inputs.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * Returns the document minified once in the companion, not the raw text with its newlines and
   * indentation.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  // Built once per query instance; kept out of equals/hashCode and serialization.
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
      // Only defined inputs become entries, so the map holds zero to three keys. Example:
      // GetStockDetailQuery(securitiesCode = Input.fromNullable("1234")) yields just
      // {securitiesCode=1234}, and countryCode and rics are not keys at all. countryCode is stored
      // here as the enum object, unlike the marshaller below, which writes its rawValue.
      override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply { if (countryCode.defined) {put("countryCode", countryCode.value)}
      if (securitiesCode.defined) {put("securitiesCode", securitiesCode.value)}
      if (rics.defined) {put("rics", rics.value)}
    }

    // Writes the same defined inputs as valueMap, in wire form: the enum goes out as its rawValue
    // string and rics as a list of strings. A defined rics whose value is null still reaches
    // writeList, passing null, because only the defined check guards the call.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer -> 
        if (countryCode.defined) {writer.writeString("countryCode", countryCode.value?.rawValue)}
      if (securitiesCode.defined) {writer.writeString("securitiesCode", securitiesCode.value)}
      // Elements are written as strings in the given order. An empty list produces an empty list,
      // not an absent variable.
      if (rics.defined) {writer.writeList("rics", rics.value?.let { value ->
        InputFieldWriter.ListWriter.invoke { listItemWriter -> value.forEach { listItemWriter.writeString(it) } } })}
    }
  }

  /**
   * Returns the single Variables object built with the instance, so repeated calls share it and
   * always reflect the constructor inputs.
   */
  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Data is both the parsed and the exposed type, so wrapping is the identity and a null stays
   * null.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Parsing calls this mapper with a reader on the top-level data object. Every nested type is
   * reached from Data.invoke.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { reader -> Data.invoke(reader) }

  /**
   * Passes this operation and the three arguments through unchanged to the library composer. The
   * variables and document it needs come from the methods above.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  /**
   * Root of the parsed response. Each of the five properties is nullable, so a null root field
   * leaves only that property null while the others can still be filled.
   */
  data class Data(
    val getForeignStockAttentionSecurities: GetForeignStockAttentionSecurities?,
    val getForeignStockAnnouncementSchedule: GetForeignStockAnnouncementSchedule?,
    val listForeignStockPrices: ListForeignStockPrices?,
    val getForeignStockSecuritiesSummary: GetForeignStockSecuritiesSummary?,
    val listForeignStockFinancialDetails: ListForeignStockFinancialDetails?
  ) : Operation.Data {
    // Writes the five roots back at the same indices invoke reads them from. A null child passes a
    // null marshaller, so writeObject records that field as null.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], getForeignStockAttentionSecurities?.marshaller())
        writer.writeObject(RESPONSE_FIELDS[1], getForeignStockAnnouncementSchedule?.marshaller())
        writer.writeObject(RESPONSE_FIELDS[2], listForeignStockPrices?.marshaller())
        writer.writeObject(RESPONSE_FIELDS[3], getForeignStockSecuritiesSummary?.marshaller())
        writer.writeObject(RESPONSE_FIELDS[4], listForeignStockFinancialDetails?.marshaller())
      }

    companion object {
        /**
         * Each entry names a root field and records its arguments. A map with kind Variable and a
         * variableName takes its value from the query variable of that name, while
         * announcementCode is the literal NOT_ANNOUNCED. These names and argument maps must match
         * QUERY_DOCUMENT, and the indices are shared by invoke and the marshaller.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("getForeignStockAttentionSecurities", "getForeignStockAttentionSecurities", mapOf(Pair("input", mapOf(Pair("countryCode", mapOf(Pair("kind", "Variable"), Pair("variableName", "countryCode"))), Pair("securitiesCode", mapOf(Pair("kind", "Variable"), Pair("variableName", "securitiesCode")))))), true, null),
        ResponseField.forObject("getForeignStockAnnouncementSchedule", "getForeignStockAnnouncementSchedule", mapOf(Pair("input", mapOf(Pair("announcementCode", "NOT_ANNOUNCED"), Pair("countryCode", mapOf(Pair("kind", "Variable"), Pair("variableName", "countryCode"))), Pair("securitiesCode", mapOf(Pair("kind", "Variable"), Pair("variableName", "securitiesCode")))))), true, null),
        ResponseField.forObject("listForeignStockPrices", "listForeignStockPrices", mapOf(Pair("input", mapOf(Pair("countryCode", mapOf(Pair("kind", "Variable"), Pair("variableName", "countryCode"))), Pair("rics", mapOf(Pair("kind", "Variable"), Pair("variableName", "rics")))))), true, null),
        ResponseField.forObject("getForeignStockSecuritiesSummary", "getForeignStockSecuritiesSummary", mapOf(Pair("input", mapOf(Pair("countryCode", mapOf(Pair("kind", "Variable"), Pair("variableName", "countryCode"))), Pair("securitiesCode", mapOf(Pair("kind", "Variable"), Pair("variableName", "securitiesCode")))))), true, null),
        ResponseField.forObject("listForeignStockFinancialDetails", "listForeignStockFinancialDetails", mapOf(Pair("input", mapOf(Pair("countryCode", mapOf(Pair("kind", "Variable"), Pair("variableName", "countryCode"))), Pair("securitiesCode", mapOf(Pair("kind", "Variable"), Pair("variableName", "securitiesCode")))))), true, null)
        )

        
        /**
         * Reads the five roots in the marshaller's index order. Each readObject calls the nested
         * type's invoke with a reader scoped to that object, and yields null when the response
         * value is null.
         */
        operator fun invoke(reader: ResponseReader): Data = reader.run {
      val getForeignStockAttentionSecurities =
          readObject<GetForeignStockAttentionSecurities>(RESPONSE_FIELDS[0]) { reader ->
        GetForeignStockAttentionSecurities.invoke(reader)
      }
      val getForeignStockAnnouncementSchedule =
          readObject<GetForeignStockAnnouncementSchedule>(RESPONSE_FIELDS[1]) { reader ->
        GetForeignStockAnnouncementSchedule.invoke(reader)
      }
      val listForeignStockPrices = readObject<ListForeignStockPrices>(RESPONSE_FIELDS[2]) {
          reader ->
        ListForeignStockPrices.invoke(reader)
      }
      val getForeignStockSecuritiesSummary =
          readObject<GetForeignStockSecuritiesSummary>(RESPONSE_FIELDS[3]) { reader ->
        GetForeignStockSecuritiesSummary.invoke(reader)
      }
      val listForeignStockFinancialDetails =
          readObject<ListForeignStockFinancialDetails>(RESPONSE_FIELDS[4]) { reader ->
        ListForeignStockFinancialDetails.invoke(reader)
      }
      // Data is built with named arguments, so the read order above, not the constructor's
      // parameter order, is what must follow RESPONSE_FIELDS.
      Data(getForeignStockAttentionSecurities = getForeignStockAttentionSecurities,
          getForeignStockAnnouncementSchedule = getForeignStockAnnouncementSchedule,
          listForeignStockPrices = listForeignStockPrices,
          getForeignStockSecuritiesSummary = getForeignStockSecuritiesSummary,
          listForeignStockFinancialDetails = listForeignStockFinancialDetails)
    }
      }
  }

  /**
   * Result of the first root field. __typename is required, but the flag may be null, so callers
   * must tell a null apart from false.
   */
  data class GetForeignStockAttentionSecurities(
    val __typename: String,
    val attentionSecurities: Boolean?
  ) {
    /**
     * Writes the two fields at the indices invoke reads them from.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeBoolean(RESPONSE_FIELDS[1], attentionSecurities)
      }

    companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forBoolean("attentionSecurities", "attentionSecurities", null, true, null)
        )

        
        operator fun invoke(reader: ResponseReader): GetForeignStockAttentionSecurities = reader.run {
      // __typename is declared non-nullable in RESPONSE_FIELDS. If the reader still yields null,
      // the !! throws NullPointerException and parsing stops with that exception; every __typename
      // read below follows the same rule.
      val __typename = readString(RESPONSE_FIELDS[0])!!
      val attentionSecurities = readBoolean(RESPONSE_FIELDS[1])
      GetForeignStockAttentionSecurities(__typename = __typename, attentionSecurities =
          attentionSecurities)
    }
      }
  }

  /**
   * Keeps the schedule as the raw response string. No date parsing happens here, so any format
   * handling is left to callers.
   */
  data class GetForeignStockAnnouncementSchedule(
    val __typename: String,
    val scheduleDatetime: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], scheduleDatetime)
      }

    companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("scheduleDatetime", "scheduleDatetime", null, true, null)
        )

        
        operator fun invoke(reader: ResponseReader): GetForeignStockAnnouncementSchedule = reader.run {
      val __typename = readString(RESPONSE_FIELDS[0])!!
      val scheduleDatetime = readString(RESPONSE_FIELDS[1])
      GetForeignStockAnnouncementSchedule(__typename = __typename, scheduleDatetime = scheduleDatetime)
    }
      }
  }

  /**
   * Price list for the rics variable. Both the list and each entry are nullable, so a response
   * like [price, null] keeps its null slot.
   */
  data class ListForeignStockPrices(
    val __typename: String,
    val marketPrices: List<MarketPrice?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // Writes each entry through its own marshaller. A null entry passes null to writeObject,
        // which keeps positions aligned with the list read in invoke. A null list makes value
        // null, so no items are written.
        writer.writeList(RESPONSE_FIELDS[1], marketPrices, { value, listItemWriter -> value?.forEach { p ->
          listItemWriter.writeObject(p?.marshaller()) }
        })
      }

    companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("marketPrices", "marketPrices", null, true, null)
        )

        
        operator fun invoke(reader: ResponseReader): ListForeignStockPrices = reader.run {
      val __typename = readString(RESPONSE_FIELDS[0])!!
      // readList runs the lambda once per element, reading each element as an object through
      // MarketPrice.invoke. Entry order follows the response.
      val marketPrices = readList<MarketPrice>(RESPONSE_FIELDS[1]) { reader ->
        reader.readObject<MarketPrice> { reader ->
          MarketPrice.invoke(reader)
        }
      }
      ListForeignStockPrices(__typename = __typename, marketPrices = marketPrices)
    }
      }
  }

  /**
   * Company summary with 29 optional values besides __typename. All are plain strings except
   * currencyCode and consolidatedType, which are enums carried on the wire as raw strings;
   * number-like values such as employees also stay strings.
   */
  data class GetForeignStockSecuritiesSummary(
    val __typename: String,
    val websiteHomepage: String?,
    val phoneNumber: String?,
    val phoneCountry: String?,
    val phoneCityArea: String?,
    val employees: String?,
    val industryInfo: String?,
    val currencyCode: CurrencyCode?,
    val ratioMktcap: String?,
    val ratioArev: String?,
    val ratioEvCura: String?,
    val raitoAniac: String?,
    val raitoAebitd: String?,
    val businessSummary: String?,
    val financialSummary: String?,
    val periodEndDate: String?,
    val consolidatedType: ConsolidationType?,
    val ratioJptoepsr: String?,
    val fyEstimateEpsrep: String?,
    val ratioAroepct: String?,
    val ratioAroapct: String?,
    val ratioApricetobk: String?,
    val ratioAbvps: String?,
    val ratioAprcfps: String?,
    val ratioAtotdtoeq: String?,
    val dpsDividend: String?,
    val fyEstimateDps: String?,
    val capitalRate: String?,
    val ratioBeta: String?,
    val fyEstimateRoe: String?
  ) {
    /**
     * Index i here must name the same field as index i in RESPONSE_FIELDS and in invoke. Adding a
     * field means appending it to all three and to QUERY_DOCUMENT together. The two enums are
     * written as rawValue, with null passed through.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], websiteHomepage)
        writer.writeString(RESPONSE_FIELDS[2], phoneNumber)
        writer.writeString(RESPONSE_FIELDS[3], phoneCountry)
        writer.writeString(RESPONSE_FIELDS[4], phoneCityArea)
        writer.writeString(RESPONSE_FIELDS[5], employees)
        writer.writeString(RESPONSE_FIELDS[6], industryInfo)
        writer.writeString(RESPONSE_FIELDS[7], currencyCode?.rawValue)
        writer.writeString(RESPONSE_FIELDS[8], ratioMktcap)
        writer.writeString(RESPONSE_FIELDS[9], ratioArev)
        writer.writeString(RESPONSE_FIELDS[10], ratioEvCura)
        writer.writeString(RESPONSE_FIELDS[11], raitoAniac)
        writer.writeString(RESPONSE_FIELDS[12], raitoAebitd)
        writer.writeString(RESPONSE_FIELDS[13], businessSummary)
        writer.writeString(RESPONSE_FIELDS[14], financialSummary)
        writer.writeString(RESPONSE_FIELDS[15], periodEndDate)
        writer.writeString(RESPONSE_FIELDS[16], consolidatedType?.rawValue)
        writer.writeString(RESPONSE_FIELDS[17], ratioJptoepsr)
        writer.writeString(RESPONSE_FIELDS[18], fyEstimateEpsrep)
        writer.writeString(RESPONSE_FIELDS[19], ratioAroepct)
        writer.writeString(RESPONSE_FIELDS[20], ratioAroapct)
        writer.writeString(RESPONSE_FIELDS[21], ratioApricetobk)
        writer.writeString(RESPONSE_FIELDS[22], ratioAbvps)
        writer.writeString(RESPONSE_FIELDS[23], ratioAprcfps)
        writer.writeString(RESPONSE_FIELDS[24], ratioAtotdtoeq)
        writer.writeString(RESPONSE_FIELDS[25], dpsDividend)
        writer.writeString(RESPONSE_FIELDS[26], fyEstimateDps)
        writer.writeString(RESPONSE_FIELDS[27], capitalRate)
        writer.writeString(RESPONSE_FIELDS[28], ratioBeta)
        writer.writeString(RESPONSE_FIELDS[29], fyEstimateRoe)
      }

    companion object {
        /**
         * The forEnum entries are still read with readString in invoke; the conversion to enum
         * values happens there, not in the reader.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("websiteHomepage", "websiteHomepage", null, true, null),
        ResponseField.forString("phoneNumber", "phoneNumber", null, true, null),
        ResponseField.forString("phoneCountry", "phoneCountry", null, true, null),
        ResponseField.forString("phoneCityArea", "phoneCityArea", null, true, null),
        ResponseField.forString("employees", "employees", null, true, null),
        ResponseField.forString("industryInfo", "industryInfo", null, true, null),
        ResponseField.forEnum("currencyCode", "currencyCode", null, true, null),
        ResponseField.forString("ratioMktcap", "ratioMktcap", null, true, null),
        ResponseField.forString("ratioArev", "ratioArev", null, true, null),
        ResponseField.forString("ratioEvCura", "ratioEvCura", null, true, null),
        ResponseField.forString("raitoAniac", "raitoAniac", null, true, null),
        ResponseField.forString("raitoAebitd", "raitoAebitd", null, true, null),
        ResponseField.forString("businessSummary", "businessSummary", null, true, null),
        ResponseField.forString("financialSummary", "financialSummary", null, true, null),
        ResponseField.forString("periodEndDate", "periodEndDate", null, true, null),
        ResponseField.forEnum("consolidatedType", "consolidatedType", null, true, null),
        ResponseField.forString("ratioJptoepsr", "ratioJptoepsr", null, true, null),
        ResponseField.forString("fyEstimateEpsrep", "fyEstimateEpsrep", null, true, null),
        ResponseField.forString("ratioAroepct", "ratioAroepct", null, true, null),
        ResponseField.forString("ratioAroapct", "ratioAroapct", null, true, null),
        ResponseField.forString("ratioApricetobk", "ratioApricetobk", null, true, null),
        ResponseField.forString("ratioAbvps", "ratioAbvps", null, true, null),
        ResponseField.forString("ratioAprcfps", "ratioAprcfps", null, true, null),
        ResponseField.forString("ratioAtotdtoeq", "ratioAtotdtoeq", null, true, null),
        ResponseField.forString("dpsDividend", "dpsDividend", null, true, null),
        ResponseField.forString("fyEstimateDps", "fyEstimateDps", null, true, null),
        ResponseField.forString("capitalRate", "capitalRate", null, true, null),
        ResponseField.forString("ratioBeta", "ratioBeta", null, true, null),
        ResponseField.forString("fyEstimateRoe", "fyEstimateRoe", null, true, null)
        )

        
        /**
         * Reads all thirty entries in index order and passes them by name to the constructor. Most
         * values share the String? type, so a wrong index would put one field's value into another
         * without any error.
         */
        operator fun invoke(reader: ResponseReader): GetForeignStockSecuritiesSummary = reader.run {
      val __typename = readString(RESPONSE_FIELDS[0])!!
      val websiteHomepage = readString(RESPONSE_FIELDS[1])
      val phoneNumber = readString(RESPONSE_FIELDS[2])
      val phoneCountry = readString(RESPONSE_FIELDS[3])
      val phoneCityArea = readString(RESPONSE_FIELDS[4])
      val employees = readString(RESPONSE_FIELDS[5])
      val industryInfo = readString(RESPONSE_FIELDS[6])
      // A null raw value stays null without calling fromRawValue. The marshaller writes rawValue
      // back, so the value round-trips through the raw string.
      val currencyCode = readString(RESPONSE_FIELDS[7])?.let { CurrencyCode.fromRawValue(it) }
      val ratioMktcap = readString(RESPONSE_FIELDS[8])
      val ratioArev = readString(RESPONSE_FIELDS[9])
      val ratioEvCura = readString(RESPONSE_FIELDS[10])
      val raitoAniac = readString(RESPONSE_FIELDS[11])
      val raitoAebitd = readString(RESPONSE_FIELDS[12])
      val businessSummary = readString(RESPONSE_FIELDS[13])
      val financialSummary = readString(RESPONSE_FIELDS[14])
      val periodEndDate = readString(RESPONSE_FIELDS[15])
      // Same pattern as currencyCode: null stays null, otherwise the raw string is mapped through
      // fromRawValue.
      val consolidatedType = readString(RESPONSE_FIELDS[16])?.let {
          ConsolidationType.fromRawValue(it) }
      val ratioJptoepsr = readString(RESPONSE_FIELDS[17])
      val fyEstimateEpsrep = readString(RESPONSE_FIELDS[18])
      val ratioAroepct = readString(RESPONSE_FIELDS[19])
      val ratioAroapct = readString(RESPONSE_FIELDS[20])
      val ratioApricetobk = readString(RESPONSE_FIELDS[21])
      val ratioAbvps = readString(RESPONSE_FIELDS[22])
      val ratioAprcfps = readString(RESPONSE_FIELDS[23])
      val ratioAtotdtoeq = readString(RESPONSE_FIELDS[24])
      val dpsDividend = readString(RESPONSE_FIELDS[25])
      val fyEstimateDps = readString(RESPONSE_FIELDS[26])
      val capitalRate = readString(RESPONSE_FIELDS[27])
      val ratioBeta = readString(RESPONSE_FIELDS[28])
      val fyEstimateRoe = readString(RESPONSE_FIELDS[29])
      GetForeignStockSecuritiesSummary(__typename = __typename, websiteHomepage =
          websiteHomepage, phoneNumber = phoneNumber, phoneCountry = phoneCountry,
          phoneCityArea = phoneCityArea, employees = employees, industryInfo = industryInfo,
          currencyCode = currencyCode, ratioMktcap = ratioMktcap, ratioArev = ratioArev,
          ratioEvCura = ratioEvCura, raitoAniac = raitoAniac, raitoAebitd = raitoAebitd,
          businessSummary = businessSummary, financialSummary = financialSummary,
          periodEndDate = periodEndDate, consolidatedType = consolidatedType, ratioJptoepsr =
          ratioJptoepsr, fyEstimateEpsrep = fyEstimateEpsrep, ratioAroepct = ratioAroepct,
          ratioAroapct = ratioAroapct, ratioApricetobk = ratioApricetobk, ratioAbvps =
          ratioAbvps, ratioAprcfps = ratioAprcfps, ratioAtotdtoeq = ratioAtotdtoeq, dpsDividend =
          dpsDividend, fyEstimateDps = fyEstimateDps, capitalRate = capitalRate, ratioBeta =
          ratioBeta, fyEstimateRoe = fyEstimateRoe)
    }
      }
  }

  /**
   * Two independent lists with the same fragment shape; either list, or any entry within it, may
   * be null.
   */
  data class ListForeignStockFinancialDetails(
    val __typename: String,
    val actualFinancialDetails: List<ActualFinancialDetail?>?,
    val expectedFinancialDetails: List<ExpectedFinancialDetail?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // Uses the same per-entry writing as the price list, once for each of the two lists, at
        // indices 1 and 2.
        writer.writeList(RESPONSE_FIELDS[1], actualFinancialDetails, { value, listItemWriter -> value?.forEach { p ->
          listItemWriter.writeObject(p?.marshaller()) }
        })
        writer.writeList(RESPONSE_FIELDS[2], expectedFinancialDetails, { value, listItemWriter -> value?.forEach { p ->
          listItemWriter.writeObject(p?.marshaller()) }
        })
      }

    companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("actualFinancialDetails", "actualFinancialDetails", null, true, null),
        ResponseField.forList("expectedFinancialDetails", "expectedFinancialDetails", null, true, null)
        )

        
        operator fun invoke(reader: ResponseReader): ListForeignStockFinancialDetails = reader.run {
      val __typename = readString(RESPONSE_FIELDS[0])!!
      // Both lists are parsed the same way, with each entry going through its own type's invoke.
      // Actual and expected entries therefore stay distinct types even though they hold the same
      // fragment.
      val actualFinancialDetails = readList<ActualFinancialDetail>(RESPONSE_FIELDS[1]) { reader ->
          reader.readObject<ActualFinancialDetail> { reader ->
          ActualFinancialDetail.invoke(reader)
        }
      }
      val expectedFinancialDetails =
          readList<ExpectedFinancialDetail>(RESPONSE_FIELDS[2]) { reader ->
          reader.readObject<ExpectedFinancialDetail> { reader ->
          ExpectedFinancialDetail.invoke(reader)
        }
      }
      ListForeignStockFinancialDetails(__typename = __typename, actualFinancialDetails =
          actualFinancialDetails, expectedFinancialDetails = expectedFinancialDetails)
    }
      }
  }

  /**
   * A price entry: __typename plus fragment data, where the fragment's fields sit in the same
   * response object rather than in a nested one.
   */
  data class MarketPrice(
    val __typename: String,
    val fragments: Fragments
  ) {
    /**
     * Writes __typename, then lets the fragment marshaller write its fields into the same writer,
     * mirroring how invoke reads both from one reader.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        val fragmentWriter = fragments.marshaller()
        fragmentWriter.marshal(writer)
      }

    /**
     * Wraps the single fragment spread on this entry. The wrapped value is non-null, so an entry
     * can only exist together with its fragment data.
     */
    data class Fragments(
      val foreignStockPriceResponse: ForeignStockPriceResponse
    ) {
      
      /**
       * writeFragment hands the writer to the fragment's own marshaller, so the fragment's fields
       * are written beside __typename, not under a separate key.
       */
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeFragment(foreignStockPriceResponse.marshaller())
        }
      }

      companion object {
          /**
           * The single forFragment entry is the field readFragment reads with, keyed on __typename
           * just as the spread sits beside __typename in the query document.
           */
          private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
          )

          
          operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // If readFragment yields null, the !! throws NullPointerException, so every price entry
          // must carry the fragment's fields.
          val foreignStockPriceResponse = readFragment<ForeignStockPriceResponse>(RESPONSE_FIELDS[0]) { reader ->
            ForeignStockPriceResponse.invoke(reader)
          }!!
          Fragments(foreignStockPriceResponse = foreignStockPriceResponse)
        }
        }
    }

    companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
        )

        
        /**
         * Reads __typename, then hands the same reader, not a nested one, to Fragments.invoke, so
         * the fragment fields come from this entry's own object.
         */
        operator fun invoke(reader: ResponseReader): MarketPrice = reader.run {
      val __typename = readString(RESPONSE_FIELDS[0])!!
      val fragments = Fragments.invoke(reader)
      MarketPrice(__typename = __typename, fragments = fragments)
    }
      }
  }

  /**
   * Same structure as MarketPrice but carries FinancialDetailsItem. As a separate type from
   * ActualFinancialDetail, its entries cannot be passed where actual entries are expected.
   */
  data class ExpectedFinancialDetail(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        val fragmentWriter = fragments.marshaller()
        fragmentWriter.marshal(writer)
      }

    data class Fragments(
      val financialDetailsItem: FinancialDetailsItem
    ) {
      
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeFragment(financialDetailsItem.marshaller())
        }
      }

      companion object {
          private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
          )

          
          operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // As with price entries, a null fragment result makes the !! throw NullPointerException
          // here.
          val financialDetailsItem = readFragment<FinancialDetailsItem>(RESPONSE_FIELDS[0]) { reader ->
            FinancialDetailsItem.invoke(reader)
          }!!
          Fragments(financialDetailsItem = financialDetailsItem)
        }
        }
    }

    companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
        )

        
        /**
         * Same reading order as MarketPrice.invoke: __typename first, then the fragment from the
         * same reader.
         */
        operator fun invoke(reader: ResponseReader): ExpectedFinancialDetail = reader.run {
      val __typename = readString(RESPONSE_FIELDS[0])!!
      val fragments = Fragments.invoke(reader)
      ExpectedFinancialDetail(__typename = __typename, fragments = fragments)
    }
      }
  }

  /**
   * Shape identical to ExpectedFinancialDetail; these entries come from the actualFinancialDetails
   * list.
   */
  data class ActualFinancialDetail(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        val fragmentWriter = fragments.marshaller()
        fragmentWriter.marshal(writer)
      }

    data class Fragments(
      val financialDetailsItem: FinancialDetailsItem
    ) {
      
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeFragment(financialDetailsItem.marshaller())
        }
      }

      companion object {
          private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
          )

          
          operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // A null fragment result throws through the !! here too, failing the whole entry rather
          // than leaving it half built.
          val financialDetailsItem = readFragment<FinancialDetailsItem>(RESPONSE_FIELDS[0]) { reader ->
            FinancialDetailsItem.invoke(reader)
          }!!
          Fragments(financialDetailsItem = financialDetailsItem)
        }
        }
    }

    companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
        )

        
        /**
         * Reads __typename and then the fragment from this same reader, matching the order the
         * marshaller writes them in.
         */
        operator fun invoke(reader: ResponseReader): ActualFinancialDetail = reader.run {
      val __typename = readString(RESPONSE_FIELDS[0])!!
      val fragments = Fragments.invoke(reader)
      ActualFinancialDetail(__typename = __typename, fragments = fragments)
    }
      }
  }

  /**
   * Constants shared by every query instance, initialised once with the class.
   */
  companion object {
      /**
       * Returned unchanged by operationId() for every instance.
       */
      const val OPERATION_ID: String =
        "053fe8ce4758f19dbb7ddffbfe3f1e8ca9db7ad719b5f6b7207a8c70568f8ebf"

      /**
       * Minified once when the companion is initialised. The text declares the three variables,
       * the five root fields with their arguments, and three fragments, with StockPriceFragment
       * nested under price inside ForeignStockPriceResponse. Its field and argument names must
       * match the RESPONSE_FIELDS arrays, and its variable names must match the keys written by
       * valueMap and the marshaller.
       */
      val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "query GetStockDetail(\$countryCode : common_enums_CountryEnum_Country, \$securitiesCode : String, \$rics: [String]) {\n  getForeignStockAttentionSecurities(input: {countryCode: \$countryCode, securitiesCode: \$securitiesCode}) {\n    __typename\n    attentionSecurities\n  }\n  getForeignStockAnnouncementSchedule(input: {announcementCode: NOT_ANNOUNCED, countryCode: \$countryCode, securitiesCode: \$securitiesCode}) {\n    __typename\n    scheduleDatetime\n  }\n  listForeignStockPrices(input: {countryCode: \$countryCode, rics: \$rics}) {\n    __typename\n    marketPrices {\n      __typename\n      ...ForeignStockPriceResponse\n    }\n  }\n  getForeignStockSecuritiesSummary(input: {countryCode: \$countryCode, securitiesCode: \$securitiesCode}) {\n    __typename\n    websiteHomepage\n    phoneNumber\n    phoneCountry\n    phoneCityArea\n    employees\n    industryInfo\n    currencyCode\n    ratioMktcap\n    ratioArev\n    ratioEvCura\n    raitoAniac\n    raitoAebitd\n    businessSummary\n    financialSummary\n    periodEndDate\n    consolidatedType\n    ratioJptoepsr\n    fyEstimateEpsrep\n    ratioAroepct\n    ratioAroapct\n    ratioApricetobk\n    ratioAbvps\n    ratioAprcfps\n    ratioAtotdtoeq\n    dpsDividend\n    fyEstimateDps\n    capitalRate\n    ratioBeta\n    fyEstimateRoe\n  }\n  listForeignStockFinancialDetails(input: {countryCode: \$countryCode, securitiesCode: \$securitiesCode}) {\n    __typename\n    actualFinancialDetails {\n      __typename\n      ...FinancialDetailsItem\n    }\n    expectedFinancialDetails {\n      __typename\n      ...FinancialDetailsItem\n    }\n  }\n}\nfragment ForeignStockPriceResponse on information_fstock_price_MarketPrice {\n  __typename\n  ask\n  askSize\n  bid\n  bidSize\n  divPayDate\n  expDividend\n  expEps\n  exDivDate\n  minutesOfDelay\n  expPer\n  yearHigh\n  yearLow\n  expDivYield\n  price {\n    __typename\n    ...StockPriceFragment\n  }\n}\nfragment StockPriceFragment on common_resources_PriceData {\n  __typename\n  last\n  lastDatetime\n  tickArrow\n  change\n  changePercent\n  open\n  high\n  low\n  prevClose\n  prevCloseDate\n  lastToPrevClose\n  volume\n}\nfragment FinancialDetailsItem on fstock_securities_FinancialDetail {\n  __typename\n  periodEndDate\n  originalAnnouncementDate\n  consolidatedType\n  currencyCode\n  fvAtcaConv\n  fvAtcaGrRate\n  fvXltaConv\n  fvXltaGrRate\n  fvAtotConv\n  fvAtotGrRate\n  fvLtclConv\n  fvLtclGrRate\n  fvXltlConv\n  fvXltlGrRate\n  fvLtllConv\n  fvLtllGrRate\n  fvQtleConv\n  fvQtleGrRate\n  fvRtlrConv\n  fvRtlrGrRate\n  fvSopiConv\n  fvSopiGrRate\n  fvSopiPrRate\n  fvEibtConv\n  fvEibtGrRate\n  fvEibtPrRate\n  fvNincConv\n  fvNincGrRate\n  fvNincPrRate\n  fvOtloConv\n  fvOtloGrRate\n  fvItliConv\n  fvItliGrRate\n  fvFtlfConv\n  fvFtlfGrRate\n  freeCf\n  freeCfGrRate\n  updateDatetime\n}")
      /**
       * Reported by name(); the string matches the operation name GetStockDetail declared in
       * QUERY_DOCUMENT.
       */
      val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "GetStockDetail"
        }
  }
}
