/*
 * A lazily created singleton that builds a home banner request and attaches the caller's success,
 * response-handler and finish callbacks to it.
 */
package jp.co.cyvatro.usstock.service.restful

import app.http.task.HttpTask
import app.http.task.Progress
import jp.co.cyvatro.usstock.service.restful.request2.HomeBannerRequest
import jp.co.cyvatro.usstock.service.restful.response.HomeBannerResponse

class HomeBannerApi private constructor() {

    companion object {
        private var singleton: HomeBannerApi? = null

        val instance: HomeBannerApi
            get() {
                singleton?.let { return it }
                // The unlocked read above is the fast path; rechecking under the lock stops two
                // threads from each creating an instance.
                return synchronized(this) {
                    singleton ?: HomeBannerApi().also { singleton = it }
                }
            }
    }

    fun fetchHomeBanner(
        onSuccess: ((response: HomeBannerResponse) -> Unit)? = null,
        responseHandler: ((response: HomeBannerResponse?, responseInfo: HttpTask.ResponseInfo) -> Progress)? = null,
        onFinish: (() -> Unit)? = null
    ) {
        val request = HomeBannerRequest()
        request.successCallback = onSuccess
        request.responseHandler = responseHandler
        request.finishCallback = onFinish
    }
}
