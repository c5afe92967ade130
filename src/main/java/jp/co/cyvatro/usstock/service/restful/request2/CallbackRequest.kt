/*
 * Runs one asynchronous HTTP call to requestUrl, sends the cached login session as a bearer token,
 * and hands the raw OkHttp Response back through the callbacks the caller supplies. enqueue marks
 * the task RUNNING and ignores further calls while that state holds. OkHttp's callbacks are
 * forwarded through mHandler, so onSuccess, onError and onFinish all run on that handler's thread.
 * onFinish runs after either outcome.
 */
package jp.co.cyvatro.usstock.service.restful.request2

import app.http.task.HttpTask
import app.http.task.HttpTask.ResponseInfo
import app.http.task.Progress
import app.http.task.TaskState
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import jp.co.cyvatro.usstock.config.StockConstants
import jp.co.cyvatro.usstock.util.AppCacheStore
import java.io.IOException
import kotlin.reflect.KClass

class CallbackRequest : HttpTask<Response>() {

    var requestUrl: String = ""

    /**
     * On a success code the open Response goes to onSuccess, and that callback then owns closing
     * it.
     */
    fun enqueue(
        onSuccess: ((Response) -> Unit)?,
        onError: ((Response?, ResponseInfo) -> Progress)?,
        onFinish: (() -> Unit)?
    ) {
        if (state === TaskState.RUNNING) {
            return
        }
        state = TaskState.RUNNING

        // Sends the prepared call, else a new one for requestUrl.
        val call = currentCall ?: recreateCall() ?: return
        call.enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                mHandler.post {
                    if (isSuccessCode(response.code)) {
                        onSuccess?.invoke(response)
                    } else {
                        // The body is closed here because onError receives null instead of the
                        // response, so no caller could close it later.
                        response.close()
                        onError?.invoke(null, ResponseInfo())
                    }
                    onFinish?.invoke()
                }
            }

            override fun onFailure(call: Call, e: IOException) {
                mHandler.post {
                    onError?.invoke(null, ResponseInfo())
                    onFinish?.invoke()
                }
            }
        })
    }

    override val baseUrl: String get() {
        return requestUrl
    }

    override val headers: HashMap<String, String> get() {
        val hashMap = HashMap<String, String>()
        hashMap["Authorization"] = "Bearer " + AppCacheStore.getLoginSessionId()
        hashMap["User-Agent"] = StockConstants.defaultValue
        return hashMap
    }


    override val typeReference: KClass<Response> = Response::class
}
