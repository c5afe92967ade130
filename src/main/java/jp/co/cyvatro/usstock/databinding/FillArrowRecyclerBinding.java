/*
 * Abstract ViewDataBinding base for a layout that pairs a FillArrowView with a RecyclerView, meant
 * to be extended by a concrete binding class.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.cyvatro.usstock.view.view.FillArrowView;

public abstract class FillArrowRecyclerBinding extends ViewDataBinding {

    protected FillArrowRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       FillArrowView fillArrow, RecyclerView recyclerView) {
        // Only the binding component, root view and local field count go to ViewDataBinding's
        // constructor.
        super(_bindingComponent, _root, _localFieldCount);
    }

}
