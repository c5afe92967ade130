/*
 * Wraps the callback-driven HttpTask in a suspending call. syncExecute installs callbacks that
 * resume the waiting coroutine and cancels the task if the coroutine is cancelled. Subclasses hook
 * in through buildRequest, which beforeRequest runs, and through isRetryableError, which decides
 * between an exception and an error result. Each task's client is derived from the shared one with
 * its own timeouts and retry count.
 */
package jp.co.cyvatro.usstock.service.restful.request2

import app.http.task.HttpTask
import app.http.task.NetworkConfig
import app.http.task.Progress
import app.http.task.TaskException
import app.network.interceptor.RetryInterceptor
import app.util2.JsonUtil
import app.util2.Logger
import jp.co.cyvatro.usstock.base.model.ApiResult
import jp.co.cyvatro.usstock.config.ServerUrls
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resumeWithException
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext

/**
 * Base for requests awaited from coroutines through syncExecute; responses are parsed as JSON into
 * typeReference.
 */
abstract class SyncRequest<DataType : Any>: HttpTask<DataType>() {
    override fun parse(data: String): DataType {
        return JsonUtil.fromJson2(data, typeReference)
    }

    override fun beforeRequest() {
        buildRequest()
    }

    /**
     * Adds no parameters by default; subclasses add theirs here.
     */
    open fun buildRequest() {
    }

    override val baseUrl: String get() {
        return ServerUrls.restEndpoint
    }

    override fun createClient(): OkHttpClient.Builder {
        // Start from the shared client's configuration
        val client = HttpTask.client.newBuilder()
        client.retryOnConnectionFailure(true)
        // Timeouts are read as seconds, so a connectTimeout of 15 means 15 seconds.
        client.connectTimeout(connectTimeout.toLong(), TimeUnit.SECONDS)
        client.readTimeout(readTimeout.toLong(), TimeUnit.SECONDS)
        val sslContext = SSLContext.getDefault()
        val sslFactory = sslContext.socketFactory
        client.sslSocketFactory(sslFactory, NetworkConfig.getTrustManager())
        client.addInterceptor(RetryInterceptor(retryCount))
        return client
    }

    /**
     * Returns ApiResult(data) on success and ApiResult(RequestException()) when isRetryableError
     * is false. Any exception raised while waiting, including info.error from retryable errors,
     * becomes ApiResult(e). Only cancellation propagates.
     */
    suspend fun syncExecute(): ApiResult<DataType> {
        val taskName = this::class.java.simpleName
        Logger.debug("scope task", "$taskName syncExecute")
        try {
            return suspendCancellableCoroutine<ApiResult<DataType>> { cont ->
                successCallback = { data ->
                    cont.resumeWith(runCatching {
                        Logger.debug("scope task", "$taskName success")
                        ApiResult(data)
                    })
                }
                // The earlier handler still runs first and its Progress is returned; when there
                // was none, CONTINUING is returned.
                val prevHandler = responseHandler
                responseHandler = { data, info ->
                    val progress = prevHandler?.invoke(data, info) ?: Progress.CONTINUING
                    Logger.error("scope rest", "error handled")
                    if (isRetryableError(info)) {
                        // A null info.error becomes a bare Exception, so the caller still gets a
                        // failure.
                        cont.resumeWithException(info.error ?: Exception())
                    } else {
                        cont.resumeWith(runCatching {
                            Logger.debug("scope task", "$taskName illegal success")
                            ApiResult<DataType>(RequestException())
                        })
                    }
                    progress
                }
                // Cancelling the coroutine cancels the HTTP task, and any exception thrown by
                // cancel is ignored.
                cont.invokeOnCancellation {
                    try {
                        Logger.debug("scope task", "$taskName cancel")
                        cancel()
                    } catch (th: Throwable) {
                    }
                }
            }
        } catch (e: CancellationException) {
            // This catch must come before the Exception catch. CancellationException is an
            // Exception, so otherwise a cancel would come back as an ApiResult instead of ending
            // the coroutine.
            throw e
        } catch (e: Exception) {
            return ApiResult(e)
        }
    }

    /**
     * By default only Cancelled and Timeout count as retryable; a failure of any other type yields
     * ApiResult(RequestException()).
     */
    open fun isRetryableError(info: HttpTask.ResponseInfo): Boolean {
        val type = info.type
        if (type == TaskException.Cancelled || type == TaskException.Timeout) {
            return true
        }
        return false
    }
}
