/*
 * Login screen that checks the entered user name and password, starts the view model's login and
 * shows any login error. Text fields, the remember-ID, remember-password, auto-login and touch-ID
 * flags, and the banner all live in HomeViewModel LiveData. Watchers, click handlers and observers
 * keep the widgets and saved settings in step with that data. onPreInit reads the intent extras
 * that the cancel button and onResume use later. Errors arrive either through
 * LoginService.errorEvent or through LoginSession, where start() leaves them before opening this
 * screen, and onResume handles the stored one once.
 */
package jp.co.cyvatro.usstock.modules.login.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import com.jeremyliao.liveeventbus.LiveEventBus
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.base.BaseAnimatedActivity
import jp.co.cyvatro.usstock.databinding.ActivityLoginBinding
import jp.co.cyvatro.usstock.enums.TransitionType
import jp.co.cyvatro.usstock.network.ApiErrorType
import jp.co.cyvatro.usstock.network.graphql.ErrorMapper
import jp.co.cyvatro.usstock.error.ErrorHandler
import jp.co.cyvatro.usstock.login.state.LoginSession
import jp.co.cyvatro.usstock.home.viewmodel.HomeViewModel
import jp.co.cyvatro.usstock.service.restful.LoginService
import jp.co.cyvatro.usstock.service.restful.dialog.DialogHelper
import jp.co.cyvatro.usstock.util.AppNavigator
import jp.co.cyvatro.usstock.util.AppSettings
import jp.co.cyvatro.usstock.util.LengthInputFilter
import jp.co.cyvatro.usstock.util.StockScreenState
import jp.co.cyvatro.usstock.view.alert.AlertBuilder
import jp.co.cyvatro.usstock.view.click.DebouncedClickListener

/**
 * Uses HomeViewModel with no transition animation; the private helpers below change view model
 * LiveData, and the observers registered in initData react to those changes.
 */
@SuppressLint("Registered")
class LoginActivity : BaseAnimatedActivity<ActivityLoginBinding, HomeViewModel>(TransitionType.NOANIM) {

    /**
     * Flips touchIdFlag, with null counting as false, and persists it; both icon1 and label1 call
     * this, so tapping either the icon or its label toggles the same setting.
     */
    private fun observeViewModel() {
        viewModel.touchIdFlag.value = !(viewModel.touchIdFlag.value ?: false)
        viewModel.saveTouchIdFlag()
    }

    /**
     * Bound to this activity's lifecycle; whatever Boolean is posted on the lockout event, the
     * form and all four flags are reset.
     */
    private fun observeLoginRefresh() {
        LiveEventBus.get("LOGIN_ACCOUNT_LOCKOUT", Boolean::class.java)
            .observe(this) {
                clearInputs()
            }
    }

    /**
     * Toggles rememberPasswordFlag and mirrors it on saveLayout1. When turning on, the current
     * field text is copied into the view model before saving, so the stored password matches what
     * is shown. The warning dialog appears only if remember-ID is already on, so it shows once
     * both are on. Turning off stores an empty string. Setting the flag also fires its initData
     * observer, which recomputes auto-login and persists the flag.
     */
    private fun applyStatusBarStyle() {
        viewModel.rememberPasswordFlag.value = !(viewModel.rememberPasswordFlag.value ?: false)
        if (viewModel.rememberPasswordFlag.value == true) {
            binding.saveLayout1.setChecked(true)
            viewModel.password.value = binding.passwordEt.text.toString()
            if (viewModel.rememberIdFlag.value == true) {
                showPasswordSaveDialog()
            }
            viewModel.savePassword(viewModel.password.value ?: "")
        } else {
            binding.saveLayout1.setChecked(false)
            viewModel.savePassword("")
        }
    }

    /**
     * The texts are cleared before the flags, so the text watchers still see any remember flag
     * that is set and overwrite the stored name and password with empty strings. Resetting the
     * flags then fires the initData observers, which leave auto-login off and persist the cleared
     * flags.
     */
    private fun clearInputs() {
        binding.userNameEt.setText("")
        binding.passwordEt.setText("")
        viewModel.rememberIdFlag.value = false
        viewModel.rememberPasswordFlag.value = false
        viewModel.autoLoginFlag.value = false
        viewModel.touchIdFlag.value = false
        binding.saveLayout2.setChecked(false)
        binding.saveLayout1.setChecked(false)
    }

    /**
     * Each handler is wrapped in DebouncedClickListener. The cancel button starts login with
     * viewModel.bannerEnabled as the autoLogin argument; that value comes from the doLaunchProcess
     * extra read in onPreInit.
     */
    private fun restartApplication() {
        binding.cancelButton.setOnClickListener(
            DebouncedClickListener {
                login(viewModel.bannerEnabled)

            }
        )
        binding.saveLayout2.setOnClickListener(
            DebouncedClickListener {
                toggleSaveUserId()
            }
        )
        binding.saveLayout1.setOnClickListener(
            DebouncedClickListener {
                applyStatusBarStyle()
            }
        )
        binding.icon1.setOnClickListener(
            DebouncedClickListener {
                observeViewModel()
            }
        )
        binding.label1.setOnClickListener(
            DebouncedClickListener {
                observeViewModel()
            }
        )
        binding.showPasswordIv.setOnClickListener(
            DebouncedClickListener {
                togglePasswordVisibility()
            }
        )
        binding.bannerIv.setOnClickListener(
            DebouncedClickListener {
                // Nothing opens when the banner or its link is null.
                viewModel.banner.value?.link?.let { link ->
                    AppNavigator.openWebView(this, link, false, null)
                }
            }
        )
    }

    /**
     * Shows the text cursor in each field only while that field has focus.
     */
    private fun relaunchLauncher() {
        binding.userNameEt.setOnFocusChangeListener { _, hasFocus ->
            binding.userNameEt.isCursorVisible = hasFocus
        }

        binding.passwordEt.setOnFocusChangeListener { _, hasFocus ->
            binding.passwordEt.isCursorVisible = hasFocus
        }
    }

    /**
     * Each of these widgets opens a fixed external page in the in-app web view, with the same
     * false and null options.
     */
    private fun setLinkListeners() {
        binding.label5.setOnClickListener(
            DebouncedClickListener {
                AppNavigator.openWebView(
                    this,
                    "https://www.broker.example/ETGate/WPLETmgR001Control?OutSide=on&getFlg=on&burl=search_home&cat1=home&cat2=none&dir=info&file=home_loginpassword.html&int_id=1702_login_tlink_01_03",
                    false,
                    null
                )
            }
        )
        binding.submitButton.setOnClickListener(
            DebouncedClickListener {
                AppNavigator.openWebView(this, "https://s.broker.example/smweb/mainbase/accountIntroduce.do", false, null)
            }
        )
        binding.label2.setOnClickListener(
            DebouncedClickListener {
                AppNavigator.openWebView(this, "https://search.broker.example/v2/popwin/attention/trading/info_attention.html", false, null)
            }
        )
        binding.label4.setOnClickListener(
            DebouncedClickListener {
                AppNavigator.openWebView(this, "https://search.broker.example/v2/popwin/info/home/pop6040_torihikihou.html#fo", false, null)
            }
        )
        binding.label3.setOnClickListener(
            DebouncedClickListener {
                AppNavigator.openWebView(this, "https://search.broker.example/v2/popwin/attention/trading/stock_gai_22.html", false, null)
            }
        )
    }

    private fun addTextWatchers() {
        binding.userNameEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Every edit is mirrored into the view model, but it is persisted only while
            // remember-ID is on, so an unchecked setting keeps the empty value stored when it was
            // turned off.
            override fun afterTextChanged(s: Editable?) {
                viewModel.userName.value = s.toString()

                if (viewModel.rememberIdFlag.value == true) {
                    viewModel.saveUserName(viewModel.userName.value ?: "")
                }
            }
        })
        binding.passwordEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Same rule for the password, gated by rememberPasswordFlag; the show-password icon is
            // refreshed on every change, including changes made by setText.
            override fun afterTextChanged(s: Editable?) {
                viewModel.password.value = s.toString()

                if (viewModel.rememberPasswordFlag.value == true) {
                    viewModel.savePassword(viewModel.password.value ?: "")
                }
                updateShowPasswordButton(binding.passwordEt)
            }
        })
    }

    /**
     * Writes the view model values into the fields and moves the cursor to the end; a null value
     * sets a cursor position of 0. setText fires the watchers, which write the same value back and
     * save it again if its remember flag is on.
     */
    private fun restoreSavedInputs() {
        binding.userNameEt.setText(viewModel.userName.value)
        binding.userNameEt.setSelection(viewModel.userName.value?.length ?: 0)

        binding.passwordEt.setText(viewModel.password.value)
        binding.passwordEt.setSelection(viewModel.password.value?.length ?: 0)
    }

    /**
     * Warning shown when both remember options are on; its close button does nothing beyond
     * dismissing.
     */
    private fun showPasswordSaveDialog() {
        val alert = AlertBuilder(this)
        alert.setTitle(getString(R.string.dialog_title_login_setting))
        alert.setMessage("パスワードの保存機能をオンにする場合は、端末のパスコードロック機能のご利用をお勧めします。")
        alert.setButtons(rightText = getString(R.string.dialog_btn_close)) { }
        alert.show()
    }

    private fun showErrorDialog(msg: String) {
        val alert = AlertBuilder(this)
        alert.setTitle(getString(R.string.caution_tip))
        alert.setMessage(msg)
        alert.setButtons(rightText = getString(R.string.dialog_btn_close)) { }
        alert.show()
    }

    /**
     * loginEnabled serves here as the show-password toggle: true shows plain text and false masks
     * it. The cursor is moved back to the end after the transformation changes.
     */
    private fun togglePasswordVisibility() {
        viewModel.loginEnabled.value = !(viewModel.loginEnabled.value ?: false)
        if (viewModel.loginEnabled.value == true) {
            binding.passwordEt.transformationMethod = HideReturnsTransformationMethod.getInstance()
        } else {
            binding.passwordEt.transformationMethod = PasswordTransformationMethod.getInstance()
        }
        binding.passwordEt.setSelection(binding.passwordEt.text?.length ?: 0)
    }

    /**
     * Auto-login is on only when both remember flags are true, with null counting as false. For
     * example, rememberId true and rememberPassword false give autoLogin false and force touch ID
     * off. A null flag does not force touch ID off, and the touch-ID flag is persisted in every
     * case.
     */
    private fun updateLoginButtonState() {
        val rememberIdChecked = viewModel.rememberIdFlag.value ?: false
        viewModel.autoLoginFlag.value = rememberIdChecked &&
                (viewModel.rememberPasswordFlag.value ?: false)

        if (viewModel.rememberPasswordFlag.value == false ||
            viewModel.rememberIdFlag.value == false
        ) {
            viewModel.touchIdFlag.value = false
        }
        viewModel.saveTouchIdFlag()
    }

    /**
     * Mirror of the remember-password toggle for the user name: it syncs saveLayout2, copies the
     * field text before saving, warns if the password is already remembered, and stores an empty
     * string when turned off.
     */
    private fun toggleSaveUserId() {
        viewModel.rememberIdFlag.value = !(viewModel.rememberIdFlag.value ?: false)
        if (viewModel.rememberIdFlag.value == true) {
            binding.saveLayout2.setChecked(true)
            viewModel.userName.value = binding.userNameEt.text.toString()
            if (viewModel.rememberPasswordFlag.value == true) {
                showPasswordSaveDialog()
            }
            viewModel.saveUserName(viewModel.userName.value ?: "")
        } else {
            binding.saveLayout2.setChecked(false)
            viewModel.saveUserName("")
        }
    }

    /**
     * INVISIBLE rather than GONE, so the icon keeps its layout space while the password is empty.
     */
    private fun updateShowPasswordButton(text: EditText) {
        if (text.text.isNullOrEmpty()) {
            binding.showPasswordIv.visibility = View.INVISIBLE
        } else {
            binding.showPasswordIv.visibility = View.VISIBLE
        }
    }

    /**
     * Only the first non-null part is handled, in order: response info is sent back through the
     * view model, then the Apollo exception goes to ErrorHandler without a toast, then the logic
     * errors are handled.
     */
    private fun handleLoginError(appException: LoginService.WrappedAppException) {

        val responseInfo = appException.responseInfo
        val apolloException = appException.apolloException
        val apolloLogicException = appException.apolloLogicException
        when {
            responseInfo != null -> {
                viewModel.sendRequest(responseInfo.type, responseInfo)
            }

            apolloException != null -> {
                ErrorHandler.handleError(
                    this,
                    apolloException,
                    loginAction,
                    useToast = false
                )
            }

            apolloLogicException != null -> {
                val errors = apolloLogicException.errors
                // If the errors map to no ApiError, nothing is shown; a mapped error is forced to
                // DIALOG so it always appears as a dialog here.
                val appError = ErrorMapper.toApiError(errors)
                if (appError != null) {
                    appError.type = ApiErrorType.DIALOG
                    DialogHelper.showAppErrorDialog(appError, this)
                }
            }
        }
    }

    //region actions

    /**
     * Checks that user name and password are entered, then logs in.
     * @param autoLogin passed on to the view model's login
     */
    fun login(autoLogin: Boolean) {

        // Only an empty string stops the call; a null user name or password passes both checks and
        // reaches viewModel.login.
        if (viewModel.userName.value?.isEmpty() == true) {
            showErrorDialog("ユーザーネームが入力されていません。")
        } else if (viewModel.password.value?.isEmpty() == true) {
            showErrorDialog("ログインパスワードが入力されていません。")
        } else {
            viewModel.login(autoLogin)
        }
    }

    //endregion actions

    //region overrides

    override fun getViewModelClass(): Class<HomeViewModel> {
        return HomeViewModel::class.java
    }

    override fun resetViewModelState() {
        super.resetViewModelState()
        // The saved values are loaded first (initData), so the fields reflect the view model's
        // values.
        viewModel.setInitialized(true)
        restoreSavedInputs()
    }

    override fun getLayoutId() = R.layout.activity_login

    override fun getBindingVariableId() = 57

    /**
     * doLaunchProcess defaults to true and becomes bannerEnabled; loginApiReqError defaults to
     * false and marks a stored login error for onResume to handle.
     */
    override fun onPreInit() {
        viewModel.bannerEnabled = intent.getBooleanExtra("doLaunchProcess", true)
        viewModel.pendingLogin = intent.getBooleanExtra("loginApiReqError", false)
    }

    override fun initData() {
        // Each flag change recomputes auto-login and touch ID and then persists the flag itself.
        viewModel.rememberIdFlag.observe(this) {
            updateLoginButtonState()
            viewModel.saveRememberIdFlag()
        }

        viewModel.rememberPasswordFlag.observe(this) {
            updateLoginButtonState()
            viewModel.saveRememberPasswordFlag()
        }

        // With an image, the banner is made visible and loaded; the load's failure callback hides
        // it. A missing banner or image hides it at once.
        viewModel.banner.observe(this) { banner ->
            banner?.image?.let { image ->
                binding.bannerIv.visibility = View.VISIBLE
                viewModel.loadBannerImage(
                    this,
                    image,
                    binding.bannerIv
                ) {
                    binding.bannerIv.visibility = View.GONE
                }
            } ?: run {
                binding.bannerIv.visibility = View.GONE
            }
        }

        // Each login error posted by LoginService is routed through the same handler used for the
        // error stored in LoginSession.
        LoginService.errorEvent.observe(this) { appException ->
            handleLoginError(appException)
        }
    }

    override fun initView() {
        // Length filter shared by both inputs
        val asciiFilter = LengthInputFilter(245, "UTF-8")

        binding.userNameEt.filters = arrayOf<InputFilter>(asciiFilter)
        binding.passwordEt.filters = arrayOf<InputFilter>(asciiFilter)
        // Listeners and watchers are attached before the check states are restored.
        restartApplication()
        setLinkListeners()
        addTextWatchers()
        relaunchLauncher()

        // Restore local cache data
        val rememberId = AppSettings.saveUserName
        // Only the check widgets are set here from AppSettings; a null setting shows as unchecked,
        // and the view model flags are not changed.
        binding.saveLayout2.setChecked(rememberId == true)
        val rememberPwd = AppSettings.saveLoginPassword
        binding.saveLayout1.setChecked(rememberPwd == true)

        // Registered last, after the widgets have been restored.
        observeLoginRefresh()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return when (keyCode) {
            // Back shows the exit confirmation and consumes the key, so back alone never closes
            // this screen.
            KeyEvent.KEYCODE_BACK -> {
                DialogHelper.showExitConfirmDialog(this)
                true
            }

            else -> super.onKeyDown(keyCode, event)
        }
    }

    override fun onResume() {
        super.onResume()

        // 重新获取推广内容
        viewModel.requestBanner {
            // A failed banner request hides the banner.
            binding.bannerIv.visibility = View.GONE
        }

        // The stored error is handled once: the pending mark and the LoginSession copy are both
        // cleared, so a later resume does not show it again.
        if (viewModel.pendingLogin) {
            val appException = LoginSession.getInstance().loginException
            if (appException != null) {
                handleLoginError(appException)
            }

            viewModel.pendingLogin = false

            // 用完后清空保存的错误
            LoginSession.getInstance().loginException = null
        }
        // Resets StockScreenState on every resume, whether or not an error was pending.
        StockScreenState.reset()
    }

    //endregion overrides

    companion object {
        /**
         * Opens the login screen with FLAG_ACTIVITY_CLEAR_TOP. When an exception is given, it is
         * kept in the LoginSession singleton and only a boolean marker goes into the intent;
         * onPreInit reads that marker and onResume takes and clears the stored exception.
         */
        fun start(
            context: Context,
            doLaunchProcess: Boolean? = true,
            appException: LoginService.WrappedAppException? = null
        ) {
            val intent = Intent(context, LoginActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.putExtra("doLaunchProcess", doLaunchProcess)
            if (appException != null) {
                intent.putExtra("loginApiReqError", true)
                LoginSession.getInstance().loginException = appException
            }
            context.startActivity(intent)
        }
    }

}
