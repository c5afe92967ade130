/*
 * Binds two RelativeLayouts, cancel and revise SmartButtons, and a RecyclerView, keeping each in a
 * field of the same name; the filler View is accepted but not stored. No bindable variable is
 * declared, so this binding only gives typed access to those views.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RelativeButtonsBinding extends ViewDataBinding {

    protected RelativeButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout btnRl
        , android.widget.RelativeLayout rightLayout
        , View filler
        , jp.co.cyvatro.usstock.view.smart.SmartButton orderCancelBtn
        , androidx.recyclerview.widget.RecyclerView listView
        , jp.co.cyvatro.usstock.view.smart.SmartButton orderReviseBtn
        ) {
        // filler sits between rightLayout and orderCancelBtn in the parameter order, so a caller
        // must still pass it in that position even though it is dropped here.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnRl = btnRl;
        this.rightLayout = rightLayout;
        this.orderCancelBtn = orderCancelBtn;
        this.listView = listView;
        this.orderReviseBtn = orderReviseBtn;
    }
    @NonNull
    public final android.widget.RelativeLayout btnRl;
    @NonNull
    public final android.widget.RelativeLayout rightLayout;
    @NonNull
    public final jp.co.cyvatro.usstock.view.smart.SmartButton orderCancelBtn;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listView;
    @NonNull
    public final jp.co.cyvatro.usstock.view.smart.SmartButton orderReviseBtn;
}
