/*
 * Exposes only the two PriceInputView fields of an indicator price layout, although the
 * constructor receives thirteen views, including guidelines, labels and an arrow view. No model is
 * declared, so values are read and written through the two inputs.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.usstock.view.PriceInputView;
import jp.co.cyvatro.usstock.view.trade.AutoIndicatorTextView;
import jp.co.cyvatro.usstock.view.view.FillArrowView;

public abstract class IndicatorPriceBinding extends ViewDataBinding {

    @NonNull
    public final PriceInputView priceInput1;
    @NonNull
    public final PriceInputView priceInput2;

    protected IndicatorPriceBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AutoIndicatorTextView autoIndicatorTextView
            , TextView textView1
            , TextView textView2
            , Guideline guideline1
            , Guideline guideline2
            , Guideline guideline3
            , FillArrowView fillArrowView
            , PriceInputView priceInputView1
            , PriceInputView priceInputView2
            , TextView textView
            , TextView textView3
            , View view1
            , View view2) {
        super(_bindingComponent, _root, _localFieldCount);
        // Only the eighth and ninth view arguments, priceInputView1 and priceInputView2, are kept.
        // Swapping their order at the call site swaps the two fields.
        this.priceInput1 = priceInputView1;
        this.priceInput2 = priceInputView2;
    }
}
