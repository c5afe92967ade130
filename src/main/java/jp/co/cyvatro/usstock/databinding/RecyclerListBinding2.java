/*
 * Abstract data binding with no view fields of its own; its constructor hands only the binding
 * component, root view and local field count to ViewDataBinding.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.usstock.view.smart.SmartTextView;
import jp.co.cyvatro.usstock.view.view.MaxRecyclerView;

public abstract class RecyclerListBinding2 extends ViewDataBinding{

    protected RecyclerListBinding2(Object bindingComponent, View root, int localFieldCount, SmartTextView boldText, MaxRecyclerView recyclerBold, SmartTextView upText, MaxRecyclerView recyclerUp) {
        super(bindingComponent, root, localFieldCount);
    }

}
