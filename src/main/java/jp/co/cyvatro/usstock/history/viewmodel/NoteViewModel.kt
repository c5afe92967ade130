/*
 * Holds a note's title and body as plain, non-observable fields for a view to read and set.
 */
package jp.co.cyvatro.usstock.history.viewmodel

import android.app.Application
import jp.co.cyvatro.usstock.base.BaseViewModel2

/** 注釈表示ViewModel */
class NoteViewModel(app: Application) : BaseViewModel2(app) {

    var title: String? = null

    var body: String? = null

    override fun initialize() {}
}
