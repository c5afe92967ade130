/*
 * Abstract data-binding base for a list layout. It holds seven views as public final fields and a
 * nullable bindable distribution view model. A concrete subclass looks up the views, passes them
 * to the constructor in parameter order, and implements setDistributionModel to store and apply
 * the model.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the ETF distribution-history layout: a title block over the history list.
 */
public abstract class RecyclerListBinding3 extends ViewDataBinding {
    @NonNull
    public final jp.co.cyvatro.usstock.view.smart.SmartTextView anchorTV;

    @NonNull
    public final android.widget.LinearLayout rootLayout;

    @NonNull
    public final jp.co.cyvatro.usstock.view.view.MaxRecyclerView recyclerView;

    @NonNull
    public final jp.co.cyvatro.usstock.view.smart.SmartTextView firstTv;

    @NonNull
    public final jp.co.cyvatro.usstock.view.AutoSizeTextView secondTv;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout unitCL;

    @NonNull
    public final jp.co.cyvatro.usstock.view.smart.SmartTextView valueTv;

    /**
     * Nothing in this class assigns it, so it stays null until a subclass's setDistributionModel
     * stores a value; null is also a valid value.
     */
    @Bindable
    @Nullable
    protected jp.co.cyvatro.usstock.etf.viewmodel.EtfDistributionViewModel mDistributionModel;

    /**
     * Each argument is copied into the field of the same name. anchorTV, firstTv and valueTv share
     * the SmartTextView type, so swapping them in a subclass call still compiles but wires the
     * wrong view to each field.
     */
    protected RecyclerListBinding3(Object _bindingComponent, View _root, int _localFieldCount
            , jp.co.cyvatro.usstock.view.smart.SmartTextView anchorTV
            , android.widget.LinearLayout rootLayout
            , jp.co.cyvatro.usstock.view.view.MaxRecyclerView recyclerView
            , jp.co.cyvatro.usstock.view.smart.SmartTextView firstTv
            , jp.co.cyvatro.usstock.view.AutoSizeTextView secondTv
            , androidx.constraintlayout.widget.ConstraintLayout unitCL
            , jp.co.cyvatro.usstock.view.smart.SmartTextView valueTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.anchorTV = anchorTV;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.firstTv = firstTv;
        this.secondTv = secondTv;
        this.unitCL = unitCL;
        this.valueTv = valueTv;
    }

    /**
     * Implementations accept null, matching the nullable field they are expected to fill.
     */
    public abstract void setDistributionModel(@Nullable jp.co.cyvatro.usstock.etf.viewmodel.EtfDistributionViewModel distributionModel);
}
