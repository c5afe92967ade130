/*
 * Holds a ControlledRefresh container, a MyRecyclerView, and the views emptyLl and headerInclude,
 * with a bindable StockListViewModel slot that nothing here sets. The constructor stores all four
 * views exactly as given.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.usstock.stocklist.viewmodel.StockListViewModel;
import jp.co.cyvatro.usstock.view.view.ControlledRefresh;
import jp.co.cyvatro.usstock.view.view.MyRecyclerView;

public abstract class ControlledListBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.view.View emptyLl;

    /**
     * Typed as a plain View rather than as a nested binding, and never passed to
     * setContainedBinding, so callers get only the view and not a binding for the layout it holds.
     */
    @NonNull
    public final android.view.View headerInclude;

    @NonNull
    public final ControlledRefresh priceBoardRefreshLayout;
    @NonNull
    public final MyRecyclerView priceBoardRv;
    // variables
    @Bindable
    protected StockListViewModel mViewModel;

    /**
     * Arguments are positional, with emptyLl first, then headerInclude, priceBoardRefreshLayout and
     * priceBoardRv.
     */
    protected ControlledListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View emptyLl
        , android.view.View headerInclude
        , ControlledRefresh priceBoardRefreshLayout
        , MyRecyclerView priceBoardRv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyLl = emptyLl;
        this.headerInclude = headerInclude;
        this.priceBoardRefreshLayout = priceBoardRefreshLayout;
        this.priceBoardRv = priceBoardRv;
    }
}
