package jp.co.cyvatro.usstock.stocksearch.repo

import jp.co.cyvatro.usstock.modules.stocksearch.stocksearch.bean.StockSearchBrandBean

/**
 * 検索画面状態
 */
class BrandSearchState {

    /**
     * ローディング情報
     */
    var loading: Boolean = false

    /**
     * リスト
     */
    val brands: MutableList<StockSearchBrandBean> = mutableListOf()
}
