/*
 * Fetches the message list from the secondary REST host and parses the JSON reply into
 * ListMessagesResponse, sending messageVersion as its one parameter.
 */
package jp.co.cyvatro.usstock.service.restful.request2

import app.util2.JsonUtil
import jp.co.cyvatro.usstock.config.ServerUrls
import jp.co.cyvatro.usstock.service.restful.response.ListMessagesResponse

class MessagesRequest: ErrorCodeRequest<ListMessagesResponse>() {
    private var pageNum: String? = null
    private var pageSize: String? = null
    /**
     * Starts at 0, and 0 is what gets sent unless setMessageVersion runs before buildRequest.
     */
    private var messageVersion: Int = 0

    override val baseUrl: String get() = ServerUrls.restUrlSecondary

    override val path: String get() = "messages"

    override val typeReference = ListMessagesResponse::class

    override fun parse(data: String): ListMessagesResponse {
        return JsonUtil.fromJson2(data, typeReference)
    }

    /**
     * For example, after setMessageVersion(3) the request carries messageVersion 3.
     */
    override fun buildRequest() {
        addParam("messageVersion", messageVersion)
    }

    fun getMessageVersion(): Int {
        return messageVersion;
    }

    fun setMessageVersion(messageVersion: Int): Unit {
        this.messageVersion = messageVersion;
    }

    fun setPageNum(pageNum: String?) {
        this.pageNum = pageNum
    }

    fun setPageSize(pageSize: String?) {
        this.pageSize = pageSize
    }
}
