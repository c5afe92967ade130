package app.http.task

/**
 * Process-wide registry keyed by name that holds task lists and a state callback; removeByName
 * drops both entries for a name at once.
 */
object ListenerRegistry {
    val taskListeners: MutableMap<String, ArrayList<Task>> = mutableMapOf()
    val stateCallbacks: MutableMap<String, ((List<TaskState>) -> Unit)> = mutableMapOf()

    fun removeByName(name: String) {
        taskListeners.remove(name)
        stateCallbacks.remove(name)
    }
}
