package app.http.task

/**
 * Default User-Agent for HttpTask requests that set none in their own headers; starts from the
 * platform's http.agent.
 */
object UserAgentProvider {
    var userAgent: String? = System.getProperty("http.agent")
}
