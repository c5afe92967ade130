package jp.co.cyvatro.usstock.util

/**
 * Whether no screen transition (a fragment's enter animation) is running.
 */
object TransitionState {
    @Volatile
    private var idle = true

    fun setIdle(idle: Boolean) {
        this.idle = idle
    }

    fun isIdle(): Boolean = idle
}
