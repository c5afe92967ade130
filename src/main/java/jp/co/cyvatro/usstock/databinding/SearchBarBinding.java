/*
 * Abstract data-binding base for a search input bar. It keeps six views as public final fields and
 * one nullable bindable text value. A concrete subclass passes the views in parameter order and
 * implements setText.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the stock-search input bar: the edit text with its clear and search icons.
 */
public abstract class SearchBarBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView clearIv;

    @NonNull
    public final View headerLine;

    @NonNull
    public final jp.co.cyvatro.usstock.view.smart.SmartEditText searchEdt;

    @NonNull
    public final android.widget.RelativeLayout searchInputRl;

    @NonNull
    public final android.widget.ImageView searchIv;

    @NonNull
    public final android.widget.RelativeLayout searchLayout;

    @Bindable
    @Nullable
    protected java.lang.String fText;

    /**
     * clearIv and searchIv are both ImageView, and searchInputRl and searchLayout are both
     * RelativeLayout. A subclass that swaps either pair still compiles but binds the wrong view.
     */
    protected SearchBarBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView clearIv
            , View headerLine
            , jp.co.cyvatro.usstock.view.smart.SmartEditText searchEdt
            , android.widget.RelativeLayout searchInputRl
            , android.widget.ImageView searchIv
            , android.widget.RelativeLayout searchLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clearIv = clearIv;
        this.headerLine = headerLine;
        this.searchEdt = searchEdt;
        this.searchInputRl = searchInputRl;
        this.searchIv = searchIv;
        this.searchLayout = searchLayout;
    }

    /**
     * Implementations receive a nullable string; fText is never assigned in this class.
     */
    public abstract void setText(@Nullable java.lang.String fText);
}
