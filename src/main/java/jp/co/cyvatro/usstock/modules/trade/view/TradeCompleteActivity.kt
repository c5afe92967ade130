/*
 * Shows the result after an order is cancelled, revised or newly placed. The content is chosen by
 * bits in the view model's tradeType: 32 for cancel, 64 for revise and 128 for new input, tested
 * in that order. initView inflates the matching layout into a ViewStub, sets the header, subtitle
 * and footer note, and wires buttons that start MainActivity and post LiveEventBus messages.
 * Leaving by the system back or the header back button posts a completion message for the same
 * mode and then starts MainActivity. The ETF and account flags arrive as intent extras in
 * onPreInit and are written to shared state and to the view model.
 */
package jp.co.cyvatro.usstock.modules.trade.view

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewStub
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.config.TrackingEvent
import jp.co.cyvatro.usstock.databinding.FragmentBaseBinding
import jp.co.cyvatro.usstock.enums.TransitionType
import jp.co.cyvatro.usstock.modules.main.view.MainActivity
import jp.co.cyvatro.usstock.trade.binding.priceinput.PriceInputBaseActivity
import jp.co.cyvatro.usstock.order.choices.BitFlags
import jp.co.cyvatro.usstock.order.viewmodel.OrderDetailViewModel
import jp.co.cyvatro.usstock.util.StockScreenState
import jp.co.cyvatro.usstock.util.ToastHelper
import jp.co.cyvatro.usstock.view.BaseHeader
import jp.co.cyvatro.usstock.view.stockheader.model.StockHeader
import jp.co.cyvatro.usstock.view.click.DebouncedClickListener
import jp.co.cyvatro.usstock.view.web.ViewClickListener

/**
 * Trade Complete Activity
 */
internal class TradeCompleteActivity : PriceInputBaseActivity<FragmentBaseBinding, OrderDetailViewModel>(TransitionType.HORIZONTAL) {

    //按页面模式选择完成内容布局并提交统计事件
    private fun observeLoginRefresh(): Int {
        // 32 is tested first, so a tradeType with both 32 and 64 set gets the cancel layout. For
        // example, 96 (32 + 64) picks view_stud_complete_cancel and tracks the cancel event. A
        // type with none of 32, 64 or 128 also falls back to the cancel layout, but tracks no
        // event.
        return if (BitFlags.hasBits(viewModel.tradeType, 32)) {
            TrackingEvent.cancelOrderAcceptEvent.trackScreenView()
            R.layout.view_stud_complete_cancel
        } else {
            if (BitFlags.hasBits(viewModel.tradeType, 64)) {
                TrackingEvent.correctOrderAcceptEvent.trackScreenView()
                R.layout.layout_stud_complete_revise
            } else if (BitFlags.hasBits(viewModel.tradeType, 128)) {
                TrackingEvent.newOrderAcceptEvent.trackScreenView()
                R.layout.view_stud_complete_input
            } else {
                R.layout.view_stud_complete_cancel
            }
        }
    }

    //通知之前的界面
    private fun applyStatusBarStyle() {
        // This uses the same precedence as the layout choice. Cancel and revise each post a fixed
        // string on their own channel, new input posts the whole tradeType as an Int, and any
        // other mode posts nothing.
        if (BitFlags.hasBits(viewModel.tradeType, 32)) {
            LiveEventBus.get<String>("CANCEL_COMPLETE_TO_ORDER_INFO").post("CANCEL_COMPLETE_TO_ORDER_INFO")
        } else {
            if (BitFlags.hasBits(viewModel.tradeType, 64)) {
                LiveEventBus.get<String>("REVISE_COMPLETE_TO_ORDER_INFO").post("REVISE_COMPLETE_TO_ORDER_INFO")
            } else if (BitFlags.hasBits(viewModel.tradeType, 128)) {
                LiveEventBus.get<Int>("INPUT_COMPLETE_TO_OLD").post(viewModel.tradeType) //PageMode
            }
        }
    }

    private fun applyOrientation() {
        //设置提示文字
        binding.footerText.apply {
            // The note is visible only in revise or cancel mode. When both bits are set, as in 96,
            // the revise text wins because 64 is tested first in the when.
            visibility = if (BitFlags.hasBits(viewModel.tradeType, 64) ||
                    BitFlags.hasBits(viewModel.tradeType, 32)) View.VISIBLE else View.GONE
            text = when {
                BitFlags.hasBits(viewModel.tradeType, 64) -> "既に約定済または約定処理中の場合は訂正できません。"
                BitFlags.hasBits(viewModel.tradeType, 32) -> "既に約定済または約定処理中の場合は取消できません。"
                else -> ""
            }
        }
    }

    /**
     * On back pressed
     */
    override fun onBackPressed() {
        // super.onBackPressed is not called; instead the per-mode notification is posted and
        // MainActivity is started.
        applyStatusBarStyle()
        MainActivity.start(this)
    }

    override fun getViewModelClass(): Class<OrderDetailViewModel> {
        return OrderDetailViewModel::class.java
    }

    override fun getLayoutId() = R.layout.activity_trade_complete

    override fun getBindingVariableId() = 120

    override fun onPreInit() {
        super.onPreInit()
        // postValue writes the ETF flag to the chart panel asynchronously, and a missing extra
        // gives false.
        StockScreenState.instance.chartPanel.etfFlag.postValue(intent.getBooleanExtra("ETF_KEY", false))
        viewModel.setOrderFlag(intent.getBooleanExtra("CHECK_JRNISA_OPEN_KEY", false))
    }

    /**
     * init data
     */
    override fun initData() {
        // Every cancelFlag change shows the fixed toast from WatchlistAddedObserver.
        viewModel.flags.cancelFlag.observe(this, WatchlistAddedObserver())

        // Each reviseFlag change starts MainActivity and then posts the current header on
        // COMPLETE_TO_STOCK_INFO.
        viewModel.flags.reviseFlag.observe(this, Observer<Boolean> {
            //返回首页并显示股票信息
            MainActivity.start(this)
            LiveEventBus.get<StockHeader>("COMPLETE_TO_STOCK_INFO").post(viewModel.headerState.header)
        })
    }

    /**
     * init view
     * 初始化
     */
    override fun initView() {
        super.initView()

        binding.headerView.run {
            setTitle(viewModel.headerState.orderNumber)
            configure(true, false)
            setHaveAttentionSecuritiesVisibility(StockScreenState.instance.isReady)
            headerCallback = (object : BaseHeader.HeaderCallback {
                /**
                 * on refresh
                 */
                override fun onRefresh() {
                    viewModel.refresh()
                }

                /**
                 * on back
                 */
                override fun onBack() {
                    // The header back button goes through onBackPressed, so both back paths post
                    // the same per-mode notification.
                    onBackPressed()
                }
            })
        }

        //标题样式设置
        binding.layoutTitleTv.text = viewModel.getSubtitle()

        //加载完成内容
        binding.contentViewStubParentRL.viewStub?.apply {
            // The layout resource has to be set before inflate is called. The ?. skips this whole
            // block when viewStub is null.
            layoutResource = observeLoginRefresh()
            setOnInflateListener { _: ViewStub, inflated: View ->
                val binding = DataBindingUtil.bind<ViewDataBinding>(inflated)
                // Without a lifecycle owner, LiveData expressions in the inflated layout would not
                // update; the shared chart panel is then bound under id 126.
                binding?.setLifecycleOwner(this@TradeCompleteActivity)
                binding?.setVariable(126, StockScreenState.instance.chartPanel)
            }
            inflate()
        }

        //返回订单查询
        binding.rightText.setOnClickListener(DebouncedClickListener {
            MainActivity.start(this)
            LiveEventBus.get<String>("COMPLETE_TO_ORDER_INQUIRY").post("COMPLETE_TO_ORDER_INQUIRY")
        })
        binding.leftText.setOnClickListener(DebouncedClickListener {
            viewModel.refreshHeader()
        })

        // This sets the footer's visibility and text once, from tradeType as it is now; nothing
        // here runs it again if tradeType changes.
        applyOrientation()

        //操作 监听
        binding.setSectionModel(object : ViewClickListener {
            /**
             * on click
             * @param view
             */
            override fun onClick(view: View) {
                // Clicks from the content binding are dispatched by view id, and any id other than
                // securitiesCollectIv does nothing.
                when (view.id) {
                    R.id.securitiesCollectIv -> {
                        viewModel.cancelOrder()
                    }
                    else -> {
                    }
                }
            }
        })

        //绑定公用model
        binding.setVariable(126, StockScreenState.instance.chartPanel)
    }

    /**
     * 添加登録銘柄后的提示观察者
     * @param <T> 观察者类型
     */
    private class WatchlistAddedObserver<T> : Observer<T> {
        /**
         * on changed
         * @param t
         */
        override fun onChanged(t: T) {
            // The emitted value is ignored, so any change, including false, shows the same toast.
            ToastHelper.showShort("登録銘柄に追加しました。")
        }
    }

    /**
     * 启动器
     */
    companion object Launcher {
        /**
         * 启动
         * @param context
         * @param etf
         * @param pageMode
         * @param checkJrnisaOpen
         */
        fun start(context: Context, etf: Boolean, pageMode: Int, checkJrnisaOpen: Boolean) {
            val intent = Intent(context, TradeCompleteActivity::class.java)
            // 256 is combined into whatever mode the caller passes; coming from the cancel screen,
            // that mode already carries 32.
            intent.putExtra("PAGE_MODE_STARTER_KEY", BitFlags.combine(pageMode, 256))
            intent.putExtra("ETF_KEY", etf)
            intent.putExtra("CHECK_JRNISA_OPEN_KEY", checkJrnisaOpen)
            context.startActivity(intent)
        }
    }
}
