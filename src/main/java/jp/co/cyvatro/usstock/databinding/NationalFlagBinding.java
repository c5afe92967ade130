/*
 * Holds a CustomNationalFlag and two SmartTextViews for a name and a code. The constructor also
 * receives a container and an AutoSizeTextView, but does not keep them. A MarketInfoState slot is
 * marked bindable, yet no setter is declared here, so only a subclass can assign it.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.usstock.binding.model.MarketInfoState;
import jp.co.cyvatro.usstock.view.AutoSizeTextView;
import jp.co.cyvatro.usstock.view.smart.SmartTextView;
import jp.co.cyvatro.usstock.view.view.CustomNationalFlag;

public abstract class NationalFlagBinding extends ViewDataBinding {

    @Bindable
    protected MarketInfoState mViewModel;
    @NonNull
    public final CustomNationalFlag nationalFlag;
    @NonNull
    public final SmartTextView nameText;
    @NonNull
    public final SmartTextView codeText;

    protected NationalFlagBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout container
        , CustomNationalFlag nationalFlag
        , SmartTextView nameText
        , SmartTextView codeText
        , AutoSizeTextView termText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nationalFlag = nationalFlag;
        this.nameText = nameText;
        this.codeText = codeText;
    }
}
