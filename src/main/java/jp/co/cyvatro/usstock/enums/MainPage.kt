/*
 * Identifies the six top-level main pages, from market through menu.
 */
package jp.co.cyvatro.usstock.enums

enum class MainPage {
    PAGE_MARKET,
    PAGE_WATCHLIST,
    PAGE_ACCOUNT,
    PAGE_ORDER,
    PAGE_SEARCH,
    PAGE_MENU
}
