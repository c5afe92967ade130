/*
 * Holds a display text for observers and a private input string that setInputText replaces. It
 * extends BaseViewModel rather than BaseViewModel2, and nothing here changes enabled from false.
 */
package jp.co.cyvatro.usstock.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import jp.co.cyvatro.usstock.base.BaseViewModel

/**
 * TextInputViewModel
 *
 */

class TextInputViewModel(application: Application) : BaseViewModel(application) {

    val displayText: MutableLiveData<String> = MutableLiveData()

    private var enabled: Boolean? = false
        set

    private var inputText: String? = null
        set

    fun setInputText(inputText: String?) {
        this.inputText = inputText;
    }

    override fun initData() {

    }
}
