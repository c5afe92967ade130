/*
 * Holds typed references to the name, code and image views of a brand search row, plus a bindable
 * StockSearchBrandBean that the data binding library watches as the row's data. Subclasses supply
 * the views through the constructor, which hands the binding component and root view up to
 * ViewDataBinding.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.usstock.modules.stocksearch.stocksearch.bean.StockSearchBrandBean;
import jp.co.cyvatro.usstock.view.smart.SmartTextView;

public abstract class BrandSearchItemBinding extends ViewDataBinding {
    @Bindable
    protected StockSearchBrandBean brand;
    @NonNull
    public final SmartTextView nameTextView;
    @NonNull
    public final SmartTextView codeTextView;
    @NonNull
    public final ImageView imageView;
    /**
     * Four views are passed in, but only three are kept as fields; layoutMain is received and not
     * stored.
     */
    protected BrandSearchItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SmartTextView nameTextView
        , SmartTextView codeTextView
        , ConstraintLayout layoutMain
        , ImageView imageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameTextView = nameTextView;
        this.codeTextView = codeTextView;
        this.imageView = imageView;
    }

}
