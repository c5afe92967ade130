package jp.co.cyvatro.usstock.list.base

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import jp.co.cyvatro.usstock.base.BaseFragment
import jp.co.cyvatro.usstock.base.BaseViewModel2
import jp.co.cyvatro.usstock.view.view.ControlledRefresh

abstract class RefreshListFragment<V: ViewDataBinding, VM: BaseViewModel2>: BaseFragment<V, VM>() {

    open fun onRefresh() {}

    override fun loadData() {
        // Hands onRefresh, wrapped in an OnRefreshListener, to the control from observeLoginRetry; the default
        // onRefresh does nothing, so subclasses override it.
        observeLoginRetry().setOnRefreshListener(OnRefreshListener { onRefresh() })
        setupViews()
        initObservers()
    }

    // The list screens set up their views and observers here, once the binding exists.
    open fun setupViews() {}

    open fun initObservers() {}

    fun initCoroutineFlow() {
        // Acts on the same control that loadData set up.
        observeLoginRetry().stopRefreshing()
    }

    fun scrollToTop() {
        observeViewModel().scrollToPosition(0)
    }

    abstract fun observeViewModel(): RecyclerView

    abstract fun observeLoginRetry(): ControlledRefresh
}
