/*
 * Declares the abstract holder for a layout of auto-sizing texts, two MaxRecyclerView lists, a
 * footer, status and date texts and an included OrderDetailBinding2, with a bindable
 * EtfInfoViewModel slot. The constructor stores most views in final fields and ties the included
 * binding to this one. The view model is declared but not set here.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.usstock.etf.viewmodel.EtfInfoViewModel;
import jp.co.cyvatro.usstock.view.AutoSizeTextView;
import jp.co.cyvatro.usstock.view.smart.SmartTextView;
import jp.co.cyvatro.usstock.view.view.MaxRecyclerView;

public abstract class AutoSizeListBinding extends ViewDataBinding {
    // views
    @NonNull
    public final AutoSizeTextView nameText;
    @NonNull
    public final AutoSizeTextView priceText;
    @NonNull
    public final MaxRecyclerView listView;
    @NonNull
    public final jp.co.cyvatro.usstock.databinding.OrderDetailBinding2 headerBinding;
    @NonNull
    public final android.widget.LinearLayout footerLayout;
    @NonNull
    public final AutoSizeTextView changeText;
    @NonNull
    public final SmartTextView statusText;
    @NonNull
    public final AutoSizeTextView volumeText;
    @NonNull
    public final MaxRecyclerView detailListView;
    @NonNull
    public final SmartTextView riseDateStv;
    @NonNull
    public final SmartTextView securityDateStv;
    // variables
    @Bindable
    protected EtfInfoViewModel mViewModel;

    /**
     * Four title views, bottomTitle, priceTitle, topTitle and timeTitle, are taken but kept
     * nowhere, yet they still fill their argument positions, so a caller must pass them or every
     * later view shifts.
     */
    protected AutoSizeListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SmartTextView bottomTitle
        , AutoSizeTextView nameText
        , SmartTextView priceTitle
        , AutoSizeTextView priceText
        , MaxRecyclerView listView
        , jp.co.cyvatro.usstock.databinding.OrderDetailBinding2 headerBinding
        , android.widget.LinearLayout footerLayout
        , SmartTextView topTitle
        , AutoSizeTextView changeText
        , SmartTextView statusText
        , SmartTextView timeTitle
        , AutoSizeTextView volumeText
        , MaxRecyclerView detailListView
        , SmartTextView riseDateStv
        , SmartTextView securityDateStv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.priceText = priceText;
        this.listView = listView;
        this.headerBinding = headerBinding;
        // Links the included binding to this one so that its rebind requests are handled through
        // this binding; it reads the final field, so it must follow the assignment above.
        setContainedBinding(this.headerBinding);
        this.footerLayout = footerLayout;
        this.changeText = changeText;
        this.statusText = statusText;
        this.volumeText = volumeText;
        // listView and detailListView are both MaxRecyclerView, so swapping their arguments still
        // compiles and only the argument order keeps them straight.
        this.detailListView = detailListView;
        this.riseDateStv = riseDateStv;
        this.securityDateStv = securityDateStv;
    }
}
