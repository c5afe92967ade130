/*
 * Draws one dot ImageView per page in a horizontal row and reports taps on the dots. Attributes
 * set the two dot drawables and the margin. setPageCount rebuilds the dots, setSelectedPage swaps
 * their images, and a tap calls onClick with that dot's index. setSelectedPage does nothing until
 * setPageCount has built a list, because indicatorViews starts as null.
 */
package jp.co.cyvatro.usstock.view.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.AppStyleables
import jp.co.cyvatro.usstock.view.click.DebouncedClickListener

class PageIndicatorView : LinearLayout {
    private var indicatorViews: MutableList<ImageView>? = null
    var mIndicatorSelectedResId = R.drawable.shape_point_white
    var mIndicatorUnselectedResId = R.drawable.shape_point_white
    var mIndicatorMargin = 10
    var onClick: ((Int) -> Unit)? = null

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        readAttributes(attrs)
    }

    private fun readAttributes(attrs: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attrs, AppStyleables.PageIndicatorView)
        typedArray?.run {
            // Styleable index 1 gives the selected drawable, index 3 the unselected one and index
            // 0 the margin. Both drawables fall back to the same shape, so without attributes the
            // selected and unselected dots look alike.
            mIndicatorSelectedResId = getResourceId(1, R.drawable.shape_point_white)
            mIndicatorUnselectedResId = getResourceId(3, R.drawable.shape_point_white)
            mIndicatorMargin = getDimensionPixelOffset(0, mIndicatorMargin)
            recycle()
        }
    }

    // region for public
    fun setSelectedPage(page: Int) {
        indicatorViews?.let { views ->
            for (index in 0 until views.size) {
                // A page outside 0 until size leaves every dot unselected.
                if (index == page) {
                    views[index].setImageResource(mIndicatorSelectedResId)
                } else {
                    views[index].setImageResource(mIndicatorUnselectedResId)
                }

            }
        }
    }

    fun setOnIndicatorClickListener(listener: ((Int) -> Unit)?) {
        onClick = listener
    }

    /**
     *
     * @param pageCount Int
     * @return Boolean true : add views  / otherwise hide views
     */
    fun setPageCount(pageCount: Int): Boolean {
        removeAllViews()
        // A single page or none gets no dots, and the false result lets the caller hide the view.
        if (pageCount <= 1) {
            return false
        }
        if (indicatorViews == null) {
            indicatorViews = mutableListOf<ImageView>()
        } else {
            indicatorViews?.clear()
        }
        for (index in 0 until pageCount) {
            val imageView = ImageView(context)
            val layoutParam = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            // The margin goes on both sides, so neighbouring dots sit 2 × margin apart, for
            // example 20 px with the default of 10.
            layoutParam.rightMargin = mIndicatorMargin
            layoutParam.leftMargin = mIndicatorMargin
            if (index == 0) {
                imageView.setImageResource(mIndicatorSelectedResId)
            } else {
                imageView.setImageResource(mIndicatorUnselectedResId)
            }
            indicatorViews?.add(imageView)
            addView(imageView, layoutParam)
            // Each listener captures its own loop index, so a tap on the third dot passes 2.
            imageView.setOnClickListener(DebouncedClickListener { onClick?.invoke(index) })
        }
        return true
    }
    // endregion
}
