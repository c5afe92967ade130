/*
 * Builds an app header from an inflated layout with back, title, subtitle, refresh and attention
 * icons, and wires their taps to a HeaderCallback, a popup or a web page. Screens set it up
 * through configure, setCallbacks or setCloseMode. observeLifecycle subscribes two observer fields
 * to polling LiveData and keeps a weak reference to the owner. onAttachedToWindow uses that
 * reference and the observeSubTitle and observeAttention flags to subscribe again, and
 * onDetachedFromWindow removes both observers. The initial state is read from AppCacheStore before
 * any LiveData value arrives.
 */
package jp.co.cyvatro.usstock.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.BindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.renlazo.chart.util.LogUtil
import java.lang.ref.WeakReference
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.base.model.ApiResult
import jp.co.cyvatro.usstock.config.ExternalLinks
import jp.co.cyvatro.usstock.polling.AttentionPolling
import jp.co.cyvatro.usstock.polling.HashPolling
import jp.co.cyvatro.usstock.polling.PollingTask
import jp.co.cyvatro.usstock.service.lifecycle.screen.ScreenLifecycleOwner
import jp.co.cyvatro.usstock.service.restful.response.AttentionResponse
import jp.co.cyvatro.usstock.util.AppCacheStore
import jp.co.cyvatro.usstock.util.AppNavigator
import jp.co.cyvatro.usstock.util.bindSubTitle
import jp.co.cyvatro.usstock.view.click.DebouncedClickListener
import jp.co.cyvatro.usstock.view.pop.AttentionPop
import kotlin.jvm.JvmStatic
import android.widget.ImageView
import jp.co.cyvatro.usstock.view.accountmanagement.AutoFitTextView
import jp.co.cyvatro.usstock.view.smart.SmartTextView

class BaseHeader : LinearLayout {

    /**
     * Every getter calls findViewById on each access and nothing is stored. The !! throws if the
     * id is absent from the inflated layout.
     */
    val backIv: ImageView get() = findViewById(R.id.backIv)!!
    val titleTv: AutoFitTextView get() = findViewById(R.id.titleTv)!!
    val subTitleIv: SmartTextView get() = findViewById(R.id.subTitleIv)!!
    val refreshIv: ImageView get() = findViewById(R.id.refreshIv)!!
    val attentionIv: ImageView get() = findViewById(R.id.attentionIv)!!
    val attentionEmergencyIv: ImageView get() = findViewById(R.id.attentionEmergencyIv)!!

    fun findViewCached(id: Int): View = findViewById(id)!!

    @JvmName("findViewCachedAs")
    fun <T : View> findViewCached(id: Int): T = findViewById(id)!!

    /**
     * These two flags decide whether onAttachedToWindow subscribes again. hideSubTitle and
     * hideAttentionIcon set them back to false.
     */
    var observeSubTitle: Boolean = false

    var observeAttention: Boolean = false

    /**
     * The owner is held weakly so the header does not keep it alive. Once it is collected, isAlive
     * returns false and attaching skips subscription.
     */
    var owner: WeakReference<LifecycleOwner>? = null

    var headerCallback: HeaderCallback? = null

    /**
     * Each observer is a single stored instance, so removeObserver can drop exactly the one that
     * was added. Removing before every observe also keeps LiveData from seeing one observer
     * registered with two owners, which it rejects.
     */
    private var attentionObserver = AttentionObserver(this)
    private var refreshObserver = RefreshObserver(this)

    private var todayCareSecurities: String = ""

    /**
     * The setter redraws the subtitle at once from the cached value. null passes no visibility
     * override to bindSubTitle.
     */
    var forceVisible: Int? = null
        set(value) {
            field = value
            updateSubTitle(AppCacheStore.instance.booleanHolder)
        }

    /**
     * Adapts two optional lambdas to HeaderCallback; a null lambda makes that event a no-op.
     */
    class HeaderCallbacks(
        private val onRefreshAction: (() -> Unit)?, private val onBackAction: (() -> Unit)?
    ) : HeaderCallback {
        override fun onRefresh() {
            onRefreshAction?.invoke()
        }

        override fun onBack() {
            onBackAction?.invoke()
        }
    }

    interface HeaderCallback {
        fun onRefresh()
        fun onBack()
    }

    /**
     * Replaces any earlier callback. A null showBack hides the back icon, true shows it with the
     * close image, and false leaves it untouched. The emergency icon becomes INVISIBLE, so it
     * keeps its layout space.
     */
    fun setCallbacks(
        showBack: Boolean?,
        onBack: (() -> Unit)?,
        onRefresh: (() -> Unit)?
    ) {
        attentionEmergencyIv.visibility = View.INVISIBLE
        headerCallback = HeaderCallbacks(
            onRefreshAction = onRefresh,
            onBackAction = onBack
        )
        if (showBack == null) {
            backIv.visibility = View.GONE
        } else
            if (showBack) {
                backIv.visibility = View.VISIBLE
                backIv.setImageResource(R.drawable.selector_icon_close)
            }
    }

    /**
     * observeLifecycle records the flags before subscribing, and hides the part whose flag is
     * false. It stores the owner last so that a later attach subscribes with this owner.
     */
    fun observeLifecycle(
        lifecycleOwner: LifecycleOwner,
        observeSubTitle: Boolean = true,
        observeAttention: Boolean = true
    ) {
        this.observeSubTitle = observeSubTitle
        if (observeSubTitle) {
            unobserveSubTitle()
            HashPolling.getStatusLiveData().observe(lifecycleOwner, refreshObserver)
        } else hideSubTitle()
        this.observeAttention = observeAttention
        if (observeAttention) {
            unobserveAttention()
            AttentionPolling.getLiveData().observe(lifecycleOwner, attentionObserver)
        } else {
            hideAttentionIcon()
        }
        owner = WeakReference(lifecycleOwner)
    }

    /**
     * Besides hiding the view, this clears the flag and unsubscribes, so a later attach will not
     * bring the subtitle back.
     */
    fun hideSubTitle() {
        subTitleIv.let {
            it.visibility = View.GONE
        }
        observeSubTitle = false
        unobserveSubTitle()
    }

    fun hideAttentionIcon() {
        attentionIv.let {
            it.visibility = View.GONE
        }
        observeAttention = false
        unobserveAttention()
    }

    /**
     * Every constructor inflates the layout, so the child getters work as soon as construction
     * ends.
     */
    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        initViews()
    }

    /**
     * configure hides the subtitle, emergency and refresh icons first. With showAttention true, it
     * sets the icon's visibility from the cached response. It also replaces the listener set in
     * initViews with one that calls onAttentionClick after showing the popup.
     */
    fun configure(
        showBack: Boolean? = false,
        showAttention: Boolean = true,
        onAttentionClick: (() -> Unit)? = null
    ) {
        hideSubTitle()
        attentionEmergencyIv.visibility = View.GONE
        refreshIv.visibility = View.GONE
        // 戻るボタン：何もしない（無表示）
        // 戻るボタン：表示
        // x（閉じる）or＜（戻る）アイコン
        if (showBack == null) {
            backIv.visibility = View.GONE
        } else
            if (showBack) {
                backIv.visibility = View.VISIBLE
                backIv.setImageResource(R.drawable.selector_icon_close)
            }
        if (showAttention) {
            showAttentionIcon(AppCacheStore.instance.attentionResponse)
            attentionIv.setOnClickListener(
                DebouncedClickListener {
                    context.let { ctx ->
                        val attentionPop = AttentionPop(ctx)
                        attentionPop.showAtBottom()
                        onAttentionClick?.invoke()
                    }
                }
            )
        } else
            hideAttentionIcon()
    }

    /**
     * Hides everything except the back icon and title. The back image changes only when closeIcon
     * is true.
     */
    fun setCloseMode(closeIcon: Boolean) {
        hideSubTitle()
        attentionEmergencyIv.visibility = View.GONE
        hideAttentionIcon()
        refreshIv.visibility = View.GONE
        if (closeIcon) {
            backIv.setImageResource(R.drawable.selector_icon_close)
        }
    }

    fun setHaveAttentionSecuritiesVisibility(haveAttentionSecurities: Boolean) {
        attentionEmergencyIv.run {
            visibility = if (haveAttentionSecurities) View.VISIBLE else View.GONE
        }
    }

    /**
     * The value is read when the emergency icon is tapped and goes into the attention page URL. It
     * starts as an empty string.
     */
    fun setTodayCareSecurities(todayCareSecurities: String) {
        this.todayCareSecurities = todayCareSecurities
    }

    fun initViews() {
        // Passing this as the root attaches the inflated children directly to the header, which
        // findViewById then searches.
        LayoutInflater.from(context).inflate(R.layout.layout_base_header, this)
        backIv.setOnClickListener(
            DebouncedClickListener {
                headerCallback?.onBack()
            },
        )
        refreshIv.setOnClickListener(
            DebouncedClickListener {
                // The refresh tap restarts polling before it notifies the callback.
                PollingTask.restart()
                headerCallback?.onRefresh()
            },
        )
        attentionEmergencyIv?.setOnClickListener(
            DebouncedClickListener {
                context.let { ctx ->
                    AppNavigator.openWebView(
                        ctx,
                        ExternalLinks.instance.attentionPageUrl(todayCareSecurities),
                        fullscreen = false,
                        titleText = "本日の注意銘柄"
                    )
                }
            },
        )
        attentionIv.setOnClickListener(
            DebouncedClickListener {
                context.let { ctx ->
                    val attentionPop = AttentionPop(ctx)
                    attentionPop.showAtBottom()
                }
            },
        )
        // While the constructor runs, owner is still null, so isAlive is false for this first
        // subtitle render.
        showAttentionIcon(AppCacheStore.instance.attentionResponse)
        updateSubTitle(AppCacheStore.instance.booleanHolder)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // onAttachedToWindow subscribes again only if the owner is still reachable and the
        // matching flag is set. Detaching removes both observers whatever the flags are.
        owner?.get()?.let { ow ->
            if (observeSubTitle) {
                unobserveSubTitle()
                HashPolling.getStatusLiveData().observe(ow, refreshObserver)
            }
            if (observeAttention) {
                unobserveAttention()
                AttentionPolling.getLiveData().observe(ow, attentionObserver)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        unobserveSubTitle()
        unobserveAttention()
    }

    /**
     * The observer holds a strong reference to its header. A null response makes the icon
     * INVISIBLE.
     */
    class AttentionObserver(private val header: BaseHeader) : Observer<AttentionResponse?> {
        override fun onChanged(attentionResponse: AttentionResponse?) {
            LogUtil.log(
                "baseHeader attention",
                " observe ".plus(header.titleTv.text.toString())
            )
            header.showAttentionIcon(attentionResponse)
        }
    }

    class RefreshObserver(private val header: BaseHeader) :
        Observer<ApiResult<Boolean>> {

        /**
         * The emitted result is ignored; the subtitle is always redrawn from the value cached in
         * AppCacheStore.
         */
        override fun onChanged(result: ApiResult<Boolean>?) {
            header.updateSubTitle(AppCacheStore.instance.booleanHolder)
        }
    }

    private fun unobserveSubTitle() {
        HashPolling.getStatusLiveData().removeObserver(refreshObserver)
    }

    private fun unobserveAttention() {
        AttentionPolling.getLiveData().removeObserver(attentionObserver)
    }

    private fun updateSubTitle(result: ApiResult<Boolean>?) {
        subTitleIv.let {
            bindSubTitle(it,
                result, flag = isAlive(), visibilityOverride = forceVisible
            )
        }
    }

    /**
     * isAlive returns false when no owner was given or the owner has been collected.
     */
    private fun isAlive(): Boolean {
        return owner?.get()?.let {
            ScreenLifecycleOwner.VISIBILITY.isAlive(it)
        } ?: false
    }

    /**
     * INVISIBLE rather than GONE keeps the header's layout stable when there is no response.
     */
    private fun showAttentionIcon(attentionResponse: AttentionResponse?) {
        attentionIv.apply {
            visibility = if (attentionResponse == null) View.INVISIBLE
            else View.VISIBLE
        }
    }

    fun setTitle(title: String) {
        titleTv.text = title
    }

    fun setRefreshIvVisibility(isVisible: Boolean) {
        refreshIv.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    companion object {
        @JvmStatic
        @BindingAdapter("haveAttentionSecurities")
        fun applyAttentionSecurities(view: jp.co.cyvatro.usstock.view.BaseHeader, haveAttentionSecurities: Boolean?) {
            // A null binding value leaves the emergency icon's visibility unchanged.
            if (haveAttentionSecurities != null) {
                view.setHaveAttentionSecuritiesVisibility(haveAttentionSecurities)
            }
        }
    }
}
