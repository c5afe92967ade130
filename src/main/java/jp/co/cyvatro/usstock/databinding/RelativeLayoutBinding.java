/*
 * Abstract data binding for a trade limit row that exposes its RelativeLayout and holds a bindable
 * TradeLimit.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.usstock.account.beans.TradeLimit;

public abstract class RelativeLayoutBinding extends ViewDataBinding{

    @NonNull
    public final RelativeLayout rootLayout;

    @Bindable
    protected TradeLimit mRowViewModel;

    protected RelativeLayoutBinding(Object bindingComponent, View root, int localFieldCount, View divider, RelativeLayout rootLayout, LinearLayout innerLayout) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
    }
}
