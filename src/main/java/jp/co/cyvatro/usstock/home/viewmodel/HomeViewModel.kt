/*
 * Drives the home and login screen: it loads saved login choices and credentials from AppSettings
 * into LiveData, persists them back on request, fetches and shows the home banner with Glide, and
 * starts a login through LoginService. Login raises the full-screen loading flag and clears it
 * through the callbacks, while results go to resultMapLiveData. initData must run after
 * construction, since it fills fields declared after the init block.
 */
package jp.co.cyvatro.usstock.home.viewmodel

import android.app.Application
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.widget.ImageView
import androidx.lifecycle.MutableLiveData
import app.http.task.HttpTask
import app.http.task.Progress
import app.http.task.TaskException
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import jp.co.cyvatro.usstock.base.BaseViewModel2
import jp.co.cyvatro.usstock.service.restful.HomeBannerApi
import jp.co.cyvatro.usstock.service.restful.LoginService
import jp.co.cyvatro.usstock.service.restful.request2.ErrorHandler
import jp.co.cyvatro.usstock.service.restful.response.HomeBannerResponse
import jp.co.cyvatro.usstock.service.restful.response.LoginResponse
import jp.co.cyvatro.usstock.util.AppCacheStore
import jp.co.cyvatro.usstock.util.AppNavigator
import jp.co.cyvatro.usstock.util.AppSettings
import java.io.FileNotFoundException

class HomeViewModel(application: Application) : BaseViewModel2(application) {
    var pendingLogin = false
    val userName = MutableLiveData<String>("")
    val password = MutableLiveData<String>("")
    val loginEnabled = MutableLiveData<Boolean>()

    /**
     * Remember flags have no value until loadSettings runs; the save methods treat a null as
     * false.
     */
    val rememberIdFlag = MutableLiveData<Boolean>()
    val rememberPasswordFlag = MutableLiveData<Boolean>()
    val autoLoginFlag = MutableLiveData<Boolean>(false)
    val touchIdFlag = MutableLiveData<Boolean>(false)

    val versionText = MutableLiveData<String>()

    init {
        // Runs during construction, before the properties declared further down are initialized.
        versionText.value = buildVersionText()
    }

    fun savePassword(password: String) {
        AppSettings.setLoginPassword(password)
    }

    fun saveUserName(userName: String) {
        AppSettings.setUserName(userName)
    }

    fun saveRememberIdFlag() {
        AppSettings.setSaveUserName(rememberIdFlag.value ?: false)
    }

    fun saveRememberPasswordFlag() {
        AppSettings.setSaveLoginPassword(rememberPasswordFlag.value ?: false)
    }

    fun saveTouchIdFlag() {
        // The touch ID choice is stored as the autoLogin setting, which loadSettings reads back
        // into both touchIdFlag and autoLoginFlag.
        AppSettings.autoLogin = touchIdFlag.value ?: false
    }

    private fun loadSettings() {
        rememberIdFlag.value = AppSettings.saveUserName
        // When remembering the ID is off, the stored user name is wiped as well as the field; the
        // password block below follows the same rule.
        if (rememberIdFlag.value == true) {
            userName.value = AppSettings.userName
        } else {
            userName.value = ""
            saveUserName("")
        }

        rememberPasswordFlag.value = AppSettings.saveLoginPassword
        if (rememberPasswordFlag.value == true) {
            password.value = AppSettings.loginPassword
        } else {
            password.value = ""
            savePassword("")
        }

        touchIdFlag.value = AppSettings.autoLogin
        autoLoginFlag.value = touchIdFlag.value

        // True only when the cached Android setting equals "0"; any other or missing value gives
        // false.
        hideAccountOpenFlag.value = AppCacheStore.getSettingValue("Android", "hideAccountOpenButton") == "0"
    }

    private fun buildVersionText(): String {
        var result = AppNavigator.getVersionName()
        if ("prod" != "prod") {
            try {
                val buildVersion = AppNavigator.readAssetText(context, "build_version.txt")
                result += "(${buildVersion.trim()})"
            } catch (ex: FileNotFoundException) {
                // build_version.txt may be missing; keep the plain version name
            }

        }
        return result
    }

    var bannerEnabled = true
    val hideAccountOpenFlag = MutableLiveData<Boolean>(false)
    val banner = MutableLiveData<HomeBannerResponse.HomeBanner>()

    fun requestBanner(error: () -> Unit) {
        // A reply without bannerBean counts as an error and leaves banner unchanged; a failed
        // request also calls error and returns CONTINUING to the task.
        HomeBannerApi.instance.fetchHomeBanner({
            if (it.bannerBean != null) {
                banner.value = it.bannerBean
            } else {
                error()
            }
        }, { _, _ ->
            error()
            Progress.CONTINUING
        }
        )
    }

    fun login(isBiometric: Boolean) {
        // Raised before the request so the screen shows loading until a callback clears it.
        fullLoadingFlag.value = true
        if (isBiometric) {
            // toString() on a null field sends the text "null", so both fields need values first.
            // An error (a network error included) clears the flag at once. After success it clears
            // 100 ms later.
            LoginService.instance.login(userName.value.toString(), password.value.toString(), false, resultMapLiveData, onFinish =
            { _: LoginResponse?, _: HttpTask.ResponseInfo? ->
                fullLoadingFlag.value = (false)
                Progress.FINISHED
            },
                    loginFinish = { Handler().postDelayed({ fullLoadingFlag.postValue(false) }, 100) })
        } else {
            // In this path only the finish callback resets the flag; the error handler just
            // returns FINISHED.
            LoginService.instance.login(userName.value.toString(), password.value.toString(), false, resultMapLiveData,
                    onFinish = { _: LoginResponse?, _: HttpTask.ResponseInfo? -> Progress.FINISHED },
                    loginFinish = {
                        Handler().post { fullLoadingFlag.postValue(false) }   //二重押下の防止
                    })
        }
    }

    /**
     * Reloads settings on each call, so the user name, password and flags are replaced by stored
     * values.
     */
    override fun initData() {
        loadSettings()
    }

    fun loadBannerImage(context: Context, url: Any, imageView: ImageView, onError: (() -> Unit)?) {
        // Both listener methods return false, so Glide still applies its own handling and puts the
        // loaded or any error drawable into imageView; onError is only a side notice.
        val imageLoader = Glide.with(context)
                .load(url).listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(p0: GlideException?, p1: Any?, p2: Target<Drawable>?, p3: Boolean): Boolean {
                        onError?.invoke()
                        return false
                    }

                    override fun onResourceReady(p0: Drawable?, p1: Any?, p2: Target<Drawable>?, p3: DataSource?, p4: Boolean): Boolean {
                        return false
                    }
                })

        imageLoader.into(imageView)
    }

    fun sendRequest(e: TaskException?, info: HttpTask.ResponseInfo) {
        // Sends nothing itself: it only passes the failure to ErrorHandler.handleError with false.
        ErrorHandler.handleError(e, info, false)
    }
}
