/*
 * Lifecycle states of a task, from start through running to success, error or cancel.
 */
package app.http.task

enum class TaskState {
  START,
  RUNNING,
  SUCCESS,
  ERROR,
  CANCEL
}
