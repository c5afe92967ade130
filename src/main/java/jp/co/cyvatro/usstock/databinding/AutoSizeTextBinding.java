/*
 * Binds a small layout that shows a title and two auto-sizing values inside a ConstraintLayout,
 * with a FinanceDetailBean as its bindable data. The constructor hands the base arguments to
 * ViewDataBinding and stores each of the four views it receives.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.usstock.stockmodel.FinanceDetailBean;
import jp.co.cyvatro.usstock.view.AutoSizeTextView;
import jp.co.cyvatro.usstock.view.smart.SmartTextView;

public abstract class AutoSizeTextBinding extends ViewDataBinding {
  @NonNull
  public final AutoSizeTextView valueText;

  @NonNull
  public final AutoSizeTextView on3Value;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final SmartTextView titleText;

  /**
   * Marked Bindable, and no setter is declared here. It stays null until something assigns it.
   */
  @Bindable
  protected FinanceDetailBean mDetailBean;

  protected AutoSizeTextBinding(Object bindingComponent, View root, int localFieldCount,
      AutoSizeTextView valueText, AutoSizeTextView on3, ConstraintLayout mainContainer, SmartTextView title) {
    super(bindingComponent, root, localFieldCount);
    this.valueText = valueText;
    // Parameter and field names differ here: on3 fills on3Value and title fills titleText.
    this.on3Value = on3;
    this.mainContainer = mainContainer;
    this.titleText = title;
  }
}
