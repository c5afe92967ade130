/*
 * Runs a suspending block in a lifecycle or ViewModel coroutine, shows a loading flag around it,
 * and sends any returned or thrown error to callbacks or LiveData according to its type.
 * launchHandled keeps every failure inside runCatching and supervisorScope, so onComplete and the
 * loading reset run even after errors. The error branches can start a new launchHandled with the
 * same arguments, either at once or through eventPoster. showIndicatorLoading turns one
 * LoadingMode into one flag, so showing and hiding must use the same mode to reset the same flag.
 */
package jp.co.cyvatro.usstock.util.coroutine.loading

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.util2.Logger
import com.apollographql.apollo.exception.ApolloException
import java.util.concurrent.CancellationException
import jp.co.cyvatro.usstock.base.BaseViewModel2
import jp.co.cyvatro.usstock.network.graphql.GraphQLErrors
import jp.co.cyvatro.usstock.service.restful.RestServiceException
import jp.co.cyvatro.usstock.util.loading.LoadingMode
import jp.co.cyvatro.usstock.util.loading.ResultAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope

/**
 * Launches block on the main dispatcher with loading display, error routing and onComplete, and
 * returns the launched Job. onStart runs first, before the loading shows.
 */
fun BaseViewModel2.launchHandled(
    owner: LifecycleOwner? = null, // 会用到owner的CoroutineScope，如果没有的话，就用BaseViewModel2的
    showLoading: Boolean = true, // 是否显示loading
    onGraphQLError: ((GraphQLErrors) -> ResultAction)? = { ResultAction.CONTINUING },
    onError: ((ApolloException) -> ResultAction)? = { ResultAction.CONTINUING },
    onComplete: (() -> Unit)? = null,
    retryOnError: Boolean = false,
    loadingMode : LoadingMode = LoadingMode.NONE,
    onStart: (() -> Unit)? = null,
    block: suspend CoroutineScope.() -> Throwable?
): Job? {

    // Used only in the final log line; the owner's class name comes before the ViewModel's.
    val name = owner?.javaClass?.simpleName ?: javaClass.simpleName ?: "null"

    var gqlFunc = onGraphQLError
    var evFunc = onError

    // The owner's lifecycleScope cancels the job when that owner is destroyed; otherwise the job
    // lives until the ViewModel is cleared.
    val scope = owner?.lifecycleScope ?: viewModelScope

    // The main dispatcher lets the branches below assign LiveData values directly.
    return scope.launch(Dispatchers.Main) {

        onStart?.invoke()
        if (showLoading)
            this@launchHandled.showIndicatorLoading(true, loadingMode)

        // runCatching absorbs anything that escapes the inner scope, so the onComplete and hide
        // steps below still run.
        val result = runCatching {

            supervisorScope {

                // The block either returns an error or throws one; both are handled the same way
                var error: Throwable? = null

                val blockResult = runCatching {
                    error = block()
                }
                // When block throws, the thrown exception replaces any returned value.
                blockResult.exceptionOrNull()?.let { error = it }

                error?.let {
                    // Any error other than cancellation starts one new launch, without retry, and
                    // skips the handlers below.
                    if (retryOnError && it !is CancellationException) {
                        // The new job passes false for retryOnError, so one call retries at most
                        // once. This attempt still runs onComplete and hides its own loading, and
                        // the retry runs onStart again.
                        launchHandled(owner, showLoading, gqlFunc, evFunc, onComplete, false, loadingMode, onStart, block)
                    } else if (it is GraphQLErrors) {
                        val errorResult = gqlFunc?.invoke(it)

                        // Only CONTINUING, the default handler's answer, publishes the errors.
                        // FINISHED, RECONNECT or a null handler drop them.
                        when (errorResult) {
                            ResultAction.CONTINUING -> {
                                apiErrorsLiveData.value = it.errors
                            }
                            else -> {
                            }
                        }

                    } else if (it is ApolloException) {
                        // ApolloException

                        val errorResult = evFunc?.invoke(it)
                        when (errorResult) {
                            ResultAction.CONTINUING -> {
                                errorHandler(it)
                            }
                            // eventPoster gets a callback that starts a fresh launchHandled with
                            // the same arguments, with retryOnError left at its default of false.
                            ResultAction.RECONNECT -> {
                                eventPoster(it) {
                                    launchHandled(
                                        owner,
                                        showLoading,
                                        gqlFunc,
                                        evFunc,
                                        onComplete,
                                        loadingMode = loadingMode,
                                        onStart = onStart,
                                        block = block
                                    )
                                }
                            }
                            else -> {
                            }
                        }

                        // Logged for every ApolloException, whatever the handler returned.
                        Logger.error(
                            "viewModelScope",
                            "job result ApolloException : ${it.message}"
                        )
                    } else if (it is RestServiceException) {
                        // This local shadows the outer error variable. A RestServiceException with
                        // a null error is ignored.
                        val error = it.error

                        when (error) {
                            null -> {
                            }
                            else -> {
                                userLiveData.value = error
                            }
                        }
                    } else if (it is CancellationException) {
                        // These run on coroutine cancellation as well, because runCatching catches
                        // CancellationException too.
                        gqlFunc = null
                        evFunc = null

                        eventLiveData.value = null
                        apiErrorsLiveData.value = null
                    } else {

                        Logger.error(
                            "viewModelScope",
                            "job result unknown exception : ${it.javaClass.simpleName}"
                        )

                    }
                }

                // Only thrown exceptions are logged here, in addition to the branch above;
                // returned ones are not.
                blockResult.exceptionOrNull()?.let {
                    Logger.error("viewModelScope", "job error ${it.message}")
                }
            }
        }

        // Runs once for each attempt, whatever the outcome, including when a retry was just
        // started.
        onComplete?.invoke()

        if (showLoading)
            this@launchHandled.showIndicatorLoading(false, loadingMode)

        // isSuccess is false only when something escapes supervisorScope, for example an exception
        // thrown by one of the error callbacks.
        Logger.error("viewModelScope", "job result $name isSuccess: ${result.isSuccess}")

    }
}

/**
 * A flag is set directly, with no count of users, so when two jobs share a mode the first to
 * finish clears it.
 */
fun BaseViewModel2.showIndicatorLoading(flag: Boolean, fullLoading : LoadingMode ) {
    when(fullLoading) {
        LoadingMode.HAVEDIM -> fullLoadingFlag.value = flag
        LoadingMode.HAVETEXTDIM -> autoLoginLoadingFlag.value = flag
        LoadingMode.NODIM -> transparentLoadingFlag.value = flag
        LoadingMode.HAVEDIMNOMARK -> silentLoadingFlag.value = flag
        LoadingMode.NONE -> progressLoadingFlag.value = flag
    }
}
