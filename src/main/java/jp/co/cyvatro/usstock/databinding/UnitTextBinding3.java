/*
 * Exposes a title, a subtitle, a UnitLinearTextView value and their LinearLayout container. It
 * also carries a bindable BuyingPowerBean for the layout's expressions, which is null until
 * assigned.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.usstock.account.beans.BuyingPowerBean;
import jp.co.cyvatro.usstock.view.accountmanagement.UnitLinearTextView;
import jp.co.cyvatro.usstock.view.smart.SmartTextView;

public abstract class UnitTextBinding3 extends ViewDataBinding {

    @NonNull
    public final SmartTextView titleText;
    @NonNull
    public final SmartTextView subtitleText;
    @NonNull
    public final UnitLinearTextView valueText;
    @NonNull
    public final LinearLayout container;

    @Bindable
    protected BuyingPowerBean unitTextViewModel;

    /**
     * titleText and subtitleText are both SmartTextViews and sit next to each other, so passing
     * them in reverse order compiles but swaps the two fields.
     */
    protected UnitTextBinding3(Object bindingComponent, View root, int locals, SmartTextView titleText, SmartTextView subtitleText, UnitLinearTextView valueText, LinearLayout container) {
        super(bindingComponent, root, locals);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.container = container;
    }

}
