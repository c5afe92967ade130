/*
 * Abstract base for the stock chart layout: it holds three included layout bindings and a bindable
 * ChartViewModel field for subclasses to set. The constructor stores each include and registers it
 * with setContainedBinding as a child of this binding.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.usstock.base.chart.ChartViewModel;

public abstract class ViewStockChartBinding extends ViewDataBinding {
    @NonNull
    public final ChartBinding2 chartContent;

    @Bindable
    protected ChartViewModel chartData;

    @NonNull
    public final ChartSeekBinding dropDown;

    @NonNull
    public final ArrowButtonBinding chartActions;

    /**
     * The int i is the local observable field count, passed straight through to ViewDataBinding.
     */
    protected ViewStockChartBinding(Object obj, View view, int i, ArrowButtonBinding chartActions, ChartBinding2 chartContent, ChartSeekBinding dropDown) {
        super(obj, view, i);
        this.chartActions = chartActions;
        setContainedBinding(chartActions);
        this.chartContent = chartContent;
        setContainedBinding(chartContent);
        this.dropDown = dropDown;
        setContainedBinding(dropDown);
    }
}
