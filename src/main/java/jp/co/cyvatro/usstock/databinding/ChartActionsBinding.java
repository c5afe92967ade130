package jp.co.cyvatro.usstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Abstract view holder for the chart action buttons. Both arrow buttons use the LeftArrowButton
 * type.
 */
public abstract class ChartActionsBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final jp.co.cyvatro.usstock.view.view.LeftArrowButton leftArrowButton;
  @NonNull
  public final jp.co.cyvatro.usstock.view.smart.SmartButton actionButton;
  @NonNull
  public final jp.co.cyvatro.usstock.view.view.LeftArrowButton rightArrowButton;
  @NonNull
  public final android.widget.ImageView upArrowIcon;
  @NonNull
  public final android.widget.ImageView ySetScale;
  @NonNull
  public final android.widget.LinearLayout doubleActionButtonLayout;
  @NonNull
  public final jp.co.cyvatro.usstock.view.smart.SmartButton sellActionButton;
  /**
   * Bindable chart variable; subclasses assign it through setChart.
   */
  @Bindable
  protected jp.co.cyvatro.usstock.base.chart.ChartViewModel mChart;
  protected ChartActionsBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount,
      final jp.co.cyvatro.usstock.view.view.LeftArrowButton leftArrowButton,
      final jp.co.cyvatro.usstock.view.smart.SmartButton actionButton,
      final jp.co.cyvatro.usstock.view.view.LeftArrowButton rightArrowButton,
      final android.widget.ImageView upArrowIcon, final android.widget.ImageView ySetScale,
      final android.widget.LinearLayout doubleActionButtonLayout,
      final jp.co.cyvatro.usstock.view.smart.SmartButton sellActionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftArrowButton = leftArrowButton;
    this.actionButton = actionButton;
    this.rightArrowButton = rightArrowButton;
    this.upArrowIcon = upArrowIcon;
    this.ySetScale = ySetScale;
    this.doubleActionButtonLayout = doubleActionButtonLayout;
    this.sellActionButton = sellActionButton;
  }
  /**
   * Each implementing subclass supplies this setter. A null chart is allowed by the annotation.
   */
  public abstract void setChart(@Nullable jp.co.cyvatro.usstock.base.chart.ChartViewModel chart);
}
