package jp.co.cyvatro.usstock.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.usstock.view.smart.SmartButton;
import jp.co.cyvatro.usstock.view.smart.SmartTextView;

/**
 * Keeps only the text view and the button. The image and the left, center and right layouts are
 * passed in but not stored.
 */
public abstract class SmartButtonBinding extends ViewDataBinding {
  @NonNull
  public final SmartTextView textView;

  @NonNull
  public final SmartButton button;

  protected SmartButtonBinding(Object bindingComponent, View root, int localFieldCount,
      SmartTextView textView, ImageView one, LinearLayout left, LinearLayout center, LinearLayout right,
      SmartButton button) {
    super(bindingComponent, root, localFieldCount);
    this.textView = textView;
    this.button = button;
  }
}
