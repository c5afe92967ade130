/*
 * Shows the order confirmation screen and submits the order. It reads the pending order from
 * StockScreenState.detailPanel and the trade-type bit flags from an activity-scoped
 * SettingsViewModel. loadData sets up the header, shows or hides sections of the layout, inflates
 * a buy or sell footer into a ViewStub, and wires the click handlers. Submitting goes through
 * OrderSubmitViewModel, and initViews watches its loading state to open TradeCompleteActivity.
 * Before binding, the detail panel's etfFlag is copied from the price panel, so the layout and the
 * completion screen read the same value.
 */
package jp.co.cyvatro.usstock.modules.trade.view

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.base.viewmodel.factory.ViewModelFactory
import jp.co.cyvatro.usstock.config.BindingAdapters
import jp.co.cyvatro.usstock.config.TrackingEvent
import jp.co.cyvatro.usstock.graphql.input.AccountType2
import jp.co.cyvatro.usstock.graphql.input.OrderPriceType
import jp.co.cyvatro.usstock.graphql.input.SettlementType
import jp.co.cyvatro.usstock.databinding.OrderInfoBinding
import jp.co.cyvatro.usstock.trade.binding.priceinput.BaseCachedFragment
import jp.co.cyvatro.usstock.order.choices.BitFlags
import jp.co.cyvatro.usstock.order.viewmodel.OrderSubmitViewModel
import jp.co.cyvatro.usstock.order.viewmodel.SettingsViewModel
import jp.co.cyvatro.usstock.util.AppNavigator
import jp.co.cyvatro.usstock.util.StockScreenState
import jp.co.cyvatro.usstock.view.BaseHeader
import jp.co.cyvatro.usstock.view.click.DebouncedClickListener
import jp.co.cyvatro.usstock.view.web.ViewClickListener

/**
 * 　注文確認／注文入力
 */
class TradeConfirmFragment private constructor() :
    BaseCachedFragment<OrderInfoBinding, OrderSubmitViewModel>() {
    /**
     * The constructor is private, so newInstance is the only way to create this fragment.
     */
    companion object {
        fun newInstance() = TradeConfirmFragment()
    }

    /**
     * Scoped to this fragment, so each new fragment instance gets its own submit view model and
     * progress state.
     */
    override val viewModel: OrderSubmitViewModel by viewModels {
        ViewModelFactory()
    }
    /**
     * Holds the binding of the inflated footer; it stays null until the ViewStub's inflate
     * listener runs.
     */
    private var viewBinding: ViewDataBinding? = null


    // Footer layout depends on whether the order is a buy (flag 4) or a sell
    private val footerLayoutId: Int
        get() = if (BitFlags.hasBits(
                sharedViewModel.tradeType,
                4
            )
        ) R.layout.layout_trade_confirm_buy_foot_content
        else R.layout.layout_trade_confirm_sell_foot_content

    /**
     * Activity-scoped, so tradeType and password are the values already set in this activity's
     * SettingsViewModel.
     */
    private val sharedViewModel: SettingsViewModel by activityViewModels { ViewModelFactory() }

    override fun getLayoutId(): Int {
        return R.layout.fragment_trade_confirm_child_input
    }

    override fun getViewModelId(): Int {
        return 121
    }

    /**
     * Every flag below is false when the order value is null, because all three codes then become
     * null.
     */
    private fun updateVisibilities() {
        val detailPanel = StockScreenState.detailPanel
        val accountCode: AccountType2? = detailPanel.order.value?.specificAccountCode
        val settlementMethodCode = detailPanel.order.value?.settlementMethodCode
        val orderPriceTypeCode = detailPanel.order.value?.orderPriceKindCode

        // Both JR_NISA and NISA count as NISA here.
        val isJrNisa = accountCode == AccountType2.JR_NISA || accountCode == AccountType2.NISA
        val isBuyOrder = BitFlags.hasBits(sharedViewModel.tradeType, 4)
        val isTransfer = BitFlags.hasBits(sharedViewModel.tradeType, 8)
        val isSpecificTransfer =
            accountCode == AccountType2.JR_SPECIFIC || accountCode == AccountType2.SPECIFIC
        val isMarketOrder =
            orderPriceTypeCode === OrderPriceType.MARKET || orderPriceTypeCode === OrderPriceType.STOP_PRICE_MARKET
        val isSettlingByForeignCurrency =
            settlementMethodCode === SettlementType.FOREIGN_SETTLEMENT
        val isSettlingByJapaneseYen = settlementMethodCode === SettlementType.YEN_SETTLEMENT

        BindingAdapters.setViewVisible(binding.specificTitleTv, isTransfer && isSpecificTransfer)
        // Here && binds tighter than ||, so yen settlement alone shows the rate group; otherwise
        // it needs NISA, foreign settlement and a buy order together.
        BindingAdapters.setViewVisible(
            binding.approximateExchangeRateGroup,
            isSettlingByJapaneseYen || isJrNisa && isSettlingByForeignCurrency && isBuyOrder
        )
        BindingAdapters.setViewVisible(binding.estimatedTaxGroup, isSpecificTransfer && isTransfer)

        // This branch is a narrower case of the foreign-settlement branch, so it must be checked
        // first. If the settlement code is neither foreign nor yen, both payment groups keep their
        // current visibility.
        if (isBuyOrder && isSettlingByForeignCurrency && isJrNisa) {
            BindingAdapters.setViewVisible(binding.estimatedContractPaymentGoodsGroup, true)
            BindingAdapters.setViewVisible(binding.estimatedContractPaymentYenGoodsGroup, true)
        } else if (isSettlingByForeignCurrency) {
            BindingAdapters.setViewVisible(binding.estimatedContractPaymentGoodsGroup, true)
            BindingAdapters.setViewVisible(binding.estimatedContractPaymentYenGoodsGroup, false)
        } else if (isSettlingByJapaneseYen) {
            BindingAdapters.setViewVisible(binding.estimatedContractPaymentGoodsGroup, false)
            BindingAdapters.setViewVisible(binding.estimatedContractPaymentYenGoodsGroup, true)
        }
        BindingAdapters.setViewVisible(binding.confirmChildInputTv, isMarketOrder)
        BindingAdapters.setViewVisible(binding.confirmChildInputPlusTv, isMarketOrder)
    }

    override fun initViews() {
        // The emitted Boolean is ignored, so the completion screen starts on every emission of
        // loading.
        viewModel.progressState.loading.observe(this, Observer<Boolean> {
            // Bit 128 is added only to the value passed to the completion screen, and
            // sharedViewModel.tradeType is not reassigned here.
            val orderFlags = BitFlags.combine(
                sharedViewModel.tradeType,
                128
            )
            TradeCompleteActivity.start(
                requireContext(), StockScreenState.detailPanel.etfFlag.value ?: false,
                orderFlags, StockScreenState.detailPanel.isJrNisaOpen()
            )
        })
    }

    /**
     * updateVisibilities runs before the footer is inflated, and the bound variables are set last.
     */
    override fun loadData() {
        super.loadData()
        val header = binding.header
        header.observeLifecycle(this, false, false)
        // Falls back to an empty title when the order or any nested securities field is null.
        header.setTitle(
            StockScreenState.detailPanel.order.value?.securities?.fragments?.securitiesFragment?.securitiesCode
                ?: "")

        header.setHaveAttentionSecuritiesVisibility(StockScreenState.isReady)
        header.setRefreshIvVisibility(false)
        header.headerCallback = (object : BaseHeader.HeaderCallback {
            override fun onRefresh() {
                viewModel.refresh()
            }

            override fun onBack() {
                requireActivity().onBackPressed()
            }
        })
        updateVisibilities()
        // viewStub is null once the stub has been inflated, so this block only runs while the stub
        // is still pending.
        binding.confirmStub.viewStub?.apply {
            // The layout and the inflate listener must be set before inflate() is called, or the
            // footer would use the wrong layout and go unbound.
            layoutResource = footerLayoutId
            setOnInflateListener { _, view ->
                viewBinding = DataBindingUtil.bind(view)
                viewBinding?.apply {
                    // A lifecycle owner lets the footer's bound LiveData values refresh after they
                    // change.
                    setLifecycleOwner(this@TradeConfirmFragment)
                    setVariable(126, StockScreenState.detailPanel)
                }
            }
            inflate()
        }

        binding.submitBtn.setOnClickListener(DebouncedClickListener {
            // The password comes from the shared view model, not from this screen.
            viewModel.submitOrder(sharedViewModel.password)
        })

        binding.setClickListener(object : ViewClickListener {
            override fun onClick(view: View) {
                when (view.id) {
                    // Tapping either note label expands it: the warning text and the web link
                    // appear, and the "plus" label is hidden.
                    R.id.confirmChildInputTv, R.id.confirmChildInputPlusTv -> {
                        binding.warningTextTv.visibility = View.VISIBLE
                        binding.confirmChildInputTv.visibility = View.VISIBLE
                        binding.startToWebTv.visibility = View.VISIBLE
                        binding.startToWebIv.visibility = View.VISIBLE
                        binding.confirmChildInputPlusTv.visibility = View.GONE
                    }
                    R.id.startToWebIv, R.id.startToWebTv -> {
                        AppNavigator.openWebView(
                            requireContext(),
                            "https://search.broker.example/v2/popwin/help/foreign/order_rule_input_02.html"
                        )
                    }
                    // Closes the whole hosting activity, not just this fragment.
                    R.id.finishBtn -> {
                        requireActivity().finish()
                    }
                }
            }
        })
        // Shared view-model
        binding.setVariable(83, sharedViewModel)
        // apply changes the global detailPanel itself, copying etfFlag from pricePanel, before the
        // same object is bound.
        binding.setVariable(
            126, StockScreenState.detailPanel.apply {
                etfFlag.value = StockScreenState.pricePanel.etfFlag.value
            })
    }

    /**
     * After the base handling, logs a screen view for the order acceptance tracking event.
     */
    override fun i0() {
        super.i0()
        TrackingEvent.newOrderAcceptEvent.trackScreenView()
    }
}
