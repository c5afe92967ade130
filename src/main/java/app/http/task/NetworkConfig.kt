/*
 * Holds network defaults for retries, timeouts, an optional header pair and the trust manager.
 * Each value is private with only a getter here. The trust manager is built once, when the object
 * is first used.
 */
package app.http.task

import java.security.KeyStore
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

object NetworkConfig {
  /**
   * Retry count defaults to 3 and has no setter in this object.
   */
  private var retryCount = 3

  fun getRetryCount(): Int {
    return retryCount
  }
  private var headerPair: Pair<String, String>? = null
  /**
   * Timeouts are stored as Doubles, 20.0 to connect and 30.0 to read.
   */
  private var connectTimeout = 20.0

  fun getHeaderPair(): Pair<String, String>? {
    return headerPair
  }

  fun getConnectTimeout(): Double {
    return connectTimeout
  }

  private var readTimeout = 30.0

  fun getReadTimeout(): Double {
    return readTimeout
  }

  /**
   * Built during object initialization, so a failure in createTrustManager makes the first access
   * to NetworkConfig fail.
   */
  private var trustManager = createTrustManager()

  fun getTrustManager(): X509TrustManager {
    return trustManager
  }

  // Platform default trust manager, validating against the system CA store
  private fun createTrustManager(): X509TrustManager {
    try {
      val tmFactory = TrustManagerFactory
          .getInstance(TrustManagerFactory.getDefaultAlgorithm())
      tmFactory.init(null as KeyStore?)
      val return_type: Array<TrustManager>
      return_type = tmFactory.trustManagers
      // first throws NoSuchElementException if no X509 manager exists; the catch below wraps that,
      // or any factory error, in a RuntimeException.
      return return_type.first { it is X509TrustManager } as X509TrustManager
    } catch (exc: Exception) {
      throw RuntimeException(exc)
    }
  }
}
