/*
 * Shows a full-screen bottom sheet built on PopupWindow, with a sliding drawer and a fading
 * background. A subclass calls initView, which inflates the shared layout, finds the container,
 * title and drawer, and links closing the drawer to dismiss. It then runs the subclass's
 * initContent and plays the show animation. Close and background click listeners are attached only
 * after the fade-in ends. dismiss plays the reverse animation and actually closes the window in
 * finishDismiss when the drawer slide ends. addContentView and setTitle only take effect after
 * initView has set the container and title.
 */
package jp.co.cyvatro.usstock.base

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.TextView
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.App
import jp.co.cyvatro.usstock.util.ForegroundTracker
import jp.co.cyvatro.usstock.view.SlidingDrawerLayout
import jp.co.cyvatro.usstock.view.click.DebouncedClickListener

/**
 * PopupWindow ベースのハーフモード実装
 */
@Suppress("SpellCheckingInspection")
abstract class HalfModePopup(var context: Context?) : PopupWindow(context) {

    private var contentContainer: FrameLayout? = null
    private var titleView: TextView? = null
    private var drawerLayout: SlidingDrawerLayout? = null
    /**
     * Once this is set it is never cleared, so later dismiss calls on the same instance return at
     * once.
     */
    private var isDismissing = false

    override fun dismiss() {
        if (isDismissing) return
        isDismissing = true

        // dismiss does not close the window here. The window closes when the hide animation's
        // listener calls finishDismiss.
        startAnimation2(slideDown = false)
    }

    /**
     * 画面の下部にPopupを表示する
     */
    open fun showAtBottom(){
        // If there is no foreground activity or content view, the method returns and nothing is
        // shown.
        val activity = ForegroundTracker.getCurrentFragmentActivity() ?: return

        // Activity の contentView を取得
        val parentView = activity.findViewById<View>(android.R.id.content) ?: return

        // 画面の下部（Gravity.BOTTOM）に表示
        showAtLocation(parentView, Gravity.BOTTOM, 0, 0)
    }

    protected fun finishDismiss(){
        context = null
        super.dismiss()
    }

    /**
     * コンテンツを初期化するための抽象メソッド
     * 各サブクラスで実装する
     */
    abstract fun initContent()

    override fun setBackgroundDrawable(background: Drawable?) {
        // The argument is ignored, and the current contentView's background is passed on instead.
        super.setBackgroundDrawable(contentView?.background)
    }

    protected fun initView() {
        this.apply {
            // Because the popup matches the parent in both directions, it covers the whole screen,
            // and a tap outside the drawer lands on the contentView id used in
            // setupClickListeners.
            height = ViewGroup.LayoutParams.MATCH_PARENT
            width = ViewGroup.LayoutParams.MATCH_PARENT
            // アニメーションスタイル（オプション）
            animationStyle = 0
            isFocusable = true
        }
        val layout =
            LayoutInflater.from(context).inflate(R.layout.layout_base_half_mode, null, false)
        this.contentContainer = layout.findViewById(R.id.hmContainerFl)
        contentView = layout

        this.titleView = contentView.findViewById(R.id.titleTv)
        this.drawerLayout = contentView.findViewById(R.id.slidingDrawer)

        // クリックリスナーは表示アニメーションの終了後に設定する
        setupDrawerListener()

        // initContent runs after the container and title are found, so subclasses can call
        // addContentView and setTitle from it.
        initContent()

        // The default slideDown is true, and that value means the show animation.
        startAnimation2()
    }

    private fun setupDrawerListener() {
        drawerLayout?.expandBottom()
        drawerLayout?.setOnCloseSlidingDrawerListener(object :
            SlidingDrawerLayout.OnCloseSlidingDrawerListener {
            override fun onClose() {
                dismiss()
            }
        })
    }

    /**
     * クリックリスナーの設定
     */
    private fun setupClickListeners() {

        // 閉じるボタン
        contentView?.findViewById<View>(R.id.closeIv)?.setOnClickListener(
            DebouncedClickListener(){dismiss()}
        )

        // 外枠（背景）タップで閉じる
        contentView?.findViewById<View>(R.id.contentView)?.setOnClickListener(
            DebouncedClickListener(){dismiss()}
        )
    }

    /**
     * 表示時はスライドアップ、非表示時はスライドダウンのアニメーションを開始する
     */
    private fun startAnimation2(slideDown: Boolean = true) {
        // 表示時は下から上へ、非表示時は上から下へ移動する
        val fromYDelta = if (slideDown) 1f else 0f
        // Example: when showing, Y goes from 1f to 0f of the drawer's own height, so it rises from
        // one full height below into place. When hiding, it goes from 0f to 1f.
        val toYDelta = if (slideDown) 0f else 1f

        // スライドダウン（閉じる時）
        val animationListenerGone = object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                // This is the only call path to finishDismiss in this class, so the window closes
                // only when the drawer slide finishes.
                finishDismiss()
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        }

        // スライドアップアニメーション（表示時）
        val onAnimationListenerOnShow = object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                // The dimmed background colour is applied as the fade-in starts, so it is not set
                // before the show animation runs.
                this@HalfModePopup.contentView.setBackgroundColor(
                    App.scope
                        .getResources().getColor(
                        R.color.half_model_activity_bg,
                        null
                    )
                )
            }

            override fun onAnimationEnd(animation: Animation?) {
                // 表示完了後にクリックリスナーを設定する
                this@HalfModePopup.setupClickListeners()
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        }

        // ドロワーのスライドアニメーション
        val duration =
            context?.resources?.getInteger(android.R.integer.config_mediumAnimTime)?.toLong()
                ?: return

        val bgAnim = Animation.RELATIVE_TO_SELF
        // X uses an absolute offset of 1.0f at both ends, so only the Y position moves.
        val translateAnimation = TranslateAnimation(
            Animation.ABSOLUTE, 1.0f,
            Animation.ABSOLUTE, 1.0f,
            bgAnim, fromYDelta,
            bgAnim, toYDelta
        )
        translateAnimation.duration = duration
        if (!slideDown) {
            // Only the hide slide gets a listener, so finishing the show slide has no side effect.
            translateAnimation.setAnimationListener(animationListenerGone)
        }
        drawerLayout?.startAnimation(translateAnimation)

        // 背景アルファアニメーション（コンテンツビュー）
        val contentFromAlpha = if (slideDown) 0.0f else 1.0f
        val contentToAlpha = if (slideDown) 1.0f else 0.0f
        // The fade uses the same duration as the slide, so the background fades in or out in step
        // with the drawer.
        val contentAlphaAnimation = AlphaAnimation(contentFromAlpha, contentToAlpha)
        contentAlphaAnimation.duration = duration
        if (slideDown) {
            contentAlphaAnimation.setAnimationListener(onAnimationListenerOnShow)
        }
        contentView.startAnimation(contentAlphaAnimation)
    }


    /**
     * コンテンツを追加
     */
    fun addContentView(view: View) {
        // This does nothing until initView has set contentContainer.
        contentContainer?.addView(view)
    }

    /**
     * タイトルを設定
     */
    fun setTitle(title: String) {
        titleView?.text = title
    }
}
