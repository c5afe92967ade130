package app

/** The application context holder under the name its callers use. */
typealias ContextHolder = app.context.AppContext
