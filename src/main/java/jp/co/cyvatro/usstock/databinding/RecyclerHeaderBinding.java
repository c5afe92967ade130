/*
 * Binds a list screen that has a RecyclerView, a BaseHeader and a title SmartTextView, and
 * declares a HistoryViewModel, mViewModel, with no setter here. The constructor also receives a
 * toolbar View that it does not store, so only delRv, headerInclude and titleText can be reached
 * through this binding.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class RecyclerHeaderBinding extends ViewDataBinding {

    protected RecyclerHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView delRv
        , View toolbar
        , jp.co.cyvatro.usstock.view.BaseHeader headerInclude
        , jp.co.cyvatro.usstock.view.smart.SmartTextView titleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.delRv = delRv;
        this.headerInclude = headerInclude;
        this.titleText = titleText;
    }
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView delRv;
    @NonNull
    public final jp.co.cyvatro.usstock.view.BaseHeader headerInclude;
    @NonNull
    public final jp.co.cyvatro.usstock.view.smart.SmartTextView titleText;
    // variables
    @Bindable
    protected jp.co.cyvatro.usstock.stocklist.viewmodel.HistoryViewModel mViewModel;
}
