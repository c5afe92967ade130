/*
 * Base class for a data binding that holds the views of one fragment layout and the models bound
 * into it. The constructor stores eleven view references as final fields, and the three protected
 * model fields are filled in by subclass setters. Code can reach the header, title, footer,
 * left/right/value texts and content areas through these fields, without looking views up by id.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import jp.co.cyvatro.usstock.order.detail2.OrderDetailViewModel;
import jp.co.cyvatro.usstock.view.BaseHeader;
import jp.co.cyvatro.usstock.view.web.ViewClickListener;
import jp.co.cyvatro.usstock.view.view.OrderInfoTitleView;

public abstract class FragmentBaseBinding extends ViewDataBinding {
    @Bindable
    protected jp.co.cyvatro.usstock.trade.binding.priceinput.TradeViewModel mOrderEntryModel;
    @Bindable
    protected ViewClickListener mSectionModel;
    @Bindable
    protected OrderDetailViewModel mDetailModel;
    @NonNull
    public final ViewStubProxy contentViewStubParentRL;
    @NonNull
    public final TextView layoutTitleTv;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView leftText;
    @NonNull
    public final BaseHeader headerView;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final OrderInfoTitleView orderInfoTitle;
    @NonNull
    public final TextView rightText;
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * The four guidelines, horizontalDivider and buttonLayout are accepted but not
     * kept. Subclasses must still pass them in exactly this order.
     */
    protected FragmentBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout contentLayout
        , ViewStubProxy contentViewStubParentRL
        , Guideline guidelineLeft
        , Guideline guidelineBottom
        , Guideline guidelineTop
        , Guideline guidelineRight
        , TextView layoutTitleTv
        , View horizontalDivider
        , LinearLayout buttonLayout
        , ConstraintLayout rootLayout
        , TextView valueText
        , TextView leftText
        , BaseHeader headerView
        , TextView footerText
        , TextView titleText
        , OrderInfoTitleView orderInfoTitle
        , TextView rightText
    ) {
        // Hands the binding component, root view and local observable field count to
        // ViewDataBinding before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.contentViewStubParentRL = contentViewStubParentRL;
        this.layoutTitleTv = layoutTitleTv;
        this.rootLayout = rootLayout;
        this.valueText = valueText;
        this.leftText = leftText;
        this.headerView = headerView;
        this.footerText = footerText;
        this.titleText = titleText;
        this.orderInfoTitle = orderInfoTitle;
        this.rightText = rightText;
    }
    /**
     * Only the section model setter is left abstract here, so each subclass decides how
     * mSectionModel is stored and when the bindings are refreshed.
     */
    public abstract void setSectionModel(@Nullable ViewClickListener SectionModel);
}
