/*
 * Exposes six views of an order inquiry layout as final fields: two ScaleHeaderView instances, a
 * ControlledRefresh, a MagicIndicator, a ViewPager2 and a BaseScaleHeaderLinearLayout. There is no
 * bindable model and no setter.
 */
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
 * fixedScaleHeader and scaleHeader are distinct views of the same type. Because the
 * constructor is positional, passing them in swapped order compiles but binds each field to the
 * other view.
 */
public abstract class ScaleListBinding extends ViewDataBinding {
   @NonNull
   public final ScaleHeaderView fixedScaleHeader;

   @NonNull
   public final ControlledRefresh refreshLayout;

   /**
    * The indicator and pager are separate fields, and nothing here attaches one to the other. Tab
    * selection and page position stay in step only if outside code links them.
    */
   @NonNull
   public final MagicIndicator orderInquiryIndicator;

   @NonNull
   public final BaseScaleHeaderLinearLayout orderInquiryLl;

   @NonNull
   public final ViewPager2 orderInquiryVp;

   @NonNull
   public final ScaleHeaderView scaleHeader;

   /**
    * Every view argument is stored, one per field. The base constructor runs first as Java
    * requires, and the final fields are then fixed for the binding's lifetime.
    */
   protected ScaleListBinding(Object _bindingComponent, View _root, int _localFieldCount,
       ScaleHeaderView fixedScaleHeader, ControlledRefresh refreshLayout,
       MagicIndicator orderInquiryIndicator, BaseScaleHeaderLinearLayout orderInquiryLl,
       ViewPager2 orderInquiryVp, ScaleHeaderView scaleHeader) {
      super(_bindingComponent, _root, _localFieldCount);
      this.fixedScaleHeader = fixedScaleHeader;
      this.refreshLayout = refreshLayout;
      this.orderInquiryIndicator = orderInquiryIndicator;
      this.orderInquiryLl = orderInquiryLl;
      this.orderInquiryVp = orderInquiryVp;
      this.scaleHeader = scaleHeader;
   }
}
