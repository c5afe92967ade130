/*
 * Binds a price detail grid of labelled values, keeping five value views and a bindable
 * FinanceRowTexts model. The constructor receives a guideline and five label-value pairs but
 * stores only the value views. The setter for the model is left to a subclass.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.usstock.stockmodel.FinanceRowTexts;
import jp.co.cyvatro.usstock.view.AutoSizeTextView;
import jp.co.cyvatro.usstock.view.smart.SmartTextView;

public abstract class PriceDetailBinding extends ViewDataBinding {
  @NonNull
  public final AutoSizeTextView on1Value;

  @NonNull
  public final AutoSizeTextView on3Value;

  @NonNull
  public final AutoSizeTextView on4Value;

  @NonNull
  public final AutoSizeTextView firstValue;

  @NonNull
  public final AutoSizeTextView secondValue;

  @Bindable
  protected FinanceRowTexts mPriceModel;

  protected PriceDetailBinding(Object bindingComponent, View root, int localFieldCount,
      Guideline guideline4, SmartTextView label1, AutoSizeTextView on1, SmartTextView label3,
      AutoSizeTextView on3, SmartTextView label4, AutoSizeTextView on4, SmartTextView label2,
      AutoSizeTextView on2, SmartTextView label5, AutoSizeTextView on5) {
    super(bindingComponent, root, localFieldCount);
    this.on1Value = on1;
    this.on3Value = on3;
    this.on4Value = on4;
    // Stored names do not follow parameter numbers: on2 becomes firstValue and on5 becomes
    // secondValue, while on1, on3 and on4 keep their numbers.
    this.firstValue = on2;
    this.secondValue = on5;
  }

  /**
   * Accepts null, so the model can be cleared. The body is supplied by a concrete subclass.
   */
  public abstract void setPriceModel(@Nullable FinanceRowTexts priceModel);
}
