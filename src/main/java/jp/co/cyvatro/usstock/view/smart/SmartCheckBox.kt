/*
 * A radio button that uses SmartStylable typefaces. Its only constructor takes a context, so
 * applyAttributes is never called during construction. isBoldEnable therefore stays false unless
 * it is set directly. Once it is set, each state refresh switches to bold while pressed or
 * selected.
 */
package jp.co.cyvatro.usstock.view.smart

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import androidx.appcompat.widget.AppCompatRadioButton

class SmartCheckBox(context: Context) : AppCompatRadioButton(context), SmartStylable {
    override var isBold: Boolean = false
    override var isBoldEnable: Boolean = false
    override var typeName: String? = "isJapanese"

    override fun applyAttributes(view: TextView, attrs: AttributeSet) = SmartStylable.SmartStyleApplier.apply(this, view, attrs)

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
