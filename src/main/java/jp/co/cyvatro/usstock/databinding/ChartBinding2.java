/*
 * Abstract data-binding base for a chart screen. The constructor keeps four views as public final
 * fields, and the bindable ChartViewModel sits in chartModel, with setChartModel left to a
 * concrete subclass.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.renlazo.chart.chart.ui.core.ChartScrollFrame;
import com.renlazo.chart.chart.ui.core.ClickCatcherFrame;

import jp.co.cyvatro.usstock.base.chart.ChartViewModel;
import jp.co.cyvatro.usstock.view.smart.SmartTextView;

public abstract class ChartBinding2 extends ViewDataBinding {
  @NonNull
  public final ClickCatcherFrame ccFrame;

  @NonNull
  public final ChartScrollFrame chartFrameCsf;

  @NonNull
  public final ConstraintLayout labelsLl;

  @NonNull
  public final SmartTextView minuteDisableStv;

  @Bindable
  protected ChartViewModel chartModel;

  protected ChartBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ClickCatcherFrame ccFrame, FrameLayout root, ChartScrollFrame chartFrameCsf,
      ConstraintLayout labelsLl, SmartTextView minuteDisableStv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ccFrame = ccFrame;
    this.chartFrameCsf = chartFrameCsf;
    this.labelsLl = labelsLl;
    this.minuteDisableStv = minuteDisableStv;
  }

  public abstract void setChartModel(@Nullable ChartViewModel chartModel);
}
