/*
 * Holds three SmartTextView fields, a container LinearLayout and a bindable OrderInquiryDetailItem
 * slot, and adds two getters that return existing fields under other names.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.usstock.order.detail.OrderInquiryDetailItem;
import jp.co.cyvatro.usstock.view.smart.SmartTextView;

public abstract class ThreeTextBinding extends ViewDataBinding {
    // views
    @NonNull
    public final SmartTextView firstText;
    @NonNull
    public final SmartTextView secondText;
    @NonNull
    public final SmartTextView thirdText;
    @NonNull
    public final android.widget.LinearLayout container;
    // variables
    @Bindable
    protected OrderInquiryDetailItem mViewModel;

    /**
     * firstText, secondText and thirdText share a type, so their order here is the only thing
     * tying each field to its view, and the getters below depend on that order.
     */
    protected ThreeTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SmartTextView firstText
        , SmartTextView secondText
        , SmartTextView thirdText
        , android.widget.LinearLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.container = container;
    }

    /** The label value view (layout slot binding_2). */
    @NonNull
    public SmartTextView getLabelValueTv() {
        // Returns the field itself, with no lookup or copy, so it is the same object as thirdText
        // in every case.
        return thirdText;
    }

    /** The second line of a two-line label value (layout slot binding_3). */
    @NonNull
    public SmartTextView getLabelValueSubTv() {
        // Likewise returns the secondText field directly, so any change to the argument order
        // above also changes what this returns.
        return secondText;
    }
}
