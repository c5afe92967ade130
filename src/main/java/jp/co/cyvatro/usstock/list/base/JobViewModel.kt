/*
 * Adds busy and done LiveData to BaseViewModel, plus cancelJob3, which cancels the inherited
 * loadJob if one is set.
 */
package jp.co.cyvatro.usstock.list.base

import android.app.Application
import androidx.lifecycle.MutableLiveData
import jp.co.cyvatro.usstock.base.BaseViewModel

abstract class JobViewModel(application: Application) : BaseViewModel(application) {
    val busy = MutableLiveData<Boolean>()
    val done = MutableLiveData<Boolean>()

    fun cancelJob3() {
        loadJob?.cancel()
    }
}
