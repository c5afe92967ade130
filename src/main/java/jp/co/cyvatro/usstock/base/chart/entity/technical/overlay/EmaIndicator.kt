/*
 * Builds the settings fragment for the EMA chart item, returning ChartItemType.EMA and three
 * TechnicalItem entries to the TechnicalSettingFragment base. Views found by id are kept in a map
 * created on the first lookup. onDestroyView clears that map so entries from a torn-down hierarchy
 * are not returned later.
 */
package jp.co.cyvatro.usstock.base.chart.entity.technical.overlay

import android.view.View
import com.renlazo.chart.chart.ui.core.ChartStyle
import com.renlazo.chart.chart.ui.model.item.ChartItemType
import com.renlazo.chart.chart.ui.model.item.NamedItem
import jp.co.cyvatro.usstock.base.chart.entity.technical.TechnicalItem
import jp.co.cyvatro.usstock.base.chart.entity.technical.setting.TechnicalSettingFragment

class EmaIndicator : TechnicalSettingFragment() {

    private val chartType: NamedItem = ChartItemType.EMA

    override fun observeViewModel(): NamedItem = chartType

    override fun observeLoginRetry(): ArrayList<TechnicalItem> {
        // The three entries come in fixed order, each pairing a bool key ending in On with an int
        // key ending in Span and a short, mid or long term title from ChartStyle.
        return arrayListOf(
            TechnicalItem().apply {
                boolKey = "ema1On"
                intKey = "ema1Span"
                title = ChartStyle.shortTermLabelC
            },
            TechnicalItem().apply {
                boolKey = "ema2On"
                intKey = "ema2Span"
                title = ChartStyle.midTermLabelC
            },
            TechnicalItem().apply {
                boolKey = "ema3On"
                intKey = "ema3Span"
                title = ChartStyle.longTermLabelC
            }
        )
    }

    private var viewCache: HashMap<Int, View?>? = null

    override fun clearCache() {
        // The map stays allocated, and a later findViewCached call reuses it.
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
        // findViewById returns null for an id not in the hierarchy; that null is stored but still
        // treated as a miss on the next call.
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
