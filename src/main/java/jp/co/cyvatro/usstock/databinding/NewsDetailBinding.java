/*
 * Abstract data-binding holder for a news-detail screen. It exposes landscape and portrait close
 * ImageViews, the main and progress LinearLayouts, a left and a right NewsDetailNavigationBar, a
 * ViewPager2 and two SmartTextViews, and it carries a MarketNewsViewModel variable. All view
 * references are final and fixed once the constructor runs; only the non-final model field can
 * change afterwards.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

public abstract class NewsDetailBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.ImageView closeLandscape;
  @NonNull
  public final android.widget.ImageView closePortrait;
  @NonNull
  public final android.widget.LinearLayout mainLayout;
  @NonNull
  public final android.widget.LinearLayout progressLayout;
  /**
   * navigationBarLeft and navigationBarRight share the NewsDetailNavigationBar type, so each side
   * is told apart only by which field holds it.
   */
  @NonNull
  public final jp.co.cyvatro.usstock.view.view.NewsDetailNavigationBar navigationBarLeft;
  @NonNull
  public final jp.co.cyvatro.usstock.view.view.NewsDetailNavigationBar navigationBarRight;
  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 newsDetailVp;
  /**
   * tvHeadLine and tvTitle are separate SmartTextView instances, so changing one does not affect
   * the other.
   */
  @NonNull
  public final jp.co.cyvatro.usstock.view.smart.SmartTextView tvHeadLine;
  @NonNull
  public final jp.co.cyvatro.usstock.view.smart.SmartTextView tvTitle;
  /**
   * Bindable variable; ActivityMarketNewsDetailBindingImpl.setViewModel writes it and notifies variable id 69.
   */
  @Bindable
  protected jp.co.cyvatro.usstock.history.viewmodel.MarketNewsViewModel mViewModel;
  /**
   * _localFieldCount is the number of observable slots the subclass watches; ActivityMarketNewsDetailBindingImpl
   * passes 2.
   */
  protected NewsDetailBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final android.widget.FrameLayout activityFullFragmentFl,
      final android.widget.ImageView closeLandscape, final android.widget.ImageView closePortrait,
      final android.widget.LinearLayout mainLayout, final android.widget.LinearLayout progressLayout,
      final android.widget.LinearLayout llFooter, final android.widget.LinearLayout llHeader,
      final jp.co.cyvatro.usstock.view.view.NewsDetailNavigationBar navigationBarLeft,
      final jp.co.cyvatro.usstock.view.view.NewsDetailNavigationBar navigationBarRight,
      final androidx.viewpager2.widget.ViewPager2 newsDetailVp,
      final jp.co.cyvatro.usstock.view.smart.SmartTextView tvHeadLine,
      final jp.co.cyvatro.usstock.view.smart.SmartTextView tvTitle) {
    // The superclass must be built first, as Java requires. The field assignments that follow are
    // independent of one another, so their order has no effect.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeLandscape = closeLandscape;
    this.closePortrait = closePortrait;
    this.mainLayout = mainLayout;
    this.progressLayout = progressLayout;
    this.navigationBarLeft = navigationBarLeft;
    this.navigationBarRight = navigationBarRight;
    this.newsDetailVp = newsDetailVp;
    this.tvHeadLine = tvHeadLine;
    this.tvTitle = tvTitle;
  }
}
