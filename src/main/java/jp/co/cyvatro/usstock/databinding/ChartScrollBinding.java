/*
 * Binds a chart area made of a ClickCatcherFrame, a plain FrameLayout container, a
 * ChartScrollFrame, a labels ConstraintLayout and a SmartTextView, and keeps all five constructor
 * views in fields of the same names. Its bindable ChartViewModel is written only through the
 * abstract setChartData, so a subclass decides how chart data reaches these views.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ChartScrollBinding extends ViewDataBinding {

    protected ChartScrollBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.renlazo.chart.chart.ui.core.ClickCatcherFrame ccFrame
        , android.widget.FrameLayout container
        , com.renlazo.chart.chart.ui.core.ChartScrollFrame chartFrameCsf
        , androidx.constraintlayout.widget.ConstraintLayout labelsLl
        , jp.co.cyvatro.usstock.view.smart.SmartTextView minuteDisableStv
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ccFrame = ccFrame;
        this.container = container;
        this.chartFrameCsf = chartFrameCsf;
        this.labelsLl = labelsLl;
        this.minuteDisableStv = minuteDisableStv;
    }
    @NonNull
    public final com.renlazo.chart.chart.ui.core.ClickCatcherFrame ccFrame;
    @NonNull
    public final android.widget.FrameLayout container;
    @NonNull
    public final com.renlazo.chart.chart.ui.core.ChartScrollFrame chartFrameCsf;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout labelsLl;
    @NonNull
    public final jp.co.cyvatro.usstock.view.smart.SmartTextView minuteDisableStv;
    // variables
    @Bindable
    protected jp.co.cyvatro.usstock.base.chart.ChartViewModel mChartData;

    /**
     * Declared without a body; mChartData starts as null and has no getter here, so only
     * subclasses or code in this package can read it.
     */
    public abstract void setChartData(@Nullable jp.co.cyvatro.usstock.base.chart.ChartViewModel chartData);
}
