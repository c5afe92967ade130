/*
 * Abstract data-binding base for a layout with two SmartTextViews, whose constructor forwards the
 * standard binding arguments to ViewDataBinding.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.usstock.view.smart.SmartTextView;

public abstract class TwoTextBinding2 extends ViewDataBinding {
  protected TwoTextBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      SmartTextView text, SmartTextView rightText) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
