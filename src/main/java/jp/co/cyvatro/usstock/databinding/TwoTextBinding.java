/*
 * Binds a row of two SmartTextView fields with a bindable ExtraState slot; no setter is declared
 * here.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.usstock.binding.model.ExtraState;
import jp.co.cyvatro.usstock.view.smart.SmartTextView;

public abstract class TwoTextBinding extends ViewDataBinding {
   @NonNull
   public final SmartTextView leftText;

   @NonNull
   public final SmartTextView rightText;

   @Bindable
   protected ExtraState rowViewModel;

   /**
    * leftText and rightText share a type, so reversing the arguments compiles and mirrors the row.
    */
   protected TwoTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
       SmartTextView leftText, SmartTextView rightText) {
      super(_bindingComponent, _root, _localFieldCount);
      this.leftText = leftText;
      this.rightText = rightText;
   }
}
