/*
 * Abstract data-binding holder for a price-detail block. It keeps an AutoSizeTextView first value,
 * a ConstraintLayout root layout and two SmartTextViews for the second label and value, and it
 * carries a ChartDetailState variable.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

public abstract class PriceDetailBinding3 extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final jp.co.cyvatro.usstock.view.AutoSizeTextView firstValue;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  @NonNull
  public final jp.co.cyvatro.usstock.view.smart.SmartTextView secondLabel;
  @NonNull
  public final jp.co.cyvatro.usstock.view.smart.SmartTextView secondValue;
  /**
   * ChartDetailState variable; it is null after construction because the constructor leaves it
   * unset.
   */
  @Bindable
  protected jp.co.cyvatro.usstock.binding.model.ChartDetailState mViewModel;
  protected PriceDetailBinding3(final Object _bindingComponent, final View _root,
      final int _localFieldCount,
      final android.widget.LinearLayout lastAdrLayout,
      final jp.co.cyvatro.usstock.view.AutoSizeTextView firstValue,
      final jp.co.cyvatro.usstock.view.AutoSizeTextView lastAdrText,
      final androidx.constraintlayout.widget.ConstraintLayout rootLayout,
      final jp.co.cyvatro.usstock.view.smart.SmartTextView secondLabel,
      final jp.co.cyvatro.usstock.view.smart.SmartTextView secondValue) {
    super(_bindingComponent, _root, _localFieldCount);
    // firstValue is an AutoSizeTextView while secondValue is a SmartTextView, so the two values
    // are held by different view types.
    this.firstValue = firstValue;
    this.rootLayout = rootLayout;
    this.secondLabel = secondLabel;
    this.secondValue = secondValue;
  }
}
