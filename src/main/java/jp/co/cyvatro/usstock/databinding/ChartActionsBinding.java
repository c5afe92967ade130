/*
 * Abstract data-binding holder for a row of chart controls: it exposes two LeftArrowButtons, two
 * SmartButtons, two ImageViews and a LinearLayout container, and carries a ChartViewModel
 * variable. Callers supply the model through setChart, whose body lives in a concrete subclass.
 * The view references are final and cannot change once the constructor has run.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class ChartActionsBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final jp.co.cyvatro.usstock.view.view.LeftArrowButton ashiUnitAb;
  @NonNull
  public final jp.co.cyvatro.usstock.view.smart.SmartButton compareAb;
  @NonNull
  public final jp.co.cyvatro.usstock.view.view.LeftArrowButton priceChartCustomLineAb;
  @NonNull
  public final android.widget.ImageView priceChartDividedIv;
  @NonNull
  public final android.widget.ImageView priceChartRotationIv;
  @NonNull
  public final android.widget.LinearLayout priceChartTechnicalContainerLl;
  @NonNull
  public final jp.co.cyvatro.usstock.view.smart.SmartButton technicalAb;
  /**
   * Bindable chart model; it is null after construction because the constructor leaves it unset.
   */
  @Bindable
  protected jp.co.cyvatro.usstock.base.chart.ChartViewModel mChart;
  protected ChartActionsBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount,
      final jp.co.cyvatro.usstock.view.view.LeftArrowButton ashiUnitAb,
      final jp.co.cyvatro.usstock.view.smart.SmartButton compareAb,
      final jp.co.cyvatro.usstock.view.view.LeftArrowButton priceChartCustomLineAb,
      final android.widget.ImageView priceChartDividedIv, final android.widget.ImageView priceChartRotationIv,
      final android.widget.LinearLayout priceChartTechnicalContainerLl,
      final jp.co.cyvatro.usstock.view.smart.SmartButton technicalAb) {
    // Each field assignment below is independent, so their order does not matter. Java requires
    // the superclass to be built first.
    super(_bindingComponent, _root, _localFieldCount);
    this.ashiUnitAb = ashiUnitAb;
    this.compareAb = compareAb;
    this.priceChartCustomLineAb = priceChartCustomLineAb;
    this.priceChartDividedIv = priceChartDividedIv;
    this.priceChartRotationIv = priceChartRotationIv;
    this.priceChartTechnicalContainerLl = priceChartTechnicalContainerLl;
    this.technicalAb = technicalAb;
  }
  /**
   * Abstract, so each concrete binding decides how the chart model reaches its views; null is an
   * allowed argument.
   */
  public abstract void setChart(@Nullable jp.co.cyvatro.usstock.base.chart.ChartViewModel chart);
}
