/*
 * Exposes the root ConstraintLayout, icon and message text of a popup row for direct typed access,
 * with a bindable EnvironmentSelectPopup.EnvironmentItem as its data.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.usstock.view.pop.EnvironmentSelectPopup;

public abstract class PopupBinding4 extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView messageText;

    /**
     * Null until assigned, because the constructor sets only the three view fields.
     */
    @Bindable
    protected EnvironmentSelectPopup.EnvironmentItem popupViewModel;

    /**
     * The three views are stored after the superclass call in parameter order, so the root, icon
     * and message must be passed in that sequence.
     */
    protected PopupBinding4(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout rootLayout, ImageView iconImage,
            TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);

        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.messageText = messageText;
    }

}
