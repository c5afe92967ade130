package jp.co.cyvatro.usstock.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.usstock.view.smart.SmartTextView;
import jp.co.cyvatro.usstock.viewmodel.LoginViewModel;

/**
 * Binding for a layout with ten SmartTextView value fields, all filled from the LoginViewModel
 * passed to setDetail.
 */
public abstract class SmartTextViewsBinding extends ViewDataBinding {
    @NonNull
    public final jp.co.cyvatro.usstock.view.smart.SmartTextView valueText1;

    @NonNull
    public final jp.co.cyvatro.usstock.view.smart.SmartTextView valueText10;

    @NonNull
    public final jp.co.cyvatro.usstock.view.smart.SmartTextView valueText2;

    @NonNull
    public final jp.co.cyvatro.usstock.view.smart.SmartTextView valueText3;

    @NonNull
    public final jp.co.cyvatro.usstock.view.smart.SmartTextView valueText4;

    @NonNull
    public final jp.co.cyvatro.usstock.view.smart.SmartTextView valueText5;

    @NonNull
    public final jp.co.cyvatro.usstock.view.smart.SmartTextView valueText6;

    @NonNull
    public final jp.co.cyvatro.usstock.view.smart.SmartTextView valueText7;

    @NonNull
    public final jp.co.cyvatro.usstock.view.smart.SmartTextView valueText8;

    @NonNull
    public final jp.co.cyvatro.usstock.view.smart.SmartTextView valueText9;

    /**
     * Arguments map by position: the nth SmartTextView becomes valueText n. Callers must pass them
     * in numeric order, even though the fields are declared in text order with valueText10 after
     * valueText1.
     */
    protected SmartTextViewsBinding(Object obj, View view, int i, jp.co.cyvatro.usstock.view.smart.SmartTextView smartTextView, jp.co.cyvatro.usstock.view.smart.SmartTextView smartTextView2, jp.co.cyvatro.usstock.view.smart.SmartTextView smartTextView3, jp.co.cyvatro.usstock.view.smart.SmartTextView smartTextView4, jp.co.cyvatro.usstock.view.smart.SmartTextView smartTextView5, jp.co.cyvatro.usstock.view.smart.SmartTextView smartTextView6, jp.co.cyvatro.usstock.view.smart.SmartTextView smartTextView7, jp.co.cyvatro.usstock.view.smart.SmartTextView smartTextView8, jp.co.cyvatro.usstock.view.smart.SmartTextView smartTextView9, jp.co.cyvatro.usstock.view.smart.SmartTextView smartTextView10, LinearLayout containerLayout) {
        // The int is the count of observable local fields handed to ViewDataBinding.
        super(obj, view, i);
        this.valueText1 = smartTextView;
        this.valueText2 = smartTextView2;
        this.valueText3 = smartTextView3;
        this.valueText4 = smartTextView4;
        this.valueText5 = smartTextView5;
        this.valueText6 = smartTextView6;
        this.valueText7 = smartTextView7;
        this.valueText8 = smartTextView8;
        this.valueText9 = smartTextView9;
        this.valueText10 = smartTextView10;
    }

    /**
     * Null is accepted, so bound expressions must cope with a missing model.
     */
    public abstract void setDetail(@Nullable LoginViewModel detail);
}
