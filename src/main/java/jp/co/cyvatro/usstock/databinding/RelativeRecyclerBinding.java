/*
 * Binds a date selector made of a header RelativeLayout, a RecyclerView of dates and a
 * SmartTextView, and takes a BuyingPowerViewModel through the abstract setItemModel, which a
 * subclass implements.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class RelativeRecyclerBinding extends ViewDataBinding {

    protected RelativeRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout headerLayout
        , androidx.recyclerview.widget.RecyclerView dateSelectorRv
        , jp.co.cyvatro.usstock.view.smart.SmartTextView threeDaysLaterStv
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.dateSelectorRv = dateSelectorRv;
        this.threeDaysLaterStv = threeDaysLaterStv;
        // dataSelectRl receives the same headerLayout instance, so both fields point to one view,
        // and any change made through either field shows on both.
        this.dataSelectRl = headerLayout;
    }
    @NonNull
    public final android.widget.RelativeLayout headerLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView dateSelectorRv;
    @NonNull
    public final jp.co.cyvatro.usstock.view.smart.SmartTextView threeDaysLaterStv;
    /** The selector's root row, as the host fragment names it. */
    @NonNull
    public final android.widget.RelativeLayout dataSelectRl;

    public abstract void setItemModel(@Nullable jp.co.cyvatro.usstock.account.detail.BuyingPowerViewModel viewModel);
}
