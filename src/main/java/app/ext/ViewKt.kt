package app.ext

import android.view.View
import java.util.WeakHashMap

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

private val loadingCounts = WeakHashMap<View, Int>()

/**
 * How many loadings are showing on this view (show(true) calls not yet matched by show(false)).
 */
var View.loadingCount: Int
    get() = loadingCounts[this] ?: 0
    set(value) {
        loadingCounts[this] = value
    }
