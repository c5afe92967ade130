/*
 * Gives typed access to the views of a stock chart layout: the chart, an image, a link text and
 * three LinearLayout containers. It also holds a bindable StockInfoViewModel that the layout's
 * expressions read. The constructor passes the binding component, root view and local field count
 * to ViewDataBinding, then assigns each view field once.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.usstock.stockviewmodel.StockInfoViewModel;
import jp.co.cyvatro.usstock.view.smart.SmartTextView;
import jp.co.cyvatro.usstock.view.view.MaxRecyclerView;
import jp.co.cyvatro.usstock.view.view.StockChartView;

public abstract class StockChartBinding4 extends ViewDataBinding {
    @Bindable
    protected StockInfoViewModel viewModel;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final StockChartView chartView;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final SmartTextView linkStv;
    @NonNull
    public final LinearLayout plusContentLl;
    @NonNull
    public final LinearLayout footerLayout;
    /**
     * Seven views are passed in, and the MaxRecyclerView is the only one not kept as a field.
     */
    protected StockChartBinding4(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
        , StockChartView chartView
        , LinearLayout linearLayout
        , SmartTextView linkStv
        , LinearLayout plusContentLl
        , LinearLayout footerLayout
        , MaxRecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.chartView = chartView;
        this.linearLayout = linearLayout;
        this.linkStv = linkStv;
        this.plusContentLl = plusContentLl;
        this.footerLayout = footerLayout;
    }

}
