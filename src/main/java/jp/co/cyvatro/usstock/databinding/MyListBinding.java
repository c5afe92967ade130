/*
 * Abstract data-binding class for a sortable list screen: a refresh container around a custom
 * RecyclerView, a title, an empty-state view and an included sort-header binding, with a
 * SearchViewModel as its bindable variable.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.usstock.view.smart.SmartTextView;
import jp.co.cyvatro.usstock.view.view.ControlledRefresh;
import jp.co.cyvatro.usstock.view.view.MyRecyclerView;
import jp.co.cyvatro.usstock.stocklist.viewmodel.SearchViewModel;

public abstract class MyListBinding extends ViewDataBinding {

  @NonNull
  public final ControlledRefresh valuationRefreshLayout;

  @NonNull
  public final MyRecyclerView valuationRv;

  @NonNull
  public final SortHeaderBinding headerFixedInclude;

  @NonNull
  public final View emptyLl;

  @NonNull
  public final SmartTextView mTitleText;

  /**
   * Protected, so only code in this package and subclasses of this binding can read or assign it.
   */
  @Bindable
  protected SearchViewModel mViewModel;

  protected MyListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View emptyLl, SortHeaderBinding headerFixedInclude, SmartTextView mTitleText,
      ControlledRefresh valuationRefreshLayout, MyRecyclerView valuationRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLl = emptyLl;
    this.headerFixedInclude = headerFixedInclude;
    // Registers the included header binding with this one as its container; it must follow the
    // assignment above, since it passes that field.
    setContainedBinding(this.headerFixedInclude);;
    this.mTitleText = mTitleText;
    this.valuationRefreshLayout = valuationRefreshLayout;
    this.valuationRv = valuationRv;
  }

}
