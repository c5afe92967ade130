/*
 * Holds typed references to the views of a panel of SmartButtons, a back ImageButton, a value
 * ConstraintLayout and one guideline, and carries a ViewClickListener as its bindable variable.
 * The constructor receives every view of the layout, hands the root and binding component to
 * ViewDataBinding, and keeps only some of them in public final fields, several under names that
 * differ from their parameters. The listener is written only through the abstract setViewModel,
 * which a subclass implements, and is read back with getViewModel.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract: a concrete subclass supplies setViewModel, while code holding this type reaches the
 * buttons through the public fields.
 */
public abstract class ButtonPanelBinding extends ViewDataBinding {

    /**
     * Fields are filled by argument position, so the argument order at the call site must match
     * this parameter list exactly, or a button would land in the wrong field.
     */
    protected ButtonPanelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , jp.co.cyvatro.usstock.view.smart.SmartButton buttonOne
        , jp.co.cyvatro.usstock.view.smart.SmartButton buttonTwo
        , jp.co.cyvatro.usstock.view.smart.SmartButton buttonThree
        , jp.co.cyvatro.usstock.view.smart.SmartButton buttonFour
        , jp.co.cyvatro.usstock.view.smart.SmartButton buttonFive
        , jp.co.cyvatro.usstock.view.smart.SmartButton buttonSix
        , jp.co.cyvatro.usstock.view.smart.SmartButton buttonSeven
        , jp.co.cyvatro.usstock.view.smart.SmartButton buttonEight
        , jp.co.cyvatro.usstock.view.smart.SmartButton buttonNine
        , jp.co.cyvatro.usstock.view.smart.SmartButton buttonFirst
        , jp.co.cyvatro.usstock.view.smart.SmartButton buttonZero
        , android.widget.ImageButton btnBack
        , jp.co.cyvatro.usstock.view.smart.SmartButton buttonEsc
        , jp.co.cyvatro.usstock.view.smart.SmartButton buttonDot
        , jp.co.cyvatro.usstock.view.smart.SmartButton buttonBackSpace
        , jp.co.cyvatro.usstock.view.smart.SmartButton buttonNext
        , androidx.constraintlayout.widget.ConstraintLayout clValue
        , androidx.constraintlayout.widget.Guideline buttonHorizontal4Guideline
        , androidx.constraintlayout.widget.Guideline buttonHorizontal3Guideline
        , androidx.constraintlayout.widget.Guideline buttonHorizontal2Guideline
        , androidx.constraintlayout.widget.Guideline buttonHorizontal1Guideline
        , androidx.constraintlayout.widget.Guideline buttonVerticalGuideline
        , androidx.constraintlayout.widget.Guideline secondButtonVerticalGuideline
        , androidx.constraintlayout.widget.Guideline thirdButtonVerticalGuideline
        , androidx.constraintlayout.widget.Guideline fourthButtonVerticalGuideline
        , androidx.constraintlayout.widget.Guideline fifthButtonVerticalGuideline
        ) {
        // ViewDataBinding has to be set up before any field is assigned; _localFieldCount sets how
        // many observable fields it keeps listeners for.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonOne = buttonOne;
        this.buttonTwo = buttonTwo;
        this.buttonThree = buttonThree;
        this.buttonFour = buttonFour;
        this.buttonFive = buttonFive;
        this.buttonSix = buttonSix;
        this.buttonSeven = buttonSeven;
        this.buttonEight = buttonEight;
        this.buttonNine = buttonNine;
        // buttonTen holds the view passed as buttonFirst, and buttonEleven on the next line holds
        // the one passed as buttonZero, so a field's name does not tell which key it holds.
        this.buttonTen = buttonFirst;
        this.buttonEleven = buttonZero;
        this.btnBack = btnBack;
        // btnClear to btnValue hold buttonEsc, buttonDot, buttonBackSpace and buttonNext,
        // in that order.
        this.btnClear = buttonEsc;
        this.btnOK = buttonDot;
        this.btnPoint = buttonBackSpace;
        this.btnValue = buttonNext;
        this.clValue = clValue;
        // Of the six guideline parameters, only buttonHorizontal4Guideline is kept, under the name
        // guideline; the other five have no field once the constructor returns.
        this.guideline = buttonHorizontal4Guideline;
    }
    @NonNull
    public final jp.co.cyvatro.usstock.view.smart.SmartButton buttonOne;
    @NonNull
    public final jp.co.cyvatro.usstock.view.smart.SmartButton buttonTwo;
    @NonNull
    public final jp.co.cyvatro.usstock.view.smart.SmartButton buttonThree;
    @NonNull
    public final jp.co.cyvatro.usstock.view.smart.SmartButton buttonFour;
    @NonNull
    public final jp.co.cyvatro.usstock.view.smart.SmartButton buttonFive;
    @NonNull
    public final jp.co.cyvatro.usstock.view.smart.SmartButton buttonSix;
    @NonNull
    public final jp.co.cyvatro.usstock.view.smart.SmartButton buttonSeven;
    @NonNull
    public final jp.co.cyvatro.usstock.view.smart.SmartButton buttonEight;
    @NonNull
    public final jp.co.cyvatro.usstock.view.smart.SmartButton buttonNine;
    @NonNull
    public final jp.co.cyvatro.usstock.view.smart.SmartButton buttonTen;
    @NonNull
    public final jp.co.cyvatro.usstock.view.smart.SmartButton buttonEleven;
    @NonNull
    public final android.widget.ImageButton btnBack;
    @NonNull
    public final jp.co.cyvatro.usstock.view.smart.SmartButton btnClear;
    @NonNull
    public final jp.co.cyvatro.usstock.view.smart.SmartButton btnOK;
    @NonNull
    public final jp.co.cyvatro.usstock.view.smart.SmartButton btnPoint;
    @NonNull
    public final jp.co.cyvatro.usstock.view.smart.SmartButton btnValue;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clValue;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline;
    // variables
    @Bindable
    protected jp.co.cyvatro.usstock.view.web.ViewClickListener mViewModel;

    /**
     * Declared without a body, so what happens when a null listener is passed depends on the
     * subclass that implements it.
     */
    public abstract void setViewModel(@Nullable jp.co.cyvatro.usstock.view.web.ViewClickListener viewModel);

    @Nullable
    public jp.co.cyvatro.usstock.view.web.ViewClickListener getViewModel() {
        // Returns mViewModel as it stands, which is null until something stores a listener in it.
        return mViewModel;
    }
}
