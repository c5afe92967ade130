package jp.co.cyvatro.usstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.usstock.history.viewmodel.HistoryViewModel;
import jp.co.cyvatro.usstock.view.view.ControlledRefresh;
import jp.co.cyvatro.usstock.view.view.MyRecyclerView;

/**
 * Base for a refreshable list layout. The HistoryViewModel is bindable, so subclasses notify its
 * changes to observers.
 */
public abstract class RefreshListBinding2 extends ViewDataBinding {

    // views
    @NonNull
    public final MyRecyclerView list;
    @NonNull
    public final ControlledRefresh refresh;
    // variables
    @Bindable
    protected HistoryViewModel model;

    protected RefreshListBinding2(Object bindingComponent, View root, int localFieldCount
        , MyRecyclerView list
        , ControlledRefresh refresh
        ) {
        super(bindingComponent, root, localFieldCount);
        this.list = list;
        this.refresh = refresh;
    }
}
