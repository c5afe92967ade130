package jp.co.cyvatro.usstock.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.cyvatro.usstock.view.smart.SmartTextView;
import jp.co.cyvatro.usstock.view.view.ControlledRefresh;

/**
 * Base binding holding four views, kept in fields exactly as the subclass passes them.
 * _localFieldCount goes to the superclass unchanged and sets how many observed slots exist.
 */
public abstract class RecyclerBinding4 extends ViewDataBinding {
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ControlledRefresh refreshView;
    @NonNull
    public final SmartTextView smartTextView;
    protected RecyclerBinding4(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout linearLayout
        , RecyclerView recyclerView
        , ControlledRefresh refreshView
        , SmartTextView smartTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linearLayout = linearLayout;
        this.recyclerView = recyclerView;
        this.refreshView = refreshView;
        this.smartTextView = smartTextView;
    }

}
