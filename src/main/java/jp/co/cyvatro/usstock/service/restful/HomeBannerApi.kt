package jp.co.cyvatro.usstock.service.restful

import app.http.task.HttpTask
import app.http.task.Progress
import jp.co.cyvatro.usstock.service.restful.request2.HomeBannerRequest
import jp.co.cyvatro.usstock.service.restful.response.HomeBannerResponse

class HomeBannerApi private constructor() {

    companion object {
        private var instance: HomeBannerApi? = null

        fun getInstance(): HomeBannerApi {
            // Fast path: once created, the instance is returned without taking the lock.
            instance?.let { return it }
            return synchronized(this) {
                // Re-checked under the lock so two racing first callers still create only one
                // instance.
                instance ?: HomeBannerApi().also { instance = it }
            }
        }
    }

    fun fetchHomeBanner(
        onSuccess: ((response: HomeBannerResponse) -> Unit)? = null,
        responseHandler: ((response: HomeBannerResponse, responseInfo: HttpTask.ResponseInfo) -> Progress)? = null,
        onFinish: (() -> Unit)? = null
    ) {
        val request = HomeBannerRequest()
        request.setSuccessCallback(onSuccess)
        request.setResponseHandler(responseHandler)
        request.setFinishCallback(onFinish)
    }
}
