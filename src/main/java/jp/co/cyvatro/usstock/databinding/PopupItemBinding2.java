/*
 * Binds one item of a ranking type popup: an icon ImageView and a value SmartTextView inside a
 * root ConstraintLayout, all three kept from the constructor. The bindable mItem is a
 * RankingTypePopup.RankingType and has no setter or getter in this class.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class PopupItemBinding2 extends ViewDataBinding {

    protected PopupItemBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.ImageView iconImage
        , jp.co.cyvatro.usstock.view.smart.SmartTextView valueText
        ) {
        // Every constructor view is stored unchanged under its parameter's name, so the fields are
        // the exact instances the caller passed.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.valueText = valueText;
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.ImageView iconImage;
    @NonNull
    public final jp.co.cyvatro.usstock.view.smart.SmartTextView valueText;
    // variables
    @Bindable
    protected jp.co.cyvatro.usstock.view.pop.RankingTypePopup.RankingType mItem;
}
