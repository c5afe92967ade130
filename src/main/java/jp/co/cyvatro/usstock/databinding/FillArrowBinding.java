/*
 * Abstract data-binding base whose constructor forwards the binding component, root view and
 * observable-slot count to ViewDataBinding; it declares no fields of its own.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;

public abstract class FillArrowBinding extends androidx.databinding.ViewDataBinding {
  protected FillArrowBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount,
      final jp.co.cyvatro.usstock.view.view.FillArrowView arrowFav,
      final androidx.recyclerview.widget.RecyclerView recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
