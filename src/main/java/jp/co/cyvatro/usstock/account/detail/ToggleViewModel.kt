/*
 * Holds shared UI state as LiveData: the selected tab index (unset), plus a yen-display toggle and
 * a refresh signal that both start false.
 */
package jp.co.cyvatro.usstock.account.detail

import android.app.Application
import androidx.lifecycle.MutableLiveData
import jp.co.cyvatro.usstock.base.BaseViewModel2

class ToggleViewModel(application: Application) : BaseViewModel2(application) {
    val tabIndex = MutableLiveData<Int>()
    val showYen = MutableLiveData(false)
    val refreshSignal = MutableLiveData(false)

    override fun initData() {}
}
