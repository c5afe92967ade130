/*
 * Shows four strings from a FinanceCellTexts model in four AutoSizeTextViews, while four
 * SmartTextView labels are found only by id and handed to the superclass. setItemViewModel stores
 * the model and sets bit 1, invalidateAll sets bit 2, and each call requests a rebind.
 * executeBindings then takes and clears the flags under the lock and, when either bit is set,
 * writes all four texts at once. The constructor clears the view tags and sets the root tag before
 * its closing invalidateAll schedules the first pass.
 */
package jp.co.cyvatro.usstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.co.cyvatro.fstock.R;
import jp.co.cyvatro.usstock.stockmodel.FinanceCellTexts;
import jp.co.cyvatro.usstock.view.AutoSizeTextView;
import jp.co.cyvatro.usstock.view.smart.SmartTextView;

/**
 * Created by DataBinding.
 */
public class LayoutBaseChartDetailBindingImpl extends AutoSizeTextBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps the label ids to their slots so mapBindings can place views that carry no binding
     * expression.
     */
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        // Ids take indices 5–8. The constructor passes them as the first, third, fifth and seventh
        // superclass arguments.
        viewIds.put(R.id.unitStv, 5);
        viewIds.put(R.id.dividendStv, 6);
        viewIds.put(R.id.exRightDayStv, 7);
        viewIds.put(R.id.paymentDayStv, 8);
    }

    /**
     * Bits: 1 = view model set, 2 = full rebind. -1 makes the first pass bind everything.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final ConstraintLayout rootLayout;

    public LayoutBaseChartDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the bindings array length: root 0, bound texts 1–4, ids 5–8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 114 is handled; any other id returns false and leaves the model and flags as
        // they were.
        if (114 == variableId) {
            setItemViewModel((FinanceCellTexts) variable);
        } else {
            variableSet = false;
        }

        // リターン
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        boolean result = false;
        synchronized (this) {
            // True whenever any bit is left, including the initial -1 before the constructor's
            // invalidateAll runs.
            result = (dirtyFlags != 0);
        }

        // リターン
        return result;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough: bit 2 alone passes the mask of 3, and a pending bit 1
            // would cause the same full pass, so dropping it loses nothing.
            dirtyFlags = 2;
        }

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // リターン
        return false;
    }

    private LayoutBaseChartDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        // 0 observed local fields. FinanceCellTexts values are read only when a pass runs.
        super(bindingComponent, root, 0, (SmartTextView) bindings[6],
                (AutoSizeTextView) bindings[2],
                (SmartTextView) bindings[7],
                (AutoSizeTextView) bindings[3],
                (SmartTextView) bindings[8],
                (AutoSizeTextView) bindings[4],
                (SmartTextView) bindings[5],
                (AutoSizeTextView) bindings[1]);

        this.firstText.setTag(null);
        this.secondText.setTag(null);
        // Slot 0 is the root; none of the superclass parameters takes it, so it is kept in this
        // class.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.thirdText.setTag(null);
        this.fourthText.setTag(null);

        setRootTag(root);
        // Runs last so the first pass sees the mapped views with their tags cleared; the flags
        // become 2 and every text is written.
        invalidateAll();
    }

    /**
     * @param viewModel 行ViewModel
     */
    @Override
    public void setItemViewModel(@Nullable FinanceCellTexts viewModel) {
        // No registration is made, so changes inside FinanceCellTexts show only after this setter
        // or invalidateAll.
        this.mItemViewModel = viewModel;

        synchronized (this) {
            dirtyFlags |= 1;
        }

        notifyPropertyChanged(114);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under one lock means a setter call during the pass sets bit 1 again
        // and gets its own pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        FinanceCellTexts itemViewModel = this.mItemViewModel;
        String itemViewModelPercentText = null;
        String itemViewModelRightText = null;
        String itemViewModelLeftText = null;
        String itemViewModelDefaultText = null;

        // 3 = 1|2. Local names differ from the getters they hold: first text gets getPercentText,
        // second getLeftText, third getRightText, fourth getDefaultText.
        if ((dirtyFlags & 3) != 0) {
            // With a null model all four locals stay null, and the setText calls below clear each
            // view.
            if (itemViewModel != null) {
                // 更新
                itemViewModelPercentText = itemViewModel.getLeftText();
                itemViewModelRightText = itemViewModel.getDefaultText();
                itemViewModelLeftText = itemViewModel.getPercentText();
                itemViewModelDefaultText = itemViewModel.getRightText();
            }
        }

        // reflow
        if ((dirtyFlags & 3) != 0) {
            // Example: after setItemViewModel the flags are 1, and 1 & 3 is 1, so all four views
            // are written even though only the model changed.
            TextViewBindingAdapter.setText(this.firstText, itemViewModelLeftText);
            TextViewBindingAdapter.setText(this.secondText, itemViewModelPercentText);
            TextViewBindingAdapter.setText(this.thirdText, itemViewModelDefaultText);
            TextViewBindingAdapter.setText(this.fourthText, itemViewModelRightText);
        }
    }
}
