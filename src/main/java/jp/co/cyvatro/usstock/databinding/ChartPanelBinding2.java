package jp.co.cyvatro.usstock.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.usstock.base.chart.ChartViewModel;

/**
 * Composes three included bindings and panelLayout. Each included binding must be registered as
 * contained, not only stored.
 */
public abstract class ChartPanelBinding2 extends ViewDataBinding {
   @NonNull
   public final ChartActionsBinding chartActions;

   @NonNull
   public final ChartScrollBinding chartScroll;

   @NonNull
   public final ChartControlsBinding chartControls;

   @NonNull
   public final RelativeLayout panelLayout;

   @Bindable
   protected ChartViewModel chartViewModel;

   protected ChartPanelBinding2(Object _bindingComponent, View _root, int _localFieldCount,
       ChartActionsBinding chartActions, ChartScrollBinding chartScroll,
       ChartControlsBinding chartControls, RelativeLayout panelLayout) {
      super(_bindingComponent, _root, _localFieldCount);
      this.chartActions = chartActions;
      // Makes this binding the container of chartActions, so the child's rebind requests are
      // forwarded here. Skipping the call leaves the child rebinding on its own.
      this.setContainedBinding(chartActions);
      this.chartScroll = chartScroll;
      this.setContainedBinding(chartScroll);
      this.chartControls = chartControls;
      this.setContainedBinding(chartControls);
      this.panelLayout = panelLayout;
   }
}
