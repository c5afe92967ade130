package app.http.task

interface Task {
    fun getState(): TaskState

}
