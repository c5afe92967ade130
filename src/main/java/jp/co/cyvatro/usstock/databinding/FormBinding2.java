package jp.co.cyvatro.usstock.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.usstock.home.viewmodel.HomeViewModel;
import jp.co.cyvatro.usstock.view.CheckEditText;
import jp.co.cyvatro.usstock.view.SaveLayout;
import jp.co.cyvatro.usstock.view.smart.SmartButton;
import jp.co.cyvatro.usstock.view.smart.SmartTextView;

/**
 * Base for a form with two CheckEditText inputs, each paired with a SaveLayout, along with submit
 * and cancel SmartButtons, a clear ImageButton, two icons and six labels. It has a bindable
 * HomeViewModel.
 */
public abstract class FormBinding2 extends ViewDataBinding {

    @NonNull
    public final SmartButton submitButton;
    @NonNull
    public final ImageView icon1;
    @NonNull
    public final SmartTextView label1;
    @NonNull
    public final ImageView icon2;
    @NonNull
    public final SmartTextView label2;
    @NonNull
    public final SmartButton cancelButton;
    @NonNull
    public final ConstraintLayout layout;
    @NonNull
    public final CheckEditText input1;
    @NonNull
    public final SaveLayout saveLayout1;
    @NonNull
    public final ImageButton clearButton;
    @NonNull
    public final SmartTextView label3;
    @NonNull
    public final SmartTextView label4;
    @NonNull
    public final SmartTextView label5;
    @NonNull
    public final CheckEditText input2;
    @NonNull
    public final SaveLayout saveLayout2;
    @NonNull
    public final SmartTextView label6;
    @Bindable
    protected HomeViewModel mModel;

    /**
     * The leading view, constraintLayout, imageView, textView and textView2 are taken but not
     * stored. Field numbers follow the order the arguments appear in: input1 goes with saveLayout1
     * and input2 with saveLayout2.
     */
    protected FormBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , View view
        , SmartButton submitButton
        , ImageView icon1
        , ConstraintLayout constraintLayout
        , SmartTextView label1
        , ImageView icon2
        , SmartTextView label2
        , SmartButton cancelButton
        , ImageView imageView
        , ConstraintLayout layout
        , CheckEditText input1
        , SaveLayout saveLayout1
        , SmartTextView textView
        , ImageButton clearButton
        , SmartTextView label3
        , SmartTextView label4
        , SmartTextView label5
        , CheckEditText input2
        , SaveLayout saveLayout2
        , SmartTextView textView2
        , SmartTextView label6) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.icon1 = icon1;
        this.label1 = label1;
        this.icon2 = icon2;
        this.label2 = label2;
        this.cancelButton = cancelButton;
        this.layout = layout;
        this.input1 = input1;
        this.saveLayout1 = saveLayout1;
        this.clearButton = clearButton;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.input2 = input2;
        this.saveLayout2 = saveLayout2;
        this.label6 = label6;
    }
}
