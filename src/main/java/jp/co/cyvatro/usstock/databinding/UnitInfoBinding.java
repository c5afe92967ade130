/*
 * Abstract data-binding class for a titled info block: a title text, a UnitLinearTextView and a
 * LinearLayout container, bound to an OrderInquiryDetailItem.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.usstock.view.accountmanagement.UnitLinearTextView;
import jp.co.cyvatro.usstock.view.smart.SmartTextView;
import jp.co.cyvatro.usstock.order.detail.OrderInquiryDetailItem;

public abstract class UnitInfoBinding extends ViewDataBinding {

  @NonNull
  public final UnitLinearTextView mInfoView;

  @NonNull
  public final LinearLayout mContainer;

  @NonNull
  public final SmartTextView mTitleText;

  /**
   * Protected, so only code in this package and subclasses of this binding can read or assign it.
   */
  @Bindable
  protected OrderInquiryDetailItem mViewModel;

  /**
   * Stores each view in the field of the same name after the ViewDataBinding constructor has run.
   */
  protected UnitInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartTextView mTitleText, UnitLinearTextView mInfoView, LinearLayout mContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mTitleText = mTitleText;
    this.mInfoView = mInfoView;
    this.mContainer = mContainer;
  }

}
