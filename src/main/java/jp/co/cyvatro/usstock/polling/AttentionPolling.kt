package jp.co.cyvatro.usstock.polling

import androidx.lifecycle.MutableLiveData
import jp.co.cyvatro.usstock.repository2.RestfulRepository
import jp.co.cyvatro.usstock.service.restful.RestServiceException
import jp.co.cyvatro.usstock.service.restful.response.AttentionResponse
import jp.co.cyvatro.usstock.util.AppCacheStore
import kotlinx.coroutines.f0

class AttentionPolling : PollingTask() {

    /**
     * This task is never started automatically and must be started explicitly.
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
         * Synchronized so that concurrent callers share a single instance.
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

    /**
     * Polling is enabled only while the login is authenticated.
     */
    override fun isEnabled(): Boolean {
        return AppCacheStore.instance.isLoginAuthenticated()
    }

    override fun getName(): String {
        return tag
    }

    override fun isAutoStart(): Boolean {
        return autoStart
    }

    /**
     * Clears both the LiveData and the cached response. Setting value directly requires the main
     * thread.
     */
    override fun release() {
        super.release()
        attentionLiveData.value = null
        AppCacheStore.instance.setAttentionResponse(null)
    }

    /**
     * postValue is used because poll may run off the main thread. The cache is written before
     * observers are notified.
     */
    override suspend fun poll(coroutineScope: f0) {
        val result = RestfulRepository.fetchAttention()
        if (result.error == null) {
            AppCacheStore.instance.setAttentionResponse(result.successData)
            attentionLiveData.postValue(result.successData)
        } else if (result.error is RestServiceException.NotFoundException) {
            // No attention available: clear the cached one; other errors keep it
            AppCacheStore.instance.setAttentionResponse(null)
            attentionLiveData.postValue(null)
        }
    }
}
