/*
 * A half-screen important-notice popup that is shown only while loginFlag is true. The companion
 * holds the current instance and a shared callback. show builds the popup, shows it at once if the
 * owner is resumed, and registers an observer. When the owner is destroyed, setupDrawerListener
 * removes that observer, drops the references and finishes the dismissal. The action button
 * dismisses the popup, passes a fixed URL template to the callback and tracks a login screen view.
 */
package jp.co.cyvatro.usstock.view.pop

import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.util2.Logger
import java.lang.ref.WeakReference
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.base.HalfModePopup
import jp.co.cyvatro.usstock.config.TrackingEvent
import jp.co.cyvatro.usstock.databinding.ActionButtonBinding
import jp.co.cyvatro.usstock.util.AppCacheStore
import jp.co.cyvatro.usstock.view.click.DebouncedClickListener

class LoginNoticePop(context: Context) : HalfModePopup(context) {

    /**
     * Held weakly so the popup does not keep the owner alive; it is used only to remove the
     * observer later.
     */
    internal var lifecycleOwnerRef: WeakReference<LifecycleOwner>? = null
    private val lifecycleObserver = object : LifecycleObserver {

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun lifecycleDestroy() {
            setupDrawerListener()
        }
    }

    companion object {
        var instance: LoginNoticePop? = null
        var callback: ((String) -> Unit)? = null
        fun show(context: Context, lifecycleOwner: LifecycleOwner, l: ((String) -> Unit)?) {

            // Both false and null return without showing anything.
            if (AppCacheStore.instance.loginFlag != true) {
                return
            }

            callback = l
            instance = LoginNoticePop(context)

            instance?.apply {
                lifecycleOwnerRef = WeakReference(lifecycleOwner)
                // If the owner is not yet resumed, nothing in this method shows the popup later.
                if (lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    showAtBottom()
                }
                // The observer is added whether or not the popup was shown, so cleanup still runs
                // on destroy.
                lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
            }

        }

        /**
         * Inside apply, dismiss() resolves to the popup's own method, not this companion function;
         * instance is cleared in finally even if that call throws.
         */
        fun dismiss() {
            instance?.apply {
                try {
                    if (isShowing) {
                        dismiss()
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    Logger.error("LoginNoticePop", "==>${Unit}")
                } finally {
                    instance = null
                }
            }
        }
    }

    init {
        initView()
    }

    override fun initContent() {
        // Once setupDrawerListener has nulled the context, no content is built.
        context?.run {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(this), R.layout.layout_login_notice, null, false)
            with(binding as ActionButtonBinding) {
                val contentView = root
                addContentView(contentView)

                setTitle(getString(R.string.important_notice_title))

                actionButton.setOnClickListener(DebouncedClickListener {

                    // The popup closes first, then the callback runs, then tracking runs.
                    dismiss()

                    callback?.let {
                        // The %site% and %rsw% placeholders are passed unchanged, so filling them
                        // is up to the callback.
                        it("https://%site%.cyvatro.co.jp/ETGate/?OutSide=on&_ControlID=WPLETlgR001Control&_ActionID=loginHtsImpMsgBoxList&page_from=3&category_id=03&getFlg=on&RSW=%rsw%")
                    }

                    TrackingEvent.loginEvent.trackScreenView()


                })
            }
        }
    }

    /**
     * Called when the owner's lifecycle is destroyed:
     * detaches the observer and releases the held references
     */
    fun setupDrawerListener() {
        // If the owner has already been collected, no observer is removed
        // here, but the references are still cleared below.
        lifecycleOwnerRef?.get()?.lifecycle?.apply {
            removeObserver(lifecycleObserver)
        }
        lifecycleOwnerRef = null
        // The context is dropped along with the owner reference, so the popup holds neither after
        // the owner is destroyed.
        context = null

        // Shared state is cleared only if this popup is still the current one, so a newer popup
        // keeps its callback.
        if (instance === this) {
            instance = null
            callback = null
        }
        super.finishDismiss()
    }
}
