/*
 * Identifies the three stock-info pages, each by its own constant.
 */
package jp.co.cyvatro.usstock.enums

enum class StockInfoPage {
    PAGE_HEAD_LINE,
    PAGE_US_COMPANY,
    PAGE_SETTLER_REPORT
}
