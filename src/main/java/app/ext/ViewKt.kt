package app.ext

import android.view.View

fun View.getIntTag(): Int {
    // A missing or non-Int tag reads as 0.
    return if (tag is Int) tag as Int else 0
}

fun View.setIntTag(i: Int) {
    tag = i
}

fun View.setHidden(b: Boolean) {
    // INVISIBLE keeps the view's layout space; it does not collapse like GONE.
    visibility = if (b) View.INVISIBLE else View.VISIBLE
}
