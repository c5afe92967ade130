/*
 * Abstract data-binding base that holds a layout's two views, a BaseHeader and a RecyclerView, as
 * final non-null fields assigned once in its constructor, and declares no bindable variables.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.cyvatro.usstock.view.BaseHeader;

public abstract class ListHeaderBinding extends ViewDataBinding {

    // views
    @NonNull
    public final BaseHeader header;
    @NonNull
    public final RecyclerView list;

    protected ListHeaderBinding(Object bindingComponent, View root, int localFieldCount
        , BaseHeader header
        , RecyclerView list
        ) {
        super(bindingComponent, root, localFieldCount);
        this.header = header;
        this.list = list;
    }
}
