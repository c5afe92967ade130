/*
 * Abstract data-binding base for a title and value row. The constructor stores a RelativeLayout, a
 * SmartTextView title and an AutoSizeTextView value, and the row's data is a
 * DistributionHistoryBean held in itemModel.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.usstock.stockinformationetf.model.DistributionHistoryBean;
import jp.co.cyvatro.usstock.view.AutoSizeTextView;
import jp.co.cyvatro.usstock.view.smart.SmartTextView;

public abstract class ItemAutoSizeBinding extends ViewDataBinding {
  /**
   * No setter is declared in this class, and the field is protected, so only subclasses or classes
   * in this package can assign it.
   */
  @Bindable
  protected DistributionHistoryBean itemModel;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final SmartTextView titleText;

  @NonNull
  public final AutoSizeTextView valueText;

  protected ItemAutoSizeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, SmartTextView titleText, AutoSizeTextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.valueText = valueText;
  }
}
