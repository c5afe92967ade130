/*
 * Keeps leftText and rightText from a row that also holds a Guideline and two title texts, and
 * declares a bindable FinanceDetailTexts field beside an abstract setModel that takes the same
 * type.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.usstock.stockmodel.FinanceDetailTexts;
import jp.co.cyvatro.usstock.view.AutoSizeTextView;
import jp.co.cyvatro.usstock.view.smart.SmartTextView;

public abstract class GuidelineBinding extends ViewDataBinding {
    // views
    @NonNull
    public final AutoSizeTextView leftText;
    @NonNull
    public final AutoSizeTextView rightText;

    /**
     * begin, to and rightTitle must be passed in position but are dropped after the super call.
     */
    protected GuidelineBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Guideline begin
        , SmartTextView to
        , AutoSizeTextView leftText
        , SmartTextView rightTitle
        , AutoSizeTextView rightText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftText = leftText;
        this.rightText = rightText;
    }
    @Bindable
    protected FinanceDetailTexts mViewModel;

    public abstract void setModel(@Nullable FinanceDetailTexts model);
}
