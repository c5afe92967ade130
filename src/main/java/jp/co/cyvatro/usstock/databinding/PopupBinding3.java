/*
 * Exposes a popup's layout and auto-sizing text as fields, next to a bindable BasePopItem slot.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.usstock.view.AutoSizeTextView;
import jp.co.cyvatro.usstock.view.pop.item.BasePopItem;
import jp.co.cyvatro.usstock.view.smart.SmartButton;

public abstract class PopupBinding3 extends ViewDataBinding {
   @NonNull
   public final ConstraintLayout popupLayout;

   @NonNull
   public final AutoSizeTextView popupText;

   /**
    * Null until assigned; this class declares no setter for it.
    */
   @Bindable
   protected BasePopItem popupViewModel;

   /**
    * actionButton and popupImage are accepted positionally but get no field, so callers cannot
    * reach them through this binding.
    */
   protected PopupBinding3(Object _bindingComponent, View _root, int _localFieldCount,
       SmartButton actionButton, ConstraintLayout popupLayout, ImageView popupImage,
       AutoSizeTextView popupText) {
      super(_bindingComponent, _root, _localFieldCount);
      this.popupLayout = popupLayout;
      this.popupText = popupText;
   }
}
