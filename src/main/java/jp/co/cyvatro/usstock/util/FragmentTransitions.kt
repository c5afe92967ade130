/*
 * Starts a fragment transaction on the given manager and sets its enter and exit animations from
 * TransitionType, with horizontal and vertical slides. Any other type leaves the transaction
 * without custom animations.
 */
package jp.co.cyvatro.usstock.util

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.enums.TransitionType

/**
 * FragmentTransitions
 *
 */
object FragmentTransitions {

    /**
     * アニメーションあり Fragment Transition
     *
     * @param fragmentManager
     * @param animationType
     * @return
     */
    fun beginAnimatedTransaction(fragmentManager: FragmentManager, animationType: TransitionType): FragmentTransaction {
        val transaction = fragmentManager.beginTransaction()
        // アニメーション Enter/Exit
        when (animationType) {
            TransitionType.HORIZONTAL ->
                transaction.setCustomAnimations(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right)
            TransitionType.VERTICAL ->
                transaction.setCustomAnimations(R.anim.anim_slide_in_down, R.anim.anim_slide_out_down)
            else -> {
                // NOP
            }
        }
        // The transaction is neither populated nor committed here; the caller must add operations
        // and commit it.
        return transaction
    }
}
