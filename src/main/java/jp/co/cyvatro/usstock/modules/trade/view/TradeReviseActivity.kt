/*
 * Drives the order revise screen. The launcher puts the order's sub number, securities code,
 * market and RIC into the intent, and onPreInit copies them into ReviseOrderViewModel. View-model
 * events then steer navigation: the dim event opens the confirm screen and the result event opens
 * the complete screen, both with a page mode built from the trade type. The confirm button checks
 * which price fields hold text before asking the view model to revise. Header refresh and
 * pull-to-refresh both call submitOrder, and any loading change ends the refresh animation.
 */
package jp.co.cyvatro.usstock.modules.trade.view

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.Observer
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.databinding.StockDetailBinding3
import jp.co.cyvatro.usstock.enums.TransitionType
import jp.co.cyvatro.usstock.graphql.input.ExchangeMarket
import jp.co.cyvatro.usstock.order.choices.BitFlags
import jp.co.cyvatro.usstock.order.viewmodel.ReviseOrderViewModel
import jp.co.cyvatro.usstock.trade.binding.priceinput.PriceInputBaseActivity
import jp.co.cyvatro.usstock.util.StockScreenState
import jp.co.cyvatro.usstock.util.ToastHelper
import jp.co.cyvatro.usstock.view.BaseHeader
import jp.co.cyvatro.usstock.view.PriceInputView
import jp.co.cyvatro.usstock.view.click.DebouncedClickListener

/**
 * Order revise screen: loads the order to change (ReviseOrderViewModel), takes the new price and
 * sends the change to confirmation, or submits it directly when confirmation is omitted.
 */
internal class TradeReviseActivity : PriceInputBaseActivity<StockDetailBinding3, ReviseOrderViewModel>(TransitionType.VERTICAL) {

    override fun getViewModelClass(): Class<ReviseOrderViewModel> {
        return ReviseOrderViewModel::class.java
    }

    override fun onPreInit() {
        super.onPreInit()
        // Missing extras fall back to empty strings, and a missing market falls back to the
        // UNKNOWN__ enum name, so the view model gets no null from here.
        viewModel.setOrderSubNo(intent?.getStringExtra("ORDER_SUB_NO_KEY") ?: "")
        viewModel.setSecuritiesCode(intent?.getStringExtra("SECURITIES_CODE_KEY") ?: "")
        viewModel.setMarkerCode(intent?.getStringExtra("MARKET_CODE_KEY") ?: ExchangeMarket.UNKNOWN__.name)
        viewModel.setRic(intent?.getStringExtra("RIC_KEY") ?: "")
    }

    override fun initData() {
        // The confirm and complete screens get the revise page mode.
        val pageMode = BitFlags.combine(viewModel.tradeType, 64)
        // pageMode is computed once, when initData runs, so it uses tradeType as it stands at that
        // moment. A missing price text is passed on as an empty string.
        viewModel.events.dimEvent.observe(this, Observer {
            TradeConfirmActivity.start(
                this,
                pageMode,
                StockScreenState.instance.summaryPanel.isJrNisaOpen(),
                viewModel.liveData.priceText.value ?: ""
            )
        })
        // A null ETF flag is treated as false.
        viewModel.events.resultEvent.observe(this, Observer {
            TradeCompleteActivity.start(
                this,
                StockScreenState.instance.summaryPanel.etfFlag.value ?: false,
                pageMode,
                StockScreenState.instance.summaryPanel.isJrNisaOpen()
            )
        })
        // Shows the stock code once the header arrives. Until then, or when the code is null, the
        // RIC is shown.
        viewModel.liveData.stockHeader.observe(this, Observer {
            binding.header.setTitle(it?.stockCode ?: viewModel.getRic())
        })
        // Every loading change, true or false, stops the pull-to-refresh animation.
        viewModel.loadingLiveData.observe(this, Observer {
            binding.refreshLayout.finishRefresh()
        })
    }

    override fun initView() {
        super.initView()
        binding.run {
            // As TradeInputActivity.setupChart: the page scrolls under the compact header.
            stockContainerLl.bind(scaleHeader = scaleHeader, realScaleHeader = stickyScaleHeader, owner = this@TradeReviseActivity)
            header.observeLifecycle(this@TradeReviseActivity, false)
            header.setTitle(viewModel.getRic())
            header.headerCallback = (object : BaseHeader.HeaderCallback {
                // Header refresh calls submitOrder with its default argument, while
                // pull-to-refresh passes false. What that flag changes is decided in the view
                // model.
                override fun onRefresh() {
                    viewModel.submitOrder()
                }

                override fun onBack() {
                    finish()
                }
            })
            refreshLayout.setOnRefreshListener {
                viewModel.submitOrder(false)
            }
            revisePriceView.setOrderPriceInputViewClickListener(object : PriceInputView.OnPriceInputClickListener {
                override fun onPriceInputClick() {
                    // Both price fields open the same input panel, each bound to its own view,
                    // with no switch view.
                    showPriceInput(revisePriceView.getOrderPriceView(), switchView = null)
                }
            })
            revisePriceView.setStopPriceInputViewClickListener(object : PriceInputView.OnPriceInputClickListener {
                override fun onPriceInputClick() {
                    showPriceInput(revisePriceView.getStopPriceView(), switchView = null)
                }
            })
            confirmButton.setOnClickListener(DebouncedClickListener {
                // validatePrice only learns whether each field has text. A non-empty message
                // blocks the revision and is shown as a short toast.
                val message = viewModel.validatePrice(
                    revisePriceView.getOrderPriceValue().isNotEmpty(),
                    revisePriceView.getStopPriceValue().isNotEmpty()
                )
                if (message.isNotEmpty()) {
                    ToastHelper.showShort(message)
                } else {
                    // Reached only when validation returned an empty message. The raw field
                    // strings go to the view model unchanged.
                    viewModel.reviseOrder(
                        revisePriceView.getOrderPriceKindCode(),
                        revisePriceView.getOrderPriceValue(),
                        revisePriceView.getStopPriceValue()
                    )
                }
            })
            // The order being revised is held in summaryPanel.
            setVariable(126, StockScreenState.instance.summaryPanel)
        }
    }

    override fun getLayoutId() = R.layout.activity_trade_revise

    override fun getBindingVariableId() = 127

    companion object {
        /**
         * @param sideFlags page mode bits of the order (buy, sell or reserve)
         * @param ric the stock's RIC, for the price polling
         */
        fun launch(
            activity: Activity,
            orderSubNo: String?,
            stockCode: String?,
            market: ExchangeMarket,
            sideFlags: Int,
            ric: String
        ) {
            val intent = Intent(activity, TradeReviseActivity::class.java)
            // As in TradeCancelActivity.start: the screen bits are cleared and 64 (revise) set.
            intent.putExtra("PAGE_MODE_STARTER_KEY", BitFlags.combine(BitFlags.removeBits(sideFlags, 480), 64))
            // These keys are the ones onPreInit reads. A null orderSubNo or stockCode is stored as
            // a null extra and becomes an empty string there.
            intent.putExtra("ORDER_SUB_NO_KEY", orderSubNo)
            intent.putExtra("SECURITIES_CODE_KEY", stockCode)
            intent.putExtra("MARKET_CODE_KEY", market.name)
            intent.putExtra("RIC_KEY", ric)
            // The shared screen state is reset before the start, so the new screen begins from an
            // empty summaryPanel.
            StockScreenState.instance.reset()
            activity.startActivity(intent)
        }
    }
}
