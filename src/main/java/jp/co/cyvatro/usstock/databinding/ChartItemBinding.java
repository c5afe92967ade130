/*
 * Binds a chart list row: it keeps the row's root ConstraintLayout and its name SmartTextView, and
 * declares a bindable NamedItem, mItem, that has no setter or getter in this class.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ChartItemBinding extends ViewDataBinding {

    protected ChartItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.ImageView selectedImage
        , jp.co.cyvatro.usstock.view.smart.SmartTextView nameText
        ) {
        // selectedImage is accepted as an argument but no field keeps it, so only rootLayout and
        // nameText can be reached through this binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.nameText = nameText;
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final jp.co.cyvatro.usstock.view.smart.SmartTextView nameText;
    // variables
    @Bindable
    protected com.renlazo.chart.chart.ui.model.item.NamedItem mItem;
}
