/*
 * A text view styled through SmartStylable and open for subclassing. An inflated instance reads
 * its bold flag, bold-enabled flag and type name from XML and applies the typeface once. When
 * bold-enabled is set, state changes make refreshDrawableState reapply the typeface, bold while
 * pressed or selected.
 */
package jp.co.cyvatro.usstock.view.smart

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

open class SmartTextView : AppCompatTextView, SmartStylable {
    override var isBold = false
    override var isBoldEnable = false
    override var typeName: String? = "isJapanese"

    /**
     * No attributes are read, so no typeface is applied here.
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
