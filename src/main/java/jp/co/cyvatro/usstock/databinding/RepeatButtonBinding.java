/*
 * Takes a layout's two RepeatButtons, a value text, two SmartTextViews and two LinearLayouts, yet
 * keeps only the outer container. Every other view argument is dropped once the base constructor
 * has run.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.usstock.view.RepeatButton;
import jp.co.cyvatro.usstock.view.smart.SmartTextView;

public abstract class RepeatButtonBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  protected RepeatButtonBinding(Object bindingComponent, View root, int localFieldCount,
      RepeatButton downBtn, RepeatButton upBtn, TextView unitValue, LinearLayout container,
      LinearLayout defaultValueListContainer, SmartTextView unit, SmartTextView defaultValuesTitle) {
    super(bindingComponent, root, localFieldCount);
    this.container = container;
  }
}
