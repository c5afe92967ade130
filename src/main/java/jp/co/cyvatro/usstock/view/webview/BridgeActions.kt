/*
 * Passes parsed bridge-link parameters to callbacks. Each handler reads its arguments by position
 * and invokes its callback only when every required one is present. It returns false after
 * dispatching, or true when an argument is missing, and leaves it to the caller to decide what
 * true means.
 */
package jp.co.cyvatro.usstock.view.webview

import app.ext.safeGet
import app.ext.components
import jp.co.cyvatro.usstock.util.StringUtils

object BridgeActions {

    fun handleNewsLink(params: List<String>, newsUrl: (url: String) -> Unit): Boolean {
        val url = params.safeGet(0)
        return when {
            url != null -> {
                newsUrl(url)
                false
            }
            else -> true
        }
    }

    fun handleTitleLink(params: List<String>, onTitle: (title: String) -> Unit): Boolean {
        val title = params.firstOrNull()
        return when {
            title != null -> {
                // 先頭の要素をタイトル、2番目の要素を件数として「タイトル(件数件)」の形にする
                val titles = title.components(" ")
                val headTitle = titles.firstOrNull() ?: ""
                val count = titles.safeGet(1)
                // If components splits "News 12" into "News" and "12", the result is "News(" plus
                // formatSigned("12") plus "件)"; when safeGet(1) yields null, only the head title
                // is passed on.
                val branding = headTitle + if (count != null) "(" + StringUtils.formatSigned(count) + "件)" else ""
                onTitle(branding)
                false
            }
            else -> true
        }
    }

    fun handlePdfLink(params: List<String>, showPdf: (url: String, title: String) -> Unit): Boolean {
        val url = params.safeGet(0)
        val title = params.safeGet(1)
        return when {
            url != null && title != null -> {
                showPdf(url, title)
                false
            }
            else -> true
        }
    }

    fun handleStockInfoLink(params: List<String>, stockInfo: (isIndex: String, ssymbol: String) -> Unit): Boolean {
        val isIndex = params.safeGet(0)
        val ssymbol = params.safeGet(1)
        return when {
            isIndex != null && ssymbol != null-> {
                stockInfo(isIndex, ssymbol)
                false
            }
            else -> true
        }
    }
}
