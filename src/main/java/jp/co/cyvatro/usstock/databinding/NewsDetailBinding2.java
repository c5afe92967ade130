/*
 * Abstract data-binding class for a news detail screen: a ScrollView with title, body and news
 * text views, bound to a MarketNewsDetailViewModel.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.usstock.view.smart.SmartTextView;
import jp.co.cyvatro.usstock.view.view.NewsTextView;
import jp.co.cyvatro.usstock.history.viewmodel.MarketNewsDetailViewModel;

public abstract class NewsDetailBinding2 extends ViewDataBinding {

  @NonNull
  public final ScrollView mScrollView;

  @NonNull
  public final SmartTextView mBodyText;

  @NonNull
  public final SmartTextView mTitleText;

  @NonNull
  public final NewsTextView mNewsText;

  @Bindable
  protected MarketNewsDetailViewModel mViewModel;

  /**
   * Passes the binding component, root view and count of observed local fields to ViewDataBinding,
   * then stores each view in the field of the same name.
   */
  protected NewsDetailBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      NewsTextView mNewsText, ScrollView mScrollView, SmartTextView mTitleText,
      SmartTextView mBodyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mNewsText = mNewsText;
    this.mScrollView = mScrollView;
    this.mTitleText = mTitleText;
    this.mBodyText = mBodyText;
  }

}
