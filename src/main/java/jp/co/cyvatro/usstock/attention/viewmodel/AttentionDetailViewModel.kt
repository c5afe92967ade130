/*
 * View model exposing an attention detail through LiveData; initialize does nothing, so the value
 * stays unset until a caller posts it.
 */
package jp.co.cyvatro.usstock.attention.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import jp.co.cyvatro.usstock.base.BaseViewModel2
import jp.co.cyvatro.usstock.attention.model.AttentionDetail

class AttentionDetailViewModel(application: Application) : BaseViewModel2(application) {
    val attentionDetail = MutableLiveData<AttentionDetail>()

    override fun initialize() {

    }
}
