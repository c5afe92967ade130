/*
 * Binds a quote summary panel holding three auto-sizing values in a ConstraintLayout, with a
 * VolumeBean as bindable data. The constructor drops the two guidelines and stores the other four
 * views.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.usstock.stockmodel.VolumeBean;
import jp.co.cyvatro.usstock.view.AutoSizeTextView;

public abstract class QuoteSummaryBinding extends ViewDataBinding {
  @NonNull
  public final AutoSizeTextView valueText;

  @NonNull
  public final AutoSizeTextView on3Value;

  @NonNull
  public final AutoSizeTextView on2Value;

  @NonNull
  public final ConstraintLayout summaryContainer;

  /**
   * Bindable, but no setter is declared here, so it stays null until a subclass assigns it.
   */
  @Bindable
  protected VolumeBean mVolumeBean;

  protected QuoteSummaryBinding(Object bindingComponent, View root, int localFieldCount,
      AutoSizeTextView valueText, Guideline top, Guideline start, AutoSizeTextView on3,
      AutoSizeTextView on2, ConstraintLayout summaryContainer) {
    super(bindingComponent, root, localFieldCount);
    this.valueText = valueText;
    // on3 and on2 arrive in that order and are stored under their matching Value names. Swapping
    // the two AutoSizeTextView arguments would still compile.
    this.on3Value = on3;
    this.on2Value = on2;
    this.summaryContainer = summaryContainer;
  }
}
