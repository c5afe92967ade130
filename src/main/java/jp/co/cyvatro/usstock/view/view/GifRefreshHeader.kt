/*
 * Shows a pull-to-refresh header for the SmartRefreshLayout library that scrubs through the frames
 * of an AnimationDrawable as the user drags, then plays it when a refresh starts. The constructor
 * inflates the layout and takes the drawable from the ImageView background. It caches the frame
 * count and the fraction of the drag that each frame covers. onMoving turns the drag percent into
 * a frame index and shows only that frame. onStateChanged swaps the whole drawable back in and
 * starts it on Refreshing, and stops it on RefreshFinish.
 */
package jp.co.cyvatro.usstock.view.view

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView

import app.util2.Logger

import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.scwang.smart.refresh.layout.simple.SimpleComponent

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
) : SimpleComponent(context, attrs, defStyleAttr), RefreshHeader {
    /**
     * Target of both single-frame display during drag and full animation during refresh.
     */
    var frameLoadIv: ImageView? = null
    var animationDrawable: AnimationDrawable? = null
    /**
     * Frame count of animationDrawable, fixed at construction; onMoving clamps indexes to
     * maxFrameNum - 1.
     */
    var maxFrameNum: Int = 0
    /**
     * Last frame index shown, so onMoving only touches the ImageView when the index changes.
     */
    var oldIndex: Int = 0
    /**
     * Share of the drag percent per frame; with 10 frames it is 0.1.
     */
    var rate: Float = 0f

    init {
        // Inflating with this as root attaches the layout directly under the header.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_refresh_gif_view, this)
        frameLoadIv = view.findViewById<ImageView?>(R.id.frameLoadIv)
        //ImageViewに設定された背景からAnimationDrawableを取得
        animationDrawable = frameLoadIv?.background as AnimationDrawable
        // The frame count drives rate and the clamp in onMoving.
        maxFrameNum = animationDrawable?.numberOfFrames!!
        rate = 1.0f / maxFrameNum
    }

    // ドラッグ量に応じて表示するフレームを切り替える
    override fun onMoving(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        maxDragHeight: Int
    ) {
        super.onMoving(isDragging, percent, offset, height, maxDragHeight)

        // percentは1を超えることがあるため、範囲外のフレームを参照しないよう1までに制限する
        val p = if (percent > 1) 1f else percent

        // With rate 0.1, a percent of 0.55 gives 5.5, truncated to frame 5.
        var index = (p / rate).toInt()

        // At exactly p = 1, 1 / 0.1 gives 10, one past the last frame, so it is pulled back to 9.
        if (index >= maxFrameNum) {
            index = maxFrameNum - 1
        }

        // Skipping unchanged indexes avoids resetting the same frame on every move event.
        if (index != oldIndex) {
            val frame = animationDrawable?.getFrame(index)
            frameLoadIv?.setImageDrawable(frame)
            oldIndex = index
        }
    }

    /**
     * ヘッダーの表示スタイル
     *
     * @return SpinnerStyle
     */
    override fun getSpinnerStyle(): SpinnerStyle {
        // Translate makes the header move with the content as it is pulled.
        return SpinnerStyle.Translate
    }

    /**
     * Viewのドラッグ状態を設定する
     * @param refreshLayout RefreshLayout
     * @param oldState RefreshState ドラッグ前の元の状態
     * @param newState RefreshState ドラッグ後の新しい状態
     */
    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState
    ) {
        when (newState) {
            RefreshState.None -> Logger.debug("None", "None")
            RefreshState.PullDownToRefresh -> Logger.debug("PullDownToRefresh", "PullDownToRefresh")
            // Replaces the single frame set in onMoving with the full drawable so start() animates
            // it.
            RefreshState.Refreshing -> {
                Logger.debug("Refreshing", "Refreshing")
                frameLoadIv?.setImageDrawable(animationDrawable)
                animationDrawable?.start()
            }
            RefreshState.ReleaseToRefresh -> Logger.debug("ReleaseToRefresh", "ReleaseToRefresh")
            // Stops the animation; the drawable stays on the ImageView until onMoving picks a new
            // frame.
            RefreshState.RefreshFinish -> animationDrawable?.stop()
            else -> {
            }
        }
    }

    /**
     * @return false
     */
    override fun isSupportHorizontalDrag(): Boolean {
        // Horizontal dragging of the header is turned off.
        return false
    }
}
