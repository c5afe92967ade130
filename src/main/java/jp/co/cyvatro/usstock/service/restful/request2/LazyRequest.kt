/*
 * Builds the request object just before sending and copies its fields into this task's parameters.
 * Because beforeRequest is overridden here, buildRequest is not called.
 */
package jp.co.cyvatro.usstock.service.restful.request2

import jp.co.cyvatro.usstock.util.RequestHelper

abstract class LazyRequest<ReqType : Any, DataType : Any> : AuthenticatedRequest<DataType>() {
    private var request: ReqType? = null

    override fun beforeRequest() {
        val built = getRequestBuilder()()
        request = built
        RequestHelper.fillRequestParams(this, built)
    }

    abstract fun getRequestBuilder(): () -> ReqType
}
