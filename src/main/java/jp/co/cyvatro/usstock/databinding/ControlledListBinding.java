package jp.co.cyvatro.usstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.usstock.stocklist.viewmodel.StockListViewModel;
import jp.co.cyvatro.usstock.view.view.ControlledRefresh;
import jp.co.cyvatro.usstock.view.view.MyRecyclerView;

/**
 * Two dividers around a refreshable list, with a StockListViewModel variable.
 */
public abstract class ControlledListBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.view.View topDivider;

    @NonNull
    public final android.view.View bottomDivider;

    @NonNull
    public final ControlledRefresh refreshLayout;
    @NonNull
    public final MyRecyclerView recyclerView;
    // variables
    @Bindable
    protected StockListViewModel mViewModel;

    /**
     * Arguments are positional, with topDivider first, then bottomDivider, refreshLayout and
     * recyclerView.
     */
    protected ControlledListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View topDivider
        , android.view.View bottomDivider
        , ControlledRefresh refreshLayout
        , MyRecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }
}
