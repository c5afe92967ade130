/*
 * Adds a visibility flag, true from the start, to the stock header model.
 */
package jp.co.cyvatro.usstock.chart.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData

class ToggleViewModel(application: Application): StockHeaderViewModel(application) {
    public val visibleFlag = MutableLiveData<Boolean>(true)

}
