/*
 * Polls the attention endpoint while the user is logged in and publishes the latest response both
 * to AppCacheStore and to a process-wide LiveData. A single instance is created lazily through
 * getInstance. The LiveData lives in the companion, so observers keep the same object across
 * release and reuse.
 */
package jp.co.cyvatro.usstock.polling

import androidx.lifecycle.MutableLiveData
import jp.co.cyvatro.usstock.repository2.RestfulRepository
import jp.co.cyvatro.usstock.service.restful.RestServiceException
import jp.co.cyvatro.usstock.service.restful.response.AttentionResponse
import jp.co.cyvatro.usstock.util.AppCacheStore
import kotlinx.coroutines.CoroutineScope

class AttentionPolling : PollingTask() {

    /**
     * isAutoStart always reports false because of this constant.
     */
    private val autoStart = false

    private val tag = "AttentionPolling"

    companion object {
        private var instance: AttentionPolling? = null
        private val attentionLiveData = MutableLiveData<AttentionResponse?>()

        fun getLiveData(): MutableLiveData<AttentionResponse?> {
            return attentionLiveData
        }

        /**
         * Synchronized so that concurrent first calls cannot create two instances; createInstance
         * assigns the instance before returning, so requireNotNull never throws here.
         */
        @Synchronized
        fun getInstance(): AttentionPolling {
            return requireNotNull(createInstance())
        }

        private fun createInstance(): AttentionPolling? {
            if (instance == null) {
                instance = AttentionPolling()
            }
            return instance
        }
    }

    override fun isEnabled(): Boolean {
        return AppCacheStore.isLoginAuthenticated()
    }

    override fun getName(): String {
        return tag
    }

    override fun isAutoStart(): Boolean {
        return autoStart
    }

    override fun release() {
        super.release()
        // Uses setValue, which LiveData only allows on the main thread, so the cleared value shows
        // at once; poll uses postValue, which any thread may call.
        attentionLiveData.value = null
        AppCacheStore.attentionResponse = null
    }

    override suspend fun poll(coroutineScope: CoroutineScope) {
        val result = RestfulRepository.fetchAttention()
        if (result.error == null) {
            AppCacheStore.attentionResponse = result.getSuccessData()
            attentionLiveData.postValue(result.getSuccessData())
        } else if (result.error is RestServiceException.NotFoundException) {
            // No attention available: clear the cached one; other errors keep it
            AppCacheStore.attentionResponse = null
            attentionLiveData.postValue(null)
        }
    }
}
