/*
 * Lists message codes with their content, plus a latest message version that stays null until
 * assigned.
 */
package jp.co.cyvatro.usstock.service.restful.response

import jp.co.cyvatro.usstock.base.chart.util.Storable
import jp.co.cyvatro.usstock.base.model.ResponseHeader

class ListMessagesResponse : ResponseHeader(), Storable {

    var latestMessageVersion: Int? = null

    var messages: List<MessageBean> = listOf()

    data class MessageBean(
        val messageCode: String,
        val messageContent: String
    ) : Storable
}
