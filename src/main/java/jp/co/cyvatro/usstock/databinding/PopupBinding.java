/*
 * Abstract view binding for a popup made of a ConstraintLayout root, an icon and a message
 * TextView, with a BasePopItem as its bindable model. The constructor forwards the binding
 * component, root and local field count to ViewDataBinding. It then keeps all three views as
 * public final fields, so callers reach any of them without a lookup.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.usstock.view.pop.item.BasePopItem;

public abstract class PopupBinding extends ViewDataBinding {
    @Bindable
    protected BasePopItem mPopupViewModel;

    protected PopupBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , ImageView iconImage
        , TextView messageText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.messageText = messageText;
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView messageText;
}
