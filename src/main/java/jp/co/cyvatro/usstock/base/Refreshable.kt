/*
 * A page that RefreshCoordinator can refresh, identified by its page index.
 */
package jp.co.cyvatro.usstock.base

/**
 *   コーディネータ（RefreshCoordinator）から統一的に呼べるようにする。
 */
interface Refreshable {
    fun refresh(onFinished: (() -> Unit)?)
    val pageIndex: Int
}
