package jp.co.cyvatro.usstock.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.usstock.view.smart.SmartButton;
import jp.co.cyvatro.usstock.view.smart.SmartTextView;

/**
 * Keeps only the text view and the saveBtn. The image and the left, center and right layouts are
 * passed in but not stored.
 */
public abstract class SmartButtonBinding extends ViewDataBinding {
  @NonNull
  public final SmartTextView ashiUnitsStv;

  @NonNull
  public final SmartButton saveBtn;

  protected SmartButtonBinding(Object bindingComponent, View root, int localFieldCount,
      SmartTextView ashiUnitsStv, ImageView one, LinearLayout left, LinearLayout center, LinearLayout right,
      SmartButton saveBtn) {
    super(bindingComponent, root, localFieldCount);
    this.ashiUnitsStv = ashiUnitsStv;
    this.saveBtn = saveBtn;
  }
}
