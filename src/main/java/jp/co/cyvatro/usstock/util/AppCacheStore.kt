/*
 * Holds process-wide login, message, setting and screen-hash state in a single object that callers
 * read and write directly. Login state comes in through loginResponse and setSessionKey and is
 * dropped by clearSession. The hash caches form an index group and a stock group, each reset by
 * its own method. While the messages map is absent or empty, getMessageForCode asks the message
 * repository and lets MessageMapSaver fill the map in.
 */
package jp.co.cyvatro.usstock.util

import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.App
import jp.co.cyvatro.usstock.base.model.ApiResult
import jp.co.cyvatro.usstock.graphql.input.MarketDataType
import jp.co.cyvatro.usstock.service.lifecycle.screen.ScreenType
import jp.co.cyvatro.usstock.service.restful.response.AttentionResponse
import jp.co.cyvatro.usstock.service.restful.response.HashResponse
import jp.co.cyvatro.usstock.service.restful.response.ListAppSettingsResponse
import jp.co.cyvatro.usstock.service.restful.response.ListMessagesResponse
import jp.co.cyvatro.usstock.service.restful.response.LoginResponse
import java.util.UUID

/**
 * <一口説明> 一時データ保持用
 */
object AppCacheStore {
    /**
     * Returns the object itself, so callers written against an instance accessor work unchanged.
     */
    val instance: AppCacheStore
        get() = this

    var loginResponse: LoginResponse? = null// ログインレスポンス
    var messages: Map<String, ListMessagesResponse.MessageBean>? = null// メッセージマップ
    var refreshInterval: Int = 0// 更新間隔設定
    var appSettings: List<ListAppSettingsResponse.AppSetting>? = null// アプリ設定情報
    var loginFlag: Boolean? = null //フラグ
    private var sessionKey: String? = null// 呼び出し準備キー
    var priceInfo: MarketDataType? = null // 価格のリアルタイム/ディレイ種別
    var booleanHolder: ApiResult<Boolean>? = null
    var attentionResponse: AttentionResponse? = null
    var stockHash: HashResponse = HashResponse()
    var indexHash: HashResponse = HashResponse()
    /**
     * Read through both averageScale and getDecimalDigits, so a change here affects both; pageSize
     * and cacheDays are likewise each read by two accessors below.
     */
    var retryCount = 4 // 価格の小数桁数 (PRICE_SCALE)
    var pageSize = 2// 既定の小数桁数 (DEFAULT_SCALE)
    var cacheDays = 2// レートの小数桁数 (RATE_SCALE)

    /**
     * Kotlin lazy runs the provider once, on first use, and keeps the result, so a null repository
     * stays null for the rest of the process.
     */
    private val messageRepositoryLazy by lazy(MessageRepositoryProvider)
    private val sessionServiceLazy by lazy(SessionServiceProvider)
    /**
     * Keyed by Pair(indicator code, delay flag), so one code can hold separate values for delayed
     * and non-delayed screens; a stored null value reads back the same as a missing key.
     */
    private val indicatorValues = HashMap<Pair<String, Boolean?>, String?>()
    private val delayedIndicatorValues = HashMap<Pair<String, Boolean?>, String?>()

    /** The decimal scales above, under the names their readers use. */
    fun defaultScale() = pageSize
    fun getDecimalScale() = pageSize
    fun rateScale() = cacheDays
    fun getReferenceRateCacheDays() = cacheDays
    fun averageScale() = retryCount
    fun getDecimalDigits() = retryCount

    fun getSessionKey(): String {
        return sessionKey ?: ""
    }

    fun setSessionKey(sessionKey: String?) {
        AppCacheStore.sessionKey = sessionKey
    }

    /**
     * When the lazily fetched service is null, this returns null and updateServiceSessionId does
     * nothing.
     */
    fun getServiceSessionId(): String? = getSessionService()?.getToken()

    fun updateServiceSessionId(sessionId: String?) {
        getSessionService()?.setToken(sessionId)
    }

    fun createRequestId(): String = UUID.randomUUID().toString()

    /**
     * Without a login response this falls back to a two-space string rather than null.
     */
    fun getLoginSessionId(): String = loginResponse?.sessionId ?: "  "

    fun isLoginAuthenticated(): Boolean = loginResponse?.loginAuthenticated == true

    /**
     * Sets loginFlag to false rather than null and leaves messages, settings and hash caches
     * untouched.
     */
    fun clearSession() {
        loginResponse = null
        loginFlag = false
        sessionKey = null
    }

    fun resetIndexCaches() {
        indexHash = HashResponse()
        indicatorValues.clear()
    }

    fun resetStockCaches() {
        stockHash = HashResponse()
        delayedIndicatorValues.clear()
        booleanHolder = null
    }

    /**
     * STOCK reads indexHash, while INDEX and INDEX_DELAY read indicatorValues with delay flag
     * false and true. A null exchangeCode, or any other screen type including null, yields null.
     * Example: with code "X", INDEX_DELAY returns what putIndicatorValue(v, true, "X") stored.
     */
    fun getScreenHash(screenType: ScreenType?, exchangeCode: String? = null): String? =
            when (screenType) {
                ScreenType.STOCK -> indexHash.hashValue
                ScreenType.INDEX -> exchangeCode?.let { getIndicatorValue(false, it) }
                ScreenType.INDEX_DELAY -> exchangeCode?.let { getIndicatorValue(true, it) }
                else -> null
            }

    /**
     * Mirrors getScreenHash, but STOCK reads stockHash and the index cases read
     * delayedIndicatorValues.
     */
    fun getScreenDelayedHash(screenType: ScreenType?, exchangeCode: String? = null): String? =
            when (screenType) {
                ScreenType.STOCK -> stockHash.hashValue
                ScreenType.INDEX -> exchangeCode?.let { getDelayedIndicatorValue(false, it) }
                ScreenType.INDEX_DELAY -> exchangeCode?.let { getDelayedIndicatorValue(true, it) }
                else -> null
            }

    fun putDelayedIndicatorValue(value: String?, isIndexDelay: Boolean, indicatorCode: String) {
        delayedIndicatorValues[Pair(indicatorCode, isIndexDelay)] = value
    }

    fun putIndicatorValue(value: String?, isIndexDelay: Boolean, indicatorCode: String) {
        indicatorValues[Pair(indicatorCode, isIndexDelay)] = value
    }

    fun getIndicatorValue(isIndexDelay: Boolean, indicatorCode: String) = indicatorValues[Pair(indicatorCode, isIndexDelay)]

    /**
     * The put method stores only non-null flags, so passing null here always returns null.
     */
    fun getDelayedIndicatorValue(isIndexDelay: Boolean?, indicatorCode: String) =
            delayedIndicatorValues[Pair(indicatorCode, isIndexDelay)]

    /**
     * Tries these sources in order. A null or blank code gives the parse-error string. Otherwise
     * it uses the cached map, or the repository's direct lookup when that map is null or empty. If
     * nothing non-blank is found, "401" gives the session-timeout text and any other code fills
     * the undefined-code string, e.g. "E9" is formatted into errcode_nodefined_txt.
     */
    fun getMessageForCode(errcode: String?): String {
        if (errcode.isNullOrBlank()) {
            return App.instance().getString(R.string.parse_err_txt)
        }
        var errMsg: String? = ""
        val messages = this.messages
        if (messages != null && messages.isNotEmpty()) {
            // A code missing from the map, or with null content, leaves errMsg empty so the
            // fallbacks below apply.
            messages[errcode]?.let { it.messageContent?.let { errMsg = it } }
        } else {
            // メッセージ未取得の場合はリポジトリから解決し、取得結果を保持する
            getMessageRepository()?.resolveMessage(errcode)?.let { errMsg = it }
            // The loaded map reaches messages through MessageMapSaver; this load is requested on
            // every call while the map is still null or empty.
            getMessageRepository()?.loadMessages(MessageMapSaver)
        }
        if (errMsg.isNullOrBlank()) {
            errMsg = if (errcode == 401.toString())
                App.instance().getString(R.string.session_timeout_content)
            else
                App.instance().getString(R.string.errcode_nodefined_txt, errcode)
        }
        return errMsg ?: ""
    }

    /**
     * Returns the value of the first record whose group and key both match; null when settings are
     * unset, empty or have no match.
     */
    fun getSettingValue(settingGroup: String, settingKey: String): String? =
            appSettings?.let { list ->
                if (list.isNotEmpty()) {
                    list.firstOrNull { rec -> rec.settingGroup == settingGroup && rec.settingKey == settingKey }
                            ?.settingValue
                } else null
            }

    private fun getMessageRepository() = messageRepositoryLazy
    private fun getSessionService() = sessionServiceLazy
}
