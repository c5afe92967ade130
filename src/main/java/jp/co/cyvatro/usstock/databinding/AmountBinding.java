/*
 * Abstract data-binding holder for a price amount row: it keeps typed references to a
 * RelativeLayout container, a SmartTextView title and an AutoSizeTextView value, and carries a
 * BrandBean variable for the layout to read.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

public abstract class AmountBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.RelativeLayout amountLl;
  @NonNull
  public final jp.co.cyvatro.usstock.view.smart.SmartTextView priceTitle;
  @NonNull
  public final jp.co.cyvatro.usstock.view.AutoSizeTextView priceValue;
  /**
   * Bindable model variable; it is null after construction because the constructor never assigns
   * it.
   */
  @Bindable
  protected jp.co.cyvatro.usstock.stockinformationetf.model.BrandBean mViewModel;
  protected AmountBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final android.widget.RelativeLayout amountLl,
      final jp.co.cyvatro.usstock.view.smart.SmartTextView priceTitle,
      final jp.co.cyvatro.usstock.view.AutoSizeTextView priceValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountLl = amountLl;
    this.priceTitle = priceTitle;
    this.priceValue = priceValue;
  }
}
