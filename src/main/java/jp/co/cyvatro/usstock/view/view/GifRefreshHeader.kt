package jp.co.cyvatro.usstock.view.view

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView

import app.util2.Logger

import d.g.a.a.d.f_2
import d.g.a.a.d.i
import d.g.a.a.e.b_2
import d.g.a.a.e.c_2
import d.g.a.a.i.a

import jp.co.cyvatro.fstock.R

import kotlin.jvm.JvmOverloads

/**
 * gif動画のリフレッシュヘッダー
 *
 * @property context Context?
 * @property attrs AttributeSet?
 * @property defStyleAttr Int
 */
class GifRefreshHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : a(context, attrs, defStyleAttr), f_2 {
    var frameLoadIv: ImageView? = null
    var animationDrawable: AnimationDrawable? = null
    var maxFrameNum: Int = 0
    var oldIndex: Int = 0
    var rate: Float = 0f

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_refresh_gif_view, this)
        frameLoadIv = view.findViewById<ImageView?>(R.id.frameLoadIv)
        //ImageViewに設定された背景からAnimationDrawableを取得
        animationDrawable = frameLoadIv?.background as AnimationDrawable
        maxFrameNum = animationDrawable?.numberOfFrames!!
        // Drag fraction covered by each frame. For example, 20 frames gives 0.05, so percent 0.5
        // selects frame 10.
        rate = 1.0f / maxFrameNum
    }

    // ドラッグ量に応じて表示するフレームを切り替える
    override fun a(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        maxDragHeight: Int
    ) {
        super.a(isDragging, percent, offset, height, maxDragHeight)

        // percentは1を超えることがあるため、範囲外のフレームを参照しないよう1までに制限する
        val p = if (percent > 1) 1f else percent

        // Rounds down, so each frame covers one rate-sized band of the drag.
        var index = (p / rate).toInt()

        // When p is exactly 1, index equals maxFrameNum, which would be one past the last frame,
        // so it is clamped.
        if (index >= maxFrameNum) {
            index = maxFrameNum - 1
        }

        // Swaps the drawable only when the frame actually changes, because this runs on every drag
        // update.
        if (index != oldIndex) {
            val frame = animationDrawable?.getFrame(index)
            frameLoadIv?.setImageDrawable(frame)
            oldIndex = index
        }
    }

    /**
     * ヘッダーの表示スタイル
     *
     * @return c_2
     */
    override fun getSpinnerStyle(): c_2 {
        return c_2.f
    }

    /**
     * Viewのドラッグ状態を設定する
     * @param refreshLayout i
     * @param oldState b_2 ドラッグ前の元の状態
     * @param newState b_2 ドラッグ後の新しい状態
     */
    override fun a(
        refreshLayout: i,
        oldState: b_2,
        newState: b_2
    ) {
        when (newState) {
            b_2.None -> Logger.debug("None", "None")
            b_2.PullDownToRefresh -> Logger.debug("PullDownToRefresh", "PullDownToRefresh")
            b_2.Refreshing -> {
                Logger.debug("Refreshing", "Refreshing")
                // Replaces the single frame set during dragging with the whole AnimationDrawable,
                // so start() plays visibly.
                frameLoadIv?.setImageDrawable(animationDrawable)
                animationDrawable?.start()
            }
            b_2.ReleaseToRefresh -> Logger.debug("ReleaseToRefresh", "ReleaseToRefresh")
            // Only stops the animation; the image keeps whatever drawable was last set.
            b_2.RefreshFinish -> animationDrawable?.stop()
            else -> {
            }
        }
    }

    /**
     * @return false
     */
    override fun a(): Boolean {
        return false
    }
}
