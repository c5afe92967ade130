/*
 * Reports a tapped title as its index into the navigator's title list.
 */
package jp.co.cyvatro.usstock.view.indicator.listener

interface PageSelectListener {
    fun onPageSelected(index: Int)
}
