/*
 * Abstract data-binding holder pairing a BaseHeader with a MagicIndicator and a ViewPager2 inside
 * a ConstraintLayout, all kept as final fields set once at construction.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class HeaderIndicatorBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Typed as BaseHeader rather than View, so callers get its own API without a cast.
   */
  @NonNull
  public final jp.co.cyvatro.usstock.view.BaseHeader header;
  @NonNull
  public final net.lucode.hackware.magicindicator.MagicIndicator marketMi;
  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 marketVp;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout ttrMarketLl;
  protected HeaderIndicatorBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final jp.co.cyvatro.usstock.view.BaseHeader header,
      final android.view.View divide, final android.widget.LinearLayout divideLL,
      final net.lucode.hackware.magicindicator.MagicIndicator marketMi,
      final androidx.viewpager2.widget.ViewPager2 marketVp,
      final androidx.constraintlayout.widget.ConstraintLayout ttrMarketLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.marketMi = marketMi;
    this.marketVp = marketVp;
    this.ttrMarketLl = ttrMarketLl;
  }
}
