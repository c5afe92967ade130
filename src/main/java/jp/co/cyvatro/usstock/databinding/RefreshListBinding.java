/*
 * Abstract view binding for a pull-to-refresh list: a header SmartTextView above a
 * ControlledRefresh layout that wraps a MyRecyclerView, with an ItemListViewModel as the bindable
 * model. The constructor forwards the binding component, root and local field count to
 * ViewDataBinding and keeps all three views as public final fields. No setter for the model is
 * declared here.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.usstock.history.viewmodel.ItemListViewModel;
import jp.co.cyvatro.usstock.view.smart.SmartTextView;
import jp.co.cyvatro.usstock.view.view.ControlledRefresh;
import jp.co.cyvatro.usstock.view.view.MyRecyclerView;

public abstract class RefreshListBinding extends ViewDataBinding {
    @Bindable
    protected ItemListViewModel mRefreshViewModel;

    protected RefreshListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SmartTextView headerText
        , ControlledRefresh usAttentionRefreshLayout
        , MyRecyclerView usAttentionRv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerText = headerText;
        this.usAttentionRefreshLayout = usAttentionRefreshLayout;
        this.usAttentionRv = usAttentionRv;
    }

    @NonNull
    public final SmartTextView headerText;
    @NonNull
    public final ControlledRefresh usAttentionRefreshLayout;
    @NonNull
    public final MyRecyclerView usAttentionRv;
}
