/*
 * Binds an order information screen: value rows shown in UnitLinearTextViews, constraint Groups
 * that show or hide sets of views together, two headers, a submit button and a second action
 * button, a link icon and link text, a warning text, a ViewStub for a confirmation section, and
 * two nested bindings for trade price and quote. The constructor gets every view of the layout and
 * keeps some of them in public final fields, each under its parameter's name. It declares three
 * bindable variables, an OrderDetailViewModel, a SettingsViewModel and a ViewClickListener; of
 * these, only the listener has a setter, the abstract setClickListener.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract: a subclass supplies setClickListener, while code holding this type reaches the views
 * through the fields.
 */
public abstract class OrderInfoBinding extends ViewDataBinding {

    /**
     * Views passed in but not kept are primaryTitleView, secondaryTitleView, thirdTitleView,
     * defaultBackground, all twelve guidelines, the three item separators, orderStatusValueView,
     * orderStatusTextView, orderStatusTextView2, orderTimeTextView, orderDateTextView and
     * orderHeaderTextView; this binding gives no reference to any of them.
     */
    protected OrderInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Group approximateExchangeRateGroup
        , android.widget.TextView primaryTitleView
        , jp.co.cyvatro.usstock.view.accountmanagement.UnitLinearTextView primaryValueView
        , View defaultBackground
        , android.widget.ImageView startToWebIv
        , android.widget.TextView confirmChildInputTv
        , androidx.constraintlayout.widget.Group estimatedContractPaymentGoodsGroup
        , androidx.constraintlayout.widget.Group estimatedContractPaymentYenGoodsGroup
        , android.widget.TextView secondaryTitleView
        , jp.co.cyvatro.usstock.view.accountmanagement.UnitLinearTextView secondValueView
        , androidx.constraintlayout.widget.Group estimatedTaxGroup
        , android.widget.TextView thirdTitleView
        , jp.co.cyvatro.usstock.view.accountmanagement.UnitLinearTextView thirdValueView
        , android.widget.Button submitBtn
        , androidx.constraintlayout.widget.Guideline additionalVerticalGuideline
        , androidx.constraintlayout.widget.Guideline topHorizontalGuideline
        , androidx.constraintlayout.widget.Guideline middleHorizontalGuideline
        , androidx.constraintlayout.widget.Guideline firstExtraGuideline
        , androidx.constraintlayout.widget.Guideline rightVerticalGuideline43
        , androidx.constraintlayout.widget.Guideline rightVerticalGuideline63
        , androidx.constraintlayout.widget.Guideline rightHorizontalGuideline43
        , androidx.constraintlayout.widget.Guideline rightHorizontalGuideline70
        , androidx.constraintlayout.widget.Guideline rightHorizontalGuideline63
        , androidx.constraintlayout.widget.Guideline rightHorizontalGuideline45to55
        , androidx.constraintlayout.widget.Guideline bottomHorizontalGuideline
        , androidx.constraintlayout.widget.Guideline secondExtraGuideline
        , jp.co.cyvatro.usstock.databinding.TradePriceBinding tradePrice
        , jp.co.cyvatro.usstock.databinding.QuoteBinding quote
        , View itemSeparator10
        , View itemSeparator2
        , View itemSeparator
        , android.widget.TextView specificTitleTv
        , android.widget.ImageView orderInfoIconView
        , android.widget.TextView confirmChildInputPlusTv
        , android.widget.TextView orderDateView
        , android.widget.TextView orderStatusValueView
        , android.widget.TextView orderStatusTextView
        , android.widget.TextView orderTimeTextView
        , android.widget.TextView orderDateTextView
        , android.widget.TextView orderHeaderTextView
        , jp.co.cyvatro.usstock.view.accountmanagement.UnitLinearTextView transactionAmountValueView
        , jp.co.cyvatro.usstock.view.accountmanagement.UnitLinearTextView unitPriceValueView
        , jp.co.cyvatro.usstock.view.accountmanagement.UnitLinearTextView feeValueView
        , jp.co.cyvatro.usstock.view.accountmanagement.UnitLinearTextView quantityValueView
        , jp.co.cyvatro.usstock.view.accountmanagement.UnitLinearTextView buyingPowerValueView
        , android.widget.TextView startToWebTv
        , jp.co.cyvatro.usstock.view.BaseHeader header
        , android.widget.TextView orderStatusTextView2
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , androidx.databinding.ViewStubProxy confirmStub
        , android.widget.Button actionSecondButton
        , jp.co.cyvatro.usstock.view.view.OrderInfoTitleView header2
        , android.widget.TextView warningTextTv
        ) {
        // The root and binding component go to ViewDataBinding before any field is set;
        // _localFieldCount sets how many observable fields it keeps listeners for.
        super(_bindingComponent, _root, _localFieldCount);
        this.approximateExchangeRateGroup = approximateExchangeRateGroup;
        this.primaryValueView = primaryValueView;
        this.startToWebIv = startToWebIv;
        this.confirmChildInputTv = confirmChildInputTv;
        this.estimatedContractPaymentGoodsGroup = estimatedContractPaymentGoodsGroup;
        this.estimatedContractPaymentYenGoodsGroup = estimatedContractPaymentYenGoodsGroup;
        this.secondValueView = secondValueView;
        this.estimatedTaxGroup = estimatedTaxGroup;
        this.thirdValueView = thirdValueView;
        this.submitBtn = submitBtn;
        this.tradePrice = tradePrice;
        // Makes tradePrice a contained binding of this one, so its rebind requests are forwarded
        // here; quote is registered the same way right after it is assigned.
        setContainedBinding(this.tradePrice);
        this.quote = quote;
        setContainedBinding(this.quote);
        this.specificTitleTv = specificTitleTv;
        this.orderInfoIconView = orderInfoIconView;
        this.confirmChildInputPlusTv = confirmChildInputPlusTv;
        this.orderDateView = orderDateView;
        this.transactionAmountValueView = transactionAmountValueView;
        this.unitPriceValueView = unitPriceValueView;
        this.feeValueView = feeValueView;
        this.quantityValueView = quantityValueView;
        this.buyingPowerValueView = buyingPowerValueView;
        this.startToWebTv = startToWebTv;
        this.header = header;
        this.rootLayout = rootLayout;
        // confirmStub wraps the ViewStub for the confirmation section rather than an inflated
        // view.
        this.confirmStub = confirmStub;
        this.actionSecondButton = actionSecondButton;
        this.header2 = header2;
        this.warningTextTv = warningTextTv;
    }
    /**
     * A constraint Group applies its own visibility to every view it references, so hiding this
     * group or the other three groups hides their member views together, whatever visibility those
     * views were given one by one.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group approximateExchangeRateGroup;
    /**
     * primaryValueView, secondValueView and thirdValueView are the value halves of three titled
     * rows; their title TextViews are not kept, so only the values can be changed through this
     * binding.
     */
    @NonNull
    public final jp.co.cyvatro.usstock.view.accountmanagement.UnitLinearTextView primaryValueView;
    @NonNull
    public final android.widget.ImageView startToWebIv;
    @NonNull
    public final android.widget.TextView confirmChildInputTv;
    @NonNull
    public final androidx.constraintlayout.widget.Group estimatedContractPaymentGoodsGroup;
    @NonNull
    public final androidx.constraintlayout.widget.Group estimatedContractPaymentYenGoodsGroup;
    @NonNull
    public final jp.co.cyvatro.usstock.view.accountmanagement.UnitLinearTextView secondValueView;
    @NonNull
    public final androidx.constraintlayout.widget.Group estimatedTaxGroup;
    @NonNull
    public final jp.co.cyvatro.usstock.view.accountmanagement.UnitLinearTextView thirdValueView;
    @NonNull
    public final android.widget.Button submitBtn;
    /**
     * tradePrice and quote have the same binding types that IncludedPanelBinding nests as
     * headerPanel and contentPanel.
     */
    @NonNull
    public final jp.co.cyvatro.usstock.databinding.TradePriceBinding tradePrice;
    @NonNull
    public final jp.co.cyvatro.usstock.databinding.QuoteBinding quote;
    @NonNull
    public final android.widget.TextView specificTitleTv;
    @NonNull
    public final android.widget.ImageView orderInfoIconView;
    @NonNull
    public final android.widget.TextView confirmChildInputPlusTv;
    @NonNull
    public final android.widget.TextView orderDateView;
    @NonNull
    public final jp.co.cyvatro.usstock.view.accountmanagement.UnitLinearTextView transactionAmountValueView;
    @NonNull
    public final jp.co.cyvatro.usstock.view.accountmanagement.UnitLinearTextView unitPriceValueView;
    @NonNull
    public final jp.co.cyvatro.usstock.view.accountmanagement.UnitLinearTextView feeValueView;
    @NonNull
    public final jp.co.cyvatro.usstock.view.accountmanagement.UnitLinearTextView quantityValueView;
    @NonNull
    public final jp.co.cyvatro.usstock.view.accountmanagement.UnitLinearTextView buyingPowerValueView;
    @NonNull
    public final android.widget.TextView startToWebTv;
    /**
     * header is a BaseHeader and header2 is an OrderInfoTitleView; they are two different views of
     * different types, not two handles to one header.
     */
    @NonNull
    public final jp.co.cyvatro.usstock.view.BaseHeader header;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * The ViewStubProxy returns null from getRoot and getBinding until the stub has been inflated,
     * so isInflated tells whether the confirmation content exists yet.
     */
    @NonNull
    public final androidx.databinding.ViewStubProxy confirmStub;
    @NonNull
    public final android.widget.Button actionSecondButton;
    @NonNull
    public final jp.co.cyvatro.usstock.view.view.OrderInfoTitleView header2;
    @NonNull
    public final android.widget.TextView warningTextTv;
    // variables
    @Bindable
    protected jp.co.cyvatro.usstock.order.detail2.OrderDetailViewModel detailModel;
    /**
     * The section model has no abstract setter here, unlike the click listener.
     */
    @Bindable
    protected jp.co.cyvatro.usstock.order.viewmodel.SettingsViewModel sectionModel;
    /**
     * The listener variable is named viewModel while its setter is setClickListener, and none of
     * the three variables here has the m prefix used in the other bindings, so searching by the
     * setter's name will not find this field.
     */
    @Bindable
    protected jp.co.cyvatro.usstock.view.web.ViewClickListener viewModel;

    /**
     * Setter for the click listener (viewModel). Subclasses implement it.
     */
    public abstract void setClickListener(@Nullable jp.co.cyvatro.usstock.view.web.ViewClickListener viewModel);
}
