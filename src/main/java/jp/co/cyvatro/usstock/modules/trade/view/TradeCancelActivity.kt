/*
 * Shows the confirmation screen for cancelling one existing order. The launcher resets the shared
 * StockScreenState and packs the order number, ticker and a page mode into the intent, and
 * onPreInit hands the first two to the OrderEntryViewModel. initData wires the view model's
 * events: a failure retitles the header from the order held in StockScreenState, and a success
 * opens TradeCompleteActivity with 32 added to the trade type. initView wires the header, the
 * password field with its show/hide and save toggles, and the confirm button, which asks the view
 * model to cancel the order number read from shared state.
 */
package jp.co.cyvatro.usstock.modules.trade.view

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Observer
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.ViewIds
import jp.co.cyvatro.usstock.config.TrackingEvent
import jp.co.cyvatro.usstock.databinding.OrderInputBinding
import jp.co.cyvatro.usstock.enums.TransitionType
import jp.co.cyvatro.usstock.trade.binding.priceinput.PriceInputBaseActivity
import jp.co.cyvatro.usstock.order.choices.BitFlags
import jp.co.cyvatro.usstock.order.viewmodel.OrderEntryViewModel
import jp.co.cyvatro.usstock.util.StockScreenState
import jp.co.cyvatro.usstock.view.BaseHeader
import jp.co.cyvatro.usstock.view.click.DebouncedClickListener
import jp.co.cyvatro.usstock.view.web.ViewClickListener

/**
 * Trade Cancel Activity
 */
internal class TradeCancelActivity : PriceInputBaseActivity<OrderInputBinding, OrderEntryViewModel>(TransitionType.VERTICAL) {

    override fun getViewModelClass(): Class<OrderEntryViewModel> {
        return OrderEntryViewModel::class.java
    }

    /**
     * on pre init
     */
    override fun onPreInit() {
        super.onPreInit()

        //初始化数据
        viewModel.selectOrder(intent?.getStringExtra("ORDER_SUB_NO_KEY") ?: "")
        // For both the order number and the securities code, a missing intent or extra becomes an
        // empty string rather than null.
        viewModel.selectSecurities(intent?.getStringExtra("SECURITIES_CODE_KEY") ?: "")
    }

    /**
     * init data
     */
    override fun initData() {
        // On each failure event the header title is taken from the ticker of the order in the
        // shared order panel, and any null along that chain gives an empty title.
        viewModel.eventState.failureEvent.observe(this, Observer {
            //设置标题
            val fragment = StockScreenState.instance.orderPanel.order.value
            val ticker = fragment?.securities?.fragments?.securitiesFragment?.securitiesCode ?: ""
            binding.header.setTitle(ticker)
        })

        // This value is computed once, when initData runs, from the trade type at that moment, and
        // every later success event reuses it. Adding 32 sends TradeCompleteActivity down its
        // cancel branch, because that screen tests 32 before 64 or 128.
        val pageModeFlags = BitFlags.combine(viewModel.tradeType, 32)
        // Each success opens the complete screen with the shared order panel's ETF flag, which is
        // false when unset, and the isJrNisaOpen result.
        viewModel.eventState.successEvent.observe(this, Observer {
            //跳转到完成界面
            TradeCompleteActivity.Launcher.start(this, StockScreenState.instance.orderPanel.etfFlag.value
                    ?: false, pageModeFlags, StockScreenState.instance.orderPanel.isJrNisaOpen())
        })

        // A typed password is stored only while the view model reports that saving is on;
        // otherwise the edit stays in the input state alone.
        viewModel.inputState.passwordInput.observe(this, Observer { value ->
            if (viewModel.isTradePasswordSaved()) viewModel.saveAccountText(value)
        })

        //勾选储存
        viewModel.inputState.enabled.observe(this, Observer { it ->
            if (it) {
                // Turning saving on stores the password currently typed, which can be null if
                // nothing has been entered. Turning it off clears the stored text, and in both
                // cases the flag itself is persisted afterwards.
                viewModel.saveAccountText(viewModel.inputState.passwordInput.value)
            } else {
                viewModel.clearAccountText()
            }

            viewModel.saveAccountFlag(it)
        })
    }

    /**
     * init view
     * 初始化
     */
    override fun initView() {
        super.initView()

        // Inside binding.run, bare names such as header, confirmBtn and passWordEd are properties
        // of the binding.
        binding.run {
            //标题样式
            header.observeLifecycle(this@TradeCancelActivity, false)
            header.setRefreshIvVisibility(false)
            header.setHaveAttentionSecuritiesVisibility(false)
            (header.findViewCached(ViewIds.backIv) as ImageView).setImageResource(R.drawable.selector_icon_close)

            //标题监听
            header.headerCallback = (object : BaseHeader.HeaderCallback {

                override fun onRefresh() {
                    viewModel.refresh()
                }

                /**
                 * on back
                 */
                override fun onBack() {
                    finish()
                }
            })

            //取消下单
            confirmBtn.setOnClickListener(DebouncedClickListener {
                // The order number comes from the shared order panel, not from the
                // ORDER_SUB_NO_KEY extra, and it is null if that order has not been set.
                viewModel.cancelOrder(StockScreenState.instance.orderPanel.order.value?.orderSubNo)
            })

            passWordEd.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // After every change to the text, the cursor is moved to its end.
                    binding.passWordEd.setSelection(binding.passWordEd.text.length)
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            })

            setClickHandler(object : ViewClickListener {
                /**
                 * on click
                 * @param view
                 */
                override fun onClick(view: View) {
                    // Clicks from the layout arrive through this one handler and are dispatched by
                    // view id; any other id is ignored.
                    when (view.id) {
                        R.id.savePasswordCheckTv -> {
                            viewModel.toggleEnabled()
                        }

                        R.id.controlPasswordStatusIv -> {
                            // A selected eye icon means the password is shown in plain text.
                            // Tapping it then masks the field again; otherwise the text is
                            // revealed. The selected state is flipped afterwards, so from an
                            // unselected start the first tap reveals the password.
                            binding.passWordEd.transformationMethod =
                                    if (binding.controlPasswordStatusIv.isSelected)
                                        PasswordTransformationMethod.getInstance()
                                    else HideReturnsTransformationMethod.getInstance()
                            binding.controlPasswordStatusIv.isSelected =
                                    !binding.controlPasswordStatusIv.isSelected
                        }

                        R.id.backBtn -> {
                            finish()
                        }
                        else -> {
                        }
                    }
                }
            })

            // Exposes the shared order panel to the layout under variable id 126, the same id the
            // complete screen uses for its chart panel.
            setVariable(126, StockScreenState.instance.orderPanel)
        }
    }

    /**
     * on resume
     * 提交页面统计事件
     */
    override fun onResume() {
        super.onResume()
        // This runs on every resume, so returning to this screen tracks the view again.
        TrackingEvent.cancelOrderConfirmEvent.trackScreenView()
    }

    override fun getLayoutId() = R.layout.activity_trade_cancel

    override fun getBindingVariableId() = 119

    /**
     * 启动器
     */
    companion object Launcher {
        /**
         * 启动
         * @param context
         * @param orderSubNo
         * @param pageMode
         * @param ticker
         */
        fun start(context: Context, orderSubNo: String?, pageMode: Int, ticker: String?) {
            val intent = Intent(context, TradeCancelActivity::class.java)
            // pageMode passes through removeBits with 480, the sum of 32, 64, 128 and 256, and 32
            // is then combined in before the result is stored.
            val pageModeValue = BitFlags.removeBits(pageMode, 480)
            intent.putExtra("PAGE_MODE_STARTER_KEY", BitFlags.combine(pageModeValue, 32))
            intent.putExtra("ORDER_SUB_NO_KEY", orderSubNo)
            intent.putExtra("SECURITIES_CODE_KEY", ticker)
            // The shared screen state is reset before the activity starts, so this screen's setup
            // begins from a reset StockScreenState.
            StockScreenState.instance.reset()
            context.startActivity(intent)
        }
    }
}
