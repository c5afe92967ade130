/*
 * Abstract view binding for a chart page whose bindable state is a ChartScreenViewModel. The
 * constructor receives the page's anchors, four chart containers, four scroll frames, the titles,
 * the option labels and the landscape header. It forwards the binding component, root and local
 * field count to ViewDataBinding and keeps only the LandHeaderView as a public final field. No
 * setter for the model is declared here.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.renlazo.chart.chart.ui.core.ChartScrollFrame;
import com.renlazo.chart.chart.ui.core.ClickCatcherFrame;

import jp.co.cyvatro.usstock.chart.viewmodel.ChartScreenViewModel;
import jp.co.cyvatro.usstock.view.smart.SmartTextView;
import jp.co.cyvatro.usstock.view.stockheader.LandHeaderView;

public abstract class ChartPageBinding extends ViewDataBinding {
    @Bindable
    protected ChartScreenViewModel mChartViewModel;

    protected ChartPageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View anchor1
        , View anchor2
        , View anchor3
        , ClickCatcherFrame chartContainer1
        , ClickCatcherFrame chartContainer2
        , ClickCatcherFrame chartContainer3
        , ClickCatcherFrame chartContainer4
        , ChartScrollFrame chartViewCsf1
        , ChartScrollFrame chartViewCsf2
        , ChartScrollFrame chartViewCsf3
        , ChartScrollFrame chartViewCsf4
        , RelativeLayout chartViewCsfLayout
        , LandHeaderView header
        , SmartTextView minuteDisableStv1
        , SmartTextView minuteDisableStv2
        , SmartTextView minuteDisableStv3
        , SmartTextView minuteDisableStv4
        , RelativeLayout title1
        , RelativeLayout title2
        , RelativeLayout title3
        , RelativeLayout title4
        , SmartTextView tvOptionFour
        , SmartTextView tvOptionOne
        , SmartTextView tvOptionThree
        , SmartTextView tvOptionTwo
    ) {
        // Java requires the super call first; the local field count tells ViewDataBinding how many
        // observed values the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
    }

    @NonNull
    public final LandHeaderView header;
}
