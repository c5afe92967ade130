/*
 * Builds the settings fragment for the Ichimoku chart item, giving the TechnicalSettingFragment
 * base ChartItemType.ICHIMOKU and three TechnicalItem entries. Looked-up child views are held in
 * an id-keyed map. findViewCached creates that map on first use, and onDestroyView clears it once
 * the base has torn down the view.
 */
package jp.co.cyvatro.usstock.base.chart.entity.technical.overlay

import android.view.View
import com.renlazo.chart.chart.ui.model.item.ChartItemType
import com.renlazo.chart.chart.ui.model.item.NamedItem
import jp.co.cyvatro.usstock.base.chart.entity.technical.TechnicalItem
import jp.co.cyvatro.usstock.base.chart.entity.technical.setting.TechnicalSettingFragment

class IchimokuIndicator : TechnicalSettingFragment() {

    private val chartType: NamedItem = ChartItemType.ICHIMOKU

    override fun observeViewModel(): NamedItem = chartType

    override fun observeLoginRetry(): ArrayList<TechnicalItem> {
        return arrayListOf(
            TechnicalItem().apply {
                boolKey = "ichimokuTenkanOn"
                intKey = "ichimokuTenkanSpan"
                title = "転換線"
            },
            TechnicalItem().apply {
                boolKey = "ichimokuKijunOn"
                intKey = "ichimokuKijunSpan"
                title = "基準線"
            },
            TechnicalItem().apply {
                boolKey = "ichimokuSenkoChikoOn"
                intKey = "ichimokuSpan"
                title = "スパン"
            }
        ).apply {
            forEach {
                it.min = 1
                it.max = 255
            }
        }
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
