/*
 * Web-screen actions, each identified by a camelCase string carried as its StringValueEnum raw
 * value.
 */
package jp.co.cyvatro.usstock.enums

import core.shared.model.value.enums.StringValueEnum

/**
 * ニュースなどのWeb画面動作に関するアクション
 */
enum class WebAction(override val rawValue: String): StringValueEnum {
    STOCK_INFO("stockInfo"), // 株情報画面
    STOCK_NEWS_DETAIL("stockNewsDetail"), // 株ニュース詳細画面
    SET_WEBVIEW_TITLE("setWebViewTitle"), // Webビューのタイトルを設定
    SHOW_PDF("showPdf"); // PDF表示
}
