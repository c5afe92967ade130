/*
 * Abstract data binding for a stock order entry screen that exposes the headers, chart, price,
 * quantity, payment, account and time selectors, password field and confirm button as final
 * fields. It holds three bindable models: an OrderDetailViewModel, a ViewClickListener and an
 * OrderInputViewModel. It declares setClickListener for a concrete subclass to implement. The
 * constructor receives the layout's views, including item layouts, guidelines and message texts,
 * and copies a subset into the public fields.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.usstock.order.detail2.OrderDetailViewModel;
import jp.co.cyvatro.usstock.order.viewmodel.OrderInputViewModel;
import jp.co.cyvatro.usstock.view.BaseHeader;
import jp.co.cyvatro.usstock.view.CheckEditText;
import jp.co.cyvatro.usstock.view.PriceInputView;
import jp.co.cyvatro.usstock.view.StockSwitch;
import jp.co.cyvatro.usstock.view.stockheader.ScaleHeaderView;
import jp.co.cyvatro.usstock.view.trade.AccountSwitchView;
import jp.co.cyvatro.usstock.view.trade.PaymentMethodSelectView;
import jp.co.cyvatro.usstock.view.trade.PriceSwitchView;
import jp.co.cyvatro.usstock.view.trade.TradeTimeSelectView;
import jp.co.cyvatro.usstock.view.view.BaseScaleHeaderLinearLayout;
import jp.co.cyvatro.usstock.view.view.ControlledRefresh;
import jp.co.cyvatro.usstock.view.view.OrderInfoTitleView;
import jp.co.cyvatro.usstock.view.view.StockChartView;
import jp.co.cyvatro.usstock.view.web.ViewClickListener;

public abstract class TradeOrderBinding2 extends ViewDataBinding {

    @Bindable
    protected OrderDetailViewModel mTradeTypeState;
    @Bindable
    protected ViewClickListener mSwitchState;
    /**
     * No code in this class assigns this field or the other two bindable fields, so all three
     * start as null.
     */
    @Bindable
    protected OrderInputViewModel mOrderViewModel;
    @NonNull
    public final AccountSwitchView accountSwitch;
    @NonNull
    public final StockSwitch stockSwitch;
    @NonNull
    public final StockSwitch priceSwitch;
    @NonNull
    public final StockChartView chartView;
    @NonNull
    public final ConstraintLayout chartViewLayout;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final ConstraintLayout layoutMiddle;
    @NonNull
    public final ImageView controlPasswordStatusIv;
    /**
     * One of two ScaleHeaderView fields; this one takes the scaleHeader argument and stockHeader
     * takes its own.
     */
    @NonNull
    public final ScaleHeaderView scaleHeader;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ConstraintLayout layoutBottom;
    @NonNull
    public final OrderInfoTitleView orderInfoTitle;
    /**
     * Password entry field, exposed as a CheckEditText.
     */
    @NonNull
    public final CheckEditText passWordEd;
    @NonNull
    public final PaymentMethodSelectView paymentMethodView;
    @NonNull
    public final PriceSwitchView priceSwitchView;
    /**
     * An ImageView despite its text-like name; it receives the footerText argument.
     */
    @NonNull
    public final ImageView footerText;
    @NonNull
    public final PriceInputView quantityInputPI;
    @NonNull
    public final ScaleHeaderView stockHeader;
    @NonNull
    public final BaseScaleHeaderLinearLayout stockContainerLl;
    @NonNull
    public final ControlledRefresh refreshLayout;
    @NonNull
    public final LinearLayout tradeInfoContainer;
    @NonNull
    public final BaseHeader baseHeader;
    @NonNull
    public final TextView nextTimeText;
    @NonNull
    public final TradeTimeSelectView tradeTimeSelectView;
    @NonNull
    public final TextView quoteTimeText;

    /**
     * Passes the binding component, root view and local field count to ViewDataBinding, then
     * assigns each public field from the argument of the same name. Arguments must arrive in the
     * order the concrete subclass passes them. Swapping same-typed ones such as stockSwitch and
     * priceSwitch, or scaleHeader and stockHeader, would still compile but bind the wrong view.
     */
    protected TradeOrderBinding2(Object bindingComponent, View root, int localFieldCount, AccountSwitchView accountSwitch, StockSwitch stockSwitch, StockSwitch priceSwitch, StockChartView chartView, ConstraintLayout chartViewLayout, Button confirmButton, ConstraintLayout itemLayout1, ConstraintLayout itemLayout2, ConstraintLayout itemLayout3, ConstraintLayout itemLayout4, ConstraintLayout itemLayout5, ConstraintLayout itemLayout6, ConstraintLayout layoutMiddle, ImageView controlPasswordStatusIv, ScaleHeaderView scaleHeader, Guideline guideline1, Guideline guideline2, Guideline guideline3, Guideline guideline4, Guideline guideline5, Guideline guideline6, Guideline guideline7, TextView subtitleText, ConstraintLayout layoutBottom, TextView infoMessageText, OrderInfoTitleView orderInfoTitle, CheckEditText passWordEd, PaymentMethodSelectView paymentMethodView, PriceSwitchView priceSwitchView, ImageView footerText, PriceInputView quantityInputPI, ScaleHeaderView stockHeader, BaseScaleHeaderLinearLayout stockContainerLl, ControlledRefresh refreshLayout, LinearLayout tradeInfoContainer, TextView messageText, TextView messageText1, TextView messageText2, TextView messageText3, TextView messageText4, BaseHeader baseHeader, TextView nextTimeText, TradeTimeSelectView tradeTimeSelectView, TextView quoteTimeText) {
        super(bindingComponent, root, localFieldCount);
        this.accountSwitch = accountSwitch;
        this.stockSwitch = stockSwitch;
        this.priceSwitch = priceSwitch;
        this.chartView = chartView;
        this.chartViewLayout = chartViewLayout;
        this.confirmButton = confirmButton;
        this.layoutMiddle = layoutMiddle;
        this.controlPasswordStatusIv = controlPasswordStatusIv;
        this.scaleHeader = scaleHeader;
        this.subtitleText = subtitleText;
        this.layoutBottom = layoutBottom;
        this.orderInfoTitle = orderInfoTitle;
        this.passWordEd = passWordEd;
        this.paymentMethodView = paymentMethodView;
        this.priceSwitchView = priceSwitchView;
        this.footerText = footerText;
        this.quantityInputPI = quantityInputPI;
        this.stockHeader = stockHeader;
        this.stockContainerLl = stockContainerLl;
        this.refreshLayout = refreshLayout;
        this.tradeInfoContainer = tradeInfoContainer;
        this.baseHeader = baseHeader;
        this.nextTimeText = nextTimeText;
        this.tradeTimeSelectView = tradeTimeSelectView;
        this.quoteTimeText = quoteTimeText;
    }

    public abstract void setClickListener(@Nullable ViewClickListener switchState);
}
