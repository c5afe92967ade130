/*
 * Abstract view binding for a list screen with a RecyclerView, a progress frame, an overlay frame,
 * a content layout and a nested SearchBarBinding footer, using a StockSearchFilterViewModel as its
 * bindable model. The constructor stores the list, footer and content layout as public final
 * fields and registers the footer as a contained binding.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.cyvatro.usstock.stocksearch.viewmodel.StockSearchFilterViewModel;

public abstract class RecyclerListBinding extends ViewDataBinding {
    @Bindable
    protected StockSearchFilterViewModel mListViewModel;

    protected RecyclerListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , FrameLayout progressBar
        , SearchBarBinding footer
        , RelativeLayout contentLayout
        , FrameLayout overlayLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.footer = footer;
        // Links the footer's binding to this one, so ViewDataBinding can run the footer's pending
        // bindings along with this binding's. It comes after the footer assignment so that the
        // field is set when passed.
        this.setContainedBinding(this.footer);
        this.contentLayout = contentLayout;
    }

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SearchBarBinding footer;
    @NonNull
    public final RelativeLayout contentLayout;
}
