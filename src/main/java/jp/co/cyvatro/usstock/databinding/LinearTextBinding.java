/*
 * Abstract view binding for a single row that shows one value in a SmartTextView inside a
 * LinearLayout, with a FinanceDetailBean as its bindable model. Both views are passed to the
 * constructor after the ViewDataBinding arguments and are kept as non-null public final fields.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.usstock.stockmodel.FinanceDetailBean;
import jp.co.cyvatro.usstock.view.smart.SmartTextView;

public abstract class LinearTextBinding extends ViewDataBinding {
    @Bindable
    protected FinanceDetailBean mRowViewModel;

    protected LinearTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout container
        , SmartTextView valueText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.valueText = valueText;
    }

    @NonNull
    public final LinearLayout container;
    @NonNull
    public final SmartTextView valueText;
}
