/*
 * Binds one SmartTextView to an EtfRateItemBean: the view is kept as textView, and the bean field
 * stays null until set.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.usstock.stockinformationetf.model.EtfRateItemBean;
import jp.co.cyvatro.usstock.view.smart.SmartTextView;

public abstract class SmartTextBinding3 extends ViewDataBinding {

    @NonNull
    public final SmartTextView textView;

    @Bindable
    protected EtfRateItemBean textViewModel;

    /**
     * Passes locals straight through as the local field count that ViewDataBinding expects.
     */
    protected SmartTextBinding3(Object bindingComponent, View root, int locals, SmartTextView textView) {
        super(bindingComponent, root, locals);
        this.textView = textView;
    }

}
