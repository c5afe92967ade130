package jp.co.cyvatro.usstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding with a top and a bottom text row. The LoginViewModel is supplied through the
 * abstract setter.
 */
public abstract class LinearTextBinding2 extends ViewDataBinding {

    protected LinearTextBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout topLayout
        , jp.co.cyvatro.usstock.view.smart.SmartTextView topTitleView
        , android.widget.LinearLayout bottomLayout
        , jp.co.cyvatro.usstock.view.smart.SmartTextView bottomTitleView
        , jp.co.cyvatro.usstock.view.smart.SmartTextView textView9
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topLayout = topLayout;
        // Fields take arguments by position. topText holds the view passed as topTitleView, and
        // bottomText holds the one passed as textView9.
        this.topText = topTitleView;
        this.bottomLayout = bottomLayout;
        this.bottomText = textView9;
    }
    @NonNull
    public final android.widget.LinearLayout topLayout;
    @NonNull
    public final jp.co.cyvatro.usstock.view.smart.SmartTextView topText;
    @NonNull
    public final android.widget.LinearLayout bottomLayout;
    @NonNull
    public final jp.co.cyvatro.usstock.view.smart.SmartTextView bottomText;

    public abstract void setDetailModel(@Nullable jp.co.cyvatro.usstock.viewmodel.LoginViewModel detailModel);
}
