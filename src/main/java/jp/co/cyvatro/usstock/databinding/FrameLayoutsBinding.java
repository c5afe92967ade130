package jp.co.cyvatro.usstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Abstract view holder for five FrameLayout slots on the login screen.
 */
public abstract class FrameLayoutsBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout loginFrameFirst;
  @NonNull
  public final android.widget.FrameLayout loginFrameFooter;
  @NonNull
  public final android.widget.FrameLayout loginFrameSecond;
  @NonNull
  public final android.widget.FrameLayout loginFrameSecondList;
  @NonNull
  public final android.widget.FrameLayout loginFrameThird;
  protected FrameLayoutsBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final android.widget.FrameLayout loginFrameFirst,
      final android.widget.FrameLayout loginFrameFooter,
      final android.widget.FrameLayout loginFrameSecond,
      final android.widget.FrameLayout loginFrameSecondList,
      final android.widget.FrameLayout loginFrameThird) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginFrameFirst = loginFrameFirst;
    this.loginFrameFooter = loginFrameFooter;
    this.loginFrameSecond = loginFrameSecond;
    this.loginFrameSecondList = loginFrameSecondList;
    this.loginFrameThird = loginFrameThird;
  }
  /**
   * Each implementing subclass supplies this setter. A null LoginViewModel is allowed by the
   * annotation.
   */
  public abstract void setViewModel(@Nullable jp.co.cyvatro.usstock.viewmodel.LoginViewModel viewModel);
}
