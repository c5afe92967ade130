/*
 * Maps Android layout resource ids and root-view tags to data binding objects for 157 layouts. A
 * static block gives every layout id a number from 1 to 157 in a SparseIntArray. getDataBinder
 * looks up that number, requires the root view to carry a tag, and picks one of four switch
 * methods by (number − 1) / 50. The matching case builds that layout's binding class only when the
 * tag equals the expected string, and throws otherwise. getLayoutId goes the other way, from a tag
 * string to a layout id, through a HashMap in a nested holder class; convertBrIdToString names
 * variable ids by reflecting over BR, and collectDependencies adds one mapper from the base
 * adapters library.
 */
package jp.co.cyvatro.usstock;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.co.cyvatro.fstock.R;
import jp.co.cyvatro.usstock.databinding.ActivityBaseLoadingContainerBindingImpl;
import jp.co.cyvatro.usstock.databinding.ActivityEnvironmentSelectBindingImpl;
import jp.co.cyvatro.usstock.databinding.ActivityLoginBindingImpl;
import jp.co.cyvatro.usstock.databinding.ActivityMainBindingImpl;
import jp.co.cyvatro.usstock.databinding.ActivityMarketMajorIndexEditBindingImpl;
import jp.co.cyvatro.usstock.databinding.ActivityMarketNewsDetailBindingImpl;
import jp.co.cyvatro.usstock.databinding.ActivityMarketSettleDetailBindingImpl;
import jp.co.cyvatro.usstock.databinding.ActivityMenuLicenseBindingImpl;
import jp.co.cyvatro.usstock.databinding.ActivityMenuWebviewLocalFileBindingImpl;
import jp.co.cyvatro.usstock.databinding.ActivityMenuWebviewUrlBindingImpl;
import jp.co.cyvatro.usstock.databinding.ActivityPdfBindingImpl;
import jp.co.cyvatro.usstock.databinding.ActivitySplashBindingImpl;
import jp.co.cyvatro.usstock.databinding.ActivityStockSearchBrandBindingImpl;
import jp.co.cyvatro.usstock.databinding.ActivityTradeCancelBindingImpl;
import jp.co.cyvatro.usstock.databinding.ActivityTradeCompleteBindingImpl;
import jp.co.cyvatro.usstock.databinding.ActivityTradeConfirmBindingImpl;
import jp.co.cyvatro.usstock.databinding.ActivityTradeInputBindingImpl;
import jp.co.cyvatro.usstock.databinding.ActivityTradeReviseBindingImpl;
import jp.co.cyvatro.usstock.databinding.ActivityTutorialBindingImpl;
import jp.co.cyvatro.usstock.databinding.ActivityWatchlistDelBindingImpl;
import jp.co.cyvatro.usstock.databinding.ActivityWatchlistEditBindingImpl;
import jp.co.cyvatro.usstock.databinding.FragmentAccountBindingImpl;
import jp.co.cyvatro.usstock.databinding.FragmentAccountBuypowerBindingImpl;
import jp.co.cyvatro.usstock.databinding.FragmentAccountCashpositionBindingImpl;
import jp.co.cyvatro.usstock.databinding.FragmentAccountCashpositionDetailBindingImpl;
import jp.co.cyvatro.usstock.databinding.FragmentAccountOrderHistoryBindingImpl;
import jp.co.cyvatro.usstock.databinding.FragmentChartChartAshiSettingBindingImpl;
import jp.co.cyvatro.usstock.databinding.FragmentChartMultiChartBindingImpl;
import jp.co.cyvatro.usstock.databinding.FragmentChartSingleChartBindingImpl;
import jp.co.cyvatro.usstock.databinding.FragmentChartTechnicalIndicatorsSettingBindingImpl;
import jp.co.cyvatro.usstock.databinding.FragmentConfigSettingBindingImpl;
import jp.co.cyvatro.usstock.databinding.FragmentMarketBindingImpl;
import jp.co.cyvatro.usstock.databinding.FragmentMarketHeadLineBindingImpl;
import jp.co.cyvatro.usstock.databinding.FragmentMarketMajorIndexBindingImpl;
import jp.co.cyvatro.usstock.databinding.FragmentMarketMajorIndexStockDetailBindingImpl;
import jp.co.cyvatro.usstock.databinding.FragmentMarketNewsBindingImpl;
import jp.co.cyvatro.usstock.databinding.FragmentMarketNewsDetailBindingImpl;
import jp.co.cyvatro.usstock.databinding.FragmentMarketRankingBindingImpl;
import jp.co.cyvatro.usstock.databinding.FragmentMarketReportBindingImpl;
import jp.co.cyvatro.usstock.databinding.FragmentMarketSettleReportBindingImpl;
import jp.co.cyvatro.usstock.databinding.FragmentMarketUsAttentionCompanyBindingImpl;
import jp.co.cyvatro.usstock.databinding.FragmentMenuBindingImpl;
import jp.co.cyvatro.usstock.databinding.FragmentMenuAppSettingBindingImpl;
import jp.co.cyvatro.usstock.databinding.FragmentOrderInquiryDetailBindingImpl;
import jp.co.cyvatro.usstock.databinding.FragmentOrderInquiryDetailResultBindingImpl;
import jp.co.cyvatro.usstock.databinding.FragmentOrderInquiryDetailSummaryBindingImpl;
import jp.co.cyvatro.usstock.databinding.FragmentOrderInquriyBindingImpl;
import jp.co.cyvatro.usstock.databinding.FragmentStockEtfDistributionHistoryBindingImpl;
import jp.co.cyvatro.usstock.databinding.FragmentStockEtfEtfInformationBindingImpl;
import jp.co.cyvatro.usstock.databinding.FragmentStockEtfEtfPriceChartBindingImpl;
import jp.co.cyvatro.usstock.databinding.FragmentStockFinanceDetailBindingImpl;
import jp.co.cyvatro.usstock.databinding.FragmentStockPriceChartBindingImpl;
import jp.co.cyvatro.usstock.databinding.FragmentStockSearchBindingImpl;
import jp.co.cyvatro.usstock.databinding.FragmentStockSearchResultBindingImpl;
import jp.co.cyvatro.usstock.databinding.FragmentStockSearchSuggestBindingImpl;
import jp.co.cyvatro.usstock.databinding.FragmentStockStockInformationBindingImpl;
import jp.co.cyvatro.usstock.databinding.FragmentStockStockSummaryBindingImpl;
import jp.co.cyvatro.usstock.databinding.FragmentTechnicalSettingBindingImpl;
import jp.co.cyvatro.usstock.databinding.FragmentTradeConfirmChildInputBindingImpl;
import jp.co.cyvatro.usstock.databinding.FragmentTradeConfirmChildReviseBindingImpl;
import jp.co.cyvatro.usstock.databinding.FragmentWatchlistBindingImpl;
import jp.co.cyvatro.usstock.databinding.FragmentWatchlistPriceBoardBindingImpl;
import jp.co.cyvatro.usstock.databinding.FragmentWatchlistValuationBindingImpl;
import jp.co.cyvatro.usstock.databinding.ItemListAccountBuypowerBindingImpl;
import jp.co.cyvatro.usstock.databinding.ItemListAccountBuypowerDateSelectorBindingImpl;
import jp.co.cyvatro.usstock.databinding.ItemListAccountCashPositionBindingImpl;
import jp.co.cyvatro.usstock.databinding.ItemListAccountClassificationPopBindingImpl;
import jp.co.cyvatro.usstock.databinding.ItemListAccountOrderHistoryBindingImpl;
import jp.co.cyvatro.usstock.databinding.ItemListAccountTradeLimitBindingImpl;
import jp.co.cyvatro.usstock.databinding.ItemListBasePopBindingImpl;
import jp.co.cyvatro.usstock.databinding.ItemListBrandDetailBindingImpl;
import jp.co.cyvatro.usstock.databinding.ItemListChartTechnicalBindingImpl;
import jp.co.cyvatro.usstock.databinding.ItemListDistributionHistoryBaseBindingImpl;
import jp.co.cyvatro.usstock.databinding.ItemListDistributionHistoryNormalTitleBindingImpl;
import jp.co.cyvatro.usstock.databinding.ItemListDistributionHistoryTotalBindingImpl;
import jp.co.cyvatro.usstock.databinding.ItemListDistributionHistoryYearTitleBindingImpl;
import jp.co.cyvatro.usstock.databinding.ItemListEnvironmentSelectPopBindingImpl;
import jp.co.cyvatro.usstock.databinding.ItemListFinanceDetailBindingImpl;
import jp.co.cyvatro.usstock.databinding.ItemListFinanceDetailSecondHeaderBindingImpl;
import jp.co.cyvatro.usstock.databinding.ItemListFinanceDetailTopHeaderBindingImpl;
import jp.co.cyvatro.usstock.databinding.ItemListMarketMajorIndexBindingImpl;
import jp.co.cyvatro.usstock.databinding.ItemListMarketMajorIndexEditBindingImpl;
import jp.co.cyvatro.usstock.databinding.ItemListMarketNewsBindingImpl;
import jp.co.cyvatro.usstock.databinding.ItemListMarketRankingBindingImpl;
import jp.co.cyvatro.usstock.databinding.ItemListMarketRankingPopBindingImpl;
import jp.co.cyvatro.usstock.databinding.ItemListMarketReportBindingImpl;
import jp.co.cyvatro.usstock.databinding.ItemListOrderInquiryBindingImpl;
import jp.co.cyvatro.usstock.databinding.ItemListOrderInquiryDetailBindingImpl;
import jp.co.cyvatro.usstock.databinding.ItemListOrderInquiryDetailNumberUnitBindingImpl;
import jp.co.cyvatro.usstock.databinding.ItemListRateDetailBindingImpl;
import jp.co.cyvatro.usstock.databinding.ItemListStockSearchBindingImpl;
import jp.co.cyvatro.usstock.databinding.ItemListVolumeBindingImpl;
import jp.co.cyvatro.usstock.databinding.ItemListWatchlistDelBindingImpl;
import jp.co.cyvatro.usstock.databinding.ItemListWatchlistPopBindingImpl;
import jp.co.cyvatro.usstock.databinding.ItemListWatchlistPriceBoardBindingImpl;
import jp.co.cyvatro.usstock.databinding.ItemListWatchlistValuationBindingImpl;
import jp.co.cyvatro.usstock.databinding.ItemMenuListLicenseBindingImpl;
import jp.co.cyvatro.usstock.databinding.LayoutAccountBuypowerDateSelectorBindingImpl;
import jp.co.cyvatro.usstock.databinding.LayoutAccountBuypowerMagicIndicatorBindingImpl;
import jp.co.cyvatro.usstock.databinding.LayoutAccountBuypowerSummaryInfoBindingImpl;
import jp.co.cyvatro.usstock.databinding.LayoutAccountCashpositionHeaderBindingImpl;
import jp.co.cyvatro.usstock.databinding.LayoutAccountTradeLimitBindingImpl;
import jp.co.cyvatro.usstock.databinding.LayoutAttentionBindingImpl;
import jp.co.cyvatro.usstock.databinding.LayoutBaseChartBindingImpl;
import jp.co.cyvatro.usstock.databinding.LayoutBaseChart52weekBindingImpl;
import jp.co.cyvatro.usstock.databinding.LayoutBaseChartDetailBindingImpl;
import jp.co.cyvatro.usstock.databinding.LayoutChartActionsBindingImpl;
import jp.co.cyvatro.usstock.databinding.LayoutChartActionsDropDownBindingImpl;
import jp.co.cyvatro.usstock.databinding.LayoutChartActionsDropDownVerticalBindingImpl;
import jp.co.cyvatro.usstock.databinding.LayoutChartActionsVerticalBindingImpl;
import jp.co.cyvatro.usstock.databinding.LayoutChatHorizontalBindingImpl;
import jp.co.cyvatro.usstock.databinding.LayoutChatVerticalBindingImpl;
import jp.co.cyvatro.usstock.databinding.LayoutEmptyBindingImpl;
import jp.co.cyvatro.usstock.databinding.LayoutEtfChart52weekBindingImpl;
import jp.co.cyvatro.usstock.databinding.LayoutEtfChartDetailBindingImpl;
import jp.co.cyvatro.usstock.databinding.LayoutJsWebviewBindingImpl;
import jp.co.cyvatro.usstock.databinding.LayoutLoginNoticeBindingImpl;
import jp.co.cyvatro.usstock.databinding.LayoutMajorChartBindingImpl;
import jp.co.cyvatro.usstock.databinding.LayoutMenuAppSettingAccountBindingImpl;
import jp.co.cyvatro.usstock.databinding.LayoutMenuAppSettingAutoUpdateBindingImpl;
import jp.co.cyvatro.usstock.databinding.LayoutMenuBottomWebtoBindingImpl;
import jp.co.cyvatro.usstock.databinding.LayoutMenuMiddleCommonSettingsBindingImpl;
import jp.co.cyvatro.usstock.databinding.LayoutMenuMiddleWebviewBindingImpl;
import jp.co.cyvatro.usstock.databinding.LayoutMenuTopImportantNoteBindingImpl;
import jp.co.cyvatro.usstock.databinding.LayoutNormalTextBindingImpl;
import jp.co.cyvatro.usstock.databinding.LayoutStockSearchInputBindingImpl;
import jp.co.cyvatro.usstock.databinding.LayoutStockSearchSuggestFooterBindingImpl;
import jp.co.cyvatro.usstock.databinding.LayoutStockSearchSuggestHeaderBindingImpl;
import jp.co.cyvatro.usstock.databinding.LayoutStudCompleteReviseBindingImpl;
import jp.co.cyvatro.usstock.databinding.LayoutTradeConfirmBuyFootContentBindingImpl;
import jp.co.cyvatro.usstock.databinding.LayoutTradeConfirmSellFootContentBindingImpl;
import jp.co.cyvatro.usstock.databinding.LayoutTradeDayContentBindingImpl;
import jp.co.cyvatro.usstock.databinding.LayoutTradePairContentBindingImpl;
import jp.co.cyvatro.usstock.databinding.LayoutTradePairHavePromiseContentBindingImpl;
import jp.co.cyvatro.usstock.databinding.LayoutWatchlistValuationHeaderBindingImpl;
import jp.co.cyvatro.usstock.databinding.PopAccountClassificationSelectBindingImpl;
import jp.co.cyvatro.usstock.databinding.PopNumberKeyboardBindingImpl;
import jp.co.cyvatro.usstock.databinding.PopRankingTypeBindingImpl;
import jp.co.cyvatro.usstock.databinding.PopToastBindingImpl;
import jp.co.cyvatro.usstock.databinding.PopToastLandBindingImpl;
import jp.co.cyvatro.usstock.databinding.PopWatchlistEditBindingImpl;
import jp.co.cyvatro.usstock.databinding.ViewBridgeWebviewBindingImpl;
import jp.co.cyvatro.usstock.databinding.ViewHistoryConditionBindingImpl;
import jp.co.cyvatro.usstock.databinding.ViewInputOptionBindingImpl;
import jp.co.cyvatro.usstock.databinding.ViewPriceSwitchDesignatedBindingImpl;
import jp.co.cyvatro.usstock.databinding.ViewPriceSwitchReverseDesignatedBindingImpl;
import jp.co.cyvatro.usstock.databinding.ViewStockChartBindingImpl;
import jp.co.cyvatro.usstock.databinding.ViewStockChartLandBindingImpl;
import jp.co.cyvatro.usstock.databinding.ViewStudCompleteCancelBindingImpl;
import jp.co.cyvatro.usstock.databinding.ViewStudCompleteInputBindingImpl;
import jp.co.cyvatro.usstock.databinding.ViewTradePriceBindingImpl;
import jp.co.cyvatro.usstock.databinding.ViewTradePriceEmptyBindingImpl;
import jp.co.cyvatro.usstock.databinding.ViewTradeSubDefBindingImpl;
import jp.co.cyvatro.usstock.databinding.ViewTradeSubDefHideBindingImpl;
import jp.co.cyvatro.usstock.databinding.ViewTradeSubInfoBuyBindingImpl;
import jp.co.cyvatro.usstock.databinding.ViewTradeSubInfoSellBindingImpl;
import jp.co.cyvatro.usstock.databinding.ViewTradeVbDefBindingImpl;

public class LayoutDataBinderMapper extends DataBinderMapper {

    /**
     * Holds each layout resource id in a static final int read from R. The static block below
     * copies these fields, in declaration order, into layoutIdToIndex, and the switches further
     * down key on that 1-based position, never on these ids. Adding a layout takes four matching
     * edits: a field here, a put at the same position in the static block, a case carrying that
     * position's number in the right group method, and a tag entry in InnerLayoutIdLookup. Missing
     * any one of them leaves getDataBinder or getLayoutId unable to resolve that layout.
     */
    final static class LayoutId {
        /**
         * R is imported from the jp.co.cyvatro.fstock package while this class sits in
         * jp.co.cyvatro.usstock. Every id below comes from that one R class.
         */
        static final int sLayoutActivityBaseLoadingContainer = R.layout.activity_base_loading_container;
        /**
         * The static block gives this id index 2, since it is the second put. getDataBinder then
         * computes (2 − 1) / 50 = 0 and calls createFirstGroupBinding, whose case 2 accepts only
         * the tag "layout/activity_environment_select_0". Moving this field alone has no effect,
         * because the index comes from the order of the puts, not the order of these fields; the
         * two orders are kept the same so that reading one list tells you the other.
         */
        static final int sLayoutActivityEnvironmentSelect = R.layout.activity_environment_select;
        /**
         * Index 3 in the numbering. A root view inflated from this layout reaches case 3 of the
         * first group and must carry the tag "layout/activity_login_0"; any other non-null tag
         * there raises IllegalArgumentException naming activity_login.
         */
        static final int sLayoutActivityLogin = R.layout.activity_login;
        static final int sLayoutActivityMain = R.layout.activity_main;
        static final int sLayoutActivityMarketMajorIndexEdit = R.layout.activity_market_major_index_edit;
        static final int sLayoutActivityMarketNewsDetail = R.layout.activity_market_news_detail;
        static final int sLayoutActivityMarketSettleDetail = R.layout.activity_market_settle_detail;
        static final int sLayoutActivityMenuLicense = R.layout.activity_menu_license;
        static final int sLayoutActivityMenuWebviewLocalFile = R.layout.activity_menu_webview_local_file;
        static final int sLayoutActivityMenuWebviewUrl = R.layout.activity_menu_webview_url;
        static final int sLayoutActivityPdf = R.layout.activity_pdf;
        static final int sLayoutActivitySplash = R.layout.activity_splash;
        static final int sLayoutActivityStockSearchBrand = R.layout.activity_stock_search_brand;
        static final int sLayoutActivityTradeCancel = R.layout.activity_trade_cancel;
        static final int sLayoutActivityTradeComplete = R.layout.activity_trade_complete;
        static final int sLayoutActivityTradeConfirm = R.layout.activity_trade_confirm;
        static final int sLayoutActivityTradeInput = R.layout.activity_trade_input;
        static final int sLayoutActivityTradeRevise = R.layout.activity_trade_revise;
        static final int sLayoutActivityTutorial = R.layout.activity_tutorial;
        static final int sLayoutActivityWatchlistDel = R.layout.activity_watchlist_del;
        static final int sLayoutActivityWatchlistEdit = R.layout.activity_watchlist_edit;
        /**
         * First of the fragment layouts and index 22, so it still falls in the first group: (22 −
         * 1) / 50 = 0. The activity layouts before it take indices 1 to 21, which is why the
         * fragment cases start at 22.
         */
        static final int sLayoutFragmentAccount = R.layout.fragment_account;
        static final int sLayoutFragmentAccountBuypower = R.layout.fragment_account_buypower;
        static final int sLayoutFragmentAccountCashposition = R.layout.fragment_account_cashposition;
        static final int sLayoutFragmentAccountCashpositionDetail = R.layout.fragment_account_cashposition_detail;
        static final int sLayoutFragmentAccountOrderHistory = R.layout.fragment_account_order_history;
        static final int sLayoutFragmentChartChartAshiSetting = R.layout.fragment_chart_chart_ashi_setting;
        static final int sLayoutFragmentChartMultiChart = R.layout.fragment_chart_multi_chart;
        static final int sLayoutFragmentChartSingleChart = R.layout.fragment_chart_single_chart;
        static final int sLayoutFragmentChartTechnicalIndicatorsSetting = R.layout.fragment_chart_technical_indicators_setting;
        static final int sLayoutFragmentConfigSetting = R.layout.fragment_config_setting;
        static final int sLayoutFragmentMarket = R.layout.fragment_market;
        static final int sLayoutFragmentMarketHeadLine = R.layout.fragment_market_head_line;
        static final int sLayoutFragmentMarketMajorIndex = R.layout.fragment_market_major_index;
        static final int sLayoutFragmentMarketMajorIndexStockDetail = R.layout.fragment_market_major_index_stock_detail;
        static final int sLayoutFragmentMarketNews = R.layout.fragment_market_news;
        static final int sLayoutFragmentMarketNewsDetail = R.layout.fragment_market_news_detail;
        static final int sLayoutFragmentMarketRanking = R.layout.fragment_market_ranking;
        static final int sLayoutFragmentMarketReport = R.layout.fragment_market_report;
        static final int sLayoutFragmentMarketSettleReport = R.layout.fragment_market_settle_report;
        static final int sLayoutFragmentMarketUsAttentionCompany = R.layout.fragment_market_us_attention_company;
        static final int sLayoutFragmentMenu = R.layout.fragment_menu;
        static final int sLayoutFragmentMenuAppSetting = R.layout.fragment_menu_app_setting;
        static final int sLayoutFragmentOrderInquiryDetail = R.layout.fragment_order_inquiry_detail;
        static final int sLayoutFragmentOrderInquiryDetailResult = R.layout.fragment_order_inquiry_detail_result;
        static final int sLayoutFragmentOrderInquiryDetailSummary = R.layout.fragment_order_inquiry_detail_summary;
        static final int sLayoutFragmentOrderInquriy = R.layout.fragment_order_inquriy;
        static final int sLayoutFragmentStockEtfDistributionHistory = R.layout.fragment_stock_etf_distribution_history;
        static final int sLayoutFragmentStockEtfEtfInformation = R.layout.fragment_stock_etf_etf_information;
        /**
         * Index 50, the last id the first group handles: (50 − 1) / 50 = 49 / 50 = 0. Any layout
         * inserted above this field and into the static block before it would push this one to 51
         * and into createSecondGroupBinding, so the case numbers there would have to shift too.
         */
        static final int sLayoutFragmentStockEtfEtfPriceChart = R.layout.fragment_stock_etf_etf_price_chart;
        /**
         * Index 51, the first id of the second group: (51 − 1) / 50 = 1. Its case lives in
         * createSecondGroupBinding, not next to the case for index 50.
         */
        static final int sLayoutFragmentStockFinanceDetail = R.layout.fragment_stock_finance_detail;
        static final int sLayoutFragmentStockPriceChart = R.layout.fragment_stock_price_chart;
        static final int sLayoutFragmentStockSearch = R.layout.fragment_stock_search;
        static final int sLayoutFragmentStockSearchResult = R.layout.fragment_stock_search_result;
        static final int sLayoutFragmentStockSearchSuggest = R.layout.fragment_stock_search_suggest;
        static final int sLayoutFragmentStockStockInformation = R.layout.fragment_stock_stock_information;
        static final int sLayoutFragmentStockStockSummary = R.layout.fragment_stock_stock_summary;
        static final int sLayoutFragmentTechnicalSetting = R.layout.fragment_technical_setting;
        static final int sLayoutFragmentTradeConfirmChildInput = R.layout.fragment_trade_confirm_child_input;
        static final int sLayoutFragmentTradeConfirmChildRevise = R.layout.fragment_trade_confirm_child_revise;
        static final int sLayoutFragmentWatchlist = R.layout.fragment_watchlist;
        static final int sLayoutFragmentWatchlistPriceBoard = R.layout.fragment_watchlist_price_board;
        static final int sLayoutFragmentWatchlistValuation = R.layout.fragment_watchlist_valuation;
        /**
         * First of the item_list layouts, at index 64, handled by the second group since (64 − 1)
         * / 50 = 1. Its expected tag is "layout/item_list_account_buypower_0".
         */
        static final int sLayoutItemListAccountBuypower = R.layout.item_list_account_buypower;
        static final int sLayoutItemListAccountBuypowerDateSelector = R.layout.item_list_account_buypower_date_selector;
        static final int sLayoutItemListAccountCashPosition = R.layout.item_list_account_cash_position;
        static final int sLayoutItemListAccountClassificationPop = R.layout.item_list_account_classification_pop;
        static final int sLayoutItemListAccountOrderHistory = R.layout.item_list_account_order_history;
        static final int sLayoutItemListAccountTradeLimit = R.layout.item_list_account_trade_limit;
        static final int sLayoutItemListBasePop = R.layout.item_list_base_pop;
        static final int sLayoutItemListBrandDetail = R.layout.item_list_brand_detail;
        static final int sLayoutItemListChartTechnical = R.layout.item_list_chart_technical;
        static final int sLayoutItemListDistributionHistoryBase = R.layout.item_list_distribution_history_base;
        static final int sLayoutItemListDistributionHistoryNormalTitle = R.layout.item_list_distribution_history_normal_title;
        static final int sLayoutItemListDistributionHistoryTotal = R.layout.item_list_distribution_history_total;
        static final int sLayoutItemListDistributionHistoryYearTitle = R.layout.item_list_distribution_history_year_title;
        static final int sLayoutItemListEnvironmentSelectPop = R.layout.item_list_environment_select_pop;
        static final int sLayoutItemListFinanceDetail = R.layout.item_list_finance_detail;
        static final int sLayoutItemListFinanceDetailSecondHeader = R.layout.item_list_finance_detail_second_header;
        static final int sLayoutItemListFinanceDetailTopHeader = R.layout.item_list_finance_detail_top_header;
        static final int sLayoutItemListMarketMajorIndex = R.layout.item_list_market_major_index;
        static final int sLayoutItemListMarketMajorIndexEdit = R.layout.item_list_market_major_index_edit;
        static final int sLayoutItemListMarketNews = R.layout.item_list_market_news;
        static final int sLayoutItemListMarketRanking = R.layout.item_list_market_ranking;
        static final int sLayoutItemListMarketRankingPop = R.layout.item_list_market_ranking_pop;
        static final int sLayoutItemListMarketReport = R.layout.item_list_market_report;
        static final int sLayoutItemListOrderInquiry = R.layout.item_list_order_inquiry;
        static final int sLayoutItemListOrderInquiryDetail = R.layout.item_list_order_inquiry_detail;
        static final int sLayoutItemListOrderInquiryDetailNumberUnit = R.layout.item_list_order_inquiry_detail_number_unit;
        static final int sLayoutItemListRateDetail = R.layout.item_list_rate_detail;
        static final int sLayoutItemListStockSearch = R.layout.item_list_stock_search;
        static final int sLayoutItemListVolume = R.layout.item_list_volume;
        static final int sLayoutItemListWatchlistDel = R.layout.item_list_watchlist_del;
        static final int sLayoutItemListWatchlistPop = R.layout.item_list_watchlist_pop;
        static final int sLayoutItemListWatchlistPriceBoard = R.layout.item_list_watchlist_price_board;
        static final int sLayoutItemListWatchlistValuation = R.layout.item_list_watchlist_valuation;
        static final int sLayoutItemMenuListLicense = R.layout.item_menu_list_license;
        /**
         * Index 98, near the end of the second group. The tag check for it lives in case 98 of
         * createSecondGroupBinding, and the same tag string maps back to this id in
         * InnerLayoutIdLookup.
         */
        static final int sLayoutLayoutAccountBuypowerDateSelector = R.layout.layout_account_buypower_date_selector;
        static final int sLayoutLayoutAccountBuypowerMagicIndicator = R.layout.layout_account_buypower_magic_indicator;
        /**
         * Index 100, the last id of the second group: (100 − 1) / 50 = 99 / 50 = 1. One more entry
         * before it would make it 101 and send it to the third group.
         */
        static final int sLayoutLayoutAccountBuypowerSummaryInfo = R.layout.layout_account_buypower_summary_info;
        /**
         * Index 101, the first id of the third group: (101 − 1) / 50 = 2. createThirdGroupBinding
         * holds cases 101 to 150.
         */
        static final int sLayoutLayoutAccountCashpositionHeader = R.layout.layout_account_cashposition_header;
        static final int sLayoutLayoutAccountTradeLimit = R.layout.layout_account_trade_limit;
        static final int sLayoutLayoutAttention = R.layout.layout_attention;
        static final int sLayoutLayoutBaseChart = R.layout.layout_base_chart;
        static final int sLayoutLayoutBaseChart52week = R.layout.layout_base_chart_52week;
        static final int sLayoutLayoutBaseChartDetail = R.layout.layout_base_chart_detail;
        static final int sLayoutLayoutChartActions = R.layout.layout_chart_actions;
        static final int sLayoutLayoutChartActionsDropDown = R.layout.layout_chart_actions_drop_down;
        static final int sLayoutLayoutChartActionsDropDownVertical = R.layout.layout_chart_actions_drop_down_vertical;
        static final int sLayoutLayoutChartActionsVertical = R.layout.layout_chart_actions_vertical;
        static final int sLayoutLayoutChatHorizontal = R.layout.layout_chat_horizontal;
        static final int sLayoutLayoutChatVertical = R.layout.layout_chat_vertical;
        static final int sLayoutLayoutEmpty = R.layout.layout_empty;
        static final int sLayoutLayoutEtfChart52week = R.layout.layout_etf_chart_52week;
        static final int sLayoutLayoutEtfChartDetail = R.layout.layout_etf_chart_detail;
        static final int sLayoutLayoutJsWebview = R.layout.layout_js_webview;
        static final int sLayoutLayoutLoginNotice = R.layout.layout_login_notice;
        static final int sLayoutLayoutMajorChart = R.layout.layout_major_chart;
        static final int sLayoutLayoutMenuAppSettingAccount = R.layout.layout_menu_app_setting_account;
        static final int sLayoutLayoutMenuAppSettingAutoUpdate = R.layout.layout_menu_app_setting_auto_update;
        static final int sLayoutLayoutMenuBottomWebto = R.layout.layout_menu_bottom_webto;
        static final int sLayoutLayoutMenuMiddleCommonSettings = R.layout.layout_menu_middle_common_settings;
        static final int sLayoutLayoutMenuMiddleWebview = R.layout.layout_menu_middle_webview;
        static final int sLayoutLayoutMenuTopImportantNote = R.layout.layout_menu_top_important_note;
        static final int sLayoutLayoutNormalText = R.layout.layout_normal_text;
        static final int sLayoutLayoutStockSearchInput = R.layout.layout_stock_search_input;
        static final int sLayoutLayoutStockSearchSuggestFooter = R.layout.layout_stock_search_suggest_footer;
        static final int sLayoutLayoutStockSearchSuggestHeader = R.layout.layout_stock_search_suggest_header;
        static final int sLayoutLayoutStudCompleteRevise = R.layout.layout_stud_complete_revise;
        static final int sLayoutLayoutTradeConfirmBuyFootContent = R.layout.layout_trade_confirm_buy_foot_content;
        static final int sLayoutLayoutTradeConfirmSellFootContent = R.layout.layout_trade_confirm_sell_foot_content;
        static final int sLayoutLayoutTradeDayContent = R.layout.layout_trade_day_content;
        static final int sLayoutLayoutTradePairContent = R.layout.layout_trade_pair_content;
        static final int sLayoutLayoutTradePairHavePromiseContent = R.layout.layout_trade_pair_have_promise_content;
        static final int sLayoutLayoutWatchlistValuationHeader = R.layout.layout_watchlist_valuation_header;
        /**
         * Index 136, in the third group since (136 − 1) / 50 = 2. This is the first of the pop
         * layouts; they take indices 136 to 141.
         */
        static final int sLayoutPopAccountClassificationSelect = R.layout.pop_account_classification_select;
        static final int sLayoutPopNumberKeyboard = R.layout.pop_number_keyboard;
        static final int sLayoutPopRankingType = R.layout.pop_ranking_type;
        static final int sLayoutPopToast = R.layout.pop_toast;
        static final int sLayoutPopToastLand = R.layout.pop_toast_land;
        static final int sLayoutPopWatchlistEdit = R.layout.pop_watchlist_edit;
        /**
         * Index 142, the first of the view layouts, also in the third group: (142 − 1) / 50 = 2.
         * The view layouts run from here to index 157 and so span the third and fourth groups.
         */
        static final int sLayoutViewBridgeWebview = R.layout.view_bridge_webview;
        static final int sLayoutViewHistoryCondition = R.layout.view_history_condition;
        static final int sLayoutViewInputOption = R.layout.view_input_option;
        static final int sLayoutViewPriceSwitchDesignated = R.layout.view_price_switch_designated;
        static final int sLayoutViewPriceSwitchReverseDesignated = R.layout.view_price_switch_reverse_designated;
        static final int sLayoutViewStockChart = R.layout.view_stock_chart;
        static final int sLayoutViewStockChartLand = R.layout.view_stock_chart_land;
        static final int sLayoutViewStudCompleteCancel = R.layout.view_stud_complete_cancel;
        /**
         * Index 150, the last id the third group handles: (150 − 1) / 50 = 149 / 50 = 2.
         */
        static final int sLayoutViewStudCompleteInput = R.layout.view_stud_complete_input;
        /**
         * Index 151, which opens the fourth group: (151 − 1) / 50 = 3. Only seven ids, 151 to 157,
         * land in createFourthGroupBinding.
         */
        static final int sLayoutViewTradePrice = R.layout.view_trade_price;
        static final int sLayoutViewTradePriceEmpty = R.layout.view_trade_price_empty;
        static final int sLayoutViewTradeSubDef = R.layout.view_trade_sub_def;
        static final int sLayoutViewTradeSubDefHide = R.layout.view_trade_sub_def_hide;
        static final int sLayoutViewTradeSubInfoBuy = R.layout.view_trade_sub_info_buy;
        static final int sLayoutViewTradeSubInfoSell = R.layout.view_trade_sub_info_sell;
        /**
         * Index 157, the last entry and the count of all layouts. This number matches the
         * SparseIntArray and HashMap capacities below and the highest case number. (157 − 1) / 50
         * = 3, so it is still handled by the fourth group.
         */
        static final int sLayoutViewTradeVbDef = R.layout.view_trade_vb_def;
    }
    // Maps a layout resource id to its 1-based index used by the group dispatch below.
    private static final SparseIntArray layoutIdToIndex;
    static {
        // The capacity of 157 equals the number of puts below, so the array never has to grow
        // while this block runs. SparseIntArray keeps its keys sorted and finds them by binary
        // search. Its get(key) returns 0 for a key that was never put; because the numbering
        // starts at 1, a 0 can only mean an unknown layout id, which is what getDataBinder tests
        // with > 0.
        layoutIdToIndex = new SparseIntArray(157);
        // Key and value are reused for every pair. Each put stores the current value and then
        // increments it, so the nth put in source order gets index n:
        // activity_base_loading_container is stored as 1 and value is left at 2 for the next pair.
        int Key = LayoutId.sLayoutActivityBaseLoadingContainer;
        // The count starts at 1, not 0, because 0 is what get returns for a missing key. With a 0
        // start the first layout could not be told apart from an unknown id, and getDataBinder
        // would return null for activity_base_loading_container.
        int value = 1;
        // The post-increment stores 1 and leaves value at 2. Every later put repeats this, so the
        // index of an entry is fixed only by how many puts come before it.
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutActivityEnvironmentSelect;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutActivityLogin;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutActivityMain;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutActivityMarketMajorIndexEdit;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutActivityMarketNewsDetail;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutActivityMarketSettleDetail;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutActivityMenuLicense;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutActivityMenuWebviewLocalFile;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutActivityMenuWebviewUrl;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutActivityPdf;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutActivitySplash;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutActivityStockSearchBrand;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutActivityTradeCancel;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutActivityTradeComplete;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutActivityTradeConfirm;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutActivityTradeInput;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutActivityTradeRevise;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutActivityTutorial;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutActivityWatchlistDel;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutActivityWatchlistEdit;
        layoutIdToIndex.put(Key, value++);
        // The put after this key stores 22, because 21 activity entries were put before it; it
        // matches case 22, the fragment_account case in the first group.
        Key = LayoutId.sLayoutFragmentAccount;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutFragmentAccountBuypower;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutFragmentAccountCashposition;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutFragmentAccountCashpositionDetail;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutFragmentAccountOrderHistory;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutFragmentChartChartAshiSetting;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutFragmentChartMultiChart;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutFragmentChartSingleChart;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutFragmentChartTechnicalIndicatorsSetting;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutFragmentConfigSetting;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutFragmentMarket;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutFragmentMarketHeadLine;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutFragmentMarketMajorIndex;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutFragmentMarketMajorIndexStockDetail;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutFragmentMarketNews;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutFragmentMarketNewsDetail;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutFragmentMarketRanking;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutFragmentMarketReport;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutFragmentMarketSettleReport;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutFragmentMarketUsAttentionCompany;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutFragmentMenu;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutFragmentMenuAppSetting;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutFragmentOrderInquiryDetail;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutFragmentOrderInquiryDetailResult;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutFragmentOrderInquiryDetailSummary;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutFragmentOrderInquriy;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutFragmentStockEtfDistributionHistory;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutFragmentStockEtfEtfInformation;
        layoutIdToIndex.put(Key, value++);
        // The put after this key stores 50, the last index of the first group; it matches case 50
        // in createFirstGroupBinding.
        Key = LayoutId.sLayoutFragmentStockEtfEtfPriceChart;
        layoutIdToIndex.put(Key, value++);
        // The put after this key stores 51. The group switch sends this index to
        // createSecondGroupBinding, and case 51 there must check this layout's tag. Inserting a
        // put anywhere above would renumber this and every later entry by one, and each affected
        // case would then need its number, and sometimes its group, changed as well.
        Key = LayoutId.sLayoutFragmentStockFinanceDetail;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutFragmentStockPriceChart;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutFragmentStockSearch;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutFragmentStockSearchResult;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutFragmentStockSearchSuggest;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutFragmentStockStockInformation;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutFragmentStockStockSummary;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutFragmentTechnicalSetting;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutFragmentTradeConfirmChildInput;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutFragmentTradeConfirmChildRevise;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutFragmentWatchlist;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutFragmentWatchlistPriceBoard;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutFragmentWatchlistValuation;
        layoutIdToIndex.put(Key, value++);
        // The put after this key stores 64, the first item_list index, matching case 64 in the
        // second group.
        Key = LayoutId.sLayoutItemListAccountBuypower;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutItemListAccountBuypowerDateSelector;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutItemListAccountCashPosition;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutItemListAccountClassificationPop;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutItemListAccountOrderHistory;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutItemListAccountTradeLimit;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutItemListBasePop;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutItemListBrandDetail;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutItemListChartTechnical;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutItemListDistributionHistoryBase;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutItemListDistributionHistoryNormalTitle;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutItemListDistributionHistoryTotal;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutItemListDistributionHistoryYearTitle;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutItemListEnvironmentSelectPop;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutItemListFinanceDetail;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutItemListFinanceDetailSecondHeader;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutItemListFinanceDetailTopHeader;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutItemListMarketMajorIndex;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutItemListMarketMajorIndexEdit;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutItemListMarketNews;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutItemListMarketRanking;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutItemListMarketRankingPop;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutItemListMarketReport;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutItemListOrderInquiry;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutItemListOrderInquiryDetail;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutItemListOrderInquiryDetailNumberUnit;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutItemListRateDetail;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutItemListStockSearch;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutItemListVolume;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutItemListWatchlistDel;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutItemListWatchlistPop;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutItemListWatchlistPriceBoard;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutItemListWatchlistValuation;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutItemMenuListLicense;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutLayoutAccountBuypowerDateSelector;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutLayoutAccountBuypowerMagicIndicator;
        layoutIdToIndex.put(Key, value++);
        // The put after this key stores 100, the last index routed to createSecondGroupBinding.
        Key = LayoutId.sLayoutLayoutAccountBuypowerSummaryInfo;
        layoutIdToIndex.put(Key, value++);
        // The put after this key stores 101, the first index of createThirdGroupBinding. Because
        // the group is found by arithmetic on the index, this boundary moves if the number of
        // earlier puts changes.
        Key = LayoutId.sLayoutLayoutAccountCashpositionHeader;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutLayoutAccountTradeLimit;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutLayoutAttention;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutLayoutBaseChart;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutLayoutBaseChart52week;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutLayoutBaseChartDetail;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutLayoutChartActions;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutLayoutChartActionsDropDown;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutLayoutChartActionsDropDownVertical;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutLayoutChartActionsVertical;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutLayoutChatHorizontal;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutLayoutChatVertical;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutLayoutEmpty;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutLayoutEtfChart52week;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutLayoutEtfChartDetail;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutLayoutJsWebview;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutLayoutLoginNotice;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutLayoutMajorChart;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutLayoutMenuAppSettingAccount;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutLayoutMenuAppSettingAutoUpdate;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutLayoutMenuBottomWebto;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutLayoutMenuMiddleCommonSettings;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutLayoutMenuMiddleWebview;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutLayoutMenuTopImportantNote;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutLayoutNormalText;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutLayoutStockSearchInput;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutLayoutStockSearchSuggestFooter;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutLayoutStockSearchSuggestHeader;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutLayoutStudCompleteRevise;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutLayoutTradeConfirmBuyFootContent;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutLayoutTradeConfirmSellFootContent;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutLayoutTradeDayContent;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutLayoutTradePairContent;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutLayoutTradePairHavePromiseContent;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutLayoutWatchlistValuationHeader;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutPopAccountClassificationSelect;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutPopNumberKeyboard;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutPopRankingType;
        layoutIdToIndex.put(Key, value++);
        // The put after this key stores 139, matching case 139, the pop_toast case in the third
        // group; (139 − 1) / 50 = 2.
        Key = LayoutId.sLayoutPopToast;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutPopToastLand;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutPopWatchlistEdit;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutViewBridgeWebview;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutViewHistoryCondition;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutViewInputOption;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutViewPriceSwitchDesignated;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutViewPriceSwitchReverseDesignated;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutViewStockChart;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutViewStockChartLand;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutViewStudCompleteCancel;
        layoutIdToIndex.put(Key, value++);
        // The put after this key stores 150, the last index the third group handles.
        Key = LayoutId.sLayoutViewStudCompleteInput;
        layoutIdToIndex.put(Key, value++);
        // The put after this key stores 151, which (151 − 1) / 50 = 3 routes to
        // createFourthGroupBinding.
        Key = LayoutId.sLayoutViewTradePrice;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutViewTradePriceEmpty;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutViewTradeSubDef;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutViewTradeSubDefHide;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutViewTradeSubInfoBuy;
        layoutIdToIndex.put(Key, value++);
        Key = LayoutId.sLayoutViewTradeSubInfoSell;
        layoutIdToIndex.put(Key, value++);
        // The final pair stores 157 and leaves value at 158, which is never used. A layout added
        // after this would get 158, and (158 − 1) / 50 = 3 would still route it to the fourth
        // group, so its case would go there.
        Key = LayoutId.sLayoutViewTradeVbDef;
        layoutIdToIndex.put(Key, value++);
    }
    /**
     * Builds the binding for indices 1 to 50, the range getDataBinder sends here when (index − 1)
     * / 50 is 0. The key is the 1-based position from layoutIdToIndex, not a resource id, and the
     * tag has already been checked to be non-null. Every case either returns a new binding or
     * throws, so control only leaves the switch for a key outside 1 to 50, and that ends in the
     * null return at the bottom.
     */
    private  ViewDataBinding createFirstGroupBinding(DataBindingComponent component, View view, int LocalizedLayoutKey, Object tag) {
        switch(LocalizedLayoutKey) {
            // LAYOUT - activity_base_loading_container
              case 1: {
                  // The literal is on the left of equals, so a tag that is not a String, or that
                  // has different text, just fails the test instead of throwing here. The match is
                  // exact and case-sensitive, suffix included:
                  // "layout/activity_base_loading_container_0" passes, but
                  // "layout/activity_base_loading_container" does not and leads to the throw
                  // below.
                  if ("layout/activity_base_loading_container_0".equals(tag)) {
                      // Each call builds a new binding object from the component and the root
                      // view. Nothing in this mapper keeps it, so two calls with the same view
                      // return two different objects.
                      return new ActivityBaseLoadingContainerBindingImpl(component, view);
                  }
                  // A known layout with the wrong tag is an error, not a null result. The message
                  // names the layout the index stands for and appends the received tag through
                  // string concatenation. A null tag never gets this far, because getDataBinder
                  // throws first, so the message always shows a real value.
                  throw new IllegalArgumentException("The tag for activity_base_loading_container is invalid. Received: " + tag);
              }
              // LAYOUT - activity_environment_select
              case 2: {
                  if ("layout/activity_environment_select_0".equals(tag)) {
                      return new ActivityEnvironmentSelectBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_environment_select is invalid. Received: " + tag);
              }
              // LAYOUT - activity_login
              case 3: {
                  if ("layout/activity_login_0".equals(tag)) {
                      return new ActivityLoginBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
              }
              // LAYOUT - activity_main
              case 4: {
                  if ("layout/activity_main_0".equals(tag)) {
                      // Index 4. getDataBinder computes (4 − 1) / 50 = 0 and reaches this case
                      // only after checking that the view's tag is non-null; the string check here
                      // then accepts only "layout/activity_main_0".
                      return new ActivityMainBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
              }
              // LAYOUT - activity_market_major_index_edit
              case 5: {
                  if ("layout/activity_market_major_index_edit_0".equals(tag)) {
                      return new ActivityMarketMajorIndexEditBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_market_major_index_edit is invalid. Received: " + tag);
              }
              // LAYOUT - activity_market_news_detail
              case 6: {
                  if ("layout/activity_market_news_detail_0".equals(tag)) {
                      return new ActivityMarketNewsDetailBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_market_news_detail is invalid. Received: " + tag);
              }
              // LAYOUT - activity_market_settle_detail
              case 7: {
                  if ("layout/activity_market_settle_detail_0".equals(tag)) {
                      return new ActivityMarketSettleDetailBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_market_settle_detail is invalid. Received: " + tag);
              }
              // LAYOUT - activity_menu_license
              case 8: {
                  if ("layout/activity_menu_license_0".equals(tag)) {
                      return new ActivityMenuLicenseBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_menu_license is invalid. Received: " + tag);
              }
              // LAYOUT - activity_menu_webview_local_file
              case 9: {
                  if ("layout/activity_menu_webview_local_file_0".equals(tag)) {
                      return new ActivityMenuWebviewLocalFileBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_menu_webview_local_file is invalid. Received: " + tag);
              }
              // LAYOUT - activity_menu_webview_url
              case 10: {
                  if ("layout/activity_menu_webview_url_0".equals(tag)) {
                      return new ActivityMenuWebviewUrlBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_menu_webview_url is invalid. Received: " + tag);
              }
              // LAYOUT - activity_pdf
              case 11: {
                  if ("layout/activity_pdf_0".equals(tag)) {
                      return new ActivityPdfBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_pdf is invalid. Received: " + tag);
              }
              // LAYOUT - activity_splash
              case 12: {
                  if ("layout/activity_splash_0".equals(tag)) {
                      return new ActivitySplashBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
              }
              // LAYOUT - activity_stock_search_brand
              case 13: {
                  if ("layout/activity_stock_search_brand_0".equals(tag)) {
                      return new ActivityStockSearchBrandBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_stock_search_brand is invalid. Received: " + tag);
              }
              // LAYOUT - activity_trade_cancel
              case 14: {
                  if ("layout/activity_trade_cancel_0".equals(tag)) {
                      return new ActivityTradeCancelBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_trade_cancel is invalid. Received: " + tag);
              }
              // LAYOUT - activity_trade_complete
              case 15: {
                  if ("layout/activity_trade_complete_0".equals(tag)) {
                      return new ActivityTradeCompleteBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_trade_complete is invalid. Received: " + tag);
              }
              // LAYOUT - activity_trade_confirm
              case 16: {
                  if ("layout/activity_trade_confirm_0".equals(tag)) {
                      return new ActivityTradeConfirmBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_trade_confirm is invalid. Received: " + tag);
              }
              // LAYOUT - activity_trade_input
              case 17: {
                  if ("layout/activity_trade_input_0".equals(tag)) {
                      return new ActivityTradeInputBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_trade_input is invalid. Received: " + tag);
              }
              // LAYOUT - activity_trade_revise
              case 18: {
                  if ("layout/activity_trade_revise_0".equals(tag)) {
                      return new ActivityTradeReviseBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_trade_revise is invalid. Received: " + tag);
              }
              // LAYOUT - activity_tutorial
              case 19: {
                  if ("layout/activity_tutorial_0".equals(tag)) {
                      return new ActivityTutorialBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_tutorial is invalid. Received: " + tag);
              }
              // LAYOUT - activity_watchlist_del
              case 20: {
                  if ("layout/activity_watchlist_del_0".equals(tag)) {
                      return new ActivityWatchlistDelBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_watchlist_del is invalid. Received: " + tag);
              }
              // LAYOUT - activity_watchlist_edit
              case 21: {
                  if ("layout/activity_watchlist_edit_0".equals(tag)) {
                      return new ActivityWatchlistEditBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_watchlist_edit is invalid. Received: " + tag);
              }
              // LAYOUT - fragment_account
              case 22: {
                  if ("layout/fragment_account_0".equals(tag)) {
                      // Index 22, the first fragment case. Its position in the first group follows
                      // from the 21 activity layouts numbered before it; if one activity layout
                      // were removed, this layout would become 21 and the case numbers here would
                      // have to follow.
                      return new FragmentAccountBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for fragment_account is invalid. Received: " + tag);
              }
              // LAYOUT - fragment_account_buypower
              case 23: {
                  if ("layout/fragment_account_buypower_0".equals(tag)) {
                      return new FragmentAccountBuypowerBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for fragment_account_buypower is invalid. Received: " + tag);
              }
              // LAYOUT - fragment_account_cashposition
              case 24: {
                  if ("layout/fragment_account_cashposition_0".equals(tag)) {
                      return new FragmentAccountCashpositionBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for fragment_account_cashposition is invalid. Received: " + tag);
              }
              // LAYOUT - fragment_account_cashposition_detail
              case 25: {
                  if ("layout/fragment_account_cashposition_detail_0".equals(tag)) {
                      return new FragmentAccountCashpositionDetailBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for fragment_account_cashposition_detail is invalid. Received: " + tag);
              }
              // LAYOUT - fragment_account_order_history
              case 26: {
                  if ("layout/fragment_account_order_history_0".equals(tag)) {
                      return new FragmentAccountOrderHistoryBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for fragment_account_order_history is invalid. Received: " + tag);
              }
              // LAYOUT - fragment_chart_chart_ashi_setting
              case 27: {
                  if ("layout/fragment_chart_chart_ashi_setting_0".equals(tag)) {
                      return new FragmentChartChartAshiSettingBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for fragment_chart_chart_ashi_setting is invalid. Received: " + tag);
              }
              // LAYOUT - fragment_chart_multi_chart
              case 28: {
                  if ("layout/fragment_chart_multi_chart_0".equals(tag)) {
                      return new FragmentChartMultiChartBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for fragment_chart_multi_chart is invalid. Received: " + tag);
              }
              // LAYOUT - fragment_chart_single_chart
              case 29: {
                  if ("layout/fragment_chart_single_chart_0".equals(tag)) {
                      return new FragmentChartSingleChartBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for fragment_chart_single_chart is invalid. Received: " + tag);
              }
              // LAYOUT - fragment_chart_technical_indicators_setting
              case 30: {
                  if ("layout/fragment_chart_technical_indicators_setting_0".equals(tag)) {
                      return new FragmentChartTechnicalIndicatorsSettingBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for fragment_chart_technical_indicators_setting is invalid. Received: " + tag);
              }
              // LAYOUT - fragment_config_setting
              case 31: {
                  if ("layout/fragment_config_setting_0".equals(tag)) {
                      return new FragmentConfigSettingBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for fragment_config_setting is invalid. Received: " + tag);
              }
              // LAYOUT - fragment_market
              case 32: {
                  if ("layout/fragment_market_0".equals(tag)) {
                      return new FragmentMarketBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for fragment_market is invalid. Received: " + tag);
              }
              // LAYOUT - fragment_market_head_line
              case 33: {
                  if ("layout/fragment_market_head_line_0".equals(tag)) {
                      return new FragmentMarketHeadLineBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for fragment_market_head_line is invalid. Received: " + tag);
              }
              // LAYOUT - fragment_market_major_index
              case 34: {
                  if ("layout/fragment_market_major_index_0".equals(tag)) {
                      return new FragmentMarketMajorIndexBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for fragment_market_major_index is invalid. Received: " + tag);
              }
              // LAYOUT - fragment_market_major_index_stock_detail
              case 35: {
                  if ("layout/fragment_market_major_index_stock_detail_0".equals(tag)) {
                      return new FragmentMarketMajorIndexStockDetailBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for fragment_market_major_index_stock_detail is invalid. Received: " + tag);
              }
              // LAYOUT - fragment_market_news
              case 36: {
                  if ("layout/fragment_market_news_0".equals(tag)) {
                      return new FragmentMarketNewsBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for fragment_market_news is invalid. Received: " + tag);
              }
              // LAYOUT - fragment_market_news_detail
              case 37: {
                  if ("layout/fragment_market_news_detail_0".equals(tag)) {
                      return new FragmentMarketNewsDetailBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for fragment_market_news_detail is invalid. Received: " + tag);
              }
              // LAYOUT - fragment_market_ranking
              case 38: {
                  if ("layout/fragment_market_ranking_0".equals(tag)) {
                      return new FragmentMarketRankingBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for fragment_market_ranking is invalid. Received: " + tag);
              }
              // LAYOUT - fragment_market_report
              case 39: {
                  if ("layout/fragment_market_report_0".equals(tag)) {
                      return new FragmentMarketReportBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for fragment_market_report is invalid. Received: " + tag);
              }
              // LAYOUT - fragment_market_settle_report
              case 40: {
                  if ("layout/fragment_market_settle_report_0".equals(tag)) {
                      return new FragmentMarketSettleReportBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for fragment_market_settle_report is invalid. Received: " + tag);
              }
              // LAYOUT - fragment_market_us_attention_company
              case 41: {
                  if ("layout/fragment_market_us_attention_company_0".equals(tag)) {
                      return new FragmentMarketUsAttentionCompanyBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for fragment_market_us_attention_company is invalid. Received: " + tag);
              }
              // LAYOUT - fragment_menu
              case 42: {
                  if ("layout/fragment_menu_0".equals(tag)) {
                      // Index 42. The tag test compares text only, so a view whose tag carries
                      // another layout's name, such as "layout/fragment_market_0", throws here
                      // even though it is a valid tag for case 32.
                      return new FragmentMenuBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for fragment_menu is invalid. Received: " + tag);
              }
              // LAYOUT - fragment_menu_app_setting
              case 43: {
                  if ("layout/fragment_menu_app_setting_0".equals(tag)) {
                      return new FragmentMenuAppSettingBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for fragment_menu_app_setting is invalid. Received: " + tag);
              }
              // LAYOUT - fragment_order_inquiry_detail
              case 44: {
                  if ("layout/fragment_order_inquiry_detail_0".equals(tag)) {
                      return new FragmentOrderInquiryDetailBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for fragment_order_inquiry_detail is invalid. Received: " + tag);
              }
              // LAYOUT - fragment_order_inquiry_detail_result
              case 45: {
                  if ("layout/fragment_order_inquiry_detail_result_0".equals(tag)) {
                      return new FragmentOrderInquiryDetailResultBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for fragment_order_inquiry_detail_result is invalid. Received: " + tag);
              }
              // LAYOUT - fragment_order_inquiry_detail_summary
              case 46: {
                  if ("layout/fragment_order_inquiry_detail_summary_0".equals(tag)) {
                      return new FragmentOrderInquiryDetailSummaryBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for fragment_order_inquiry_detail_summary is invalid. Received: " + tag);
              }
              // LAYOUT - fragment_order_inquriy
              case 47: {
                  if ("layout/fragment_order_inquriy_0".equals(tag)) {
                      return new FragmentOrderInquriyBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for fragment_order_inquriy is invalid. Received: " + tag);
              }
              // LAYOUT - fragment_stock_etf_distribution_history
              case 48: {
                  if ("layout/fragment_stock_etf_distribution_history_0".equals(tag)) {
                      return new FragmentStockEtfDistributionHistoryBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for fragment_stock_etf_distribution_history is invalid. Received: " + tag);
              }
              // LAYOUT - fragment_stock_etf_etf_information
              case 49: {
                  if ("layout/fragment_stock_etf_etf_information_0".equals(tag)) {
                      return new FragmentStockEtfEtfInformationBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for fragment_stock_etf_etf_information is invalid. Received: " + tag);
              }
              // LAYOUT - fragment_stock_etf_etf_price_chart
              case 50: {
                  // Index 50, the last case this method holds. Index 51 would go to
                  // createSecondGroupBinding, because (51 − 1) / 50 = 1.
                  if ("layout/fragment_stock_etf_etf_price_chart_0".equals(tag)) {
                      return new FragmentStockEtfEtfPriceChartBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for fragment_stock_etf_etf_price_chart is invalid. Received: " + tag);
              }
        }
        // Reached only for a key outside 1 to 50. getDataBinder never passes such a key here,
        // since the division picks this method only for 1 to 50. A direct call with, say, 51 would
        // get null rather than the second group's binding.
        return null;
    }

    /**
     * Builds the binding for indices 51 to 100, the range for which (index − 1) / 50 is 1.
     * Example: index 100 gives 99 / 50 = 1 and lands here, while 101 gives 2 and goes to the third
     * group. Like the first group, every case returns or throws, so only a key outside the range
     * reaches the trailing null.
     */
    private  ViewDataBinding createSecondGroupBinding(DataBindingComponent component, View view, int LocalizedLayoutKey, Object tag) {
        switch(LocalizedLayoutKey) {
            // LAYOUT - fragment_stock_finance_detail
              case 51: {
                  // Index 51, the first case of this group. Its layout sits right after
                  // fragment_stock_etf_etf_price_chart in the numbering, yet their cases are in
                  // different methods because 50 and 51 fall on opposite sides of the block-of-50
                  // boundary.
                  if ("layout/fragment_stock_finance_detail_0".equals(tag)) {
                      return new FragmentStockFinanceDetailBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for fragment_stock_finance_detail is invalid. Received: " + tag);
              }
              // LAYOUT - fragment_stock_price_chart
              case 52: {
                  if ("layout/fragment_stock_price_chart_0".equals(tag)) {
                      return new FragmentStockPriceChartBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for fragment_stock_price_chart is invalid. Received: " + tag);
              }
              // LAYOUT - fragment_stock_search
              case 53: {
                  if ("layout/fragment_stock_search_0".equals(tag)) {
                      return new FragmentStockSearchBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for fragment_stock_search is invalid. Received: " + tag);
              }
              // LAYOUT - fragment_stock_search_result
              case 54: {
                  if ("layout/fragment_stock_search_result_0".equals(tag)) {
                      return new FragmentStockSearchResultBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for fragment_stock_search_result is invalid. Received: " + tag);
              }
              // LAYOUT - fragment_stock_search_suggest
              case 55: {
                  if ("layout/fragment_stock_search_suggest_0".equals(tag)) {
                      return new FragmentStockSearchSuggestBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for fragment_stock_search_suggest is invalid. Received: " + tag);
              }
              // LAYOUT - fragment_stock_stock_information
              case 56: {
                  if ("layout/fragment_stock_stock_information_0".equals(tag)) {
                      return new FragmentStockStockInformationBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for fragment_stock_stock_information is invalid. Received: " + tag);
              }
              // LAYOUT - fragment_stock_stock_summary
              case 57: {
                  if ("layout/fragment_stock_stock_summary_0".equals(tag)) {
                      return new FragmentStockStockSummaryBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for fragment_stock_stock_summary is invalid. Received: " + tag);
              }
              // LAYOUT - fragment_technical_setting
              case 58: {
                  if ("layout/fragment_technical_setting_0".equals(tag)) {
                      return new FragmentTechnicalSettingBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for fragment_technical_setting is invalid. Received: " + tag);
              }
              // LAYOUT - fragment_trade_confirm_child_input
              case 59: {
                  if ("layout/fragment_trade_confirm_child_input_0".equals(tag)) {
                      return new FragmentTradeConfirmChildInputBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for fragment_trade_confirm_child_input is invalid. Received: " + tag);
              }
              // LAYOUT - fragment_trade_confirm_child_revise
              case 60: {
                  if ("layout/fragment_trade_confirm_child_revise_0".equals(tag)) {
                      return new FragmentTradeConfirmChildReviseBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for fragment_trade_confirm_child_revise is invalid. Received: " + tag);
              }
              // LAYOUT - fragment_watchlist
              case 61: {
                  if ("layout/fragment_watchlist_0".equals(tag)) {
                      return new FragmentWatchlistBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for fragment_watchlist is invalid. Received: " + tag);
              }
              // LAYOUT - fragment_watchlist_price_board
              case 62: {
                  if ("layout/fragment_watchlist_price_board_0".equals(tag)) {
                      return new FragmentWatchlistPriceBoardBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for fragment_watchlist_price_board is invalid. Received: " + tag);
              }
              // LAYOUT - fragment_watchlist_valuation
              case 63: {
                  if ("layout/fragment_watchlist_valuation_0".equals(tag)) {
                      return new FragmentWatchlistValuationBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for fragment_watchlist_valuation is invalid. Received: " + tag);
              }
              // LAYOUT - item_list_account_buypower
              case 64: {
                  // Index 64, the first item_list case: (64 − 1) / 50 = 1. The expected tag is
                  // "layout/item_list_account_buypower_0"; anything else throws an
                  // IllegalArgumentException naming item_list_account_buypower.
                  if ("layout/item_list_account_buypower_0".equals(tag)) {
                      return new ItemListAccountBuypowerBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for item_list_account_buypower is invalid. Received: " + tag);
              }
              // LAYOUT - item_list_account_buypower_date_selector
              case 65: {
                  if ("layout/item_list_account_buypower_date_selector_0".equals(tag)) {
                      return new ItemListAccountBuypowerDateSelectorBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for item_list_account_buypower_date_selector is invalid. Received: " + tag);
              }
              // LAYOUT - item_list_account_cash_position
              case 66: {
                  if ("layout/item_list_account_cash_position_0".equals(tag)) {
                      return new ItemListAccountCashPositionBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for item_list_account_cash_position is invalid. Received: " + tag);
              }
              // LAYOUT - item_list_account_classification_pop
              case 67: {
                  if ("layout/item_list_account_classification_pop_0".equals(tag)) {
                      return new ItemListAccountClassificationPopBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for item_list_account_classification_pop is invalid. Received: " + tag);
              }
              // LAYOUT - item_list_account_order_history
              case 68: {
                  if ("layout/item_list_account_order_history_0".equals(tag)) {
                      return new ItemListAccountOrderHistoryBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for item_list_account_order_history is invalid. Received: " + tag);
              }
              // LAYOUT - item_list_account_trade_limit
              case 69: {
                  if ("layout/item_list_account_trade_limit_0".equals(tag)) {
                      return new ItemListAccountTradeLimitBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for item_list_account_trade_limit is invalid. Received: " + tag);
              }
              // LAYOUT - item_list_base_pop
              case 70: {
                  if ("layout/item_list_base_pop_0".equals(tag)) {
                      return new ItemListBasePopBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for item_list_base_pop is invalid. Received: " + tag);
              }
              // LAYOUT - item_list_brand_detail
              case 71: {
                  if ("layout/item_list_brand_detail_0".equals(tag)) {
                      // Index 71. The binding is built only after the tag text matches exactly, so
                      // a tag from another layout fails here even though getDataBinder has already
                      // resolved this index from the layout id passed in.
                      return new ItemListBrandDetailBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for item_list_brand_detail is invalid. Received: " + tag);
              }
              // LAYOUT - item_list_chart_technical
              case 72: {
                  if ("layout/item_list_chart_technical_0".equals(tag)) {
                      return new ItemListChartTechnicalBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for item_list_chart_technical is invalid. Received: " + tag);
              }
              // LAYOUT - item_list_distribution_history_base
              case 73: {
                  if ("layout/item_list_distribution_history_base_0".equals(tag)) {
                      return new ItemListDistributionHistoryBaseBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for item_list_distribution_history_base is invalid. Received: " + tag);
              }
              // LAYOUT - item_list_distribution_history_normal_title
              case 74: {
                  if ("layout/item_list_distribution_history_normal_title_0".equals(tag)) {
                      return new ItemListDistributionHistoryNormalTitleBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for item_list_distribution_history_normal_title is invalid. Received: " + tag);
              }
              // LAYOUT - item_list_distribution_history_total
              case 75: {
                  if ("layout/item_list_distribution_history_total_0".equals(tag)) {
                      return new ItemListDistributionHistoryTotalBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for item_list_distribution_history_total is invalid. Received: " + tag);
              }
              // LAYOUT - item_list_distribution_history_year_title
              case 76: {
                  if ("layout/item_list_distribution_history_year_title_0".equals(tag)) {
                      return new ItemListDistributionHistoryYearTitleBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for item_list_distribution_history_year_title is invalid. Received: " + tag);
              }
              // LAYOUT - item_list_environment_select_pop
              case 77: {
                  if ("layout/item_list_environment_select_pop_0".equals(tag)) {
                      return new ItemListEnvironmentSelectPopBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for item_list_environment_select_pop is invalid. Received: " + tag);
              }
              // LAYOUT - item_list_finance_detail
              case 78: {
                  if ("layout/item_list_finance_detail_0".equals(tag)) {
                      return new ItemListFinanceDetailBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for item_list_finance_detail is invalid. Received: " + tag);
              }
              // LAYOUT - item_list_finance_detail_second_header
              case 79: {
                  if ("layout/item_list_finance_detail_second_header_0".equals(tag)) {
                      return new ItemListFinanceDetailSecondHeaderBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for item_list_finance_detail_second_header is invalid. Received: " + tag);
              }
              // LAYOUT - item_list_finance_detail_top_header
              case 80: {
                  if ("layout/item_list_finance_detail_top_header_0".equals(tag)) {
                      return new ItemListFinanceDetailTopHeaderBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for item_list_finance_detail_top_header is invalid. Received: " + tag);
              }
              // LAYOUT - item_list_market_major_index
              case 81: {
                  if ("layout/item_list_market_major_index_0".equals(tag)) {
                      return new ItemListMarketMajorIndexBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for item_list_market_major_index is invalid. Received: " + tag);
              }
              // LAYOUT - item_list_market_major_index_edit
              case 82: {
                  if ("layout/item_list_market_major_index_edit_0".equals(tag)) {
                      return new ItemListMarketMajorIndexEditBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for item_list_market_major_index_edit is invalid. Received: " + tag);
              }
              // LAYOUT - item_list_market_news
              case 83: {
                  if ("layout/item_list_market_news_0".equals(tag)) {
                      // Index 83. As in every case, the check uses the tag, not the layout id, so
                      // a view tagged for this layout but passed with another layout id goes to
                      // that other id's case and fails there, not here.
                      return new ItemListMarketNewsBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for item_list_market_news is invalid. Received: " + tag);
              }
              // LAYOUT - item_list_market_ranking
              case 84: {
                  if ("layout/item_list_market_ranking_0".equals(tag)) {
                      return new ItemListMarketRankingBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for item_list_market_ranking is invalid. Received: " + tag);
              }
              // LAYOUT - item_list_market_ranking_pop
              case 85: {
                  if ("layout/item_list_market_ranking_pop_0".equals(tag)) {
                      return new ItemListMarketRankingPopBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for item_list_market_ranking_pop is invalid. Received: " + tag);
              }
              // LAYOUT - item_list_market_report
              case 86: {
                  if ("layout/item_list_market_report_0".equals(tag)) {
                      return new ItemListMarketReportBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for item_list_market_report is invalid. Received: " + tag);
              }
              // LAYOUT - item_list_order_inquiry
              case 87: {
                  if ("layout/item_list_order_inquiry_0".equals(tag)) {
                      return new ItemListOrderInquiryBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for item_list_order_inquiry is invalid. Received: " + tag);
              }
              // LAYOUT - item_list_order_inquiry_detail
              case 88: {
                  if ("layout/item_list_order_inquiry_detail_0".equals(tag)) {
                      return new ItemListOrderInquiryDetailBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for item_list_order_inquiry_detail is invalid. Received: " + tag);
              }
              // LAYOUT - item_list_order_inquiry_detail_number_unit
              case 89: {
                  if ("layout/item_list_order_inquiry_detail_number_unit_0".equals(tag)) {
                      return new ItemListOrderInquiryDetailNumberUnitBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for item_list_order_inquiry_detail_number_unit is invalid. Received: " + tag);
              }
              // LAYOUT - item_list_rate_detail
              case 90: {
                  if ("layout/item_list_rate_detail_0".equals(tag)) {
                      return new ItemListRateDetailBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for item_list_rate_detail is invalid. Received: " + tag);
              }
              // LAYOUT - item_list_stock_search
              case 91: {
                  if ("layout/item_list_stock_search_0".equals(tag)) {
                      return new ItemListStockSearchBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for item_list_stock_search is invalid. Received: " + tag);
              }
              // LAYOUT - item_list_volume
              case 92: {
                  if ("layout/item_list_volume_0".equals(tag)) {
                      return new ItemListVolumeBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for item_list_volume is invalid. Received: " + tag);
              }
              // LAYOUT - item_list_watchlist_del
              case 93: {
                  if ("layout/item_list_watchlist_del_0".equals(tag)) {
                      return new ItemListWatchlistDelBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for item_list_watchlist_del is invalid. Received: " + tag);
              }
              // LAYOUT - item_list_watchlist_pop
              case 94: {
                  if ("layout/item_list_watchlist_pop_0".equals(tag)) {
                      return new ItemListWatchlistPopBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for item_list_watchlist_pop is invalid. Received: " + tag);
              }
              // LAYOUT - item_list_watchlist_price_board
              case 95: {
                  if ("layout/item_list_watchlist_price_board_0".equals(tag)) {
                      return new ItemListWatchlistPriceBoardBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for item_list_watchlist_price_board is invalid. Received: " + tag);
              }
              // LAYOUT - item_list_watchlist_valuation
              case 96: {
                  if ("layout/item_list_watchlist_valuation_0".equals(tag)) {
                      return new ItemListWatchlistValuationBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for item_list_watchlist_valuation is invalid. Received: " + tag);
              }
              // LAYOUT - item_menu_list_license
              case 97: {
                  if ("layout/item_menu_list_license_0".equals(tag)) {
                      return new ItemMenuListLicenseBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for item_menu_list_license is invalid. Received: " + tag);
              }
              // LAYOUT - layout_account_buypower_date_selector
              case 98: {
                  if ("layout/layout_account_buypower_date_selector_0".equals(tag)) {
                      return new LayoutAccountBuypowerDateSelectorBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for layout_account_buypower_date_selector is invalid. Received: " + tag);
              }
              // LAYOUT - layout_account_buypower_magic_indicator
              case 99: {
                  if ("layout/layout_account_buypower_magic_indicator_0".equals(tag)) {
                      return new LayoutAccountBuypowerMagicIndicatorBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for layout_account_buypower_magic_indicator is invalid. Received: " + tag);
              }
              // LAYOUT - layout_account_buypower_summary_info
              case 100: {
                  // Index 100, the last case of this group, since (100 − 1) / 50 = 1.
                  if ("layout/layout_account_buypower_summary_info_0".equals(tag)) {
                      return new LayoutAccountBuypowerSummaryInfoBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for layout_account_buypower_summary_info is invalid. Received: " + tag);
              }
        }
        // Reached only for a key outside 51 to 100, which getDataBinder's routing never passes
        // here; a direct call with such a key gets null.
        return null;
    }

    /**
     * Builds the binding for indices 101 to 150, the range for which (index − 1) / 50 is 2.
     * Example: 150 gives 149 / 50 = 2 and is handled here, while 151 gives 3 and moves to the
     * fourth group. Every case returns or throws; a key outside the range falls through to null.
     */
    private  ViewDataBinding createThirdGroupBinding(DataBindingComponent component, View view, int LocalizedLayoutKey, Object tag) {
        switch(LocalizedLayoutKey) {
            // LAYOUT - layout_account_cashposition_header
              case 101: {
                  // Index 101, the first case of this group; (101 − 1) / 50 = 2.
                  if ("layout/layout_account_cashposition_header_0".equals(tag)) {
                      return new LayoutAccountCashpositionHeaderBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for layout_account_cashposition_header is invalid. Received: " + tag);
              }
              // LAYOUT - layout_account_trade_limit
              case 102: {
                  if ("layout/layout_account_trade_limit_0".equals(tag)) {
                      return new LayoutAccountTradeLimitBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for layout_account_trade_limit is invalid. Received: " + tag);
              }
              // LAYOUT - layout_attention
              case 103: {
                  if ("layout/layout_attention_0".equals(tag)) {
                      return new LayoutAttentionBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for layout_attention is invalid. Received: " + tag);
              }
              // LAYOUT - layout_base_chart
              case 104: {
                  if ("layout/layout_base_chart_0".equals(tag)) {
                      // Index 104. The exact text "layout/layout_base_chart_0" is needed; a tag
                      // for a related layout, such as "layout/layout_base_chart_detail_0", has a
                      // different index (106) and fails this test.
                      return new LayoutBaseChartBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for layout_base_chart is invalid. Received: " + tag);
              }
              // LAYOUT - layout_base_chart_52week
              case 105: {
                  if ("layout/layout_base_chart_52week_0".equals(tag)) {
                      return new LayoutBaseChart52weekBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for layout_base_chart_52week is invalid. Received: " + tag);
              }
              // LAYOUT - layout_base_chart_detail
              case 106: {
                  if ("layout/layout_base_chart_detail_0".equals(tag)) {
                      return new LayoutBaseChartDetailBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for layout_base_chart_detail is invalid. Received: " + tag);
              }
              // LAYOUT - layout_chart_actions
              case 107: {
                  if ("layout/layout_chart_actions_0".equals(tag)) {
                      return new LayoutChartActionsBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for layout_chart_actions is invalid. Received: " + tag);
              }
              // LAYOUT - layout_chart_actions_drop_down
              case 108: {
                  if ("layout/layout_chart_actions_drop_down_0".equals(tag)) {
                      return new LayoutChartActionsDropDownBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for layout_chart_actions_drop_down is invalid. Received: " + tag);
              }
              // LAYOUT - layout_chart_actions_drop_down_vertical
              case 109: {
                  if ("layout/layout_chart_actions_drop_down_vertical_0".equals(tag)) {
                      return new LayoutChartActionsDropDownVerticalBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for layout_chart_actions_drop_down_vertical is invalid. Received: " + tag);
              }
              // LAYOUT - layout_chart_actions_vertical
              case 110: {
                  if ("layout/layout_chart_actions_vertical_0".equals(tag)) {
                      return new LayoutChartActionsVerticalBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for layout_chart_actions_vertical is invalid. Received: " + tag);
              }
              // LAYOUT - layout_chat_horizontal
              case 111: {
                  if ("layout/layout_chat_horizontal_0".equals(tag)) {
                      return new LayoutChatHorizontalBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for layout_chat_horizontal is invalid. Received: " + tag);
              }
              // LAYOUT - layout_chat_vertical
              case 112: {
                  if ("layout/layout_chat_vertical_0".equals(tag)) {
                      return new LayoutChatVerticalBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for layout_chat_vertical is invalid. Received: " + tag);
              }
              // LAYOUT - layout_empty
              case 113: {
                  if ("layout/layout_empty_0".equals(tag)) {
                      // Index 113. The tag must still match exactly, so a view tagged for another
                      // layout throws here.
                      return new LayoutEmptyBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for layout_empty is invalid. Received: " + tag);
              }
              // LAYOUT - layout_etf_chart_52week
              case 114: {
                  if ("layout/layout_etf_chart_52week_0".equals(tag)) {
                      return new LayoutEtfChart52weekBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for layout_etf_chart_52week is invalid. Received: " + tag);
              }
              // LAYOUT - layout_etf_chart_detail
              case 115: {
                  if ("layout/layout_etf_chart_detail_0".equals(tag)) {
                      return new LayoutEtfChartDetailBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for layout_etf_chart_detail is invalid. Received: " + tag);
              }
              // LAYOUT - layout_js_webview
              case 116: {
                  if ("layout/layout_js_webview_0".equals(tag)) {
                      // Index 116. The same component object passed into getDataBinder reaches
                      // this constructor unchanged; this mapper neither inspects nor replaces it.
                      return new LayoutJsWebviewBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for layout_js_webview is invalid. Received: " + tag);
              }
              // LAYOUT - layout_login_notice
              case 117: {
                  if ("layout/layout_login_notice_0".equals(tag)) {
                      return new LayoutLoginNoticeBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for layout_login_notice is invalid. Received: " + tag);
              }
              // LAYOUT - layout_major_chart
              case 118: {
                  if ("layout/layout_major_chart_0".equals(tag)) {
                      return new LayoutMajorChartBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for layout_major_chart is invalid. Received: " + tag);
              }
              // LAYOUT - layout_menu_app_setting_account
              case 119: {
                  if ("layout/layout_menu_app_setting_account_0".equals(tag)) {
                      return new LayoutMenuAppSettingAccountBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for layout_menu_app_setting_account is invalid. Received: " + tag);
              }
              // LAYOUT - layout_menu_app_setting_auto_update
              case 120: {
                  if ("layout/layout_menu_app_setting_auto_update_0".equals(tag)) {
                      return new LayoutMenuAppSettingAutoUpdateBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for layout_menu_app_setting_auto_update is invalid. Received: " + tag);
              }
              // LAYOUT - layout_menu_bottom_webto
              case 121: {
                  if ("layout/layout_menu_bottom_webto_0".equals(tag)) {
                      return new LayoutMenuBottomWebtoBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for layout_menu_bottom_webto is invalid. Received: " + tag);
              }
              // LAYOUT - layout_menu_middle_common_settings
              case 122: {
                  if ("layout/layout_menu_middle_common_settings_0".equals(tag)) {
                      return new LayoutMenuMiddleCommonSettingsBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for layout_menu_middle_common_settings is invalid. Received: " + tag);
              }
              // LAYOUT - layout_menu_middle_webview
              case 123: {
                  if ("layout/layout_menu_middle_webview_0".equals(tag)) {
                      return new LayoutMenuMiddleWebviewBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for layout_menu_middle_webview is invalid. Received: " + tag);
              }
              // LAYOUT - layout_menu_top_important_note
              case 124: {
                  if ("layout/layout_menu_top_important_note_0".equals(tag)) {
                      return new LayoutMenuTopImportantNoteBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for layout_menu_top_important_note is invalid. Received: " + tag);
              }
              // LAYOUT - layout_normal_text
              case 125: {
                  if ("layout/layout_normal_text_0".equals(tag)) {
                      return new LayoutNormalTextBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for layout_normal_text is invalid. Received: " + tag);
              }
              // LAYOUT - layout_stock_search_input
              case 126: {
                  if ("layout/layout_stock_search_input_0".equals(tag)) {
                      // Index 126. An equal string with different case, such as
                      // "Layout/layout_stock_search_input_0", fails, because String.equals
                      // compares characters exactly.
                      return new LayoutStockSearchInputBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for layout_stock_search_input is invalid. Received: " + tag);
              }
              // LAYOUT - layout_stock_search_suggest_footer
              case 127: {
                  if ("layout/layout_stock_search_suggest_footer_0".equals(tag)) {
                      return new LayoutStockSearchSuggestFooterBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for layout_stock_search_suggest_footer is invalid. Received: " + tag);
              }
              // LAYOUT - layout_stock_search_suggest_header
              case 128: {
                  if ("layout/layout_stock_search_suggest_header_0".equals(tag)) {
                      return new LayoutStockSearchSuggestHeaderBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for layout_stock_search_suggest_header is invalid. Received: " + tag);
              }
              // LAYOUT - layout_stud_complete_revise
              case 129: {
                  if ("layout/layout_stud_complete_revise_0".equals(tag)) {
                      return new LayoutStudCompleteReviseBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for layout_stud_complete_revise is invalid. Received: " + tag);
              }
              // LAYOUT - layout_trade_confirm_buy_foot_content
              case 130: {
                  if ("layout/layout_trade_confirm_buy_foot_content_0".equals(tag)) {
                      return new LayoutTradeConfirmBuyFootContentBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for layout_trade_confirm_buy_foot_content is invalid. Received: " + tag);
              }
              // LAYOUT - layout_trade_confirm_sell_foot_content
              case 131: {
                  if ("layout/layout_trade_confirm_sell_foot_content_0".equals(tag)) {
                      return new LayoutTradeConfirmSellFootContentBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for layout_trade_confirm_sell_foot_content is invalid. Received: " + tag);
              }
              // LAYOUT - layout_trade_day_content
              case 132: {
                  if ("layout/layout_trade_day_content_0".equals(tag)) {
                      return new LayoutTradeDayContentBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for layout_trade_day_content is invalid. Received: " + tag);
              }
              // LAYOUT - layout_trade_pair_content
              case 133: {
                  if ("layout/layout_trade_pair_content_0".equals(tag)) {
                      return new LayoutTradePairContentBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for layout_trade_pair_content is invalid. Received: " + tag);
              }
              // LAYOUT - layout_trade_pair_have_promise_content
              case 134: {
                  if ("layout/layout_trade_pair_have_promise_content_0".equals(tag)) {
                      return new LayoutTradePairHavePromiseContentBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for layout_trade_pair_have_promise_content is invalid. Received: " + tag);
              }
              // LAYOUT - layout_watchlist_valuation_header
              case 135: {
                  if ("layout/layout_watchlist_valuation_header_0".equals(tag)) {
                      return new LayoutWatchlistValuationHeaderBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for layout_watchlist_valuation_header is invalid. Received: " + tag);
              }
              // LAYOUT - pop_account_classification_select
              case 136: {
                  if ("layout/pop_account_classification_select_0".equals(tag)) {
                      return new PopAccountClassificationSelectBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for pop_account_classification_select is invalid. Received: " + tag);
              }
              // LAYOUT - pop_number_keyboard
              case 137: {
                  if ("layout/pop_number_keyboard_0".equals(tag)) {
                      return new PopNumberKeyboardBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for pop_number_keyboard is invalid. Received: " + tag);
              }
              // LAYOUT - pop_ranking_type
              case 138: {
                  if ("layout/pop_ranking_type_0".equals(tag)) {
                      return new PopRankingTypeBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for pop_ranking_type is invalid. Received: " + tag);
              }
              // LAYOUT - pop_toast
              case 139: {
                  // Index 139; (139 − 1) / 50 = 2. The land variant just below has its own index,
                  // 140, and its own tag, so neither accepts the other's views.
                  if ("layout/pop_toast_0".equals(tag)) {
                      return new PopToastBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for pop_toast is invalid. Received: " + tag);
              }
              // LAYOUT - pop_toast_land
              case 140: {
                  if ("layout/pop_toast_land_0".equals(tag)) {
                      return new PopToastLandBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for pop_toast_land is invalid. Received: " + tag);
              }
              // LAYOUT - pop_watchlist_edit
              case 141: {
                  if ("layout/pop_watchlist_edit_0".equals(tag)) {
                      return new PopWatchlistEditBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for pop_watchlist_edit is invalid. Received: " + tag);
              }
              // LAYOUT - view_bridge_webview
              case 142: {
                  if ("layout/view_bridge_webview_0".equals(tag)) {
                      return new ViewBridgeWebviewBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for view_bridge_webview is invalid. Received: " + tag);
              }
              // LAYOUT - view_history_condition
              case 143: {
                  if ("layout/view_history_condition_0".equals(tag)) {
                      return new ViewHistoryConditionBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for view_history_condition is invalid. Received: " + tag);
              }
              // LAYOUT - view_input_option
              case 144: {
                  if ("layout/view_input_option_0".equals(tag)) {
                      // Index 144. A non-String tag, such as an Integer set on the view, makes
                      // equals return false and leads to the throw below, whose message shows that
                      // tag's toString text.
                      return new ViewInputOptionBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for view_input_option is invalid. Received: " + tag);
              }
              // LAYOUT - view_price_switch_designated
              case 145: {
                  if ("layout/view_price_switch_designated_0".equals(tag)) {
                      return new ViewPriceSwitchDesignatedBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for view_price_switch_designated is invalid. Received: " + tag);
              }
              // LAYOUT - view_price_switch_reverse_designated
              case 146: {
                  if ("layout/view_price_switch_reverse_designated_0".equals(tag)) {
                      return new ViewPriceSwitchReverseDesignatedBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for view_price_switch_reverse_designated is invalid. Received: " + tag);
              }
              // LAYOUT - view_stock_chart
              case 147: {
                  if ("layout/view_stock_chart_0".equals(tag)) {
                      return new ViewStockChartBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for view_stock_chart is invalid. Received: " + tag);
              }
              // LAYOUT - view_stock_chart_land
              case 148: {
                  if ("layout/view_stock_chart_land_0".equals(tag)) {
                      return new ViewStockChartLandBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for view_stock_chart_land is invalid. Received: " + tag);
              }
              // LAYOUT - view_stud_complete_cancel
              case 149: {
                  if ("layout/view_stud_complete_cancel_0".equals(tag)) {
                      return new ViewStudCompleteCancelBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for view_stud_complete_cancel is invalid. Received: " + tag);
              }
              // LAYOUT - view_stud_complete_input
              case 150: {
                  // Index 150, the last case of this group.
                  if ("layout/view_stud_complete_input_0".equals(tag)) {
                      return new ViewStudCompleteInputBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for view_stud_complete_input is invalid. Received: " + tag);
              }
        }
        // Reached only for a key outside 101 to 150; through getDataBinder this does not happen.
        return null;
    }

    /**
     * Builds the binding for indices 151 to 157, the range for which (index − 1) / 50 is 3. This
     * group holds only seven cases, while the other three hold 50 each. A new layout numbered 158
     * to 200 would also be routed here, so its case belongs in this switch.
     */
    private  ViewDataBinding createFourthGroupBinding(DataBindingComponent component, View view, int LocalizedLayoutKey, Object tag) {
        switch(LocalizedLayoutKey) {
            // LAYOUT - view_trade_price
              case 151: {
                  // Index 151, the first case of this group; (151 − 1) / 50 = 3.
                  if ("layout/view_trade_price_0".equals(tag)) {
                      return new ViewTradePriceBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for view_trade_price is invalid. Received: " + tag);
              }
              // LAYOUT - view_trade_price_empty
              case 152: {
                  if ("layout/view_trade_price_empty_0".equals(tag)) {
                      return new ViewTradePriceEmptyBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for view_trade_price_empty is invalid. Received: " + tag);
              }
              // LAYOUT - view_trade_sub_def
              case 153: {
                  if ("layout/view_trade_sub_def_0".equals(tag)) {
                      // Index 153. The hide variant right after it is index 154 with its own tag,
                      // so a view tagged "layout/view_trade_sub_def_hide_0" fails this test.
                      return new ViewTradeSubDefBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for view_trade_sub_def is invalid. Received: " + tag);
              }
              // LAYOUT - view_trade_sub_def_hide
              case 154: {
                  if ("layout/view_trade_sub_def_hide_0".equals(tag)) {
                      return new ViewTradeSubDefHideBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for view_trade_sub_def_hide is invalid. Received: " + tag);
              }
              // LAYOUT - view_trade_sub_info_buy
              case 155: {
                  if ("layout/view_trade_sub_info_buy_0".equals(tag)) {
                      return new ViewTradeSubInfoBuyBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for view_trade_sub_info_buy is invalid. Received: " + tag);
              }
              // LAYOUT - view_trade_sub_info_sell
              case 156: {
                  if ("layout/view_trade_sub_info_sell_0".equals(tag)) {
                      return new ViewTradeSubInfoSellBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for view_trade_sub_info_sell is invalid. Received: " + tag);
              }
              // LAYOUT - view_trade_vb_def
              case 157: {
                  if ("layout/view_trade_vb_def_0".equals(tag)) {
                      // Index 157, the highest index in the mapper.
                      return new ViewTradeVbDefBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for view_trade_vb_def is invalid. Received: " + tag);
              }
        }
        // Reached only for a key outside 151 to 157. getDataBinder routes 158 to 200 here too, and
        // any such key would return null, because no case holds it.
        return null;
    }

    /**
     * Turns a layout id and its inflated root view into a binding. The id is first mapped to its
     * 1-based index; an id missing from layoutIdToIndex gives 0 and reaches the final null without
     * the tag being read. For a known id the view must carry a tag, and the group switch then
     * hands the index to one of four methods, where the tag text decides between a new binding and
     * an IllegalArgumentException.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a key it does not hold. Example: R.layout.pop_toast was
        // stored with 139, so localizedLayoutId is 139 here, and any id not put in the static
        // block gives 0.
        int localizedLayoutId = layoutIdToIndex.get(layoutId);
        // Stored indices run from 1 to 157, so the test is false only for 0, the missing-id value.
        // An unknown id therefore returns null instead of throwing, and a view without a tag
        // passes unnoticed in that case.
        if(localizedLayoutId > 0) {
            // The tag is read once and the same object goes to the group method, so the case
            // compares exactly what was checked for null.
            final Object tag = view.getTag();
            if(tag == null) {
                // A null tag fails here, before any group is chosen, with a plain RuntimeException
                // rather than the IllegalArgumentException the cases throw for a wrong tag. This
                // only applies to known layouts.
                throw new RuntimeException("view must have a tag");
            }
            // Integer division splits the indices into blocks of 50: 1 to 50 give 0, 51 to 100
            // give 1, 101 to 150 give 2, and 151 to 157 give 3. Subtracting 1 first keeps each
            // boundary in the lower block. Index 50 gives 49 / 50 = 0, whereas 50 / 50 would give
            // 1 and send it to the second group, which has no case 50 and would return null.
            switch ((localizedLayoutId - 1) / 50) {
                case 0: {
                    // Block 0, indices 1 to 50. The group's result is returned directly, so its
                    // exception, if any, propagates from here.
                    return createFirstGroupBinding(component, view, localizedLayoutId, tag);
                }
                case 1: {
                    // Block 1, indices 51 to 100. Example: 64 gives (64 − 1) / 50 = 1.
                    return createSecondGroupBinding(component, view, localizedLayoutId, tag);
                }
                case 2: {
                    // Block 2, indices 101 to 150. Example: 139 gives 138 / 50 = 2.
                    return createThirdGroupBinding(component, view, localizedLayoutId, tag);
                }
                case 3: {
                    // Block 3, indices 151 to 157. Example: 157 gives 156 / 50 = 3.
                    return createFourthGroupBinding(component, view, localizedLayoutId, tag);
                }
            }
        }
        // Reached for an unknown layout id, or for a known index whose block has no case above.
        // With 157 entries the block is never more than 3, so in practice only the unknown-id path
        // arrives here.
        return null;
    }

    /**
     * Array form, for a layout given as several root views. A null or empty array returns null at
     * once. For a known layout id, the first view's tag must be non-null, or the same
     * RuntimeException as the single-view form is thrown. After that check, and for unknown ids,
     * the method returns null, so none of the 157 layouts gets a binding through this path.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Testing for null before reading the length keeps views.length from being read on a null
        // array; the || stops at the first true operand.
        if(views == null || views.length == 0) {
            return null;
        }
        // Same lookup as the single-view form: 0 for an unknown id, otherwise 1 to 157.
        int localizedLayoutId = layoutIdToIndex.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only views[0] is checked. Tags on the other views in the array are never read here,
            // so a null tag on a later view raises nothing.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Every path that does not throw ends here, so callers of this form always get null from
        // this mapper.
        return null;
    }

    /**
     * Reverse lookup from a tag string to a layout resource id. It returns 0 for a null tag and
     * for any tag not in InnerLayoutIdLookup. Example: "layout/pop_toast_0" gives
     * R.layout.pop_toast.
     */
    @Override
    public int getLayoutId(String tag) {
        // Returning before the map is read means a null tag never triggers the initialization of
        // InnerLayoutIdLookup. The result, 0, is the same value used for an unknown tag.
        if (tag == null) {
            return 0;
        }
        // The first read of InnerLayoutIdLookup.sKeys runs that class's static block, since Java
        // initializes a nested class on first use. The 157 entries are therefore built on the
        // first call here with a non-null tag, not when this mapper is constructed. The lookup is
        // exact: "layout/pop_toast" without its suffix finds nothing.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // Unboxing a null Integer would throw NullPointerException, so a missing entry is turned
        // into 0 explicitly. 0 matches the value layoutIdToIndex returns for an unknown id.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Names a variable id by its BR field, or null for an id BR does not hold.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // Scans every public field of BR, including inherited ones, in the order getFields returns
        // them, which the Java library does not define. If two fields held the same int, which
        // name comes back is not fixed. The scan is linear, so each call does one reflective read
        // per field until it finds a match.
        for (java.lang.reflect.Field field : jp.co.cyvatro.fstock.BR.class.getFields()) {
            // An IllegalAccessException on one field is caught and ignored, so the scan moves on
            // to the next field instead of ending the lookup.
            try {
                // getInt(null) reads a static field; the null takes the place of an instance. The
                // first field whose value equals localId ends the scan.
                if (field.getInt(null) == localId) {
                    return field.getName();
                }
            } catch (IllegalAccessException ignored) {
            }
        }
        // Reached when no readable field holds localId, including when a matching field was
        // skipped after an IllegalAccessException.
        return null;
    }

    /**
     * Returns one further mapper, for the data binding base adapters library, in a new list on
     * each call. The ArrayList capacity of 1 matches that single add, so the list never grows
     * here.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // The class is named by its full package path, so it needs no import, and a new instance
        // is created on every call instead of being shared.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Holds the tag-to-id map in its own static nested class, so the HashMap and its 157 puts are
     * built only when getLayoutId first reads sKeys, not when LayoutDataBinderMapper is
     * initialized. getDataBinder never touches this class; it relies on layoutIdToIndex instead.
     */
    private static class InnerLayoutIdLookup {
        /**
         * The initial capacity of 157 matches the number of puts. The keys are the exact tag
         * strings the switch cases test for, and each maps to the same R.layout id as the matching
         * LayoutId field, so a tag found here gives an id that layoutIdToIndex also holds.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(157);

        static {
            // Pairs the tag that case 1 accepts with the id stored as index 1.
            // getLayoutId("layout/activity_base_loading_container_0") returns
            // R.layout.activity_base_loading_container, and passing that id back to getDataBinder
            // leads to case 1.
            sKeys.put("layout/activity_base_loading_container_0", R.layout.activity_base_loading_container);
            sKeys.put("layout/activity_environment_select_0", R.layout.activity_environment_select);
            sKeys.put("layout/activity_login_0", R.layout.activity_login);
            sKeys.put("layout/activity_main_0", R.layout.activity_main);
            sKeys.put("layout/activity_market_major_index_edit_0", R.layout.activity_market_major_index_edit);
            sKeys.put("layout/activity_market_news_detail_0", R.layout.activity_market_news_detail);
            sKeys.put("layout/activity_market_settle_detail_0", R.layout.activity_market_settle_detail);
            sKeys.put("layout/activity_menu_license_0", R.layout.activity_menu_license);
            sKeys.put("layout/activity_menu_webview_local_file_0", R.layout.activity_menu_webview_local_file);
            sKeys.put("layout/activity_menu_webview_url_0", R.layout.activity_menu_webview_url);
            sKeys.put("layout/activity_pdf_0", R.layout.activity_pdf);
            sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
            sKeys.put("layout/activity_stock_search_brand_0", R.layout.activity_stock_search_brand);
            sKeys.put("layout/activity_trade_cancel_0", R.layout.activity_trade_cancel);
            sKeys.put("layout/activity_trade_complete_0", R.layout.activity_trade_complete);
            sKeys.put("layout/activity_trade_confirm_0", R.layout.activity_trade_confirm);
            sKeys.put("layout/activity_trade_input_0", R.layout.activity_trade_input);
            sKeys.put("layout/activity_trade_revise_0", R.layout.activity_trade_revise);
            sKeys.put("layout/activity_tutorial_0", R.layout.activity_tutorial);
            sKeys.put("layout/activity_watchlist_del_0", R.layout.activity_watchlist_del);
            sKeys.put("layout/activity_watchlist_edit_0", R.layout.activity_watchlist_edit);
            sKeys.put("layout/fragment_account_0", R.layout.fragment_account);
            sKeys.put("layout/fragment_account_buypower_0", R.layout.fragment_account_buypower);
            sKeys.put("layout/fragment_account_cashposition_0", R.layout.fragment_account_cashposition);
            sKeys.put("layout/fragment_account_cashposition_detail_0", R.layout.fragment_account_cashposition_detail);
            sKeys.put("layout/fragment_account_order_history_0", R.layout.fragment_account_order_history);
            sKeys.put("layout/fragment_chart_chart_ashi_setting_0", R.layout.fragment_chart_chart_ashi_setting);
            sKeys.put("layout/fragment_chart_multi_chart_0", R.layout.fragment_chart_multi_chart);
            sKeys.put("layout/fragment_chart_single_chart_0", R.layout.fragment_chart_single_chart);
            sKeys.put("layout/fragment_chart_technical_indicators_setting_0", R.layout.fragment_chart_technical_indicators_setting);
            sKeys.put("layout/fragment_config_setting_0", R.layout.fragment_config_setting);
            sKeys.put("layout/fragment_market_0", R.layout.fragment_market);
            sKeys.put("layout/fragment_market_head_line_0", R.layout.fragment_market_head_line);
            sKeys.put("layout/fragment_market_major_index_0", R.layout.fragment_market_major_index);
            sKeys.put("layout/fragment_market_major_index_stock_detail_0", R.layout.fragment_market_major_index_stock_detail);
            sKeys.put("layout/fragment_market_news_0", R.layout.fragment_market_news);
            sKeys.put("layout/fragment_market_news_detail_0", R.layout.fragment_market_news_detail);
            sKeys.put("layout/fragment_market_ranking_0", R.layout.fragment_market_ranking);
            sKeys.put("layout/fragment_market_report_0", R.layout.fragment_market_report);
            sKeys.put("layout/fragment_market_settle_report_0", R.layout.fragment_market_settle_report);
            sKeys.put("layout/fragment_market_us_attention_company_0", R.layout.fragment_market_us_attention_company);
            sKeys.put("layout/fragment_menu_0", R.layout.fragment_menu);
            sKeys.put("layout/fragment_menu_app_setting_0", R.layout.fragment_menu_app_setting);
            sKeys.put("layout/fragment_order_inquiry_detail_0", R.layout.fragment_order_inquiry_detail);
            sKeys.put("layout/fragment_order_inquiry_detail_result_0", R.layout.fragment_order_inquiry_detail_result);
            sKeys.put("layout/fragment_order_inquiry_detail_summary_0", R.layout.fragment_order_inquiry_detail_summary);
            sKeys.put("layout/fragment_order_inquriy_0", R.layout.fragment_order_inquriy);
            sKeys.put("layout/fragment_stock_etf_distribution_history_0", R.layout.fragment_stock_etf_distribution_history);
            sKeys.put("layout/fragment_stock_etf_etf_information_0", R.layout.fragment_stock_etf_etf_information);
            // Tag for index 50, the last layout of the first group. The map itself has no notion
            // of groups; only getDataBinder splits the indices.
            sKeys.put("layout/fragment_stock_etf_etf_price_chart_0", R.layout.fragment_stock_etf_etf_price_chart);
            // Tag for index 51, the first layout of the second group. The order of these puts has
            // no effect on lookups, because a HashMap does not depend on insertion order; only the
            // keys and values matter.
            sKeys.put("layout/fragment_stock_finance_detail_0", R.layout.fragment_stock_finance_detail);
            sKeys.put("layout/fragment_stock_price_chart_0", R.layout.fragment_stock_price_chart);
            sKeys.put("layout/fragment_stock_search_0", R.layout.fragment_stock_search);
            sKeys.put("layout/fragment_stock_search_result_0", R.layout.fragment_stock_search_result);
            sKeys.put("layout/fragment_stock_search_suggest_0", R.layout.fragment_stock_search_suggest);
            sKeys.put("layout/fragment_stock_stock_information_0", R.layout.fragment_stock_stock_information);
            sKeys.put("layout/fragment_stock_stock_summary_0", R.layout.fragment_stock_stock_summary);
            sKeys.put("layout/fragment_technical_setting_0", R.layout.fragment_technical_setting);
            sKeys.put("layout/fragment_trade_confirm_child_input_0", R.layout.fragment_trade_confirm_child_input);
            sKeys.put("layout/fragment_trade_confirm_child_revise_0", R.layout.fragment_trade_confirm_child_revise);
            sKeys.put("layout/fragment_watchlist_0", R.layout.fragment_watchlist);
            sKeys.put("layout/fragment_watchlist_price_board_0", R.layout.fragment_watchlist_price_board);
            sKeys.put("layout/fragment_watchlist_valuation_0", R.layout.fragment_watchlist_valuation);
            // Tag for index 64. Every key here is distinct, so no put overwrites an earlier one
            // and the map ends up with all 157 entries.
            sKeys.put("layout/item_list_account_buypower_0", R.layout.item_list_account_buypower);
            sKeys.put("layout/item_list_account_buypower_date_selector_0", R.layout.item_list_account_buypower_date_selector);
            sKeys.put("layout/item_list_account_cash_position_0", R.layout.item_list_account_cash_position);
            sKeys.put("layout/item_list_account_classification_pop_0", R.layout.item_list_account_classification_pop);
            sKeys.put("layout/item_list_account_order_history_0", R.layout.item_list_account_order_history);
            sKeys.put("layout/item_list_account_trade_limit_0", R.layout.item_list_account_trade_limit);
            sKeys.put("layout/item_list_base_pop_0", R.layout.item_list_base_pop);
            sKeys.put("layout/item_list_brand_detail_0", R.layout.item_list_brand_detail);
            sKeys.put("layout/item_list_chart_technical_0", R.layout.item_list_chart_technical);
            sKeys.put("layout/item_list_distribution_history_base_0", R.layout.item_list_distribution_history_base);
            sKeys.put("layout/item_list_distribution_history_normal_title_0", R.layout.item_list_distribution_history_normal_title);
            sKeys.put("layout/item_list_distribution_history_total_0", R.layout.item_list_distribution_history_total);
            sKeys.put("layout/item_list_distribution_history_year_title_0", R.layout.item_list_distribution_history_year_title);
            sKeys.put("layout/item_list_environment_select_pop_0", R.layout.item_list_environment_select_pop);
            sKeys.put("layout/item_list_finance_detail_0", R.layout.item_list_finance_detail);
            sKeys.put("layout/item_list_finance_detail_second_header_0", R.layout.item_list_finance_detail_second_header);
            sKeys.put("layout/item_list_finance_detail_top_header_0", R.layout.item_list_finance_detail_top_header);
            sKeys.put("layout/item_list_market_major_index_0", R.layout.item_list_market_major_index);
            sKeys.put("layout/item_list_market_major_index_edit_0", R.layout.item_list_market_major_index_edit);
            sKeys.put("layout/item_list_market_news_0", R.layout.item_list_market_news);
            sKeys.put("layout/item_list_market_ranking_0", R.layout.item_list_market_ranking);
            sKeys.put("layout/item_list_market_ranking_pop_0", R.layout.item_list_market_ranking_pop);
            sKeys.put("layout/item_list_market_report_0", R.layout.item_list_market_report);
            sKeys.put("layout/item_list_order_inquiry_0", R.layout.item_list_order_inquiry);
            sKeys.put("layout/item_list_order_inquiry_detail_0", R.layout.item_list_order_inquiry_detail);
            sKeys.put("layout/item_list_order_inquiry_detail_number_unit_0", R.layout.item_list_order_inquiry_detail_number_unit);
            sKeys.put("layout/item_list_rate_detail_0", R.layout.item_list_rate_detail);
            sKeys.put("layout/item_list_stock_search_0", R.layout.item_list_stock_search);
            sKeys.put("layout/item_list_volume_0", R.layout.item_list_volume);
            sKeys.put("layout/item_list_watchlist_del_0", R.layout.item_list_watchlist_del);
            sKeys.put("layout/item_list_watchlist_pop_0", R.layout.item_list_watchlist_pop);
            sKeys.put("layout/item_list_watchlist_price_board_0", R.layout.item_list_watchlist_price_board);
            sKeys.put("layout/item_list_watchlist_valuation_0", R.layout.item_list_watchlist_valuation);
            sKeys.put("layout/item_menu_list_license_0", R.layout.item_menu_list_license);
            sKeys.put("layout/layout_account_buypower_date_selector_0", R.layout.layout_account_buypower_date_selector);
            sKeys.put("layout/layout_account_buypower_magic_indicator_0", R.layout.layout_account_buypower_magic_indicator);
            // Tag for index 100, the last layout of the second group.
            sKeys.put("layout/layout_account_buypower_summary_info_0", R.layout.layout_account_buypower_summary_info);
            // Tag for index 101, the first layout of the third group.
            sKeys.put("layout/layout_account_cashposition_header_0", R.layout.layout_account_cashposition_header);
            sKeys.put("layout/layout_account_trade_limit_0", R.layout.layout_account_trade_limit);
            sKeys.put("layout/layout_attention_0", R.layout.layout_attention);
            sKeys.put("layout/layout_base_chart_0", R.layout.layout_base_chart);
            sKeys.put("layout/layout_base_chart_52week_0", R.layout.layout_base_chart_52week);
            sKeys.put("layout/layout_base_chart_detail_0", R.layout.layout_base_chart_detail);
            sKeys.put("layout/layout_chart_actions_0", R.layout.layout_chart_actions);
            sKeys.put("layout/layout_chart_actions_drop_down_0", R.layout.layout_chart_actions_drop_down);
            sKeys.put("layout/layout_chart_actions_drop_down_vertical_0", R.layout.layout_chart_actions_drop_down_vertical);
            sKeys.put("layout/layout_chart_actions_vertical_0", R.layout.layout_chart_actions_vertical);
            sKeys.put("layout/layout_chat_horizontal_0", R.layout.layout_chat_horizontal);
            sKeys.put("layout/layout_chat_vertical_0", R.layout.layout_chat_vertical);
            sKeys.put("layout/layout_empty_0", R.layout.layout_empty);
            sKeys.put("layout/layout_etf_chart_52week_0", R.layout.layout_etf_chart_52week);
            sKeys.put("layout/layout_etf_chart_detail_0", R.layout.layout_etf_chart_detail);
            sKeys.put("layout/layout_js_webview_0", R.layout.layout_js_webview);
            sKeys.put("layout/layout_login_notice_0", R.layout.layout_login_notice);
            sKeys.put("layout/layout_major_chart_0", R.layout.layout_major_chart);
            sKeys.put("layout/layout_menu_app_setting_account_0", R.layout.layout_menu_app_setting_account);
            sKeys.put("layout/layout_menu_app_setting_auto_update_0", R.layout.layout_menu_app_setting_auto_update);
            sKeys.put("layout/layout_menu_bottom_webto_0", R.layout.layout_menu_bottom_webto);
            sKeys.put("layout/layout_menu_middle_common_settings_0", R.layout.layout_menu_middle_common_settings);
            sKeys.put("layout/layout_menu_middle_webview_0", R.layout.layout_menu_middle_webview);
            sKeys.put("layout/layout_menu_top_important_note_0", R.layout.layout_menu_top_important_note);
            sKeys.put("layout/layout_normal_text_0", R.layout.layout_normal_text);
            sKeys.put("layout/layout_stock_search_input_0", R.layout.layout_stock_search_input);
            sKeys.put("layout/layout_stock_search_suggest_footer_0", R.layout.layout_stock_search_suggest_footer);
            sKeys.put("layout/layout_stock_search_suggest_header_0", R.layout.layout_stock_search_suggest_header);
            sKeys.put("layout/layout_stud_complete_revise_0", R.layout.layout_stud_complete_revise);
            sKeys.put("layout/layout_trade_confirm_buy_foot_content_0", R.layout.layout_trade_confirm_buy_foot_content);
            sKeys.put("layout/layout_trade_confirm_sell_foot_content_0", R.layout.layout_trade_confirm_sell_foot_content);
            sKeys.put("layout/layout_trade_day_content_0", R.layout.layout_trade_day_content);
            sKeys.put("layout/layout_trade_pair_content_0", R.layout.layout_trade_pair_content);
            sKeys.put("layout/layout_trade_pair_have_promise_content_0", R.layout.layout_trade_pair_have_promise_content);
            sKeys.put("layout/layout_watchlist_valuation_header_0", R.layout.layout_watchlist_valuation_header);
            sKeys.put("layout/pop_account_classification_select_0", R.layout.pop_account_classification_select);
            sKeys.put("layout/pop_number_keyboard_0", R.layout.pop_number_keyboard);
            sKeys.put("layout/pop_ranking_type_0", R.layout.pop_ranking_type);
            // getLayoutId("layout/pop_toast_0") returns R.layout.pop_toast, which layoutIdToIndex
            // maps to 139; (139 − 1) / 50 = 2 then leads getDataBinder to case 139 in
            // createThirdGroupBinding, which checks this same string.
            sKeys.put("layout/pop_toast_0", R.layout.pop_toast);
            sKeys.put("layout/pop_toast_land_0", R.layout.pop_toast_land);
            sKeys.put("layout/pop_watchlist_edit_0", R.layout.pop_watchlist_edit);
            sKeys.put("layout/view_bridge_webview_0", R.layout.view_bridge_webview);
            sKeys.put("layout/view_history_condition_0", R.layout.view_history_condition);
            sKeys.put("layout/view_input_option_0", R.layout.view_input_option);
            sKeys.put("layout/view_price_switch_designated_0", R.layout.view_price_switch_designated);
            sKeys.put("layout/view_price_switch_reverse_designated_0", R.layout.view_price_switch_reverse_designated);
            sKeys.put("layout/view_stock_chart_0", R.layout.view_stock_chart);
            sKeys.put("layout/view_stock_chart_land_0", R.layout.view_stock_chart_land);
            sKeys.put("layout/view_stud_complete_cancel_0", R.layout.view_stud_complete_cancel);
            // Tag for index 150, the last layout of the third group.
            sKeys.put("layout/view_stud_complete_input_0", R.layout.view_stud_complete_input);
            // Tag for index 151, the first layout of the fourth group.
            sKeys.put("layout/view_trade_price_0", R.layout.view_trade_price);
            sKeys.put("layout/view_trade_price_empty_0", R.layout.view_trade_price_empty);
            sKeys.put("layout/view_trade_sub_def_0", R.layout.view_trade_sub_def);
            sKeys.put("layout/view_trade_sub_def_hide_0", R.layout.view_trade_sub_def_hide);
            sKeys.put("layout/view_trade_sub_info_buy_0", R.layout.view_trade_sub_info_buy);
            sKeys.put("layout/view_trade_sub_info_sell_0", R.layout.view_trade_sub_info_sell);
            // The last of the 157 entries, the tag for index 157. A new layout needs its tag added
            // here as well as its id in layoutIdToIndex; without it getLayoutId would return 0 for
            // that tag while getDataBinder still built its binding from the id.
            sKeys.put("layout/view_trade_vb_def_0", R.layout.view_trade_vb_def);
        }
    }
}
