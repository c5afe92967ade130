package jp.co.cyvatro.usstock.base.model

import com.apollographql.apollo.api.Error

class ApiResult<T> {
    var data: T? = null

    var errors: List<Error> = emptyList()

    var error: Throwable? = null

    var success = true

    constructor(data: T?) {
        this.data = data
        this.success = true
        this.error = null
    }

    constructor(exception: Throwable) {
        this.success = false
        error = exception
    }

    /**
     * This constructor leaves success at its default true even when an error is passed, so
     * getSuccessData still returns data.
     */
    constructor(
        data: T?,
        errors: List<Error>,
        error: Throwable?
    ) {
        this.data = data
        this.errors = errors
        this.error = error
    }

    /**
     * Returns null both on failure and when a successful result carries no data.
     */
    fun getSuccessData(): T? {
        return if (success) data else null
    }

    /** The same as getSuccessData(), for the callers that read it as a property. */
    @get:JvmName("successDataValue")
    val successData: T?
        get() = getSuccessData()

    val isSuccess: Boolean
        get() = success

    val errorInfo: Throwable?
        get() = error

    /** The failure passed through by the repositories that rebuild a result from another. */
    val exception: Throwable?
        get() = error
}
