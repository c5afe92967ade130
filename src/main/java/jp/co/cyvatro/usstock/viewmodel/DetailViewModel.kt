/*
 * Holds a detail text for observers plus a detail id and an expanded flag, which are kept as plain
 * fields behind explicit getters and setters; initData loads nothing.
 */
package jp.co.cyvatro.usstock.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import jp.co.cyvatro.usstock.base.BaseViewModel2

/**
 * DetailViewModel
 *
 */

class DetailViewModel(application: Application) : BaseViewModel2(application) {

    val detailText: MutableLiveData<String> = MutableLiveData()

    private var detailId: String? = null
        set

    /**
     * Starts as false, but setExpanded accepts null, so getExpanded can return null.
     */
    private var expanded: Boolean? = false
        set

    fun setExpanded(expanded: Boolean?) {
        this.expanded = expanded;
    }

    fun setDetailId(detailId: String?) {
        this.detailId = detailId;
    }

    fun getExpanded(): Boolean? {
        return expanded
    }

    fun getDetailId(): String? {
        return detailId
    }

    override fun initData() {

    }
}
