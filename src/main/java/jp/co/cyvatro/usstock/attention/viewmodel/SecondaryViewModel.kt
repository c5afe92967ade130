/*
 * View model holding a selected index and a map of extra values keyed by integer, both as LiveData
 * that initialize leaves empty.
 */
package jp.co.cyvatro.usstock.attention.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import java.util.HashMap
import jp.co.cyvatro.usstock.base.BaseViewModel

class SecondaryViewModel(application: Application) : BaseViewModel(application) {
    val index = MutableLiveData<Int>()
    val extras = MutableLiveData<HashMap<Int, Any>>()

    override fun initialize() {

    }
}
