package jp.co.cyvatro.usstock.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.usstock.view.view.PullDownButton;

/**
 * Base binding for five pull-down selectors, a status text and a submit button. No bindable
 * variable is declared on this binding.
 */
public abstract class PullDownBinding extends ViewDataBinding {
    protected PullDownBinding(Object _bindingComponent, View _root, int _localFieldCount
        , PullDownButton firstPullDown
        , LinearLayout firstContainer
        , LinearLayout secondContainer
        , PullDownButton secondPullDown
        , PullDownButton thirdPullDown
        , LinearLayout thirdContainer
        , PullDownButton fourthPullDown
        , TextView statusText
        , LinearLayout fifthContainer
        , PullDownButton fifthPullDown
        , Button submitButton
        , LinearLayout submitContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The five pull-downs and the submit button are exposed as fields. The containers and the
        // status text are not kept.
        this.firstPullDown = firstPullDown;
        this.secondPullDown = secondPullDown;
        this.thirdPullDown = thirdPullDown;
        this.fourthPullDown = fourthPullDown;
        this.fifthPullDown = fifthPullDown;
        this.submitButton = submitButton;
    }

    @NonNull
    public final PullDownButton firstPullDown;
    @NonNull
    public final PullDownButton secondPullDown;
    @NonNull
    public final PullDownButton thirdPullDown;
    @NonNull
    public final PullDownButton fourthPullDown;
    @NonNull
    public final PullDownButton fifthPullDown;
    @NonNull
    public final Button submitButton;
}
