/*
 * Adds and reads article ids through HeadlineRepository. addArticle stamps a new ArticleCache with
 * the next headline number and saves it with a cap of count. getArticles returns the ids
 * synchronously, and loadArticles delivers them through a callback.
 */
package jp.co.cyvatro.usstock.repository

import jp.co.cyvatro.usstock.binding.model.ExtraState
import jp.co.cyvatro.usstock.cache.ArticleCache
import jp.co.cyvatro.usstock.realm.ThreadRealmHolder
import jp.co.cyvatro.usstock.realm.repo.HeadlineRepository

class ArticleRepository : BaseRepository() {

    fun addArticle(articleId: String, count: Int) {
        val repo = HeadlineRepository.instance
        val atc = ArticleCache(articleId, repo.getNextHeadlineNo())
        repo.saveHeadlines(listOf(atc), count)
    }

    fun getArticles(): List<ExtraState>? {
        val list = ArrayList<ExtraState>()
        val rs = HeadlineRepository.instance.getHeadlines()
        rs?.forEach { list.add(ExtraState(it.pArticleId)) }
        // Ids are copied out before the thread's Realm is closed; with no headlines the result is
        // an empty list, never null.
        ThreadRealmHolder.instance.closeRealm()
        return list
    }

    fun loadArticles(callback: ((List<ExtraState>?) -> Unit)?) {
        HeadlineRepository.instance.loadHeadlines(callback)
    }
}
