/*
 * Fills eleven text views of an ETF detail layout from an EtfUnitTexts model, reading twelve
 * getters per rebind. Nothing in the model is observed, so texts are copied only when
 * setOrderDetailViewModel (bit 0x1) or invalidateAll (bit 0x2) triggers a rebind. Later changes
 * inside the model stay unseen until one of these is called again. The views come from a 19-slot
 * array: slots 13 to 18 are listed by id, and the rest arrive at fixed indexes and have their tags
 * cleared in the constructor.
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
import jp.co.cyvatro.usstock.stockinformationetf.model.EtfUnitTexts;
import jp.co.cyvatro.usstock.view.AutoSizeTextView;
import jp.co.cyvatro.usstock.view.smart.SmartTextView;

public class LayoutEtfChartDetailBindingImpl extends OrderDetailBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.unitStv, 13);
        sViewsWithIds.put(R.id.distributionsTimesStv, 14);
        sViewsWithIds.put(R.id.currentRightDayStv, 15);
        sViewsWithIds.put(R.id.distributionsPercentStv, 16);
        sViewsWithIds.put(R.id.settleDayStv, 17);
        sViewsWithIds.put(R.id.terStv, 18);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public LayoutEtfChartDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nineteen slots are mapped, with the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private LayoutEtfChartDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes follow the base constructor's parameter order, not ascending order; for example,
        // bindings[15] is the third argument. Reordering them hands views to the wrong fields or
        // fails a cast.
        super(bindingComponent, root, 0
            , (SmartTextView) bindings[1]
            , (AutoSizeTextView) bindings[5]
            , (SmartTextView) bindings[15]
            , (AutoSizeTextView) bindings[9]
            , (SmartTextView) bindings[16]
            , (AutoSizeTextView) bindings[10]
            , (SmartTextView) bindings[14]
            , (AutoSizeTextView) bindings[8]
            , (SmartTextView) bindings[3]
            , (AutoSizeTextView) bindings[7]
            , (SmartTextView) bindings[17]
            , (SmartTextView) bindings[11]
            , (SmartTextView) bindings[18]
            , (AutoSizeTextView) bindings[12]
            , (SmartTextView) bindings[2]
            , (AutoSizeTextView) bindings[6]
            , (SmartTextView) bindings[13]
            , (SmartTextView) bindings[4]
            );
        this.mNameText.setTag(null);
        this.mPriceText.setTag(null);
        this.mChangeText.setTag(null);
        this.mVolumeText.setTag(null);
        this.mTurnoverText.setTag(null);
        this.mHighText.setTag(null);
        this.mLowText.setTag(null);
        // The root is kept here because the base constructor is not given it.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mOpenText.setTag(null);
        this.mCloseText.setTag(null);
        this.mBidText.setTag(null);
        this.mAskText.setTag(null);
        this.mUpdateText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces any pending bits. 0x2 lies in the 0x3 mask, so all eleven views
                // are rewritten on the next pass.
                mDirtyFlags = 0x2L;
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
            // Only id 60 is consumed; other ids return false.
            if (60 == variableId) {
                setOrderDetailViewModel((EtfUnitTexts) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setOrderDetailViewModel(@Nullable EtfUnitTexts OrderDetailViewModel) {
        // Bit 0x1 makes the next pass read every getter from this model.
        this.mViewModel = OrderDetailViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observable slots nothing is ever registered, so there is no change to report.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EtfUnitTexts viewModel = mViewModel;
        String baseUnitLabel = null;
        // The locals without initializers must be assigned on both branches below for Java's
        // definite-assignment rule to accept the later reads. A newly added getter needs a
        // matching null in the else branch.
        String unitNote;
        String unitValue;
        String percentValue;
        String emptyValue;
        String totalUnitText;
        String baseUnitText;
        String unitValueAlt;
        String percentValueAlt;
        String totalUnitLabel;
        String baseUnitNote;
        String emptyMark;

        // The else branch covers both a null model and clean flags. With clean flags the nulls are
        // never used, because the setText block below is skipped.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            baseUnitNote = viewModel.getBaseUnitNote();
            percentValue = viewModel.getPercentValue();
            percentValueAlt = viewModel.getPercentValueAlt();
            emptyValue = viewModel.getEmptyValue();
            baseUnitText = viewModel.getBaseUnitText();
            baseUnitLabel = viewModel.getBaseUnitLabel();
            totalUnitLabel = viewModel.getTotalUnitLabel();
            unitValue = viewModel.getUnitValue();
            unitNote = viewModel.getUnitNote();
            unitValueAlt = viewModel.getUnitValueAlt();
            totalUnitText = viewModel.getTotalUnitText();
            emptyMark = viewModel.getEmptyMark();
        } else {
            percentValue = null;
            percentValueAlt = null;
            baseUnitNote = null;
            emptyValue = null;
            baseUnitText = null;
            emptyMark = null;
            totalUnitLabel = null;
            unitValue = null;
            unitNote = null;
            unitValueAlt = null;
            totalUnitText = null;
        }
        // Each view receives whatever its paired getter returns. With a null model, all eleven
        // views get null text.
        if ((dirtyFlags & 0x3L) != 0) {
            // Getter names and view names do not correspond. These calls alone decide which text
            // lands in which view. mNameText keeps the layout's label of the expense ratio beside it:
            // baseUnitLabel is set by nothing.
            TextViewBindingAdapter.setText(this.mPriceText, unitNote);
            TextViewBindingAdapter.setText(this.mChangeText, unitValue);
            TextViewBindingAdapter.setText(this.mVolumeText, percentValue);
            TextViewBindingAdapter.setText(this.mTurnoverText, emptyValue);
            TextViewBindingAdapter.setText(this.mHighText, totalUnitText);
            TextViewBindingAdapter.setText(this.mLowText, baseUnitText);
            TextViewBindingAdapter.setText(this.mOpenText, unitValueAlt);
            TextViewBindingAdapter.setText(this.mCloseText, percentValueAlt);
            TextViewBindingAdapter.setText(this.mBidText, totalUnitLabel);
            TextViewBindingAdapter.setText(this.mAskText, baseUnitNote);
            TextViewBindingAdapter.setText(this.mUpdateText, emptyMark);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
