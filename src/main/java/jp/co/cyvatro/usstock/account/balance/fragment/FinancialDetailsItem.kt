package jp.co.cyvatro.usstock.account.balance.fragment

import com.apollographql.apollo.api.p
import com.apollographql.apollo.api.t.n
import com.apollographql.apollo.api.t.o
import jp.co.cyvatro.usstock.graphql.input.ConsolidationType
import jp.co.cyvatro.usstock.graphql.input.CurrencyCode

/**
 * Holds one selection of fstock_securities_FinancialDetail. Only __typename is non-null, and every
 * other value may be absent. The numeric-looking values stay strings, so nothing here parses or
 * rounds them. The data class equality and copy cover all 39 properties.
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

    @Suppress("unused")
    companion object {
        // Response fields in the order they are read and written.
        private val FIELDS: Array<p> = arrayOf(
            p.g.f(
                "__typename",
                "__typename",
                null,
                false,
                null
            ),
            p.g.f(
                "periodEndDate",
                "periodEndDate",
                null,
                true,
                null
            ),
            p.g.f(
                "originalAnnouncementDate",
                "originalAnnouncementDate",
                null,
                true,
                null
            ),
            p.g.b(
                "consolidatedType",
                "consolidatedType",
                null,
                true,
                null
            ),
            p.g.b(
                "currencyCode",
                "currencyCode",
                null,
                true,
                null
            ),
            p.g.f(
                "fvAtcaConv",
                "fvAtcaConv",
                null,
                true,
                null
            ),
            p.g.f(
                "fvAtcaGrRate",
                "fvAtcaGrRate",
                null,
                true,
                null
            ),
            p.g.f(
                "fvXltaConv",
                "fvXltaConv",
                null,
                true,
                null
            ),
            p.g.f(
                "fvXltaGrRate",
                "fvXltaGrRate",
                null,
                true,
                null
            ),
            p.g.f(
                "fvAtotConv",
                "fvAtotConv",
                null,
                true,
                null
            ),
            p.g.f(
                "fvAtotGrRate",
                "fvAtotGrRate",
                null,
                true,
                null
            ),
            p.g.f(
                "fvLtclConv",
                "fvLtclConv",
                null,
                true,
                null
            ),
            p.g.f(
                "fvLtclGrRate",
                "fvLtclGrRate",
                null,
                true,
                null
            ),
            p.g.f(
                "fvXltlConv",
                "fvXltlConv",
                null,
                true,
                null
            ),
            p.g.f(
                "fvXltlGrRate",
                "fvXltlGrRate",
                null,
                true,
                null
            ),
            p.g.f(
                "fvLtllConv",
                "fvLtllConv",
                null,
                true,
                null
            ),
            p.g.f(
                "fvLtllGrRate",
                "fvLtllGrRate",
                null,
                true,
                null
            ),
            p.g.f(
                "fvQtleConv",
                "fvQtleConv",
                null,
                true,
                null
            ),
            p.g.f(
                "fvQtleGrRate",
                "fvQtleGrRate",
                null,
                true,
                null
            ),
            p.g.f(
                "fvRtlrConv",
                "fvRtlrConv",
                null,
                true,
                null
            ),
            p.g.f(
                "fvRtlrGrRate",
                "fvRtlrGrRate",
                null,
                true,
                null
            ),
            p.g.f(
                "fvSopiConv",
                "fvSopiConv",
                null,
                true,
                null
            ),
            p.g.f(
                "fvSopiGrRate",
                "fvSopiGrRate",
                null,
                true,
                null
            ),
            p.g.f(
                "fvSopiPrRate",
                "fvSopiPrRate",
                null,
                true,
                null
            ),
            p.g.f(
                "fvEibtConv",
                "fvEibtConv",
                null,
                true,
                null
            ),
            p.g.f(
                "fvEibtGrRate",
                "fvEibtGrRate",
                null,
                true,
                null
            ),
            p.g.f(
                "fvEibtPrRate",
                "fvEibtPrRate",
                null,
                true,
                null
            ),
            p.g.f(
                "fvNincConv",
                "fvNincConv",
                null,
                true,
                null
            ),
            p.g.f(
                "fvNincGrRate",
                "fvNincGrRate",
                null,
                true,
                null
            ),
            p.g.f(
                "fvNincPrRate",
                "fvNincPrRate",
                null,
                true,
                null
            ),
            p.g.f(
                "fvOtloConv",
                "fvOtloConv",
                null,
                true,
                null
            ),
            p.g.f(
                "fvOtloGrRate",
                "fvOtloGrRate",
                null,
                true,
                null
            ),
            p.g.f(
                "fvItliConv",
                "fvItliConv",
                null,
                true,
                null
            ),
            p.g.f(
                "fvItliGrRate",
                "fvItliGrRate",
                null,
                true,
                null
            ),
            p.g.f(
                "fvFtlfConv",
                "fvFtlfConv",
                null,
                true,
                null
            ),
            p.g.f(
                "fvFtlfGrRate",
                "fvFtlfGrRate",
                null,
                true,
                null
            ),
            p.g.f(
                "freeCf",
                "freeCf",
                null,
                true,
                null
            ),
            p.g.f(
                "freeCfGrRate",
                "freeCfGrRate",
                null,
                true,
                null
            ),
            p.g.f(
                "updateDatetime",
                "updateDatetime",
                null,
                true,
                null
            )
        )

        /**
         * This must select the same 39 fields in the same order as FIELDS. Adding, removing or
         * renaming a field means changing this text, FIELDS, the constructor, map and the
         * marshaller together. Otherwise the fixed indices used below point at the wrong field.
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
        fun map(reader: o): FinancialDetailsItem {
            // Index 0 is __typename, the only FIELDS entry whose fourth argument is false. That
            // matches the only non-null property. The !! makes a missing type name throw a
            // NullPointerException instead of producing an item with a null __typename.
            val typename = reader.b(FIELDS[0])!!
            val periodEndDate = reader.b(FIELDS[1])
            val originalAnnouncementDate = reader.b(FIELDS[2])
            // consolidatedType and currencyCode are the two entries built with p.g.b rather than
            // p.g.f. Their values are turned into enums here. The ?.let means safeValueOf runs
            // only on a present value, so a missing value stays null without reaching the
            // conversion.
            val consolidatedType = reader.b(FIELDS[3])?.let { ConsolidationType.safeValueOf(it) }
            val currencyCode = reader.b(FIELDS[4])?.let { CurrencyCode.safeValueOf(it) }
            // Each index from here on matches one position in FIELDS. For example, 5 is
            // fvAtcaConv, 23 is fvSopiPrRate and 38 is updateDatetime. Inserting an entry in
            // FIELDS shifts every later index, so all of these reads must be renumbered with it.
            val fvAtcaConv = reader.b(FIELDS[5])
            val fvAtcaGrRate = reader.b(FIELDS[6])
            val fvXltaConv = reader.b(FIELDS[7])
            val fvXltaGrRate = reader.b(FIELDS[8])
            val fvAtotConv = reader.b(FIELDS[9])
            val fvAtotGrRate = reader.b(FIELDS[10])
            val fvLtclConv = reader.b(FIELDS[11])
            val fvLtclGrRate = reader.b(FIELDS[12])
            val fvXltlConv = reader.b(FIELDS[13])
            val fvXltlGrRate = reader.b(FIELDS[14])
            val fvLtllConv = reader.b(FIELDS[15])
            val fvLtllGrRate = reader.b(FIELDS[16])
            val fvQtleConv = reader.b(FIELDS[17])
            val fvQtleGrRate = reader.b(FIELDS[18])
            val fvRtlrConv = reader.b(FIELDS[19])
            val fvRtlrGrRate = reader.b(FIELDS[20])
            val fvSopiConv = reader.b(FIELDS[21])
            val fvSopiGrRate = reader.b(FIELDS[22])
            val fvSopiPrRate = reader.b(FIELDS[23])
            val fvEibtConv = reader.b(FIELDS[24])
            val fvEibtGrRate = reader.b(FIELDS[25])
            val fvEibtPrRate = reader.b(FIELDS[26])
            val fvNincConv = reader.b(FIELDS[27])
            val fvNincGrRate = reader.b(FIELDS[28])
            val fvNincPrRate = reader.b(FIELDS[29])
            val fvOtloConv = reader.b(FIELDS[30])
            val fvOtloGrRate = reader.b(FIELDS[31])
            val fvItliConv = reader.b(FIELDS[32])
            val fvItliGrRate = reader.b(FIELDS[33])
            val fvFtlfConv = reader.b(FIELDS[34])
            val fvFtlfGrRate = reader.b(FIELDS[35])
            // freeCf and freeCfGrRate come after the fv pairs and triples and before
            // updateDatetime. This matches both FIELDS and the fragment text.
            val freeCf = reader.b(FIELDS[36])
            val freeCfGrRate = reader.b(FIELDS[37])
            val updateDatetime = reader.b(FIELDS[38])

            // These arguments are positional, so their order must follow the constructor
            // parameters, not FIELDS. The two orders are the same here, but nothing enforces that.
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
     * Each property is written at the same FIELDS index that map reads it from. The order of these
     * calls is the FIELDS order.
     */
    fun marshaller(): n = object : n {
        override fun a(writer: com.apollographql.apollo.api.t.p) {
            // __typename can be passed straight through because its property type is non-null.
            // Every later value may be null.
            writer.a(FIELDS[0], __typename)
            writer.a(FIELDS[1], periodEndDate)
            writer.a(FIELDS[2], originalAnnouncementDate)
            // Enums go out as rawValue, the same text that map passes to safeValueOf when reading.
            // A null enum becomes a null value through ?.rawValue instead of throwing.
            writer.a(FIELDS[3], consolidatedType?.rawValue)
            writer.a(FIELDS[4], currencyCode?.rawValue)
            // From here to the end the plain string properties are written unchanged, one per
            // index from 5 to 38. Reordering these lines alone changes nothing about which field
            // each value lands in, because the index is given explicitly on every call.
            writer.a(FIELDS[5], fvAtcaConv)
            writer.a(FIELDS[6], fvAtcaGrRate)
            writer.a(FIELDS[7], fvXltaConv)
            writer.a(FIELDS[8], fvXltaGrRate)
            writer.a(FIELDS[9], fvAtotConv)
            writer.a(FIELDS[10], fvAtotGrRate)
            writer.a(FIELDS[11], fvLtclConv)
            writer.a(FIELDS[12], fvLtclGrRate)
            writer.a(FIELDS[13], fvXltlConv)
            writer.a(FIELDS[14], fvXltlGrRate)
            writer.a(FIELDS[15], fvLtllConv)
            writer.a(FIELDS[16], fvLtllGrRate)
            writer.a(FIELDS[17], fvQtleConv)
            writer.a(FIELDS[18], fvQtleGrRate)
            writer.a(FIELDS[19], fvRtlrConv)
            writer.a(FIELDS[20], fvRtlrGrRate)
            writer.a(FIELDS[21], fvSopiConv)
            writer.a(FIELDS[22], fvSopiGrRate)
            writer.a(FIELDS[23], fvSopiPrRate)
            writer.a(FIELDS[24], fvEibtConv)
            writer.a(FIELDS[25], fvEibtGrRate)
            writer.a(FIELDS[26], fvEibtPrRate)
            writer.a(FIELDS[27], fvNincConv)
            writer.a(FIELDS[28], fvNincGrRate)
            writer.a(FIELDS[29], fvNincPrRate)
            writer.a(FIELDS[30], fvOtloConv)
            writer.a(FIELDS[31], fvOtloGrRate)
            writer.a(FIELDS[32], fvItliConv)
            writer.a(FIELDS[33], fvItliGrRate)
            writer.a(FIELDS[34], fvFtlfConv)
            writer.a(FIELDS[35], fvFtlfGrRate)
            writer.a(FIELDS[36], freeCf)
            writer.a(FIELDS[37], freeCfGrRate)
            writer.a(FIELDS[38], updateDatetime)
        }
    }
}
