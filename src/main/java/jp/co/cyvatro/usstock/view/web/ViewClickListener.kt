/*
 * As a fun interface, it lets a Kotlin lambda be passed wherever this click handler is expected.
 */
package jp.co.cyvatro.usstock.view.web

import android.view.View

fun interface ViewClickListener {
    fun onClick(view: View)
}
