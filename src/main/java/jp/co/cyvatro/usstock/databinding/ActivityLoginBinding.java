/*
 * Declares the view fields of the login screen binding and the HomeViewModel it binds, leaving
 * flag handling and the binding itself to a subclass that calls the constructor with views taken
 * from the layout. The fields are final and are set once in the constructor, so each one must be
 * supplied there in the declared parameter order.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.usstock.home.viewmodel.HomeViewModel;
import jp.co.cyvatro.usstock.view.CheckEditText;
import jp.co.cyvatro.usstock.view.SaveLayout;
import jp.co.cyvatro.usstock.view.smart.SmartButton;
import jp.co.cyvatro.usstock.view.smart.SmartTextView;

public abstract class ActivityLoginBinding extends ViewDataBinding {

    @NonNull
    public final SmartButton submitButton;
    @NonNull
    public final ImageView icon1;
    @NonNull
    public final SmartTextView label1;
    @NonNull
    public final ImageView bannerIv;
    @NonNull
    public final SmartTextView label2;
    @NonNull
    public final SmartButton cancelButton;
    @NonNull
    public final ConstraintLayout layout;
    @NonNull
    public final CheckEditText passwordEt;
    @NonNull
    public final SaveLayout saveLayout1;
    @NonNull
    public final ImageButton showPasswordIv;
    @NonNull
    public final SmartTextView label3;
    @NonNull
    public final SmartTextView label4;
    @NonNull
    public final SmartTextView label5;
    @NonNull
    public final CheckEditText userNameEt;
    @NonNull
    public final SaveLayout saveLayout2;
    @NonNull
    public final SmartTextView label6;
    /**
     * Written by the subclass's setViewModel and read at the start of each binding pass; while it
     * is null, the flags read as false and the version text as null.
     */
    @Bindable
    protected HomeViewModel mModel;

    /**
     * The leading view, constraintLayout, imageView, textView and textView2 are taken but not
     * stored. Field numbers follow the order the arguments appear in: passwordEt goes with saveLayout1
     * and userNameEt with saveLayout2.
     */
    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View view
        , SmartButton submitButton
        , ImageView icon1
        , ConstraintLayout constraintLayout
        , SmartTextView label1
        , ImageView bannerIv
        , SmartTextView label2
        , SmartButton cancelButton
        , ImageView imageView
        , ConstraintLayout layout
        , CheckEditText passwordEt
        , SaveLayout saveLayout1
        , SmartTextView textView
        , ImageButton showPasswordIv
        , SmartTextView label3
        , SmartTextView label4
        , SmartTextView label5
        , CheckEditText userNameEt
        , SaveLayout saveLayout2
        , SmartTextView textView2
        , SmartTextView label6) {
        // The local field count sizes the superclass's table of observed fields; the subclass
        // passes 5, one for each LiveData it observes.
        super(_bindingComponent, _root, _localFieldCount);
        // These assignments run only after super returns, so the fields are still null while the
        // superclass constructor runs.
        this.submitButton = submitButton;
        this.icon1 = icon1;
        this.label1 = label1;
        this.bannerIv = bannerIv;
        this.label2 = label2;
        this.cancelButton = cancelButton;
        // layout receives the subclass's slot 0, which is the layout root, while the
        // constructorLayout parameter is dropped.
        this.layout = layout;
        this.passwordEt = passwordEt;
        this.saveLayout1 = saveLayout1;
        this.showPasswordIv = showPasswordIv;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.userNameEt = userNameEt;
        this.saveLayout2 = saveLayout2;
        this.label6 = label6;
    }
}
