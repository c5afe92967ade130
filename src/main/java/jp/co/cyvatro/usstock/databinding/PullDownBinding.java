/*
 * Abstract view binding for a form with five PullDownButton selectors in grouped containers, a
 * status TextView and a submit Button. There is no bindable model. The constructor forwards the
 * binding component, root and local field count to ViewDataBinding and keeps the five selectors
 * and the submit button as public final fields. The code that inflates the layout reads and reacts
 * to them through these references.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.usstock.view.view.PullDownButton;

public abstract class PullDownBinding extends ViewDataBinding {
    protected PullDownBinding(Object _bindingComponent, View _root, int _localFieldCount
        , PullDownButton bffPdBtn
        , LinearLayout firstContainer
        , LinearLayout secondContainer
        , PullDownButton eversafeOnOffPdBtn
        , PullDownButton eversafePdBtn
        , LinearLayout thirdContainer
        , PullDownButton graphqlPdBtn
        , TextView statusText
        , LinearLayout fifthContainer
        , PullDownButton heracrossPdBtn
        , Button submitButton
        , LinearLayout submitContainer
    ) {
        // The superclass constructor runs first; the selectors are then stored in the order they
        // appear in the parameter list, followed by the submit button.
        super(_bindingComponent, _root, _localFieldCount);
        this.bffPdBtn = bffPdBtn;
        this.eversafeOnOffPdBtn = eversafeOnOffPdBtn;
        this.eversafePdBtn = eversafePdBtn;
        this.graphqlPdBtn = graphqlPdBtn;
        this.heracrossPdBtn = heracrossPdBtn;
        this.submitButton = submitButton;
    }

    @NonNull
    public final PullDownButton bffPdBtn;
    @NonNull
    public final PullDownButton eversafeOnOffPdBtn;
    @NonNull
    public final PullDownButton eversafePdBtn;
    @NonNull
    public final PullDownButton graphqlPdBtn;
    @NonNull
    public final PullDownButton heracrossPdBtn;
    @NonNull
    public final Button submitButton;
}
