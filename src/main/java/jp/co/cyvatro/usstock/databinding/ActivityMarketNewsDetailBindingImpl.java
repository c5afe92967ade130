/*
 * Binds a MarketNewsViewModel to a news detail layout of thirteen views. The model's search state
 * supplies two LiveData. Query's text goes into both tvHeadLine and tvTitle. Enabled is passed to
 * the visibility adapter for progressLayout and navigationBarRight, and its negation is passed for
 * mainLayout. setViewModel, invalidateAll and the callbacks reached through onFieldChange set bits
 * in dirtyFlags and request a rebind. executeBindings then consumes the bits under the object
 * lock, re-reads only the affected chain and re-registers its LiveData: slot 0 for query, slot 1
 * for enabled.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityMarketNewsDetailBindingImpl extends NewsDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final android.util.SparseIntArray VIEWS_WITH_IDS;
    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = new android.util.SparseIntArray();
        // Seven views found by resource id take slots 6 to 12; mapBindings fills slots 0 to 5
        // through binding tags.
        VIEWS_WITH_IDS.put(jp.co.cyvatro.fstock.R.id.llHeader, 6);
        VIEWS_WITH_IDS.put(jp.co.cyvatro.fstock.R.id.closeP, 7);
        VIEWS_WITH_IDS.put(jp.co.cyvatro.fstock.R.id.closeL, 8);
        VIEWS_WITH_IDS.put(jp.co.cyvatro.fstock.R.id.navigationBarL, 9);
        VIEWS_WITH_IDS.put(jp.co.cyvatro.fstock.R.id.newsDetailVp, 10);
        VIEWS_WITH_IDS.put(jp.co.cyvatro.fstock.R.id.llFooter, 11);
        VIEWS_WITH_IDS.put(jp.co.cyvatro.fstock.R.id.activityFullFragmentFl, 12);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x8 before the
     * first pass.
     */
    private long dirtyFlags = -1;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityMarketNewsDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 13 is the size of the bindings array, one slot for each index 0 to 12 read by the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, INCLUDES, VIEWS_WITH_IDS));
    }

    /**
     * Reached for slot 0, which executeBindings registers with searchState.query; fieldId 0 sets
     * bit 0x1, which drives the 0xd branches.
     */
    private boolean onTitleChanged(androidx.lifecycle.MutableLiveData<java.lang.String> TitleChanged, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableWasSet = true;
        // Only id 69 is applied; other ids leave the binding unchanged and return false.
        if (69 == variableId) {
            this.setViewModel((jp.co.cyvatro.usstock.history.viewmodel.MarketNewsViewModel) variable);
        } else {
            variableWasSet = false;
        }
        return variableWasSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A non-zero value means some change has not yet reached the views.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so older bits are replaced by the invalidate-all bit
            // 0x8, which is part of both 0xd and 0xe.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    private ActivityMarketNewsDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root,
            Object[] bindings) {
        // The 2 is the count of LiveData registration slots; each bindings index must match both
        // VIEWS_WITH_IDS and the parent constructor's parameter order.
        super(bindingComponent, root, 2
                , (android.widget.FrameLayout) bindings[12]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[6]
                , (jp.co.cyvatro.usstock.view.view.NewsDetailNavigationBar) bindings[9]
                , (jp.co.cyvatro.usstock.view.view.NewsDetailNavigationBar) bindings[5]
                , (androidx.viewpager2.widget.ViewPager2) bindings[10]
                , (jp.co.cyvatro.usstock.view.smart.SmartTextView) bindings[4]
                , (jp.co.cyvatro.usstock.view.smart.SmartTextView) bindings[2]
                );
        // These views are written by expressions; their tags are cleared after mapBindings has
        // used them to fill the slots.
        this.mainLayout.setTag(null);
        this.progressLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.navigationBarRight.setTag(null);
        this.tvHeadLine.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    /**
     * Sets the viewModel variable and schedules a rebind.
     */
    public void setViewModel(@Nullable jp.co.cyvatro.usstock.history.viewmodel.MarketNewsViewModel viewModel1) {
        // Bit 0x4 is in both masks, so a new model re-reads both the query chain and the enabled
        // chain.
        this.mViewModel = viewModel1;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slots match the updateLiveDataRegistration calls: 0 is query and 1 is enabled. An
        // unknown slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0:
                return onTitleChanged(
                        (androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1:
                return onLoadingChanged(
                        (androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Reached for slot 1, searchState.enabled; bit 0x2 drives only the 0xe branch and the
     * visibility updates.
     */
    private boolean onLoadingChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LoadingChanged,
            int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The local copy shadows the field. The field is cleared under the lock while the copy
        // decides which branches run, so a change arriving mid-pass stays pending.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        jp.co.cyvatro.usstock.history.viewmodel.MarketNewsViewModel viewModel1 = this.mViewModel;
        boolean viewModelIsLoadingGetValue = false;
        java.lang.String viewModelTitleGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTitle = null;
        jp.co.cyvatro.usstock.history.viewmodel.MarketNewsViewModel.NewsSearchState viewModelSearchState = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLoading = null;
        boolean viewModelIsLoadingNegated = false;

        if ((dirtyFlags & 0xfL) != 0) {

            // searchState is read on any dirty bit because both chains start from it; a null model
            // leaves it null, and both LiveData stay unset.
            if (viewModel1 != null) {
                // read viewModel.searchState
                viewModelSearchState = viewModel1.getSearchState();
            }

            // 0xe is 0x2 (enabled) | 0x4 (model) | 0x8 (all).
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModelSearchState != null) {
                    // read viewModel.searchState.enabled
                    viewModelIsLoading = viewModelSearchState.getEnabled();
                }
                // Registering null when there is no search state drops any earlier observer in
                // slot 1.
                updateLiveDataRegistration(1, viewModelIsLoading);

                // read viewModel.searchState.enabled.getValue(), null counts as false
                viewModelIsLoadingGetValue = safeUnbox(viewModelIsLoading != null ? viewModelIsLoading.getValue() : null);
                // Example: enabled holding true gives true for progressLayout and
                // navigationBarRight and false for mainLayout. A null model gives the opposite,
                // false for the first two and true for mainLayout.
                viewModelIsLoadingNegated = !viewModelIsLoadingGetValue;
            }
            // 0xd is 0x1 (query) | 0x4 | 0x8. For example, a change of only enabled gives 0x2, and
            // 0x2 & 0xd is 0, so the text views are not reset.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModelSearchState != null) {
                    // read viewModel.searchState.query
                    viewModelTitle = viewModelSearchState.getQuery();
                }

                updateLiveDataRegistration(0, viewModelTitle);


                // read viewModel.searchState.query.getValue()
                if (viewModelTitle != null) {
                    // The query value may stay null, and that null is passed on to setText for
                    // both text views.
                    viewModelTitleGetValue = viewModelTitle.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // All three visibilities come from the one enabled value, so mainLayout and
            // progressLayout always receive opposite flags.
            jp.co.cyvatro.usstock.config.BindingAdapters.setViewVisible(this.mainLayout, java.lang.Boolean.valueOf(viewModelIsLoadingNegated));
            jp.co.cyvatro.usstock.config.BindingAdapters.setViewVisible(this.progressLayout, java.lang.Boolean.valueOf(viewModelIsLoadingGetValue));
            jp.co.cyvatro.usstock.config.BindingAdapters.setViewVisible(this.navigationBarRight, java.lang.Boolean.valueOf(viewModelIsLoadingGetValue));
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHeadLine, viewModelTitleGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelTitleGetValue);
        }
    }
}
