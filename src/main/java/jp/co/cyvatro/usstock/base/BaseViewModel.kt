/*
 * Opens the single-stock detail screen for a stock header and reports progress through LiveData.
 * loadStockHeader checks the code, picks how to show the screen based on whether the caller is a
 * BaseFragment or a BaseActivity, and does nothing if the activity's last fragment is already a
 * StockInformationPagerFragment. Otherwise it cancels any previous job and starts a new one that
 * fetches the stock master, builds a new header from the result and shows the detail screen.
 * loading is true while that job runs, and loaded is set once a header is built.
 */
package jp.co.cyvatro.usstock.base

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import jp.co.cyvatro.usstock.account.balance.fragment.ForeignStockFragment
import jp.co.cyvatro.usstock.quote.remote.QuoteRemoteSource
import jp.co.cyvatro.usstock.financedetail.StockInformationPagerFragment
import jp.co.cyvatro.usstock.util.coroutine.loading.launchHandled
import jp.co.cyvatro.usstock.view.stockheader.model.StockHeader
import kotlinx.coroutines.Job

abstract class BaseViewModel(application: Application) :
    BaseViewModel2(application) {

    /** ローディングのステータス */
    val loading = MutableLiveData<Boolean>()

    /** 個別銘柄に遷移済みと判定するステータス */
    val loaded = MutableLiveData<Boolean>()

    /** 実行中の個別銘柄取得処理 */
    var loadJob: Job? = null

    /**
     * 銘柄ヘッダー情報をもとに個別銘柄画面へ遷移する
     */
    fun loadStockHeader(stockHeader: StockHeader?, lifecycleOwner: LifecycleOwner) {
        // 銘柄コードを取得する
        val code = stockHeader?.stockCode
        // A null or blank code returns before any job starts, so loading, loaded and loadJob stay
        // as they were.
        if (code.isNullOrBlank()) {
            return
        }
        // 表示の可否チェック
        val showNext: ((StockInformationPagerFragment<*>) -> Unit)? =
            when(lifecycleOwner) {
                is BaseFragment<*, *> -> {
                    // Checks the last fragment of the Activity. If that is already a detail
                    // screen, nothing is opened.
                    if (isTopFragmentStockHeader(lifecycleOwner.requireActivity())) {
                        // A null showNext means the launch step below is skipped, so no fetch
                        // happens when a detail screen is already on top.
                        null
                    } else {
                        { lifecycleOwner.showChildFragment(it) }
                    }
                }
                is BaseActivity<*, *> -> {
                    // An activity caller is checked against its own fragment manager, and the
                    // screen is added with showFragment instead of showChildFragment.
                    if (isTopFragmentStockHeader(lifecycleOwner)) {
                        null
                    } else {
                        { lifecycleOwner.showFragment(it) }
                    }
                }
                else -> null
            }

        // Any lifecycle owner that is neither a BaseFragment nor a BaseActivity also gives null
        // here, so nothing is loaded for it.
        showNext?.also { showNextStockDetail ->
            // 重複呼び出し防止のため実行中のJobを止める
            loadJob?.cancel()
            // The earlier job is cancelled first, so fast repeated calls leave only the newest
            // fetch able to open a screen.
            loadJob =
                launchHandled(
                    onStart = {
                        // ローディング開始
                        loading.value = true
                    },
                    block = {
                        try {
                        // 個別銘柄取得
                        val resourceResponse =
                            QuoteRemoteSource.fetchStockMaster(code)
                        // 取得に成功した場合は個別銘柄画面に遷移する
                        resourceResponse.successData
                            ?.also { fragment ->
                                StockHeader()
                                    .apply {
                                        // apply returns the non-null receiver, so the let block
                                        // always runs when successData is non-null.
                                        loadForeignStock(fragment)
                                    }?.let { header ->
                                        // ヘッダー情報から個別銘柄画面を生成
                                        StockInformationPagerFragment.newInstance(stockHeader = header)?.also {
                                            // 個別銘柄画面を表示
                                            showNextStockDetail(it)
                                        }
                                        loaded.value = true
                                    }
                            }
                        // The response error is the last expression, so it is the value the block
                        // returns to launchHandled.
                        resourceResponse.error
                        } finally {
                            // ローディング終了
                            loading.value = false
                        }
                    },
            )
        }
    }

    /**
     * トップの子画面がすでに個別銘柄画面か
     */
    private fun isTopFragmentStockHeader(activity: FragmentActivity?): Boolean =
        when(
            activity?.supportFragmentManager?.fragments?.lastOrNull()
        ) {
            is StockInformationPagerFragment<*> -> true
            else -> false
        }

}
