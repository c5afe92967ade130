/*
 * Builds the settings fragment for the SMA chart item, passing ChartItemType.SMA and three
 * TechnicalItem entries to the TechnicalSettingFragment base. Views fetched by id go into a map
 * created on the first findViewCached call. onDestroyView calls clearCache after super, so the map
 * never outlives the view it was filled from.
 */
package jp.co.cyvatro.usstock.base.chart.entity.technical.overlay

import android.view.View
import com.renlazo.chart.chart.ui.core.ChartStyle
import com.renlazo.chart.chart.ui.model.item.ChartItemType
import com.renlazo.chart.chart.ui.model.item.NamedItem
import jp.co.cyvatro.usstock.base.chart.entity.technical.TechnicalItem
import jp.co.cyvatro.usstock.base.chart.entity.technical.setting.TechnicalSettingFragment

class SmaIndicator : TechnicalSettingFragment() {

    private val chartType: NamedItem = ChartItemType.SMA

    override fun observeViewModel(): NamedItem = chartType

    override fun observeLoginRetry(): ArrayList<TechnicalItem> {

        return arrayListOf(
            TechnicalItem().apply {
                boolKey = "sma1On"
                intKey = "sma1Span"
                title = ChartStyle.shortTermLabel
                // Only this first entry sets a lower bound; the second and third keep whatever min
                // TechnicalItem starts with.
                min = 1
            },
            TechnicalItem().apply {
                boolKey = "sma2On"
                intKey = "sma2Span"
                title = ChartStyle.midTermLabel
            },
            TechnicalItem().apply {
                boolKey = "sma3On"
                intKey = "sma3Span"
                title = ChartStyle.longTermLabel
            }
        )
    }

    private var viewCache: HashMap<Int, View?>? = null

    override fun clearCache() {
        val cache = viewCache ?: return
        cache.clear()
    }

    /**
     * View部品を取得
     * 一時的なキャッシュを利用する
     */
    fun findViewCached(
        id: Int
    ): View? {
        // キャッシュがなければ生成
        val cache = viewCache ?: HashMap<Int, View?>().also {
            viewCache = it
        }
        // キャッシュがあれば返却
        var view = cache[id]
        // A non-null hit skips findViewById; after the map is cleared, the next call walks the
        // hierarchy again.
        if (view != null) {
            return view
        }
        // 無ければ取得
        val rootView = this.view ?: return null
        view = rootView.findViewById(id)
        // 取得したものをキャッシュに保存
        cache[id] = view
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }
}
