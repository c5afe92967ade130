/*
 * Abstract data-binding base for a 52-week chart summary. It exposes six value text views as
 * non-null fields and holds a bindable FinanceDetailTexts quote. Callers supply the quote through
 * setQuote, which a concrete subclass must implement.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.usstock.stockmodel.FinanceDetailTexts;
import jp.co.cyvatro.usstock.view.AutoSizeTextView;
import jp.co.cyvatro.usstock.view.smart.SmartTextView;

public abstract class LayoutBaseChart52WeekBinding extends ViewDataBinding {
  @Bindable
  protected FinanceDetailTexts mQuote;

  @NonNull
  public final AutoSizeTextView changeTv;

  @NonNull
  public final AutoSizeTextView highTv;

  @NonNull
  public final AutoSizeTextView lowTv;

  @NonNull
  public final AutoSizeTextView priceTv;

  @NonNull
  public final AutoSizeTextView rateTv;

  @NonNull
  public final AutoSizeTextView volumeTv;

  /**
   * The title text views and the guideline are accepted here, but only the six value views are
   * kept as fields.
   */
  protected LayoutBaseChart52WeekBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline endGuideline, SmartTextView highTitleTv, AutoSizeTextView highTv, SmartTextView lowTitleTv,
      AutoSizeTextView lowTv, SmartTextView priceTitleTv, AutoSizeTextView priceTv, SmartTextView rateTitleTv,
      AutoSizeTextView rateTv, SmartTextView changeTitleTv, AutoSizeTextView changeTv, SmartTextView volumeTitleTv,
      AutoSizeTextView volumeTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeTv = changeTv;
    this.highTv = highTv;
    this.lowTv = lowTv;
    this.priceTv = priceTv;
    this.rateTv = rateTv;
    this.volumeTv = volumeTv;
  }

  public abstract void setQuote(@Nullable FinanceDetailTexts quote);
}
