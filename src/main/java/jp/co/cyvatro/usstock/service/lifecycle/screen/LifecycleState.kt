/*
 * States dispatched to observers; CREATE is skipped by default.
 */
package jp.co.cyvatro.usstock.service.lifecycle.screen

enum class LifecycleState {
    RESUMED, PAUSED, CREATE, REFRESH
}
