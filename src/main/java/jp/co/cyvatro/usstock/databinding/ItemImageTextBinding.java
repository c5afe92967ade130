/*
 * Abstract data-binding base for a row with an ImageView and two SmartTextViews, bound to a
 * FlagState item, and keeping the left and right text views as public final fields.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.usstock.binding.model.FlagState;
import jp.co.cyvatro.usstock.view.smart.SmartTextView;

public abstract class ItemImageTextBinding extends ViewDataBinding {
  /**
   * Protected and without a setter here, so only subclasses or package classes can assign the
   * bound FlagState.
   */
  @Bindable
  protected FlagState item;

  @NonNull
  public final SmartTextView leftText;

  @NonNull
  public final SmartTextView rightText;

  protected ItemImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, SmartTextView leftText, SmartTextView rightText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftText = leftText;
    this.rightText = rightText;
  }
}
