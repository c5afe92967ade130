/*
 * Cycles a sort header through three sort states on each tap, updating its icon and text color and
 * telling a SortChangeListener the new state. sortState holds the current state. setImgSate both
 * stores a state and redraws it. The click handler advances the state, calls setImgSate and then
 * notifies the callback, but calling setImgSate directly sends no notification.
 */
package jp.co.cyvatro.usstock.view.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.AppStyleables
import jp.co.cyvatro.usstock.ViewIds
import jp.co.cyvatro.usstock.view.click.DebouncedClickListener
import jp.co.cyvatro.usstock.view.smart.SmartTextView

class SortButton : LinearLayout {

    // 4: unsorted, 8: ascending, 16: descending
    private var sortState: Int = 4

    /**
     * Called after the icon and color are updated on each tap. When it is null, taps only change
     * the visuals.
     */
    var callback: SortChangeListener? = null

    interface SortChangeListener {
        fun onSortChanged(sortType: Int)
    }

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        initView(attrs)
    }

    fun setContextTxt(resId: Int) {
        this.findViewById<SmartTextView>(ViewIds.contentText)!!.setText(resId)
    }

    fun setImgSate(sortType: Int) {
        sortState = sortType
        // Values other than 4, 8 and 16 are stored but change neither the icon nor the color.
        when (sortType) {
            4 -> {
                this.findViewById<ImageView>(ViewIds.sortImg)!!.setImageResource(R.drawable.icon_sort_default)
                this.findViewById<SmartTextView>(ViewIds.contentText)!!.setTextColor(ContextCompat.getColor(context, R.color.hex_8A8A99))
            }
            8 -> {
                this.findViewById<ImageView>(ViewIds.sortImg)!!.setImageResource(R.drawable.icon_sort_asc)
                this.findViewById<SmartTextView>(ViewIds.contentText)!!.setTextColor(ContextCompat.getColor(context, R.color.hex_13A5ED))
            }
            16 -> {
                this.findViewById<ImageView>(ViewIds.sortImg)!!.setImageResource(R.drawable.icon_sort_desc)
                this.findViewById<SmartTextView>(ViewIds.contentText)!!.setTextColor(ContextCompat.getColor(context, R.color.hex_13A5ED))
            }
        }
    }

    /**
     * Built without an AttributeSet, the button keeps the layout's own text, icon and color, while
     * sortState stays 4.
     */
    fun initView(attrs: AttributeSet? = null) {
        LayoutInflater.from(context).inflate(R.layout.view_sort_button, this)
        attrs?.let { safeAttr ->
            val typedArray = context.obtainStyledAttributes(safeAttr, AppStyleables.SortButton)
            val textView = this.findViewById<SmartTextView>(ViewIds.contentText)!!
            val contentTxt = typedArray.getString(1)
            textView.text = contentTxt
            // Styleable index 0 holds the starting sort type, defaulting to 4, and index 1 holds
            // the label.
            val sortType = typedArray.getInt(0, 4)
            setImgSate(sortType)
            typedArray.recycle()
        }
        val rootView = findViewById<LinearLayout>(ViewIds.rootLl)!!
        rootView.setOnClickListener(DebouncedClickListener{
            // cycle: unsorted -> descending -> ascending -> unsorted
            when (sortState) {
                4 -> sortState = 16
                8 -> sortState = 4
                16 -> sortState = 8
            }
            setImgSate(sortState)
            callback?.onSortChanged(sortState)
        })
    }
}
