/*
 * Keeps the chart control views of one inflated layout as final fields and carries a bindable
 * ChartViewModel. The views arrive positionally through the constructor, and the model comes in
 * through the abstract setChartState, which a subclass implements.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.usstock.base.chart.ChartViewModel;
import jp.co.cyvatro.usstock.view.VerticalSeekBar;

/**
 * Binding for the chart controls: zoom seek bar, chart type group, and main and sub chart frames.
 * It is also included inside ViewStockChartLandBinding.
 */
public abstract class ChartControlsBinding extends ViewDataBinding {
   @NonNull
   public final VerticalSeekBar ashUnitSb;

   @NonNull
   public final RelativeLayout ashiUnitContainerRl;

   @NonNull
   public final View customLineContainer;

   @NonNull
   public final FrameLayout dropDownFl;

   @NonNull
   public final RadioGroup priceChartUnitContainerRg;

   @NonNull
   public final FrameLayout seekerContainerFl;

   /**
    * No setter in this class names this field, so it stays null until a subclass or same-package
    * code assigns it.
    */
   @Bindable
   protected ChartViewModel chartViewModel;

   /**
    * Views are matched to fields only by position. dropDownFl and seekerContainerFl are both
    * FrameLayout, so swapping those two arguments compiles but crosses the fields.
    */
   protected ChartControlsBinding(Object _bindingComponent, View _root, int _localFieldCount,
       VerticalSeekBar ashUnitSb, RelativeLayout ashiUnitContainerRl, View customLineContainer,
       FrameLayout dropDownFl, RadioGroup priceChartUnitContainerRg, FrameLayout seekerContainerFl) {
      super(_bindingComponent, _root, _localFieldCount);
      this.ashUnitSb = ashUnitSb;
      this.ashiUnitContainerRl = ashiUnitContainerRl;
      this.customLineContainer = customLineContainer;
      this.dropDownFl = dropDownFl;
      this.priceChartUnitContainerRg = priceChartUnitContainerRg;
      this.seekerContainerFl = seekerContainerFl;
   }

   /**
    * Accepts null, so an implementation has to handle clearing the model as well as setting it.
    */
   public abstract void setChartState(@Nullable ChartViewModel chartState);
}
