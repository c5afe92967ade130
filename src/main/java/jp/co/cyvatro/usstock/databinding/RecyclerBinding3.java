/*
 * Abstract data-binding class for a layout holding a RecyclerView; it adds no fields or variables
 * beyond what ViewDataBinding provides.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding3 extends ViewDataBinding {

  protected RecyclerBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView mListView) {
    super(_bindingComponent, _root, _localFieldCount);
  }

}
