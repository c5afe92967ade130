/*
 * Turns a custom-scheme link into a method name and a list of string parameters. It returns null
 * for null input, for links without the scheme and for links without a "?" query.
 */
package jp.co.cyvatro.usstock.view.webview

import app.ext.append
import app.ext.count
import app.ext.urlDecode

class LinkParser {

    data class WebViewLinkData(
        var methodName: String,
        var params: List<String>
    )

    companion object {

        private const val SCHEME = "sbifstock://"
        private const val QUERY_DELIMITER = "?"
        private const val PARAM_DELIMITER = "&"

        fun parse(url: String?): WebViewLinkData? {
            if (url != null) {
                val decodedUrl = url.replace(SCHEME, "").urlDecode()
                when {
                    url.contains(SCHEME) -> {
                        val parts = decodedUrl.split(QUERY_DELIMITER)
                        val query = if (1 < parts.count()) parts[1] else null
                        if (query != null) {
                            // 個別銘柄 ニュース詳細パース
                            when {
                                "stockNewsDetail" == parts[0] -> {
                                    // The news URL is the whole remainder after "stockNewsDetail?"
                                    // rather than the split query, so a "?" or "&" inside it stays
                                    // in the single parameter.
                                    val stockNewUrl = decodedUrl
                                        .replace("stockNewsDetail".append(QUERY_DELIMITER), "").urlDecode()
                                    return WebViewLinkData(parts[0], listOf(stockNewUrl))
                                }
                                else -> {
                                    val params = query.split(PARAM_DELIMITER)
                                        .map { it.urlDecode() }
                                    return WebViewLinkData(parts[0], params)
                                }
                            }
                        }
                    }
                    else -> {}
                }
            }
            return null
        }
    }
}
