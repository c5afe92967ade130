package jp.co.cyvatro.usstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class RecyclerHeaderBinding extends ViewDataBinding {

    protected RecyclerHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , View toolbar
        , jp.co.cyvatro.usstock.view.BaseHeader header
        , jp.co.cyvatro.usstock.view.smart.SmartTextView titleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.header = header;
        this.titleText = titleText;
    }
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final jp.co.cyvatro.usstock.view.BaseHeader header;
    @NonNull
    public final jp.co.cyvatro.usstock.view.smart.SmartTextView titleText;
    // variables
    @Bindable
    protected jp.co.cyvatro.usstock.stocklist.viewmodel.HistoryViewModel mViewModel;
}
