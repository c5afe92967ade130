/*
 * Abstract base for the landscape stock chart layout: three included layout bindings, a
 * RelativeLayout panel and a bindable ChartViewModel field. The constructor stores each include
 * and registers it through setContainedBinding; the panel is a plain view and is only stored.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.usstock.base.chart.ChartViewModel;

public abstract class ViewStockChartLandBinding extends ViewDataBinding {
   @NonNull
   public final ChartActionsBinding chartActions;

   @NonNull
   public final ChartScrollBinding chartContent;

   @NonNull
   public final ChartControlsBinding dropDown;

   @NonNull
   public final RelativeLayout panelLayout;

   @Bindable
   protected ChartViewModel chartViewModel;

   /**
    * _localFieldCount goes straight to ViewDataBinding; the implementation passes 3, one per
    * include it observes.
    */
   protected ViewStockChartLandBinding(Object _bindingComponent, View _root, int _localFieldCount,
       ChartActionsBinding chartActions, ChartScrollBinding chartContent,
       ChartControlsBinding dropDown, RelativeLayout panelLayout) {
      super(_bindingComponent, _root, _localFieldCount);
      this.chartActions = chartActions;
      this.setContainedBinding(chartActions);
      this.chartContent = chartContent;
      this.setContainedBinding(chartContent);
      this.dropDown = dropDown;
      this.setContainedBinding(dropDown);
      this.panelLayout = panelLayout;
   }
}
