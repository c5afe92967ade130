/*
 * Callback passed to the message repository's loadMessages that replaces AppCacheStore.messages
 * with the loaded map, so later getMessageForCode calls read the map directly.
 */
package jp.co.cyvatro.usstock.util

import jp.co.cyvatro.usstock.service.restful.response.ListMessagesResponse

internal object MessageMapSaver : (Map<String, ListMessagesResponse.MessageBean>) -> Unit {
    override fun invoke(messages: Map<String, ListMessagesResponse.MessageBean>) {
        AppCacheStore.messages = messages
    }
}
