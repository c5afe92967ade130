package jp.co.cyvatro.usstock.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import jp.co.cyvatro.usstock.view.smart.SmartButton;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding for a ViewPager2 paired with a MagicIndicator and a next button. panelLayout is passed
 * in but only stays in the view tree.
 */
public abstract class PagerIndicatorBinding extends ViewDataBinding {
   @NonNull
   public final MagicIndicator indicator;

   @NonNull
   public final ViewPager2 pager;

   @NonNull
   public final SmartButton nextButton;

   /**
    * The indicator and pager are separate views, and nothing here keeps them in step.
    */
   protected PagerIndicatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
       MagicIndicator indicator, ViewPager2 pager, RelativeLayout panelLayout,
       SmartButton nextButton) {
      super(_bindingComponent, _root, _localFieldCount);
      this.indicator = indicator;
      this.pager = pager;
      this.nextButton = nextButton;
   }
}
