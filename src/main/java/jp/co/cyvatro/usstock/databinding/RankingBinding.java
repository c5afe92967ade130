/*
 * Abstract base for a ranking screen binding. It exposes the root, title, refresh container, list,
 * date-time view and empty-state layout as final public fields. It also holds a bindable
 * OrderViewModel for a subclass to bind. A subclass maps the inflated views and passes them to the
 * constructor in this parameter order, so swapping two parameters of the same type would silently
 * swap the fields.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.usstock.history.viewmodel.OrderViewModel;
import jp.co.cyvatro.usstock.view.smart.SmartTextView;
import jp.co.cyvatro.usstock.view.view.ControlledRefresh;
import jp.co.cyvatro.usstock.view.view.MyRecyclerView;
import jp.co.cyvatro.usstock.view.view.RankingDateTimeView;

public abstract class RankingBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final SmartTextView titleText;
    @NonNull
    public final ControlledRefresh rankingRefreshLayout;
    @NonNull
    public final MyRecyclerView rankingRv;
    @NonNull
    public final RankingDateTimeView dateTimeView;
    @NonNull
    public final RelativeLayout emptyLayout;

    @Bindable
    protected OrderViewModel rankingViewModel;

    protected RankingBinding(Object _bindingComponent,
                             View _root,
                             int _localFieldCount,
                             RelativeLayout rootLayout,
                             SmartTextView titleText,
                             ConstraintLayout tradingTypeLayout,
                             ControlledRefresh rankingRefreshLayout,
                             MyRecyclerView rankingRv,
                             RankingDateTimeView dateTimeView,
                             RelativeLayout emptyLayout) {
        // The local field count tells ViewDataBinding how many observable slots to allocate,
        // before the view fields below are assigned.
        super(_bindingComponent, _root, _localFieldCount);

        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.rankingRefreshLayout = rankingRefreshLayout;
        this.rankingRv = rankingRv;
        this.dateTimeView = dateTimeView;
        this.emptyLayout = emptyLayout;
    }

}
