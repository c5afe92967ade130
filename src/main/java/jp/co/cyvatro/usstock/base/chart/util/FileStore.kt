/*
 * The contract for holding one Storable value together with the file path it is saved to.
 */
package jp.co.cyvatro.usstock.base.chart.util

interface FileStore<T : Storable> {
    var items: T
    var filePath: String
    fun save()
}
