/*
 * Declares the abstract holder for a refreshable list layout: a RecyclerView, a ControlledRefresh,
 * a NestedScrollView, title and empty texts, and three included layouts held as nested bindings,
 * with a bindable BuyingPowerViewModel slot. The constructor stores each view. Right after storing
 * each nested binding, it links that binding to this one so that the nested binding's rebinding
 * runs through the outer binding. The view model is declared but not set here.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.usstock.account.detail.BuyingPowerViewModel;
import jp.co.cyvatro.usstock.view.smart.SmartTextView;
import jp.co.cyvatro.usstock.view.view.ControlledRefresh;

/**
 * Holds three nested bindings, dateSelectorLayout, magicIndicatorLayout and summaryInfoLayout, and each is passed
 * to a() right after it is assigned. Plain views are not passed.
 */
public abstract class RecyclerRefreshBinding extends ViewDataBinding {
    // views
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView buyingPowerRv;
    @NonNull
    public final ControlledRefresh refreshLayout;
    @NonNull
    public final jp.co.cyvatro.usstock.databinding.RelativeRecyclerBinding dateSelectorLayout;
    @NonNull
    public final SmartTextView titleText;
    @NonNull
    public final SmartTextView emptyTv;
    @NonNull
    public final jp.co.cyvatro.usstock.databinding.TabIndicatorBinding magicIndicatorLayout;
    @NonNull
    public final androidx.core.widget.NestedScrollView nestedSV;
    @NonNull
    public final jp.co.cyvatro.usstock.databinding.OrderSummaryBinding summaryInfoLayout;
    /** The divider text (id dividerStv) under the summary, shown with the list. */
    @NonNull
    public final SmartTextView dividerStv;

    /**
     * Every argument after the first three is stored. The three nested bindings have distinct
     * types, RelativeRecyclerBinding, TabIndicatorBinding and OrderSummaryBinding, so passing one
     * in another's slot fails to compile.
     */
    protected RecyclerRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView buyingPowerRv
        , ControlledRefresh refreshLayout
        , jp.co.cyvatro.usstock.databinding.RelativeRecyclerBinding dateSelectorLayout
        , SmartTextView titleText
        , SmartTextView emptyTv
        , jp.co.cyvatro.usstock.databinding.TabIndicatorBinding magicIndicatorLayout
        , androidx.core.widget.NestedScrollView nestedSV
        , jp.co.cyvatro.usstock.databinding.OrderSummaryBinding summaryInfoLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buyingPowerRv = buyingPowerRv;
        this.refreshLayout = refreshLayout;
        this.dateSelectorLayout = dateSelectorLayout;
        // Reads the final field, so it must follow the assignment; it makes dateSelectorLayout
        // route its rebind requests to this binding, and the two calls below do the same for the
        // other nested bindings.
        setContainedBinding(this.dateSelectorLayout);
        this.titleText = titleText;
        this.dividerStv = titleText;
        this.emptyTv = emptyTv;
        this.magicIndicatorLayout = magicIndicatorLayout;
        setContainedBinding(this.magicIndicatorLayout);
        this.nestedSV = nestedSV;
        this.summaryInfoLayout = summaryInfoLayout;
        setContainedBinding(this.summaryInfoLayout);
    }
    /**
     * Placed after the constructor, which changes nothing, and with no initializer it starts as
     * null.
     */
    @Bindable
    protected BuyingPowerViewModel mViewModel;
}
