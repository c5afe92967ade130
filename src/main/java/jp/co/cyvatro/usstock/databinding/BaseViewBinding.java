/*
 * Abstract data-binding base that holds final references to a text view and a progress bar from an
 * inflated layout, handing the binding component, root and local field count to ViewDataBinding.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.usstock.view.smart.SmartTextView;

public abstract class BaseViewBinding extends ViewDataBinding {
    // views
    @NonNull
    public final SmartTextView autoLoginTv;
    @NonNull
    public final ProgressBar indicatorPb;

    /**
     * Subclasses pass the views found in the layout; the final fields are set once here.
     */
    protected BaseViewBinding(Object bindingComponent, View root, int localFieldCount
        , SmartTextView autoLoginTv
        , ProgressBar indicatorPb
        , ImageView statusIcon
        ) {
        super(bindingComponent, root, localFieldCount);
        this.autoLoginTv = autoLoginTv;
        this.indicatorPb = indicatorPb;
    }
}
