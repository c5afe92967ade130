/*
 * Exposes the text view and RecyclerView of a refreshable list layout, and carries a bindable
 * ToggleViewModel that the layout's binding expressions can read.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.cyvatro.usstock.history.viewmodel.ToggleViewModel;
import jp.co.cyvatro.usstock.view.smart.SmartTextView;
import jp.co.cyvatro.usstock.view.view.ControlledRefresh;

public abstract class RefreshRecyclerBinding2 extends ViewDataBinding {
    @NonNull
    public final SmartTextView smartTextView;
    @NonNull
    public final RecyclerView recyclerView;
    @Bindable
    protected ToggleViewModel viewModel;
    /**
     * The ControlledRefresh view is accepted but not stored, so only the text view and the
     * RecyclerView are reachable as fields.
     */
    protected RefreshRecyclerBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , SmartTextView smartTextView
        , ControlledRefresh refreshView
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.smartTextView = smartTextView;
        this.recyclerView = recyclerView;
    }

}
