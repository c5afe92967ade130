/*
 * Binds a unit text row, keeping only the UnitLinearTextView out of its three guidelines, label
 * and value arguments. It exposes an OrderDetailViewModel as bindable data, with no setter
 * declared here.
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

public abstract class UnitTextBinding extends ViewDataBinding {
  @NonNull
  public final UnitLinearTextView unitLinearTextView;

  /**
   * Remains null until a subclass assigns it, since nothing shown sets it.
   */
  @Bindable
  protected OrderDetailViewModel mViewModel;

  protected UnitTextBinding(Object bindingComponent, View root, int localFieldCount,
      Guideline guideline7, Guideline guideline8, Guideline guideline9, TextView unitLabel,
      UnitLinearTextView unitLinearTextView) {
    super(bindingComponent, root, localFieldCount);
    this.unitLinearTextView = unitLinearTextView;
  }
}
