/*
 * Wraps a subclass fragment's view in a shared container layout that places a BaseHeader above the
 * content. The header calls back into this fragment: back finishes it, and refresh does nothing
 * unless a subclass overrides it. getContainerId points child fragments at a container inside the
 * same layout.
 */
package jp.co.cyvatro.usstock.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.view.BaseHeader

abstract class BaseHeaderFragment<V : ViewDataBinding, VM : BaseViewModel2> :
    BaseFragment<V, VM>(), BaseHeader.HeaderCallback {
    protected var headerView: BaseHeader? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {
        // The subclass view is built first by BaseFragment and then moved into the wrapper's
        // content slot.
        val fragmentView: View = super.onCreateView(inflater, container, savedInstanceState)
        val view: View = inflater.inflate(R.layout.fragment_base_container, container, false)
        view.findViewById<ViewGroup>(R.id.content)?.addView(fragmentView)
        headerView = view.findViewById<BaseHeader>(R.id.headerBh)
        headerView?.headerCallback = this
        headerView?.observeLifecycle(this)
        return view
    }

    /**
     * Returns the header, which is null until onCreateView has run.
     */
    fun initCoroutineFlow(): BaseHeader? {
        return headerView
    }

    override fun onBack() {
        finishFragment()
    }

    override fun onRefresh() {
    }

    override fun getContainerId(): Int? {
        return R.id.fragmentBaseSubFragmentFl
    }
}
