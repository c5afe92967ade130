/*
 * A centered RelativeLayout that inflates its own children, shows a switch image whose drawable
 * follows a checked value, and shows or hides a text view based on a styled attribute. The
 * constructor runs setup, which assigns imageView, so setChecked and isChecked only work after
 * construction.
 */
package jp.co.cyvatro.usstock.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.AppStyleables

class SaveLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    lateinit var imageView: ImageView

    init {
        setup(context, attrs)
    }

    fun setup(context: Context, attrs: AttributeSet?) {
        gravity = Gravity.CENTER
        // With attachToRoot true, the inflated views are added as children of this layout.
        LayoutInflater.from(context).inflate(R.layout.view_save_layout, this, true)
        // imageView is lateinit, so calling setChecked before this assignment throws.
        imageView = findViewById<View>(R.id.save_iv) as ImageView

        val typedArray = this.context.obtainStyledAttributes(attrs, AppStyleables.SaveLayout)

        // The first SaveLayout attribute decides whether the text view is shown
        if (typedArray.getBoolean(0, true)) {
            // When the attribute is absent the default of true applies, so the text shows unless
            // the layout sets it to false.
            findViewById<TextView>(R.id.save_tv)!!.visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.save_tv)!!.visibility = View.GONE
        }
        // The TypedArray is handed back here and must not be read afterwards.
        typedArray.recycle()
    }

    fun setChecked(checked: Boolean) {
        if (checked) {
            imageView.setImageResource(R.drawable.icon_switch_on)
        } else {
            imageView.setImageResource(R.drawable.icon_switch_off)
        }
    }

    /**
     * Property form of setChecked for callers that assign isChecked; it keeps the last value set.
     */
    var isChecked: Boolean = false
        /**
         * A plain setter would compile to setChecked(boolean) and clash with the function above,
         * so it is given another JVM name.
         */
        @JvmName("updateChecked") set(value) {
            field = value
            setChecked(value)
        }
}
