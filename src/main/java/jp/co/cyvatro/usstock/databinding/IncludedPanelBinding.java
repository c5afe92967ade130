/*
 * Binds a panel that nests a TradePriceBinding as its header and a QuoteBinding as its content,
 * and adds a title SmartTextView and a root ConstraintLayout. Both nested bindings are registered
 * as contained bindings while the constructor runs. The three guidelines and textView45 are
 * accepted but not kept, and mViewModel, an OrderDetailViewModel, has no setter in this class.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class IncludedPanelBinding extends ViewDataBinding {

    protected IncludedPanelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , jp.co.cyvatro.usstock.databinding.TradePriceBinding headerPanel
        , jp.co.cyvatro.usstock.databinding.QuoteBinding contentPanel
        , androidx.constraintlayout.widget.Guideline guideline
        , androidx.constraintlayout.widget.Guideline guideline2
        , androidx.constraintlayout.widget.Guideline guideline4
        , android.widget.TextView textView45
        , jp.co.cyvatro.usstock.view.smart.SmartTextView textView11
        , androidx.constraintlayout.widget.ConstraintLayout root
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerPanel = headerPanel;
        // Links the nested binding to this one, so that its rebind requests pass through this
        // binding; the call reads the field, so it must come after the field is assigned.
        setContainedBinding(this.headerPanel);
        this.contentPanel = contentPanel;
        setContainedBinding(this.contentPanel);
        // titleText holds the view passed as textView11, and rootLayout on the next line holds the
        // one passed as root.
        this.titleText = textView11;
        this.rootLayout = root;
    }
    @NonNull
    public final jp.co.cyvatro.usstock.databinding.TradePriceBinding headerPanel;
    @NonNull
    public final jp.co.cyvatro.usstock.databinding.QuoteBinding contentPanel;
    @NonNull
    public final jp.co.cyvatro.usstock.view.smart.SmartTextView titleText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // variables
    @Bindable
    protected jp.co.cyvatro.usstock.order.detail2.OrderDetailViewModel mViewModel;
}
