/*
 * Builds the left-hand variant of ArrowButton. When hasOuter is set, initView reads padding, image
 * and text from the ArrowButton attributes, inflates its own layout and applies them. refreshArrow
 * then gives the container a right-corner background while the button is selected. View lookups go
 * through a small per-instance cache.
 */
package jp.co.cyvatro.usstock.view.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.AppStyleables
import jp.co.cyvatro.usstock.ViewIds

class LeftArrowButton : ArrowButton {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun initView(attrs: AttributeSet?) {
        var arrowImageRes: Drawable? = null
        var arrowTypeString: CharSequence? = null
        var logPadding = 0

        // When hasOuter is false nothing is read, so the padding stays 0 and no text or image is
        // applied.
        if (hasOuter) {
            val typedArray = context.obtainStyledAttributes(attrs, AppStyleables.ArrowButton)
            if (typedArray != null) {
                with(typedArray) {
                    logPadding = getDimensionPixelSize(1, 0)
                    arrowImageRes = getDrawable(2)
                    arrowTypeString = getText(3)
                }
                typedArray.recycle()
            }
        }

        LayoutInflater.from(context).inflate(R.layout.view_left_arrow_button, this)
        (findViewCached(ViewIds.rlContainer) as RelativeLayout).apply {
            setPadding(logPadding, 0, 0, 0)
        }
        text.apply {
            isBoldEnable = false
            isBold = true
        }
        // Only values actually found in XML replace what the inflated layout shows.
        arrowTypeString?.let { setText(it.toString()) }
        arrowImageRes?.run {
            setImage(this)
        }
        refreshArrow()

        setArrowOnClickListener { true }
    }

    override fun refreshArrow() {
        // setBackgroundResource(0) removes the background, so deselecting an outer button clears
        // the corner shape; without hasOuter the background is never touched here.
        if (hasOuter) {
            (findViewCached(ViewIds.rlContainer) as RelativeLayout).setBackgroundResource(if (isSelected) R.drawable.view_normal_right_corner else 0)
        }
    }

    private var viewCache: HashMap<Int, View?>? = null
    fun findViewCached(res: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        // A lookup that found nothing is stored as null, which reads the same as absent, so that
        // id is searched again on the next call.
        var currentView = viewCache!![res]
        if (currentView == null) {
            currentView = findViewById(res)
            viewCache!![res] = currentView
        }
        return currentView
    }
}
