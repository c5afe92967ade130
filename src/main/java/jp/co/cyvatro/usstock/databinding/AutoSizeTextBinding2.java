/*
 * Abstract view binding that ties a FinanceCellTexts item model to a layout of four label and
 * auto-sizing text pairs. A subclass implements setItemViewModel to hand the model to the layout.
 * The constructor passes the binding component, root view and local field count to ViewDataBinding
 * and keeps the four AutoSizeTextView references as public final fields.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.usstock.stockmodel.FinanceCellTexts;
import jp.co.cyvatro.usstock.view.AutoSizeTextView;
import jp.co.cyvatro.usstock.view.smart.SmartTextView;

public abstract class AutoSizeTextBinding2 extends ViewDataBinding {
    @Bindable
    protected FinanceCellTexts mItemViewModel;

    protected AutoSizeTextBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , SmartTextView firstLabel
        , AutoSizeTextView firstText
        , SmartTextView secondLabel
        , AutoSizeTextView secondText
        , SmartTextView thirdLabel
        , AutoSizeTextView thirdText
        , SmartTextView fourthLabel
        , AutoSizeTextView fourthText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // These are final fields, so Java requires each one to be assigned exactly once in this
        // constructor.
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }
    public abstract void setItemViewModel(@Nullable FinanceCellTexts itemViewModel);

    @NonNull
    public final AutoSizeTextView firstText;
    @NonNull
    public final AutoSizeTextView secondText;
    @NonNull
    public final AutoSizeTextView thirdText;
    @NonNull
    public final AutoSizeTextView fourthText;
}
