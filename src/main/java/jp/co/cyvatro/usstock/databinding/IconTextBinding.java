/*
 * Abstract view binding for a row with left and right icon-and-text blocks, carrying a
 * StockQuoteState as its bindable model. The constructor hands the binding component, root and
 * local field count to ViewDataBinding and keeps only the two SmartTextView labels as public
 * fields. This class declares no setter for mQuoteViewModel.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.usstock.databinding.detail.StockQuoteState;
import jp.co.cyvatro.usstock.view.smart.SmartTextView;

public abstract class IconTextBinding extends ViewDataBinding {
    @Bindable
    protected StockQuoteState mQuoteViewModel;

    protected IconTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView leftIcon
        , LinearLayout leftContainer
        , ImageView rightIcon
        , LinearLayout rightContainer
        , SmartTextView leftText
        , SmartTextView rightText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftText = leftText;
        this.rightText = rightText;
    }

    @NonNull
    public final SmartTextView leftText;
    @NonNull
    public final SmartTextView rightText;
}
