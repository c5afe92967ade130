package jp.co.cyvatro.usstock.config

import android.content.Context
import android.os.Bundle
import app.ext.sha256
import app.util2.Logger
import com.google.firebase.analytics.FirebaseAnalytics
import jp.co.cyvatro.usstock.util.AppCacheStore

/**
 * Immutable tracking record. title and id name a screen or item, data is an optional payload, and
 * callback is a hook run after a screen view is logged. Every instance sends through the one
 * analytics handle held in the companion, which also holds the predefined events.
 */
class TrackingEvent(
        private val title: String,
        private val id: String,
        private val data: String? = null,
        private val callback: (() -> Unit)? = null) {

    companion object {
        /**
         * This handle is shared by every instance. It is lateinit, so calling logSelectItem or
         * trackScreenView before initialize throws UninitializedPropertyAccessException.
         */
        private lateinit var firebaseAnalytics: FirebaseAnalytics
        /**
         * Must run before any event is logged. Calling it again replaces the shared handle with
         * the instance returned by FirebaseAnalytics.getInstance for the given context.
         */
        fun initialize(context: Context) {
            firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        }

        /**
         * Unlike the constants below, this event is built on each call because it depends on the
         * login response cached at that moment. It returns null when nothing is cached or when the
         * cached response has no accountId.
         */
        fun createAccountLoginEvent(): TrackingEvent? {
            val event = AppCacheStore.instance.loginResponse?.let {
                // This non-local return leaves createAccountLoginEvent itself with null, not just
                // the let block, so the caller never receives an event without an account id.
                val accountId = it.accountId ?: return null
                // The title matches loginEvent but the id differs. data holds the SHA-256 of the
                // account id via the sha256 extension, so only the hash goes into the payload. The
                // payload reaches analytics only through logSelectItem, because trackScreenView
                // does not send data.
                TrackingEvent(title = "米株アプリ:トップ:ログイン",
                        id = "cd54",
                        data = accountId.sha256())
            }
            return event
        }

        //トラッキング用イベント定義
        //トップ
        val loginEvent = TrackingEvent(title = "米株アプリ:トップ:ログイン",
                id = "smapp:fstockus:others:n:login")

        /**
         * The constants below are created once with the companion and shared by every caller. None
         * of them set data or callback, so trackScreenView sends only id and title for them. Their
         * ids follow the colon-separated form section, then "n", then a screen name. The titles
         * give the screen path in Japanese.
         */
        val marketIndexTopEvent = TrackingEvent(title = "米株アプリ:マーケット:主要指標:主要指標",
                id = "smapp:fstockus:market:n:bncmark_top")

        val marketIndexEditEvent = TrackingEvent(title = "米株アプリ:マーケット:主要指標:主要指標編集",
                id = "smapp:fstockus:market:n:bncmark_edit")

        val marketIndexChartEvent = TrackingEvent(title = "米株アプリ:マーケット:主要指標:指標チャート",
                id = "smapp:fstockus:market:n:bncmark_chart")

        val newsHeadlineListEvent = TrackingEvent(title = "米株アプリ:マーケット:ニュース:ヘッドライン（一覧）",
                id = "smapp:fstockus:market:n:news_headline_list")

        val newsHeadlineBodyEvent = TrackingEvent(title = "米株アプリ:マーケット:ニュース:ヘッドライン（詳細）",
                id = "smapp:fstockus:market:n:news_headline_body")

        val newsCompanyListEvent = TrackingEvent(title = "米株アプリ:マーケット:ニュース:米国注目企業（一覧）",
                id = "smapp:fstockus:market:n:news_company_list")

        val newsCompanyBodyEvent = TrackingEvent(title = "米株アプリ:マーケット:ニュース:米国注目企業（詳細）",
                id = "smapp:fstockus:market:n:news_company_body")

        val breakingNewsEvent = TrackingEvent(title = "米株アプリ:マーケット:ニュース:決算速報ニュース",
                id = "smapp:fstockus:market:n:news_breaking")

        /**
         * The ranking events are four parallel constants, one per ranking tab, and differ only in
         * the final id segment and the last title part.
         */
        val tradingValueRankingEvent = TrackingEvent(title = "米株アプリ:マーケット:ランキング:売買代金",
                id = "smapp:fstockus:market:n:ranking_trading")

        val contractCountRankingEvent = TrackingEvent(title = "米株アプリ:マーケット:ランキング:約定件数",
                id = "smapp:fstockus:market:n:ranking_exec")

        val holderRanking01Event = TrackingEvent(title = "米株アプリ:マーケット:ランキング:保有人数",
                id = "smapp:fstockus:market:n:ranking_holder01")

        val holderRanking02Event = TrackingEvent(title = "米株アプリ:マーケット:ランキング:保有残高",
                id = "smapp:fstockus:market:n:ranking_holder02")

        /**
         * Private, so code outside TrackingEvent cannot reach this event through the companion.
         * The same applies to the other private constants.
         */
        private val barronsDigestListEvent = TrackingEvent(title = "米株アプリ:マーケット:レポート:バロンズ・ダイジェスト（一覧）",
                id = "smapp:fstockus:market:n:report_barrons_list")

        private val barronsDigestBodyEvent = TrackingEvent(title = "米株アプリ:マーケット:レポート:バロンズ・ダイジェスト（詳細）",
                id = "smapp:fstockus:market:n:report_barrons_body")

        /**
         * Although the chart is opened from market screens, this id sits under the "others"
         * section, so reports grouped by id section and by title section place it differently.
         */
        val chartFullScreenEvent = TrackingEvent(title = "米株アプリ:チャート:大画面チャート",
                id = "smapp:fstockus:others:n:chart")

        //銘柄検索
        val stockSearchTopEvent = TrackingEvent(title = "米株アプリ:銘柄検索:銘柄検索窓:銘柄検索",
                id = "smapp:fstockus:prdinfo:n:search_top")

        /**
         * The stock-info tab events each get their own id, so each tab is counted separately
         * rather than as one stock-detail screen.
         */
        val stockPriceEvent = TrackingEvent(title = "米株アプリ:銘柄検索:銘柄情報:株価・チャート情報",
                id = "smapp:fstockus:prdinfo:n:price")

        val stockSummaryEvent = TrackingEvent(title = "米株アプリ:銘柄検索:銘柄情報:サマリー",
                id = "smapp:fstockus:prdinfo:n:summary")

        val stockFinanceEvent = TrackingEvent(title = "米株アプリ:銘柄検索:銘柄情報:財務詳細",
                id = "smapp:fstockus:prdinfo:n:finance")

        val etfInfoEvent = TrackingEvent(title = "米株アプリ:銘柄検索:銘柄情報:ETF情報",
                id = "smapp:fstockus:prdinfo:n:etf")

        val dividendHistoryEvent = TrackingEvent(title = "米株アプリ:銘柄検索:銘柄情報:分配金履歴",
                id = "smapp:fstockus:prdinfo:n:history_devidend")

        val themeListEvent = TrackingEvent(title = "米株アプリ:銘柄検索:テーマ・キーワード検索:テーマ一覧",
                id = "smapp:fstockus:prdinfo:n:theme_list")

        private val themeDetailEvent = TrackingEvent(title = "米株アプリ:銘柄検索:テーマ・キーワード検索:テーマ詳細",
                id = "smapp:fstockus:prdinfo:n:theme_detail")

        private val themeWeywordDetailEvent = TrackingEvent(title = "米株アプリ:銘柄検索:テーマ・キーワード検索:キーワードから探す",
                id = "smapp:fstockus:prdinfo:n:theme_keywords")

        /**
         * The screener ids sit under the "tool" section while their titles place them under stock
         * search, so grouping by id and grouping by title disagree for these screens.
         */
        val screenerTopEvent = TrackingEvent(title = "米株アプリ:銘柄検索:米国スクリーナー:米国スクリーナー（TOP）",
                id = "smapp:fstockus:tool:n:screaner_top")

        private val screenerInputEvent = TrackingEvent(title = "米株アプリ:銘柄検索:米国スクリーナー:米国スクリーナー（検索条件）",
                id = "smapp:fstockus:tool:n:screaner_input")

        private val screenerListEvent = TrackingEvent(title = "米株アプリ:銘柄検索:米国スクリーナー:米国スクリーナー（検索結果）",
                id = "smapp:fstockus:tool:n:screaner_results")

        //注文情報
        val newOrderInputEvent = TrackingEvent(title = "米株アプリ:取引:新規:注文入力",
                id = "smapp:fstockus:order:n:new_input")

        /**
         * Order flows are split into one event per step (input, confirm, accept) for new orders
         * and corrections. Cancellation has only confirm and accept, so step counts can be
         * compared within each flow.
         */
        val newOrderConfirmEvent = TrackingEvent(title = "米株アプリ:取引:新規:注文確認",
                id = "smapp:fstockus:order:n:new_confirm")

        val newOrderAcceptEvent = TrackingEvent(title = "米株アプリ:取引:新規:注文受付",
                id = "smapp:fstockus:order:n:new_accept")

        val correctOrderInputEvent = TrackingEvent(title = "米株アプリ:取引:訂正:訂正入力",
                id = "smapp:fstockus:order:n:correct_input")

        val correctOrderConfirmEvent = TrackingEvent(title = "米株アプリ:取引:訂正:訂正確認",
                id = "smapp:fstockus:order:n:correct_confirm")

        val correctOrderAcceptEvent = TrackingEvent(title = "米株アプリ:取引:訂正:訂正受付",
                id = "smapp:fstockus:order:n:correct_accept")

        val cancelOrderConfirmEvent = TrackingEvent(title = "米株アプリ:取引:取消:取消確認",
                id = "smapp:fstockus:order:n:cancel_confirm")

        val cancelOrderAcceptEvent = TrackingEvent(title = "米株アプリ:取引:取消:取消受付",
                id = "smapp:fstockus:order:n:cancel_accept")

        /**
         * Titles are sent verbatim, including the space before the colon in these order-inquiry
         * and account paths. Any report that matches on title must include that space.
         */
        val orderHistoryListEvent = TrackingEvent(title = "米株アプリ:注文照会 :注文照会:注文照会",
                id = "smapp:fstockus:order:n:history_order_list")

        val orderHistoryDetailEvent = TrackingEvent(title = "米株アプリ:注文照会 :注文詳細:注文詳細",
                id = "smapp:fstockus:order:n:history_order_detail")

        val orderExecResultEvent = TrackingEvent(title = "米株アプリ:注文照会 :注文詳細:約定結果",
                id = "smapp:fstockus:order:n:history_order_exec")

        /**
         * Holdings and buying-power screens use ids under the "order" section even though their
         * titles place them under account management.
         */
        val holdingListEvent = TrackingEvent(title = "米株アプリ:口座管理 :保有証券資産:保有証券資産（一覧）",
                id = "smapp:fstockus:order:n:hold_list")

        val holdingDetailEvent = TrackingEvent(title = "米株アプリ:口座管理 :保有証券資産:保有証券資産（明細）",
                id = "smapp:fstockus:order:n:hold_detail")

        val buyingPowerYenEvent = TrackingEvent(title = "米株アプリ:口座管理 :買付余力:日本円",
                id = "smapp:fstockus:order:n:bpower_yen")

        val buyingPowerUsdEvent = TrackingEvent(title = "米株アプリ:口座管理 :買付余力:米ドル",
                id = "smapp:fstockus:order:n:bpower_usdollar")

        /**
         * The last title segment here is a dash rather than a screen name, so this title has one
         * fewer meaningful level than the others.
         */
        val executionHistoryEvent = TrackingEvent(title = "米株アプリ:口座管理 :取引履歴:－",
                id = "smapp:fstockus:order:n:history_exec")

        /**
         * The favorites events cover the board, the list and two edit modes. The two edit modes
         * are separated only by the 01 and 02 id suffixes.
         */
        val priceBoardEvent = TrackingEvent(title = "米株アプリ:登録銘柄:登録銘柄:株価ボード",
                id = "smapp:fstockus:favorite:n:price_board")

        val favoriteListEvent = TrackingEvent(title = "米株アプリ:登録銘柄:登録銘柄:評価額 / 評価損益",
                id = "smapp:fstockus:favorite:n:list")

        val favoriteListEdit01Event = TrackingEvent(title = "米株アプリ:登録銘柄:銘柄編集:登録銘柄編集(並び・削除)",
                id = "smapp:fstockus:favorite:n:list_edit01")

        val favoriteListEdit02Event = TrackingEvent(title = "米株アプリ:登録銘柄:銘柄編集:登録銘柄編集(詳細の編集)",
                id = "smapp:fstockus:favorite:n:list_edit02")

        //メニュー
        val menuInfoEvent = TrackingEvent(title = "米株アプリ:メニュー:お知らせ:お知らせ",
                id = "smapp:fstockus:others:n:menu_info")

        val menuImportantInfoEvent = TrackingEvent(title = "米株アプリ:メニュー:お知らせ:重要なお知らせ",
                id = "smapp:fstockus:others:n:menu_impinfo")

        val alertStocksEvent = TrackingEvent(title = "米株アプリ:メニュー:ご注意事項:本日の注意銘柄",
                id = "smapp:fstockus:others:n:alertlist")

        /**
         * Private calendar entry. The holiday and yen-settlement events that follow use related
         * ids, the settlement one ending in "02".
         */
        private val calendarEvent = TrackingEvent(title = "米株アプリ:メニュー:ご注意事項:営業日カレンダー",
                id = "smapp:fstockus:others:n:menu_to_calendar")

        val calendarHolidayEvent = TrackingEvent(title = "米株アプリ:メニュー:ご注意事項:休場日",
                id = "smapp:fstockus:others:n:menu_to_calendar_holiday")

        val calendarYenSettlementEvent = TrackingEvent(title = "米株アプリ:メニュー:ご注意事項:円貨決済停止日",
                id = "smapp:fstockus:others:n:menu_to_calendar02")

        val prdListEvent = TrackingEvent(title = "米株アプリ:メニュー:ご注意事項:取扱銘柄一覧",
                id = "smapp:fstockus:others:n:menu_to_prdlist")

        /**
         * The service-menu events use "menu_to_" ids. Their titles name the service linked from
         * the menu.
         */
        val substituteTradeEvent = TrackingEvent(title = "米株アプリ:メニュー:サービス:為替取引",
                id = "smapp:fstockus:others:n:menu_to_exctrade")

        val forexDepositEvent = TrackingEvent(title = "米株アプリ:メニュー:サービス:外貨入出金",
                id = "smapp:fstockus:others:n:menu_to_finoutcoming")

        val fixedOrderEvent = TrackingEvent(title = "米株アプリ:メニュー:サービス:定期買付",
                id = "smapp:fstockus:others:n:menu_to_fixedorder")

        val usStockLendingEvent = TrackingEvent(title = "米株アプリ:メニュー:サービス:米国貸株",
                id = "smapp:fstockus:others:n:menu_to_stocklendng")

        val settingsEvent = TrackingEvent(title = "米株アプリ:メニュー:設定・操作ガイド・その他情報:設定",
                id = "smapp:fstockus:others:n:menu_manual_setting")

        val operationGuideEvent = TrackingEvent(title = "米株アプリ:メニュー:設定・操作ガイド・その他情報:操作ガイド",
                id = "smapp:fstockus:others:n:menu_to_maual_guide")

        val siteLinkEvent = TrackingEvent(title = "米株アプリ:メニュー:設定・操作ガイド・その他情報:サイトへ",
                id = "smapp:fstockus:others:n:menu_to_manual_web")

        val solicitationPolicyEvent = TrackingEvent(title = "米株アプリ:メニュー:ご利用に際して（ポリシー／免責事項）:勧誘方針",
                id = "smapp:fstockus:others:n:menu_policy01")

        val investmentDisclaimerEvent = TrackingEvent(title = "米株アプリ:メニュー:ご利用に際して（ポリシー／免責事項）:投資情報の免責事項",
                id = "smapp:fstockus:others:n:menu_policy02")

        val tradeCautionEvent = TrackingEvent(title = "米株アプリ:メニュー:ご利用に際して（ポリシー／免責事項）:お取引注意事項",
                id = "smapp:fstockus:others:n:menu_to_policy03")

        val personalInfoPolicyEvent = TrackingEvent(title = "米株アプリ:メニュー:ご利用に際して（ポリシー／免責事項）:個人情報保護方針",
                id = "smapp:fstockus:others:n:menu_policy04")


        /**
         * Private, unlike the emergency, maintenance and device events in the same group that
         * follow it.
         */
        private val systemInfoEvent = TrackingEvent(title = "米株アプリ:メニュー:ご利用に際して（システム関連情報）:システム情報",
                id = "smapp:fstockus:others:n:menu_systeminfo01")

        val emergencyNoticeEvent = TrackingEvent(title = "米株アプリ:メニュー:ご利用に際して（システム関連情報）:緊急なお知らせ",
                id = "smapp:fstockus:others:n:menu_systeminfo_emg")

        val maintenanceEvent = TrackingEvent(title = "米株アプリ:メニュー:ご利用に際して（システム関連情報）:定期・臨時システムメンテナンス",
                id = "smapp:fstockus:others:n:menu_systeminfo_mnt")

        val recommendedDeviceEvent = TrackingEvent(title = "米株アプリ:メニュー:ご利用に際して（システム関連情報）:推奨環境",
                id = "smapp:fstockus:others:n:menu_systeminfo_device")

        val inquiryEvent = TrackingEvent(title = "米株アプリ:メニュー:ご利用に際して（お問い合わせ）:お問い合わせ",
                id = "smapp:fstockus:others:n:menu_request")

        /**
         * The help, Q&A and license events drop the menu level, so their titles have three
         * segments instead of four.
         */
        val helpEvent = TrackingEvent(title = "米株アプリ:その他:ヘルプ",
                id = "smapp:fstockus:others:n:help")

        val qaEvent = TrackingEvent(title = "米株アプリ:その他:Q&A",
                id = "smapp:fstockus:others:n:qa")

        val openSourceLicenseEvent = TrackingEvent(title = "米株アプリ:その他:オープンソースライセンス",
                id = "smapp:fstockus:others:n:license_opensource")

    }

    /**
     * Sends Firebase's predefined SELECT_ITEM event with this instance's id and data. title is not
     * sent and callback is not run. When data is null, the bundle still holds the "data" key,
     * mapped to null.
     */
    internal fun logSelectItem() {
        val params = Bundle().apply {
            putString("id", id)
            putString("data", data)
        }
        // Any caller using the login event from createAccountLoginEvent must come through here for
        // the hashed account id to reach analytics.
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_ITEM, params)
    }

    /**
     * Records a screen view. It logs id and title at debug level, sends them as the custom event
     * "CustomViewEvent" (id under "screenName"), and then runs the optional callback. data is
     * never included.
     */
    internal fun trackScreenView() {
        // javaClass.simpleName is the same for every instance, so every message shares one tag and
        // only the id and title tell the messages apart.
        Logger.debug(javaClass.simpleName, "[Tracking] id=${id}, title=${title}")
        firebaseAnalytics.logEvent("CustomViewEvent", Bundle().apply {
            putString("screenName", id)
            putString("title", title)
        })
        // The callback runs on the caller's thread once the logEvent call has returned. Events
        // built without a callback skip this step.
        callback?.invoke()
    }
}
