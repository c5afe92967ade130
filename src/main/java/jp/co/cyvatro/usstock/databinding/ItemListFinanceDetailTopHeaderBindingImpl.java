/*
 * Shows a FinanceDetailBean's title in the value text of a row whose root is a LinearLayout
 * container. setVariable with id 35 or setViewModel stores the bean, sets bit 1 and requests a
 * rebind, while invalidateAll sets bit 2. executeBindings copies and clears the flags under the
 * lock, reads the title if either bit is set, then writes it to the view. The constructor clears
 * view tags before calling invalidateAll, so the first pass binds.
 */
package jp.co.cyvatro.usstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.co.cyvatro.usstock.stockmodel.FinanceDetailBean;
import jp.co.cyvatro.usstock.view.smart.SmartTextView;

/**
 * Created by DataBinding.
 */
public class ItemListFinanceDetailTopHeaderBindingImpl extends LinearTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds = null;

    /**
     * Bits: 1 = view model set, 2 = full rebind. -1 makes the first pass bind everything.
     */
    private long dirtyFlags = -1;

    public ItemListFinanceDetailTopHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the bindings array length: container 0, value text 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 35 is handled; any other id returns false, telling the caller this binding has
        // no such variable.
        if (35 == variableId) {
            setViewModel((FinanceDetailBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (dirtyFlags != 0);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning drops a pending bit 1, which loses nothing, since executeBindings treats
            // either bit the same under mask 3.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    private ItemListFinanceDetailTopHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        // 0 observed local fields. The title is read once per pass, so a later change inside the
        // bean shows only after setViewModel or invalidateAll.
        super(bindingComponent, root, 0,
                (LinearLayout) bindings[0], (SmartTextView) bindings[1]);
        // Clears the layout tags on bound views so later tag lookups do not treat them as unbound.
        this.container.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * @param viewModel ビューモデル
     */
    public void setViewModel(@Nullable FinanceDetailBean viewModel) {
        // The bean is stored before its dirty bit is set, so a rebind that sees the bit reads the
        // new bean.
        this.mRowViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // A setter that runs during this pass sets its bit again and schedules another pass,
            // so its change is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FinanceDetailBean viewModel = this.mRowViewModel;
        String viewModelTitle = null;

        // 3 = 1|2. A null view model writes null to the value text.
        if ((dirtyFlags & 3) != 0) {
            if (viewModel != null) {
                // 更新
                viewModelTitle = viewModel.getTitle();
            }
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.valueText, viewModelTitle);
        }
    }
}
