/*
 * Wraps a StockHeader as a search list entry whose name, short name and id are read from the
 * header on each access rather than stored.
 */
package jp.co.cyvatro.usstock.modules.stocksearch.stocksearch.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

import jp.co.cyvatro.usstock.base.chart.util.Storable
import jp.co.cyvatro.usstock.util.account.toStringOrDefault
import jp.co.cyvatro.usstock.view.stockheader.model.StockHeader

data class StockSearchBrandBean(
        var isSearchItem: Boolean? = null,
        var header: StockHeader? = null
) : MultiItemEntity, Storable {
    val brandName: String
        get() = header?.getStockLabel().toStringOrDefault()

    val brandShortName: String
        get() = header?.stockCode.toStringOrDefault()

    val id: String
        get() = brandName

    /**
     * Every bean reports item type 0.
     */
    override fun getItemType(): Int {
        return 0
    }
}
