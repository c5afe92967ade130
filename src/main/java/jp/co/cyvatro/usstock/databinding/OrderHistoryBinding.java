/*
 * Abstract data-binding base for an order history screen, exposing a SmartTextView, a RecyclerView
 * and a ControlledRefresh container as public final fields that are set once in the constructor
 * and cannot be reassigned afterward.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.cyvatro.usstock.view.smart.SmartTextView;
import jp.co.cyvatro.usstock.view.view.ControlledRefresh;

public abstract class OrderHistoryBinding extends ViewDataBinding {
  @NonNull
  public final SmartTextView emptyTv;

  @NonNull
  public final RecyclerView orderHistoryRv;

  @NonNull
  public final ControlledRefresh refreshLayout;

  protected OrderHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartTextView emptyTv, RecyclerView orderHistoryRv, ControlledRefresh refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyTv = emptyTv;
    this.orderHistoryRv = orderHistoryRv;
    this.refreshLayout = refreshLayout;
  }
}
