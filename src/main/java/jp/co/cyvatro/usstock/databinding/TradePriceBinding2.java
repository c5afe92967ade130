/*
 * Exposes eight views of a trade price layout, among them a TradePriceView, price and change texts
 * and two UnitLinearTextViews. It also carries a bindable OrderDetailViewModel that is null until
 * set. The constructor maps positional arguments onto differently named fields.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.usstock.order.detail2.OrderDetailViewModel;
import jp.co.cyvatro.usstock.view.accountmanagement.UnitLinearTextView;
import jp.co.cyvatro.usstock.view.smart.SmartTextView;
import jp.co.cyvatro.usstock.view.trade.TradePriceView;

public abstract class TradePriceBinding2 extends ViewDataBinding {

    @NonNull
    public final TextView firstLabel;

    @NonNull
    public final TextView secondLabel;

    @NonNull
    public final UnitLinearTextView firstUnitText;

    @NonNull
    public final UnitLinearTextView secondUnitText;

    @NonNull
    public final TradePriceView tradePriceView;

    @NonNull
    public final SmartTextView priceText;

    @NonNull
    public final TextView changeText;

    @NonNull
    public final ConstraintLayout rootLayout;

    @Bindable
    protected OrderDetailViewModel tradePriceViewModel;

    /**
     * Mapping is by position: text_left_1 and text_left_2 become firstLabel and secondLabel,
     * text_left_3 and text_left_4 become the two unit texts, text_right_1 becomes priceText and
     * text_right_2 becomes changeText. The three guidelines, textView2 and text_right_3 to
     * text_right_9 are accepted but not kept. With many TextView arguments side by side, an
     * argument shifted by one still compiles.
     */
    protected TradePriceBinding2(Object bindingComponent, View root, int localFieldCount,
            Guideline buttonsPriceGuideline, Guideline priceGuideline,
            Guideline changeGuideline, TextView textView2, TextView text_left_1,
            TextView text_left_2, UnitLinearTextView text_left_3, UnitLinearTextView text_left_4,
            TradePriceView tradePriceView, SmartTextView text_right_1, TextView text_right_2,
            TextView text_right_3, TextView text_right_4, TextView text_right_5, TextView text_right_6,
            TextView text_right_7, TextView text_right_8, TextView text_right_9, ConstraintLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);

        this.firstLabel = text_left_1;
        this.secondLabel = text_left_2;
        this.firstUnitText = text_left_3;
        this.secondUnitText = text_left_4;
        this.tradePriceView = tradePriceView;
        this.priceText = text_right_1;
        this.changeText = text_right_2;
        this.rootLayout = rootLayout;
    }

}
