/*
 * Shows one market news item from a view model whose loading state exposes six LiveData values,
 * each observed in its own local slot (0 to 5, hence the 6 passed to the base class). A change in
 * a slot sets one bit in mDirtyFlags through onFieldChange, setViewModel sets 0x40 and
 * invalidateAll sets 0x80. executeBindings takes and clears the bits under the lock, then
 * refreshes only the views whose mask overlaps them. Source, body and change rate feed one
 * NewsTextView call, the loading flag drives the LinearLayout's visibility, the date goes to
 * mTitleText and the title text goes to mBodyText.
 */
package jp.co.cyvatro.usstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import jp.co.cyvatro.fstock.R;
import jp.co.cyvatro.usstock.history.viewmodel.MarketNewsDetailViewModel;
import jp.co.cyvatro.usstock.view.smart.SmartTextView;
import jp.co.cyvatro.usstock.view.view.NewsTextView;

public class FragmentMarketNewsDetailBindingImpl extends NewsDetailBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // With no id map, all five views are found by their binding tags, which fixes their slot
        // numbers; for example, slot 0 is the ScrollView and slot 1 the inner LinearLayout.
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    public FragmentMarketNewsDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentMarketNewsDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
                , (NewsTextView) bindings[4]
                , (ScrollView) bindings[0]
                , (SmartTextView) bindings[3]
                , (SmartTextView) bindings[2]
        );
        this.mNewsText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.mScrollView.setTag(null);
        this.mTitleText.setTag(null);
        this.mBodyText.setTag(null);
        setRootTag(root);
        // This runs after the -1 field initializer and replaces it with 0x80, which every mask in
        // executeBindings includes, so the first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (76 == variableId) {
            setViewModel((MarketNewsDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable MarketNewsDetailViewModel viewModel) {
        // The model is stored before the flag is set so the scheduled pass reads the new one; 0x40
        // is part of every mask, so a new model rebinds all four bound views.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the registrations in executeBindings, not the method names: 0 is the
        // source, 1 loading, 2 title, 3 body, 4 date and 5 change rate. A fieldId of 0 means the
        // LiveData value itself changed.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelHeadline((MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeViewModelVisible((MutableLiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeViewModelCaption((MutableLiveData<String>) object, fieldId);
            case 3:
                return onChangeViewModelSubtitle((MutableLiveData<String>) object, fieldId);
            case 4:
                return onChangeViewModelNote((MutableLiveData<String>) object, fieldId);
            case 5:
                return onChangeViewModelRatio((MutableLiveData<Float>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelHeadline(MutableLiveData<String> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelVisible(MutableLiveData<Boolean> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCaption(MutableLiveData<String> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * This fires for slot 3, which holds the body LiveData, and sets 0x8, a bit that only the
     * news-text mask 0xe9 contains.
     */
    private boolean onChangeViewModelSubtitle(MutableLiveData<String> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * This fires for slot 4, the date LiveData, and 0x10 lies only in mask 0xd0, so a new date
     * rebinds mTitleText alone: 0x10 & 0xe9, 0x10 & 0xc2 and 0x10 & 0xc4 are all zero.
     */
    private boolean onChangeViewModelNote(MutableLiveData<String> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelRatio(MutableLiveData<Float> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared inside the lock, so a change arriving during this pass
            // sets bits again and schedules another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MarketNewsDetailViewModel viewModel = mViewModel;
        MarketNewsDetailViewModel.LoadingState viewModelState = null;
        String viewModelBody = null;
        LiveData<String> viewModelBody1 = null;
        String viewModelSubtitle = null;
        LiveData<String> viewModelSubtitle1 = null;
        Float viewModelRatio = null;
        LiveData<Float> viewModelRatio1 = null;
        LiveData<String> viewModelHeadline = null;
        String viewModelHeadline1 = null;
        Boolean viewModelVisible = null;
        LiveData<Boolean> viewModelVisible1 = null;
        LiveData<String> viewModelCaption = null;
        String viewModelCaption1 = null;

        if ((dirtyFlags & 0xffL) != 0) {
            if (viewModel != null) {
                viewModelState = viewModel.getLoadingState();
            }

            // 0xe9 joins source (0x1), body (0x8), change rate (0x20), model (0x40) and
            // invalidate-all (0x80).
            if ((dirtyFlags & 0xe9L) != 0) {
                if (viewModelState != null) {
                    viewModelHeadline = viewModelState.getSource();
                    viewModelBody1 = viewModelState.getBody();
                    viewModelRatio1 = viewModelState.getChangeRate();
                }
                // Registration comes before the values are read so that later changes are
                // observed, and a null LiveData drops whatever that slot observed before, as
                // happens when the model or its state is null.
                updateLiveDataRegistration(0, viewModelHeadline);
                updateLiveDataRegistration(3, viewModelBody1);
                updateLiveDataRegistration(5, viewModelRatio1);

                if (viewModelHeadline != null) {
                    viewModelHeadline1 = viewModelHeadline.getValue();
                }
                if (viewModelBody1 != null) {
                    viewModelBody = viewModelBody1.getValue();
                }
                if (viewModelRatio1 != null) {
                    viewModelRatio = viewModelRatio1.getValue();
                }
            }

            // The masks 0xc2, 0xc4 and 0xd0 each pair one LiveData bit with the model and
            // invalidate-all bits.
            if ((dirtyFlags & 0xc2L) != 0) {

                if (viewModelState != null) {
                    viewModelVisible1 = viewModelState.getLoading();
                }
                updateLiveDataRegistration(1, viewModelVisible1);


                if (viewModelVisible1 != null) {
                    viewModelVisible = viewModelVisible1.getValue();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                if (viewModelState != null) {
                    viewModelCaption = viewModelState.getTitle();
                }
                updateLiveDataRegistration(2, viewModelCaption);


                if (viewModelCaption != null) {
                    viewModelCaption1 = viewModelCaption.getValue();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                if (viewModelState != null) {
                    viewModelSubtitle1 = viewModelState.getDate();
                }
                updateLiveDataRegistration(4, viewModelSubtitle1);


                if (viewModelSubtitle1 != null) {
                    viewModelSubtitle = viewModelSubtitle1.getValue();
                }
            }
        }

        if ((dirtyFlags & 0xe9L) != 0) {
            // All three values go in one call, so a change to any of them repaints the whole news
            // text, and the two colors are re-read from resources on each such pass.
            NewsTextView.bindNewsText(this.mNewsText, viewModelHeadline1, getColorFromResource(this.mNewsText, R.color.hex_DDDCE6), getColorFromResource(this.mNewsText, R.color.hex_13A5ED), viewModelRatio, viewModelBody);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // This passes the raw Boolean, which is null when the model, its state or the loading
            // LiveData is missing or has no value.
            jp.co.cyvatro.usstock.config.BindingAdapters.setViewVisible(this.rootLayout, viewModelVisible);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            jp.co.cyvatro.usstock.binding2.BindingAdapters.setNewsDetailDateTime(this.mTitleText, viewModelSubtitle);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            TextViewBindingAdapter.setText(this.mBodyText, viewModelCaption1);
        }
    }
}
