/*
 * Abstract data-binding holder for an order-detail header: it exposes a nested UnitPriceBinding, a
 * SmartTextView and a ConstraintLayout container, and carries an OrderDetailViewModel variable.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

public abstract class HeaderInfoBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout actionContainLayout;
  /**
   * This is an included layout's binding rather than a plain view, so that layout's own views are
   * reached through this object.
   */
  @NonNull
  public final UnitPriceBinding clInfo;
  @NonNull
  public final jp.co.cyvatro.usstock.view.smart.SmartTextView order;
  @Bindable
  protected jp.co.cyvatro.usstock.order.detail2.OrderDetailViewModel mViewModel;
  protected HeaderInfoBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount,
      final UnitPriceBinding clInfo,
      final androidx.constraintlayout.widget.Guideline start1Guideline,
      final androidx.constraintlayout.widget.Guideline end1Guideline,
      final androidx.constraintlayout.widget.Guideline bottom1Guideline,
      final android.widget.TextView separator1, final jp.co.cyvatro.usstock.view.smart.SmartTextView order,
      final androidx.constraintlayout.widget.ConstraintLayout actionContainLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clInfo = clInfo;
    // Links the included binding to this one, so ViewDataBinding forwards its rebind and
    // executePendingBindings requests to this parent. It must run after clInfo is assigned, or
    // null would be passed.
    setContainedBinding(this.clInfo);
    this.order = order;
    this.actionContainLayout = actionContainLayout;
  }
}
