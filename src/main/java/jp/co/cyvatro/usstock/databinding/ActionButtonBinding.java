/*
 * Abstract data-binding base for a layout with an action button and a label. It keeps a typed
 * reference to the button only.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.usstock.view.smart.SmartButton;
import jp.co.cyvatro.usstock.view.smart.SmartTextView;

public abstract class ActionButtonBinding extends ViewDataBinding {
  @NonNull
  public final SmartButton actionButton;

  protected ActionButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartButton actionButton, SmartTextView labelTextview) {
    super(_bindingComponent, _root, _localFieldCount);
    // The button is final and marked non-null, so it must be supplied when the binding is built.
    this.actionButton = actionButton;
  }
}
