package jp.co.cyvatro.usstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.usstock.base.chart.ChartViewModel;

public abstract class ChartPanelBinding extends ViewDataBinding {
    @NonNull
    public final ChartBinding2 bodyPanel;

    @Bindable
    protected ChartViewModel chartData;

    @NonNull
    public final ChartSeekBinding footerPanel;

    @NonNull
    public final ArrowButtonBinding headerPanel;

    /**
     * Header, body and footer are child bindings of included layouts.
     */
    protected ChartPanelBinding(Object obj, View view, int i, ArrowButtonBinding headerPanel, ChartBinding2 bodyPanel, ChartSeekBinding footerPanel) {
        super(obj, view, i);
        this.headerPanel = headerPanel;
        // Registering each child with setContainedBinding makes pending binding work on this panel
        // also run on that child.
        setContainedBinding(headerPanel);
        this.bodyPanel = bodyPanel;
        setContainedBinding(bodyPanel);
        this.footerPanel = footerPanel;
        setContainedBinding(footerPanel);
    }
}
