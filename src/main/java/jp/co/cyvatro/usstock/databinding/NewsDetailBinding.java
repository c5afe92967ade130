package jp.co.cyvatro.usstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

/**
 * Abstract view holder for the news detail layout. activityFullFragmentFl, llFooter and llHeader
 * are constructor arguments that are not kept as fields, so callers cannot reach them.
 */
public abstract class NewsDetailBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.ImageView closeL;
  @NonNull
  public final android.widget.ImageView closeP;
  @NonNull
  public final android.widget.LinearLayout mainLayout;
  @NonNull
  public final android.widget.LinearLayout progressLayout;
  @NonNull
  public final jp.co.cyvatro.usstock.view.view.NewsDetailNavigationBar navigationBarL;
  @NonNull
  public final jp.co.cyvatro.usstock.view.view.NewsDetailNavigationBar navigationBarR;
  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 newsDetailVp;
  @NonNull
  public final jp.co.cyvatro.usstock.view.smart.SmartTextView tvHeadLine;
  @NonNull
  public final jp.co.cyvatro.usstock.view.smart.SmartTextView tvTitle;
  /**
   * Bindable variable; NewsDetailBindingImpl.setViewModel writes it and notifies variable id 69.
   */
  @Bindable
  protected jp.co.cyvatro.usstock.history.viewmodel.MarketNewsViewModel mViewModel;
  /**
   * _localFieldCount is the number of observable slots the subclass watches; NewsDetailBindingImpl
   * passes 2.
   */
  protected NewsDetailBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final android.widget.FrameLayout activityFullFragmentFl,
      final android.widget.ImageView closeL, final android.widget.ImageView closeP,
      final android.widget.LinearLayout mainLayout, final android.widget.LinearLayout progressLayout,
      final android.widget.LinearLayout llFooter, final android.widget.LinearLayout llHeader,
      final jp.co.cyvatro.usstock.view.view.NewsDetailNavigationBar navigationBarL,
      final jp.co.cyvatro.usstock.view.view.NewsDetailNavigationBar navigationBarR,
      final androidx.viewpager2.widget.ViewPager2 newsDetailVp,
      final jp.co.cyvatro.usstock.view.smart.SmartTextView tvHeadLine,
      final jp.co.cyvatro.usstock.view.smart.SmartTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeL = closeL;
    this.closeP = closeP;
    this.mainLayout = mainLayout;
    this.progressLayout = progressLayout;
    this.navigationBarL = navigationBarL;
    this.navigationBarR = navigationBarR;
    this.newsDetailVp = newsDetailVp;
    this.tvHeadLine = tvHeadLine;
    this.tvTitle = tvTitle;
  }
}
