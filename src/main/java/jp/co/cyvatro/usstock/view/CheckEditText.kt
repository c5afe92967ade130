/*
 * Makes an edit text whose selected state marks a failed non-empty check. updateSelectedState sets
 * that state from the current text. A click clears it, and so does typing that leaves the field
 * non-empty.
 */
package jp.co.cyvatro.usstock.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import jp.co.cyvatro.fstock.R

class CheckEditText : AppCompatEditText {

    constructor(context: Context) : super(context) {
        initListeners()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initListeners()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        initListeners()
    }

    private fun initListeners() {
        setBackgroundResource(R.drawable.selector_check_edit_text)
        setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // A click only ever clears the selected state; it never sets it.
                if (isSelected) {
                    isSelected = false
                }
            }
        })
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Deleting the text down to empty keeps the mark on. Only a non-empty result
                // clears it.
                if (isSelected && !s.isNullOrEmpty()) {
                    isSelected = false
                }
            }

        })
    }

    /**
     * Returns whether the field passes: "" sets selected and returns false, while "abc" clears
     * selected and returns true.
     */
    fun updateSelectedState(): Boolean {
        isSelected = text.isNullOrEmpty()
        return isSelected.not()
    }
}
