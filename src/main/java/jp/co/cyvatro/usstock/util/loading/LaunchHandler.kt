package jp.co.cyvatro.usstock.util.loading

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.util2.Logger
import d.a.a.j.b_2
import java.util.concurrent.CancellationException
import jp.co.cyvatro.usstock.base.BaseViewModel2
import jp.co.cyvatro.usstock.network.graphql.GraphQLErrors
import jp.co.cyvatro.usstock.service.restful.RestServiceException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.i2
import kotlinx.coroutines.launch

/**
 * Launches block on the main dispatcher with loading display, error routing and onComplete, and
 * returns the launched Job.
 */
fun BaseViewModel2.startBindLaunchHandledByException(
    owner: LifecycleOwner? = null, // 会用到owner的CoroutineScope，如果没有的话，就用BaseViewModel2的
    loadingIndicator: Boolean = true, // 是否显示loading
    graphQLErrorFilter: ((GraphQLErrors) -> ResultAction)? = { ResultAction.CONTINUING },
    errorEventFilter: ((b_2) -> ResultAction)? = { ResultAction.CONTINUING },
    onComplete: (() -> Unit)? = null,
    retryOnError: Boolean = false,
    fullLoading : LoadingMode = LoadingMode.NONE,
    block: suspend CoroutineScope.() -> Throwable?
): Job? {

    // Used only in the final log line.
    val name = owner?.javaClass?.simpleName ?: javaClass.simpleName ?: "null"

    // These are var so the cancellation branch can clear them. The relaunch lambdas read the
    // current values.
    var gqlFunc = graphQLErrorFilter
    var evFunc = errorEventFilter

    // With an owner, the job is tied to the owner's lifecycle. Otherwise it is tied to the view
    // model.
    val scope = owner?.lifecycleScope ?: viewModelScope

    return scope.launch(Dispatchers.Main) {

        if (loadingIndicator)
            this@startBindLaunchHandledByException.showIndicatorLoading(true, fullLoading)

        val result = runCatching {

            i2.a {

                // The block either returns an error or throws one; both are handled the same way
                var error: Throwable? = null

                // A thrown error takes the same path as a returned one.
                val blockResult = runCatching {
                    error = block()
                }
                blockResult.exceptionOrNull()?.let { error = it }

                error?.let {
                    // Every error, whatever its type, starts a new launch with the same arguments
                    // and skips the handlers below.
                    if (retryOnError) {
                        startBindLaunchHandledByException(owner, loadingIndicator, gqlFunc, evFunc, onComplete, true, fullLoading, block)
                    } else if (it is GraphQLErrors) {
                        // A null filter yields null, so nothing is published.
                        val errorResult = gqlFunc?.invoke(it)

                        when (errorResult) {
                            ResultAction.CONTINUING -> {
                                apiErrorsLiveData.value = it.errors
                            }
                            else -> {
                            }
                        }

                    } else if (it is b_2) {
                        // ApolloException

                        val errorResult = evFunc?.invoke(it)
                        when (errorResult) {
                            ResultAction.CONTINUING -> {
                                errorSink(it)
                            }
                            ResultAction.RECONNECT -> {
                                reconnectHandler(it) {
                                    // This relaunch leaves retryOnError at its default of false.
                                    startBindLaunchHandledByException(
                                        owner,
                                        loadingIndicator,
                                        gqlFunc,
                                        evFunc,
                                        onComplete,
                                        fullLoading = fullLoading,
                                        block = block
                                    )
                                }
                            }
                            else -> {
                            }
                        }

                        Logger.error(
                            "viewModelScope",
                            "job result ApolloException : ${it.message}"
                        )
                    } else if (it is RestServiceException) {
                        val error = it.error

                        when (error) {
                            null -> {
                            }
                            else -> {
                                userLiveData.value = error
                            }
                        }
                    } else if (it is CancellationException) {
                        // Relaunches that reconnectHandler runs later will pass null filters.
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

                // This fires only for thrown errors, even ones already handled above.
                blockResult.exceptionOrNull()?.let {
                    Logger.error("viewModelScope", "job error ${it.message}")
                }
            }
        }

        // Runs after error handling, whether or not block failed.
        onComplete?.invoke()

        if (loadingIndicator)
            // The mode must match the one used to show loading, or its flag stays true.
            this@startBindLaunchHandledByException.showIndicatorLoading(false, fullLoading)

        // isSuccess is false only if something escapes the outer runCatching.
        Logger.error("viewModelScope", "job result $name isSuccess: ${result.isSuccess}")

    }
}

fun BaseViewModel2.showIndicatorLoading(flag: Boolean, fullLoading : LoadingMode ) {
    when(fullLoading) {
        LoadingMode.HAVEDIM -> secondFlag.value = flag
        LoadingMode.HAVETEXTDIM -> fourthFlag.value = flag
        LoadingMode.NODIM -> thirdFlag.value = flag
        LoadingMode.HAVEDIMNOMARK -> fifthFlag.value = flag
        LoadingMode.NONE -> firstFlag.value = flag
    }
}
