/*
 * Holds a sort header row as final fields: two SortButton controls, their ConstraintLayout and a
 * valuation title text. There is no bound model.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.usstock.view.smart.SmartTextView;
import jp.co.cyvatro.usstock.view.view.SortButton;

public abstract class SortHeaderBinding extends ViewDataBinding {
   @NonNull
   public final SortButton sortValuationLossSb;

   @NonNull
   public final SortButton sortValuationName;

   @NonNull
   public final ConstraintLayout sortLayout;

   @NonNull
   public final SmartTextView titleValuationTv;

   /**
    * sortValuationLossSb and sortValuationName share a type, so passing them swapped compiles but wires
    * each field to the other button.
    */
   protected SortHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
       SortButton sortValuationLossSb, SortButton sortValuationName, ConstraintLayout sortLayout,
       SmartTextView sortTitleText, SmartTextView titleValuationTv) {
      // sortTitleText is accepted positionally without a field, so of the two SmartTextView
      // arguments only titleValuationTv is reachable here. Swapping those two also compiles.
      super(_bindingComponent, _root, _localFieldCount);
      this.sortValuationLossSb = sortValuationLossSb;
      this.sortValuationName = sortValuationName;
      this.sortLayout = sortLayout;
      this.titleValuationTv = titleValuationTv;
   }
}
