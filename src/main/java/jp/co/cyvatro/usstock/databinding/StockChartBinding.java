/*
 * Abstract data-binding base for a chart detail layout. It exposes six views as public final
 * fields and a nullable bindable StockDetailViewModel. A concrete subclass supplies the views in
 * constructor order and implements setStockDetailViewModel.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the major-index detail layout: header, stock headers and the chart in a refresh layout.
 */
public abstract class StockChartBinding extends ViewDataBinding {
    @NonNull
    public final jp.co.cyvatro.usstock.view.view.StockChartView chartView;

    @NonNull
    public final jp.co.cyvatro.usstock.view.stockheader.ScaleHeaderView fixedScaleHeader;

    @NonNull
    public final jp.co.cyvatro.usstock.view.BaseHeader header;

    @NonNull
    public final jp.co.cyvatro.usstock.view.stockheader.ScaleHeaderView scaleHeader;

    @NonNull
    public final jp.co.cyvatro.usstock.view.view.BaseScaleHeaderLinearLayout stockContainerLl;

    @NonNull
    public final jp.co.cyvatro.usstock.view.view.ControlledRefresh refreshLayout;

    /**
     * Stays null until a subclass's setter assigns it; nothing here reads or writes it.
     */
    @Bindable
    @Nullable
    protected jp.co.cyvatro.usstock.history.viewmodel.StockDetailViewModel mStockDetailViewModel;

    /**
     * fixedScaleHeader and scaleHeader are both ScaleHeaderView, so their argument positions can
     * be swapped without a compile error. That would leave each field pointing at the other
     * header.
     */
    protected StockChartBinding(Object _bindingComponent, View _root, int _localFieldCount
            , jp.co.cyvatro.usstock.view.view.StockChartView chartView
            , jp.co.cyvatro.usstock.view.stockheader.ScaleHeaderView fixedScaleHeader
            , jp.co.cyvatro.usstock.view.BaseHeader header
            , jp.co.cyvatro.usstock.view.stockheader.ScaleHeaderView scaleHeader
            , jp.co.cyvatro.usstock.view.view.BaseScaleHeaderLinearLayout stockContainerLl
            , jp.co.cyvatro.usstock.view.view.ControlledRefresh refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chartView = chartView;
        this.fixedScaleHeader = fixedScaleHeader;
        this.header = header;
        this.scaleHeader = scaleHeader;
        this.stockContainerLl = stockContainerLl;
        this.refreshLayout = refreshLayout;
    }

    /**
     * Takes a nullable model, so implementations must handle null.
     */
    public abstract void setStockDetailViewModel(@Nullable jp.co.cyvatro.usstock.history.viewmodel.StockDetailViewModel stockDetailViewModel);
}
