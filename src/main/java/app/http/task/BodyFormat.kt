/*
 * The two ways a request body can be encoded: as JSON or as form fields.
 */
package app.http.task

enum class BodyFormat {
  JSON, FORM
}
