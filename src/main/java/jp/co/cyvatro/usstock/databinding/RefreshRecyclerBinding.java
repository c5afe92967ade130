package jp.co.cyvatro.usstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class RefreshRecyclerBinding extends ViewDataBinding {

    protected RefreshRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , jp.co.cyvatro.usstock.view.smart.SmartTextView titleText
        , jp.co.cyvatro.usstock.view.view.MyRecyclerView recyclerView
        , jp.co.cyvatro.usstock.view.view.ControlledRefresh refreshLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
    @NonNull
    public final jp.co.cyvatro.usstock.view.smart.SmartTextView titleText;
    @NonNull
    public final jp.co.cyvatro.usstock.view.view.MyRecyclerView recyclerView;
    @NonNull
    public final jp.co.cyvatro.usstock.view.view.ControlledRefresh refreshLayout;
    // variables
    @Bindable
    protected jp.co.cyvatro.usstock.history.viewmodel.MarketListViewModel mViewModel;
}
