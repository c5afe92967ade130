/*
 * Holds direct references to four ArrowButton controls, two ImageViews and a LinearLayout
 * container from one chart toolbar layout. The constructor hands them in once, so callers can
 * reach them without looking them up. A ChartViewModel is attached through the abstract setter,
 * which a concrete subclass implements. The view fields are final, so they stay fixed for the life
 * of the binding.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.usstock.base.chart.ChartViewModel;
import jp.co.cyvatro.usstock.view.view.ArrowButton;

public abstract class ArrowButtonBinding extends ViewDataBinding {

    @NonNull
    public final ArrowButton ashiUnitAb;
    @NonNull
    public final ArrowButton compareAb;
    @NonNull
    public final ArrowButton priceChartCustomLineAb;
    @NonNull
    public final ImageView priceChartDividedIv;
    @NonNull
    public final ImageView priceChartRotationIv;
    @NonNull
    public final LinearLayout priceChartTechnicalContainerLl;
    @NonNull
    public final ArrowButton technicalAb;
    /**
     * Bindable model slot. Nothing in this class assigns it, so it stays null until a subclass
     * writes it.
     */
    @Bindable
    protected ChartViewModel mChartModel;

    protected ArrowButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ArrowButton ashiUnitAb
        , ArrowButton compareAb
        , ArrowButton priceChartCustomLineAb
        , ImageView priceChartDividedIv
        , ImageView priceChartRotationIv
        , LinearLayout priceChartTechnicalContainerLl
        , ArrowButton technicalAb) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ashiUnitAb = ashiUnitAb;
        this.compareAb = compareAb;
        this.priceChartCustomLineAb = priceChartCustomLineAb;
        this.priceChartDividedIv = priceChartDividedIv;
        this.priceChartRotationIv = priceChartRotationIv;
        this.priceChartTechnicalContainerLl = priceChartTechnicalContainerLl;
        this.technicalAb = technicalAb;
    }

    /**
     * Accepts null, per its annotation. How the model reaches the views is left to the concrete
     * subclass.
     */
    public abstract void setChartModel(@Nullable ChartViewModel ChartModel);
}
