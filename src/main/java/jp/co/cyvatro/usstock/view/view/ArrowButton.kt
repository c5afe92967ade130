/*
 * Provides a clickable row that shows either text or an image beside an arrow, and the arrow
 * points up or down with the selected state. initView runs from the constructor, inflates the
 * layout and applies the styled attributes. toggle flips or sets the selection, notifies
 * onStateChange and redraws through refreshArrow. setTargetEnable stores a pending enabled value
 * in a view tag, and resetEnable later applies that value and clears the tag.
 */
package jp.co.cyvatro.usstock.view.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.AppStyleables
import jp.co.cyvatro.usstock.ViewIds
import jp.co.cyvatro.usstock.view.click.DebouncedClickListener
import jp.co.cyvatro.usstock.view.smart.SmartTextView

open class ArrowButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    RelativeLayout(context, attrs, defStyle) {
    val image get() = findViewById<ImageView>(ViewIds.contentImg)!!
    val text get() = findViewById<SmartTextView>(ViewIds.contentText)!!
    var hasOuter = true

    var onStateChange: ((Boolean) -> Unit)? = null

    /**
     * The toggle happens only when the clicked view is non-null and the listener returns true; a
     * null listener or a false result leaves the selection unchanged.
     */
    fun setArrowOnClickListener(listener: ((View?) -> Boolean)?) {
        setOnClickListener(DebouncedClickListener { view ->
            if (view != null && listener?.invoke(view) == true) {
                toggle()
            }
        })
    }


    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        text.isEnabled = enabled
        image.isEnabled = enabled
    }

    fun setImage(drawable: Drawable) {
        try {
            image.visibility = View.VISIBLE
            image.setImageDrawable(drawable)
            text.visibility = View.GONE
        } catch (e: Exception) {
        }
    }

    fun setTargetEnable(enabled: Boolean?) {
        setTag(R.id.arrow_key, enabled)
    }

    fun setText(text: String) {
        this.text.visibility = View.VISIBLE
        this.text.text = text
        image.visibility = View.GONE
    }

    init {
        initView(attrs)
    }

    /**
     * Because this runs from the init block, a subclass override executes before that subclass's
     * own properties are initialized; hasOuter is already true here because it is declared above
     * init.
     */
    open fun initView(set: AttributeSet? = null) {
        val arrow = hasOuter
        val but: Drawable?
        var pad = 0
        val str: CharSequence?
        val arr = if (arrow) context.obtainStyledAttributes(
            set,
            AppStyleables.ArrowButton
        ) else null
        // Attributes are read only when hasOuter is set: index 0 gives the bottom padding, 2 a
        // drawable and 3 the text, and all are read before recycle.
        if (arr != null) {
            pad = arr.getDimensionPixelSize(0, pad)
            but = arr.getDrawable(2)
            str = arr.getText(3)
            arr.recycle()
        } else {
            but = null
            str = null
        }
        LayoutInflater.from(context).inflate(R.layout.view_arrow_button, this)
        // 底边线
        findViewById<RelativeLayout>(ViewIds.rlContainer)!!.setPadding(0, 0, 0, pad)
        text.isBoldEnable = false
        text.isBold = true
        setText(str?.toString() ?: "")

        // The text is applied first, so a drawable, when one is given, replaces it with the image.
        if (but != null) {
            setImage(but)
        }
        refreshArrow()
        setOnClickListener { }
    }

    fun toggle(selected: Boolean? = null) {
        isSelected = selected ?: !isSelected
        onStateChange?.invoke(isSelected)
        refreshArrow()
    }

    /**
     * Example: after setTargetEnable(false), resetEnable() disables the view and clears the tag,
     * so a second resetEnable() falls back to the default and enables it.
     */
    fun resetEnable(enable: Boolean = true) {
        val flag = getTag(R.id.arrow_key) as? Boolean ?: enable
        setTargetEnable(null)
        isEnabled = flag
    }

    open fun refreshArrow() {
        if (hasOuter) {
            findViewById<RelativeLayout>(ViewIds.rlContainer)!!
                .setBackgroundResource(if (isSelected) R.drawable.view_normal_top_corner else 0)
        }
        findViewById<ImageView>(ViewIds.arrow)!!.setImageResource(if (!isSelected) R.drawable.icon_arrow_down else R.drawable.icon_arrow_up)
    }
}
