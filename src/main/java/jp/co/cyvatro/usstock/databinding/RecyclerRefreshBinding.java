package jp.co.cyvatro.usstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.usstock.account.detail.BuyingPowerViewModel;
import jp.co.cyvatro.usstock.view.smart.SmartTextView;
import jp.co.cyvatro.usstock.view.view.ControlledRefresh;

/**
 * Holds three nested bindings, listEmptyState, errorState and summaryBinding, and each is passed
 * to a() right after it is assigned. Plain views are not passed.
 */
public abstract class RecyclerRefreshBinding extends ViewDataBinding {
    // views
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final ControlledRefresh refreshLayout;
    @NonNull
    public final jp.co.cyvatro.usstock.databinding.RelativeRecyclerBinding listEmptyState;
    @NonNull
    public final SmartTextView titleText;
    @NonNull
    public final SmartTextView subtitleText;
    @NonNull
    public final jp.co.cyvatro.usstock.databinding.TabIndicatorBinding errorState;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final jp.co.cyvatro.usstock.databinding.OrderSummaryBinding summaryBinding;

    /**
     * Callers pass the views in this order, and the nested bindings must be built before this
     * call.
     */
    protected RecyclerRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , ControlledRefresh refreshLayout
        , jp.co.cyvatro.usstock.databinding.RelativeRecyclerBinding listEmptyState
        , SmartTextView titleText
        , SmartTextView subtitleText
        , jp.co.cyvatro.usstock.databinding.TabIndicatorBinding errorState
        , androidx.core.widget.NestedScrollView scrollView
        , jp.co.cyvatro.usstock.databinding.OrderSummaryBinding summaryBinding
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.listEmptyState = listEmptyState;
        a(this.listEmptyState);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.errorState = errorState;
        a(this.errorState);
        this.scrollView = scrollView;
        this.summaryBinding = summaryBinding;
        a(this.summaryBinding);
    }
    /**
     * This holds a BuyingPowerViewModel, the same type the summary row binds.
     */
    @Bindable
    protected BuyingPowerViewModel mViewModel;
}
