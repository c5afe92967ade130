/*
 * Pairs a StockChartView with a LandHeaderView, so code holding the binding can drive both the
 * chart and its header. A ToggleViewModel slot is marked bindable, but this class declares no
 * setter for it, so assigning a model is left to subclasses.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.usstock.chart.viewmodel.ToggleViewModel;
import jp.co.cyvatro.usstock.view.stockheader.LandHeaderView;
import jp.co.cyvatro.usstock.view.view.StockChartView;

public abstract class StockChartHeaderBinding extends ViewDataBinding {

    @NonNull
    public final StockChartView chartView;
    @NonNull
    public final LandHeaderView header;
    @Bindable
    protected ToggleViewModel mStockModel;

    /**
     * The constraintLayout argument is not kept. Only chartView and header are exposed as
     * fields.
     */
    protected StockChartHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , StockChartView chartView
        , LandHeaderView header
        , ConstraintLayout constraintLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chartView = chartView;
        this.header = header;
    }
}
