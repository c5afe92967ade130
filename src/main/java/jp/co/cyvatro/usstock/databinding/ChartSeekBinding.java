/*
 * Abstract data binding for a chart control area that exposes a seek bar, a radio group, a nested
 * layout and three other container views as final fields. It also declares setChartViewModel for a
 * concrete subclass to implement, alongside the protected bindable mChartViewModel field. Callers
 * reach the views through the fields and hand the ChartViewModel in through the setter.
 */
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
    public final NoClickSeekBarWithActionUp ashUnitSb;
    @NonNull
    public final NestedRelativeLayout ashiUnitContainerRl;
    @NonNull
    public final View customLineContainer;
    @NonNull
    public final RadioGroup priceChartUnitContainerRg;
    @NonNull
    public final FrameLayout seekerContainerFl;
    @Bindable
    protected ChartViewModel mChartViewModel;
    @NonNull
    public final FrameLayout dropDownFl;

    /**
     * Fields take different names from their arguments: ashUnitSb is chartSlider, ashiUnitContainerRl is
     * radioChart, seekerContainerFl is toolTipsContainer and priceChartUnitContainerRg is chartRadioGroup. All six
     * views are stored.
     */
    protected ChartSeekBinding(Object bindingComponent, View root, int localFieldCount, NoClickSeekBarWithActionUp chartSlider, NestedRelativeLayout radioChart, View customLineContainer, FrameLayout toolTipsContainer, RadioGroup chartRadioGroup, FrameLayout dropDownFl) {
        super(bindingComponent, root, localFieldCount);
        this.ashUnitSb = chartSlider;
        this.ashiUnitContainerRl = radioChart;
        this.customLineContainer = customLineContainer;
        this.seekerContainerFl = toolTipsContainer;
        this.priceChartUnitContainerRg = chartRadioGroup;
        this.dropDownFl = dropDownFl;
    }

    public abstract void setChartViewModel(@Nullable ChartViewModel aModel);
}
