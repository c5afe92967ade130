/*
 * Sends login and registration requests through a URL fetcher inside a coroutine that shows a
 * loading indicator, and publishes any non-blank response text to LiveData. cancelJob runs before
 * each launch, and the new coroutine is stored in job.
 */
package jp.co.cyvatro.usstock.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import jp.co.cyvatro.usstock.base.BaseViewModel2
import jp.co.cyvatro.usstock.item.url.UrlBuilder
import jp.co.cyvatro.usstock.service.restful.LoginService
import jp.co.cyvatro.usstock.util.AppCacheStore
import jp.co.cyvatro.usstock.util.coroutine.loading.launchHandled

/**
 * ログインViewModel
 *
 */

class LoginViewModel(application: Application) : BaseViewModel2(application) {

    /**
     * Created on the first fetch, then reused by both login and registration.
     */
    private val repository by lazy { UrlBuilder() }

    // PUBLIC
    val authError: MutableLiveData<String> = MutableLiveData()
    val autoLoginChecked: MutableLiveData<Boolean> = MutableLiveData()
    val loginError: MutableLiveData<String> = MutableLiveData()
    val loginInProgress: MutableLiveData<Boolean> = MutableLiveData()

    fun requestLogout() {
        LoginService.instance.logout()
    }

    fun submitLogin(url: String) {
        cancelJob()
        job = launchHandled(showLoading = true) {
            // Non-blank response data goes to authError; null or blank data leaves it unchanged.
            // The block then yields the result's error, or null if the fetch returned null.
            val loadingResult = repository.fetchUrl(url)?.also {
                it.data?.let { data ->
                    if (data.isNotBlank()) {
                        authError.value = it.data
                    }
                }
            }
            loadingResult?.error
        }
    }

    fun submitRegistration(url: String) {
        cancelJob()
        job = launchHandled(showLoading = true) {
            val loadingResult = repository.fetchUrl(url)?.also {
                it.data?.let { data ->
                    if (data.isNotBlank()) {
                        // Same flow as submitLogin, but the response text goes to loginError
                        // instead of authError.
                        loginError.value = it.data
                    }
                }
            }
            loadingResult?.error
        }
    }

    override fun initData() {
        // Seeds the checkbox from the cached login flag when initData runs.
        autoLoginChecked.value = AppCacheStore.loginFlag
    }
}
