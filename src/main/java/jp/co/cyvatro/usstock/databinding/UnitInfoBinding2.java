/*
 * Abstract data-binding base for a unit info layout bound to an OrderDetailViewModel. It exposes
 * the title and the left and right unit text views as non-null fields.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.usstock.order.detail2.OrderDetailViewModel;
import jp.co.cyvatro.usstock.view.accountmanagement.UnitLinearTextView;

public abstract class UnitInfoBinding2 extends ViewDataBinding {
  @Bindable
  protected OrderDetailViewModel mUnitInfo;

  @NonNull
  public final UnitLinearTextView leftUnitTv;

  @NonNull
  public final UnitLinearTextView rightUnitTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Guidelines and the amount title view are accepted here, but only the title and the two unit
   * views are kept.
   */
  protected UnitInfoBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline bottomGuideline, Guideline centerGuideline, Guideline titleViewLine, TextView amountTitleTv,
      TextView titleTv, UnitLinearTextView leftUnitTv, UnitLinearTextView rightUnitTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftUnitTv = leftUnitTv;
    this.rightUnitTv = rightUnitTv;
    this.titleTv = titleTv;
  }
}
