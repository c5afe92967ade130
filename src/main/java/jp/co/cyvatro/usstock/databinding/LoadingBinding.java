/*
 * Binds a loading layout made of a FrameLayout container and a ProgressBar. It forwards the base
 * arguments to ViewDataBinding and stores both views as public final fields.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LoadingBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ProgressBar loadingProgressBar;

  protected LoadingBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout container,
      ProgressBar loadingProgressBar) {
    super(bindingComponent, root, localFieldCount);
    this.container = container;
    this.loadingProgressBar = loadingProgressBar;
  }
}
