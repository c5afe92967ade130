/*
 * Hosts the order input screen for one security. The companion start packs the code, market,
 * account type and RIC into the intent, onPreInit copies them into OrderInputViewModel, and
 * initData and initView then wire LiveData observers and view listeners. Toggles in the view model
 * decide what happens next: resetting inputs, clearing prices, or opening the confirm or complete
 * screen. Polled header prices flow through setStockPrice into the view model, the keyboard popup
 * and the price switch. The confirm button runs relaunchLauncher, which collects a validity flag
 * from each input before placing the order, while a separate OrderChartViewModel feeds the
 * embedded chart.
 */
package jp.co.cyvatro.usstock.modules.trade.view

import android.content.Context
import android.content.Intent
import android.text.InputFilter
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import app.util2.DeviceInfo
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.base.chart.ChartConstants
import jp.co.cyvatro.usstock.base.chart.ChartViewHost
import jp.co.cyvatro.usstock.base.chart.OrderChartViewModel
import jp.co.cyvatro.usstock.base.viewmodel.factory.ViewModelFactory
import jp.co.cyvatro.usstock.config.StockConstants
import jp.co.cyvatro.usstock.config.TrackingEvent
import jp.co.cyvatro.usstock.config.BindingAdapters
import jp.co.cyvatro.usstock.polling.PricePolling
import jp.co.cyvatro.usstock.graphql.input.AccountType2
import jp.co.cyvatro.usstock.graphql.input.ExchangeMarket
import jp.co.cyvatro.usstock.databinding.TradeOrderBinding2
import jp.co.cyvatro.usstock.enums.TransitionType
import jp.co.cyvatro.usstock.service.lifecycle.chart.ChartDataOwner
import jp.co.cyvatro.usstock.service.lifecycle.scaleheader.ScaleHeaderOwner
import jp.co.cyvatro.usstock.trade.binding.priceinput.PriceInputBaseActivity
import jp.co.cyvatro.usstock.order.choices.BitFlags as PageModeFlags
import jp.co.cyvatro.usstock.order.viewmodel.OrderInputViewModel
import jp.co.cyvatro.usstock.util.AppNavigator
import jp.co.cyvatro.usstock.util.LengthInputFilter
import jp.co.cyvatro.usstock.util.StockScreenState
import jp.co.cyvatro.usstock.util.ToastHelper
import jp.co.cyvatro.usstock.util.account.resetTop
import jp.co.cyvatro.usstock.util.getLocationInWindow
import jp.co.cyvatro.usstock.view.BaseHeader
import jp.co.cyvatro.usstock.view.PriceInputView
import jp.co.cyvatro.usstock.view.click.DebouncedClickListener
import jp.co.cyvatro.usstock.view.web.ViewClickListener
import jp.co.cyvatro.usstock.view.pop.NumberKeyboardPopup
import jp.co.cyvatro.usstock.view.stockheader.model.MarketInfo
import jp.co.cyvatro.usstock.view.stockheader.model.StockHeader
import jp.co.cyvatro.usstock.view.trade.AccountSwitchView
import jp.co.cyvatro.usstock.view.trade.AutoIndicatorTextView
import jp.co.cyvatro.usstock.view.trade.PriceSwitchView
import jp.co.cyvatro.usstock.view.trade.TradeInfoSubView
import jp.co.cyvatro.usstock.view.trade.TradeTimeSelectView
import jp.co.cyvatro.usstock.view.trade.TradeTimeSelectView.Companion.setTimeSelectTypeList
import jp.co.cyvatro.usstock.view.view.StockChartView
import jp.co.cyvatro.usstock.service.lifecycle.scaleheader.HeaderRequest

class TradeInputActivity :
    PriceInputBaseActivity<TradeOrderBinding2, OrderInputViewModel>(TransitionType.VERTICAL),
    ChartViewHost,
    ScaleHeaderOwner,
    ChartDataOwner {

    /**
     * Height of the scroll container from its first layout; setupLayoutListener compares later
     * layouts against it to decide when to restore the scroll offset.
     */
    var layoutHeight: Int = 0
    /**
     * Created in initView and added to tradeInfoContainer; it stays null until then, so
     * refreshTradeView does nothing if it runs earlier.
     */
    var tradeInfoView: TradeInfoSubView? = null
        private set
    /**
     * Chart data holder kept apart from the order input view model; setupChart applies the header
     * to its settings and binds the chart to it.
     */
    val tradeViewModel: OrderChartViewModel by viewModels { ViewModelFactory() }

    override fun getViewModelClass(): Class<OrderInputViewModel> {
        return OrderInputViewModel::class.java;
    }

    override fun onPreInit() {
        super.onPreInit()
        // Each extra falls back to an empty string, so the view model gets a non-null value even
        // when the caller passed null.
        viewModel.setSecuritiesCode(intent?.getStringExtra("SECURITIES_CODE_KEY") ?: "")
        viewModel.setMarker(intent?.getStringExtra("MARKET_CODE_KEY") ?: "")
        viewModel.setOrderType(intent?.getStringExtra("ACCOUNT_DEF_SELECT") ?: "")
        viewModel.setRic(intent?.getStringExtra("RIC_KEY") ?: "")
    }

    override fun initData() {
        // A stop toggle returns the form to its start state: scroll to top, clear inputs, rebuild
        // the period options from the current price state and time list, show the quantity field
        // and restore the last known price.
        viewModel.toggles.stopFlag.observe(this, Observer {
            // 重置到上部
            binding.stockContainerLl.resetTop()
            // 重置输入项
            binding.priceSwitchView.resetInputs()
            // 重置时间选择控件
            binding.tradeTimeSelectView.setTimeSelectTypeList(
                viewModel.orderInput.priceState,
                viewModel.orderInput.timeList
            )
            binding.quantityInputPI.visibility = View.VISIBLE
            // 重置价格
            setStockPrice(viewModel.getPriceText())
        })
        viewModel.toggles.limitFlag.observe(this, Observer {
            binding.priceSwitchView.clearViews()
        })
        // Computed once from tradeType as it stands during initData and captured by both
        // navigation observers below; later changes to tradeType do not change what they pass.
        val orderType = PageModeFlags.combine(viewModel.tradeType, 128)
        viewModel.toggles.confirmFlag.observe(this, Observer {
            // The entered code falls back to an empty string when nothing has been entered.
            TradeConfirmActivity.start(
                this,
                orderType,
                StockScreenState.pricePanel.isJrNisaOpen(),
                viewModel.headerState.enteredCode.value ?: ""
            )
        })
        viewModel.toggles.omissionFlag.observe(this, Observer {
            TradeCompleteActivity.start(
                this,
                StockScreenState.pricePanel.etfFlag.value ?: false,
                orderType,
                StockScreenState.pricePanel.isJrNisaOpen()
            )
        })
        PricePolling.headerLiveData.observe(this, Observer {
            // The price is updated only when the polled header carries a non-null price.
            it?.price?.let { setStockPrice(it) }
        })
        // 监听输入的证券代码
        viewModel.headerState.enteredCode.observe(this, Observer {
            // The entered code is stored only while the trade password is marked as saved;
            // otherwise typing stores nothing.
            if (viewModel.isTradePasswordSaved()) {
                viewModel.saveAccountText(it)
            }
        })
        viewModel.headerState.validFlag.observe(this, Observer {
            // 打开的情况下,直接拿取上次的值
            if (it) {
                viewModel.saveAccountText(viewModel.headerState.enteredCode.value)
            } else {
                // Turning the flag off clears the stored text before the flag itself is saved.
                viewModel.clearAccountText()
            }
            viewModel.saveAccountFlag(it)
        })
        viewModel.headerState.enabledFlag.observe(this, Observer {
            viewModel.saveTradeFlag(it)
        })
        viewModel.loadingLiveData.observe(this, Observer {
            // Any loading emission ends the pull-to-refresh spinner, whatever value it carries.
            binding.refreshLayout.finishRefresh()
        })
    }

    override fun initView() {
        // Attached first so that the first layout, where oldBottom is zero, is seen and
        // layoutHeight gets recorded.
        setupLayoutListener()
        tradeInfoView = TradeInfoSubView(this, false).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
        }
        binding.tradeInfoContainer.addView(tradeInfoView)
        setupChart()
        // header
        binding.baseHeader.run {
            observeLifecycle(this@TradeInputActivity)
            setTitle(viewModel.getSecuritiesCode())
            setTodayCareSecurities(viewModel.getSecuritiesCode())
            backIv.setImageResource(R.drawable.selector_icon_close)
            headerCallback = (object : BaseHeader.HeaderCallback {
                override fun onRefresh() {
                    // A header refresh reloads with the dimmed mask; the reload clears the
                    // inputs. A pull-to-refresh reloads without the mask. Both reload the chart.
                    viewModel.loadOrderInfo()
                    bindChartManager()
                }

                override fun onBack() {
                    finish()
                }
            })
        }
        // refresh布局
        binding.refreshLayout.setOnRefreshListener {
            viewModel.loadOrderInfo(false)
            bindChartManager()
        }
        tradeInfoView?.tradeInfoSubClickListener = (object :
            TradeInfoSubView.TradeInfoSubClickListener {
            override fun onTradeInfoSubClick() {
                // Each click flips the indicator: the chart layout becomes visible when the
                // indicator was unselected before the click and hidden when it was selected, so
                // afterwards selected matches visibility.
                tradeInfoView!!.chartOperatingIndicatorIv.isSelected
                    .let {
                        BindingAdapters.setViewVisible(binding.chartViewLayout, !it)
                        tradeInfoView?.chartOperatingIndicatorIv?.isSelected = !it
                    }
            }
        })
        // 数量
        binding.quantityInputPI.priceInputViewClickListener = (object :
            PriceInputView.OnPriceInputClickListener {
            override fun onPriceInputClick() {
                // Quantity uses the quantity keyboard type and passes no switch view, unlike the
                // two price fields below, which pass the price switch view.
                showPriceInput(
                    binding.quantityInputPI,
                    binding.stockContainerLl,
                    NumberKeyboardPopup.InputType.QUANTITY,
                    null
                )
            }
        })
        // 指定价
        binding.priceSwitchView.setOrderPriceViewClickListener(object :
            PriceInputView.OnPriceInputClickListener {
            override fun onPriceInputClick() {
                showPriceInput(
                    binding.priceSwitchView.orderPriceView,
                    binding.stockContainerLl,
                    switchView = binding.priceSwitchView
                )
            }
        })
        // 逆指价
        binding.priceSwitchView
            .setStopPriceViewClickListener(object : PriceInputView.OnPriceInputClickListener {
                override fun onPriceInputClick() {
                    showPriceInput(
                        binding.priceSwitchView.stopPriceView,
                        binding.stockContainerLl,
                        switchView = binding.priceSwitchView
                    )
                }
            })
        // 价格部分的切换
        binding.priceSwitchView.setParentPriceInputSwitchListener(object :
            PriceSwitchView.ParentSwitchListener {
            override fun onSwitched(index: Int, selectType: Int) {
                // The parent index drives both the period indicator and the quantity index in the
                // view model.
                binding.tradeTimeSelectView.setIndicatorToDayIng(index)
                viewModel.setQuantityIndex(index)
            }
        })
        binding.priceSwitchView.setChildPriceInputSwitchListener(object :
            PriceSwitchView.ChildSwitchListener {
            override fun onSwitched(selectType: Int, index: Int) {
                // The child callback hands over selectType, not index, as the time index.
                viewModel.setTimeIndex(selectType)
            }
        })
        // 期间
        binding.tradeTimeSelectView.tradeTimeListener = (object :
            TradeTimeSelectView.TimeSelectListener {
            override fun onCalendarLayoutChanged(measuredHeight: Int, timeSelectParentCl: ConstraintLayout) {
                // Example: screen 2000 and calendar 600 give 1400 available; an indicator of 100
                // sets the limit at 1300; a period row at y 1450 scrolls by 150, one at 1200
                // scrolls by 0.
                val availHeight: Float =
                    (DeviceInfo.getScreenHeight() - measuredHeight).toFloat()
                val indicatorHeight = resources?.getDimension(R.dimen.indicatorHeight)!!
                val indicatorBottomLimit = availHeight - indicatorHeight
                val location = timeSelectParentCl.getLocationInWindow()
                // Index 1 of the window location is the vertical coordinate.
                val periodRow = location[1].toFloat()
                // Scroll just far enough to keep the period row above the indicator
                val scrollDistance = if (periodRow > indicatorBottomLimit) {
                    (periodRow - indicatorBottomLimit).toInt()
                } else {
                    0
                }
                scrollHeaderBy(binding.stockContainerLl, scrollDistance)
            }
        })
        // 账户切换部分
        binding.accountSwitch.accountSwitchViewSwitchListener = (object :
            AccountSwitchView.SwitchListener {
            override fun onIndexSelected(index: Int) {
                // The chosen index picks the order type, then the trade info sub view is rebound
                // to show it.
                viewModel.setOrderTypeByCode(index)
                refreshTradeView()
            }

            override fun onAccountChanged(index: Int) {
                // Only forwards the account choice; the sub view is not rebound here.
                viewModel.postAccountType(index)
            }

            override fun onEmpty() {
                // -1 marks that no entry is selected before rebinding.
                viewModel.setOrderTypeByCode(-1)
                refreshTradeView()
            }
        })
        // 支付方式选择
        binding.paymentMethodView.run {
            setPaymentMethodSelectListener(object :
                AutoIndicatorTextView.AutoIndicatorTextViewSelectListener {
                override fun onItemSelected(selectType: Int, index: Int) {
                    // The index is applied to the view first, then the condition type is stored
                    // and the trade info rebinds.
                    binding.paymentMethodView.setSelectIndex(index)
                    viewModel.setConditionType(selectType)
                    refreshTradeView()
                }

                override fun onEmptySelection() {
                    super.onEmptySelection()
                    // -1 is the condition type stored for no selection.
                    viewModel.setConditionType(-1)
                    refreshTradeView()
                }
            })
        }
        binding.confirmButton.setOnClickListener(
            DebouncedClickListener {
                // Clicks pass through DebouncedClickListener before reaching validation and order
                // placement.
                relaunchLauncher()
            }
        )
        binding.setClickListener(object : ViewClickListener {
            override fun onClick(view: View) {
                // One listener serves the layout's clickable views and branches on view id; ids
                // not listed are ignored.
                when (view.id) {
                    R.id.tradeSaveTv -> {
                        // Save and omission only flip view model toggles; the confirm and omission
                        // observers in initData do the navigation.
                        viewModel.toggleConfirm()
                    }
                    R.id.omissionCl, R.id.omissionTv -> {
                        viewModel.toggleOmission()
                    }
                    R.id.transactionNotesTv -> {
                        // Each notes link opens a fixed page in the in-app web view.
                        AppNavigator.openWebView(
                            this@TradeInputActivity,
                            "https://search.securities.example/v2/popwin/attention/trading/stock_gai_22.html"
                        )
                    }
                    R.id.notesOnTransactionsTv -> {
                        AppNavigator.openWebView(
                            this@TradeInputActivity,
                            "https://search.securities.example/v2/popwin/attention/trading/juniornisa_01.html"
                        )
                    }
                    R.id.controlPasswordStatusIv -> {
                        // Selected means the password is shown: a selected icon switches back to
                        // masking, an unselected one reveals the text, and the state then flips to
                        // match.
                        binding.passWordEd.transformationMethod =
                            if (binding.controlPasswordStatusIv.isSelected) {
                                PasswordTransformationMethod.getInstance()
                            } else {
                                HideReturnsTransformationMethod.getInstance()
                            }
                        binding.controlPasswordStatusIv.isSelected =
                            !binding.controlPasswordStatusIv.isSelected
                    }
                    R.id.priceProblemIv -> {
                        AppNavigator.openWebView(
                            this@TradeInputActivity,
                            "https://search.securities.example/v2/popwin/help/foreign/order_rule_input_01.html"
                        )
                    }
                }
            }
        })
        // The password field is limited by LengthInputFilter with 245 as the limit and UTF-8 as
        // the charset.
        binding.passWordEd.filters = arrayOf<InputFilter>(LengthInputFilter(245, "UTF-8"))
        // Exposes the shared price panel state to the layout under binding variable 126, next to
        // the view model set under getBindingVariableId.
        binding.setVariable(126, StockScreenState.pricePanel)
    }

    // Places the order when every input is valid, otherwise shows what is missing
    private fun relaunchLauncher() {
        // Each refreshSelection call reports a field's validity and updates its state; a missing
        // order or stop price view counts as valid so it cannot block the order.
        val priceFlag = binding.quantityInputPI.refreshSelection()
        val limitFlag = binding.priceSwitchView.orderPriceView?.refreshSelection() ?: true
        val stopFlag = binding.priceSwitchView.stopPriceView?.refreshSelection() ?: true
        val passFlag = binding.passWordEd.updateSelectedState()
        val dateTimeFlag = binding.tradeTimeSelectView.isTimeSelectValid()
        if (viewModel.checkPriceFlags(
                binding.priceSwitchView.orderPriceSelectType,
                priceFlag, dateTimeFlag, passFlag,
                binding.priceSwitchView.stopPriceViewSelectType,
                limitFlag, stopFlag
            )
        ) {
            // On success the same select types go to placeOrder together with the raw values read
            // from each input.
            viewModel.placeOrder(
                binding.priceSwitchView
                    .orderPriceSelectType,
                binding.priceSwitchView.stopPriceViewSelectType,
                binding.priceSwitchView.limitOrderValue,
                binding.priceSwitchView.stopPriceValue,
                binding.quantityInputPI.getViewValue(),
                binding.tradeTimeSelectView.timeSelectType,
                binding.tradeTimeSelectView.getTimeSelectValue()
            )
        } else {
            // Otherwise validateInput builds the long toast message from the price, limit, stop
            // and date flags; the password flag is not passed to it.
            ToastHelper.showLong(
                viewModel.validateInput(
                    priceFlag,
                    limitFlag, stopFlag, dateTimeFlag
                )
            )
        }
    }

    private fun setupChart() {
        binding.run {
            // The filter lets a touch through only when handleTouchEvent returns exactly true and
            // the chart reports it is interacting; a null result counts as false.
            stockContainerLl.bind(
                scaleHeader =
                scaleHeader,
                filter = { handleTouchEvent(it) == true && chartView.isInteracting() },
                realScaleHeader = stockHeader,
                owner = this@TradeInputActivity
            )
            // The chart gets a plain config before the header is applied and the model is bound.
            chartView.config = ChartConstants.createPlainConfig()
            val settings = tradeViewModel.setting

            // set new header for chart
            val header = StockHeader().apply {
                stockCode = viewModel.getSecuritiesCode()
                currency = viewModel.sessionKey
                market = MarketInfo().apply {
                    type = viewModel.getMarker()
                }
                latestValue = StockConstants.market.rawValue
            }
            settings.applyHeader(header)
            // set new chart model
            chartView.bindChartModel(tradeViewModel, this@TradeInputActivity)
        }
    }

    // Records the first laid-out height and restores the scroll position once that height is reached again
    private fun setupLayoutListener() {
        binding.stockContainerLl.addOnLayoutChangeListener { v, left,
                                                             top, right,
                                                             bottom, oldLeft,
                                                             oldTop, oldRight, oldBottom ->
            if (oldBottom == 0)
                // oldBottom is zero only on the first layout, so layoutHeight keeps the first
                // measured height.
                layoutHeight = bottom - top
            // Whenever the container comes back to that height, its scroll offset is applied
            // again.
            if (bottom == layoutHeight) {
                // Posting with zero delay defers applyScroll until after the current layout pass,
                // reapplying the container's own scrollY.
                binding.stockContainerLl.postDelayed({
                    binding.stockContainerLl.applyScroll(binding
                                                             .stockContainerLl.scrollY)
                }, 0)
            }
        }
    }

    private fun refreshTradeView() {
        // Rebinds the sub view from current view model and shared price panel state; the etf and
        // loading values may be null when their LiveData holds nothing yet.
        tradeInfoView?.bindTradeInfo(
            viewModel.tradeType,
            viewModel.orderInput.conditionSet,
            StockScreenState.pricePanel.etfFlag.value,
            viewModel.getOrderType(),
            StockScreenState.pricePanel.loading.value,
            viewModel.orderInput.priceType
        )
    }

    override fun getBindingVariableId(): Int {
        return 125
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_trade_input
    }

    private fun setStockPrice(price: String) {
        // Keeps three places in step: the view model's price text, the keyboard popup's value
        // button and the price switch view's current price.
        viewModel.setPriceText(price)
        popupWindow.updateValueButton(price)
        binding.priceSwitchView.setNowPrice(price)
    }

    override fun finish() {
        super.finish()
        // The chart manager is disposed after the activity is marked finishing; a null chart view
        // or manager skips it.
        chartView?.chartManager?.dispose()
    }

    override val chartView: StockChartView?
        get() {
            // Returns null instead of throwing when the binding cannot be read.
            return try {
                binding.chartView
            } catch (e: Exception) {
                null
            }
        }

    override val dataSource: HeaderRequest?
        get() = viewModel.session

    override fun onResume() {
        super.onResume()
        // A screen view is tracked on every resume, including each return to this screen.
        TrackingEvent.newOrderInputEvent.trackScreenView()
    }

    public companion object {

        public fun start(
            context: Context,
            code: String?,
            ex: ExchangeMarket,
            accountType: AccountType2?,
            mode: Int,
            ric : String
        ) {
            Intent(context, TradeInputActivity::class.java).run {
                // The stored page mode is the caller's mode passed through PageModeFlags.removeBits
                // and then combine. It uses the same combine argument that initData applies to
                // tradeType.
                val types = PageModeFlags.combine(PageModeFlags.removeBits(mode, 480), 128)
                // PAGE_MODE_STARTER_KEY carries the computed mode; the other four extras are the
                // ones onPreInit reads back.
                putExtra("PAGE_MODE_STARTER_KEY", types)
                putExtra("SECURITIES_CODE_KEY", code)
                putExtra("MARKET_CODE_KEY", ex.rawValue)
                // A null account type puts a null extra, which onPreInit turns into an empty
                // string.
                putExtra("ACCOUNT_DEF_SELECT", accountType?.rawValue)
                putExtra("RIC_KEY", ric)
                // Shared screen state is reset before launch, so the new screen's observers and
                // bindings begin from the reset state.
                StockScreenState.reset()
                context.startActivity(this)
            }
        }
    }
}
