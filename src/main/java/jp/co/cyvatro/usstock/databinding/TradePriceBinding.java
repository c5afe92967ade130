/*
 * Exposes a TradePriceView, a UnitLinearTextView and four TextViews from an order detail price
 * layout. An OrderDetailViewModel is attached through the abstract setter. The constructor takes
 * fifteen arguments, three guidelines and twelve views, and keeps six.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.usstock.order.detail2.OrderDetailViewModel;
import jp.co.cyvatro.usstock.view.accountmanagement.UnitLinearTextView;
import jp.co.cyvatro.usstock.view.trade.TradePriceView;

public abstract class TradePriceBinding extends ViewDataBinding {

    @NonNull
    public final TextView textView1;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final UnitLinearTextView unitText;
    @NonNull
    public final TradePriceView tradePrice;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final TextView textView4;
    @Bindable
    protected OrderDetailViewModel mModel;

    protected TradePriceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Guideline guideline1
        , Guideline guideline2
        , Guideline guideline3
        , TextView textView1
        , TextView textView2
        , UnitLinearTextView unitText
        , TradePriceView tradePrice
        , TextView textView3
        , TextView textView4
        , TextView textView
        , TextView textView5
        , TextView textView6
        , TextView textView7
        , TextView textView8
        , TextView textView9) {
        super(_bindingComponent, _root, _localFieldCount);
        // Fields are filled from arguments four to nine. The guidelines and the six later
        // TextViews, textView and textView5 to textView9, are not stored.
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.unitText = unitText;
        this.tradePrice = tradePrice;
        this.textView3 = textView3;
        this.textView4 = textView4;
    }

    /**
     * Null is accepted. Applying the model to the views is up to the concrete subclass.
     */
    public abstract void setModel(@Nullable OrderDetailViewModel Model);
}
