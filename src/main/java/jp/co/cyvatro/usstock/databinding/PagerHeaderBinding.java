/*
 * Abstract binding base that keeps five views, among them a BaseHeader, a MagicIndicator and a
 * ViewPager2, as public final fields set once by a subclass constructor; it declares no variables
 * or bindable fields.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the watch-list tab layout: header, tab indicator and the list pager.
 */
public abstract class PagerHeaderBinding extends ViewDataBinding {
    /**
     * The constructor parameter is typed BaseHeader, so a subclass must supply a view of that
     * class for this slot.
     */
    @NonNull
    public final jp.co.cyvatro.usstock.view.BaseHeader headerInclude;

    @NonNull
    public final View line;

    @NonNull
    public final net.lucode.hackware.magicindicator.MagicIndicator magicIndicator;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout ttrWatchListLl;

    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 watchListRv;

    protected PagerHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
            , jp.co.cyvatro.usstock.view.BaseHeader headerInclude
            , View line
            , net.lucode.hackware.magicindicator.MagicIndicator magicIndicator
            , androidx.constraintlayout.widget.ConstraintLayout ttrWatchListLl
            , androidx.viewpager2.widget.ViewPager2 watchListRv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerInclude = headerInclude;
        this.line = line;
        this.magicIndicator = magicIndicator;
        this.ttrWatchListLl = ttrWatchListLl;
        this.watchListRv = watchListRv;
    }
}
