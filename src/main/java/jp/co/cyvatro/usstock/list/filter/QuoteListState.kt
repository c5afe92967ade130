/*
 * Holds realtime and delayed string lists; setLists replaces both in place and resets isRealtime
 * to true.
 */
package jp.co.cyvatro.usstock.list.filter

import app.ext.replaceAll

class QuoteListState {

    val realList = mutableListOf<String>()

    val delayList = mutableListOf<String>()

    fun setLists(real: List<String>, delay: List<String>) {
        isRealtime = true
        realList.replaceAll(real)
        delayList.replaceAll(delay)
    }

    var isRealtime = true
}
