/*
 * Abstract data-binding holder exposing a RelativeLayout, two SmartTextViews and a RecyclerView as
 * final fields. It declares no layout variable, so callers fill these views directly.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class SummaryBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.RelativeLayout withdrawalQualificationLayout;
  @NonNull
  public final jp.co.cyvatro.usstock.view.smart.SmartTextView emptyTv;
  @NonNull
  public final jp.co.cyvatro.usstock.view.smart.SmartTextView exchangeTipsTv;
  /**
   * The RecyclerView is held as passed; no adapter or layout manager is set here, so whoever uses
   * this binding must supply them.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView orderInquiryResultRv;
  protected SummaryBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount,
      final android.widget.RelativeLayout withdrawalQualificationLayout,
      final jp.co.cyvatro.usstock.view.smart.SmartTextView emptyTv,
      final jp.co.cyvatro.usstock.view.smart.SmartTextView exchangeTipsTv,
      final androidx.recyclerview.widget.RecyclerView orderInquiryResultRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.withdrawalQualificationLayout = withdrawalQualificationLayout;
    this.emptyTv = emptyTv;
    this.exchangeTipsTv = exchangeTipsTv;
    this.orderInquiryResultRv = orderInquiryResultRv;
  }
}
