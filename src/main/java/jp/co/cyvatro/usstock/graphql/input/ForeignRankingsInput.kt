/*
 * Collects the filters for the foreign stock rankings request: country, security type, ranking
 * column, period and page. Each field is an Input, and the marshaller writes only those marked
 * defined, so callers set just the filters they need. The four enum fields go out as their
 * rawValue strings, while the page is written as a nested object through its own marshaller.
 * Equality, hashing and toString all cover the same five fields in the same order.
 */
package jp.co.cyvatro.usstock.graphql.input

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * 海外ランキング取得用のinput
 *
 * @param countryCode 国コード
 * @param securitiesType 証券種別
 * @param rankingType ランキング種別
 * @param rankingPeriodType ランキング期間種別
 * @param page ページ
 */
class ForeignRankingsInput(
    countryCode: Input<CountryCode> = Input.absent(),
    securitiesType: Input<SecurityType> = Input.absent(),
    rankingType: Input<PortfolioColumn> = Input.absent(),
    rankingPeriodType: Input<PeriodType> = Input.absent(),
    page: Input<PageInput?> = Input.absent()
) : InputType {
    /**
     * 国コード
     */
    val countryCode: Input<CountryCode> = countryCode
    /**
     * 証券種別
     */
    val securitiesType: Input<SecurityType> = securitiesType
    /**
     * ランキング種別
     */
    val rankingType: Input<PortfolioColumn> = rankingType
    /**
     * ランキング期間種別
     */
    val rankingPeriodType: Input<PeriodType> = rankingPeriodType
    /**
     * ページ
     */
    val page: Input<PageInput?> = page

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
        if (countryCode.defined) {
            // A defined Input may still hold null, so ?. passes null to the writer instead of
            // throwing.
            writer.writeString("countryCode", (countryCode.value)?.rawValue)
        }
        if (securitiesType.defined) {
            writer.writeString("securitiesType", (securitiesType.value)?.rawValue)
        }
        if (rankingType.defined) {
            writer.writeString("rankingType", (rankingType.value)?.rawValue)
        }
        if (rankingPeriodType.defined) {
            writer.writeString("rankingPeriodType", (rankingPeriodType.value)?.rawValue)
        }
        if (page.defined) {
            // The nested PageInput supplies its own marshaller, and a null page gives the writer
            // null.
            writer.writeObject("page", page.value?.marshaller())
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        return other is ForeignRankingsInput && this.countryCode == other.countryCode && this.securitiesType == other.securitiesType && this.rankingType == other.rankingType && this.rankingPeriodType == other.rankingPeriodType && this.page == other.page
    }

    override fun hashCode(): Int {
        var result = 0
        // Fields are folded in order as result * 31 + hash, so two inputs that swap values between
        // fields usually hash differently; Int overflow simply wraps.
        result = result * 31 + this.countryCode.hashCode()
        result = result * 31 + this.securitiesType.hashCode()
        result = result * 31 + this.rankingType.hashCode()
        result = result * 31 + this.rankingPeriodType.hashCode()
        result = result * 31 + this.page.hashCode()
        return result
    }

    override fun toString(): String {
        return "$TYPE_NAME(countryCode=${this.countryCode}, securitiesType=${this.securitiesType}, rankingType=${this.rankingType}, rankingPeriodType=${this.rankingPeriodType}, page=${this.page})"
    }

    companion object {
        private const val TYPE_NAME: String = "Input_fstock_securities_ListForeignStockRankingsRequest"
    }
}
