/*
 * Provides a base AndroidViewModel that exposes LiveData for loading states, errors and login
 * results, and runs a two-step login. setInitialized runs the firstLoad hooks once, while refresh
 * runs the reload hooks each time it is called. login creates a price ticket and stores its
 * session key and price type in AppCacheStore, then starts polling and calls loadSettings.
 * loadSettings fetches post-login info, copies scale values into AppCacheStore, and publishes the
 * shared resultMap through the passed LiveData and readyLiveData. A failed login clears the stored
 * session and routes the error to LoginActivity.
 */
package jp.co.cyvatro.usstock.base

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.apollographql.apollo.api.Error
import com.apollographql.apollo.exception.ApolloException
import jp.co.cyvatro.usstock.base.model.ApiResult
import jp.co.cyvatro.usstock.graphql.CreateTicketMutation
import jp.co.cyvatro.usstock.graphql.GetInfoAfterLoginQuery
import jp.co.cyvatro.usstock.network.ApiError
import jp.co.cyvatro.usstock.graphql.input.DecimalScale
import jp.co.cyvatro.usstock.modules.login.view.LoginActivity
import jp.co.cyvatro.usstock.item.url.UrlBuilder
import jp.co.cyvatro.usstock.service.restful.LoginService
import jp.co.cyvatro.usstock.service.restful.SearchTxtFileManager
import jp.co.cyvatro.usstock.util.AppCacheStore
import jp.co.cyvatro.usstock.util.ForegroundTracker
import jp.co.cyvatro.usstock.util.loading.LoadingMode
import jp.co.cyvatro.usstock.util.loading.ResultAction
import jp.co.cyvatro.usstock.util.coroutine.loading.launchHandled
import kotlinx.coroutines.Job

/**
 * ViewModelの基底クラス
 */
abstract class BaseViewModel2(application: Application) : AndroidViewModel(application) {
    /**
     * Within this class only cancelJob touches it, so it stays null until something else assigns
     * it.
     */
    var job: Job? = null

    /**
     * Guards setInitialized so firstLoad runs at most once; it is a public var, so setting it back
     * to false lets firstLoad run again.
     */
    var firstLoadStarted = false

    val progressLoadingFlag = MutableLiveData<Boolean>()
    val fullLoadingFlag = MutableLiveData<Boolean>()
    val transparentLoadingFlag = MutableLiveData<Boolean>()
    val autoLoginLoadingFlag = MutableLiveData<Boolean>()
    val silentLoadingFlag = MutableLiveData<Boolean>()
    val titleText = MutableLiveData<String>()


    /**
     * 各ViewModelで実装する処理: the screen's first load. The base screens call it once, the first
     * time the screen is shown (setInitialized). By default it runs the first-load hooks below.
     */
    open fun firstLoad() {
        // The hooks run in this fixed order and all default to no-ops, so an override of firstLoad
        // that skips super skips every one of them.
        initialize()
        initData()
        loadData()
        loadInitialData()
        onStart()
    }

    open fun initialize() {}
    open fun initData() {}
    open fun loadData() {}
    open fun loadInitialData() {}
    open fun onStart() {}

    /**
     * Reloads the screen's data; BaseFragment.onLoaded calls it each time the screen is loaded.
     */
    open fun refresh() {
        reload()
        onReload()
        onRefresh()
    }

    open fun reload() {}
    open fun onReload() {}
    open fun onRefresh() {}

    /**
     * Runs firstLoad() the first time it is called with true; later calls do nothing.
     */
    fun setInitialized(initialized: Boolean) {
        // A false argument never starts the load, and true after the first time is ignored: the
        // calls true, false, true run firstLoad exactly once.
        if (initialized && !firstLoadStarted) {
            firstLoadStarted = true
            firstLoad()
        }
    }

    /**
     * Contextの取得
     */
    val context: Context = application

    /*
    * エラーと、必要に応じてコールバックを通知する
    * */
    val eventLiveData: MutableLiveData<Pair<ApolloException, (() -> Unit)?>> = MutableLiveData()

    /**
     * Holds GraphQL errors; resetState sets it and userLiveData back to null.
     */
    val apiErrorsLiveData: MutableLiveData<List<Error>> = MutableLiveData()

    val userLiveData: MutableLiveData<ApiError> = MutableLiveData()

    /**
     * login and loadSettings publish to whichever LiveData they are given, which may be this one;
     * the value is always the same resultMap instance.
     */
    val resultMapLiveData = MutableLiveData<HashMap<Int, Any>>()
    val messageLiveData: MutableLiveData<String> = MutableLiveData()

    val loadingLiveData: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Because this same map object is published on every load, an observer that keeps a reference
     * to it also sees later writes.
     */
    private val resultMap = HashMap<Int, Any>()

    val errorLiveData = MutableLiveData<Boolean>()

    /** Set to true when a login has finished, so screens that take part in refresh reload. */
    val readyLiveData = MutableLiveData<Boolean>()

    // The LiveData above under the names BaseActivity reads them by. The loading flags follow
    // LoadingMode (see showIndicatorLoading).
    fun progressLoading() = progressLoadingFlag
    fun fullLoading() = fullLoadingFlag
    fun transparentLoading() = transparentLoadingFlag
    fun autoLoginLoading() = autoLoginLoadingFlag
    fun silentLoading() = silentLoadingFlag
    fun errorMessage() = titleText
    fun errorEvent() = eventLiveData
    fun graphQLErrors() = apiErrorsLiveData
    fun apiError() = userLiveData
    fun loginComplete() = resultMapLiveData
    fun importantNoticeUrl() = messageLiveData
    fun loginRefresh() = readyLiveData

    /**
     * Clears the errors of an earlier load.
     */
    fun resetState() {
        // Only the three error LiveData are cleared; the loading flags, resultMap and
        // messageLiveData keep their values.
        eventLiveData.value = null
        apiErrorsLiveData.value = null
        userLiveData.value = null
    }
    /*
    * エラーをコールバックなしでイベント通知する
    * */
    val errorHandler: (ApolloException) -> Unit = { eventLiveData.value = Pair(it, null) }

    /*
    * エラーとコールバックをイベント通知する（postValue）
    * */
    val eventPoster: (ApolloException, (() -> Unit)?) -> Unit = { e: ApolloException, callback: (() -> Unit)? ->
        eventLiveData.postValue(Pair(e, callback))
    }

    /**
     * Second login step, called from login only after a ticket was created without error. A null
     * isLimited is stored as true under key 5; onFinished and loginComplete come straight from
     * login.
     */
    private fun loadSettings(isLimited: Boolean?, onFinished: (() -> Unit)?, loginComplete: MutableLiveData<HashMap<Int, Any>>) {

        var settings: GetInfoAfterLoginQuery.Data? = null
        // Keys written to resultMap: 1 is an app error, 2 a GraphQL error, 4 the login flag and 5
        // isLimited. The map is shared across calls; the error entries are removed at each load.
        resultMap.remove(1)
        resultMap.remove(2)
        // No loading indicator is shown. Either failure handler sets loginFlag to false and
        // records the error under its own key before finishing.
        launchHandled(showLoading = false, onGraphQLError = {
            AppCacheStore.loginFlag = false
            resultMap[2] = it
            ResultAction.FINISHED
        },  onError = {
            AppCacheStore.loginFlag = false
            resultMap[1] = it
            ResultAction.FINISHED
        },  onComplete = {
            resultMap[5] = isLimited ?: true
            loginComplete.value = resultMap
            readyLiveData.value = true
            onFinished?.invoke()
            SearchTxtFileManager.instance.requestSearchTxtFile()
        }, block = {
            val resultSettings = LoginService.instance.fetchInfoAfterLogin()

            if (resultSettings != null && resultSettings.isSuccess) {
                settings = resultSettings.data

                settings?.let {
                    // loginFlag takes the restricted value, which may be null; key 4 later stores
                    // a null flag as false.
                    AppCacheStore.loginFlag = it.checkTradeRestriction?.restricted
                    val currencyScales = it.listCurrencyScales?.currencyScales
                    // Each value comes from the scale of the first entry with the matching
                    // itemType. If the list is null or has no such entry, the cache keeps its
                    // earlier value; for example, with no PRICE_SCALE entry, retryCount is
                    // unchanged.
                    AppCacheStore.retryCount = currencyScales?.firstOrNull { dall -> dall?.itemType == DecimalScale.PRICE_SCALE }?.scale ?: AppCacheStore.retryCount
                    AppCacheStore.pageSize = currencyScales?.firstOrNull { dall -> dall?.itemType == DecimalScale.DEFAULT_SCALE }?.scale ?: AppCacheStore.pageSize
                    AppCacheStore.cacheDays = currencyScales?.firstOrNull { dall -> dall?.itemType == DecimalScale.RATE_SCALE }?.scale ?: AppCacheStore.cacheDays
                }
            }

            resultMap[4] = AppCacheStore.loginFlag ?: false
            resultSettings?.error
        })
    }


    /**
     * First login step. On failure onFinished runs here; on success it is handed to loadSettings,
     * which runs it in its onComplete.
     */
    fun login(isLimited: Boolean?, onFinished: (() -> Unit)?, loginComplete: MutableLiveData<HashMap<Int, Any>>){
        var priceTicket: CreateTicketMutation.CreateForeignStockPriceTicket? = null


        launchHandled(showLoading = false, onGraphQLError = {error ->
            loginErrorHandler.invoke(LoginService.WrappedAppException(apolloLogicException = error))
            onFinished?.invoke()
            ResultAction.FINISHED
        },  onError =  {error ->
            loginErrorHandler.invoke(LoginService.WrappedAppException(apolloException = error))
            onFinished?.invoke()
            ResultAction.FINISHED
        }, block = {
            val resultLogin: ApiResult<CreateTicketMutation.CreateForeignStockPriceTicket?>? = LoginService.instance.createForeignStockPriceTicket()

            if(resultLogin != null && resultLogin.isSuccess){
                // Success needs a non-null result with isSuccess. If data is null it still counts,
                // and the session key and price info are left as they were.
                priceTicket = resultLogin.data
                priceTicket?.let {
                    AppCacheStore.setSessionKey(it.priceTicket)
                    AppCacheStore.priceInfo = it.realTimeType
                }

                // Polling and the settings load start only when the result also carries no error;
                // the error is returned from block either way.
                if(resultLogin.error  == null) {
                    LoginService.instance.startForegroundPolling()
                    loadSettings(isLimited, onFinished, loginComplete)
                }
            }
            resultLogin?.error
        })
    }

    /**
     * Clears the stored session and price info, then shows the error. If LoginActivity is in
     * front, the error goes through LoginService.errorEvent; otherwise LoginActivity is started
     * from the current activity with the error. Nothing is shown when there is no current
     * activity.
     */
    private val loginErrorHandler: (LoginService.WrappedAppException) -> Unit = { error ->

        AppCacheStore.setSessionKey(null)
        AppCacheStore.priceInfo = null

        if (ForegroundTracker.getCurrentFragmentActivity() is LoginActivity) {
            LoginService.errorEvent.value = error
        } else {
            val activity = ForegroundTracker.getCurrentFragmentActivity()
            if (activity != null) {
                LoginActivity.start(activity, true, error)
            }
        }
    }

    /**
     * メッセージの取得
     *
     * @param url URL
     */
    fun makeImportantNoticeUrl(url: String) {
        // A new UrlBuilder is made on each call; lazy only delays its creation until block first
        // uses it.
        val apiRepository by lazy { UrlBuilder() }
        // Uses LoadingMode.NODIM rather than showLoading = false, unlike the two login steps.
        launchHandled(loadingMode = LoadingMode.NODIM, block = {

            val result = apiRepository.fetchUrl(url)
            result.data?.let {
                // Null or blank text leaves messageLiveData at its earlier value.
                if(it.isNotBlank())
                   messageLiveData.value = it
            }
            result.error
        })
    }

    /**
     * ジョブのキャンセル
     */
    fun cancelJob() {
        // Does nothing when job is null, and clearing it afterwards makes a second call do nothing
        // as well.
        job?.cancel()
        job = null
    }
}
