package app.common.core.base

/** The application context holder under the name its callers use. */
typealias ContextInstance = app.context.AppContext
