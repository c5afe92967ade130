/*
 * Holds typed references to the views of an account information layout as public final fields, so
 * callers can reach each view without lookups. The protected constructor is called by a concrete
 * subclass. It forwards the binding component, root view and local field count to ViewDataBinding,
 * then stores eleven of the twelve views it receives.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.usstock.view.accountmanagement.AutoFitTextView;
import jp.co.cyvatro.usstock.view.accountmanagement.UnitLinearTextView;
import jp.co.cyvatro.usstock.view.smart.SmartTextView;

public abstract class AccountInfoBinding extends ViewDataBinding {
  @NonNull
  public final SmartTextView acquisitionPriceTagTv;

  @NonNull
  public final AutoFitTextView acquisitionPriceTv;

  @NonNull
  public final AutoFitTextView evaluationAmountTv;

  @NonNull
  public final UnitLinearTextView evaluationProfitLossPercentTv;

  @NonNull
  public final AutoFitTextView evaluationProfitLossTv;

  @NonNull
  public final AutoFitTextView lastPriceTv;

  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final SmartTextView securitiesCodeTv;

  @NonNull
  public final SmartTextView securitiesNameTv;

  @NonNull
  public final AutoFitTextView securitiesQuantityTv;

  @NonNull
  public final SmartTextView accountLabelTv;

  /**
   * Fields are renamed from their parameters: on4 becomes acquisitionPriceTv, unit becomes evaluationProfitLossPercentTv, balance
   * becomes evaluationProfitLossTv, and so on. line2 is dropped. Many arguments share AutoFitTextView, so a
   * swapped argument still compiles but binds the wrong view.
   */
  protected AccountInfoBinding(Object bindingComponent, View root, int localFieldCount,
      SmartTextView acquisitionPriceTagTv, AutoFitTextView on4, View line2, AutoFitTextView on2,
      UnitLinearTextView unit, AutoFitTextView balance, AutoFitTextView margin,
      LinearLayout infoContainer, SmartTextView label, SmartTextView value,
      AutoFitTextView subValue, SmartTextView note) {
    super(bindingComponent, root, localFieldCount);
    this.acquisitionPriceTagTv = acquisitionPriceTagTv;
    this.acquisitionPriceTv = on4;
    // evaluationAmountTv takes on2, the parameter after line2, not on4. The order in which the
    // subclass passes views decides which widget each field points at.
    this.evaluationAmountTv = on2;
    this.evaluationProfitLossPercentTv = unit;
    this.evaluationProfitLossTv = balance;
    this.lastPriceTv = margin;
    this.infoContainer = infoContainer;
    // The SmartTextView parameters label, value and note fill securitiesCodeTv, securitiesNameTv
    // and accountLabelTv in that order. So label is the code view and value is the name view.
    this.securitiesCodeTv = label;
    this.securitiesNameTv = value;
    this.securitiesQuantityTv = subValue;
    this.accountLabelTv = note;
  }
}
