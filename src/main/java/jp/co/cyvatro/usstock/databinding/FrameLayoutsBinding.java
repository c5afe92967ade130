/*
 * Abstract data-binding holder that exposes five FrameLayout containers as final fields and
 * declares setViewModel for a LoginViewModel. Unlike the holders here that carry a model, it keeps
 * no protected field for that model. Where the value goes therefore depends entirely on the
 * subclass that implements the setter.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class FrameLayoutsBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout usMarketClosedItem;
  @NonNull
  public final android.widget.FrameLayout maintenanceItem;
  @NonNull
  public final android.widget.FrameLayout yenClosedItem;
  @NonNull
  public final android.widget.FrameLayout todayNoteItem;
  @NonNull
  public final android.widget.FrameLayout equityListItem;
  protected FrameLayoutsBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final android.widget.FrameLayout usMarketClosedItem,
      final android.widget.FrameLayout maintenanceItem,
      final android.widget.FrameLayout yenClosedItem,
      final android.widget.FrameLayout todayNoteItem,
      final android.widget.FrameLayout equityListItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.usMarketClosedItem = usMarketClosedItem;
    this.maintenanceItem = maintenanceItem;
    this.yenClosedItem = yenClosedItem;
    this.todayNoteItem = todayNoteItem;
    this.equityListItem = equityListItem;
  }
  /**
   * Null is an accepted argument. The method is abstract, so what binding does with the model
   * comes from the concrete subclass.
   */
  public abstract void setViewModel(@Nullable jp.co.cyvatro.usstock.viewmodel.LoginViewModel viewModel);
}
