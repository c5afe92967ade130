/*
 * Keeps the most recently received search text file response and uses its Android update timestamp
 * to decide whether an update is required. requestSearchTxtFile builds a request whose success
 * callback stores the response here. isUpdateRequired then compares that timestamp with the
 * service session id cached in AppCacheStore, and saveUpdateTime copies the timestamp into that
 * cache. Until a response is stored, isUpdateRequired returns false and saveUpdateTime does
 * nothing.
 */
package jp.co.cyvatro.usstock.service.restful

import java.text.ParseException
import jp.co.cyvatro.usstock.service.restful.request2.SearchTxtFileRequest
import jp.co.cyvatro.usstock.service.restful.response.SearchTxtFileResponse
import jp.co.cyvatro.usstock.util.AppCacheStore
import jp.co.cyvatro.usstock.util.DateOrder
import jp.co.cyvatro.usstock.util.compare
import jp.co.cyvatro.usstock.util.DateUtil

class SearchTxtFileManager private constructor() {

    /**
     * This is set only by the request's success callback and stays null until then.
     */
    private var searchTxtFile: SearchTxtFileResponse? = null

    companion object {
        private var singleton: SearchTxtFileManager? = null

        val instance: SearchTxtFileManager
            get() {
                singleton?.let { return it }
                return synchronized(this) {
                    singleton ?: SearchTxtFileManager().also { singleton = it }
                }
            }
    }

    private fun getSearchTxtFileComplete(fileResponse: SearchTxtFileResponse) {
        searchTxtFile = fileResponse
    }

    /**
     * 最新バージョンの取得用時間を保存
     */
    fun saveUpdateTime() {
        searchTxtFile?.Android?.let {
            AppCacheStore.updateServiceSessionId(it.update_yyyyMMddHHmm)
        }
    }

    /**
     * セッションidとandroidのversionファイルの中の更新日時比較
     *
     * @return DateOrder
     */
    private fun compareAndroidUpdate(): DateOrder {
        // When there is no file or no timestamp, the result is DESCENDING, so no update is
        // reported.
        val file = searchTxtFile ?: return DateOrder.ORDERED_DESCENDING
        val updateTime = file.Android?.update_yyyyMMddHHmm
        if (updateTime.isNullOrBlank()) {
            return DateOrder.ORDERED_DESCENDING
        }
        // When no session id is cached, the result is ASCENDING, which makes isUpdateRequired
        // true.
        val serviceSessionId: String = AppCacheStore.getServiceSessionId() ?: return DateOrder.ORDERED_ASCENDING

        val first = try {
            DateUtil.parseDate(updateTime, "yyyyMMddHHmm")
        } catch (e: ParseException) {
            null
        }
        val second = try {
            DateUtil.parseDate(serviceSessionId, "yyyyMMddHHmm")
        } catch (e: ParseException) {
            null
        }
        // A file time that cannot be parsed means no update, while a cached id that cannot be
        // parsed forces one.
        return if (first == null) {
            DateOrder.ORDERED_DESCENDING
        } else if (second == null) {
            DateOrder.ORDERED_ASCENDING
        } else {
            // When both times parse, the order comes from comparing the cached time against the
            // file time, and only ASCENDING counts as an update.
            second.compare(first)
        }
    }

    /**
     * セッションの中にandroidことversionの更新情報があるかどうか
     *
     * @return boolean
     */
    fun isUpdateRequired(): Boolean {
        return compareAndroidUpdate() == DateOrder.ORDERED_ASCENDING
    }

    /**
     * ファイルリクエストの送信
     */
    fun requestSearchTxtFile(onFinish: (() -> Unit)? = null) {
        val request = SearchTxtFileRequest()
        request.successCallback = ::getSearchTxtFileComplete
        request.finishCallback = onFinish
    }
}
