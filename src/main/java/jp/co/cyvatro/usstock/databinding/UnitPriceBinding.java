/*
 * Declares an abstract data-binding class for a price row. Its label, value, two
 * UnitLinearTextViews, TradePriceView, sub text and footer text are reachable as public final
 * fields. An OrderDetailViewModel is the bound item, and a concrete subclass implements setItem
 * for it.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.usstock.order.detail2.OrderDetailViewModel;
import jp.co.cyvatro.usstock.view.accountmanagement.UnitLinearTextView;
import jp.co.cyvatro.usstock.view.trade.TradePriceView;

public abstract class UnitPriceBinding extends ViewDataBinding {
    @NonNull
    public final TextView footerText;

    /**
     * Protected so the concrete binding can read and assign it. The constructor never sets it, so
     * it stays null until assigned.
     */
    @Bindable
    protected OrderDetailViewModel item;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView subText;

    @NonNull
    public final TradePriceView tradePriceView;

    @NonNull
    public final UnitLinearTextView unitChangeView;

    @NonNull
    public final UnitLinearTextView unitValueView;

    @NonNull
    public final TextView valueText;

    /**
     * Arguments are positional: the three Guidelines come first, then labelText, valueText, the
     * two UnitLinearTextViews, tradePriceView, subText and footerText, and finally seven
     * unit-related TextViews.
     */
    protected UnitPriceBinding(Object obj, View view, int i, Guideline startGuide, Guideline startValueGuide, Guideline endGuide, TextView labelText, TextView valueText, UnitLinearTextView unitValueView, UnitLinearTextView unitChangeView, TradePriceView tradePriceView, TextView subText, TextView footerText, TextView unitText, TextView unitChange, TextView unitSpread, TextView unitSpreadValue, TextView unitChangePrefix, TextView unitChangePrefixSpace, TextView unitChangeSuffix) {
        super(obj, view, i);
        // Each stored view comes from the argument of the same name, so the argument order must
        // match the declaration above.
        this.labelText = labelText;
        this.valueText = valueText;
        this.unitValueView = unitValueView;
        this.unitChangeView = unitChangeView;
        this.tradePriceView = tradePriceView;
        this.subText = subText;
        this.footerText = footerText;
    }

    /**
     * Implementations receive a nullable model and must handle null.
     */
    public abstract void setItem(@Nullable OrderDetailViewModel item);
}
