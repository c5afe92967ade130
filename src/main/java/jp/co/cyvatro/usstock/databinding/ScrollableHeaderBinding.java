/*
 * Binds a scrolling settings screen that nests two other bindings, a FormBinding for the header
 * area and a RepeatSeekBarBinding for the footer, alongside its own layouts, a SaveLayout and a
 * BaseHeader. The constructor receives fifteen arguments, keeps seven, and registers both nested
 * bindings with this one. A SettingsViewModel slot is bindable, but no setter is declared here.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.usstock.viewmodel.SettingsViewModel;
import jp.co.cyvatro.usstock.view.BaseHeader;
import jp.co.cyvatro.usstock.view.SaveLayout;
import jp.co.cyvatro.usstock.view.smart.SmartTextView;

public abstract class ScrollableHeaderBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final SaveLayout saveLayout;
    @NonNull
    public final BaseHeader header;
    @NonNull
    public final FormBinding headerBinding;
    @NonNull
    public final RepeatSeekBarBinding footerBinding;
    @NonNull
    public final ConstraintLayout sideLayout;
    @NonNull
    public final ConstraintLayout bottomLayout;
    @Bindable
    protected SettingsViewModel mModel;

    protected ScrollableHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ScrollView scrollView
        , ConstraintLayout contentLayout
        , ImageView imageView
        , SmartTextView textView1
        , SaveLayout saveLayout
        , SmartTextView textView2
        , BaseHeader header
        , FormBinding headerBinding
        , RepeatSeekBarBinding footerBinding
        , ConstraintLayout sideLayout
        , ConstraintLayout bottomLayout
        , ImageView imageView2
        , SmartTextView textView3
        , ImageView imageView3
        , SmartTextView textView4) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.saveLayout = saveLayout;
        this.header = header;
        this.headerBinding = headerBinding;
        // setContainedBinding makes this binding the container of the nested one, so rebind
        // requests raised by the nested binding are passed up to this parent. The field is
        // assigned first because its value is what gets registered.
        setContainedBinding(this.headerBinding);
        this.footerBinding = footerBinding;
        setContainedBinding(this.footerBinding);
        this.sideLayout = sideLayout;
        this.bottomLayout = bottomLayout;
    }
}
