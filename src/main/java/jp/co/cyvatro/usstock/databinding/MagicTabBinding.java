/*
 * Holds an indicator from the MagicIndicator library and a ViewPager2, both final and set once in
 * the constructor. Nothing here connects the indicator to the pager.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Pairs an newsMIndicator with a ViewPager2 and has no variables.
 */
public abstract class MagicTabBinding extends ViewDataBinding {
    // views
    @NonNull
    public final net.lucode.hackware.magicindicator.MagicIndicator newsMIndicator;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 newsVp;

    /**
     * The two view arguments have different types, so passing them in swapped order fails to
     * compile.
     */
    protected MagicTabBinding(Object _bindingComponent, View _root, int _localFieldCount
        , net.lucode.hackware.magicindicator.MagicIndicator newsMIndicator
        , androidx.viewpager2.widget.ViewPager2 newsVp
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.newsMIndicator = newsMIndicator;
        this.newsVp = newsVp;
    }
}
