package jp.co.cyvatro.usstock.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.usstock.view.accountmanagement.AutoFitTextView;
import jp.co.cyvatro.usstock.view.accountmanagement.UnitLinearTextView;
import jp.co.cyvatro.usstock.view.smart.SmartTextView;

/**
 * Base exposing a unit text, a container, a value text, two auto-fit texts and five labels. It
 * declares no bindable variable.
 */
public abstract class AutoFitTextBinding extends ViewDataBinding {

    @NonNull
    public final UnitLinearTextView unitText;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final SmartTextView valueText;

    @NonNull
    public final AutoFitTextView autoFitText1;
    @NonNull
    public final AutoFitTextView autoFitText2;

    @NonNull
    public final SmartTextView label1;
    @NonNull
    public final SmartTextView label2;
    @NonNull
    public final SmartTextView label3;
    @NonNull
    public final SmartTextView label4;
    @NonNull
    public final SmartTextView label5;

    /**
     * Every argument is stored. Five consecutive SmartTextView parameters mean a misordered call
     * still compiles but wires the wrong labels.
     */
    protected AutoFitTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , UnitLinearTextView unitText
        , LinearLayout container
        , SmartTextView valueText
        , AutoFitTextView autoFitText1
        , AutoFitTextView autoFitText2
        , SmartTextView label1
        , SmartTextView label2
        , SmartTextView label3
        , SmartTextView label4
        , SmartTextView label5) {
        super(_bindingComponent, _root, _localFieldCount);
        this.unitText = unitText;
        this.container = container;
        this.valueText = valueText;
        this.autoFitText1 = autoFitText1;
        this.autoFitText2 = autoFitText2;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
    }

}
