package jp.co.cyvatro.usstock.modules.menu.view

import jp.co.cyvatro.usstock.config.TrackingEvent

/**
 * A single shared callback that resets the tracking session each time it is invoked.
 */
object ResetSessionAction : () -> Unit {
    override fun invoke() {
        TrackingEvent.resetSession()
    }
}
