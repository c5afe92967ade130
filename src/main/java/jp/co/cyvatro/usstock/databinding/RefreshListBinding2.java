/*
 * Abstract data-binding base for a layout that pairs a MyRecyclerView with a ControlledRefresh
 * view, both kept as final non-null fields, plus a protected HistoryViewModel variable that
 * subclasses hold.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.usstock.history.viewmodel.HistoryViewModel;
import jp.co.cyvatro.usstock.view.view.ControlledRefresh;
import jp.co.cyvatro.usstock.view.view.MyRecyclerView;

/**
 * Base for a refreshable majorIndexRv layout. The HistoryViewModel is bindable, so subclasses notify its
 * changes to observers.
 */
public abstract class RefreshListBinding2 extends ViewDataBinding {

    // views
    @NonNull
    public final MyRecyclerView majorIndexRv;
    @NonNull
    public final ControlledRefresh majorRefreshLayout;
    // variables
    @Bindable
    protected HistoryViewModel model;

    /**
     * Receives views that are already resolved from the root view. The constructor only stores
     * them and does no lookup of its own.
     */
    protected RefreshListBinding2(Object bindingComponent, View root, int localFieldCount
        , MyRecyclerView majorIndexRv
        , ControlledRefresh majorRefreshLayout
        ) {
        super(bindingComponent, root, localFieldCount);
        this.majorIndexRv = majorIndexRv;
        this.majorRefreshLayout = majorRefreshLayout;
    }
}
