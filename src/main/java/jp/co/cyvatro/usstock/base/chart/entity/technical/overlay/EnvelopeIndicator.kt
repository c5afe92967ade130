/*
 * Builds the settings fragment for the envelope chart item (ChartItemType.ENV) and hands the
 * TechnicalSettingFragment base two integer-only TechnicalItem entries with explicit bounds. Child
 * views found by id are kept in a map that findViewCached fills lazily and onDestroyView clears.
 */
package jp.co.cyvatro.usstock.base.chart.entity.technical.overlay

import android.view.View
import com.renlazo.chart.chart.ui.model.item.ChartItemType
import com.renlazo.chart.chart.ui.model.item.NamedItem
import jp.co.cyvatro.usstock.base.chart.entity.technical.TechnicalItem
import jp.co.cyvatro.usstock.base.chart.entity.technical.setting.TechnicalSettingFragment

class EnvelopeIndicator : TechnicalSettingFragment() {

    private val chartType: NamedItem = ChartItemType.ENV

    override fun observeViewModel(): NamedItem = chartType

    override fun observeLoginRetry(): ArrayList<TechnicalItem> {
        // Neither entry sets a bool key; the first is bounded 1 to 255 and the second 1 to 50,
        // each set on its own item rather than in a loop.
        return arrayListOf(
            TechnicalItem().apply {
                intKey = "envelopeSpan"
                title = "期間"
                min = 1
                max = 255
            },
            TechnicalItem().apply {
                intKey = "envelopeDeviation"
                title = "乖離率"
                min = 1
                max = 50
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
