/*
 * Holds the four views of the account order history layout as final public fields, so fragment
 * code can reach them directly; a subclass finds the views and supplies them, and it also handles
 * all rebinding.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.cyvatro.usstock.view.smart.SmartTextView;
import jp.co.cyvatro.usstock.view.view.ControlledRefresh;

public abstract class FragmentAccountOrderHistoryBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout emptyLil;
    @NonNull
    public final RecyclerView orderHistoryRv;
    @NonNull
    public final ControlledRefresh refreshView;
    @NonNull
    public final SmartTextView showAllHistoryTv;
    /**
     * Passes the binding component, the root and the count of observed fields to ViewDataBinding,
     * then stores each view once; because the fields are final, these references stay fixed for
     * the life of the binding.
     */
    protected FragmentAccountOrderHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout emptyLil
        , RecyclerView orderHistoryRv
        , ControlledRefresh refreshView
        , SmartTextView showAllHistoryTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyLil = emptyLil;
        this.orderHistoryRv = orderHistoryRv;
        this.refreshView = refreshView;
        this.showAllHistoryTv = showAllHistoryTv;
    }

}
