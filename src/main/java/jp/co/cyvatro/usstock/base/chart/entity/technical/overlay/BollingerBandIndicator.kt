/*
 * Builds the settings fragment for the Bollinger band chart item. It reports
 * ChartItemType.BOLLINGER_BAND and a list of TechnicalItem entries to the TechnicalSettingFragment
 * base. Child views are looked up by id through a lazily created map, which onDestroyView empties
 * after the base teardown.
 */
package jp.co.cyvatro.usstock.base.chart.entity.technical.overlay

import android.view.View
import com.renlazo.chart.chart.ui.core.ChartStyle
import com.renlazo.chart.chart.ui.model.item.ChartItemType
import com.renlazo.chart.chart.ui.model.item.NamedItem
import jp.co.cyvatro.usstock.base.chart.entity.technical.TechnicalItem
import jp.co.cyvatro.usstock.base.chart.entity.technical.setting.TechnicalSettingFragment

class BollingerBandIndicator : TechnicalSettingFragment() {

    private val chartType: NamedItem = ChartItemType.BOLLINGER_BAND

    override fun observeViewModel(): NamedItem = chartType

    override fun observeLoginRetry(): ArrayList<TechnicalItem> {
        // A new list is built on each call; only the first entry carries both a bool key and an
        // int key, while the other three carry a bool key alone.
        return arrayListOf(
            TechnicalItem().apply {
                boolKey = "bbSmaOn"
                intKey = "bbSpan"
                title = "期間"
            },
            TechnicalItem().apply {
                boolKey = "bbSigma1On"
                title = ChartStyle.stdDev1Label
            },
            TechnicalItem().apply {
                boolKey = "bbSigma2On"
                title = ChartStyle.stdDev2Label
            },
            TechnicalItem().apply {
                boolKey = "bbSigma3On"
                title = ChartStyle.stdDev3Label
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
        // A stored null counts as a miss, so an id that was not found before is searched again.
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
