/*
 * Holds the abstract binding base for a layout with calendar images, two guidelines and amount
 * texts; it keeps no view fields and no bindable variable.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.usstock.view.accountmanagement.UnitLinearTextView;

public abstract class GuidelineBinding2 extends ViewDataBinding {

    /**
     * Takes the layout's views in a fixed order but forwards only the binding component, root view
     * and local field count to ViewDataBinding.
     */
    protected GuidelineBinding2(Object _bindingComponent, View _root, int _localFieldCount, ImageView calendarImage, ImageView calendarArrowImage, ConstraintLayout calendarLayout, Guideline guideline1, Guideline guideline2, LinearLayout amountLayout, TextView amountText, UnitLinearTextView profitAmountText, TextView amountText1, UnitLinearTextView profitMaxAmountText) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
