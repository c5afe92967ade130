package jp.co.cyvatro.usstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import jp.co.cyvatro.usstock.stockviewmodel.StockHeaderViewModel;
import jp.co.cyvatro.usstock.view.stockheader.ScaleHeaderView;
import jp.co.cyvatro.usstock.view.view.BaseScaleHeaderLinearLayout;
import jp.co.cyvatro.usstock.view.view.ControlledRefresh;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Holds a scaling header, a tab indicator, a ViewPager2 pager and a refresh layout, with a
 * StockHeaderViewModel variable.
 */
public abstract class ViewPagerHeaderBinding extends ViewDataBinding{

    @NonNull
    public final View divider;
    @NonNull
    public final ScaleHeaderView headerView;
    @NonNull
    public final ScaleHeaderView secondHeader;
    @NonNull
    public final MagicIndicator indicator;
    @NonNull
    public final BaseScaleHeaderLinearLayout scaleLayout;
    @Bindable
    protected StockHeaderViewModel mTabViewModel;
    @NonNull
    public final ViewPager2 pager;
    @NonNull
    public final ControlledRefresh refreshLayout;

    /**
     * Argument order differs from field order. headerView and secondHeader share a type, so
     * swapping them still compiles. All seven views are stored.
     */
    protected ViewPagerHeaderBinding(Object bindingComponent, View root, int localFieldCount, ScaleHeaderView headerView, View divider, ScaleHeaderView secondHeader, BaseScaleHeaderLinearLayout scaleLayout, MagicIndicator indicator, ControlledRefresh refreshLayout, ViewPager2 pager) {
        super(bindingComponent, root, localFieldCount);
        this.divider = divider;
        this.headerView = headerView;
        this.secondHeader = secondHeader;
        this.indicator = indicator;
        this.scaleLayout = scaleLayout;
        this.pager = pager;
        this.refreshLayout = refreshLayout;
    }
}
