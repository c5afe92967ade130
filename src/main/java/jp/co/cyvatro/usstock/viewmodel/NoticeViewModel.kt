/*
 * Exposes title, content and footer strings for a notice screen; initData sets nothing, so they
 * stay unset until other code writes them.
 */
package jp.co.cyvatro.usstock.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import jp.co.cyvatro.usstock.base.BaseViewModel2

/**
 * NoticeViewModel
 *
 */

class NoticeViewModel(application: Application) : BaseViewModel2(application) {

    val footerText: MutableLiveData<String> = MutableLiveData()
    val contentText: MutableLiveData<String> = MutableLiveData()
    val titleText2: MutableLiveData<String> = MutableLiveData()

    override fun initData() {

    }
}
