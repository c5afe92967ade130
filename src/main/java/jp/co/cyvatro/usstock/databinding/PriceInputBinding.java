/*
 * Abstract view binding for a titled price entry row laid out with three guidelines and an arrow
 * view. It has no bindable model. The constructor forwards the usual ViewDataBinding arguments and
 * exposes only the PriceInputView, so callers work with the input directly.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.usstock.view.PriceInputView;
import jp.co.cyvatro.usstock.view.view.FillArrowView;

public abstract class PriceInputBinding extends ViewDataBinding {
    protected PriceInputBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleView
        , Guideline startGuideline
        , Guideline endGuideline
        , Guideline centerGuideline
        , FillArrowView arrowView
        , PriceInputView priceInput
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.priceInput = priceInput;
    }

    @NonNull
    public final PriceInputView priceInput;
}
