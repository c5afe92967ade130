package jp.co.cyvatro.usstock.history.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.http.task.Progress
import java.io.InputStream
import jp.co.cyvatro.usstock.base.BaseViewModel2
import jp.co.cyvatro.usstock.service.restful.RestRequestFactory
import jp.co.cyvatro.usstock.service.restful.request2.CallbackRequest

/** ドキュメント表示ViewModel */
class DocumentViewModel(app: Application) : BaseViewModel2(app) {

    /** リクエスト情報 */
    val requestInfo by lazy { RequestInfo() }

    /** ロード状態 */
    val loadingState by lazy { LoadingState() }

    /** ストリームホルダ */
    val streamHolder by lazy { StreamHolder() }

    /** ドキュメント情報のロード */
    fun loadDocument(url: String) {
        // Both outcomes write streamHolder.stream, so observers must read null as a failed or
        // empty load. The stream is also null when the response has no body.
        val request = RestRequestFactory.getInstance().createRequest(
            url,
            onSuccess = { response ->
                val stream = if (response.body != null) response.body?.byteStream() else null
                streamHolder.stream.value = stream
            },
            responseHandler = { _, _ ->
                streamHolder.stream.value = null
                Progress.FINISHED
            }
        )
        // Each call replaces the stored request, so cancelLoad can only reach the most recent one.
        requestInfo.request = request
    }

    /** リクエストの中止 */
    fun cancelLoad() {
        // Does nothing if loadDocument has not been called yet.
        requestInfo.request?.cancel()
    }

    /** ローディングプログレス表示 */
    fun showProgress() {
        // This class never sets this flag back to false.
        loadingState.loadingFlag.value = true
    }

    /** エラー表示 */
    fun showError() {
        loadingState.errorFlag.value = true
    }

    override fun initialize() {}

    /** ロード情報 */
    class LoadingState {

        /** エラーメッセージ */
        val message = MutableLiveData<String>()

        /** エラー表示 */
        val errorFlag = MutableLiveData(false)

        /** ロード表示状態フラグ */
        val loadingFlag = MutableLiveData(false)
    }

    /** リクエスト情報 */
    class RequestInfo {

        var url: String? = null

        var request: CallbackRequest? = null

        var fileName: String? = null
    }

    /** ストリームホルダ */
    class StreamHolder {

        /** 表示用ドキュメント */
        val stream = MutableLiveData<InputStream>()
    }
}
