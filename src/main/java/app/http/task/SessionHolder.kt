/*
 * Holds a session token that starts as null and can only be read here.
 */
package app.http.task

object SessionHolder {

  private var token: String? = null

  fun getToken(): String? {
    return token
  }
}
