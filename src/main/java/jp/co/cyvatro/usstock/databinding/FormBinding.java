/*
 * Abstract view binding for a settings form of labelled rows that pair containers, CheckEditText
 * inputs and SaveLayout blocks. A concrete subclass implements setFormViewModel to attach a
 * SettingsViewModel. Unlike most of the bindings here, this class declares no @Bindable field for
 * that model. The constructor forwards the binding component, root and field count to
 * ViewDataBinding and keeps five SaveLayouts, three CheckEditTexts and the clear ImageView as
 * public final fields.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.usstock.viewmodel.SettingsViewModel;
import jp.co.cyvatro.usstock.view.CheckEditText;
import jp.co.cyvatro.usstock.view.SaveLayout;
import jp.co.cyvatro.usstock.view.smart.SmartTextView;

public abstract class FormBinding extends ViewDataBinding {

    protected FormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SmartTextView firstLabel
        , ConstraintLayout firstContainer
        , SaveLayout firstSaveLayout
        , SmartTextView secondLabel
        , ConstraintLayout secondContainer
        , SaveLayout secondSaveLayout
        , SmartTextView thirdLabel
        , FrameLayout thirdContainer
        , CheckEditText firstEditText
        , ConstraintLayout firstEditContainer
        , SmartTextView forthLabel
        , ImageView clearImage
        , SaveLayout thirdSaveLayout
        , CheckEditText secondEditText
        , ConstraintLayout secondEditContainer
        , SaveLayout fourthSaveLayout
        , SmartTextView fifthLabel
        , CheckEditText thirdEditText
        , ConstraintLayout thirdEditContainer
        , SaveLayout fifthSaveLayout
        , SmartTextView sixthLabel
    ) {
        // Must come before any field assignment, as Java requires the superclass constructor to
        // run first.
        super(_bindingComponent, _root, _localFieldCount);
        // Fields are set in the same order as the constructor parameters; being final, each must
        // be assigned exactly once here or the class will not compile.
        this.firstSaveLayout = firstSaveLayout;
        this.secondSaveLayout = secondSaveLayout;
        this.firstEditText = firstEditText;
        this.clearImage = clearImage;
        this.thirdSaveLayout = thirdSaveLayout;
        this.secondEditText = secondEditText;
        this.fourthSaveLayout = fourthSaveLayout;
        this.thirdEditText = thirdEditText;
        this.fifthSaveLayout = fifthSaveLayout;
    }
    /**
     * Accepts null; how the model reaches the views is left to the subclass, since this class
     * keeps no field for it.
     */
    public abstract void setFormViewModel(@Nullable SettingsViewModel formViewModel);

    @NonNull
    public final SaveLayout firstSaveLayout;
    @NonNull
    public final SaveLayout secondSaveLayout;
    @NonNull
    public final CheckEditText firstEditText;
    @NonNull
    public final ImageView clearImage;
    @NonNull
    public final SaveLayout thirdSaveLayout;
    @NonNull
    public final CheckEditText secondEditText;
    @NonNull
    public final SaveLayout fourthSaveLayout;
    @NonNull
    public final CheckEditText thirdEditText;
    @NonNull
    public final SaveLayout fifthSaveLayout;
}
