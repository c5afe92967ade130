/*
 * Holds one process-wide Android Context, which stays null until initialize or setContext stores
 * one.
 */
package app.context

import android.annotation.SuppressLint
import android.content.Context

@SuppressLint("StaticFieldLeak")
object AppContext {
    @get:JvmName("context")
    var context: Context? = null
        private set

    fun initialize(c: Context) {
        context = c
    }

    fun getContext(): Context? = context

    fun setContext(c: Context) = initialize(c)
}
