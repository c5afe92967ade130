package jp.co.cyvatro.usstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import jp.co.cyvatro.usstock.view.stockheader.ScaleHeaderView;
import jp.co.cyvatro.usstock.view.view.BaseScaleHeaderLinearLayout;
import jp.co.cyvatro.usstock.view.view.ControlledRefresh;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * topScaleHeader and stickyScaleHeader are distinct views of the same type. Because the
 * constructor is positional, passing them in swapped order compiles but binds each field to the
 * other view.
 */
public abstract class ScaleListBinding extends ViewDataBinding {
   @NonNull
   public final ScaleHeaderView topScaleHeader;

   @NonNull
   public final ControlledRefresh refreshLayout;

   @NonNull
   public final MagicIndicator tabIndicator;

   @NonNull
   public final BaseScaleHeaderLinearLayout scaleHeaderLayout;

   @NonNull
   public final ViewPager2 viewPager;

   @NonNull
   public final ScaleHeaderView stickyScaleHeader;

   /**
    * No bindable property is declared, so nothing in this binding rebinds on data changes. Callers
    * drive the views directly.
    */
   protected ScaleListBinding(Object _bindingComponent, View _root, int _localFieldCount,
       ScaleHeaderView topScaleHeader, ControlledRefresh refreshLayout,
       MagicIndicator tabIndicator, BaseScaleHeaderLinearLayout scaleHeaderLayout,
       ViewPager2 viewPager, ScaleHeaderView stickyScaleHeader) {
      super(_bindingComponent, _root, _localFieldCount);
      this.topScaleHeader = topScaleHeader;
      this.refreshLayout = refreshLayout;
      this.tabIndicator = tabIndicator;
      this.scaleHeaderLayout = scaleHeaderLayout;
      this.viewPager = viewPager;
      this.stickyScaleHeader = stickyScaleHeader;
   }
}
