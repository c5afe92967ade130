/*
 * Holds the chart snapshot that ChartDataHandler works from: the main and comparison series, the
 * screen type used for hashing, and weak references to the owning screens. It passes the owners
 * and hashType up to OwnerListParams and compares by value over all four fields.
 */
package jp.co.cyvatro.usstock.service.lifecycle.chart

import java.lang.ref.WeakReference

import jp.co.cyvatro.usstock.base.chart.entity.ChartSeriesInfo
import jp.co.cyvatro.usstock.service.lifecycle.screen.Params
import jp.co.cyvatro.usstock.service.lifecycle.screen.ScreenType
import jp.co.cyvatro.usstock.service.lifecycle.refresh.mode.OwnerListParams

class ChartDataCacheParams(
    val chartSourceData: ChartSeriesInfo?,
    val chartCompareSourceData: ChartSeriesInfo?,
    val hashType: ScreenType?,
    override val owners: List<WeakReference<ChartDataOwner>>
) : OwnerListParams<ChartDataOwner>(owners, hashType) {

    /**
     * Returns true for any other ChartDataCacheParams, whatever its contents, and false for params
     * of any other type.
     */
    override fun isDifferentFrom(params: Params): Boolean {
        if (!(params is ChartDataCacheParams)) {
            return false
        }
        return true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChartDataCacheParams) return false
        if (chartSourceData != other.chartSourceData) return false
        if (chartCompareSourceData != other.chartCompareSourceData) return false
        if (hashType != other.hashType) return false
        // WeakReference keeps identity equality, so two owner lists match only when they hold the
        // very same reference objects.
        if (owners != other.owners) return false
        return true
    }

    override fun hashCode(): Int {
        // Kotlin's hashCode on a null receiver gives 0, so a null series hashes the same way a
        // null hashType does.
        var result = chartSourceData.hashCode()
        result = 31 * result + chartCompareSourceData.hashCode()
        result = 31 * result + (hashType?.hashCode() ?: 0)
        result = 31 * result + owners.hashCode()
        return result
    }

    override fun toString(): String {
        return "ChartDataCacheParams(chartSourceData=$chartSourceData, chartCompareSourceData=$chartCompareSourceData, hashType=$hashType, owners=$owners)"
    }
}
