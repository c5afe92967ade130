/*
 * Abstract data-binding base for a layout with a RecyclerView, a BaseHeader and an included layout
 * bound through LabeledValueBinding. Its EditViewModel variable is marked @Bindable, so it takes
 * part in the binding's property-change notifications.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.cyvatro.usstock.stocklist.viewmodel.EditViewModel;
import jp.co.cyvatro.usstock.view.BaseHeader;

public abstract class ListWithHeaderBinding extends ViewDataBinding {

    // views
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final BaseHeader header;
    @NonNull
    public final LabeledValueBinding includedLayout;
    // variables
    @Bindable
    protected EditViewModel model;

    protected ListWithHeaderBinding(Object bindingComponent, View root, int localFieldCount
        , RecyclerView list
        , BaseHeader header
        , LabeledValueBinding includedLayout
        ) {
        super(bindingComponent, root, localFieldCount);
        this.list = list;
        this.header = header;
        this.includedLayout = includedLayout;
        // Registers the included layout's binding as contained by this one, so the data-binding
        // framework links the two bindings.
        setContainedBinding(includedLayout);
    }
}
