package jp.co.cyvatro.usstock.view.trade

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.ext.removeDotZero
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.graphql.GetOrderCreatingInitialDataQuery.SellPossibleQuantity
import jp.co.cyvatro.usstock.graphql.input.AccountType
import jp.co.cyvatro.usstock.graphql.input.AccountType2
import jp.co.cyvatro.usstock.graphql.input.SettlementType
import jp.co.cyvatro.usstock.order.choices.BitFlags
import jp.co.cyvatro.usstock.util.AppCacheStore
import jp.co.cyvatro.usstock.util.PriceFormatter
import jp.co.cyvatro.usstock.util.account.formatWithPattern
import jp.co.cyvatro.usstock.util.account.toStringOrDefault
import jp.co.cyvatro.usstock.view.accountmanagement.UnitLinearTextView

/**
 * Custom view for the trade sub-information area. Its child layout is replaced whenever
 * bindTradeInfo receives a new trade-type tag, and the child view references are looked up again
 * on every bind.
 */
class TradeInfoSubView : LinearLayout {

    /**
     * Holds the last tag passed to bindTradeInfo. It starts at -1, so the first bind with any
     * other tag inflates a layout. A first bind with -1 leaves rootView null, every lookup returns
     * null, and the null-checked updates are skipped.
     */
    private var currentTradeType = -1

    private var subInfoData: TradeInfoSubData? = null

    private var currentTitleView: TextView? = null

    private var currentValueView: UnitLinearTextView? = null

    private var reserveYenTextView: TextView? = null

    private var reserveYenValueView: UnitLinearTextView? = null

    /**
     * Set only when bindTradeInfo re-inflates. initViews uses a local variable with the same name,
     * so this stays null until the first bind that changes the tag.
     */
    private var rootView: View? = null

    private var chartOperatingView: ImageView? = null

    /**
     * Read this only after a layout containing chartOperatingIndicatorIv has been inflated;
     * otherwise the !! throws.
     */
    val chartOperatingIndicatorIv: View
        get() = chartOperatingIndicatorView!!

    private var chartOperatingIndicatorView: ImageView? = null

    private var nisaLimitLayout: LinearLayout? = null

    /**
     * inflateLayout consults this only when the tag lacks bit 4. It then picks the hidden default
     * layout instead of the sell layout.
     */
    var hideAll = false

    var mContext: Context? = null

    private var buySell: Boolean? = false

    var tradeInfoSubClickListener: TradeInfoSubClickListener? = null

    /**
     * Passes a null AttributeSet to the superclass, then inflates the default layout at once
     * through bindContext.
     */
    constructor(context: Context?, buySell: Boolean) : super(context, null) {
        bindContext(context, buySell)
    }

    /**
     * 根据交易类型标志位加载对应的rootView
     */
    private fun inflateLayout(): View {
        // 含标志位4时使用买入布局
        val layoutId: Int
        // Checked with BitFlags.hasBits, so bit 4 wins over hideAll. A tag with bits 4 and 8 set
        // gets the buy layout. A tag with only bit 8 and hideAll false gets the sell layout.
        if (BitFlags.hasBits(currentTradeType, 4)) {
            layoutId = R.layout.view_trade_sub_info_buy
        } else if (hideAll) {
            layoutId = R.layout.view_trade_sub_def_hide
        } else {
            layoutId = R.layout.view_trade_sub_info_sell
        }
        // Clears every current child, including the layout added by initViews, so layouts do not
        // stack. Inflating with a root attaches the views and returns the root itself, so rootView
        // is this container and later lookups search the whole view.
        this.removeAllViews()
        return LayoutInflater.from(context).inflate(layoutId, this)
    }

    /**
     * Each call inflates the default layout into this view again, adding to the current children.
     * Only inflateLayout clears them.
     */
    fun bindContext(context: Context?, buySell: Boolean?) {
        this.mContext = context
        this.buySell = buySell
        initViews(buySell, context)
    }

    /**
     * 到这里就开始加载出来主体的layout
     *
     * @param buySell
     * @param context
     */
    private fun initViews(buySell: Boolean?, context: Context?) {
        val rootView: View
        // A true buySell selects the hidden default layout, and a null one throws at the !!. The
        // listeners set here work until a bind replaces the views.
        rootView = LayoutInflater.from(context)
                .inflate(if (buySell!!) R.layout.view_trade_sub_def_hide else R.layout.view_trade_sub_def, this)
        chartOperatingView = rootView.findViewById(R.id.chartOperatingView)
        chartOperatingIndicatorView = rootView.findViewById(R.id.chartOperatingIndicatorIv)
        chartOperatingView?.setOnClickListener(
                View.OnClickListener { notifyTradeInfoSubClick() }
        )
        chartOperatingIndicatorView?.setOnClickListener(
                View.OnClickListener { notifyTradeInfoSubClick() }
        )
    }

    /**
     * 绑定交易子信息，并根据交易类型标志位切换各区块的显示
     */
    @SuppressLint("SetTextI18n")
    fun bindTradeInfo(tradeTypeTag: Int, tradeInfoSubData: TradeInfoSubData?, showSellCount: Boolean?, currentAccountType: AccountType2, isForeInstUser: Boolean?, settlementType: SettlementType?) {

        // An unknown settlement type returns before anything is stored, so the previous data and
        // layout stay on screen.
        if (settlementType == SettlementType.UNKNOWN__) {
            return
        }
        // JR accounts are detected by a substring test on the raw account value.
        val isJR = currentAccountType.rawValue.contains("JR")
        this.subInfoData = tradeInfoSubData
        // Re-inflates only when the tag changes; the same tag reuses the existing children. The
        // lookups below refresh the references in both cases.
        if (currentTradeType != tradeTypeTag) {
            currentTradeType = tradeTypeTag
            rootView = inflateLayout()
        }
        // A lookup returns null when the chosen layout lacks that id, and every later use checks
        // for null.
        currentValueView = rootView?.findViewById(R.id.subTitleCurrentValueTv)
        reserveYenValueView = rootView?.findViewById(R.id.reserveCapacityYenValueTv)
        currentTitleView = rootView?.findViewById(R.id.subTitleCurrentTv)
        reserveYenTextView = rootView?.findViewById(R.id.reserveCapacityYenTv)
        chartOperatingView = rootView?.findViewById(R.id.chartOperatingView)
        chartOperatingIndicatorView = rootView?.findViewById(R.id.chartOperatingIndicatorIv)
        nisaLimitLayout = rootView?.findViewById(R.id.nisaLimitLil)
        val infoData = subInfoData

        // Only an unknown account type can reach this branch, because an unknown settlement type
        // already returned. Both sections are hidden.
        if (settlementType == SettlementType.UNKNOWN__ || currentAccountType == AccountType2.UNKNOWN__) {
            setSectionVisibility(View.GONE, View.GONE)
        } else  {
            if (currentValueView != null) {
                // A foreign institutional user on a JR account sees the secondary text. Everyone
                // else, including a null isForeInstUser, sees the primary text.
                currentValueView!!.setValueText(if (isForeInstUser == true && isJR) infoData?.foreignSettlement?.getSecondaryText() else infoData?.foreignSettlement?.getPrimaryText())
            }
            if (reserveYenValueView != null) {
                reserveYenValueView!!.setValueText(if (isForeInstUser == true && isJR) infoData?.yenSettlement?.getSecondaryText()?.removeDotZero() else infoData?.yenSettlement?.getPrimaryText()?.removeDotZero())
            }


            // 含标志位4时只显示与结算类型对应的区块
            if (BitFlags.hasBits(currentTradeType, 4)) {
                // Both sections are hidden first, so missing settlement data shows nothing. For
                // example, FOREIGN_SETTLEMENT with foreignSettlement set shows only the
                // current-value section, and YEN_SETTLEMENT with yenSettlement set shows only the
                // reserve-yen section.
                setSectionVisibility(View.GONE, View.GONE)
                if (settlementType == SettlementType.FOREIGN_SETTLEMENT && infoData?.foreignSettlement != null) {
                    setSectionVisibility(View.GONE, View.VISIBLE)
                } else if (settlementType == SettlementType.YEN_SETTLEMENT && infoData?.yenSettlement != null) {
                    setSectionVisibility(View.VISIBLE, View.GONE)
                }
            }
        }
        // Covers null data, a null list and an empty list alike.
        if (infoData?.positions.isNullOrEmpty()) {
            nisaLimitLayout?.visibility = View.GONE
        } else {
            nisaLimitLayout?.visibility = View.VISIBLE
            // Old rows are removed so that repeated binds do not duplicate entries.
            nisaLimitLayout?.removeAllViews()
            infoData?.positions?.forEach {
                // Each row is inflated without a parent. Only GENERAL and JR_NISA entries are
                // added below; any other entry is inflated, filled with "-" and discarded.
                val view = LayoutInflater.from(context).inflate(R.layout.layout_trade_sub_info_buy_list, null)
                val title = when (it.productType) {
                    AccountType.GENERAL -> "NISA投資可能枠"
                    AccountType.JR_NISA -> "ジュニアNISA投資可能枠"
                    else -> "-"
                }
                view?.apply {
                    // The title is followed by the entry's year in parentheses, taken from the
                    // PositionEntry getter.
                    findViewById<TextView>(R.id.itemTitleTv)!!.text = title + "(${it.year}年)"
                    findViewById<UnitLinearTextView>(R.id.itemValueTv)!!.setValueText(it.amount)
                }
                if (it.productType == AccountType.GENERAL || it.productType == AccountType.JR_NISA) {
                    nisaLimitLayout?.addView(view)
                }
            }
        }

        // 含标志位8时只显示与当前账户类型对应的持有数量
        if (BitFlags.hasBits(currentTradeType, 8)) {
            // Runs after the NISA block and so overrides its visibility. With bit 8, only the
            // current title and value remain.
            reserveYenTextView?.visibility = View.GONE
            reserveYenValueView?.visibility = View.GONE
            nisaLimitLayout?.visibility = View.GONE
            //以上为隐藏的内容
            currentTitleView?.visibility = View.VISIBLE
            currentValueView?.visibility = View.VISIBLE
            //初始化值的
            var value: String? = "-"
            // When several records match the account type, the last one wins. No match leaves "-".
            // A null quantity is formatted from the string "-".
            subInfoData?.accountRecords?.forEach {
                if (it != null && it.specificAccountCode == currentAccountType) {
                    value = PriceFormatter.formatPreservingScale(it.securitiesQuantity ?: "-")
                }
            }
            currentValueView?.setValueText(value)
            // A null showSellCount falls to the 株 unit, the same as false.
            if (showSellCount == true) {
                currentValueView?.setUnitText("口")
            } else {
                currentValueView?.setUnitText("株")
            }
        }

        // Listeners are attached again because re-inflation may have produced new view instances.
        chartOperatingView?.setOnClickListener(
                View.OnClickListener { notifyTradeInfoSubClick() }
        )

        chartOperatingIndicatorView?.setOnClickListener(
                View.OnClickListener { notifyTradeInfoSubClick() }
        )
    }

    /**
     * 此处主要管理区块的隐藏与显示
     */
    private fun setSectionVisibility(yenVisibility: Int, usVisibility: Int) {
        // The first argument controls the reserve-yen pair and the second controls the
        // current-value pair.
        reserveYenTextView?.visibility = yenVisibility
        reserveYenValueView?.visibility = yenVisibility
        currentTitleView?.visibility = usVisibility
        currentValueView?.visibility = usVisibility
    }

    /**
     * Public, so other code can fire the same callback the chart views use. Nothing happens when
     * no listener is set.
     */
    fun notifyTradeInfoSubClick() {
        tradeInfoSubClickListener?.onTradeInfoSubClick()
    }

    interface TradeInfoSubClickListener {
        fun onTradeInfoSubClick()
    }

    /**
     * Plain holder filled by the caller. positions has a private setter, so outside code can
     * change that list only in place.
     */
    class TradeInfoSubData {
        var yenSettlement: FormattedValue? = null
        var foreignSettlement: FormattedValue? = null
        var positions: MutableList<PositionEntry>? = ArrayList()
            private set
        var accountRecords: MutableList<SellPossibleQuantity?>? = ArrayList()

        class FormattedValue {
            private var primaryText: String? = null
            private var secondaryText: String? = null

            // Null or empty text goes through toStringOrDefault. Otherwise the minimum and maximum
            // fraction digits both equal the cached decimal scale, so a scale of 2 always renders
            // exactly two decimals.
            fun getPrimaryText(): String? {
                return if (primaryText.isNullOrEmpty()) {
                    primaryText.toStringOrDefault()
                } else {
                    PriceFormatter.formatNumber(primaryText, maxFractionDigits = AppCacheStore.getDecimalScale(), minFractionDigits = AppCacheStore.getDecimalScale())
                }
            }

            fun setPrimaryText(text: String?) {
                primaryText = text
            }

            // Same rule as getPrimaryText, applied to the secondary text.
            fun getSecondaryText(): String? {
                return if (secondaryText.isNullOrEmpty()) {
                    secondaryText.toStringOrDefault()
                } else {
                    PriceFormatter.formatNumber(secondaryText, maxFractionDigits = AppCacheStore.getDecimalScale(), minFractionDigits = AppCacheStore.getDecimalScale())
                }
            }

            fun setSecondaryText(text: String?) {
                secondaryText = text
            }

        }

        class PositionEntry {
            /**
             * A null or empty stored year is replaced on read by the formatWithPattern result.
             */
            var year: String? = "".formatWithPattern("yyyy")
                get() = if (field.isNullOrEmpty()) field.formatWithPattern("yyyy") else field
            /**
             * A non-empty amount is formatted with its scale preserved; a null or empty one goes
             * through toStringOrDefault.
             */
            var amount: String? = null
                get() = if (field.isNullOrEmpty()) field.toStringOrDefault() else PriceFormatter.formatPreservingScale(field)
            var productType: AccountType? = null
        }
    }
}
