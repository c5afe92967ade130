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

    public var skipAutoLoad = false

    override fun onStart() {
        // Auto load runs only when neither skipAutoLoad nor a tapped notification is set.
        if (!skipAutoLoad && !AppSettings.getNotificationTapped()) {
            loadMessages()
        }
    }

    /**
     * showLoading also decides the outcome. When true, a successful load logs in with the stored
     * credentials; otherwise the login screen is requested. A retry re-reads the auto-login
     * setting.
     */
    private fun loadAppSettings(showLoading: Boolean = AppSettings.getAutoLogin()) {
        LoginService.instance().appSettings(
                onSuccess = {
                    if (showLoading) {
                        Click@ {
                            performLogin(AppSettings.getUserName(), AppSettings.getLoginPassword())
                        }()
                    } else
                    {
                        screenState.value = OPEN_LOGIN_FRAGMENT
                    }
                },
                onError = { _, _ ->
                    if (showLoading) {
                        loading.value = false
                    }
                    Progress.FINISHED
                },
                onComplete = {
                    if (showLoading) {
                        loading.value = false
                    }
                },
                onRetry = {
                    if (showLoading) {
                        loading.value = true
                    }
                    loadAppSettings(AppSettings.getAutoLogin())
                }
        )
    }

    /**
     * Messages load first; only their success goes on to app settings, which then logs in or opens
     * the login screen.
     */
    private fun loadMessages(showLoading: Boolean = AppSettings.getAutoLogin()) {
        if (showLoading) {
            loading.value = true;
        }

        LoginService.instance().messages(
            onSuccess = {
                loadAppSettings(showLoading)
            },
            onError = { _, _ ->
                if (showLoading) {
                    loading.value = false
                }
                Progress.FINISHED
            },
            onRetry = {
                loadMessages(AppSettings.getAutoLogin())
            }
        )
    }


    val screenState = SingleLiveEvent<Int>()

    val loading = MutableLiveData<Boolean>()

    var wrappedAppException: LoginService.WrappedAppException? = null


    /**
     * On failure the wrapped exception is stored before the screen state changes, so it is set
     * when observers react.
     */
    private fun performLogin(userName: String, password: String) {
        LoginService.instance().login(userName, password, true, this.getResultMapLiveData(),
                onError = { _, appException ->
                    wrappedAppException = LoginService.WrappedAppException(appException)
                    screenState.value = LoginViewModel.OPEN_LOGIN_FRAGMENT
                    Progress.FINISHED
                },
                onComplete = {
                    loading.value = false
                }
        )
    }



}
