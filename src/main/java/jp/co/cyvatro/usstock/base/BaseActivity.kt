/*
 * Base class for data-bound screens. It builds each screen's view model and binding, nests the
 * subclass layout inside a shared loading container, and watches the view model's LiveData to
 * drive loading dialogs, error alerts and the login flow. onCreate runs the setup in a fixed order
 * and calls the subclass hooks in between; when the activity is recreated from saved state, it
 * restarts the app instead. After login, LoginService.noticeEvent triggers viewModel.login, whose
 * loginComplete bundle routeAfterLogin sends to the tutorial, the main screen or
 * handleLoginComplete. The class also closes the topmost fragment on back, hides the keyboard on
 * taps outside the focused EditText, and keeps three loading dialogs that it dismisses in
 * onDestroy.
 */
package jp.co.cyvatro.usstock.base

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.ProgressBar
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.base.viewmodel.StateChanger
import jp.co.cyvatro.usstock.base.viewmodel.factory.ViewModelFactory
import jp.co.cyvatro.usstock.databinding.LoadingBinding
import jp.co.cyvatro.usstock.databinding.TabPagerBinding
import jp.co.cyvatro.usstock.enums.TransitionType
import jp.co.cyvatro.usstock.network.graphql.ErrorMapper
import jp.co.cyvatro.usstock.network.graphql.GraphQLErrors
import jp.co.cyvatro.usstock.error.ErrorHandler
import jp.co.cyvatro.usstock.modules.login.view.LoginActivity
import jp.co.cyvatro.usstock.modules.main.view.MainActivity
import jp.co.cyvatro.usstock.modules.menu.view.MenuAppSettingFragment
import jp.co.cyvatro.usstock.modules.menu.view.WebViewLoadURLActivity
import jp.co.cyvatro.usstock.modules.splash.view.SplashActivity
import jp.co.cyvatro.usstock.modules.tutorial.view.TutorialActivity
import jp.co.cyvatro.usstock.service.lifecycle.LifecycleBootstrap
import jp.co.cyvatro.usstock.service.lifecycle.screen.ScreenLifecycleOwner
import jp.co.cyvatro.usstock.service.restful.LoginService
import jp.co.cyvatro.usstock.service.restful.dialog.DialogHelper
import jp.co.cyvatro.usstock.util.ActivityStack
import jp.co.cyvatro.usstock.util.AppSettings
import jp.co.cyvatro.usstock.util.FragmentTransitions
import jp.co.cyvatro.usstock.util.FragmentUtils
import jp.co.cyvatro.usstock.util.KeyboardUtils
import jp.co.cyvatro.usstock.util.OrientationUtils
import jp.co.cyvatro.usstock.util.ToastHelper
import jp.co.cyvatro.usstock.util.show
import jp.co.cyvatro.usstock.view.alert.AlertBuilder
import jp.co.cyvatro.usstock.view.pop.LoginNoticePop
import jp.co.cyvatro.usstock.view.smart.SmartTextView
import app.util2.Logger
import com.apollographql.apollo.exception.ApolloException

/**
 * Subclasses supply the layout, the view model class and the binding variable id through the
 * abstract methods. The StateChanger defaults for createLifecycleObserver and setActive are
 * reached through super<StateChanger>.
 */
abstract class BaseActivity<V : ViewDataBinding, VM : BaseViewModel2> :
        AppCompatActivity(), LifecycleOwner, StateChanger {

    /**
     * Set in onCreate and removed in onDestroy. It stays null when shouldSkipCreate is true or
     * when the restart path returns early.
     */
    private var lifecycleObserver: LifecycleObserver? = null

    /**
     * Delegates to StateChanger's default. onCreate registers whatever this returns, so an
     * override can supply a different observer.
     */
    override fun createLifecycleObserver(): LifecycleObserver {
        return super<StateChanger>.createLifecycleObserver()
    }

    /**
     * Taken from the loading container in initBinding and toggled by progressLoading. It is null
     * before initBinding has run.
     */
    private var loadingProgressBar: ProgressBar? = null
    /**
     * Three cached dialogs, each created on first use by showFullLoading for one flag combination
     * and reused after that. onDestroy dismisses all of them.
     */
    private var autoLoginDialog: Dialog? = null
    private var loginDialog: Dialog? = null
    private var loadingDialog: Dialog? = null

    protected lateinit var binding: V
    lateinit var viewModel: VM
    /**
     * loginAction sets this to false before re-login and to true in its failure callback.
     */
    private var loginInProgress = false
    /**
     * Nothing in this class assigns it, so the default getFragmentContainerId returns 0 unless a
     * subclass overrides it.
     */
    private var fragmentContainerId = 0

    open fun getFragmentContainerId(): Int = fragmentContainerId

    /**
     * Uses the subclass's container id when it is non-zero, otherwise R.id.activityFullFragmentFl.
     * Both showFragment and routeAfterLogin look up fragments through this id.
     */
    private val fragmentContainerIdResolved: Int
        get() =
            if (getFragmentContainerId() != 0) getFragmentContainerId() else R.id.activityFullFragmentFl

    /**
     * Must run after initBinding, because it reads viewModel and loadingProgressBar. Every
     * observer is tied to this activity's lifecycle.
     */
    private fun observeViewModel() {
        viewModel.progressLoading().observe(this, Observer { isShow ->
            loadingProgressBar?.show(isShow)
        })

        // fullLoading and autoLoginLoading both map to autoLoginDialog, so hiding either one
        // dismisses a dialog the other showed. The indicator text is set again on every show.
        viewModel.fullLoading().observe(this, Observer { isShow ->
            showFullLoading(isShow)
        })

        viewModel.autoLoginLoading().observe(this, Observer { isShow ->
            showFullLoading(isShow, isAutoIndicator = true)
        })

        // isAutoLogin = false selects loadingDialog, which is created with the loading layout and
        // zero background dim.
        viewModel.transparentLoading().observe(this, Observer { isShow ->
            showFullLoading(isShow, isAutoLogin = false)
        })

        // isLoginAnim = false selects loginDialog, which is created with no content view, so only
        // the transparent window shows.
        viewModel.silentLoading().observe(this, Observer { isShow ->
            showFullLoading(isShow, isLoginAnim = false)
        })

        viewModel.errorMessage().observe(this, Observer { message ->
            showErrorMessage(message)
        })

        viewModel.errorEvent().observe(this, Observer { pair ->
            pair?.let {
                // Only the first element of the pair is used. loginAction is passed as the
                // callback the handler may invoke.
                ErrorHandler.handleError(this, it.first, loginAction)
            }
        })
        viewModel.graphQLErrors().observe(this, Observer { newErrors ->
            if (newErrors != null) {
                // If the mapper returns null, nothing is shown. handleLoginComplete posts to this
                // same LiveData.
                val error = ErrorMapper.toApiError(newErrors)
                if (error != null) {
                    DialogHelper.showAppErrorDialog(error, this)
                }
            }
        })
        viewModel.apiError().observe(this, Observer { error ->
            if (error != null) {
                DialogHelper.showAppErrorDialog(error, this)
            }
        })
        //login complete
        LoginService.noticeEvent.observe(this, Observer { notice ->
            viewModel.login(notice.autoLogin, notice.finish, notice.loginComplete)
        })
        // route after login
        viewModel.loginComplete().observe(this, Observer {
            // The bundle's integer keys drive both routing and handleLoginComplete.
            routeAfterLogin(it)
        })

        viewModel.importantNoticeUrl().observe(this, Observer {
            // Null or blank URLs are ignored. handleLoginComplete passes
            // viewModel::makeImportantNoticeUrl to LoginNoticePop.
            if (!it.isNullOrBlank()) {
                WebViewLoadURLActivity.start(this, it, title = getString(R.string.txt_menu_important_notice))
            }
        })
    }

    /**
     * 登录后处理
     */
    private fun routeAfterLogin(loginCompleteBundle: HashMap<Int, Any>) {
        // While an alert dialog is showing, routing stops completely and handleLoginComplete is
        // not reached.
        if (AlertBuilder.isShowing) {
            // The bundle isn't stored, so nothing here retries the routing later.
            return
        }

        //入门
        if (AppSettings.isTutorialGuider) {
            // Loading is hidden before the tutorial starts, and TutorialActivity receives the
            // whole bundle. This activity is not finished.
            viewModel.fullLoading().postValue(false)
            TutorialActivity.start(this, loginCompleteBundle)
            return
        }

        // A missing key, or a value that isn't a Boolean, gives null. Example: {5: false} starts
        // MainActivity and returns without calling handleLoginComplete; {5: true} outside
        // MainActivity opens the main screen and finishes.
        val isTutorialRequired = loginCompleteBundle[5] as? Boolean

        when (isTutorialRequired) {
            false -> {
                MainActivity.start(this, true, loginCompleteBundle)
                return
            }
            true -> {
                viewModel.fullLoading().postValue(false)
                if (this is MainActivity) {
                    // Only the fragment currently in the resolved container is checked for the
                    // restart flag that showFragment sets.
                    val fragment = supportFragmentManager.findFragmentById(fragmentContainerIdResolved) as? BaseFragment<*, *>
                    if (fragment != null && fragment.needsRestart == true) {
                        fragment.finishFragment()
                        // No bundle is passed here, unlike the other MainActivity.start calls in
                        // this method.
                        MainActivity.start(this, true)
                        return
                    }
                } else {
                    openMainScreen(loginCompleteBundle)
                    return
                }
            }
            // A null value navigates nowhere and falls through to handleLoginComplete.
            null -> {
            }
        }
        // Reached when the value is null, or when it is true inside MainActivity and no
        // restart-flagged fragment is on top.
        handleLoginComplete(loginCompleteBundle)
    }

    /**
     * 启动首页
     */
    private fun openMainScreen(loginCompleteBundle: HashMap<Int, Any>) {
        MainActivity.start(this, true, loginCompleteBundle)
        // finish also pops this activity from ActivityStack through the override below.
        finish()
    }

    /**
     * 处理登录完成后内容
     */
    fun handleLoginComplete(loginCompleteBundle: HashMap<Int, Any>) {
        // Bundle keys: 1 holds an ApolloException, 2 holds GraphQLErrors, and any Boolean at key 4
        // triggers the notice, whether true or false.
        val error = loginCompleteBundle[1] as? ApolloException
        val graphQLErrors = loginCompleteBundle[2] as? GraphQLErrors
        val isPostMessage = loginCompleteBundle[4]
        // The popup runs 150 ms later on the main handler, and onDestroy clears it if it hasn't
        // run yet. The try only catches errors from scheduling, not from the posted block. A
        // caught error returns early and skips the error handling below.
        if (isPostMessage is Boolean) {
            try {
                handler.postDelayed({
                    LoginNoticePop.instance?.setupDrawerListener()
                    LoginNoticePop.show(this, this, viewModel::makeImportantNoticeUrl)
                }, 150)
            } catch (e: Exception) {
                e.printStackTrace()
                return
            }
        }
        if (error != null) {
            try {
                // If errorHandler throws, the method returns and any GraphQL errors in the bundle
                // are not posted.
                viewModel.errorHandler(error)
            } catch (e: Exception) {
                e.printStackTrace()
                return
            }
        }
        if (graphQLErrors != null) {
            try {
                // Posting hands the errors to the graphQLErrors observer, which maps them and
                // shows the error dialog.
                viewModel.graphQLErrors().postValue(graphQLErrors.errors)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * With auto-login on, it shows the auto-login dialog with its indicator text and re-logs in
     * with the stored credentials. The result goes to viewModel.loginComplete, which
     * routeAfterLogin observes. On failure it sets the flag, opens LoginActivity with the wrapped
     * error and hides loading. With auto-login off, it opens LoginActivity straight away.
     */
    val loginAction: () -> Unit = {
        if (AppSettings.autoLogin) {
            viewModel.autoLoginLoading().value = true
            setLoginInProgress(false)
            LoginService.instance.reLogin(AppSettings.userName, AppSettings.loginPassword, true, viewModel.loginComplete(), { response, responseInfo ->
                setLoginInProgress(true)
                LoginActivity.start(this, true, LoginService.WrappedAppException(responseInfo))
                viewModel.autoLoginLoading().value = false
            }, loginFinish = {
                viewModel.autoLoginLoading().value = false
            })
        } else {
            LoginActivity.start(this, true)
        }
    }

    /**
     * onCreate calls this after onPostInit. An override that skips super also skips
     * viewModel.resetState.
     */
    open fun resetViewModelState() {
        viewModel.resetState()
    }

    /**
     * Registered only for ScreenLifecycleOwner screens. A true value dispatches state before
     * calling onLoginCompleted; false and null are ignored.
     */
    private fun observeLoginRefresh() {
        if (this is ScreenLifecycleOwner) {
            viewModel.loginRefresh().observe(this, Observer {
                if (it == true) {
                    this.dispatchState()
                    onLoginCompleted()
                }
            })
        }
    }

    open fun onLoginCompleted() {}

    private fun applyStatusBarStyle() {
        // Below Lollipop, nothing here changes. On Lollipop and above, it turns off translucent
        // bars so the window can draw the status bar with its own color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
                            or WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            //状态栏颜色
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = ContextCompat.getColor(this, R.color.hex_0D0E29)
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
    }

    /**
     * 初始化view
     */
    abstract fun initView()

    /**
     * 初始化数据
     */
    abstract fun initData()

    /**
     * layout id
     */
    @LayoutRes
    abstract fun getLayoutId(): Int

    /**
     * @return view model class type
     */
    abstract fun getViewModelClass(): Class<VM>

    /**
     * viewmodel 绑定到ui的id
     */
    abstract fun getBindingVariableId(): Int

    /**
     * pre-created hook to init
     */
    open fun onPreInit() {}

    /**
     * post-init hook, after initView and initData
     */
    open fun onPostInit() {}

    /**
     * empty touch event hook
     */
    open fun onEmptyTouch() {}

    /**
     * skips the base initialization in onCreate
     */
    open fun shouldSkipCreate(): Boolean = false

    /**
     * fixes the screen orientation below Android O
     */
    private fun applyOrientation() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // On Android O and above, the orientation is left as it is; below O it is forced to
            // whatever OrientationUtils computes.
            requestedOrientation = OrientationUtils.getEffectiveOrientation(this)
        }
    }

    /**
     * 初始化binding,viewmodel
     */
    @CallSuper
    open fun initBinding() {
        // The instance lives in this activity's ViewModelStore, so a later lookup of the same
        // class in this activity returns the same object.
        val viewModelProvider = ViewModelLazy(getViewModelClass().kotlin,
                { this.viewModelStore },
                { ViewModelFactory() })
        // Assigned before inflation so setVariable below can bind it.
        this.viewModel = viewModelProvider.value
        // Inflated without a parent, then added to the container of
        // activity_base_loading_container. Every subclass layout therefore sits beside the shared
        // loadingProgressBar.
        val contentBinding = DataBindingUtil.inflate<V>(LayoutInflater.from(this),
                getLayoutId(), null, false)
        binding = contentBinding
        // Needed so LiveData expressions in the layout update with this activity's lifecycle.
        binding.lifecycleOwner = this
        binding.setVariable(getBindingVariableId(), viewModel)
        val container = binding.root
        val rootBinding = DataBindingUtil.setContentView<LoadingBinding>(this, R.layout.activity_base_loading_container)
        loadingProgressBar = rootBinding.loadingProgressBar
        loadingProgressBar?.indeterminateDrawable = resources.getDrawable(R.drawable.animation_list_loading_head, null)
        val containerLoading = rootBinding.container
        containerLoading.addView(container)
    }

    /**
     * activity容器是否已经设置为content views (after onCreate)
     */
    fun isBindingReady(): Boolean = this::binding.isInitialized

    fun isLoginInProgress() = loginInProgress

    /**
     * closes the topmost fragment, returns true if one was closed
     */
    open fun handleBackFragment(): Boolean {
        // Visits fragments from last to first. Entries whose top fragment is null are skipped, and
        // the first one found is closed, so at most one fragment closes per back press.
        val fragments = supportFragmentManager.fragments
        fragments.reverse()
        fragments.forEach {
            val fragment = FragmentUtils.findTopFragment(it) ?: return@forEach
            if (fragment is BaseFragment<*, *>) {
                fragment.finishFragment()
            } else {
                // Fragments that aren't BaseFragment are removed with a plain transaction and no
                // animation.
                fragment.fragmentManager?.beginTransaction()?.let {
                    it.remove(fragment)
                    it.commit()
                }
            }
            return true
        }
        return false
    }

    protected fun isPortrait(): Boolean {
        return resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
    }

    /**
     * saves an empty bundle instead of the activity state
     */
    override fun onSaveInstanceState(outState: Bundle) {
        // The framework writes into a fresh Bundle, so outState gets no view or fragment state
        // from super. needRestart only checks whether the restored bundle is null.
        super.onSaveInstanceState(Bundle())
    }

    fun setLoginInProgress(loginInProgress: Boolean) {
        this.loginInProgress = loginInProgress
    }

    /**
     * Created without a Looper argument, so it posts to the thread that constructed the activity.
     */
    private val handler = Handler()

    protected fun finishIfDuplicateLauncher() {
        // Finishes only when this isn't the task root and the intent is a MAIN action with the
        // LAUNCHER category.
        if (!isTaskRoot) {
            val intent = intent
            if (intent != null) {
                val action = intent.action
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN == action) {
                    finish()
                }
            }
        }
    }

    @SuppressLint("WrongConstant")
    private fun restartApplication() {
        relaunchLauncher()
    }

    private fun relaunchLauncher() {
        val pm = packageManager
        // If there is no launch intent, nothing happens and this activity stays. CLEAR_TASK with
        // NEW_TASK removes the existing task's activities before the launcher activity starts.
        val intent = pm.getLaunchIntentForPackage(packageName)
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            try {
                finish()
            } catch (e: Exception) {
                Logger.error("====restartApplication===", "====finish====${javaClass.name}")
            }
        }
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        // When the skip applies, only the platform onCreate runs: there is no binding, view model,
        // observers or ActivityStack entry, and the subclass must set up on its own.
        if (shouldSkipCreate()) {
            super.onCreate(savedInstanceState)
        } else {
            // Orientation is requested before super.onCreate.
            applyOrientation()
            super.onCreate(savedInstanceState)
            // Restart path: caches and polling are cleared, and viewModel is still assigned so the
            // lateinit property is set. It returns before the binding exists and before this
            // activity is pushed.
            if (needRestart(savedInstanceState)) {
                Logger.error("ttt needRestart", javaClass.name)
                LoginService.instance.clearCachesAndPolling()
                viewModel = ViewModelLazy(getViewModelClass().kotlin,
                        { this.viewModelStore },
                        { ViewModelFactory() }).value
                restartApplication()
                return
            }
            // The presenter observer added here is removed in onDestroy.
            if (this is ScreenLifecycleOwner) {
                LifecycleBootstrap.lifecycle?.presenter?.let {
                    lifecycle.addObserver(it)
                }
            }

            // Order matters: initBinding provides viewModel and loadingProgressBar for
            // observeViewModel. The hooks then run as onPreInit, initView, initData, onPostInit,
            // and the view model state is reset only after all of them.
            ActivityStack.pushActivity(this)
            initBinding()
            applyStatusBarStyle()
            observeViewModel()
            onPreInit()
            initView()
            initData()
            onPostInit()
            resetViewModelState()
            observeLoginRefresh()
            // Created after the subclass hooks, so an override can rely on the binding and view
            // model being set.
            lifecycleObserver = createLifecycleObserver()
            lifecycleObserver?.let { lifecycle.addObserver(it) }

            // Runs when the lifecycle first reaches RESUMED, not in onCreate itself.
            lifecycleScope.launchWhenResumed {
                viewModel.setInitialized(true)
            }
        }
    }

    /**
     * Depth-first search by raw screen coordinates. The lowest-index child whose visible rect
     * contains the point wins, even over siblings drawn above it. If that child is a ViewGroup
     * with no matching child, the result is null, not the group.
     */
    private fun findTouchedView(container: ViewGroup, ev: MotionEvent): View? {
        for (i in 0 until container.childCount) {
            val child = container.getChildAt(i)
            val nestRect = Rect()
            child.getGlobalVisibleRect(nestRect)
            if (nestRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                return if (child is ViewGroup) {
                    findTouchedView(child, ev)
                } else
                    child
            }
        }
        return null
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only ACTION_DOWN is inspected, and every event still reaches super. onEmptyTouch fires
        // on each down while focus isn't on an EditText, including when nothing has focus.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (v is EditText) {
                var v1 = binding.root as ViewGroup
                // MainActivity's binding is cast to TabPagerBinding, and the pager index is used
                // as an index into the fragment list. The search root narrows to the last child
                // fragment's view only when that fragment is MenuAppSettingFragment.
                if (this is MainActivity) {
                    val fragments = supportFragmentManager.fragments
                    val currentFragmentIndex = (binding as TabPagerBinding).mainViewpager.currentItem

                    val currentFragment = fragments.getOrNull(currentFragmentIndex)
                    currentFragment?.let {
                        val activeFragments = it.childFragmentManager?.fragments
                        if (activeFragments != null && activeFragments.size > 0) {
                            activeFragments.getOrNull(activeFragments.size - 1)?.let {
                                if (it is MenuAppSettingFragment) {
                                    val v2 = it.view as? ViewGroup
                                    if (v2 != null) {
                                        v1 = v2
                                    }
                                }
                            }
                        }
                    }
                }

                val touchedView = findTouchedView(v1, ev)
                // A tap on any EditText keeps the keyboard and focus. Otherwise, a tap outside the
                // focused field hides the keyboard and moves focus to the search root.
                if (touchedView != null && touchedView is EditText) {
                    return super.dispatchTouchEvent(ev)
                }
                val outRect = Rect()
                v.getGlobalVisibleRect(outRect)
                if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    KeyboardUtils.hideKeyboardForActivity(this)
                    v1.requestFocus()
                    v.clearFocus()
                }
            } else {
                onEmptyTouch()
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 强刷
     */
    private fun needRestart(savedInstanceState: Bundle?): Boolean {
        // A null bundle means a fresh start. A non-null one means the system recreated this
        // activity, and every activity except SplashActivity then restarts the app. MainActivity
        // is also exempt while MainActivity.isRecreate() is true.
        if (savedInstanceState == null)
            return false
        return when (this) {
            is MainActivity -> if (MainActivity.isRecreate()) false else this !is SplashActivity
            else -> this !is SplashActivity
        }
    }

    override fun finish() {
        // Alerts are dismissed before finishing. The activity is popped from ActivityStack after
        // super.finish, followed by the orientation workaround.
        AlertBuilder.dismissDialog()
        super.finish()

        ActivityStack.popActivity(this)
        OrientationUtils.applyOrientationWorkaround(this)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back closes the top fragment first. In MainActivity, it then asks for exit confirmation
        // instead of finishing; other screens fall through to the default handling.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            if (handleBackFragment()) {
                return true
            }
            if (this is MainActivity) {
                DialogHelper.showExitConfirmDialog(this)
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super<AppCompatActivity>.onPause()
        // Marks the state inactive after the platform pause. onResume marks it active and
        // dismisses any toast.
        setActive(false)
    }

    override fun onResume() {
        super<AppCompatActivity>.onResume()
        setActive(true)
        ToastHelper.dismiss()
    }

    override fun onDestroy() {
        // Observers, pending handler callbacks such as the notice popup, and the cached dialogs
        // are all released before super.onDestroy.
        lifecycleObserver?.let { lifecycle.removeObserver(it) }
        if (this is ScreenLifecycleOwner) {
            LifecycleBootstrap.lifecycle?.presenter?.let {
                lifecycle.removeObserver(it)
            }
        }
        handler.removeCallbacksAndMessages(null)
        autoLoginDialog?.dismiss()
        loginDialog?.dismiss()
        loadingDialog?.dismiss()
        super.onDestroy()
    }

    fun showErrorMessage(errorMessage: String) {
        // Each call builds a new cancelable alert with one OK button that does nothing extra.
        val alert = AlertBuilder(this)
        alert.setMessage(errorMessage)
        alert.setButtons(rightText = resources.getString(R.string.txt_btn_ok), confirmClick = { })
        alert.setCancelable(true)
        alert.show()
    }

    fun showFullLoading(isLoading: Boolean, isAutoLogin: Boolean = true, isAutoIndicator: Boolean = false, isLoginAnim: Boolean = true) {
        // Slot choice: isAutoLogin with isLoginAnim gives autoLoginDialog; isAutoLogin without
        // isLoginAnim gives loginDialog; without isAutoLogin it is loadingDialog, and isLoginAnim
        // then only picks the layout. Hiding when nothing is cached does nothing.
        val cachedDialog = if (isAutoLogin) {
            if (isLoginAnim) autoLoginDialog else loginDialog
        } else {
            loadingDialog
        }
        if (isLoading) {
            val dialog = cachedDialog ?: createLoadingDialog(isLoginAnim = isLoginAnim).apply {
                if (isAutoLogin) {
                    if (isLoginAnim) {
                        autoLoginDialog = this
                    } else {
                        loginDialog = this
                    }
                } else {
                    loadingDialog = this
                    window?.setDimAmount(0f)
                }
            }
            // isAutoIndicator isn't passed to createLoadingDialog, so the text visibility is set
            // here on every show.
            dialog.findViewById<SmartTextView>(R.id.autoIndicatorLoginTv)?.apply {
                visibility = if (isAutoIndicator) View.VISIBLE else View.GONE
            }
            dialog.show()
        } else {
            cachedDialog?.dismiss()
        }
    }

    private fun createLoadingDialog(isAutoIndicator: Boolean = false, isLoginAnim: Boolean = true): Dialog {
        // Back and outside taps can't cancel it, so only a showFullLoading call with false
        // dismisses it. With isLoginAnim false, no content view is set.
        return Dialog(this).apply {
            window?.setBackgroundDrawableResource(android.R.color.transparent)
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            if (isLoginAnim) {
                setContentView(LayoutInflater.from(this@BaseActivity).inflate(R.layout.layout_loading_auto_login, null, false).apply {
                    findViewById<ProgressBar>(R.id.autoIndicatorPb)?.apply {
                        indeterminateDrawable = resources.getDrawable(R.drawable.animation_list_loading_head, null)
                    }
                    findViewById<SmartTextView>(R.id.autoIndicatorLoginTv)?.apply {
                        visibility = if (isAutoIndicator) View.VISIBLE else View.GONE
                    }
                })
            }
        }
    }

    /**
     * Forwards to StateChanger's default. onPause and onResume call it.
     */
    override fun setActive(active: Boolean) {
        super<StateChanger>.setActive(active)
    }

    /**
     * Fragment add to ui map
     */
    fun showFragment(fragment: BaseFragment<*, *>, animationType: TransitionType = TransitionType.HORIZONTAL, needsRestart: Boolean = true) {
        // An already visible fragment is left alone. The fragment is added rather than replaced,
        // so it stacks above the others until handleBackFragment removes it.
        if (fragment.isVisible()) {
            return
        }
        val transactionBuilder = FragmentTransitions.beginAnimatedTransaction(supportFragmentManager, animationType)
        fragment.animationType = animationType
        // needsRestart = false leaves an existing flag on the fragment unchanged. routeAfterLogin
        // reads this flag in MainActivity.
        if (needsRestart) {
            fragment.needsRestart = true
        }
        val containerId = fragmentContainerIdResolved
        transactionBuilder.add(containerId, fragment)
        transactionBuilder.commit()
        if (needsRestart) {
            // The ActivityStack listener is told only when needsRestart is true.
            ActivityStack.listener?.onActivityPushed()
        }
    }
}
