/*
 * Base for data-bound screens: it wraps each screen's layout in a loading container and routes its
 * view model's LiveData to the host activity's loading, message and error display. When the
 * fragment is created it registers lifecycle observers and applies the orientation and fullscreen
 * flags, and onDestroy reverses them. onViewCreated runs onBeforeInit and loadData at once, then
 * waits for the resumed state before attaching observers and calling initViews, onLoaded and the
 * ready-state observer. Opening another screen can record this fragment as its parent through a
 * weak link and hide it; the child's onDestroy shows the parent again. canSwitch gates every
 * transition and refuses for 800 ms after a configuration change.
 */
package jp.co.cyvatro.usstock.base

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ProgressBar
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.util2.Logger
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.base.viewmodel.StateChanger
import jp.co.cyvatro.usstock.network.graphql.ErrorMapper
import jp.co.cyvatro.usstock.error.ErrorHandler
import jp.co.cyvatro.usstock.modules.login.view.LoginActivity
import jp.co.cyvatro.usstock.modules.main.view.MainActivity
import jp.co.cyvatro.usstock.service.lifecycle.LifecycleBootstrap
import jp.co.cyvatro.usstock.service.lifecycle.screen.ScreenLifecycleOwner
import jp.co.cyvatro.usstock.service.restful.LoginService
import jp.co.cyvatro.usstock.service.restful.dialog.DialogHelper
import jp.co.cyvatro.usstock.enums.TransitionType
import jp.co.cyvatro.usstock.util.ActivityStack
import jp.co.cyvatro.usstock.util.AppNavigator
import jp.co.cyvatro.usstock.util.AppSettings
import jp.co.cyvatro.usstock.util.FragmentTransitions
import jp.co.cyvatro.usstock.util.SinglePopManager
import jp.co.cyvatro.usstock.util.ToastHelper
import jp.co.cyvatro.usstock.util.TransitionState
import jp.co.cyvatro.usstock.util.setShown
import java.lang.ref.WeakReference

abstract class BaseFragment<V : ViewDataBinding, VM : BaseViewModel2> :
    Fragment(),
    LifecycleOwner,
    StateChanger {

    protected lateinit var binding: V
    var landscape: Boolean? = null
    var fullScreen: Boolean? = null
    /**
     * Set to true only by the opening fragment, and only when addToBackStack is true.
     */
    private var isChild: Boolean = false
    private var displayed = true
    open fun isDisplayed(): Boolean = displayed
    private var progressBar: ProgressBar? = null
    open fun getContainerId(): Int? = null
    fun getProgressBar(): ProgressBar? = progressBar
    fun getOnBindAction() = onBindAction
    /**
     * Weak link to the screen that opened this one. onDestroy calls setDisplayed(true) on it if it
     * is still alive.
     */
    private var parentRef: WeakReference<BaseFragment<*, *>>? = null
    /**
     * When set, onViewCreated passes it this fragment and a callback that runs onViewReady, so
     * onViewReady waits until the action calls back.
     */
    private var onBindAction: ((BaseFragment<V, VM>, () -> Unit) -> Unit)? = null
    /**
     * When set, finishFragment calls it in place of removeFragment and skips the canSwitch check.
     */
    private var onDestroyAction: ((BaseFragment<V, VM>) -> Unit)? = null

    private var lifecycleObserver: LifecycleObserver? = null
    private var cache: HashMap<Int, Any>? = null
    var animationType = TransitionType.HORIZONTAL
    /**
     * Read by handleStateMap only when map[5] is true: true restarts MainActivity and finishes
     * this screen, false reloads through onLoaded, and null leaves only handleLoginComplete.
     */
    var needsRestart: Boolean? = false
    /**
     * Carries the delayed onLoaded posted by handleStateMap. onDestroy removes its pending
     * callbacks.
     */
    private val handler: Handler = Handler()

    /**
     * Retry action handed to ErrorHandler. With saved credentials it logs in again behind the
     * autoLoginLoadingFlag overlay and reopens LoginActivity with the error if that fails. Without
     * credentials it opens LoginActivity directly. The casts throw unless the host is a
     * BaseActivity.
     */
    private val loginAction: () -> Unit = {
        val isLogined = AppSettings.hasSavedCredentials()
        if (isLogined) {
            viewModel.autoLoginLoadingFlag.value = true
            (activity as BaseActivity<*, *>).setLoginInProgress(false)
            val service = LoginService.instance
            service.reLogin(
                AppSettings.userName,
                AppSettings.loginPassword,
                true,
                viewModel.resultMapLiveData,
                { resp, error ->
                    (activity as BaseActivity<*, *>).setLoginInProgress(true)
                    LoginActivity.start(
                        requireActivity(),
                        true,
                        LoginService.WrappedAppException(error)
                    )
                    viewModel.autoLoginLoadingFlag.value = false
                }
            ) {
                viewModel.autoLoginLoadingFlag.value = false
            }
        } else {
            LoginActivity.start(requireContext(), true)
        }
    }

    fun setRequestedOrientation(orientation: Int) {
        this.requireActivity().requestedOrientation = orientation
    }

    abstract fun initViews()
    abstract fun loadData()
    open fun onBeforeInit() {}
    open fun onReady() {}
    /**
     * Called once from routeLoginCompletion and again from handleStateMap on the needsRestart
     * false path.
     */
    open fun onLoaded() {
        viewModel.refresh()
    }

    /**
     * binding is assigned only in onCreateView, so callers that may run earlier check here first.
     */
    fun hasBinding() = this::binding.isInitialized

    abstract val viewModel: VM
    abstract fun getViewModelId(): Int
    @LayoutRes
    abstract fun getLayoutId(): Int
    open fun isBackAllowed(): Boolean = true

    open fun clearCache() {
        cache?.clear()
    }

    open fun onViewReady() = Unit
    open fun onAnimationFinished() {}

    /** Called each time the screen resumes. */
    open fun i0() {}

    /** Called when the screen's view is destroyed. */
    open fun d0() {}

    open fun clearFindViewByIdCache() {}

    /**
     * With display true, it dismisses any toast, tells the presenter onResume and marks this
     * screen active only if its lifecycle is enabled. With false, it tells the presenter onPause
     * and marks it inactive. If LifecycleBootstrap has no lifecycle or presenter, only the flag
     * changes.
     */
    open fun setDisplayed(display: Boolean) {
        Logger.error("tttt", "display $display this: ${javaClass.simpleName}")
        this.displayed = display
        LifecycleBootstrap.lifecycle?.presenter?.apply {
            if (display) {
                ToastHelper.dismiss()
                onResume(this@BaseFragment)
                if (ScreenLifecycleOwner.isLifecycleEnabled(this@BaseFragment)) {
                    this@BaseFragment.setActive(ScreenLifecycleOwner.isLifecycleEnabled(this@BaseFragment))
                }
            } else {
                onPause(this@BaseFragment)
                this@BaseFragment.setActive(false)
            }
        }
    }

    /**
     * If onDestroyAction is set, it owns removal. Otherwise removal is skipped while canSwitch
     * refuses. The stack listener hears of the pop in every case.
     */
    open fun finishFragment() {
        if (onDestroyAction != null) {
            onDestroyAction?.invoke(this)
            this.onBindAction = null
        } else if (canSwitch()) {
            removeFragment()
        }
        ActivityStack.listener?.onActivityPopped()
        Logger.error("tttt", "finish ${this.javaClass.simpleName}")
    }

    protected fun isPortraitMode(): Boolean {
        val resources = this.resources
        return resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
    }

    // Locks to landscape when the flag matches the landscape setting, otherwise to portrait
    private fun setLandscapeFlag(isLand: Boolean) {
        // A null landscape leaves the orientation untouched.
        landscape?.let {
            // Example: with landscape true, onCreate passes true and locks landscape, and
            // onDestroy passes false and locks portrait. With landscape false, the two results
            // swap.
            setRequestedOrientation(
                if (it == isLand) ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            )
        }
    }

    private fun updateFullScreen(isFull: Boolean) {
        // Example: with fullScreen false, onCreate requests fullscreen true and onDestroy requests
        // false. With fullScreen true, onCreate requests false and onDestroy requests true.
        if (fullScreen != null) AppNavigator.setFullScreen(requireActivity(), fullScreen != isFull)
    }

    /**
     * Used by finishFragment and by both show methods, so every transition is skipped while this
     * returns false.
     */
    fun canSwitch(): Boolean {
        if (!rotationDone) {
            Logger.error("switch", "switch failed ${this.javaClass.simpleName} is rotating")
            return false
        }
        if (landscape == true && !ScreenLifecycleOwner.isLifecycleEnabled(this)) {
            Logger.error("switch", "switch failed ${this.javaClass.simpleName} is land and it's lifecycle unable")
            return false
        }

        return true
    }

    fun removeFragment() {
        // The removal animation uses animationType, which showChildFragment sets to the type the
        // screen was shown with. Any current single popup is dismissed first.
        FragmentTransitions.beginAnimatedTransaction(parentFragmentManager, animationType)
            .apply {
                SinglePopManager.dismissCurrent()
                remove(this@BaseFragment)
            }
            .commit()
    }

    fun isChildFragment() = isChild

    @CallSuper
    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        // If the animation cannot be loaded, for example when nextAnim is 0, an entering screen
        // still gets onAnimationFinished and the default animation is returned.
        return try {
            val animation = AnimationUtils.loadAnimation(requireContext(), nextAnim)
            // Only enter animations get a listener. TransitionState is not idle while the
            // animation runs, and onAnimationFinished fires 200 ms after it ends.
            if (enter && null != animation) {
                animation.setAnimationListener(
                    object : Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation?) {
                            TransitionState.setIdle(false)
                        }

                        override fun onAnimationRepeat(animation: Animation?) = Unit

                        override fun onAnimationEnd(animation: Animation?) {
                            TransitionState.setIdle(true)
                            Handler().postDelayed({
                                onAnimationFinished()
                            }, 200)
                        }
                    }
                )
            }
            animation
        } catch (e: Exception) {
            if (enter) onAnimationFinished()
            super.onCreateAnimation(transit, enter, nextAnim)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only screens that implement ScreenLifecycleOwner report to the presenter. onDestroy
        // removes the same presenter.
        if (this is ScreenLifecycleOwner) LifecycleBootstrap.lifecycle?.presenter?.let {
            lifecycle.addObserver(it)
        }

        // Kept in a field so onDestroy can remove the same instance.
        lifecycleObserver = createLifecycleObserver()
        lifecycleObserver?.let { lifecycle.addObserver(it) }
        setLandscapeFlag(true)
        updateFullScreen(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching. Tying the binding to this fragment lets LiveData in binding
        // expressions update, and the view model is bound under getViewModelId.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        binding.setLifecycleOwner(this)
        binding.setVariable(getViewModelId(), viewModel)
        val childLayout = binding.root
        // The loading container becomes the fragment's view, and the screen layout goes inside its
        // content view. If that view is missing, the screen layout is not added.
        var layout = inflater.inflate(R.layout.fragment_base_loading_container, container, false)
        progressBar = layout.findViewById(R.id.indicator)

        progressBar?.indeterminateDrawable = resources.getDrawable(
            R.drawable.animation_list_loading_head,
            null
        )
        val container = layout.findViewById<ViewGroup>(R.id.content)
        container?.addView(childLayout)
        return layout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A clickable view consumes touches, so taps on empty areas do not reach views behind this
        // screen.
        view.isClickable = true
        view.isFocusable = true
        routeLoginCompletion()
        // With onBindAction set, onViewReady runs only if the action invokes the callback it
        // receives.
        if (null != onBindAction) getOnBindAction()
            ?.invoke(this) {
                onViewReady()
            }
        else onViewReady()
    }

    /**
     * False for 800 ms after each configuration change.
     */
    private var rotationDone = true
    fun isRotationDone() = rotationDone
    fun setRotationDone(rotated: Boolean) {
        rotationDone = rotated
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        Logger.error("rotation", "before ${this.resources.configuration.orientation}  new ${newConfig.orientation}")
        super.onConfigurationChanged(newConfig)
        // Example: a rotation at t = 0 makes canSwitch refuse every transition until the post at t
        // = 800 ms sets the flag back.
        rotationDone = false
        Handler().postDelayed({ setRotationDone(true) }, 800)
    }

    /**
     * Does nothing when canSwitch refuses, when the target is already visible, or when container
     * is null, and the default getContainerId returns null. The transaction commits
     * asynchronously. Any exception is logged and swallowed, and the steps after the failing call
     * are skipped.
     */
    open fun showChildFragment(
        fragment: BaseFragment<*, *>,
        type: TransitionType = TransitionType.HORIZONTAL,
        container: Int? = getContainerId(),
        addToBackStack: Boolean = true
    ) {
        if (!canSwitch()) return
        if (!fragment.isVisible && container != null) {
            try {
                FragmentTransitions.beginAnimatedTransaction(childFragmentManager, type)
                    .replace(container, fragment)
                    .commit()
                fragment.animationType = type
                // No back stack entry is added here. The flag only decides whether the child links
                // back to this screen.
                if (addToBackStack) {
                    fragment.parentRef = WeakReference(this)
                    fragment.isChild = true
                }
                progressBar?.setShown(false)
                // Hides this screen until the child's onDestroy restores it through parentRef.
                setDisplayed(false)
                ActivityStack.listener?.onActivityPushed()
            } catch (e: Exception) {
                Logger.error("base fragment", "showChildFragment failed")
                return
            }
        }
    }

    /**
     * Returns true only when canSwitch allows it and the activity call does not throw; a
     * non-BaseActivity host makes the cast throw, so false. The parent link and hidden state are
     * set before the activity call, so they stay if that call throws.
     */
    fun showFragmentByActivity(
        fragment: BaseFragment<*, *>,
        type: TransitionType = TransitionType.HORIZONTAL,
        addToBackStack: Boolean = true
    ): Boolean {
        if (!canSwitch()) return false
        try {
            if (addToBackStack) {
                fragment.parentRef = WeakReference(this)
                fragment.isChild = true
                Logger.error("tttt", "show this:${javaClass.simpleName} target:${fragment.javaClass.simpleName}")
                setDisplayed(false)
            }
            (requireActivity() as BaseActivity<*, *>).showFragment(fragment, type)
            progressBar?.setShown(false)
        } catch (e: Exception) {
            Logger.error("base fragment", "showFragmentByActivity failed")
            return false
        }
        return true
    }

    override fun onResume() {
        super.onResume()
        i0()
    }

    override fun onStop() {
        super.onStop()
        ToastHelper.dismiss()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (null != lifecycleObserver) lifecycle.removeObserver(lifecycleObserver!!)
        if (this is ScreenLifecycleOwner) LifecycleBootstrap.lifecycle?.presenter?.let {
            lifecycle.removeObserver(it)
        }
        // Drops any pending delayed onLoaded from handleStateMap.
        handler.removeCallbacksAndMessages(null)

        if (this.landscape == true) {
            SinglePopManager.dismissCurrent()
        }
        // Reverses the orientation and fullscreen requests made in onCreate. See the examples at
        // setLandscapeFlag and updateFullScreen.
        setLandscapeFlag(false)
        updateFullScreen(false)
        val thisFragment = parentRef?.get()
        if (thisFragment != null) {
            Logger.error("tttt", "onDestroy ${this.javaClass.simpleName} ${thisFragment.javaClass.simpleName}")
        } else {
            Logger.error("tttt", "onDestroy ${this.javaClass.simpleName} null")
        }
        // Null when this screen was opened without addToBackStack or the parent has already been
        // collected.
        parentRef?.get()?.setDisplayed(true)
    }

    @CallSuper
    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
        d0()
    }

    /**
     * fullLoadingFlag is cleared first, so the full loading hides even on the early returns. The
     * if-else chain applies only when map[5] is true. handleLoginComplete is reached when map[5]
     * is null, or true with needsRestart false or null inside MainActivity.
     */
    private fun handleStateMap(map: HashMap<Int, Any>) {
        viewModel.fullLoadingFlag.postValue(false)

        if (SinglePopManager.isShowing()) {
            return
        }

        // Example: in MainActivity with needsRestart false, a map with 5 true and 4 true posts
        // onLoaded after 150 ms and then calls handleLoginComplete. Without key 4, onLoaded runs
        // at once.
        val transactionComplete = map[5] as? Boolean
        val codeRequest = map[4] as? Boolean
        if (transactionComplete == false) {
            MainActivity.start(requireContext(), true, map)
            return
        }
        // The chain has no braces, so needsRestart null skips every branch and falls through to
        // handleLoginComplete.
        if (transactionComplete == true)
            if (requireActivity() !is MainActivity) {
                MainActivity.start(requireContext(), false, map)
                requireActivity().finish()
                return
            } else if (needsRestart == true) {
                MainActivity.start(requireContext(), true, map)
                finishFragment()
                return
            } else if (needsRestart == false) {
                if (null != codeRequest) handler.postDelayed({ onLoaded() }, 150)
                else onLoaded()
            }

        // Nothing happens if the host is not a BaseActivity or the fragment is detached.
        with (activity) {
            if (this is BaseActivity<*, *>) this.handleLoginComplete(map)
        }
    }

    private fun observeLoginRetry() {
        // Observed with the fragment rather than the view lifecycle, so the observer lasts until
        // the fragment is destroyed.
        if (this is ScreenLifecycleOwner) viewModel.readyLiveData.observe(this, Observer {
            if (it == true) {
                dispatchState()
                onReady()
            }
        })
    }

    private fun observeViewModel() {
        // Every observer here depends on a BaseActivity host and stops when the view is destroyed.
        if (activity is BaseActivity<*, *>) {
            (activity as BaseActivity<*, *>).also {
                // A null loading value throws.
                viewModel.loadingLiveData.observe(viewLifecycleOwner, Observer { flag -> // interact with progressbar
                    progressBar?.apply { setShown(flag!!) }
                })

                viewModel.fullLoadingFlag.observe(viewLifecycleOwner, ProgressObserver(it))
                viewModel.autoLoginLoadingFlag.observe(viewLifecycleOwner, OverlayObserver(it))
                viewModel.silentLoadingFlag.observe(viewLifecycleOwner, DialogObserver(it))
                viewModel.messageLiveData.observe(viewLifecycleOwner, MessageObserver(it))

                viewModel.eventLiveData.observe(viewLifecycleOwner, Observer { error ->
                    if (null != error && ScreenLifecycleOwner.isLifecycleEnabled(this@BaseFragment)) {
                        // Handled only while the lifecycle is enabled. loginAction becomes the
                        // retry path for errors that need a new login.
                        ErrorHandler.handleError(requireContext(), error.first, loginAction)
                    }
                })

                viewModel.apiErrorsLiveData.observe(viewLifecycleOwner, Observer { errors ->
                    if (!ScreenLifecycleOwner.isLifecycleEnabled(this@BaseFragment) || errors == null) return@Observer
                    // Errors that ErrorMapper maps to null show no dialog.
                    ErrorMapper.toApiError(errors)?.let { apiError ->
                        DialogHelper.showAppErrorDialog(apiError, requireContext())
                    }
                })

                viewModel.userLiveData.observe(viewLifecycleOwner, Observer {
                    it?.let {
                        DialogHelper.showAppErrorDialog(it, requireContext())
                    }
                })

                viewModel.resultMapLiveData.observe(viewLifecycleOwner, Observer {
                    if (!ScreenLifecycleOwner.isLifecycleEnabled(this@BaseFragment)) return@Observer
                    handleStateMap(it)
                })
            }
        }
    }

    /**
     * Observers attach before initViews, so a LiveData that already holds a value can deliver it
     * first. It can reach handleStateMap before the first onLoaded.
     */
    private fun routeLoginCompletion() {
        onBeforeInit()
        loadData()
        // This block runs once, after the fragment first reaches the resumed state.
        lifecycleScope.launchWhenResumed {
            observeViewModel()
            initViews()
            onLoaded()
            observeLoginRetry()
            // Set last, after the first onLoaded.
            viewModel.setInitialized(true)
        }
    }
}
