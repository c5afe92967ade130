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
 * Holds a scaling header, a tab stockIndicator, a ViewPager2 stockVp and a refresh layout, with a
 * StockHeaderViewModel variable.
 */
public abstract class FragmentStockStockInformationBinding extends ViewDataBinding{

    @NonNull
    public final View footer;
    @NonNull
    public final ScaleHeaderView fixedScaleHeader;
    @NonNull
    public final ScaleHeaderView stockScaleHeader;
    @NonNull
    public final MagicIndicator stockIndicator;
    @NonNull
    public final BaseScaleHeaderLinearLayout stockContainerLl;
    @Bindable
    protected StockHeaderViewModel mTabViewModel;
    @NonNull
    public final ViewPager2 stockVp;
    @NonNull
    public final ControlledRefresh refresh;

    /**
     * Argument order differs from field order. fixedScaleHeader and stockScaleHeader share a type, so
     * swapping them still compiles. All seven views are stored.
     */
    protected FragmentStockStockInformationBinding(Object bindingComponent, View root, int localFieldCount, ScaleHeaderView fixedScaleHeader, View footer, ScaleHeaderView stockScaleHeader, BaseScaleHeaderLinearLayout stockContainerLl, MagicIndicator stockIndicator, ControlledRefresh refresh, ViewPager2 stockVp) {
        super(bindingComponent, root, localFieldCount);
        this.footer = footer;
        this.fixedScaleHeader = fixedScaleHeader;
        this.stockScaleHeader = stockScaleHeader;
        this.stockIndicator = stockIndicator;
        this.stockContainerLl = stockContainerLl;
        this.stockVp = stockVp;
        this.refresh = refresh;
    }
}
