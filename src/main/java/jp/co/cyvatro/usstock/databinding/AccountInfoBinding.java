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
  public final SmartTextView headerText;

  @NonNull
  public final AutoFitTextView on4Value;

  @NonNull
  public final AutoFitTextView on2Value;

  @NonNull
  public final UnitLinearTextView unitText;

  @NonNull
  public final AutoFitTextView balanceText;

  @NonNull
  public final AutoFitTextView marginText;

  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final SmartTextView labelText;

  @NonNull
  public final SmartTextView valueText;

  @NonNull
  public final AutoFitTextView subValueText;

  @NonNull
  public final SmartTextView noteText;

  /**
   * Fields are renamed from their parameters: on4 becomes on4Value, unit becomes unitText, balance
   * becomes balanceText, and so on. line2 is dropped. Many arguments share AutoFitTextView, so a
   * swapped argument still compiles but binds the wrong view.
   */
  protected AccountInfoBinding(Object bindingComponent, View root, int localFieldCount,
      SmartTextView headerText, AutoFitTextView on4, View line2, AutoFitTextView on2,
      UnitLinearTextView unit, AutoFitTextView balance, AutoFitTextView margin,
      LinearLayout infoContainer, SmartTextView label, SmartTextView value,
      AutoFitTextView subValue, SmartTextView note) {
    super(bindingComponent, root, localFieldCount);
    this.headerText = headerText;
    this.on4Value = on4;
    this.on2Value = on2;
    this.unitText = unit;
    this.balanceText = balance;
    this.marginText = margin;
    this.infoContainer = infoContainer;
    this.labelText = label;
    this.valueText = value;
    this.subValueText = subValue;
    this.noteText = note;
  }
}
