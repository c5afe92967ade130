/*
 * Runs Apollo GraphQL queries and mutations as suspending calls that return an ApiResult. fetch
 * asks buildCall for a call, which picks the client for the chosen server type and attaches any
 * headers. It then suspends until ContinuationCallback resumes it. Transport failures resume with
 * the exception, while responses resume with the mapped data plus any GraphQL errors wrapped in
 * GraphQLErrors. Callbacks are delivered through a main-looper Handler, and cancelling the
 * coroutine cancels the Apollo call.
 */
package jp.co.cyvatro.usstock.network.graphql

import android.os.Handler
import android.os.Looper
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloCallback
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.request.RequestHeaders
import jp.co.cyvatro.usstock.base.model.ApiResult
import jp.co.cyvatro.usstock.network.client.ApolloClientFactory
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

class ApolloClientManager {

    // メインスレッドに戻すためのハンドラ
    private val handler = Handler(Looper.getMainLooper())

    enum class ServerType {
        BusinessServer,
        BFFServer
    }

    companion object {
        private var INSTANCE: ApolloClientManager? = null

        /**
         * Lazily creates one shared instance, rechecking inside the lock so concurrent first calls
         * do not create two.
         */
        fun getInstance(): ApolloClientManager {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: ApolloClientManager().also { INSTANCE = it }
            }
        }
    }

    // レスポンスを受けて中断中のコルーチンを再開するCallbackクラス
    private class ContinuationCallback<T, R>(
        private val continuation: CancellableContinuation<ApiResult<R>>,
        private val transform: (T) -> R
    ) : ApolloCall.Callback<T>() {

        /**
         * Network or parse failures make the suspended fetch throw this ApolloException.
         */
        override fun onFailure(e: ApolloException) {
            continuation.resumeWithException(e)
        }

        /**
         * The result starts with null and gets data only when present. Errors fill both the raw
         * list and a GraphQLErrors whose message joins every error message, each followed by a
         * space; for example, messages "A" and "B" give "A B ". Data and errors can both be set.
         */
        override fun onResponse(response: Response<T>) {
            val result = ApiResult<R>(null)
            response.data?.let {
                result.data = transform(it)
            }
            response.errors?.let { errors ->
                result.errors = errors
                var messages = ""
                errors.forEach {
                    messages += "${it.message} "
                }
                result.error = GraphQLErrors(messages).apply { this.errors = errors }
            }
            continuation.resume(result)
        }
    }

    /**
     * Returns null for operations that are neither Mutation nor Query. Null headers leave the call
     * exactly as the client built it.
     */
    private fun <D : Operation.Data, T, V : Operation.Variables> buildCall(
        operation: Operation<D, T, V>,
        headers: RequestHeaders?,
        serverType: ServerType
    ): ApolloCall<T>? {
        val apolloClient = ApolloClientFactory.selectProvider(serverType).getClient()
        return if (operation is Mutation) {
            headers?.let {
                apolloClient.mutate(operation).toBuilder().requestHeaders(it).build()
            } ?: apolloClient.mutate(operation)
        } else if (operation is Query) {
            headers?.let {
                apolloClient.query(operation).toBuilder().requestHeaders(it).build()
            } ?: apolloClient.query(operation)
        } else {
            null
        }
    }

    /**
     * headers defaults to a fresh baseHeaders() on every call, and mapper converts the operation's
     * data into R.
     */
    suspend fun <D : Operation.Data, T, V : Operation.Variables, R> fetch(
        operation: Operation<D, T, V>,
        headers: RequestHeaders? = baseHeaders(),
        serverType: ServerType = ServerType.BusinessServer,
        mapper: (T) -> R
    ): ApiResult<R> {
        val call = buildCall(operation, headers, serverType)
        call?.let {
            return suspendCancellableCoroutine { continuation ->
                it.enqueue(
                    ApolloCallback(
                        ContinuationCallback(
                            continuation,
                            mapper
                        ),
                        handler
                    )
                )
                // Cancelling the coroutine cancels the network call, and any exception from cancel
                // is swallowed so cancellation itself cannot fail.
                continuation.invokeOnCancellation {
                    try {
                        call.cancel()
                    } catch (ex: Throwable) {
                        // Ignore cancel exception
                    }
                }
            }
        }
        // Reached only when buildCall returned null; an error result is returned instead of
        // throwing.
        return ApiResult(ApolloException("null"))
    }
}
