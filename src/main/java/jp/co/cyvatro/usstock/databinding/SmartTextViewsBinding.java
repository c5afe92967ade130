/*
 * Declares an abstract data-binding class that exposes ten SmartTextView items of a layout as
 * public final fields and takes a nullable LoginViewModel through the abstract setDetail. The
 * constructor hands the binding component, root view and integer to ViewDataBinding, then stores
 * each view. A concrete subclass supplies setDetail.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.usstock.view.smart.SmartTextView;
import jp.co.cyvatro.usstock.viewmodel.LoginViewModel;

public abstract class SmartTextViewsBinding extends ViewDataBinding {
    @NonNull
    public final jp.co.cyvatro.usstock.view.smart.SmartTextView companyInfoItem;

    @NonNull
    public final jp.co.cyvatro.usstock.view.smart.SmartTextView licenseItem;

    @NonNull
    public final jp.co.cyvatro.usstock.view.smart.SmartTextView userGuideItem;

    @NonNull
    public final jp.co.cyvatro.usstock.view.smart.SmartTextView faqItem;

    @NonNull
    public final jp.co.cyvatro.usstock.view.smart.SmartTextView recommendedEnvironmentItem;

    @NonNull
    public final jp.co.cyvatro.usstock.view.smart.SmartTextView contactUsItem;

    @NonNull
    public final jp.co.cyvatro.usstock.view.smart.SmartTextView attentionItem;

    @NonNull
    public final jp.co.cyvatro.usstock.view.smart.SmartTextView accountOpeningItem;

    @NonNull
    public final jp.co.cyvatro.usstock.view.smart.SmartTextView infoAttentionItem;

    @NonNull
    public final jp.co.cyvatro.usstock.view.smart.SmartTextView privateDataItem;

    /**
     * Arguments map by position: the nth SmartTextView becomes valueText n. Callers must pass them
     * in numeric order, even though the fields are declared in text order with licenseItem after
     * companyInfoItem.
     */
    protected SmartTextViewsBinding(Object obj, View view, int i, jp.co.cyvatro.usstock.view.smart.SmartTextView smartTextView, jp.co.cyvatro.usstock.view.smart.SmartTextView smartTextView2, jp.co.cyvatro.usstock.view.smart.SmartTextView smartTextView3, jp.co.cyvatro.usstock.view.smart.SmartTextView smartTextView4, jp.co.cyvatro.usstock.view.smart.SmartTextView smartTextView5, jp.co.cyvatro.usstock.view.smart.SmartTextView smartTextView6, jp.co.cyvatro.usstock.view.smart.SmartTextView smartTextView7, jp.co.cyvatro.usstock.view.smart.SmartTextView smartTextView8, jp.co.cyvatro.usstock.view.smart.SmartTextView smartTextView9, jp.co.cyvatro.usstock.view.smart.SmartTextView smartTextView10, LinearLayout containerLayout) {
        // The superclass is initialised first with the binding component, root view and local
        // field count, and the views are stored afterwards.
        super(obj, view, i);
        // Views are assigned strictly by argument position. The first nine fill companyInfoItem,
        // userGuideItem, faqItem, recommendedEnvironmentItem, contactUsItem, attentionItem,
        // accountOpeningItem, infoAttentionItem and privateDataItem in that order, and the tenth
        // becomes licenseItem. Swapping two arguments silently swaps which item each field refers
        // to.
        this.companyInfoItem = smartTextView;
        this.userGuideItem = smartTextView2;
        this.faqItem = smartTextView3;
        this.recommendedEnvironmentItem = smartTextView4;
        this.contactUsItem = smartTextView5;
        this.attentionItem = smartTextView6;
        this.accountOpeningItem = smartTextView7;
        this.infoAttentionItem = smartTextView8;
        this.privateDataItem = smartTextView9;
        this.licenseItem = smartTextView10;
    }

    /**
     * Implemented by the concrete binding, which must accept a null detail.
     */
    public abstract void setDetail(@Nullable LoginViewModel detail);
}
