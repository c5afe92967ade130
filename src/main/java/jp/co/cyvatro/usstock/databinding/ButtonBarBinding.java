package jp.co.cyvatro.usstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Abstract view holder for a button row that holds a confirm button and its LinearLayout
 * container.
 */
public abstract class ButtonBarBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final jp.co.cyvatro.usstock.view.smart.SmartButton confirmBtn;
  @NonNull
  public final android.widget.LinearLayout llButtons;
  protected ButtonBarBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount,
      final jp.co.cyvatro.usstock.view.smart.SmartButton confirmBtn,
      final android.widget.LinearLayout llButtons) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmBtn = confirmBtn;
    this.llButtons = llButtons;
  }
}
