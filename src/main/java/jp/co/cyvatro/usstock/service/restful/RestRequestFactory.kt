package jp.co.cyvatro.usstock.service.restful

import app.http.task.HttpTask
import app.http.task.Progress
import f.d0
import jp.co.cyvatro.usstock.service.restful.request2.CallbackRequest

class RestRequestFactory private constructor() {

    companion object {
        private var instance: RestRequestFactory? = null

        // シングルトンへの参照を取得するためのstaticメソッド
        @Synchronized
        fun getInstance(): RestRequestFactory = requireNotNull(ensureInstance())

        private fun ensureInstance(): RestRequestFactory? {
            if (instance == null) instance = RestRequestFactory()
            return instance
        }
    }

    fun createRequest(
        url: String = "",
        onSuccess: ((d0) -> Unit)? = null,
        responseHandler: ((d0, HttpTask.ResponseInfo) -> Progress)? = null,
        onFinish: (() -> Unit)? = null
    ): CallbackRequest {
        val request = CallbackRequest().apply {
            // An empty url is passed through unchanged.
            setBaseUrl(url)
            enqueue(onSuccess, responseHandler, onFinish)
        }
        return request
    }
}
