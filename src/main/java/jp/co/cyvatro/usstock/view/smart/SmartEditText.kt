/*
 * An edit text styled through SmartStylable. When it is inflated from XML, its attributes decide
 * the bold flag, the bold-enabled flag and the type name, and the matching typeface is applied
 * once. With bold-enabled set, every drawable-state refresh looks up the typeface again, bold
 * while pressed or selected.
 */
package jp.co.cyvatro.usstock.view.smart

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText

class SmartEditText : AppCompatEditText, SmartStylable {
    override var isBold = false
    override var isBoldEnable = false
    override var typeName: String? = "isJapanese"

    /**
     * Without attributes the view keeps its own typeface and the default type name.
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
        // Skipped unless bold-enabled, so the typeface then stays as first applied.
        if (isBoldEnable) {
            refreshTypeface(this)
        }
    }

    private fun refreshTypeface(view: TextView) {
        // Returns early when typeName is null.
        SmartStylable.applier.apply(
            (typeName ?: return),
            isPressed || isSelected,
            view)
    }
}
