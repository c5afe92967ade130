/*
 * Abstract data-binding class for an ETF detail screen that combines a chart view, an icon, info
 * and link areas and an included OrderDetailBinding2 quote block, bound to an EtfOrderViewModel.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.usstock.view.smart.SmartTextView;
import jp.co.cyvatro.usstock.view.view.MaxRecyclerView;
import jp.co.cyvatro.usstock.view.view.StockChartView;
import jp.co.cyvatro.usstock.etf.viewmodel.EtfOrderViewModel;

public abstract class StockChartBinding2 extends ViewDataBinding {

  @NonNull
  public final LinearLayout mRightLayout;

  @NonNull
  public final SmartTextView linkStv;

  @NonNull
  public final LinearLayout mInfoLayout;

  @NonNull
  public final LinearLayout plusContentLl;

  @NonNull
  public final StockChartView mChartView;

  @NonNull
  public final ImageView mIcon;

  /**
   * The included quote block is its own binding, so its views are reached through this field, for
   * example mToolbar.mPriceText.
   */
  @NonNull
  public final OrderDetailBinding2 mToolbar;

  @Bindable
  protected EtfOrderViewModel mViewModel;

  protected StockChartBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView mIcon, OrderDetailBinding2 mToolbar, StockChartView mChartView,
      LinearLayout mInfoLayout, SmartTextView linkStv, LinearLayout plusContentLl,
      LinearLayout mRightLayout, MaxRecyclerView mListView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mIcon = mIcon;
    this.mToolbar = mToolbar;
    // Registers mToolbar with this binding as its container; it has to run after the assignment
    // above because it reads the field.
    setContainedBinding(this.mToolbar);;
    this.mChartView = mChartView;
    this.mInfoLayout = mInfoLayout;
    this.linkStv = linkStv;
    this.plusContentLl = plusContentLl;
    this.mRightLayout = mRightLayout;
  }

}
