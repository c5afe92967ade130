package jp.co.cyvatro.usstock.config

/**
 * 外部ページのURLを提供する。
 */
object ExternalLinks {
    val instance: ExternalLinks
        get() = this

    /**
     * Copied once, when ExternalLinks is first used.
     */
    val primaryLinkUrl = ServerUrls.infoUrl
    val secondaryLinkUrl = ServerUrls.guideUrl
    val tertiaryLinkUrl = ServerUrls.downloadUrl
    val fallbackLinkUrl = ServerUrls.helpUrl

    /**
     * These getters read ServerUrls again on every access.
     */
    val helpUrl get() = ServerUrls.scrTopUrl
    val noticeUrl get() = ServerUrls.themeUrl

    /**
     * The arguments are not used; the same attention page URL is always returned.
     */
    fun attentionPageUrl(securitiesCode: String , city: String = "US") =
            "https://search.broker.example/v2/popwin/attention/stock/usstock.html"
}
