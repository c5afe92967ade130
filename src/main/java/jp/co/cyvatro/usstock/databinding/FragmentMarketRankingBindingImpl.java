/*
 * Binds a market ranking screen to an OrderViewModel's form state, which exposes five LiveData
 * values. Two option values give their names to two text views, two string values go together to a
 * RankingDateTimeView, and a confirmed flag sets the visibility of the title text and the ranking
 * list. Each LiveData sits in its own local slot (0 to 4, hence the 5 given to the base class) and
 * sets one dirty bit when it changes, while setRankingItem sets 0x20 and invalidateAll sets 0x40.
 * executeBindings clears the bits under the lock and updates only the views whose mask overlaps
 * them.
 */
package jp.co.cyvatro.usstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import jp.co.cyvatro.fstock.R;
import jp.co.cyvatro.usstock.history.viewmodel.OrderViewModel;
import jp.co.cyvatro.usstock.view.pop.RankingTypePopup;
import jp.co.cyvatro.usstock.view.smart.SmartTextView;
import jp.co.cyvatro.usstock.view.view.ControlledRefresh;
import jp.co.cyvatro.usstock.view.view.MyRecyclerView;
import jp.co.cyvatro.usstock.view.view.RankingDateTimeView;

public class FragmentMarketRankingBindingImpl extends RankingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only these four id'd views get fixed slots, 6 to 9; slots 0 to 5 are found by binding
        // tags, giving ten slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerCl, 6);
        sViewsWithIds.put(R.id.agreeCountRl, 7);
        sViewsWithIds.put(R.id.usStocksRl, 8);
        sViewsWithIds.put(R.id.rankingRefreshLayout, 9);
    }
    @NonNull
    private final RelativeLayout headerLayout;
    @NonNull
    private final SmartTextView countTextView;
    @NonNull
    private final SmartTextView updateTextView;

    public FragmentMarketRankingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentMarketRankingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (RelativeLayout) bindings[7]
            , (SmartTextView) bindings[5]
            , (ConstraintLayout) bindings[6]
            , (ControlledRefresh) bindings[9]
            , (MyRecyclerView) bindings[4]
            , (RankingDateTimeView) bindings[3]
            , (RelativeLayout) bindings[8]
            );
        this.titleText.setTag(null);
        // Slots 0, 1 and 2 hold views only this class touches: the header layout and the two
        // SmartTextViews that show option names.
        this.headerLayout = (RelativeLayout) bindings[0];
        this.headerLayout.setTag(null);
        this.countTextView = (SmartTextView) bindings[1];
        this.countTextView.setTag(null);
        this.updateTextView = (SmartTextView) bindings[2];
        this.updateTextView.setTag(null);
        this.rankingRv.setTag(null);
        this.dateTimeView.setTag(null);
        setRootTag(root);
        // Field initializers, including mDirtyFlags declared below, run before this body, so the
        // 0x40 set here is what the first pass sees; 0x40 is in every mask, so all views are
        // bound.
        invalidateAll();
    }
    private long mDirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 92 is accepted, and its value is cast to OrderViewModel, so another type throws
        // ClassCastException; other ids return false.
        if (92 == variableId) {
            setRankingItem((OrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRankingItem(@Nullable OrderViewModel RankingItem) {
        // 0x20 is part of every mask in executeBindings, so a new model rebinds all five bound
        // views; id 92 must match the one checked in setVariable.
        this.rankingViewModel = RankingItem;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow the registrations in executeBindings, not the handler names: 0 is
        // secondValue, 1 secondOption, 2 confirmed, 3 firstValue and 4 firstOption.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeSecondPopup((MutableLiveData<RankingTypePopup.RankingType>) object, fieldId);
            case 2 :
                return onChangeRefreshing((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeSubtitle((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangePopupMessage((MutableLiveData<RankingTypePopup.RankingType>) object, fieldId);
        }
        return false;
    }
    /**
     * This handles slot 0, the secondValue LiveData, and bit 0x1 lies only in mask 0x69, so it
     * redraws just the date-time view.
     */
    private boolean onChangeTitle(MutableLiveData<String> TitleItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondPopup(MutableLiveData<RankingTypePopup.RankingType> SecondPopupItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRefreshing(MutableLiveData<Boolean> RefreshingItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * This handles slot 3, the firstValue LiveData; like 0x1, bit 0x8 only reaches mask 0x69.
     */
    private boolean onChangeSubtitle(MutableLiveData<String> SubtitleItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePopupMessage(MutableLiveData<RankingTypePopup.RankingType> PopupMessageItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a LiveData change during this pass sets
            // new bits for a later pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderViewModel rankingViewModel = this.rankingViewModel;
        java.lang.String secondSubKey = null;
        java.lang.String firstSubKey = null;
        java.lang.String SecondPopupItemNAME = null;
        java.lang.String rankNAME = null;
        RankingTypePopup.RankingType SecondPopupItem = null;
        RankingTypePopup.RankingType rank = null;
        java.lang.Boolean refreshingGet = null;
        boolean refreshing = false;
        OrderViewModel.FormState rankingViewModelFormState = null;
        LiveData<java.lang.String> firstSubKey1 = null;
        LiveData<java.lang.String> subscreibeSubKey1 = null;
        LiveData<RankingTypePopup.RankingType> rank1 = null;
        LiveData<RankingTypePopup.RankingType> secondSubKey1 = null;
        LiveData<java.lang.Boolean> refreshingGet1 = null;

        // 0x7f covers every bit, so the form state is read on any dirty pass; with a null model or
        // null form state, all LiveData locals stay null and the registrations below drop earlier
        // observers.
        if ((dirtyFlags & 0x7fL) != 0) {

            if (rankingViewModel != null) {
                // read rankingViewModel.formState
                rankingViewModelFormState = rankingViewModel.getFormState();
            }

            // 0x69 is model (0x20), invalidate-all (0x40), firstValue (0x8) and secondValue (0x1),
            // and both values are read together because setDateTime takes them in one call.
            if ((dirtyFlags & 0x69L) != 0) {
                            if (rankingViewModelFormState != null) {
                                // read rankingViewModel.formState.firstValue
                                subscreibeSubKey1 = rankingViewModelFormState.getFirstValue();
                                // read rankingViewModel.formState.secondValue
                                firstSubKey1 = rankingViewModelFormState.getSecondValue();
                            }

                            // The LiveData from getSecondValue goes in slot 0 and the one from
                            // getFirstValue in slot 3, despite the local names; the slot numbers
                            // decide which dirty bit a change sets.
                            updateLiveDataRegistration(0, firstSubKey1);
                            updateLiveDataRegistration(3, subscreibeSubKey1);

                            if (firstSubKey1 != null) {
                                // read rankingViewModel.formState.secondValue.getValue()
                                secondSubKey = firstSubKey1.getValue();
                            }
                            if (subscreibeSubKey1 != null) {
                                // read rankingViewModel.formState.firstValue.getValue()
                                firstSubKey = subscreibeSubKey1.getValue();
                            }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                            if (rankingViewModelFormState != null) {
                                // read rankingViewModel.formState.secondOption
                                secondSubKey1 = rankingViewModelFormState.getSecondOption();
                            }

                            updateLiveDataRegistration(1, secondSubKey1);

                            if (secondSubKey1 != null) {
                                // read rankingViewModel.formState.secondOption.getValue()
                                SecondPopupItem = secondSubKey1.getValue();
                            }

                            // A null LiveData value gives a null name, so updateTextView is set to
                            // null text.
                            if (SecondPopupItem != null) {
                                // read rankingViewModel.formState.secondOption.getValue().name
                                SecondPopupItemNAME = SecondPopupItem.getName();
                            }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                            if (rankingViewModelFormState != null) {
                                // read rankingViewModel.formState.confirmed
                                refreshingGet1 = rankingViewModelFormState.getConfirmed();
                            }

                            updateLiveDataRegistration(2, refreshingGet1);

                            if (refreshingGet1 != null) {
                                // read rankingViewModel.formState.confirmed.get()
                                refreshingGet = refreshingGet1.getValue();
                            }

                    // read !rankingViewModel.formState.confirmed.get()
                    refreshing = !ViewDataBinding.safeUnbox(refreshingGet);
            }
            if ((dirtyFlags & 0x70L) != 0) {
                            if (rankingViewModelFormState != null) {
                                // read rankingViewModel.formState.firstOption
                                rank1 = rankingViewModelFormState.getFirstOption();
                            }

                            updateLiveDataRegistration(4, rank1);

                            if (rank1 != null) {
                                // read rankingViewModel.formState.firstOption.getValue()
                                rank = rank1.getValue();
                            }

                            if (rank != null) {
                                // read rankingViewModel.formState.firstOption.getValue().name
                                rankNAME = rank.getName();
                            }
            }
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // The title text gets the raw confirmed Boolean, possibly null, and the list gets the
            // negated primitive, so the two receive opposite values whenever confirmed is
            // non-null; when it is null, the list gets true.
            jp.co.cyvatro.usstock.config.BindingAdapters.setViewVisible(this.titleText, refreshingGet);

            jp.co.cyvatro.usstock.config.BindingAdapters.setViewVisible(this.rankingRv, refreshing);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // countTextView gets the first option's name, which is null when the option or its
            // value is missing.
            TextViewBindingAdapter.setText(this.countTextView, rankNAME);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.updateTextView, SecondPopupItemNAME);
        }
        if ((dirtyFlags & 0x69L) != 0) {
            // firstSubKey holds firstValue's value and secondSubKey holds secondValue's, passed in
            // that order.
            RankingDateTimeView.setDateTime(this.dateTimeView, firstSubKey, secondSubKey);
        }
    }
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): secondPopup
        flag 2 (0x4L): refreshing
        flag 3 (0x8L): subtitle
        flag 4 (0x10L): popupMessage
        flag 5 (0x20L): rankingItem
        flag 6 (0x40L): null
    flag mapping end*/
}
