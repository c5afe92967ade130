/*
 * Keeps no view references: the constructor takes two ImageViews, two Guidelines and a TextView,
 * passes only the binding component, root and field count to ViewDataBinding, and drops the rest.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding2 extends ViewDataBinding {

    protected ImageTextBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView searchIcon
        , android.widget.ImageView icon
        , androidx.constraintlayout.widget.Guideline verticalGuideHorizontalGap
        , androidx.constraintlayout.widget.Guideline verticalHorizontalMinSpacingGuideline
        , android.widget.TextView searchEt
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
