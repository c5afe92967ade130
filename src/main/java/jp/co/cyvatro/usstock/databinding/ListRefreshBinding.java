/*
 * Abstract data-binding class for a list screen with a pull-to-refresh container, a RecyclerView,
 * an empty-state text and a warning block. The constructor receives the inflated views and keeps
 * six of them as final fields for callers to reach directly.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.cyvatro.usstock.view.smart.SmartTextView;
import jp.co.cyvatro.usstock.view.view.ControlledRefresh;

public abstract class ListRefreshBinding extends ViewDataBinding {

  @NonNull
  public final ControlledRefresh mRefreshView;

  @NonNull
  public final LinearLayout mRootLayout;

  @NonNull
  public final RecyclerView cashPositionRv;

  @NonNull
  public final SmartTextView emptyTv;

  @NonNull
  public final LinearLayout listLl;

  @NonNull
  public final RelativeLayout sufficientWarning;

  /**
   * The parameter order differs from the field order, and each field is set from the parameter of
   * the same name, so a caller passing views positionally must follow this signature.
   */
  protected ListRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView mArrow, RelativeLayout mArrowLayout, SmartTextView mRefreshText,
      LinearLayout mRootLayout, RecyclerView cashPositionRv, SmartTextView emptyTv,
      LinearLayout listLl, RelativeLayout sufficientWarning, ControlledRefresh mRefreshView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mRootLayout = mRootLayout;
    this.cashPositionRv = cashPositionRv;
    this.emptyTv = emptyTv;
    this.listLl = listLl;
    this.sufficientWarning = sufficientWarning;
    this.mRefreshView = mRefreshView;
  }

}
