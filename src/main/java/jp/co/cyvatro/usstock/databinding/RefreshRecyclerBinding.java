/*
 * Binds a refreshable list made of a title SmartTextView, a MyRecyclerView and a ControlledRefresh
 * layout, keeping each one from the constructor under its own name. The bindable mViewModel is a
 * MarketListViewModel with no setter or getter in this class, so only a subclass or code in this
 * package can assign it.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class RefreshRecyclerBinding extends ViewDataBinding {

    protected RefreshRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , jp.co.cyvatro.usstock.view.smart.SmartTextView titleText
        , jp.co.cyvatro.usstock.view.view.MyRecyclerView headLineRv
        , jp.co.cyvatro.usstock.view.view.ControlledRefresh headlineRefreshLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.headLineRv = headLineRv;
        this.headlineRefreshLayout = headlineRefreshLayout;
    }
    @NonNull
    public final jp.co.cyvatro.usstock.view.smart.SmartTextView titleText;
    @NonNull
    public final jp.co.cyvatro.usstock.view.view.MyRecyclerView headLineRv;
    @NonNull
    public final jp.co.cyvatro.usstock.view.view.ControlledRefresh headlineRefreshLayout;
    // variables
    @Bindable
    protected jp.co.cyvatro.usstock.history.viewmodel.MarketListViewModel mViewModel;
}
