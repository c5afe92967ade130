/*
 * Whether a task's progress is finished or still continuing.
 */
package app.http.task

enum class Progress {
  FINISHED, CONTINUING
}
