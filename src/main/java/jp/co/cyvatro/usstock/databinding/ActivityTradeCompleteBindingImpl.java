/*
 * Binds a layout to three models: a ViewClickListener supplies the click handler for
 * securitiesCollectIv, a TradeViewModel's account type sets the OrderInfoTitleView status, and an
 * OrderDetailViewModel provides two LiveData strings, the first shown as the text of valueText.
 * Each setter, and each whole-value change of an observed LiveData, sets one bit in mDirtyFlags
 * and leads to a rebind. executeBindings then takes and clears those bits under the object lock,
 * reads only what the set bits need, and updates the views. It finishes by running the pending
 * bindings of the layout inflated from the content view stub.
 */
package jp.co.cyvatro.usstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import jp.co.cyvatro.fstock.R;
import jp.co.cyvatro.usstock.trade.binding.priceinput.TradeViewModel;
import jp.co.cyvatro.usstock.order.detail2.OrderDetailViewModel;
import jp.co.cyvatro.usstock.view.BaseHeader;
import jp.co.cyvatro.usstock.view.view.OrderInfoTitleView;
import jp.co.cyvatro.usstock.view.web.ViewClickListener;

public class ActivityTradeCompleteBindingImpl extends FragmentBaseBinding {

    /**
     * Null because this layout has no included layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views listed here are found by resource id and stored at the given index of the bindings
        // array. Indices 0 to 4 have no entry, so mapBindings takes them from the binding tags in
        // the layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 5);
        sViewsWithIds.put(R.id.layoutTitleTv, 6);
        sViewsWithIds.put(R.id.content, 7);
        sViewsWithIds.put(com.renlazo.push.R.id.line1, 8);
        sViewsWithIds.put(R.id.contentViewStubParentRL, 9);
        sViewsWithIds.put(R.id.guideline3, 10);
        sViewsWithIds.put(R.id.guideline4, 11);
        sViewsWithIds.put(R.id.warningTv, 12);
        sViewsWithIds.put(R.id.linearLayout, 13);
        sViewsWithIds.put(R.id.tradeCompleteToOrderInquiryTv, 14);
        sViewsWithIds.put(R.id.tradeCompleteToInfoTv, 15);
        sViewsWithIds.put(R.id.guideline, 16);
        sViewsWithIds.put(R.id.guideline1, 17);
        sViewsWithIds.put(R.id.securitiesCollectIv, 18);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // the add-to-watchlist icon; the section model's clicks come from it
    private final View securitiesCollectIv;
    /**
     * Created on the first pass that has a non-null section model and reused after that; each
     * later pass only rebinds its handler.
     */
    private ActivityTradeCompleteBindingImpl.OrderInfoClickListener clickListener;
    // dirty flags, all set until the first binding pass
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityTradeCompleteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array needs 19 slots: indices 0 to 18, the highest being 18 for securitiesCollectIv.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityTradeCompleteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observer slots, matching slots 0 and 1 used by
        // updateLiveDataRegistration and onFieldChange below. Each cast must match the view type
        // at that index of the bindings array, or construction throws ClassCastException.
        super(bindingComponent, root, 2
            , (ConstraintLayout) bindings[7]
            , new ViewStubProxy((ViewStub) bindings[9])
            , (Guideline) bindings[16]
            , (Guideline) bindings[17]
            , (Guideline) bindings[10]
            , (Guideline) bindings[11]
            , (TextView) bindings[6]
            , (View) bindings[8]
            , (LinearLayout) bindings[13]
            , (ConstraintLayout) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (BaseHeader) bindings[5]
            , (TextView) bindings[15]
            , (TextView) bindings[14]
            , (OrderInfoTitleView) bindings[1]
            , (TextView) bindings[12]
            );
        // Gives the stub proxy this binding, so that when the stub inflates, its child binding is
        // created with this binding's component and becomes reachable through getBinding.
        this.contentViewStubParentRL.setContainingBinding(this);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.securitiesCollectIv = (View) bindings[18];
        // Removes the binding tag strings that mapBindings used to locate these views, so their
        // tags start out empty.
        this.mboundView0.setTag(null);
        this.contentLayout.setTag(null);
        this.layoutTitleTv.setTag(null);
        this.valueText.setTag(null);
        this.orderInfoTitle.setTag(null);
        // Stores this binding on the root view so it can be looked up from the root later.
        setRootTag(root);
        // Queues the first full binding pass; no view shows model data before it runs.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns 0x20 rather than ORing it in. Every mask tested in executeBindings (0x24,
            // 0x28, 0x31, 0x32, 0x33) contains 0x20; for example, 0x20 & 0x28 = 0x20 is non-zero.
            // So the next pass recomputes every view, even though the other bits are dropped here.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        // Uses the same lock as the setters and executeBindings; any set bit reports true until a
        // pass clears the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 133, 120 and 126 are the only variables this binding accepts; any other id returns
        // false. A value of the wrong type for an accepted id throws ClassCastException, while
        // null is stored and clears that model.
        boolean variableSet = true;
        if (133 == variableId) {
            setSectionModel((ViewClickListener) variable);
        }
        else if (120 == variableId) {
            setInfoModel((TradeViewModel) variable);
        }
        else if (126 == variableId) {
            setDetailModel((OrderDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSectionModel(@Nullable ViewClickListener SectionModel) {
        // The field is stored before the bit is set, so the pass queued by requestRebind sees the
        // new listener; bit 0x4 selects only the click-listener step.
        this.mSectionModel = SectionModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(133);
        super.requestRebind();
    }

    public void setInfoModel(@Nullable TradeViewModel InfoModel) {
        // Kept in mOrderEntryModel; bit 0x8 reruns only the account-type step (mask 0x28).
        this.mOrderEntryModel = InfoModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(120);
        super.requestRebind();
    }

    public void setDetailModel(@Nullable OrderDetailViewModel DetailModel) {
        // Bit 0x10 reruns both LiveData reads (masks 0x31 and 0x32), which also moves the
        // observers onto the new model's LiveData.
        this.mDetailModel = DetailModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(126);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for the title LiveData
        // and 1 for the subtitle LiveData. Returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleData((LiveData<String>) object, fieldId);
            case 1 :
                return onChangeSubtitleData((LiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleData(LiveData<String> TitleData, int fieldId) {
        // Only a whole-value change (fieldId 0) marks bit 0x1; any other fieldId returns false and
        // causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitleData(LiveData<String> SubtitleData, int fieldId) {
        // Same rule as the title, marking bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and zeroing the flags under the lock means a setter or LiveData change that
        // arrives during this pass sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<String> titleData = null;
        androidx.lifecycle.LiveData<String> subtitleData = null;
        String infoModelSubtitleData = null;
        // Model fields are read once into locals, so the whole pass works with one consistent set
        // of models.
        ViewClickListener sectionModel = mSectionModel;
        TradeViewModel infoModel = mOrderEntryModel;
        OrderDetailViewModel detailModel = mDetailModel;
        int infoModelAccountType = 0;
        java.lang.String infoModelTitleData = null;
        ActivityTradeCompleteBindingImpl.OrderInfoClickListener sectionModelOnClickAndroidViewViewOnClickListener = null;

        // Runs when the section model was set (0x4) or on a full invalidate (0x20).
        if ((dirtyFlags & 0x24L) != 0) {



                if (sectionModel != null) {
                        // read sectionModel::onClick
                    ViewClickListener sectionModelOnClickAndroidViewViewOnClickListenerValue = sectionModel;


                    // With a null section model this block is skipped and the local listener stays
                    // null, so the later setOnClickListener removes any earlier click handler.
                    if (this.clickListener == null) {
                            this.clickListener = new ActivityTradeCompleteBindingImpl.OrderInfoClickListener();
                    }
                    sectionModelOnClickAndroidViewViewOnClickListener = this.clickListener.bind(sectionModelOnClickAndroidViewViewOnClickListenerValue);
                }
        }
        if ((dirtyFlags & 0x28L) != 0) {



                // With no model the account type stays 0, and that is the value setTitleStatus
                // receives.
                if (infoModel != null) {
                        // read infoModel::accountType
                    infoModelAccountType = infoModel.getAccountType();
                }
        }
        // 0x33 joins a title change (0x1), a subtitle change (0x2), a new detail model (0x10) and
        // invalidate (0x20).
        if ((dirtyFlags & 0x33L) != 0) {


                if ((dirtyFlags & 0x31L) != 0) {

                        if (detailModel != null) {
                                // read detailModel.title
                            titleData = detailModel.getAccountLabel();
                        }
                        // Registering in slot 0 replaces the observer on any previous title
                        // LiveData. With a null detail model, the null registration drops
                        // observation and valueText is set to null.
                        updateLiveDataRegistration(0, titleData);


                        if (titleData != null) {
                                // read detailModel.title.getValue()
                            infoModelTitleData = titleData.getValue();
                        }
                }
                if ((dirtyFlags & 0x32L) != 0) {

                        if (detailModel != null) {
                                // read detailModel.subtitle
                            subtitleData = detailModel.getMarketLabel();
                        }
                        // Slot 1 is observed the same way, so a later subtitle change sets bit 0x2
                        // and leads back into this block.
                        updateLiveDataRegistration(1, subtitleData);


                        if (subtitleData != null) {
                                // read detailModel.subtitle.getValue()
                            infoModelSubtitleData = subtitleData.getValue();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x24L) != 0) {

            // Passing null clears the click listener when there is no section model.
            this.securitiesCollectIv.setOnClickListener(sectionModelOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Example: a title change alone leaves flags at 0x1. Then 0x1 & 0x31 is non-zero while
            // 0x1 & 0x24 and 0x1 & 0x28 are zero, so only the title read and this text update run.
            TextViewBindingAdapter.setText(this.valueText, infoModelTitleData);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            OrderInfoTitleView.setTitleStatus(this.orderInfoTitle, infoModelAccountType);
        }
        // getBinding is non-null only after the content stub has inflated with a binding; its
        // pending bindings run here so the child keeps pace with this pass.
        if (this.contentViewStubParentRL.getBinding() != null) {
            executeBindingsOn(this.contentViewStubParentRL.getBinding());
        }
    }
    // Listener Stub Implementations
    public static class OrderInfoClickListener implements android.view.View.OnClickListener{
        private ViewClickListener clickHandler;
        public ActivityTradeCompleteBindingImpl.OrderInfoClickListener bind(ViewClickListener clickHandler) {
            this.clickHandler = clickHandler;
            return clickHandler == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.clickHandler.onClick(arg0);
        }
    }
}
