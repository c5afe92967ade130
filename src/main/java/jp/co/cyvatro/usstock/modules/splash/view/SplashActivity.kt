/*
 * Sends a launch to environment selection, login or the main screen, and handles starts that come
 * from a tapped notification. initView decides whether environment selection is offered and sets
 * the view model's skipAutoLoad flag on both branches. It also shows or hides the auto-login
 * indicator. initData observes the LoginViewModel's loading and screenState data, starts login or
 * main once a state arrives, and then finishes the splash. The back key opens an exit-confirm
 * dialog, and cancelling or dismissing that dialog calls cancelLoginFlow unless the activity is
 * already finishing.
 */
package jp.co.cyvatro.usstock.modules.splash.view

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.Observer
import jp.co.cyvatro.fstock.BuildConfig
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.base.BaseActivity
import jp.co.cyvatro.usstock.databinding.BaseViewBinding
import jp.co.cyvatro.usstock.modules.environment.EnvironmentSelectActivity
import jp.co.cyvatro.usstock.modules.login.view.LoginActivity
import jp.co.cyvatro.usstock.modules.main.view.MainActivity
import jp.co.cyvatro.usstock.service.push.PushService
import jp.co.cyvatro.usstock.service.restful.dialog.DialogHelper
import jp.co.cyvatro.usstock.ui.login.viewmodel.LoginViewModel
import jp.co.cyvatro.usstock.util.AppCacheStore
import jp.co.cyvatro.usstock.util.AppSettings
import jp.co.cyvatro.usstock.util.show
import jp.co.cyvatro.usstock.view.alert.AlertBuilder

class SplashActivity : BaseActivity<BaseViewBinding, LoginViewModel>(), DialogInterface.OnCancelListener, DialogInterface.OnDismissListener {
    companion object {
        /**
         * FLAG_ACTIVITY_CLEAR_TOP reuses a SplashActivity already in the task and clears the
         * activities above it, instead of stacking a new copy on top.
         */
        fun start(context: Context, needSelectEnv: Boolean) {
            Intent(context, SplashActivity::class.java).let { intent ->
                intent.putExtra("needSelectEnv", needSelectEnv)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                context.startActivity(intent)
            }
        }
    }

    override fun getViewModelClass(): Class<LoginViewModel> = LoginViewModel::class.java
    override fun getLayoutId(): Int = R.layout.activity_splash
    override fun getBindingVariableId(): Int = 108

    override fun initView() {
        // A missing extra defaults to true, so a plain launcher start can still offer environment
        // selection.
        val needSelectEnv = intent.getBooleanExtra("needSelectEnv", true)
        // Environment selection is only offered in uat builds.
        if (BuildConfig.FLAVOR == "uat" && needSelectEnv && !shouldSkipCreate()) {
            viewModel.skipAutoLoad = true
            EnvironmentSelectActivity.start(this)
            // finish() does not return early, so the auto-login indicator setup below still runs
            // on this path.
            finish()
        } else {
            viewModel.skipAutoLoad = false
        }
        if (AppSettings.autoLogin) {
            binding.autoLoginTv.visibility = View.VISIBLE
            binding.indicatorPb.visibility = View.VISIBLE
            // Swaps the indicator's default spinner for the app's frame animation; the null
            // argument means no theme is applied to the drawable.
            binding.indicatorPb.indeterminateDrawable = resources.getDrawable(R.drawable.animation_list_loading_head, null)
        } else {
            binding.autoLoginTv.visibility = View.GONE
            binding.indicatorPb.visibility = View.GONE
        }
    }

    override fun initData() {
        viewModel.loading.observe(this, Observer { binding.indicatorPb.show(it) })
        viewModel.screenState.observe(this, Observer { screenState ->
            if (AlertBuilder.isShowing) {
                return@Observer
            }
            // State 2 means the user has to log in.
            if (screenState != null && screenState == 2) {
                LoginActivity.start(this@SplashActivity, true, viewModel.wrappedAppException)
            } else {
                MainActivity.start(this@SplashActivity)
            }
            // Runs after either branch, so pressing back on the next screen does not return to the
            // splash.
            finish()

        })
    }

    /**
     * Returns true only for a MAIN/LAUNCHER intent on an activity that is not the task root, which
     * is a launcher tap into an already running task; initView then skips environment selection.
     */
    override fun shouldSkipCreate(): Boolean {
        if (!isTaskRoot) {
            val intent = intent
            if (intent != null) {
                val action = intent.action
                return (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN == action)
            }
        }
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        finishIfDuplicateLauncher()
        // Runs on every creation, before the notification branch below hands the intent to
        // PushService.check.
        PushService.setup(this)
        // Started from a tapped notification: the splash's own start-up chain is skipped, its data
        // is routed, after logging in if needed, and the flag is spent.
        if (AppSettings.isNotificationTapped) {
            // The flag is cleared first, so a later creation does not treat the same tap again.
            AppSettings.isNotificationTapped = false
            viewModel.skipAutoLoad = true
            PushService.check(intent)
            if (AppCacheStore.isLoginAuthenticated()) {
                finish()
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Returning true consumes back, so the default back handling does not finish the activity;
        // this activity is both the cancel and the dismiss listener.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            DialogHelper.showExitConfirmDialog(this, this, this)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onCancel(dialog: DialogInterface?) {
        // A cancelled dialog is also dismissed, so cancelLoginFlow can run twice for one back-out;
        // the isFinishing check stops it during teardown.
        if (!isFinishing) {
            viewModel.cancelLoginFlow()
        }
    }

    override fun onDismiss(dialog: DialogInterface?) {
        if (!isFinishing) {
            viewModel.cancelLoginFlow()
        }
    }
}
