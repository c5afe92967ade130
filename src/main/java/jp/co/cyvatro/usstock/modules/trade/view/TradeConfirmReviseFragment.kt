/*
 * Shows the confirmation step for revising a trade order and opens the completion screen once
 * submission returns a result. The fragment-scoped PasswordChangeViewModel submits the change and
 * exposes the result. The activity-scoped SettingsViewModel supplies the trade type and password
 * shared with the host activity. loadData sets up the header, optionally inflates foot content,
 * wires the cancel button to submit, and binds the layout variables. The observer registered in
 * initViews reacts to the result. Instances come only from Factory.create because the constructor
 * is private.
 */
package jp.co.cyvatro.usstock.modules.trade.view

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.base.viewmodel.factory.ViewModelFactory
import jp.co.cyvatro.usstock.config.TrackingEvent
import jp.co.cyvatro.usstock.databinding.TradeConfirmBinding2
import jp.co.cyvatro.usstock.trade.binding.priceinput.BaseCachedFragment
import jp.co.cyvatro.usstock.order.choices.BitFlags
import jp.co.cyvatro.usstock.order.viewmodel.PasswordChangeViewModel
import jp.co.cyvatro.usstock.order.viewmodel.SettingsViewModel
import jp.co.cyvatro.usstock.util.StockScreenState
import jp.co.cyvatro.usstock.view.BaseHeader
import jp.co.cyvatro.usstock.view.click.DebouncedClickListener
import jp.co.cyvatro.usstock.view.web.ViewClickListener

class TradeConfirmReviseFragment private constructor() : BaseCachedFragment<TradeConfirmBinding2, PasswordChangeViewModel>() {

    /**
     * Binding of the inflated foot content; stays null when no foot layout applies or before
     * loadData inflates the stub.
     */
    private var binding2: ViewDataBinding? = null

    private val reviseViewModel by viewModels<PasswordChangeViewModel> { ViewModelFactory() }
    /**
     * Scoped to the host activity, so tradeType and password are read from the same instance other
     * screens of that activity use.
     */
    private val sharedViewModel by activityViewModels<SettingsViewModel> { ViewModelFactory() }

    override fun getLayoutId(): Int {
        return R.layout.fragment_trade_confirm_child_revise
    }

    // Binding variable ids are the generated BR values
    override fun getViewModelId(): Int {
        return 122
    }

    override val viewModel: PasswordChangeViewModel get() {
        return reviseViewModel
    }

    /**
     * Returns the buy foot layout only when BitFlags.hasBits finds 4 in tradeType; null means the
     * stub is left uninflated.
     */
    private fun footContentLayoutId(): Int? = if(BitFlags.hasBits(sharedViewModel.tradeType, 4)) R.layout.layout_trade_confirm_buy_foot_content else null

    override fun initViews() {
        viewModel.getState().result.observe(this) {
            // Each emitted result opens the completion screen, passing tradeType combined with 64
            // through BitFlags.combine instead of the raw value.
            TradeCompleteActivity.start(requireContext(), StockScreenState.instance.detailPanel.etfFlag.value == true, BitFlags.combine(sharedViewModel.tradeType, 64), StockScreenState.instance.detailPanel.isJrNisaOpen())
        }
    }

    override fun loadData() {
        super.loadData()
        binding.header.run {
            observeLifecycle(this@TradeConfirmReviseFragment, false, false)
            // Falls back to an empty title when the order or any link in its securities chain is
            // null.
            setTitle(StockScreenState.instance.detailPanel.order.value?.securities?.fragments?.securitiesFragment?.securitiesCode ?: "")
            setHaveAttentionSecuritiesVisibility(false)
            setRefreshIvVisibility(false)
            headerCallback = object : BaseHeader.HeaderCallback {
                override fun onRefresh() {
                    viewModel.refresh()
                }

                override fun onBack() {
                    requireActivity().onBackPressed()
                }

            }
        }

        // The data binding ViewStubProxy returns a null viewStub after inflation, so this block is
        // skipped on any later call.
        binding.tradeConfirmFootContentVb.viewStub?.run {
            // The foot content is only inflated when a layout applies to this trade
            if (footContentLayoutId() == null) return@run
            this.layoutResource = footContentLayoutId()!!
            // The listener is set before inflate() because it is invoked during inflation; the
            // inflated view gets its own binding with this fragment as lifecycle owner.
            this.setOnInflateListener { _, inflated ->
                binding2 = DataBindingUtil.bind(inflated)
                binding2?.lifecycleOwner = this@TradeConfirmReviseFragment
                binding2?.setVariable(126, StockScreenState.instance.detailPanel)
            }
            this.inflate()
        }
        // Tapping cancelButton submits changePassword with the shared password; the outcome
        // reaches the observer set in initViews.
        binding.cancelButton.setOnClickListener(DebouncedClickListener { viewModel.changePassword(sharedViewModel.password) })
        binding.setViewModel(object : ViewClickListener {
            override fun onClick(view: View) {
                // Only finshBtn is handled; clicks from any other view id do nothing.
                when (view.id) {
                    R.id.finshBtn -> requireActivity().finish()
                }
            }
        })
        binding.setVariable(83, sharedViewModel)
        // Copies etfFlag from the revise screen's panel before binding, so the layout and the completion event
        // read the base value.
        binding.setVariable(126, StockScreenState.instance.detailPanel.apply { this.etfFlag.value = StockScreenState.instance.summaryPanel.etfFlag.value })
    }

    override fun i0() {
        super.i0()
        // Sends the screen-view tracking event after the base implementation runs.
        TrackingEvent.correctOrderConfirmEvent.trackScreenView()
    }

    companion object Factory {
        fun create(): TradeConfirmReviseFragment {
            return TradeConfirmReviseFragment()
        }
    }

}
