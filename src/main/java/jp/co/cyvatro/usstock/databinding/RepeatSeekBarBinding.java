/*
 * Groups the controls of an adjustable auto-update setting: two RepeatButtons, a NoClickSeekBar, a
 * time label and a SaveLayout. A SettingsViewModel is attached through the abstract setter. The
 * constructor takes eleven views in a fixed order and stores five of them. Arguments map to fields
 * by position, so views passed in a different order end up in the wrong fields.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.usstock.viewmodel.SettingsViewModel;
import jp.co.cyvatro.usstock.view.NoClickSeekBar;
import jp.co.cyvatro.usstock.view.RepeatButton;
import jp.co.cyvatro.usstock.view.SaveLayout;
import jp.co.cyvatro.usstock.view.smart.SmartTextView;

public abstract class RepeatSeekBarBinding extends ViewDataBinding {

    @NonNull
    public final RepeatButton addIm;
    @NonNull
    public final SaveLayout autoUpdateSaveLayout;
    @NonNull
    public final SmartTextView autoUpdateTimeTv;
    @NonNull
    public final RepeatButton reduceIm;
    @NonNull
    public final NoClickSeekBar seekBar;
    @Bindable
    protected SettingsViewModel mModel;

    /**
     * The left, middle and right layouts and texts are taken but not stored. Only the buttons,
     * saveLayout, autoUpdateTimeTv and seekBar are exposed.
     */
    protected RepeatSeekBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RepeatButton decreaseButton
        , ConstraintLayout leftLayout
        , SmartTextView leftText
        , ConstraintLayout middleLayout
        , SmartTextView middleText
        , SaveLayout saveLayout
        , SmartTextView autoUpdateTimeTv
        , SmartTextView rightText
        , RepeatButton reduceIm
        , NoClickSeekBar seekBar
        , ConstraintLayout rightLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        // addIm is filled from the first argument, decreaseButton, and reduceIm from the ninth.
        // Which field each button lands in follows these assignments.
        this.addIm = decreaseButton;
        this.autoUpdateSaveLayout = saveLayout;
        this.autoUpdateTimeTv = autoUpdateTimeTv;
        this.reduceIm = reduceIm;
        this.seekBar = seekBar;
    }

    /**
     * Null is allowed. The concrete subclass decides how the model reaches the views.
     */
    public abstract void setModel(@Nullable SettingsViewModel Model);
}
