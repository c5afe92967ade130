/*
 * Binds a two-text row with a divider to a BuyingPowerDateSelectorBean. The two SmartTextViews, a
 * RelativeLayout and the divider view are held as final fields, and the bean is kept as a bindable
 * property for the layout's expressions.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.usstock.account.beans.BuyingPowerDateSelectorBean;
import jp.co.cyvatro.usstock.view.smart.SmartTextView;

public abstract class TwoTextBinding3 extends ViewDataBinding {
    @NonNull
    public final SmartTextView firstTextView;
    @NonNull
    public final SmartTextView secondTextView;
    @NonNull
    public final RelativeLayout relativeLayout;
    @NonNull
    public final View dividerView;
    @Bindable
    protected BuyingPowerDateSelectorBean viewModel;
    /**
     * Of the five views received, only the LinearLayout is not kept as a field.
     */
    protected TwoTextBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout linearLayout
        , SmartTextView firstTextView
        , SmartTextView secondTextView
        , RelativeLayout relativeLayout
        , View dividerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.relativeLayout = relativeLayout;
        this.dividerView = dividerView;
    }

}
