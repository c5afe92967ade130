package jp.co.cyvatro.usstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.usstock.view.smart.SmartTextView;
import jp.co.cyvatro.usstock.view.view.ControlledRefresh;
import jp.co.cyvatro.usstock.view.view.MyRecyclerView;
import jp.co.cyvatro.usstock.stocklist.viewmodel.SearchViewModel;

/**
 * Base for a list screen with a SortHeaderBinding toolbar, a refresh wrapper, a list and a title.
 * Subclasses bind a SearchViewModel.
 */
public abstract class MyListBinding extends ViewDataBinding {

  @NonNull
  public final ControlledRefresh mRefreshView;

  @NonNull
  public final MyRecyclerView mListView;

  @NonNull
  public final SortHeaderBinding mToolbar;

  @NonNull
  public final View mDividerView;

  @NonNull
  public final SmartTextView mTitleText;

  @Bindable
  protected SearchViewModel mViewModel;

  protected MyListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View mDividerView, SortHeaderBinding mToolbar, SmartTextView mTitleText,
      ControlledRefresh mRefreshView, MyRecyclerView mListView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mDividerView = mDividerView;
    this.mToolbar = mToolbar;
    // Makes the toolbar a contained binding, so it is executed along with this one.
    setContainedBinding(this.mToolbar);;
    this.mTitleText = mTitleText;
    this.mRefreshView = mRefreshView;
    this.mListView = mListView;
  }

}
