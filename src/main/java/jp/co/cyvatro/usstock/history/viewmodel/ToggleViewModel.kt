/*
 * Holds a toggle flag, a plain list and a service holder as lazily created state for views;
 * initialize does nothing and nothing here loads data.
 */
package jp.co.cyvatro.usstock.history.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import java.util.ArrayList
import jp.co.cyvatro.usstock.list.base.JobViewModel
import jp.co.cyvatro.usstock.item.loader.ServiceHolder

/** トグルViewModel */
@Suppress("unused")
class ToggleViewModel(app: Application) : JobViewModel(app) {

    /** サービスホルダ */
    val serviceHolder by lazy { ServiceHolder() }

    /** リストホルダ */
    val listHolder by lazy { ListHolder() }

    /** トグル状態 */
    val toggleState by lazy { ToggleState() }

    /** トグル状態 */
    class ToggleState {
        /**
         * Starts false.
         */
        val enabled = MutableLiveData(false)
    }

    /** リストホルダ */
    class ListHolder {
        /**
         * A plain ArrayList, so changes notify no observer.
         */
        val items = ArrayList<Any>()
    }

    override fun initialize() {
    }
}
