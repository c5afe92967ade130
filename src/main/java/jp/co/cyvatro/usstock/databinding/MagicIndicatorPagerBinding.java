/*
 * Abstract binding base that keeps four views, handed in by a subclass constructor, as public
 * final fields that callers read directly; it declares no variables.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the account tab layout: a MagicIndicator over a ViewPager2.
 */
public abstract class MagicIndicatorPagerBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    @NonNull
    public final net.lucode.hackware.magicindicator.MagicIndicator indicator;

    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 pager;

    @NonNull
    public final View line;

    protected MagicIndicatorPagerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.RelativeLayout rootLayout
            , net.lucode.hackware.magicindicator.MagicIndicator indicator
            , androidx.viewpager2.widget.ViewPager2 pager
            , View line) {
        // The superclass is built first; _localFieldCount is how many observable fields the
        // subclass tracks, and the views are then stored once.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.indicator = indicator;
        this.pager = pager;
        this.line = line;
    }
}
