/*
 * Adapts a Kotlin function to Runnable so it can be posted to a Handler.
 */
package jp.co.cyvatro.usstock.view.click

internal class DelayedRunnable(
    private val action: () -> Unit
) : Runnable {

    override fun run() {
        action()
    }
}
