/*
 * Binds two notice rows, each a LinearLayout with a SmartTextView, one for a delay notice and one
 * for an emergency notice. The constructor keeps four of its five views, and bottomTitleView is
 * not stored. A LoginViewModel comes in through the abstract setDetailModel; no field in this
 * class holds it, so the subclass decides where the model is kept.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class LinearTextBinding2 extends ViewDataBinding {

    protected LinearTextBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout delayLl
        , jp.co.cyvatro.usstock.view.smart.SmartTextView topTitleView
        , android.widget.LinearLayout emergencyNoticeLl
        , jp.co.cyvatro.usstock.view.smart.SmartTextView bottomTitleView
        , jp.co.cyvatro.usstock.view.smart.SmartTextView textView9
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.delayLl = delayLl;
        // Fields take arguments by position. delayTv holds the view passed as topTitleView, and
        // emergencyNoticeTv holds the one passed as textView9.
        this.delayTv = topTitleView;
        this.emergencyNoticeLl = emergencyNoticeLl;
        this.emergencyNoticeTv = textView9;
    }
    @NonNull
    public final android.widget.LinearLayout delayLl;
    @NonNull
    public final jp.co.cyvatro.usstock.view.smart.SmartTextView delayTv;
    @NonNull
    public final android.widget.LinearLayout emergencyNoticeLl;
    @NonNull
    public final jp.co.cyvatro.usstock.view.smart.SmartTextView emergencyNoticeTv;

    /**
     * Declared without a body or a backing field here; the annotation allows null to be passed.
     */
    public abstract void setDetailModel(@Nullable jp.co.cyvatro.usstock.viewmodel.LoginViewModel detailModel);
}
