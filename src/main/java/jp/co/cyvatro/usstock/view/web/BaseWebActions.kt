/*
 * Web view event hooks that subclasses override as needed. All of them do nothing except openPdf,
 * which starts PDFActivity with the given URL and title using App.scope.
 */
package jp.co.cyvatro.usstock.view.web

import android.webkit.WebView
import jp.co.cyvatro.usstock.App
import jp.co.cyvatro.usstock.modules.market.view.PDFActivity

abstract class BaseWebActions {

    open fun onPageFinished(
        view: WebView?,
        url: String?,
        isError: Boolean
    ) {
    }

    open fun onPageStart() {}

    open fun onTitleReceived(title: String) {}

    open fun onReload() {}

    open fun onLinkClick(url: String) {}

    open fun onStockSelected(stockCode: String, countryCode: String) {}

    open fun openPdf(url: String, title: String) {
        PDFActivity.start(App.scope, url, title)
    }
}
