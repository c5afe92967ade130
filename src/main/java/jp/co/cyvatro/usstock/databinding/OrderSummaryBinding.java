/*
 * Abstract binding base that exposes seven views as public final fields and holds one bindable
 * BuyingPowerViewModel. A subclass supplies the views through the constructor and implements
 * setViewModel, so how a model reaches the views lives there.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the buying-power summary layout: the NISA and general rows.
 */
public abstract class OrderSummaryBinding extends ViewDataBinding {
    @NonNull
    public final View dividerV;

    @NonNull
    public final jp.co.cyvatro.usstock.view.smart.SmartTextView generalSummaryTv;

    @NonNull
    public final android.widget.LinearLayout jrNisa;

    @NonNull
    public final jp.co.cyvatro.usstock.view.smart.SmartTextView jrNisaSummaryTv;

    @NonNull
    public final android.widget.LinearLayout nisaLimitLil;

    @NonNull
    public final android.widget.LinearLayout normal;

    @NonNull
    public final android.widget.LinearLayout summaryInfoLil;

    @Bindable
    @Nullable
    protected jp.co.cyvatro.usstock.account.detail.BuyingPowerViewModel fVm;

    protected OrderSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount
            , View dividerV
            , jp.co.cyvatro.usstock.view.smart.SmartTextView generalSummaryTv
            , android.widget.LinearLayout jrNisa
            , jp.co.cyvatro.usstock.view.smart.SmartTextView jrNisaSummaryTv
            , android.widget.LinearLayout nisaLimitLil
            , android.widget.LinearLayout normal
            , android.widget.LinearLayout summaryInfoLil) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerV = dividerV;
        this.generalSummaryTv = generalSummaryTv;
        this.jrNisa = jrNisa;
        this.jrNisaSummaryTv = jrNisaSummaryTv;
        this.nisaLimitLil = nisaLimitLil;
        this.normal = normal;
        this.summaryInfoLil = summaryInfoLil;
    }

    /**
     * Abstract, so each concrete binding decides how the model given here is stored and bound; the
     * parameter may be null.
     */
    public abstract void setViewModel(@Nullable jp.co.cyvatro.usstock.account.detail.BuyingPowerViewModel fVm);
}
