/*
 * Identifies the four market-info pages: major, news, ranking and report.
 */
package jp.co.cyvatro.usstock.enums

enum class MarketInfoPage {
    PAGE_MAJOR,
    PAGE_NEWS,
    PAGE_RANKING,
    PAGE_REPORT
}
