/*
 * Abstract data-binding base for a layout holding a FillArrowView, a RecyclerView, a
 * RelativeLayout and a SmartTextView; its constructor hands the binding component, root view and
 * local field count to ViewDataBinding.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.cyvatro.usstock.view.smart.SmartTextView;
import jp.co.cyvatro.usstock.view.view.FillArrowView;

public abstract class ArrowListBinding extends ViewDataBinding {
  protected ArrowListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FillArrowView next, RecyclerView list, RelativeLayout topLayout, SmartTextView topText) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
