/*
 * Exposes only textView and a bindable DistributionHistoryBean slot. The constructor also takes
 * parentLayout and titleText before textView and drops them, so a caller must still supply all
 * three views in that order.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.usstock.stockinformationetf.model.DistributionHistoryBean;
import jp.co.cyvatro.usstock.view.smart.SmartTextView;

public abstract class SmartTextBinding extends ViewDataBinding {
    // views
    @NonNull
    public final SmartTextView textView;
    // variables
    @Bindable
    protected DistributionHistoryBean mViewModel;

    protected SmartTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout parentLayout
        , SmartTextView titleText
        , SmartTextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }
}
