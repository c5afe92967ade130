/*
 * Abstract data binding for an icon-and-label row that exposes one ImageView and one SmartTextView
 * and holds a bindable MarketInfoState.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.usstock.binding.model.MarketInfoState;
import jp.co.cyvatro.usstock.view.smart.SmartTextView;

public abstract class ImageTextBinding extends ViewDataBinding{

    @NonNull
    public final ImageView icon;
    @NonNull
    public final SmartTextView label;
    @Bindable
    protected MarketInfoState mItemViewModel;

    /**
     * The icon field holds leftIcon and the label field holds textLabel; field names differ from
     * argument names.
     */
    protected ImageTextBinding(Object bindingComponent, View root, int localFieldCount, ImageView leftIcon, LinearLayout leftIconLay, ImageView rightIcon, LinearLayout rightIconLay, SmartTextView textLabel) {
        super(bindingComponent, root, localFieldCount);
        this.icon = leftIcon;
        this.label = textLabel;
    }
}
