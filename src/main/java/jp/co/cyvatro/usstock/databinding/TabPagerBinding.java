/*
 * Declares an abstract data-binding class that exposes a layout's TabLayout and ViewPager2 as
 * public final fields, so callers can pair the tabs with the pager's pages.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBinding extends ViewDataBinding {

    @NonNull
    public final TabLayout mainTabs;

    @NonNull
    public final ViewPager2 mainViewpager;

    /**
     * Arguments are positional: tab container, tab layout, then the ViewPager2.
     */
    protected TabPagerBinding(Object obj, View view, int i, FrameLayout tabContainer, TabLayout mainTabs, ViewPager2 mainViewpager) {
        // Initialises ViewDataBinding with the component, root view and local field count, then
        // keeps only the tab layout and the pager as fields.
        super(obj, view, i);
        this.mainTabs = mainTabs;
        this.mainViewpager = mainViewpager;
    }
}
