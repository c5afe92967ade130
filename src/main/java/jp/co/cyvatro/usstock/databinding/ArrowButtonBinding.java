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

/**
 * Base for four ArrowButtons, two side images and their LinearLayout, with a bindable
 * ChartViewModel.
 */
public abstract class ArrowButtonBinding extends ViewDataBinding {

    @NonNull
    public final ArrowButton leftButton;
    @NonNull
    public final ArrowButton rightButton;
    @NonNull
    public final ArrowButton centerButton;
    @NonNull
    public final ImageView leftImage;
    @NonNull
    public final ImageView rightImage;
    @NonNull
    public final LinearLayout buttonLayout;
    @NonNull
    public final ArrowButton button;
    @Bindable
    protected ChartViewModel mChartModel;

    /**
     * Four ArrowButton and two ImageView parameters share types, so a subclass passing them out of
     * order still compiles.
     */
    protected ArrowButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ArrowButton leftButton
        , ArrowButton rightButton
        , ArrowButton centerButton
        , ImageView leftImage
        , ImageView rightImage
        , LinearLayout buttonLayout
        , ArrowButton button) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.centerButton = centerButton;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.buttonLayout = buttonLayout;
        this.button = button;
    }

    /**
     * Implemented by subclasses. The model may be null.
     */
    public abstract void setChartModel(@Nullable ChartViewModel ChartModel);
}
