/*
 * Declares an abstract binding for a finance detail item that keeps the four views handed to its
 * constructor and a bindable FinanceDetailBean for subclasses to bind.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.usstock.stockmodel.FinanceDetailBean;
import jp.co.cyvatro.usstock.view.AutoSizeTextView;
import jp.co.cyvatro.usstock.view.smart.SmartTextView;

public abstract class FinanceDetailItemBinding extends ViewDataBinding {
    /**
     * Protected so a subclass can set it and read it while binding; nothing in this class writes
     * it, so it stays null until then.
     */
    @Bindable
    protected FinanceDetailBean viewModel;
    @NonNull
    public final AutoSizeTextView valueTextView;
    @NonNull
    public final AutoSizeTextView subValueTextView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final SmartTextView smartTextView;
    protected FinanceDetailItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AutoSizeTextView valueTextView
        , AutoSizeTextView subValueTextView
        , ConstraintLayout rootLayout
        , SmartTextView smartTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.valueTextView = valueTextView;
        this.subValueTextView = subValueTextView;
        this.rootLayout = rootLayout;
        this.smartTextView = smartTextView;
    }

}
