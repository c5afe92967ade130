package jp.co.cyvatro.usstock.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.usstock.base.chart.ChartViewModel;
import jp.co.cyvatro.usstock.view.NoClickSeekBarWithActionUp;
import jp.co.cyvatro.usstock.view.view.NestedRelativeLayout;

public abstract class ChartSeekBinding extends ViewDataBinding {

    @NonNull
    public final NoClickSeekBarWithActionUp seekBar;
    @NonNull
    public final NestedRelativeLayout chartContainer;
    @NonNull
    public final View clickCatcher;
    @NonNull
    public final RadioGroup unitRadioGroup;
    @NonNull
    public final FrameLayout chartFrame;
    @Bindable
    protected ChartViewModel mChartViewModel;
    @NonNull
    public final FrameLayout dropFrame;

    /**
     * Fields take different names from their arguments: seekBar is chartSlider, chartContainer is
     * radioChart, chartFrame is toolTipsContainer and unitRadioGroup is chartRadioGroup. All six
     * views are stored.
     */
    protected ChartSeekBinding(Object bindingComponent, View root, int localFieldCount, NoClickSeekBarWithActionUp chartSlider, NestedRelativeLayout radioChart, View clickCatcher, FrameLayout toolTipsContainer, RadioGroup chartRadioGroup, FrameLayout dropFrame) {
        super(bindingComponent, root, localFieldCount);
        this.seekBar = chartSlider;
        this.chartContainer = radioChart;
        this.clickCatcher = clickCatcher;
        this.chartFrame = toolTipsContainer;
        this.unitRadioGroup = chartRadioGroup;
        this.dropFrame = dropFrame;
    }

    /**
     * Left to a subclass; mChartViewModel is the bindable field it serves.
     */
    public abstract void setChartViewModel(@Nullable ChartViewModel aModel);
}
