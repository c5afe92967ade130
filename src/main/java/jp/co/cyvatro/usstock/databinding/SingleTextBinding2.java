/*
 * Wraps a layout whose single SmartTextView is exposed as textView, with a bindable
 * AttentionDetailViewModel that stays null until a caller assigns it.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.usstock.attention.viewmodel.AttentionDetailViewModel;
import jp.co.cyvatro.usstock.view.smart.SmartTextView;

public abstract class SingleTextBinding2 extends ViewDataBinding {

    @NonNull
    public final SmartTextView textView;
    @Bindable
    protected AttentionDetailViewModel itemViewModel;

    protected SingleTextBinding2(Object _bindingComponent, View _root, int _localFieldCount, SmartTextView textView) {
        super(_bindingComponent, _root, _localFieldCount);

        this.textView = textView;
    }

}
