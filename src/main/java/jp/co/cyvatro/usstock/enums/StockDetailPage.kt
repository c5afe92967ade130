/*
 * Identifies the two stock-detail pages: price board and valuation.
 */
package jp.co.cyvatro.usstock.enums

enum class StockDetailPage {
    PAGE_PRICE_BOARD,
    PAGE_VALUATION
}
