/*
 * Inflates a pull-down button layout into itself and lets callers set its title text.
 */
package jp.co.cyvatro.usstock.view.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import jp.co.cyvatro.fstock.R

class PullDownButton : LinearLayout {
    private var titleView: TextView? = null
    constructor(context: Context?) : super(context) { initView(context) }
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) { initView(context) }
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) { initView(context) }

    fun initView(context: Context?) {
        val layoutInflater = LayoutInflater.from(context)
        // With a non-null root, inflate attaches the layout to this view and returns this view, so
        // the lookup searches the whole button. setTitle does nothing if titleTV is not found.
        val rootView = layoutInflater.inflate(R.layout.view_pull_down_button, this)
        titleView = rootView.findViewById(R.id.titleTV)
    }

    fun setTitle(title: String) { titleView?.text = title }

    companion object {
    }
}
