/*
 * Keeps the title, subtitle, header and RecyclerView of a header-and-list layout as final fields,
 * next to a bindable StockListViewModel slot.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.cyvatro.usstock.history.viewmodel.StockListViewModel;
import jp.co.cyvatro.usstock.view.BaseHeader;
import jp.co.cyvatro.usstock.view.smart.SmartTextView;

/**
 * Abstract binding for a headerInclude-plus-list layout. The concrete subclass supplies the setter for
 * stockInfo and the logic that pushes it into these views.
 */
public abstract class HeaderListBinding extends ViewDataBinding {
   @NonNull
   public final SmartTextView titleText;

   @NonNull
   public final BaseHeader headerInclude;

   @NonNull
   public final RecyclerView majorIndexRv;

   @NonNull
   public final SmartTextView subtitleText;

   /**
    * Null until assigned, since nothing in this class writes to it.
    */
   @Bindable
   protected StockListViewModel stockInfo;

   /**
    * horLine is accepted in position but has no field. titleText and subtitleText are both
    * SmartTextView and sit apart in the list, so misplacing either still compiles and swaps title
    * and subtitle.
    */
   protected HeaderListBinding(Object _bindingComponent, View _root, int _localFieldCount,
       SmartTextView titleText, View horLine, BaseHeader headerInclude, RecyclerView majorIndexRv,
       SmartTextView subtitleText) {
      super(_bindingComponent, _root, _localFieldCount);
      this.titleText = titleText;
      this.headerInclude = headerInclude;
      this.majorIndexRv = majorIndexRv;
      this.subtitleText = subtitleText;
   }
}
