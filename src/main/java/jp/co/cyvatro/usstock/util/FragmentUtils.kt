package jp.co.cyvatro.usstock.util

import androidx.fragment.app.Fragment

object FragmentUtils {
    /**
     * The deepest visible fragment under [fragment], the fragment itself when none of its
     * children is visible, or null when the fragment is not visible.
     */
    fun findTopFragment(fragment: Fragment): Fragment? {
        if (!fragment.isVisible) return null
        fragment.childFragmentManager.fragments.asReversed().forEach { child ->
            findTopFragment(child)?.let { return it }
        }
        return fragment
    }
}
