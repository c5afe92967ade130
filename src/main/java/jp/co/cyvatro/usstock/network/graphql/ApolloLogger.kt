/*
 * Forwards Apollo's internal log messages to the app logger under the tag "Apollo Log", formatting
 * each message with its args.
 */
package jp.co.cyvatro.usstock.network.graphql

import android.util.Log
import app.util2.Logger as AppLogger
import com.apollographql.apollo.Logger

/**
 * Apolloのログ出力用
 *
 */
internal class ApolloLogger : Logger {
    override fun log(level: Int, message: String, t: Throwable?, vararg args: Any) {
        // Only DEBUG, WARN and ERROR are forwarded; other levels such as VERBOSE or INFO are
        // dropped.
        when (level) {
            Log.DEBUG -> {
                AppLogger.debug("Apollo Log", String.format(message, *args), t)
            }
            Log.WARN -> {
                AppLogger.warn("Apollo Log", String.format(message, *args), t)
            }
            Log.ERROR -> {
                AppLogger.error("Apollo Log", String.format(message, *args), t)
            }
        }
    }
}
