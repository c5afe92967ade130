/*
 * Holds the multi-chart owners as weak references, the screen type used for hash lookup and the
 * chart series map, and passes the owners and screen type to the owner-list base.
 */
package jp.co.cyvatro.usstock.service.lifecycle.multichart

import java.lang.ref.WeakReference
import jp.co.cyvatro.usstock.base.chart.entity.ChartSeriesInfo
import jp.co.cyvatro.usstock.service.lifecycle.screen.Params
import jp.co.cyvatro.usstock.service.lifecycle.screen.ScreenType
import jp.co.cyvatro.usstock.service.lifecycle.refresh.mode.OwnerListParams

data class MultiChartDataCacheParams(
    override val owners: List<WeakReference<MultiChartOwner>>,
    val hashType: ScreenType?,
    val csds: HashMap<String, ChartSeriesInfo>
) : OwnerListParams<MultiChartOwner>(owners, hashType) {

    override fun isDifferentFrom(params: Params): Boolean {
        // Field values are never compared: any other params of this type counts as different.
        if (params is MultiChartDataCacheParams) {
            return true
        }
        return false
    }

}
