/*
 * Binds a search screen with a history RecyclerView, a nested search bar binding and a
 * RelativeLayout, plus a bindable BrandSearchViewModel. The two FrameLayout arguments, searchArea
 * and searchResults, are passed in but not kept.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.cyvatro.usstock.stocksearch.viewmodel.BrandSearchViewModel;

public abstract class RecyclerBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView brandHistoryListRv;

  @NonNull
  public final SearchBarBinding stockInput;

  @NonNull
  public final RelativeLayout relativeLayout;

  @Bindable
  protected BrandSearchViewModel mViewModel;

  protected RecyclerBinding(Object bindingComponent, View root, int localFieldCount,
      RecyclerView brandHistoryListRv, FrameLayout searchArea, SearchBarBinding stockInput, RelativeLayout relativeLayout,
      FrameLayout searchResults) {
    super(bindingComponent, root, localFieldCount);
    this.brandHistoryListRv = brandHistoryListRv;
    this.stockInput = stockInput;
    // Registers the nested SearchBarBinding as contained by this binding. It runs right after the
    // field is assigned, because it reads this.stockInput.
    setContainedBinding(this.stockInput);
    this.relativeLayout = relativeLayout;
  }
}
