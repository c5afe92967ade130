/*
 * Keeps final references to the views of one trade-record row: a LinearLayout container, a unit
 * text, two AutoFitTextViews for price and quantity, and SmartTextViews for code, name, the two
 * dates, record type and order price kind. The constructor stores every argument unchanged in its
 * matching field. The class declares no model variable, so whoever holds the binding pushes
 * content straight into these views.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.usstock.view.accountmanagement.AutoFitTextView;
import jp.co.cyvatro.usstock.view.accountmanagement.UnitLinearTextView;
import jp.co.cyvatro.usstock.view.smart.SmartTextView;

public abstract class AutoFitTextBinding extends ViewDataBinding {

    @NonNull
    public final UnitLinearTextView unitText;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final SmartTextView orderPriceKindTv;

    /**
     * Price and quantity are typed as AutoFitTextView, unlike the other text fields. Code that
     * needs members of that type has to go through these two fields.
     */
    @NonNull
    public final AutoFitTextView priceTv;
    @NonNull
    public final AutoFitTextView quantityTv;

    @NonNull
    public final SmartTextView securitiesCodeTv;
    @NonNull
    public final SmartTextView securitiesNameTv;
    @NonNull
    public final SmartTextView tradeDateTv;
    @NonNull
    public final SmartTextView tradeRecordTypeTv;
    @NonNull
    public final SmartTextView valueDateTv;

    protected AutoFitTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , UnitLinearTextView unitText
        , LinearLayout container
        , SmartTextView orderPriceKindTv
        , AutoFitTextView priceTv
        , AutoFitTextView quantityTv
        , SmartTextView securitiesCodeTv
        , SmartTextView securitiesNameTv
        , SmartTextView tradeDateTv
        , SmartTextView tradeRecordTypeTv
        , SmartTextView valueDateTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.unitText = unitText;
        this.container = container;
        this.orderPriceKindTv = orderPriceKindTv;
        this.priceTv = priceTv;
        this.quantityTv = quantityTv;
        this.securitiesCodeTv = securitiesCodeTv;
        this.securitiesNameTv = securitiesNameTv;
        this.tradeDateTv = tradeDateTv;
        this.tradeRecordTypeTv = tradeRecordTypeTv;
        this.valueDateTv = valueDateTv;
    }

}
