/*
 * Four singleton kinds of task failure; as a sealed class, a when over them can be exhaustive.
 */
package app.http.task

sealed class TaskException : Exception() {

  object Cancelled : TaskException()
  object Timeout : TaskException()
  object Rejected : TaskException()
  object Unknown : TaskException()
}
