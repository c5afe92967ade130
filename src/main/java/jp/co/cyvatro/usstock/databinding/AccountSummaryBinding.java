/*
 * Declares the abstract holder for an account summary layout: typed, non-null references to its
 * views plus a bindable AccountListViewModel slot. A subclass passes the binding component, the
 * root view, a local field count and then each view in one fixed order. The constructor hands the
 * first three to ViewDataBinding and stores the views in final fields. Nothing here reads or sets
 * the view model.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.usstock.account.detail.AccountListViewModel;
import jp.co.cyvatro.usstock.view.accountmanagement.UnitLinearTextView;
import jp.co.cyvatro.usstock.view.smart.SmartTextView;

/**
 * Abstract, so every instance comes from a subclass that looks up the views and supplies the
 * binding logic that ViewDataBinding leaves abstract.
 */
public abstract class AccountSummaryBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.LinearLayout accountDetail;
    @NonNull
    public final android.widget.RelativeLayout accountSelectRl;
    @NonNull
    public final android.widget.FrameLayout arrowDownFl;
    @NonNull
    public final android.widget.ImageView arrowDownIv;
    @NonNull
    public final SmartTextView titleText;
    @NonNull
    public final android.widget.LinearLayout valueLayout;
    /**
     * priceView, changeView and totalView share the type UnitLinearTextView, so only their
     * constructor positions keep them apart, and a swap there still compiles.
     */
    @NonNull
    public final UnitLinearTextView priceView;
    @NonNull
    public final UnitLinearTextView changeView;
    @NonNull
    public final SmartTextView exchangeRateTv;
    @NonNull
    public final SmartTextView codeText;
    @NonNull
    public final android.widget.LinearLayout bottomLayout;
    @NonNull
    public final android.widget.ImageView arrowIcon;
    @NonNull
    public final UnitLinearTextView totalView;
    // the header's title row (id rvTitleRl), which the fragment hides while the options panel shows
    @NonNull
    public final android.widget.LinearLayout rvTitleRl;
    // variables
    @Bindable
    protected AccountListViewModel mViewModel;

    /**
     * spareLayout sits between exchangeRateTv and codeText and has no field, so callers must still pass
     * it in that position or every later view shifts.
     */
    protected AccountSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout accountDetail
        , android.widget.RelativeLayout accountSelectRl
        , android.widget.FrameLayout arrowDownFl
        , android.widget.ImageView arrowDownIv
        , SmartTextView titleText
        , android.widget.LinearLayout valueLayout
        , UnitLinearTextView priceView
        , UnitLinearTextView changeView
        , SmartTextView exchangeRateTv
        , android.widget.LinearLayout spareLayout
        , SmartTextView codeText
        , android.widget.LinearLayout bottomLayout
        , android.widget.ImageView arrowIcon
        , UnitLinearTextView totalView
    ) {
        // This is the required first statement: ViewDataBinding keeps the root and component and
        // uses _localFieldCount to size its table of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.accountDetail = accountDetail;
        this.accountSelectRl = accountSelectRl;
        this.arrowDownFl = arrowDownFl;
        this.arrowDownIv = arrowDownIv;
        this.titleText = titleText;
        this.valueLayout = valueLayout;
        this.priceView = priceView;
        this.changeView = changeView;
        this.exchangeRateTv = exchangeRateTv;
        // A mix-up between spareLayout and bottomLayout would still compile because both are
        // LinearLayout, while a mix-up with codeText, a SmartTextView, would not.
        this.codeText = codeText;
        this.bottomLayout = bottomLayout;
        this.arrowIcon = arrowIcon;
        this.totalView = totalView;
        this.rvTitleRl = bottomLayout;
    }
}
