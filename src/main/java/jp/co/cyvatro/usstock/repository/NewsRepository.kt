/*
 * Adds and reads pushed-news article ids through NewsStore. addNews stamps a new row with the next
 * number and trims the table to pushNewsCount. getNews copies the ids synchronously, and loadNews
 * delivers them through a callback.
 */
package jp.co.cyvatro.usstock.repository

import jp.co.cyvatro.usstock.binding.model.ExtraState
import jp.co.cyvatro.usstock.cache.ArticleStatusCache
import jp.co.cyvatro.usstock.realm.ThreadRealmHolder
import jp.co.cyvatro.usstock.realm.repo.NewsStore

class NewsRepository : BaseRepository() {

    fun addNews(articleId: String, pushNewsCount: Int) {
        // keepLatest commits asynchronously, so a second addNews before the first commits can read
        // the same number.
        val nextNo = NewsStore.nextCompanyNo()
        val item = ArticleStatusCache(articleId, nextNo)
        val list = listOf(item)
        NewsStore.keepLatest(list, pushNewsCount)
    }

    fun getNews(): List<ExtraState>? {
        val list = ArrayList<ExtraState>()
        val rs = NewsStore.findAll()
        rs?.forEach { list.add(ExtraState(it.pArticleId)) }
        // Ids are copied before the Realm is closed; no rows yields an empty list, not null.
        ThreadRealmHolder.instance.closeRealm()
        return list
    }

    fun loadNews(callback: ((List<ExtraState>?) -> Unit)?) {
        NewsStore.loadAll(callback)
    }
}
