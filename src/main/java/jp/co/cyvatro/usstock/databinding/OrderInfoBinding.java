package jp.co.cyvatro.usstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the order detail layout. It holds three bindable variables, but only the click
 * listener has an abstract setter here.
 */
public abstract class OrderInfoBinding extends ViewDataBinding {

    /**
     * Arguments are matched by position only. Inserting or reordering one shifts every later cast
     * in a subclass constructor.
     */
    protected OrderInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Group contentGroup
        , android.widget.TextView primaryTitleView
        , jp.co.cyvatro.usstock.view.accountmanagement.UnitLinearTextView primaryValueView
        , View defaultBackground
        , android.widget.ImageView chevronView
        , android.widget.TextView subtitleView
        , androidx.constraintlayout.widget.Group firstGroup
        , androidx.constraintlayout.widget.Group secondGroup
        , android.widget.TextView secondaryTitleView
        , jp.co.cyvatro.usstock.view.accountmanagement.UnitLinearTextView secondValueView
        , androidx.constraintlayout.widget.Group thirdGroup
        , android.widget.TextView thirdTitleView
        , jp.co.cyvatro.usstock.view.accountmanagement.UnitLinearTextView thirdValueView
        , android.widget.Button actionButton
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
        , android.widget.TextView orderTypeView
        , android.widget.ImageView orderInfoIconView
        , android.widget.TextView orderTimeView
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
        , android.widget.TextView orderStatusView
        , jp.co.cyvatro.usstock.view.BaseHeader header
        , android.widget.TextView orderStatusTextView2
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , androidx.databinding.ViewStubProxy effectiveDateView
        , android.widget.Button actionSecondButton
        , jp.co.cyvatro.usstock.view.view.OrderInfoTitleView header2
        , android.widget.TextView orderEstimateTextView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentGroup = contentGroup;
        this.primaryValueView = primaryValueView;
        this.chevronView = chevronView;
        this.subtitleView = subtitleView;
        this.firstGroup = firstGroup;
        this.secondGroup = secondGroup;
        this.secondValueView = secondValueView;
        this.thirdGroup = thirdGroup;
        this.thirdValueView = thirdValueView;
        this.actionButton = actionButton;
        this.tradePrice = tradePrice;
        // Registers the TradePriceBinding include as contained, so its rebind requests are routed
        // through this binding.
        setContainedBinding(this.tradePrice);
        this.quote = quote;
        // Does the same for the QuoteBinding include. It runs after the field is assigned, because
        // the field value is what gets registered.
        setContainedBinding(this.quote);
        this.orderTypeView = orderTypeView;
        this.orderInfoIconView = orderInfoIconView;
        this.orderTimeView = orderTimeView;
        this.orderDateView = orderDateView;
        this.transactionAmountValueView = transactionAmountValueView;
        this.unitPriceValueView = unitPriceValueView;
        this.feeValueView = feeValueView;
        this.quantityValueView = quantityValueView;
        this.buyingPowerValueView = buyingPowerValueView;
        this.orderStatusView = orderStatusView;
        this.header = header;
        this.rootLayout = rootLayout;
        // A ViewStubProxy's view exists only after the stub is inflated, so code using it must
        // handle the not-yet-inflated case.
        this.effectiveDateView = effectiveDateView;
        this.actionSecondButton = actionSecondButton;
        this.header2 = header2;
        this.orderEstimateTextView = orderEstimateTextView;
    }
    @NonNull
    public final androidx.constraintlayout.widget.Group contentGroup;
    @NonNull
    public final jp.co.cyvatro.usstock.view.accountmanagement.UnitLinearTextView primaryValueView;
    @NonNull
    public final android.widget.ImageView chevronView;
    @NonNull
    public final android.widget.TextView subtitleView;
    @NonNull
    public final androidx.constraintlayout.widget.Group firstGroup;
    @NonNull
    public final androidx.constraintlayout.widget.Group secondGroup;
    @NonNull
    public final jp.co.cyvatro.usstock.view.accountmanagement.UnitLinearTextView secondValueView;
    @NonNull
    public final androidx.constraintlayout.widget.Group thirdGroup;
    @NonNull
    public final jp.co.cyvatro.usstock.view.accountmanagement.UnitLinearTextView thirdValueView;
    @NonNull
    public final android.widget.Button actionButton;
    @NonNull
    public final jp.co.cyvatro.usstock.databinding.TradePriceBinding tradePrice;
    @NonNull
    public final jp.co.cyvatro.usstock.databinding.QuoteBinding quote;
    @NonNull
    public final android.widget.TextView orderTypeView;
    @NonNull
    public final android.widget.ImageView orderInfoIconView;
    @NonNull
    public final android.widget.TextView orderTimeView;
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
    public final android.widget.TextView orderStatusView;
    @NonNull
    public final jp.co.cyvatro.usstock.view.BaseHeader header;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.databinding.ViewStubProxy effectiveDateView;
    @NonNull
    public final android.widget.Button actionSecondButton;
    @NonNull
    public final jp.co.cyvatro.usstock.view.view.OrderInfoTitleView header2;
    @NonNull
    public final android.widget.TextView orderEstimateTextView;
    // variables
    @Bindable
    protected jp.co.cyvatro.usstock.order.detail2.OrderDetailViewModel mDetailModel;
    /**
     * The section model has no abstract setter here, unlike mViewModel.
     */
    @Bindable
    protected jp.co.cyvatro.usstock.order.viewmodel.SettingsViewModel mSectionModel;
    @Bindable
    protected jp.co.cyvatro.usstock.view.web.ViewClickListener mViewModel;

    /**
     * Setter for mViewModel. Subclasses implement it.
     */
    public abstract void setViewModel(@Nullable jp.co.cyvatro.usstock.view.web.ViewClickListener viewModel);
}
