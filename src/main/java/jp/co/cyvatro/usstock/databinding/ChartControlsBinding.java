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
 * It is also included inside ChartPanelBinding2.
 */
public abstract class ChartControlsBinding extends ViewDataBinding {
   @NonNull
   public final VerticalSeekBar zoomSeekBar;

   @NonNull
   public final RelativeLayout controlsLayout;

   @NonNull
   public final View divider;

   @NonNull
   public final FrameLayout mainChartFrame;

   @NonNull
   public final RadioGroup chartTypeGroup;

   @NonNull
   public final FrameLayout subChartFrame;

   @Bindable
   protected ChartViewModel chartViewModel;

   protected ChartControlsBinding(Object _bindingComponent, View _root, int _localFieldCount,
       VerticalSeekBar zoomSeekBar, RelativeLayout controlsLayout, View divider,
       FrameLayout mainChartFrame, RadioGroup chartTypeGroup, FrameLayout subChartFrame) {
      super(_bindingComponent, _root, _localFieldCount);
      this.zoomSeekBar = zoomSeekBar;
      this.controlsLayout = controlsLayout;
      this.divider = divider;
      this.mainChartFrame = mainChartFrame;
      this.chartTypeGroup = chartTypeGroup;
      this.subChartFrame = subChartFrame;
   }

   public abstract void setChartState(@Nullable ChartViewModel chartState);
}
