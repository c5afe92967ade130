/*
 * Keeps the root ConstraintLayout and one SmartTextView of a popup item layout, and declares a
 * bindable BasePopItem slot with no setter in this class. The ImageView constructor argument is
 * dropped, so the image is not reachable through a field.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.usstock.view.pop.item.BasePopItem;
import jp.co.cyvatro.usstock.view.smart.SmartTextView;

public abstract class PopupBinding2 extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final SmartTextView textView;
    @Bindable
    protected BasePopItem mPopupModel;

    protected PopupBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , ImageView imageView
        , SmartTextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.textView = textView;
    }
}
