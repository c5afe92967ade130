/*
 * Holds one brand bean in LiveData and a selection flag; refresh does nothing, so these values
 * change only when callers set them.
 */
package jp.co.cyvatro.usstock.stocksearch.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import jp.co.cyvatro.usstock.base.BaseViewModel2
import jp.co.cyvatro.usstock.modules.stocksearch.stocksearch.bean.StockSearchBrandBean

class BrandDetailViewModel(
    application: Application
) : BaseViewModel2(application) {

    val brandLiveData: MutableLiveData<StockSearchBrandBean> = MutableLiveData()

    var isSelected: Boolean = false

    override fun refresh() {
    }
}
