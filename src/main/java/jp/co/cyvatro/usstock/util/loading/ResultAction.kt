package jp.co.cyvatro.usstock.util.loading

/**
 * Error filters return one of these to decide how launchHandled handles the
 * error.
 */
enum class ResultAction {
    FINISHED, CONTINUING, RECONNECT;
}
