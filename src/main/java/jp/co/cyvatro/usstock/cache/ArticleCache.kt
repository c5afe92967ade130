/*
 * Realm record storing a Long timestamp per article id; the fields are private and are read back
 * only through the p-prefixed getters.
 */
package jp.co.cyvatro.usstock.cache

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class ArticleCache() : RealmObject() {

    @PrimaryKey private var articleId: String? = null
    private var timestamp: Long = 0

    val pArticleId: String?
        get() = articleId

    val pTimestamp: Long
        get() = timestamp

    constructor(pArticleId: String, timestamp: Long) : this() {
        this.articleId = pArticleId
        this.timestamp = timestamp
    }
}
