/*
 * Hosts the order confirmation step. It shows a revise fragment when the trade type carries 64 and
 * the general confirm fragment otherwise. onPreInit picks the fragment and stores the intent's
 * flag and password in the SettingsViewModel, and initView then places the fragment in
 * contentParent. The first time the window gains focus, alert messages are collected from the
 * shared detail panel's unitList and shown together in one toast.
 */
package jp.co.cyvatro.usstock.modules.trade.view

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.graphql.input.BuySellType
import jp.co.cyvatro.usstock.graphql.input.OrderAlertType
import jp.co.cyvatro.usstock.databinding.ConstraintLayoutBinding
import jp.co.cyvatro.usstock.trade.binding.priceinput.PriceInputBaseActivity
import jp.co.cyvatro.usstock.order.choices.BitFlags
import jp.co.cyvatro.usstock.order.viewmodel.SettingsViewModel
import jp.co.cyvatro.usstock.util.AppCacheStore
import jp.co.cyvatro.usstock.util.PriceFormatter
import jp.co.cyvatro.usstock.util.StockScreenState
import jp.co.cyvatro.usstock.util.ToastHelper
import jp.co.cyvatro.usstock.util.account.toOrderSide

/**
 * Trade confirm activity
 *
 *
 * 订单确认Activity
 */
internal class TradeConfirmActivity
/**
 * Instantiates a new Trade confirm activity.
 */
    : PriceInputBaseActivity<ConstraintLayoutBinding, SettingsViewModel>() {
    // This is assigned in onPreInit and read in initView; reading it before assignment throws, as
    // an unset lateinit does.
    private lateinit var contentFragment: Fragment

    //是否需要显示提示信息
    private var mNeedShowSelectCancel = true
    // Only 64 is tested, so any other mode, including 32 or 128, gets TradeConfirmFragment.
    private fun observeLoginRefresh() {
        contentFragment = if (BitFlags.hasBits(viewModel.tradeType, 64)) {
            TradeConfirmReviseFragment.create()
        } else {
            TradeConfirmFragment.newInstance()
        }
    }

    override fun getViewModelClass(): Class<SettingsViewModel> {
        return SettingsViewModel::class.java
    }

    /**
     * on pre init
     */
    override fun onPreInit() {
        super.onPreInit()

        observeLoginRefresh()

        // The CHECK_JRNISA_OPEN_KEY extra goes to setAutoLogin and defaults to false when absent.
        viewModel.setAutoLogin(intent.getBooleanExtra("CHECK_JRNISA_OPEN_KEY", false))
        // An absent extra is stored as an empty password.
        viewModel.savePassword(intent.getStringExtra("PASSWORD_KEY") ?: "")
    }

    /**
     * init view
     * 初始化
     */
    override fun initView() {
        super.initView()

        //确认界面内容
        supportFragmentManager.beginTransaction().apply {
            // replace leaves one fragment in contentParent. commit is asynchronous, so the
            // fragment attaches after initView returns.
            replace(R.id.contentParent, contentFragment)
            commit()
        }
    }

    override fun initData() {
        //没有任何实现
    }

    override fun resetViewModelState() {
        //没有任何实现
    }

    // The alert check runs only on the first focus gain, because the flag is cleared after that
    // pass whether or not any message was added.
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        //设置焦点后提示 Toast
        if (hasFocus && mNeedShowSelectCancel) {
            val toastMessage: MutableList<String> = ArrayList()

            // Messages are gathered in a fixed order: the soft limit, then the buy stop trigger,
            // then the sell stop trigger. A buy order that hit both alerts gets two lines,
            // WTRA0001 followed by WTRA0002.
            val reachLimit = StockScreenState.instance.detailPanel.unitList.contains(OrderAlertType.ORDER_AMOUNT_SOFT_LIMIT)
            if (reachLimit) {
                toastMessage.add(AppCacheStore.instance.getMessageForCode("WTRA0001"))
            }

            val stopOrderTrigger = StockScreenState.instance.detailPanel.unitList.contains(OrderAlertType.STOP_ORDER_TRIGGERED)
            // toOrderSide returns a single side, so at most one of the two stop-trigger messages
            // is added.
            if (stopOrderTrigger && viewModel.tradeType.toOrderSide() == BuySellType.BUY) {
                toastMessage.add(AppCacheStore.instance.getMessageForCode("WTRA0002"))
            }

            if (stopOrderTrigger && viewModel.tradeType.toOrderSide() == BuySellType.SELL) {
                toastMessage.add(AppCacheStore.instance.getMessageForCode("WTRA0003"))
            }

            if (!toastMessage.isEmpty()) {
                ToastHelper.showShort(PriceFormatter.joinLines(toastMessage))
            }
            mNeedShowSelectCancel = false
        }
    }

    override fun getLayoutId() = R.layout.activity_trade_confirm

    override fun getBindingVariableId() = 123

    /**
     * 启动器
     */
    companion object Launcher {
        /**
         * 启动
         * @param context
         * @param pageMode
         * @param checkJrnisaOpen
         * @param password
         */
        fun start(context: Context, pageMode: Int, checkJrnisaOpen: Boolean, password: String) {
            val intent = Intent(context, TradeConfirmActivity::class.java)
            // 256 is combined into the caller's mode, and the password is carried in the intent as
            // a String extra.
            intent.putExtra("PAGE_MODE_STARTER_KEY", BitFlags.combine(pageMode, 256))
            intent.putExtra("CHECK_JRNISA_OPEN_KEY", checkJrnisaOpen)
            intent.putExtra("PASSWORD_KEY", password)
            context.startActivity(intent)
        }
    }
}
