/*
 * Runs the start-up login chain: onStart fetches messages, then app settings, then either logs in
 * with the stored user name and password or posts OPEN_LOGIN_FRAGMENT to screenState. The
 * showLoading flag, defaulting to AppSettings.autoLogin, travels down the chain and decides both
 * whether loading is toggled and whether login is tried.
 */
package jp.co.cyvatro.usstock.ui.login.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.http.task.Progress
import jp.co.cyvatro.usstock.base.BaseViewModel2
import jp.co.cyvatro.usstock.service.restful.LoginService
import jp.co.cyvatro.usstock.util.AppSettings
import jp.co.cyvatro.usstock.util.SingleLiveEvent

class LoginViewModel(application: Application) : BaseViewModel2(application) {
    companion object {
        public const val OPEN_LOGIN_FRAGMENT = 2
    }

    /**
     * Set to true before onStart to skip the automatic chain; a tapped notification skips it too.
     */
    public var skipAutoLoad = false

    override fun onStart() {
        if (!skipAutoLoad && !AppSettings.isNotificationTapped) {
            loadMessages()
        }
    }

    /**
     * Reached only from a successful messages fetch or its own retry, so the login step always
     * follows that fetch.
     */
    private fun loadAppSettings(showLoading: Boolean = AppSettings.autoLogin) {
        LoginService.instance.fetchAppSettings(
                onLoaded = {
                    if (showLoading) {
                        // The labelled lambda is invoked at once, making this a plain performLogin
                        // call.
                        Click@ {
                            performLogin(AppSettings.userName, AppSettings.loginPassword)
                        }()
                    } else
                    {
                        screenState.value = OPEN_LOGIN_FRAGMENT
                    }
                },
                responseHandler = { _, _ ->
                    if (showLoading) {
                        loading.value = false
                    }
                    Progress.FINISHED
                },
                onFinish = {
                    if (showLoading) {
                        loading.value = false
                    }
                },
                onError = {
                    if (showLoading) {
                        loading.value = true
                    }
                    loadAppSettings(AppSettings.autoLogin)
                }
        )
    }

    private fun loadMessages(showLoading: Boolean = AppSettings.autoLogin) {
        if (showLoading) {
            // Raised here; the responseHandler below lowers it again.
            loading.value = true;
        }

        // On error the fetch repeats with showLoading re-read from AppSettings.autoLogin rather
        // than the value passed in.
        LoginService.instance.fetchMessages(
            onSuccess = {
                loadAppSettings(showLoading)
            },
            responseHandler = { _, _ ->
                if (showLoading) {
                    loading.value = false
                }
                Progress.FINISHED
            },
            onError = {
                loadMessages(AppSettings.autoLogin)
            }
        )
    }


    val screenState = SingleLiveEvent<Int>()

    val loading = MutableLiveData<Boolean>()

    /**
     * Assigned in performLogin's onFinish before screenState changes, so an observer of that
     * change can already read it.
     */
    var wrappedAppException: LoginService.WrappedAppException? = null

    /**
     * The user stopped the start-up chain (the splash's exit dialog was closed without leaving):
     * the login screen is opened instead of waiting for the chain.
     */
    fun cancelLoginFlow() {
        screenState.value = OPEN_LOGIN_FRAGMENT
    }


    private fun performLogin(userName: String?, password: String?) {
        LoginService.instance.login(userName, password, true, resultMapLiveData,
                onFinish = { _, appException ->
                    wrappedAppException = LoginService.WrappedAppException(appException)
                    screenState.value = LoginViewModel.OPEN_LOGIN_FRAGMENT
                    Progress.FINISHED
                },
                loginFinish = {
                    loading.value = false
                }
        )
    }



}
