/*
 * Base activity that plays an enter and exit transition chosen by the TransitionType given to its
 * constructor, which is VERTICAL by default. The back press goes through finishWithAnimation,
 * which subclasses may override, and finish() then applies the exit animation.
 */
package jp.co.cyvatro.usstock.base

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.enums.TransitionType

abstract class BaseAnimatedActivity<V : ViewDataBinding, VM : BaseViewModel2>(private val animationType: TransitionType = TransitionType.VERTICAL) :
    BaseActivity<V, VM>() {
    open fun finishWithAnimation() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called right after creation so that it replaces this activity's enter animation, while
        // the outgoing screen uses the stay animation.
        when (animationType) {
            TransitionType.HORIZONTAL -> overridePendingTransition(
                R.anim.anim_slide_in_right,
                R.anim.anim_activity_stay
            )
            TransitionType.VERTICAL -> overridePendingTransition(
                R.anim.anim_slide_in_down,
                R.anim.anim_activity_stay
            )
            // NONE and NOANIM behave the same: no transition is played in either direction.
            TransitionType.NONE, TransitionType.NOANIM -> overridePendingTransition(0, 0)
        }
    }

    override fun finish() {
        super.finish()
        // This must run after super.finish() to affect the closing transition. The enter argument
        // is 0, so the revealed activity does not move.
        when (animationType) {
            TransitionType.HORIZONTAL -> overridePendingTransition(
                0,
                R.anim.anim_slide_out_right
            )
            TransitionType.VERTICAL -> overridePendingTransition(
                0,
                R.anim.anim_slide_out_down
            )
            TransitionType.NONE, TransitionType.NOANIM -> overridePendingTransition(0, 0)
        }
    }

    override fun onBackPressed() {
        finishWithAnimation()
    }
}
