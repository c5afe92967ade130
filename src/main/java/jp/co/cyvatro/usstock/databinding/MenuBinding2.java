/*
 * Gives named access to the views of a menu layout: eight ConstraintLayout rows and two tip
 * images. The constructor receives the rows as numbered menuRowN arguments and renames each into a
 * field by role. The login view model arrives only through the abstract setMenuViewModel.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.usstock.viewmodel.LoginViewModel;
import jp.co.cyvatro.usstock.view.smart.SmartTextView;

public abstract class MenuBinding2 extends ViewDataBinding {
   @NonNull
   public final ConstraintLayout menuPageItem;

   @NonNull
   public final ConstraintLayout exchangeItem;

   @NonNull
   public final ConstraintLayout bankingItem;

   @NonNull
   public final ConstraintLayout importantNoticeItem;

   @NonNull
   public final ImageView importantNoticeTipIv;

   @NonNull
   public final ConstraintLayout lendRateItem;

   @NonNull
   public final ConstraintLayout noticeItem;

   @NonNull
   public final ImageView noticeTipIv;

   @NonNull
   public final ConstraintLayout externalLinkItem;

   @NonNull
   public final ConstraintLayout reservationListItem;

   /**
    * Field roles come from argument position, not from the argument names: menuRow1 becomes
    * menuPageItem, menuRow2 exchangeItem, menuRow3 bankingItem, menuRow4 importantNoticeItem,
    * menuRow5 lendRateItem, menuRow6 noticeItem, menuRow7 externalLinkItem and menuRow8
    * reservationListItem. Reordering rows in the argument list therefore reassigns these roles
    * without any compile error.
    */
   protected MenuBinding2(Object _bindingComponent, View _root, int _localFieldCount,
       ConstraintLayout menuRow1, ImageView menuIcon1, SmartTextView menuText1,
       ConstraintLayout menuRow2, ImageView menuIcon2, SmartTextView menuText2,
       ConstraintLayout menuRow3, ImageView menuIcon3, SmartTextView menuText3,
       ConstraintLayout menuRow4, ImageView menuIcon4, ImageView importantNoticeTipIv,
       SmartTextView menuText4, ConstraintLayout menuRow5, ImageView menuIcon5,
       SmartTextView menuText5, LinearLayout menuLayout1, LinearLayout menuLayout2,
       ConstraintLayout menuRow6, ImageView menuIcon6, ImageView noticeTipIv,
       SmartTextView menuText6, ConstraintLayout menuRow7, ImageView menuIcon7,
       SmartTextView menuText7, ConstraintLayout menuRow8, ImageView menuIcon8,
       SmartTextView menuText8) {
      super(_bindingComponent, _root, _localFieldCount);
      this.menuPageItem = menuRow1;
      this.exchangeItem = menuRow2;
      this.bankingItem = menuRow3;
      this.importantNoticeItem = menuRow4;
      // The two tip images are ImageView like the menu icons and are told apart only by their
      // slots, right after menuIcon4 and menuIcon6. Passing an icon in a tip slot compiles.
      this.importantNoticeTipIv = importantNoticeTipIv;
      this.lendRateItem = menuRow5;
      this.noticeItem = menuRow6;
      this.noticeTipIv = noticeTipIv;
      this.externalLinkItem = menuRow7;
      this.reservationListItem = menuRow8;
   }

   /**
    * No LoginViewModel field exists in this class, so the implementing subclass decides where the
    * value is kept. null is allowed.
    */
   public abstract void setMenuViewModel(@Nullable LoginViewModel menuViewModel);
}
