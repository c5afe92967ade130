/*
 * Runs the app's login flow and the startup checks that gate it. A login goes through these steps
 * in order: fetch server messages, fetch app settings, check the service-stop flag, check for a
 * maintenance notice, check the minimum app version, and finally post the login request. Each step
 * moves to the next from its success or error callback. The callbacks and the entered credentials
 * are kept in fields of one shared instance, so a later call overwrites what an earlier one
 * stored. Results reach the UI through two companion-level single events, one for a successful
 * login and one for a failed or refused one, and through LiveEventBus for lockout. After login,
 * HashPolling and AttentionPolling are started, and a foreground listener restarts or cancels them
 * as the app comes and goes.
 */
package jp.co.cyvatro.usstock.service.restful

import android.webkit.URLUtil
import androidx.lifecycle.MutableLiveData
import com.apollographql.apollo.api.Input
import com.jeremyliao.liveeventbus.LiveEventBus
import com.apollographql.apollo.exception.ApolloException
import java.io.IOException
import java.util.HashMap
import app.http.task.BodyFormat
import app.http.task.Progress
import app.http.task.HttpTask
import app.http.task.TaskException
import app.util2.Logger
import jp.co.cyvatro.usstock.base.BaseViewModel2
import jp.co.cyvatro.usstock.base.chart.util.Storable
import jp.co.cyvatro.usstock.base.model.ApiResult
import jp.co.cyvatro.usstock.config.TrackingEvent
import jp.co.cyvatro.usstock.network.graphql.ApolloClientManager
import jp.co.cyvatro.usstock.network.graphql.GraphQLErrors
import jp.co.cyvatro.usstock.graphql.CreateTicketMutation
import jp.co.cyvatro.usstock.graphql.GetInfoAfterLoginQuery
import jp.co.cyvatro.usstock.graphql.input.CountryCode
import jp.co.cyvatro.usstock.graphql.input.CurrencyCode
import jp.co.cyvatro.usstock.polling.AttentionPolling
import jp.co.cyvatro.usstock.polling.HashPolling
import jp.co.cyvatro.usstock.polling.PollingTask
import jp.co.cyvatro.usstock.modules.login.view.LoginActivity
import jp.co.cyvatro.usstock.realm.MigrationProvider
import jp.co.cyvatro.usstock.repository.MessageRepository
import jp.co.cyvatro.usstock.service.restful.request2.AppSettingsRequest
import jp.co.cyvatro.usstock.service.restful.request2.LoginRequest
import jp.co.cyvatro.usstock.service.restful.request2.LogoutRequest
import jp.co.cyvatro.usstock.service.restful.request2.MaintenanceRequest
import jp.co.cyvatro.usstock.service.restful.request2.MessagesRequest
import jp.co.cyvatro.usstock.service.restful.dialog.DialogHelper
import jp.co.cyvatro.usstock.service.restful.response.ListAppSettingsResponse
import jp.co.cyvatro.usstock.service.restful.response.ListMessagesResponse
import jp.co.cyvatro.usstock.service.restful.response.LoginResponse
import jp.co.cyvatro.usstock.service.restful.response.LogoutResponse
import jp.co.cyvatro.usstock.service.restful.response.MaintenanceMessageResponse
import jp.co.cyvatro.usstock.util.AppCacheStore
import jp.co.cyvatro.usstock.util.AppNavigator
import jp.co.cyvatro.usstock.util.AppSettings
import jp.co.cyvatro.usstock.util.AppUtils
import jp.co.cyvatro.usstock.util.DateUtil
import jp.co.cyvatro.usstock.util.ForegroundTracker
import jp.co.cyvatro.usstock.util.SingleLiveEvent
import jp.co.cyvatro.usstock.util.account.removeWhitespace

/**
 * Login and App Settings
 */
class LoginService private constructor() {

    /**
     * Holds the two events shared by every caller. Observers subscribe through the read-only
     * getters, while only this class posts to them.
     */
    companion object {

        /**
         * Receives a NoticeClass after the server has authenticated a login. The observer decides
         * when to run its finish callback.
         */
        private val loginNoticeEvent = SingleLiveEvent<NoticeClass>()
        /**
         * Receives a WrappedAppException when a manual login fails or is refused. Automatic logins
         * report through the caller's handler instead.
         */
        private val lockoutEvent = SingleLiveEvent<WrappedAppException>()

        private var singleton: LoginService? = null

        val errorEvent: SingleLiveEvent<WrappedAppException>
            get() = lockoutEvent

        val noticeEvent: SingleLiveEvent<NoticeClass>
            get() = loginNoticeEvent

        /**
         * Creates the instance lazily. The second null check inside the synchronized block stops
         * two threads from each building one.
         */
        val instance: LoginService
            get() = singleton ?: synchronized(this) {
                singleton ?: LoginService().also { singleton = it }
            }

    }

    /**
     * Called after every login attempt, whether it succeeds or fails. Each login or reLogin call
     * replaces it.
     */
    private var loginFinishCallback: (()->Unit)? = null
    /**
     * The handler passed to login as onFinish. Its Progress return value becomes the result of
     * requestLoginError.
     */
    private var loginResponseHandler: ((it: LoginResponse?, error: HttpTask.ResponseInfo?) -> Progress)? = null
    /**
     * Set by fetchAppSettings and read later by checkMinVersion. A second settings fetch that
     * starts before the first finishes replaces the callback for both.
     */
    private var appSettingsLoaded: ((response: ListAppSettingsResponse)->Unit)? = null

    /**
     * Set by login with whitespace removed, but stored as given by reLogin. The non-automatic
     * branch of loadAppSettingsThenLogin logs in again with these values.
     */
    private var loginUserName: String? = null
    private var loginPassword: String? = null
    private var loginAutoLogin: Boolean? = null
    /**
     * The target passed on to the login notice. It is only replaced when reLogin receives a
     * non-null value, while login always replaces it.
     */
    private var resultLiveData: MutableLiveData<HashMap<Int, Any>>? = null

    /**
     * A one-shot hook that any caller can set. loginComplete runs it and then clears it, so it
     * fires for one login only.
     */
    var finishCallback: (() -> Unit)? = null

    /**
     * The provider may return null. cacheMessages therefore uses a safe call, and the in-memory
     * cache is updated even when this is null.
     */
    private val messageRepository by lazy {
        MigrationProvider.getOrCreate(MessageRepository::class.java)
    }

    /**
     * Clears the saved credentials before broadcasting the lockout, so a screen reacting to the
     * event cannot auto-login with them.
     */
    fun notifyAccountLockout() {
        clearSavedCredentials()
        LiveEventBus.get<Boolean>("LOGIN_ACCOUNT_LOCKOUT").post(true)
    }

    /**
     * Each call adds one more foreground listener, so repeated calls would restart polling more
     * than once per foreground event.
     */
    fun startForegroundPolling() {
        registerForegroundListener()
        HashPolling.getSharedInstance().startPolling(true)
        AttentionPolling.getInstance().startPolling(true)
    }

    /**
     * get Messages
     * @param pageNum Default“１”
     * @param pageSize Default“10000”
     */
    fun fetchMessages(
        pageNum: Int = 1,
        pageSize: Int = 10000,
        onSuccess: ((response: ListMessagesResponse) -> Unit)? = null,
        responseHandler: ((it: ListMessagesResponse?, error: HttpTask.ResponseInfo) -> Progress)? = null,
        onFinish: (() -> Unit)? = null,
        onError: (() -> Unit)? = null
    ) {
        // The request is configured inside apply, so successCallback and responseHandler are the
        // request's own properties. The outer parameters with the same names are reached only
        // through the captured lambdas.
        MessagesRequest().apply {
            setPageNum(pageNum.toString())
            setPageSize(pageSize.toString())
            // Sends the cached message version. The success callback compares the server's
            // latestMessageVersion with the request's version to skip rewriting an unchanged
            // cache.
            setMessageVersion(AppCacheStore.refreshInterval)
            // The cache is rewritten when the server gives no version or a different one. For
            // example, a cached version of 5 with a server version of 5 keeps the cache, while a
            // server version of 6 or null rewrites it. onSuccess runs in every case.
            successCallback = { result ->
                val cacheVersion = getMessageVersion()
                val newVersion = result.latestMessageVersion
                if (newVersion == null || (cacheVersion != newVersion)) {
                    cacheMessages(result)
                }
                onSuccess?.let { it(result) }
            }
            // On a cancellation error with a live, non-login screen in front, this shows a
            // network-error dialog whose action is onError and returns FINISHED. Every other case,
            // including cancellation on the login screen, returns CONTINUING.
            this.responseHandler = handler@{ result, error ->
                if (error.type is TaskException.Cancelled) {
                    val activity = ForegroundTracker.getCurrentFragmentActivity()
                    if (activity != null && activity !is LoginActivity && !activity.isFinishing) {
                        DialogHelper.showNetworkErrorDialog(activity, onError)
                        responseHandler?.invoke(result, error)
                        return@handler Progress.FINISHED
                    }
                }
                responseHandler?.invoke(result, error)
                Progress.CONTINUING
            }
            this.finishCallback = onFinish
        }
    }

    /**
     * associateBy keeps the last message for a repeated messageCode. A null latestMessageVersion
     * is stored as 0, which never matches a real version on the next fetch.
     */
    private fun cacheMessages(result: ListMessagesResponse) {
        AppCacheStore.messages = result.messages.associateBy { it.messageCode }
        AppCacheStore.refreshInterval = (result.latestMessageVersion ?: 0)
        messageRepository?.addMessages(result.messages)
    }


    /**
     * app settings
     *
     * @param pageNum Default“１”
     * @param pageSize Default“10000”
     */
    fun fetchAppSettings(
        pageNum: Int = 1,
        pageSize: Int = 10000,
        onLoaded: ((response: ListAppSettingsResponse) -> Unit)? = null,
        responseHandler: ((it: ListAppSettingsResponse?, error: HttpTask.ResponseInfo) -> Progress)? = null,
        onFinish: (() -> Unit)? = null,
        onError: (() -> Unit)? = null
    ) {
        // Unlike fetchMessages, this handler always returns CONTINUING, even after it shows the
        // network-error dialog.
        AppSettingsRequest().apply {
            setPageNum(pageNum.toString())
            setPageSize(pageSize.toString())
            // The success chain can finish asynchronously, after the maintenance request and
            // dialogs. Storing onLoaded in a field lets checkMinVersion reach it at the end of the
            // chain.
            appSettingsLoaded = onLoaded
            successCallback = { result ->
                cacheAppSettings(result.appSettings)
                handleAppSettings(result, onFinish)
            }
            this.responseHandler = { result, error ->
                if (error.type is TaskException.Cancelled) {
                    val activity = ForegroundTracker.getCurrentFragmentActivity()
                    if (activity !is LoginActivity && activity != null) {
                        DialogHelper.showNetworkErrorDialog(activity, onError)
                    }
                }
                responseHandler?.invoke(result, error)
                Progress.CONTINUING
            }
        }
    }

    /**
     * An empty list leaves the previously cached settings in place rather than wiping them.
     */
    private fun cacheAppSettings(settings: List<ListAppSettingsResponse.AppSetting>) {
        if (settings.isNotEmpty()) {
            AppCacheStore.appSettings = settings
        }
    }

    /**
     * Keeps the credentials as given, without whitespace removal, and restarts the whole chain
     * from the message fetch.
     */
    fun reLogin(
        userName: String?,
        password: String?,
        autoLogin: Boolean,
        loginComplete: MutableLiveData<HashMap<Int, Any>>? = null,
        onLogin: ((response: LoginResponse?, error: HttpTask.ResponseInfo?) -> Unit)? = null,
        onFinish: (() -> Unit)? = null,
        loginFinish: (() -> Unit)? = null
    ) {
        loginUserName = userName
        loginPassword = password
        loginAutoLogin = autoLogin
        this.loginFinishCallback = loginFinish
        // A null value keeps the LiveData from an earlier login, so one from a previous screen may
        // be reused.
        if (loginComplete != null) {
            resultLiveData = loginComplete
        }
        fetchMessagesAndLogin(onLogin, onFinish, loginFinish)
    }

    /**
     * If the fetch fails and the user acts on the network-error dialog, onError calls this method
     * again. That restarts the same step with the same callbacks, for as many retries as the user
     * makes.
     */
    private fun fetchMessagesAndLogin(
        onLogin: ((response: LoginResponse?, error: HttpTask.ResponseInfo?) -> Unit)?,
        onFinish: (() -> Unit)?,
        loginFinish: (() -> Unit)?
    ) {
        // onFinish runs on every response-handler call, including errors. A caller may see it
        // before the login itself completes.
        fetchMessages(
            onSuccess = { loadAppSettingsThenLogin(onLogin, loginFinish, onFinish) },
            responseHandler = { _, _ ->
                onFinish?.invoke()
                Progress.CONTINUING
            },
            onError = { fetchMessagesAndLogin(onLogin, onFinish, loginFinish) }
        )
    }

    /**
     * Asks for a price ticket for the US market. The mapper keeps only the ticket field from the
     * returned data.
     */
    suspend fun createForeignStockPriceTicket(): ApiResult<CreateTicketMutation.CreateForeignStockPriceTicket?>? {
        val query = CreateTicketMutation(
            Input.fromNullable(CountryCode.US)
        )
        return ApolloClientManager.getInstance().fetch(query, mapper = { origin: CreateTicketMutation.Data ->
            origin.createForeignStockPriceTicket
        })
    }

    /**
     * Login
     */
    fun login(
        userName: String?,
        password: String?,
        autoLogin: Boolean,
        loginComplete: MutableLiveData<HashMap<Int, Any>>? = null,
        onLogin: ((response: LoginResponse?) -> Unit)? = null,
        onFinish: ((response: LoginResponse?, error: HttpTask.ResponseInfo?) -> Progress)? = null,
        loginFinish: (() -> Unit)? = null
    ) {
        // All of these are shared fields read by loginComplete and requestLoginError. Two logins
        // in flight at once would share the later call's values.
        loginResponseHandler = onFinish
        loginFinishCallback = loginFinish
        resultLiveData = loginComplete
        // removeWhitespace strips whitespace, so a value such as " user 1 " is stored as "user1".
        // The stripped values are also the ones kept for a later reLogin-style retry.
        loginUserName = userName.removeWhitespace()
        loginPassword = password.removeWhitespace()
        loginAutoLogin = autoLogin

        val loginRequest = LoginRequest()

        loginRequest.userName = loginUserName
        loginRequest.password = loginPassword

        loginRequest.post(BodyFormat.JSON)

        // Success goes to loginComplete. Any error response goes to requestLoginError.
        loginRequest.successCallback = this::loginComplete
        loginRequest.responseHandler = this::requestLoginError
    }

    private fun loginComplete(response: LoginResponse) {
        // Runs both finish hooks. It then clears the one-shot finishCallback so a later login does
        // not fire it again.
        val handleFinish: (() -> Unit) = {
            loginFinishCallback?.invoke()
            this.finishCallback?.invoke()
            this.finishCallback = null
        }
        // A response can arrive without error and still be unauthenticated. Automatic logins only
        // tell the caller's handler, so no error screen appears, while manual ones also post the
        // lockout event.
        if (!response.loginAuthenticated) {
            if (loginAutoLogin == true) {
                loginResponseHandler?.invoke(response, HttpTask.ResponseInfo(TaskException.Unknown, error = IOException("NotAuthenticated")))
            } else {
                lockoutEvent.setValue(WrappedAppException(responseInfo = HttpTask.ResponseInfo(TaskException.Unknown, error = IOException("NotAuthenticated"))))
                loginResponseHandler?.invoke(response, null)
            }
            handleFinish()
        }
        else {
            // The response is cached before the notice is posted, so observers of the notice can
            // already read it from AppCacheStore.
            saveLoginResponse(response)
            // Falls back to the current screen's view model's result LiveData, or to a fresh one if
            // there is none.
            val liveData = resultLiveData ?: resolveLiveData()
            // handleFinish is handed to the observer rather than run here, so the finish callbacks
            // fire only when the screen handling the notice is done.
            loginNoticeEvent.setValue(NoticeClass(autoLogin = loginAutoLogin, finish = handleFinish, loginComplete = liveData))
            TrackingEvent.createAccountLoginEvent()?.logSelectItem()
        }
    }

    /**
     * For automatic logins, a missing response is replaced by an empty LoginResponse, so the
     * handler always receives a non-null one. Manual logins post the error to lockoutEvent first.
     */
    private fun requestLoginError(response: LoginResponse?, error: HttpTask.ResponseInfo): Progress {
        var loginRes: LoginResponse? = response
        if (loginAutoLogin == true) {
            if (loginRes == null) {
                loginRes = LoginResponse()
            }
        } else {
            lockoutEvent.setValue(WrappedAppException(responseInfo = error))
        }

        // With no handler set, the request is told to continue with CONTINUING.
        // loginFinishCallback runs in both cases, after the handler.
        val result = loginResponseHandler?.invoke(loginRes, error) ?: Progress.CONTINUING
        loginFinishCallback?.invoke()
        return result
    }

    /**
     * Fetches the post-login data for the US market in USD and returns it unmapped.
     */
    suspend fun fetchInfoAfterLogin(): ApiResult<GetInfoAfterLoginQuery.Data>? {
        val query = GetInfoAfterLoginQuery(
            Input.fromNullable(CountryCode.US),
            Input.fromNullable(CurrencyCode.USD)
        )
        return ApolloClientManager.getInstance().fetch(query, mapper = { origin: GetInfoAfterLoginQuery.Data -> origin })
    }

    /**
     * Also passes loginFinish as fetchAppSettings' onFinish. That path ends the chain when the
     * service-stop dialog or the version-update dialog stops it.
     */
    private fun loadAppSettingsThenLogin(
        onLogin: ((response: LoginResponse?, error: HttpTask.ResponseInfo?) -> Unit)?,
        loginFinish: (() -> Unit)?,
        onFinish: (() -> Unit)?
    ) {
        // onLoaded is reached through checkMinVersion when minVersion is missing or the version
        // check takes its else branch. Only that path starts the login request.
        fetchAppSettings(onLoaded = {
            // 登录成功请走 noticeEvent
            if (loginAutoLogin == true) {
                // An automatic login uses the credentials saved in AppSettings rather than those
                // passed to reLogin. Only this branch forwards the login result to onLogin.
                login(
                    AppSettings.userName,
                    AppSettings.loginPassword,
                    autoLogin = true,
                    loginComplete = resultLiveData,
                    onLogin = null,
                    onFinish = { response, error ->
                        onLogin?.invoke(response, error)
                        Progress.FINISHED
                    },
                    loginFinish = loginFinish)
            }
            else {
                // A manual login reuses the credentials stored by reLogin or by an earlier login.
                // Its outcome is reported only through noticeEvent or errorEvent.
                login(
                    loginUserName,
                    loginPassword,
                    autoLogin = false,
                    loginComplete = resultLiveData,
                    onLogin = null,
                    onFinish = { _, _ -> Progress.FINISHED },
                    loginFinish = loginFinish)
            }
        }, responseHandler = { _, _ ->
            onFinish?.invoke()
            Progress.CONTINUING
        }, onFinish = loginFinish, onError = {
            loadAppSettingsThenLogin(onLogin, loginFinish, onFinish)
        })
    }

    /**
     * A missing minVersion goes straight to the login path. When isVersionOlderThan is true, the
     * update dialog is shown and onFinish ends the chain without logging in.
     */
    private fun checkMinVersion(response: ListAppSettingsResponse, onFinish: (() -> Unit)? = null) {
        // Reads the minimum version from the cached settings, so cacheAppSettings must have run
        // first.
        val minVersionStr = AppCacheStore.getSettingValue("Android", "minVersion")
        if (minVersionStr == null) {
            appSettingsLoaded?.invoke(response)
        }
        else {
            val version = AppNavigator.getVersionName()
            // When the app is older than the minimum version, the update dialog is shown and the
            // login never starts. If no activity is in front, the chain still ends, just without a
            // dialog.
            if (AppNavigator.isVersionOlderThan(version, minVersionStr)) {
                ForegroundTracker.getCurrentFragmentActivity()?.let { activity ->
                    DialogHelper.showVersionUpdateDialog(activity)
                }
                onFinish?.invoke()
            } else {
                appSettingsLoaded?.invoke(response)
            }
        }
    }

    /**
     * The settings are cached again here, after fetchAppSettings' success callback has already
     * cached them.
     */
    private fun handleAppSettings(response: ListAppSettingsResponse, onFinish: (() -> Unit)?) {
        cacheAppSettings(response.appSettings)
        val trigger = AppCacheStore.getSettingValue("ServiceStop", "trigger")
        // Only the exact value "1" stops the service. The stop message falls back to a fixed text
        // when the setting is missing, and onFinish ends the chain without logging in.
        if (trigger != null && trigger == "1") {
            val message = AppCacheStore.getSettingValue("ServiceStop", "message")
            ForegroundTracker.getCurrentFragmentActivity()?.let { activity ->
                DialogHelper.showServiceStopDialog(activity, message ?: "システムエラーが発生しました。")
            }
            onFinish?.invoke()
        }
        else {
            checkMaintenance(response, onFinish)
        }
    }

    /**
     * Any error from the maintenance request is treated as "no notice" and goes on to the version
     * check. The FINISHED result ends that request's own handling.
     */
    private fun checkMaintenance(appResponse: ListAppSettingsResponse, onFinish: (() -> Unit)?) {
        fetchMaintenance(appResponse, onSuccess = { response ->
            handleMaintenance(response, appResponse, onFinish)
        }, responseHandler = { _, _ ->
            // On error, go on with the version check
            checkMinVersion(appResponse, onFinish)
            Progress.FINISHED
        })
    }

    /**
     * Shows a maintenance dialog when the notice has not been acknowledged before, or when its
     * update time is later than the stored one. The dialog's callback then resumes the chain
     * through maintenanceNoticeCallBack.
     */
    private fun handleMaintenance(response: MaintenanceMessageResponse, appResponse: ListAppSettingsResponse, onFinish: (() -> Unit)?) {
        val updateTime = response.updateDatetime
        // A null or blank update time means there is no notice, so the chain goes straight on to
        // the version check.
        if (!updateTime.isNullOrBlank()) {
            val settingTime = AppSettings.maintenanceNotifyUpdateTime
            // With no stored time, any notice whose time parses is shown. The format with seconds
            // is tried first, then the one with minutes only, and an unparsable time skips the
            // dialog.
            if (settingTime == null || settingTime.isBlank()) {
                // 第1度目の場合（初回、以前誓印していないとき）
                val updateCal = try {
                    DateUtil.parseDate(updateTime, "yyyy/MM/dd HH:mm:ss")
                } catch (e: Exception) {
                    try {
                        DateUtil.parseDate(updateTime, "yyyy/MM/dd HH:mm")
                    } catch (e: Exception) {
                        null
                    }
                }

                if (updateCal != null) {
                    ForegroundTracker.getCurrentFragmentActivity()?.let { activity ->
                        DialogHelper.showMaintenanceResponseDialog(activity, response, appResponse, onFinish, updateTime, this::maintenanceNoticeCallBack)
                    }
                    // The return hands control to the dialog's callback. If no activity is in
                    // front, no dialog appears and the chain stops here.
                    return
                }
            }
            else {
                // The stored time is parsed with the same two formats as the notice time, trying
                // seconds first.
                val storeCal = try {
                    DateUtil.parseDate(settingTime, "yyyy/MM/dd HH:mm:ss")
                } catch (e: Exception) {
                    try {
                        DateUtil.parseDate(settingTime, "yyyy/MM/dd HH:mm")
                    } catch (e: Exception) {
                        null
                    }
                }
                // 2度目以降（以前誓印している場合）
                val updateCal = try {
                    DateUtil.parseDate(updateTime, "yyyy/MM/dd HH:mm:ss")
                } catch (e: Exception) {
                    try {
                        DateUtil.parseDate(updateTime, "yyyy/MM/dd HH:mm")
                    } catch (e: Exception) {
                        null
                    }
                }

                // The dialog is shown only when the notice is strictly later than the stored time.
                // An equal or earlier time falls through to the version check.
                if (updateCal != null && updateCal.after(storeCal)) {
                    ForegroundTracker.getCurrentFragmentActivity()?.let { activity ->
                        DialogHelper.showMaintenanceResponseDialog(activity, response, appResponse, onFinish, updateTime, this::maintenanceNoticeCallBack)
                    }
                    return
                }
            }
        }
        checkMinVersion(appResponse, onFinish)
    }
    /**
     * Storing the acknowledged time means the same notice fails the later-than check next time and
     * is not shown again.
     */
    private fun maintenanceNoticeCallBack(updateTime: String, response: ListAppSettingsResponse, onFinish: (() -> Unit)?) {
        AppSettings.setMaintenanceNotifyUpdateTime(updateTime)
        checkMinVersion(response, onFinish)
    }

    /**
     * Does nothing when there is no authenticated session. The responseHandler parameter is not
     * passed to the request, which always gets a handler that returns FINISHED.
     */
    fun logout(
        onSuccess: ((response: LogoutResponse) -> Unit)? = null,
        responseHandler: ((it: LogoutResponse?, responseInfo: HttpTask.ResponseInfo) -> Progress)? = null,
        onFinish: (() -> Unit)? = null
    ) {
        if (AppCacheStore.isLoginAuthenticated()) {
            // The session id is read before clearCachesAndPolling runs, because clearing the
            // session would remove it.
            val request = LogoutRequest(AppCacheStore.getLoginSessionId())
            clearCachesAndPolling()
            request.post(BodyFormat.JSON)
            request.successCallback = onSuccess
            request.responseHandler = { _, _ -> Progress.FINISHED }
            request.finishCallback = onFinish
        }
    }

    /**
     * Clears the session and stops every polling task, whether or not the logout request reaches
     * the server.
     */
    fun clearCachesAndPolling() {
        AppCacheStore.clearSession()
        PollingTask.stopAll()
    }

    /**
     * Fetches the maintenance message from the URL held in the app settings;
     * without a valid URL it goes on with the version check.
     */
    private fun fetchMaintenance(
        appResponse: ListAppSettingsResponse,
        onSuccess: ((response: MaintenanceMessageResponse) -> Unit)? = null,
        responseHandler: ((response: MaintenanceMessageResponse?, responseInfo: HttpTask.ResponseInfo) -> Progress)? = null,
        onFinish: (() -> Unit)? = null
    ) {
        // The message setting defaults to an empty string. Validity is checked on the request's
        // baseUrl, and an invalid one skips straight to the version check without passing
        // onFinish.
        val request = MaintenanceRequest()
        request.message = AppCacheStore.getSettingValue("Maintenance", "message") ?: ""
        if (!URLUtil.isValidUrl(request.baseUrl)) {
            checkMinVersion(appResponse)
            return
        }
        request.successCallback = onSuccess
        request.responseHandler = responseHandler
        request.finishCallback = onFinish
    }


    /**
     * Unlike fetchMaintenance, the given URL is used as is, with no validity check and no fallback
     * to the version check.
     */
    fun fetchMaintenanceFromUrl(url: String, onSuccess: ((response: MaintenanceMessageResponse) -> Unit)?, responseHandler: ((it: MaintenanceMessageResponse?, error: HttpTask.ResponseInfo) -> Progress)?, onFinish: (() -> Unit)?) {
        val request = MaintenanceRequest()
        request.message = url
        request.successCallback = onSuccess
        request.responseHandler = responseHandler
        request.finishCallback = onFinish
    }

    /**
     * Empties the stored user name, login password and trade password. It also turns off every
     * option that would save or reuse them, so nothing can log in automatically.
     */
    private fun clearSavedCredentials() {
        AppSettings.setUserName("")
        AppSettings.setLoginPassword("")
        AppSettings.tradePassword = ""
        AppSettings.setSaveUserName(false)
        AppSettings.setSaveLoginPassword(false)
        AppSettings.autoLogin = false
        AppSettings.saveTradePassword = false
    }

    private fun saveLoginResponse(response: LoginResponse) {
        AppCacheStore.loginResponse = response
    }

    /**
     * Uses the current screen's view model only when it is a BaseViewModel2. Otherwise it returns
     * a new MutableLiveData that no one may be observing.
     */
    private fun resolveLiveData(): MutableLiveData<HashMap<Int, Any>> {
        val viewModel = AppUtils.getCurrentViewModel() as? BaseViewModel2
        return viewModel?.resultMapLiveData ?: MutableLiveData()
    }

    private fun registerForegroundListener() {
        ForegroundTracker.getInstance().addListener(AppLifecycleListener())
    }

    /**
     * Holds one kind of failure in one of its three fields. In this class only responseInfo is
     * filled in.
     */
    data class WrappedAppException(
        var responseInfo: HttpTask.ResponseInfo? = null,
        var apolloException: ApolloException? = null,
        var apolloLogicException: GraphQLErrors? = null
    ): Storable

    /**
     * Passed with a successful login. finish must be invoked by the observer for the login's
     * finish hooks to run.
     */
    data class NoticeClass(
        var autoLogin: Boolean? = null,
        var finish: (() -> Unit)? = null,
        var loginComplete: MutableLiveData<HashMap<Int, Any>>,
    ): Storable

    /**
     * Polling restarts on foreground only while a login session is authenticated, and a task that
     * is already polling is not started twice.
     */
    class AppLifecycleListener: ForegroundTracker.ForegroundListener {
        override fun onForeground() {
            Logger.error("app", "onForeground")
            if (AppCacheStore.isLoginAuthenticated()) {
                if (!HashPolling.getSharedInstance().isPolling()) {
                    Logger.error("app", "onForeground restart")
                    HashPolling.getSharedInstance().startPolling(true)
                }
                if (!AttentionPolling.getInstance().isPolling()) {
                    AttentionPolling.getInstance().startPolling(true)
                }
            }
        }

        /**
         * Cancels both polling tasks on every move to the background, whether or not a user is
         * logged in.
         */
        override fun onBackground() {
            Logger.error("app", "onBackground")
            HashPolling.getSharedInstance().cancelPolling()
            AttentionPolling.getInstance().cancelPolling()
        }
    }
}
