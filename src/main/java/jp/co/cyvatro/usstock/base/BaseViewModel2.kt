package jp.co.cyvatro.usstock.base

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.apollographql.apollo.api.f_2
import d.a.a.j.b_2
import jp.co.cyvatro.usstock.base.result.AppResult
import jp.co.cyvatro.usstock.network.ApiError
import jp.co.cyvatro.usstock.model.graphql.generated.api.login.PriceTicketEntity
import jp.co.cyvatro.usstock.model.graphql.generated.api.settings.SettingsViewData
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
    var job: Job? = null

    var inProgress = false

    val firstFlag = MutableLiveData<Boolean>()
    val secondFlag = MutableLiveData<Boolean>()
    val thirdFlag = MutableLiveData<Boolean>()
    val fourthFlag = MutableLiveData<Boolean>()
    val fifthFlag = MutableLiveData<Boolean>()
    val titleText = MutableLiveData<String>()


    /**
     * 各ViewModelで実装する処理
     */
    abstract fun t()

    /**
     * Contextの取得
     */
    val context: Context = application

    /*
    * エラーと、必要に応じてコールバックを通知する
    * */
    val eventLiveData: MutableLiveData<Pair<b_2, (() -> Unit)?>> = MutableLiveData()

    val apiErrorsLiveData: MutableLiveData<List<f_2>> = MutableLiveData()

    val userLiveData: MutableLiveData<ApiError> = MutableLiveData()

    val resultMapLiveData = MutableLiveData<HashMap<Int, Any>>()
    val messageLiveData: MutableLiveData<String> = MutableLiveData()

    val loadingLiveData: MutableLiveData<Boolean> = MutableLiveData()

    private val resultMap = HashMap<Int, Any>()

    val errorLiveData = MutableLiveData<Boolean>()
    /*
    * エラーをコールバックなしでイベント通知する
    * */
    val errorHandler: (b_2) -> Unit = { eventLiveData.value = Pair(it, null) }

    /*
    * エラーとコールバックをイベント通知する（postValue）
    * */
    val eventPoster: (b_2, (() -> Unit)?) -> Unit = { e: b_2, inync: (() -> Unit)? ->
        eventLiveData.postValue(Pair(e, inync))
    }

    private fun loadSettings(isLimited: Boolean?, onFinished: (() -> Unit)?, loginComplete: MutableLiveData<HashMap<Int, Any>>) {

        var settings: SettingsViewData? = null
        // Keys written to resultMap: 1 is an app error, 2 a GraphQL error, 4 the login flag and 5
        // isLimited. The map is shared across calls and entries are overwritten, never removed.
        launchHandled(showProgress = false, onGraphQLError = {
            AppCacheStore.setLoginFlag(false)
            resultMap[2] = it
            ResultAction.FINISHED
        },  onError = {
            AppCacheStore.setLoginFlag(false)
            resultMap[1] = it
            ResultAction.FINISHED
        },  onFinish = {
            resultMap[5] = isLimited ?: true
            loginComplete.value = resultMap
            onFinished?.invoke()
            SearchTxtFileManager.getInstance().requestSearchTxtFile()
        }, block = {
            val resultSettings = LoginService.getInstance().getSettings()

            if (resultSettings.isSuccess) {
                settings = resultSettings.data

                settings?.let {
                    AppCacheStore.setLoginFlag(it.checkTradeRestriction?.restricted)
                    val currencyScales = it.listCurrencyScales?.currencyScales
                    // Each scale keeps its current cached value when the list is null or has no
                    // item of that type.
                    AppCacheStore.setRetryCount(currencyScales?.firstOrNull { dall -> dall?.itemType == DecimalScale.PRICE_SCALE }?.scale ?: AppCacheStore.retryCount)
                    AppCacheStore.setPageSize(currencyScales?.firstOrNull { dall -> dall?.itemType == DecimalScale.DEFAULT_SCALE }?.scale ?: AppCacheStore.pageSize)
                    AppCacheStore.setCacheDays(currencyScales?.firstOrNull { dall -> dall?.itemType == DecimalScale.RATE_SCALE }?.scale ?: AppCacheStore.cacheDays)
                }
            }

            resultMap[4] = AppCacheStore.loginFlag ?: false
            resultSettings.error
        })
    }


    fun login(isLimited: Boolean?, onFinished: (() -> Unit)?, loginComplete: MutableLiveData<HashMap<Int, Any>>){
        var priceTicket: PriceTicketEntity? = null


        // On either error path, onFinished runs here because loadSettings is never reached.
        launchHandled(showProgress = false, onGraphQLError = {error ->
            loginErrorHandler.invoke(LoginService.WrappedAppException(gqls = error))
            onFinished?.invoke()
            ResultAction.FINISHED
        },  onError =  {error ->
            loginErrorHandler.invoke(LoginService.WrappedAppException(appEx = error))
            onFinished?.invoke()
            ResultAction.FINISHED
        }, block = {
            val resultLogin: AppResult<PriceTicketEntity> = LoginService.getInstance().login()

            if(resultLogin.isSuccess){
                priceTicket = resultLogin.data
                priceTicket?.let {
                    AppCacheStore.setSessionKey(it.priceTicket)
                    AppCacheStore.setLoginFlag(it.realTimeType)
                }

                // Settings load only after a successful login with no error, and only after the
                // session is reset. On this path, onFinished is invoked by loadSettings rather
                // than here.
                if(resultLogin.error  == null) {
                    LoginService.getInstance().resetSession()
                    loadSettings(isLimited, onFinished, loginComplete)
                }
            }
            resultLogin.error
        })
    }

    /**
     * The session key and market data type are cleared before the error is shown. If the login
     * screen is in front, it receives the error through its LiveData; otherwise it is launched
     * with the error. With no foreground activity, nothing is shown.
     */
    private val loginErrorHandler: (LoginService.WrappedAppException) -> Unit = { error ->

        AppCacheStore.setSessionKey(null)
        AppCacheStore.setMarketDataType(null)

        if (ForegroundTracker.getCurrentActivity() is LoginActivity) {
            // LiveData.setValue must be called on the main thread.
            LoginService.loginErrorLiveData.value = error
        } else {
            val activity = ForegroundTracker.getCurrentActivity()
            if (activity != null) {
                LoginActivity.launch(activity, isError = true, data = error)
            }
        }
    }

    /**
     * メッセージの取得
     *
     * @param url URL
     */
    fun fetchMessage(url: String) {
        val apiRepository by lazy { UrlBuilder() }
        launchHandled(loadingMode = LoadingMode.NODIM, block = {

            val result = apiRepository.fetchUrl(url)
            result.data?.let {
                // A null or blank message leaves the previous value in place.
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
        job?.cancel()
        // Cleared so that a repeat call does nothing.
        job = null
    }
}
