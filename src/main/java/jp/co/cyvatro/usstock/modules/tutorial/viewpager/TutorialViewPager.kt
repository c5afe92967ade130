/*
 * A ViewPager whose swiping can be switched off. When it is disabled, or when it sits at item 0
 * with no child views, both touch hooks return false. The pager then neither intercepts nor
 * consumes the gesture, which goes to its children or its parent. TutorialPagerLayout disables it
 * when it has no pages.
 */
package jp.co.cyvatro.usstock.modules.tutorial.viewpager

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class TutorialViewPager : ViewPager {
    fun setScrollable(scrollable: Boolean) {
        mScrollable = scrollable
    }

    /**
     * Starts true, so a pager never given setScrollable still swipes.
     */
    private var mScrollable = true

    constructor(context: Context) : super(context) {}

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (mScrollable) {
            // At item 0 with no attached child, there is no page view to drag between.
            if (currentItem == 0 && childCount == 0) {
                false
            } else {
                super.onInterceptTouchEvent(ev)
            }
        } else {
            false
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return if (mScrollable) {
            if (currentItem == 0 && childCount == 0) {
                false
            } else {
                super.onTouchEvent(ev)
            }
        } else {
            false
        }
    }

}
