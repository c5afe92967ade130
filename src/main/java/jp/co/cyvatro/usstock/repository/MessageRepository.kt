/*
 * Thin facade over realm.repo.MessageRepository, which shares this class's simple name and so is
 * referenced fully qualified. It turns message beans from the list-messages response into
 * KeyValueCache code/content pairs for saving. It also resolves one code to its text and forwards
 * the map load with its two optional callbacks.
 */
package jp.co.cyvatro.usstock.repository

import jp.co.cyvatro.usstock.cache.KeyValueCache
import jp.co.cyvatro.usstock.service.restful.response.ListMessagesResponse

class MessageRepository : BaseRepository() {

    fun addMessages(list: List<ListMessagesResponse.MessageBean>) {
        val cacheList = ArrayList<KeyValueCache>()
        list.forEach {
            cacheList.add(KeyValueCache(it.messageCode, it.messageContent))
        }
        // Every bean is passed on, duplicates included; how repeated codes are merged is left to
        // saveMessages.
        jp.co.cyvatro.usstock.realm.repo.MessageRepository.instance.saveMessages(cacheList)
    }

    fun resolveMessage(code: String): String {
        return jp.co.cyvatro.usstock.realm.repo.MessageRepository.instance.getMessageText(code)
    }

    fun loadMessages(
        callback: ((Map<String, ListMessagesResponse.MessageBean>) -> Unit)? = null,
        onComplete: (() -> Unit)? = null
    ) {
        jp.co.cyvatro.usstock.realm.repo.MessageRepository.instance.loadMessageMap(
            callback,
            onComplete
        )
    }
}
