/*
 * Builds the settings fragment for the WMA chart item, giving the TechnicalSettingFragment base
 * ChartItemType.WMA and three TechnicalItem entries. The class also caches child views per id in a
 * lazily made map. clearCache empties that map, and onDestroyView invokes it after
 * super.onDestroyView.
 */
package jp.co.cyvatro.usstock.base.chart.entity.technical.overlay

import android.view.View
import com.renlazo.chart.chart.ui.core.ChartStyle
import com.renlazo.chart.chart.ui.model.item.ChartItemType
import com.renlazo.chart.chart.ui.model.item.NamedItem
import jp.co.cyvatro.usstock.base.chart.entity.technical.TechnicalItem
import jp.co.cyvatro.usstock.base.chart.entity.technical.setting.TechnicalSettingFragment

class WmaIndicator : TechnicalSettingFragment() {

    private val chartType: NamedItem = ChartItemType.WMA

    override fun observeViewModel(): NamedItem = chartType

    override fun observeLoginRetry(): ArrayList<TechnicalItem> {
        // Each of the three entries pairs a bool key with an int key, both numbered 1 to 3 in the
        // key names, and takes its title from ChartStyle.
        return arrayListOf(
            TechnicalItem().apply {
                boolKey = "wma1On"
                intKey = "wma1Span"
                title = ChartStyle.shortTermLabelB
            },
            TechnicalItem().apply {
                boolKey = "wma2On"
                intKey = "wma2Span"
                title = ChartStyle.midTermLabelB
            },
            TechnicalItem().apply {
                boolKey = "wma3On"
                intKey = "wma3Span"
                title = ChartStyle.longTermLabelB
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
        if (view != null) {
            return view
        }
        // 無ければ取得
        val rootView = this.view ?: return null
        // Whatever findViewById returns is stored, including null for an unknown id, but only
        // non-null values are later returned from the map.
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
