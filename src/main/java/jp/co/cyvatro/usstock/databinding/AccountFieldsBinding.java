/*
 * Abstract data-binding base that holds eleven view references for one layout. A subclass
 * constructor looks the views up and passes them here, and they stay fixed for the binding's life.
 * It declares no variables or binding logic of its own, so nothing here writes into the views.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the order-inquiry row: the order's type, status, time, name, quantity and prices.
 */
public abstract class AccountFieldsBinding extends ViewDataBinding {
    @NonNull
    public final jp.co.cyvatro.usstock.view.smart.SmartTextView orderExecutionAveragePriceTagTv;

    @NonNull
    public final jp.co.cyvatro.usstock.view.accountmanagement.AutoFitTextView orderExecutionAveragePriceTv;

    @NonNull
    public final jp.co.cyvatro.usstock.view.smart.SmartTextView orderLabelTv;

    @NonNull
    public final jp.co.cyvatro.usstock.view.smart.SmartTextView orderNameTv;

    @NonNull
    public final jp.co.cyvatro.usstock.view.smart.SmartTextView orderPriceTagTv;

    @NonNull
    public final jp.co.cyvatro.usstock.view.accountmanagement.AutoFitTextView orderPriceTv;

    @NonNull
    public final jp.co.cyvatro.usstock.view.accountmanagement.AutoFitTextView orderQuantityTv;

    @NonNull
    public final jp.co.cyvatro.usstock.view.smart.SmartTextView orderStatusTv;

    @NonNull
    public final jp.co.cyvatro.usstock.view.smart.SmartTextView orderTimeTv;

    @NonNull
    public final jp.co.cyvatro.usstock.view.smart.SmartTextView orderTypeTv;

    @NonNull
    public final jp.co.cyvatro.usstock.view.accountmanagement.AutoFitTextView orderUnexecutionQuantityTv;

    /**
     * Every view parameter is a SmartTextView or an AutoFitTextView, so two swapped arguments of
     * the same type still compile and bind the wrong views.
     */
    protected AccountFieldsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , jp.co.cyvatro.usstock.view.smart.SmartTextView orderExecutionAveragePriceTagTv
            , jp.co.cyvatro.usstock.view.accountmanagement.AutoFitTextView orderExecutionAveragePriceTv
            , jp.co.cyvatro.usstock.view.smart.SmartTextView orderLabelTv
            , jp.co.cyvatro.usstock.view.smart.SmartTextView orderNameTv
            , jp.co.cyvatro.usstock.view.smart.SmartTextView orderPriceTagTv
            , jp.co.cyvatro.usstock.view.accountmanagement.AutoFitTextView orderPriceTv
            , jp.co.cyvatro.usstock.view.accountmanagement.AutoFitTextView orderQuantityTv
            , jp.co.cyvatro.usstock.view.smart.SmartTextView orderStatusTv
            , jp.co.cyvatro.usstock.view.smart.SmartTextView orderTimeTv
            , jp.co.cyvatro.usstock.view.smart.SmartTextView orderTypeTv
            , jp.co.cyvatro.usstock.view.accountmanagement.AutoFitTextView orderUnexecutionQuantityTv) {
        // Java requires super first; _localFieldCount tells ViewDataBinding how many
        // observed-field slots to allocate for the subclass.
        super(_bindingComponent, _root, _localFieldCount);
        // These assignments are the only writes to the final fields, so each view is fixed once
        // the constructor returns.
        this.orderExecutionAveragePriceTagTv = orderExecutionAveragePriceTagTv;
        this.orderExecutionAveragePriceTv = orderExecutionAveragePriceTv;
        this.orderLabelTv = orderLabelTv;
        this.orderNameTv = orderNameTv;
        this.orderPriceTagTv = orderPriceTagTv;
        this.orderPriceTv = orderPriceTv;
        this.orderQuantityTv = orderQuantityTv;
        this.orderStatusTv = orderStatusTv;
        this.orderTimeTv = orderTimeTv;
        this.orderTypeTv = orderTypeTv;
        this.orderUnexecutionQuantityTv = orderUnexecutionQuantityTv;
    }
}
