/*
 * Abstract view binding for a quote block with three guidelines, three captions and three
 * SmartTextView labels, driven by three bindable strings: title, subtitle and price. A subclass
 * implements the three setters, each of which accepts null, to feed those strings to the layout.
 * The constructor passes the binding component, root and local field count to ViewDataBinding and
 * keeps the three labels as public final fields.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.usstock.view.smart.SmartTextView;

public abstract class QuoteBinding extends ViewDataBinding {
    @Bindable
    protected String mTitleText;
    @Bindable
    protected String mSubtitleText;
    @Bindable
    protected String mPriceText;

    protected QuoteBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Guideline topGuideline
        , Guideline middleGuideline
        , Guideline bottomGuideline
        , TextView caption1
        , TextView caption2
        , TextView caption3
        , SmartTextView firstLabel
        , SmartTextView secondLabel
        , SmartTextView thirdLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
    }
    public abstract void setTitleText(@Nullable String titleText);

    public abstract void setSubtitleText(@Nullable String subtitleText);

    public abstract void setPriceText(@Nullable String priceText);

    @NonNull
    public final SmartTextView firstLabel;
    @NonNull
    public final SmartTextView secondLabel;
    @NonNull
    public final SmartTextView thirdLabel;
}
