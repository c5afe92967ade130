/*
 * Holds the indicator, ViewPager2 and next button of a paged panel as final fields. panelLayout is
 * taken by the constructor without a field of its own.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import jp.co.cyvatro.usstock.view.smart.SmartButton;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class PagerIndicatorBinding extends ViewDataBinding {
   @NonNull
   public final MagicIndicator ashiUnitIndicator;

   @NonNull
   public final ViewPager2 configSettingVp;

   @NonNull
   public final SmartButton nextButton;

   /**
    * The ashiUnitIndicator and configSettingVp are separate views, and nothing here keeps them in step.
    */
   protected PagerIndicatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
       MagicIndicator ashiUnitIndicator, ViewPager2 configSettingVp, RelativeLayout panelLayout,
       SmartButton nextButton) {
      // The base constructor runs before the fields are set, as Java requires. The fields are
      // final, so these three assignments are the only place they receive values.
      super(_bindingComponent, _root, _localFieldCount);
      this.ashiUnitIndicator = ashiUnitIndicator;
      this.configSettingVp = configSettingVp;
      this.nextButton = nextButton;
   }
}
