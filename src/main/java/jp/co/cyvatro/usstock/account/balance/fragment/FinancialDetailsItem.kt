/*
 * Holds one set of financial detail values selected by a GraphQL fragment and converts it to and
 * from Apollo's response reader and writer form. The FIELDS array in the companion is the shared
 * schema: invoke reads each entry by index to build an instance, and marshaller writes the same
 * entries back at the same indices. FRAGMENT_DEFINITION carries the query text, whose selections
 * match FIELDS one for one. Every value except __typename is nullable, and only the two enum
 * fields are converted; the rest pass through as strings. Adding or removing a field means
 * changing the constructor, FIELDS, the fragment text, invoke and marshal together, keeping
 * positions aligned.
 */
package jp.co.cyvatro.usstock.account.balance.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import jp.co.cyvatro.usstock.graphql.input.ConsolidationType
import jp.co.cyvatro.usstock.graphql.input.CurrencyCode

/**
 * Immutable value holding the fragment's 39 properties in the same order as FIELDS. As a data
 * class, its equality, hashCode and copy cover every property, so two items read from identical
 * responses compare equal. The fv, freeCf and date properties stay as the text the response gives.
 * Nothing here parses or formats them, so callers must handle null and any conversion. The fv
 * names come in groups ending in Conv and GrRate, and the Sopi, Eibt and Ninc groups add a PrRate.
 */
data class FinancialDetailsItem(
    val __typename: String,
    /**
     * 決算期末日
     */
    val periodEndDate: String?,
    /**
     * 当初アナウンス日
     */
    val originalAnnouncementDate: String?,
    /**
     * 財務連結区分
     */
    val consolidatedType: ConsolidationType?,
    /**
     * 通貨コード
     */
    val currencyCode: CurrencyCode?,
    val fvAtcaConv: String?,
    val fvAtcaGrRate: String?,
    val fvXltaConv: String?,
    val fvXltaGrRate: String?,
    val fvAtotConv: String?,
    val fvAtotGrRate: String?,
    val fvLtclConv: String?,
    val fvLtclGrRate: String?,
    val fvXltlConv: String?,
    val fvXltlGrRate: String?,
    val fvLtllConv: String?,
    val fvLtllGrRate: String?,
    val fvQtleConv: String?,
    val fvQtleGrRate: String?,
    val fvRtlrConv: String?,
    val fvRtlrGrRate: String?,
    val fvSopiConv: String?,
    val fvSopiGrRate: String?,
    val fvSopiPrRate: String?,
    val fvEibtConv: String?,
    val fvEibtGrRate: String?,
    val fvEibtPrRate: String?,
    val fvNincConv: String?,
    val fvNincGrRate: String?,
    val fvNincPrRate: String?,
    val fvOtloConv: String?,
    val fvOtloGrRate: String?,
    val fvItliConv: String?,
    val fvItliGrRate: String?,
    val fvFtlfConv: String?,
    val fvFtlfGrRate: String?,
    /**
     * フリーキャッシュフロー
     */
    val freeCf: String?,
    /**
     * フリーキャッシュフロー(成長率)
     */
    val freeCfGrRate: String?,
    /**
     * 更新日時
     */
    val updateDatetime: String?
) {

    /**
     * Holds the shared field table, the fragment text and the reader entry point, so they exist
     * once for the class rather than once per instance. The Suppress annotation only silences
     * unused-member warnings and changes no behavior.
     */
    @Suppress("unused")
    companion object {
        // Response fields in the order they are read and written.
        private val FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString(
                "__typename",
                "__typename",
                null,
                false,
                null
            ),
            ResponseField.forString(
                "periodEndDate",
                "periodEndDate",
                null,
                true,
                null
            ),
            ResponseField.forString(
                "originalAnnouncementDate",
                "originalAnnouncementDate",
                null,
                true,
                null
            ),
            ResponseField.forEnum(
                "consolidatedType",
                "consolidatedType",
                null,
                true,
                null
            ),
            ResponseField.forEnum(
                "currencyCode",
                "currencyCode",
                null,
                true,
                null
            ),
            ResponseField.forString(
                "fvAtcaConv",
                "fvAtcaConv",
                null,
                true,
                null
            ),
            ResponseField.forString(
                "fvAtcaGrRate",
                "fvAtcaGrRate",
                null,
                true,
                null
            ),
            ResponseField.forString(
                "fvXltaConv",
                "fvXltaConv",
                null,
                true,
                null
            ),
            ResponseField.forString(
                "fvXltaGrRate",
                "fvXltaGrRate",
                null,
                true,
                null
            ),
            ResponseField.forString(
                "fvAtotConv",
                "fvAtotConv",
                null,
                true,
                null
            ),
            ResponseField.forString(
                "fvAtotGrRate",
                "fvAtotGrRate",
                null,
                true,
                null
            ),
            ResponseField.forString(
                "fvLtclConv",
                "fvLtclConv",
                null,
                true,
                null
            ),
            ResponseField.forString(
                "fvLtclGrRate",
                "fvLtclGrRate",
                null,
                true,
                null
            ),
            ResponseField.forString(
                "fvXltlConv",
                "fvXltlConv",
                null,
                true,
                null
            ),
            ResponseField.forString(
                "fvXltlGrRate",
                "fvXltlGrRate",
                null,
                true,
                null
            ),
            ResponseField.forString(
                "fvLtllConv",
                "fvLtllConv",
                null,
                true,
                null
            ),
            ResponseField.forString(
                "fvLtllGrRate",
                "fvLtllGrRate",
                null,
                true,
                null
            ),
            ResponseField.forString(
                "fvQtleConv",
                "fvQtleConv",
                null,
                true,
                null
            ),
            ResponseField.forString(
                "fvQtleGrRate",
                "fvQtleGrRate",
                null,
                true,
                null
            ),
            ResponseField.forString(
                "fvRtlrConv",
                "fvRtlrConv",
                null,
                true,
                null
            ),
            ResponseField.forString(
                "fvRtlrGrRate",
                "fvRtlrGrRate",
                null,
                true,
                null
            ),
            ResponseField.forString(
                "fvSopiConv",
                "fvSopiConv",
                null,
                true,
                null
            ),
            ResponseField.forString(
                "fvSopiGrRate",
                "fvSopiGrRate",
                null,
                true,
                null
            ),
            ResponseField.forString(
                "fvSopiPrRate",
                "fvSopiPrRate",
                null,
                true,
                null
            ),
            ResponseField.forString(
                "fvEibtConv",
                "fvEibtConv",
                null,
                true,
                null
            ),
            ResponseField.forString(
                "fvEibtGrRate",
                "fvEibtGrRate",
                null,
                true,
                null
            ),
            ResponseField.forString(
                "fvEibtPrRate",
                "fvEibtPrRate",
                null,
                true,
                null
            ),
            ResponseField.forString(
                "fvNincConv",
                "fvNincConv",
                null,
                true,
                null
            ),
            ResponseField.forString(
                "fvNincGrRate",
                "fvNincGrRate",
                null,
                true,
                null
            ),
            ResponseField.forString(
                "fvNincPrRate",
                "fvNincPrRate",
                null,
                true,
                null
            ),
            ResponseField.forString(
                "fvOtloConv",
                "fvOtloConv",
                null,
                true,
                null
            ),
            ResponseField.forString(
                "fvOtloGrRate",
                "fvOtloGrRate",
                null,
                true,
                null
            ),
            ResponseField.forString(
                "fvItliConv",
                "fvItliConv",
                null,
                true,
                null
            ),
            ResponseField.forString(
                "fvItliGrRate",
                "fvItliGrRate",
                null,
                true,
                null
            ),
            ResponseField.forString(
                "fvFtlfConv",
                "fvFtlfConv",
                null,
                true,
                null
            ),
            ResponseField.forString(
                "fvFtlfGrRate",
                "fvFtlfGrRate",
                null,
                true,
                null
            ),
            ResponseField.forString(
                "freeCf",
                "freeCf",
                null,
                true,
                null
            ),
            ResponseField.forString(
                "freeCfGrRate",
                "freeCfGrRate",
                null,
                true,
                null
            ),
            ResponseField.forString(
                "updateDatetime",
                "updateDatetime",
                null,
                true,
                null
            )
        )

        /**
         * GraphQL fragment text on the type fstock_securities_FinancialDetail, selecting the same
         * 39 fields as FIELDS in the same order, which keeps the text and the index-based reading
         * in step. A field listed here but absent from FIELDS would be requested yet never read
         * into the object. Each selection is indented by two spaces and followed by a newline.
         */
        val FRAGMENT_DEFINITION: String = "fragment FinancialDetailsItem on fstock_securities_FinancialDetail {\n" +
                "  __typename\n" +
                "  periodEndDate\n" +
                "  originalAnnouncementDate\n" +
                "  consolidatedType\n" +
                "  currencyCode\n" +
                "  fvAtcaConv\n" +
                "  fvAtcaGrRate\n" +
                "  fvXltaConv\n" +
                "  fvXltaGrRate\n" +
                "  fvAtotConv\n" +
                "  fvAtotGrRate\n" +
                "  fvLtclConv\n" +
                "  fvLtclGrRate\n" +
                "  fvXltlConv\n" +
                "  fvXltlGrRate\n" +
                "  fvLtllConv\n" +
                "  fvLtllGrRate\n" +
                "  fvQtleConv\n" +
                "  fvQtleGrRate\n" +
                "  fvRtlrConv\n" +
                "  fvRtlrGrRate\n" +
                "  fvSopiConv\n" +
                "  fvSopiGrRate\n" +
                "  fvSopiPrRate\n" +
                "  fvEibtConv\n" +
                "  fvEibtGrRate\n" +
                "  fvEibtPrRate\n" +
                "  fvNincConv\n" +
                "  fvNincGrRate\n" +
                "  fvNincPrRate\n" +
                "  fvOtloConv\n" +
                "  fvOtloGrRate\n" +
                "  fvItliConv\n" +
                "  fvItliGrRate\n" +
                "  fvFtlfConv\n" +
                "  fvFtlfGrRate\n" +
                "  freeCf\n" +
                "  freeCfGrRate\n" +
                "  updateDatetime\n" +
                "}"

        // Builds the item from a response; __typename is required.
        operator fun invoke(reader: ResponseReader): FinancialDetailsItem {
            // __typename is the one entry FIELDS marks as non-optional, with false as the fourth
            // forString argument. The !! turns a null read into a NullPointerException, so a
            // response without it makes invoke throw instead of returning a partial item.
            val typename = reader.readString(FIELDS[0])!!
            // Plain nullable reads: a missing or null value yields null, and no default is
            // substituted. Each read uses a fixed index into FIELDS, so the index, not the
            // variable name, decides which response field lands in which variable.
            val periodEndDate = reader.readString(FIELDS[1])
            val originalAnnouncementDate = reader.readString(FIELDS[2])
            // consolidatedType and currencyCode are the two entries built with forEnum rather than
            // forString. Their values are turned into enums here. The ?.let means fromRawValue runs
            // only on a present value, so a missing value stays null without reaching the
            // conversion.
            val consolidatedType = reader.readString(FIELDS[3])?.let { ConsolidationType.fromRawValue(it) }
            val currencyCode = reader.readString(FIELDS[4])?.let { CurrencyCode.fromRawValue(it) }
            // Indices 5 to 35 hold the 31 fv fields. In most groups a Conv read is followed by its
            // GrRate at the next index, e.g. fvAtcaConv at 5 and fvAtcaGrRate at 6. Inserting an
            // entry in FIELDS therefore shifts every later index here and in marshal.
            val fvAtcaConv = reader.readString(FIELDS[5])
            val fvAtcaGrRate = reader.readString(FIELDS[6])
            val fvXltaConv = reader.readString(FIELDS[7])
            val fvXltaGrRate = reader.readString(FIELDS[8])
            val fvAtotConv = reader.readString(FIELDS[9])
            val fvAtotGrRate = reader.readString(FIELDS[10])
            val fvLtclConv = reader.readString(FIELDS[11])
            val fvLtclGrRate = reader.readString(FIELDS[12])
            val fvXltlConv = reader.readString(FIELDS[13])
            val fvXltlGrRate = reader.readString(FIELDS[14])
            val fvLtllConv = reader.readString(FIELDS[15])
            val fvLtllGrRate = reader.readString(FIELDS[16])
            val fvQtleConv = reader.readString(FIELDS[17])
            val fvQtleGrRate = reader.readString(FIELDS[18])
            val fvRtlrConv = reader.readString(FIELDS[19])
            val fvRtlrGrRate = reader.readString(FIELDS[20])
            // The Sopi group takes three slots, 21 to 23, adding PrRate after GrRate. Eibt (24 to
            // 26) and Ninc (27 to 29) follow the same three-slot pattern, which is why Otlo starts
            // at 30 rather than continuing the two-slot stride.
            val fvSopiConv = reader.readString(FIELDS[21])
            val fvSopiGrRate = reader.readString(FIELDS[22])
            val fvSopiPrRate = reader.readString(FIELDS[23])
            val fvEibtConv = reader.readString(FIELDS[24])
            val fvEibtGrRate = reader.readString(FIELDS[25])
            val fvEibtPrRate = reader.readString(FIELDS[26])
            val fvNincConv = reader.readString(FIELDS[27])
            val fvNincGrRate = reader.readString(FIELDS[28])
            val fvNincPrRate = reader.readString(FIELDS[29])
            val fvOtloConv = reader.readString(FIELDS[30])
            val fvOtloGrRate = reader.readString(FIELDS[31])
            val fvItliConv = reader.readString(FIELDS[32])
            val fvItliGrRate = reader.readString(FIELDS[33])
            val fvFtlfConv = reader.readString(FIELDS[34])
            val fvFtlfGrRate = reader.readString(FIELDS[35])
            // freeCf and freeCfGrRate sit after all the fv groups, at 36 and 37, and are read as
            // plain strings like the rest.
            val freeCf = reader.readString(FIELDS[36])
            val freeCfGrRate = reader.readString(FIELDS[37])
            // updateDatetime is the last entry, index 38 of the 39-element FIELDS array; any
            // higher index here would throw ArrayIndexOutOfBoundsException.
            val updateDatetime = reader.readString(FIELDS[38])

            // Arguments are passed by position, and almost all of them share the type String?, so
            // the compiler would not catch two swapped values. The order here must follow the
            // constructor's parameter order exactly.
            return FinancialDetailsItem(
                typename,
                periodEndDate,
                originalAnnouncementDate,
                consolidatedType,
                currencyCode,
                fvAtcaConv,
                fvAtcaGrRate,
                fvXltaConv,
                fvXltaGrRate,
                fvAtotConv,
                fvAtotGrRate,
                fvLtclConv,
                fvLtclGrRate,
                fvXltlConv,
                fvXltlGrRate,
                fvLtllConv,
                fvLtllGrRate,
                fvQtleConv,
                fvQtleGrRate,
                fvRtlrConv,
                fvRtlrGrRate,
                fvSopiConv,
                fvSopiGrRate,
                fvSopiPrRate,
                fvEibtConv,
                fvEibtGrRate,
                fvEibtPrRate,
                fvNincConv,
                fvNincGrRate,
                fvNincPrRate,
                fvOtloConv,
                fvOtloGrRate,
                fvItliConv,
                fvItliGrRate,
                fvFtlfConv,
                fvFtlfGrRate,
                freeCf,
                freeCfGrRate,
                updateDatetime
            )
        }
    }

    /**
     * Returns a new ResponseFieldMarshaller on each call. The anonymous object captures this
     * instance, so marshal writes the values this item held when it was constructed, which cannot
     * change because every property is a val.
     */
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
        // Writes every field in FIELDS order, using the same index that invoke used to read it.
        // Writing an item and reading it back therefore gives the same values, provided the enum
        // round trip through rawValue and fromRawValue holds.
        override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
            // __typename is non-null in the class, so the one required field is always written
            // with a value.
            writer.writeString(FIELDS[0], __typename)
            // periodEndDate and originalAnnouncementDate go out as the stored text with no date
            // formatting, so whatever format the response carried is written back unchanged.
            writer.writeString(FIELDS[1], periodEndDate)
            writer.writeString(FIELDS[2], originalAnnouncementDate)
            // Enums go out as rawValue, the same text that map passes to fromRawValue when reading.
            // A null enum becomes a null value through ?.rawValue instead of throwing.
            writer.writeString(FIELDS[3], consolidatedType?.rawValue)
            writer.writeString(FIELDS[4], currencyCode?.rawValue)
            // The remaining writes pass the nullable strings through unchanged. A null property is
            // handed to writeString as null rather than being left out here, matching the optional
            // flag set on those entries in FIELDS.
            writer.writeString(FIELDS[5], fvAtcaConv)
            writer.writeString(FIELDS[6], fvAtcaGrRate)
            writer.writeString(FIELDS[7], fvXltaConv)
            writer.writeString(FIELDS[8], fvXltaGrRate)
            writer.writeString(FIELDS[9], fvAtotConv)
            writer.writeString(FIELDS[10], fvAtotGrRate)
            writer.writeString(FIELDS[11], fvLtclConv)
            writer.writeString(FIELDS[12], fvLtclGrRate)
            writer.writeString(FIELDS[13], fvXltlConv)
            writer.writeString(FIELDS[14], fvXltlGrRate)
            writer.writeString(FIELDS[15], fvLtllConv)
            writer.writeString(FIELDS[16], fvLtllGrRate)
            writer.writeString(FIELDS[17], fvQtleConv)
            writer.writeString(FIELDS[18], fvQtleGrRate)
            writer.writeString(FIELDS[19], fvRtlrConv)
            writer.writeString(FIELDS[20], fvRtlrGrRate)
            writer.writeString(FIELDS[21], fvSopiConv)
            writer.writeString(FIELDS[22], fvSopiGrRate)
            // Index 23 is fvSopiPrRate. The three-slot groups at 21 to 29 must line up with the
            // same slots read in invoke.
            writer.writeString(FIELDS[23], fvSopiPrRate)
            writer.writeString(FIELDS[24], fvEibtConv)
            writer.writeString(FIELDS[25], fvEibtGrRate)
            writer.writeString(FIELDS[26], fvEibtPrRate)
            writer.writeString(FIELDS[27], fvNincConv)
            writer.writeString(FIELDS[28], fvNincGrRate)
            writer.writeString(FIELDS[29], fvNincPrRate)
            writer.writeString(FIELDS[30], fvOtloConv)
            writer.writeString(FIELDS[31], fvOtloGrRate)
            writer.writeString(FIELDS[32], fvItliConv)
            writer.writeString(FIELDS[33], fvItliGrRate)
            writer.writeString(FIELDS[34], fvFtlfConv)
            writer.writeString(FIELDS[35], fvFtlfGrRate)
            writer.writeString(FIELDS[36], freeCf)
            writer.writeString(FIELDS[37], freeCfGrRate)
            // The final write uses index 38, the same last slot read in invoke, and completes the
            // 39 writes.
            writer.writeString(FIELDS[38], updateDatetime)
        }
    }
}
