/*
 * Gives typed, non-null access to an icon, a tab row, a MultiIndicator, a RecyclerView, an arrow
 * image and two dividers. It also carries a bindable FinancialViewModel for the layout's
 * expressions.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.cyvatro.usstock.stockviewmodel.FinancialViewModel;
import jp.co.cyvatro.usstock.view.view.MultiIndicator;

public abstract
class MultiIndicatorBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final LinearLayout tabLayout;
    @NonNull
    public final MultiIndicator indicator;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ImageView arrowImage;
    @NonNull
    public final View firstDivider;
    @NonNull
    public final View secondDivider;

    /**
     * Starts as null, since the constructor never assigns it, and stays null until a caller
     * supplies a FinancialViewModel.
     */
    @Bindable
    protected FinancialViewModel indicatorViewModel;

    /**
     * Arguments are matched by position only: two ImageViews and three Views share types, so a
     * swapped pair still compiles but wires the wrong view. The space view is taken between
     * recyclerView and arrowImage.
     */
    protected MultiIndicatorBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconImage, LinearLayout tabLayout, MultiIndicator indicator, RecyclerView recyclerView, View space, ImageView arrowImage, View firstDivider, View secondDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.tabLayout = tabLayout;
        this.indicator = indicator;
        this.recyclerView = recyclerView;
        this.arrowImage = arrowImage;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
    }

}
