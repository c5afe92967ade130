/*
 * Runs one HTTP request on OkHttp and maps its outcome to a parsed DataType or an error kind.
 * Subclasses supply baseUrl, typeReference and parse. enqueue builds the request (a query string
 * for GET, a JSON or form body otherwise) and sends it on a client derived from the shared
 * companion client; the reply then goes through handleResponse. Results reach the caller on the
 * main-thread Handler: success runs onPostSuccess, successCallback and onSuccessResult, then sets
 * SUCCESS, while failures go through notifyResult and set ERROR. An optional view's int tag counts
 * requests in flight and drives its visibility. Each state change is reported to ListenerRegistry
 * groups keyed by tag.
 */
package app.http.task

import android.os.Handler
import android.os.Looper
import android.view.View
import app.ext.append
import app.ext.getIntTag
import app.ext.removeFirst
import app.ext.setIntTag
import app.network.interceptor.MockInterceptor
import app.network.query.QueryBuilder
import app.util2.JsonUtil
import okhttp3.CacheControl
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.MediaType.Companion.toMediaType
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.nio.charset.Charset
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import kotlin.reflect.KClass

/**
 * HTTP 请求任务
 *
 * 本类聚焦：View loading 计数、参数注入、类型解析、结果分发
 */
abstract class HttpTask<DataType : Any> : Task {

    private val name = "HttpTask"

    // ==================== 配置属性 ====================

    abstract val baseUrl: String
    open val path: String get() = ""
    /**
     * baseUrl and path are joined with no separator, so one of them must supply the slash between
     * them.
     */
    open val url: String get() = baseUrl + path
    /**
     * Compared with "GET" exactly in buildRequest and prepareRequest, so a lowercase "get" is
     * treated as a body-carrying method.
     */
    open var method = "GET"
    /**
     * Only post() changes this; the JSON default applies to any non-GET method.
     */
    private var postType = BodyFormat.JSON
    open val charset: Charset = Charsets.UTF_8
    /**
     * Timeouts are read once at construction and applied in createClient as seconds.
     */
    open val connectTimeout = NetworkConfig.getConnectTimeout()
    open val readTimeout = NetworkConfig.getReadTimeout()
    open val retryCount = NetworkConfig.getRetryCount()

    /** 附加 header（name, value） */
    open val basicAuth: Pair<String, String>? = NetworkConfig.getHeaderPair()

    /** DataType 的 KClass，用于类型安全解析 */
    abstract val typeReference: KClass<DataType>

    /** 自定义 headers */
    open val headers = HashMap<String, String>()

    /** Query 编码器 */
    open val queryEncoder: ((String) -> String)? = null

    // ==================== 运行时状态（内部） ====================

    val mHandler = Handler(Looper.getMainLooper())

    /** 请求参数列表 */
    val params = mutableListOf<Pair<String, Any>>()

    /** 关联的 View（用于自动显示/隐藏 loading） */
    var view: View? = null
        private set

    /** 当前 OkHttp Call */
    protected var currentCall: Call? = null

    /** 重试延迟（秒） */
    var retryDelay: Double? = null
        /**
         * Seconds; retry() and the polling loop multiply by 1000 for postDelayed, so 1.5 gives a
         * delay of 1500 ms.
         */
        private set

    /** 就绪检查（非空时轮询等待就绪后才执行重试） */
    private var readyCheck: (() -> Boolean)? = null

    /** 重试动作 */
    private var retryAction: (() -> Unit)? = null

    /** 成功结果分发任务 */
    private var pendingRunnable: Runnable? = null

    /** 就绪后执行的回调队列 */
    private val afterCallbacks = mutableListOf<() -> Unit>()

    /** 重试任务：无就绪检查时直接重试，否则轮询直到就绪再执行队列 */
    open val retryRunnable: Runnable = Runnable {
        // With no readiness check the retry runs at once, inside this Handler callback.
        if (readyCheck == null) {
            retryAction?.invoke()
            return@Runnable
        }
        // The retry is queued behind any callbacks already waiting, so it runs after them once
        // ready.
        if (retryAction != null) {
            afterCallbacks.add { retryAction?.invoke() }
        }
        // The poller runs once immediately, then reposts itself every retryDelay seconds until
        // readyCheck returns true; retryDelay must be non-null whenever it is not ready.
        object : Runnable {
            override fun run() {
                if (readyCheck!!()) {
                    // Each callback is invoked before it is removed, so callbacks added while the
                    // queue drains also run in this loop.
                    while (afterCallbacks.size > 0) {
                        afterCallbacks.first().invoke()
                        afterCallbacks.removeFirst()
                    }
                } else {
                    mHandler.postDelayed(this, (retryDelay!! * 1000).toLong())
                }
            }
        }.run()
    }

    /** 任务状态 */
    override var state = TaskState.START
        set(value) {
            // Every assignment, even of the same value, reaches onStateChanged and so the tag
            // group check.
            field = value
            onStateChanged(value)
        }

    /** 拦截器参数 */
    private var cookieHeader: String? = null

    /** 结果处理器（为空则调用 onResult，否则回调此 lambda） */
    var responseHandler: ((DataType?, ResponseInfo) -> Progress)? = null

    /**
     * 成功回调. Setting the callback resets the state and starts a request at once. Setting it
     * twice sends two requests.
     */
    var successCallback: ((DataType) -> Unit)? = null
        set(callback) {
            // Resetting to START first marks this task unfinished for its group before the new
            // request starts; assigning null also starts a request.
            state = TaskState.START
            field = callback
            enqueue()
        }

    /** 完成回调（成功或失败都调用） */
    var finishCallback: (() -> Unit)? = null

    /** 任务 tag */
    private var tag: String? = null

    // ==================== 请求体构建（可选 override） ====================

    /**
     * 返回预构建的请求体，为空则用默认方式（JSON/FORM从params构建）
     */
    open fun createBody(): RequestBody? = null

    // ==================== 类型解析（必须 override） ====================

    /**
     * 解析响应体 → DataType
     */
    @Throws(TaskException.Rejected::class)
    open fun parse(data: ResponseBody): DataType = parse(data.string())

    /**
     * 解析响应字符串 → DataType
     */
    @Throws(TaskException.Rejected::class)
    open fun parse(response: String): DataType = throw TaskException.Rejected

    /**
     * 校验解析结果是否有效
     */
    open fun validate(response: DataType): Boolean = true

    // ==================== 结果回调（可选 override） ====================

    /**
     * 原始响应拦截
     */
    open fun onRawResponse(response: Response) {}

    /**
     * 最终结果回调
     */
    open fun onResult(type: TaskException, response: DataType?, info: ResponseInfo) {}

    /**
     * 成功结果后处理（重试逻辑等）
     */
    open fun onSuccessResult(result: DataType) {
        // A retry is scheduled only when retryAction is set, and retry() also needs retryDelay.
        if (retryAction != null) {
            retry()
        }
    }

    /**
     * 成功后调用（在成功回调前）
     */
    open fun onPostSuccess(result: DataType) {}

    // ==================== 可选链式配置 ====================

    fun post(postType: BodyFormat): HttpTask<DataType> {
        method = "POST"
        this.postType = postType
        return this
    }

    // ==================== 请求发起 ====================

    fun enqueue() {
        // The count lives on the view, so tasks sharing a view add up: two running tasks give a
        // count of 2, and the view stays visible until both finish.
        view?.let { it.setIntTag(it.getIntTag() + 1) }
        currentCall = newCall()
        // OkHttp calls back on its own threads, so handleResponse posts every UI-facing step to
        // mHandler.
        currentCall?.enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                val body = try {
                    response.body
                } catch (e: IOException) {
                    handleResponse(null, null, e)
                    return
                }
                handleResponse(body, response, null)
            }
            override fun onFailure(call: Call, e: IOException) {
                handleResponse(null, null, e)
            }
        })
        // This touches the view directly, so enqueue is meant to be called on the main thread.
        updateVisibility()
    }

    fun updateVisibility() {
        view?.let { v ->
            val count = v.getIntTag()
            // A count of zero or below hides the view.
            v.visibility = if (count > 0) View.VISIBLE else View.GONE
        }
    }

    /**
     * beforeRequest runs before the request is built, so a subclass can still add params or
     * headers there.
     */
    fun newCall(): Call {
        beforeRequest()
        val requestBuilder = buildRequest()

        // Each call builds a new client from client.newBuilder(), which shares the base client's
        // pool and dispatcher while using its own timeouts and interceptor.
        return createClient().build().newCall(requestBuilder.build())
    }

    /**
     * Replaces currentCall without enqueuing it or changing the view count.
     */
    fun recreateCall(): Call? {
        currentCall = newCall()
        return currentCall
    }

    open fun beforeRequest() {}

    // ==================== 请求构建 ====================

    private fun buildRequest(): Request.Builder {
        var targetUrl = url
        // Only GET puts params in the URL; other methods carry them in the body built by
        // prepareRequest.
        if (method == "GET") {
            val query = buildQuery()
            if (query != null) {
                targetUrl += "?" + query
            }
        }

        val builder = Request.Builder()
            .url(targetUrl)
            .cacheControl(CacheControl.Builder().noCache().noStore().build())

        val currentHeaders = headers

        // 设置默认 UA
        UserAgentProvider.userAgent?.let { ua ->
            if (currentHeaders.keys.map { it.lowercase() }.contains("user-agent")) return@let
            builder.header("User-Agent", ua)
        }

        // 自定义 headers
        for ((key, value) in currentHeaders) {
            // header() replaces any earlier value, so a basicAuth header with the same name below
            // overrides a custom one.
            builder.header(key, value)
        }

        // 附加 header
        basicAuth?.let { (headerName, headerValue) ->
            builder.header(headerName, headerValue)
        }

        // Runs last so the body and method are set after all headers.
        prepareRequest(builder)
        return builder
    }

    /**
     * A null result means no "?" is appended.
     */
    open fun buildQuery(): String? = QueryBuilder.buildQuery(params, queryEncoder)

    /**
     * 创建 OkHttpClient.Builder
     */
    open fun createClient(): OkHttpClient.Builder {
        return client.newBuilder()
            .retryOnConnectionFailure(false)
            .connectTimeout(connectTimeout.toLong(), TimeUnit.SECONDS)
            .readTimeout(readTimeout.toLong(), TimeUnit.SECONDS)
            .sslSocketFactory(SSLContext.getDefault().socketFactory, NetworkConfig.getTrustManager())
            .addInterceptor(MockInterceptor(cookieHeader))
    }

    open fun prepareRequest(requestBuilder: Request.Builder): Request.Builder {
        // A body from createBody takes precedence; params are serialised only when it returns null
        // and the method is not GET.
        var body = createBody()
        if (method != "GET" && body == null) {
            var contentType = "application/x-www-form-urlencoded;charset=$charset"
            when (postType) {
                BodyFormat.JSON -> {
                    contentType = "application/json;charset=$charset"
                    // toMap keeps the last value per key: params [("a",1),("a",2)] become {"a":2}
                    // in JSON, while the form branch sends both a=1 and a=2.
                    body = JsonUtil.toJson2(params.toMap()).toRequestBody(contentType.toMediaType())
                }
                BodyFormat.FORM -> {
                    val formBuilder = FormBody.Builder()
                    for ((key, value) in params) {
                        formBuilder.add(key, value.toString())
                    }
                    body = formBuilder.build()
                }
                else -> {}
            }
            // This header is added only when the body was built from params; a createBody body
            // keeps whatever media type it carries.
            requestBuilder.addHeader("Content-type", contentType)
        }
        requestBuilder.method(method, body)
        return requestBuilder
    }

    // ==================== 响应处理 ====================

    private fun finishRunnable(): Runnable {
        // Posted from handleResponse's finally after any result runnable, so the main-thread queue
        // runs the result before the count decrement and finishCallback.
        return Runnable {
            view?.let { v ->
                v.setIntTag(v.getIntTag() - 1)
            }
            updateVisibility()
            finishCallback?.invoke()
        }
    }

    /**
     * Runs on an OkHttp thread; it builds ResponseInfo and only posts work to the main thread.
     */
    private fun handleResponse(body: ResponseBody?, response: Response?, exception: IOException?) {
        try {
            val info = ResponseInfo().apply {
                data = body
                error = exception
            }

            // 错误处理
            if (exception != null) {
                // Errors whose text contains "Canceled" (case-sensitive), and SocketExceptions
                // that are not ConnectExceptions, produce no result; only the finish runnable
                // runs.
                if (!exception.toString().contains("Canceled", ignoreCase = false) &&
                    (exception !is SocketException || exception is ConnectException)) {
                    notifyResult(TaskException.Cancelled, null, info)
                }
            } else if (response == null) {
                notifyResult(TaskException.Cancelled, null, info)
            } else {
                info.response = response

                // Only 200 counts as success, so 201 or 204 take this branch.
                if (!isSuccessCode(response.code)) {
                    // Buffers the whole error body into the source so handlers can still read it
                    // from info.data.
                    body?.source()?.request(Long.MAX_VALUE)
                    notifyResult(TaskException.Timeout, null, info)
                } else if (body == null) {
                    notifyResult(TaskException.Cancelled, null, info)
                } else {
                    // 解析响应体
                    var responseData: DataType? = null
                    var parseError = false
                    try {
                        // onRawResponse sits inside the try, so an exception it throws is handled
                        // like a parse failure.
                        onRawResponse(response)
                        responseData = parse(body)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // A SocketException while parsing is swallowed; only the finish runnable
                        // follows.
                        if (e !is SocketException) {
                            notifyResult(TaskException.Rejected, null, info)
                        }
                        parseError = true
                    }

                    if (!parseError) {
                        // Safe to assert non-null: parse returns a non-null DataType or throws.
                        val finalData = responseData!!
                        // A parsed value that fails validate is still handed to the error path,
                        // with TaskException.Unknown.
                        if (validate(finalData)) {
                            val successRunnable = Runnable {
                                onPostSuccess(finalData)
                                successCallback?.invoke(finalData)
                                onSuccessResult(finalData)
                                state = TaskState.SUCCESS
                            }
                            // Stored so cancel() can remove the success dispatch if it has not run
                            // yet.
                            pendingRunnable = successRunnable
                            mHandler.post(successRunnable)
                        } else {
                            notifyResult(TaskException.Unknown, finalData, info)
                        }
                    }
                }
            }
        } finally {
            // Runs even if a step above throws, so each handleResponse posts exactly one finish.
            mHandler.post(finishRunnable())
        }
    }

    fun isSuccessCode(code: Int): Boolean = code == 200

    /**
     * Every kind of failure ends in ERROR after the handlers run.
     */
    open fun notifyResult(type: TaskException, data: DataType?, info: ResponseInfo) {
        info.type = type
        mHandler.post {
            info.error?.toString()
            // 优先尝试外部指定的 handler
            if (responseHandler != null) {
                // A responseHandler returning CONTINUING lets onResult run as well; any other
                // return consumes the result.
                if (responseHandler?.invoke(data, info) == Progress.CONTINUING) {
                    onResult(type, data, info)
                }
            } else {
                onResult(type, data, info)
            }
            state = TaskState.ERROR
        }
    }

    fun retry() {
        val delay = retryDelay
        // A no-op unless both retryAction and retryDelay are set.
        if (retryAction != null && delay != null) {
            mHandler.postDelayed(retryRunnable, (delay * 1000).toLong())
        }
    }

    /**
     * Removes the pending retry and success runnables but not the finish runnable; the view count
     * drops only if the call's callback still arrives.
     */
    fun cancel() {
        currentCall?.let {
            if (!it.isCanceled()) {
                it.cancel()
            }
        }
        currentCall = null
        retryAction = null
        afterCallbacks.clear()
        mHandler.removeCallbacks(retryRunnable)
        pendingRunnable?.let { mHandler.removeCallbacks(it) }
        state = TaskState.CANCEL
    }

    fun addParam(key: String, value: Any?) {
        // A null value adds nothing.
        value?.let { params.append(key to it) }
    }

    open fun onStateChanged(state: TaskState) {
        val currentTag = tag
        // The group callback fires only once no task in the group is outside CANCEL, SUCCESS or
        // ERROR. With states [SUCCESS, START] it waits; when the second becomes ERROR it passes
        // [SUCCESS, ERROR] and removes the group.
        if (currentTag != null && ListenerRegistry.taskListeners[currentTag] != null) {
            val listeners = ListenerRegistry.taskListeners[currentTag]
            // 同组仍有未结束的任务时不回调
            if (listeners?.firstOrNull { it.state != TaskState.CANCEL && it.state != TaskState.SUCCESS && it.state != TaskState.ERROR } != null) return
            val states = ListenerRegistry.taskListeners[currentTag]?.map { it.state } ?: emptyList()
            ListenerRegistry.stateCallbacks[currentTag]?.invoke(states)
            ListenerRegistry.removeByName(currentTag)
        }
    }

    /**
     * Filled step by step: data and error at creation, response only when a response exists, and
     * type in notifyResult.
     */
    data class ResponseInfo(
        var type: TaskException? = null,
        var data: ResponseBody? = null,
        var response: Response? = null,
        var error: Exception? = null,
    )

    /**
     * The shared base client; createClient derives a per-request builder from it.
     */
    companion object {
        /** 全局 OkHttp 客户端 */
        val client = OkHttpClient()
    }
}
