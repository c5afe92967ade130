package jp.co.cyvatro.usstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Abstract view holder for the withdrawal qualification section, holding its layout, two text
 * views and a RecyclerView.
 */
public abstract class SummaryBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.RelativeLayout withdrawalQualificationLayout;
  @NonNull
  public final jp.co.cyvatro.usstock.view.smart.SmartTextView withdrawalQualificationText;
  @NonNull
  public final jp.co.cyvatro.usstock.view.smart.SmartTextView tvWithdrawLimitQualification;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView withdrawLimitQualificationRecyclerview;
  /**
   * Every view argument is stored unchanged; _localFieldCount passes straight to the base class.
   */
  protected SummaryBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount,
      final android.widget.RelativeLayout withdrawalQualificationLayout,
      final jp.co.cyvatro.usstock.view.smart.SmartTextView withdrawalQualificationText,
      final jp.co.cyvatro.usstock.view.smart.SmartTextView tvWithdrawLimitQualification,
      final androidx.recyclerview.widget.RecyclerView withdrawLimitQualificationRecyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.withdrawalQualificationLayout = withdrawalQualificationLayout;
    this.withdrawalQualificationText = withdrawalQualificationText;
    this.tvWithdrawLimitQualification = tvWithdrawLimitQualification;
    this.withdrawLimitQualificationRecyclerview = withdrawLimitQualificationRecyclerview;
  }
}
