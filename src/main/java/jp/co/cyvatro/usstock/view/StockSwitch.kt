/*
 * An AppCompat checkbox under its own type, whose three constructors each forward their arguments
 * to the matching superclass constructor and then call initialize.
 */
package jp.co.cyvatro.usstock.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox

class StockSwitch: AppCompatCheckBox {
    constructor(context: Context): super(context) {
        initialize()
    }

    constructor(context: Context, attrs: AttributeSet): super(context, attrs) {
        initialize()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        initialize()
    }

    fun initialize() {}
}
