/*
 * Binds a row of price texts. It stores six of its thirteen view arguments (twelve SmartTextViews
 * and one Guideline) and exposes two bindable models, FinanceRowTexts and FinanceDetailTexts.
 * Subclasses implement the two abstract setters for those models.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.usstock.stockmodel.FinanceDetailTexts;
import jp.co.cyvatro.usstock.stockmodel.FinanceRowTexts;
import jp.co.cyvatro.usstock.view.smart.SmartTextView;

public abstract class PriceLabelsBinding extends ViewDataBinding {
  @NonNull
  public final SmartTextView on2Value;

  @NonNull
  public final SmartTextView on4Value;

  @NonNull
  public final SmartTextView on1Value;

  @NonNull
  public final SmartTextView priceText;

  @NonNull
  public final SmartTextView changeText;

  @NonNull
  public final SmartTextView volumeText;

  @Bindable
  protected FinanceRowTexts mPriceModel;

  @Bindable
  protected FinanceDetailTexts mPriceLabelModel;

  protected PriceLabelsBinding(Object bindingComponent, View root, int localFieldCount,
      SmartTextView barLeft, Guideline guideline4, SmartTextView label, SmartTextView bid,
      SmartTextView on2, SmartTextView barRight, SmartTextView on4, SmartTextView label1,
      SmartTextView on1, SmartTextView price, SmartTextView barHorizontal, SmartTextView change,
      SmartTextView volume) {
    super(bindingComponent, root, localFieldCount);
    // Each field takes the parameter sharing its stem (on2, on4, on1, price, change and volume).
    // The bars, labels, bid and guideline arguments are dropped.
    this.on2Value = on2;
    this.on4Value = on4;
    this.on1Value = on1;
    this.priceText = price;
    this.changeText = change;
    this.volumeText = volume;
  }

  /**
   * Both setters accept null. Their bodies come from a subclass, and the two bindable fields back
   * them.
   */
  public abstract void setPriceLabelModel(@Nullable FinanceDetailTexts priceLabelModel);

  public abstract void setPriceModel(@Nullable FinanceRowTexts priceModel);
}
