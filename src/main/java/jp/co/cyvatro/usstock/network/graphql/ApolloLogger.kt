package jp.co.cyvatro.usstock.network.graphql

import android.util.Log
import app.util2.Logger
import app.util2.d_2

/**
 * Apolloのログ出力用
 *
 */
internal class ApolloLogger : Logger {
    /**
     * Only DEBUG, WARN and ERROR are forwarded under the tag Apollo Log; other levels are dropped.
     */
    override fun log(level: Int, message: String, t: Throwable?, vararg args: Any?) {
        when (level) {
            Log.DEBUG -> {
                d_2.a("Apollo Log", String.format(message, args), t)
            }
            Log.WARN -> {
                d_2.c("Apollo Log", String.format(message, args), t)
            }
            Log.ERROR -> {
                d_2.b("Apollo Log", String.format(message, args), t)
            }
        }
    }
}
