/*
 * Anything tracked as a task exposes its current TaskState.
 */
package app.http.task

interface Task {
    val state: TaskState

}
