package jp.co.cyvatro.usstock.error

import androidx.lifecycle.ViewModel
import jp.co.cyvatro.usstock.base.BaseViewModel2

class LoadingResetCallback(val currentViewModel: ViewModel?): () -> Unit {

    /**
     * Undoes progressLoadingFlag from sendRequest. A null or other view model is left alone.
     */
    override fun invoke() {

        if (currentViewModel is BaseViewModel2) {
            (currentViewModel as BaseViewModel2).progressLoadingFlag.value = false
        }
    }
}
