/*
 * Exposes the value, label and sub-text views and the two enclosing ConstraintLayouts of an info
 * panel, alongside a bindable StockQuoteState. The constructor receives every view of the layout
 * in a fixed positional order but keeps only five of them as fields. No setter for the model is
 * declared here.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.usstock.databinding.detail.StockQuoteState;
import jp.co.cyvatro.usstock.view.AutoSizeTextView;
import jp.co.cyvatro.usstock.view.smart.SmartTextView;

public abstract class ChartInfoBinding extends ViewDataBinding {
   @NonNull
   public final AutoSizeTextView infoValueText;

   @NonNull
   public final SmartTextView infoLabelText;

   @NonNull
   public final SmartTextView infoSubText;

   @NonNull
   public final ConstraintLayout infoContentLayout;

   @NonNull
   public final ConstraintLayout infoLayout;

   /**
    * Java leaves this null until a subclass or same-package code assigns it, so readers must allow
    * for a missing quote state.
    */
   @Bindable
   protected StockQuoteState infoModel;

   /**
    * The parameter order carries the meaning. With eight SmartTextView, four AutoSizeTextView and
    * three ConstraintLayout arguments, swapping two of the same type still compiles but wires the
    * wrong view to a field, for example passing infoDetailLayout in the slot of infoContentLayout.
    */
   protected ChartInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
       SmartTextView infoTitleText, Guideline infoTitleLine, Guideline infoSubTitleLeftLine,
       Guideline infoSubTitleRightLine, LinearLayout infoImageLayout, RelativeLayout infoFrame,
       AutoSizeTextView infoText1, SmartTextView infoText6, AutoSizeTextView infoText2,
       SmartTextView infoText8, AutoSizeTextView infoText3, AutoSizeTextView infoValueText,
       SmartTextView infoText10, SmartTextView infoLabelText, SmartTextView infoSubText,
       SmartTextView infoText7, SmartTextView infoText9, ConstraintLayout infoDetailLayout,
       ConstraintLayout infoContentLayout, ConstraintLayout infoLayout) {
      super(_bindingComponent, _root, _localFieldCount);
      this.infoValueText = infoValueText;
      this.infoLabelText = infoLabelText;
      this.infoSubText = infoSubText;
      this.infoContentLayout = infoContentLayout;
      this.infoLayout = infoLayout;
   }
}
