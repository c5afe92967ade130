/*
 * A button whose typeface comes from SmartStylable. When it is inflated with attributes, it reads
 * the bold flag, the bold-enabled flag and the type name, then applies the matching typeface once.
 * If bold-enabled is set, each drawable-state refresh applies the typeface again: bold while
 * pressed or selected, regular otherwise.
 */
package jp.co.cyvatro.usstock.view.smart

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton

class SmartButton : AppCompatButton, SmartStylable {

    override var isBold = false
    override var isBoldEnable = false
    override var typeName: String? = "isJapanese"

    /**
     * No attributes are read here, so the defaults stay and no typeface is applied.
     */
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        applyAttributes(this, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        applyAttributes(this, attrs)
    }

    override fun applyAttributes(view: TextView, attrs: AttributeSet) {
        SmartStylable.SmartStyleApplier.apply(this, view, attrs)
    }

    override fun refreshDrawableState() {
        super.refreshDrawableState()
        // The weight comes from the pressed or selected state, not from isBold.
        if (isBoldEnable) {
            refreshTypeface(this)
        }
    }

    private fun refreshTypeface(view: TextView) {
        // A null typeName returns without touching the typeface.
        SmartStylable.applier.apply(
            (typeName ?: return),
            isPressed || isSelected,
            view)
    }
}
