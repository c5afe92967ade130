/*
 * Abstract data-binding holder for a button bar, exposing the SmartButton and its enclosing
 * LinearLayout as final fields fixed at construction; it declares no layout variable.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ButtonBarBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final jp.co.cyvatro.usstock.view.smart.SmartButton confirmButton;
  @NonNull
  public final android.widget.LinearLayout buttonLayout;
  protected ButtonBarBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount,
      final jp.co.cyvatro.usstock.view.smart.SmartButton confirmButton,
      final android.widget.LinearLayout buttonLayout) {
    // Views are stored exactly as passed, and nothing here checks them against the @NonNull
    // contract.
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.buttonLayout = buttonLayout;
  }
}
