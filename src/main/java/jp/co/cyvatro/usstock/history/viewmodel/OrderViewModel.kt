/*
 * Loads a ranking item list for the currently selected options and keeps the returned code, name
 * and items in observable state for data binding. submit cancels earlier work, reads the two
 * option LiveData values, queries the repository and writes the results into formState and
 * itemHolder. startPolling passes those same held items to the shared polling instance, and
 * clearPending stops it, so polling reflects whatever the last successful submit stored.
 * onOptionSelected only logs a tracking event for the chosen ranking type.
 */
package jp.co.cyvatro.usstock.history.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.ext.replaceAll
import jp.co.cyvatro.usstock.graphql.input.PortfolioColumn
import jp.co.cyvatro.usstock.polling.RankingPolling
import jp.co.cyvatro.usstock.config.TrackingEvent
import jp.co.cyvatro.usstock.list.base.JobViewModel
import jp.co.cyvatro.usstock.list.filter.MarketFilterOptions
import jp.co.cyvatro.usstock.binding.model.ChartDetailState
import jp.co.cyvatro.usstock.item.loader.ItemListRepository
import jp.co.cyvatro.usstock.util.loading.ResultAction
import jp.co.cyvatro.usstock.util.coroutine.loading.launchHandled
import jp.co.cyvatro.usstock.view.pop.RankingTypePopup.RankingType

/** 注文ViewModel */
class OrderViewModel(app: Application) : JobViewModel(app) {

    /** フォーム状態 */
    val formState by lazy { FormState() }

    /** 保持項目 */
    val itemHolder by lazy { ItemHolder() }

    /**
     * Created on first use and reused by every later submit.
     */
    private val service by lazy { ItemListRepository() }

    /**
     * Placeholder declares no members, so this holder carries no state.
     */
    val isPendingFmt by lazy { Placeholder() }

    /** フォーム入力状態 */
    class FormState {

        /** 取得結果のコード */
        val firstValue = MutableLiveData("")

        /** 取得結果の名称 */
        val secondValue = MutableLiveData("")

        /** フォーム入力確定 */
        val confirmed = MutableLiveData(false)

        /** ランキング種別選択 */
        val firstOption = MutableLiveData<RankingType>(MarketFilterOptions.defaultRanking)

        /** 銘柄種別選択 */
        val secondOption = MutableLiveData<RankingType>(MarketFilterOptions.defaultSecurityType)
    }

    /** アイテムホルダ */
    class ItemHolder {
        /**
         * Observable list so bound views update when submit replaces its contents.
         */
        val items = androidx.databinding.ObservableArrayList<ChartDetailState>()
    }

    /** プレースホルダ */
    class Placeholder

    override fun initialize() {}

    fun clearPending() {
        // Stops polling without clearing itemHolder.items.
        RankingPolling.getInstance().cancelPolling()
    }

    /** 保持項目を対象にポーリングを開始 */
    fun startPolling(force: Boolean = false) {
        // Passes the live items list, so polling targets whatever the last submit stored; empty
        // before any successful load.
        RankingPolling.getInstance().updateCodes(itemHolder.items, force)
    }

    /** ピッカーの選択状態変更 */
    fun onOptionSelected(option: RankingType?) {
        // A null option yields a null type and matches no branch, as do types other than these
        // four, so nothing is logged.
        when (option?.type) {
            PortfolioColumn.BUY_SELL.rawValue -> TrackingEvent.holderRanking02Event.logSelectItem()
            PortfolioColumn.EXEC.rawValue -> TrackingEvent.qaEvent.logSelectItem()
            PortfolioColumn.POSS_CNT.rawValue -> TrackingEvent.contractCountRankingEvent.logSelectItem()
            PortfolioColumn.POSS_BAL.rawValue -> TrackingEvent.holderRanking01Event.logSelectItem()
        }
    }

    /** 標準async */
    fun submit(
        fetchAll: Boolean,
        onSuccess: (() -> Unit)? = null,
        onStart: (() -> Unit)? = null,
        onFinish: (() -> Unit)? = null
    ) {
        // Earlier jobs are cancelled and state is reset before launching, so a superseded load is
        // stopped before this one starts.
        cancelJob()
        cancelJob3()
        resetState()
        // fetchAll only controls the loading indicator. Both error callbacks run onFinish and
        // return CONTINUING. The block reads secondOption as the ranking type and firstOption as
        // the exchange type.
        loadJob = launchHandled(
            showLoading = fetchAll,
            onGraphQLError = {
                onFinish?.invoke()
                ResultAction.CONTINUING
            },
            onError = {
                onFinish?.invoke()
                ResultAction.CONTINUING
            },
            onStart = onStart,
            block = {
                val rankingType = formState.secondOption.value?.type
                val exchangeType = formState.firstOption.value?.type
                val result = service.loadItems(rankingType, exchangeType)
                result.data?.let {
                    // Runs only when data is present; with null data neither onSuccess nor
                    // onFinish is called here.
                    formState.firstValue.value = it.code
                    formState.secondValue.value = it.name
                    val items = itemHolder.items
                    // Replaced in place on the same list instance that startPolling passes on.
                    items.replaceAll(it.items)
                    onSuccess?.invoke()
                    // Runs after onSuccess, so callers see the new items first.
                    onFinish?.invoke()
                }
                return@launchHandled result.error
            }
        )
    }
}
