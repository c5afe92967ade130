/*
 * Abstract data binding that exposes six views of a stock quote layout as final fields and holds a
 * bindable StockQuoteState for subclasses to use.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.usstock.databinding.detail.StockQuoteState;
import jp.co.cyvatro.usstock.view.AutoSizeTextView;
import jp.co.cyvatro.usstock.view.smart.SmartTextView;

public abstract class AutoSizeTextBinding3 extends ViewDataBinding{

    @NonNull
    public final AutoSizeTextView priceText;
    @Bindable
    protected StockQuoteState mTextViewModel;
    @NonNull
    public final SmartTextView nameText;
    @NonNull
    public final SmartTextView volumeText;
    /**
     * Holds the view passed in as priceTextContainer; the field name does not match the argument
     * name.
     */
    @NonNull
    public final ConstraintLayout layout;
    @NonNull
    public final SmartTextView rateText;
    @NonNull
    public final AutoSizeTextView changeText;

    /**
     * Passes the binding component, root view and local field count to ViewDataBinding first, then
     * copies each view argument into its final field.
     */
    protected AutoSizeTextBinding3(Object bindingComponent, View root, int localFieldCount, SmartTextView nameText, AutoSizeTextView rateTime, RelativeLayout priceContainer, AutoSizeTextView priceText, ConstraintLayout priceTextContainer, AutoSizeTextView changeText, SmartTextView rateText, SmartTextView volumeText) {
        super(bindingComponent, root, localFieldCount);
        this.nameText = nameText;
        this.priceText = priceText;
        this.layout = priceTextContainer;
        this.changeText = changeText;
        this.rateText = rateText;
        this.volumeText = volumeText;
    }
}
