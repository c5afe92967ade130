/*
 * Binds a static menu layout of two linear groups of rows to MenuBinding2; each row is a
 * constraint layout with an icon, a label and, on some rows, a tip image. The public constructor
 * lets the library fill a 29-slot array from the id table. The private constructor passes slots 1
 * to 28 to the superclass in its parameter order and keeps slot 0 as the root. A LoginViewModel
 * can be set under id 72, but no layout expression reads it, so executeBindings only clears the
 * dirty flags.
 */
package jp.co.cyvatro.usstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.fstock.R;
import jp.co.cyvatro.usstock.view.smart.SmartTextView;

public class LayoutMenuMiddleCommonSettingsBindingImpl extends MenuBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Every non-root view is listed, at slots 1 to 28 in order; a new view must take the next
        // slot, and the count passed to mapBindings must grow with it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.menu_lil_1, 1);
        sViewsWithIds.put(R.id.notice_cl, 2);
        sViewsWithIds.put(R.id.noticeIconIv, 3);
        sViewsWithIds.put(R.id.noticeTipIv, 4);
        sViewsWithIds.put(R.id.noticeTv, 5);
        sViewsWithIds.put(R.id.important_notice_cl, 6);
        sViewsWithIds.put(R.id.importantNoticeIconIv, 7);
        sViewsWithIds.put(R.id.importantNoticeTipIv, 8);
        sViewsWithIds.put(R.id.importantNoticeTv, 9);
        sViewsWithIds.put(R.id.app_setting_cl, 10);
        sViewsWithIds.put(R.id.appSettingIconIv, 11);
        sViewsWithIds.put(R.id.appSettingTv, 12);
        sViewsWithIds.put(R.id.menu_lil_2, 13);
        sViewsWithIds.put(R.id.exchange_cl, 14);
        sViewsWithIds.put(R.id.exchangeIconIv, 15);
        sViewsWithIds.put(R.id.exchangeTv, 16);
        sViewsWithIds.put(R.id.import_export_foreign_goods_cl, 17);
        sViewsWithIds.put(R.id.importExportForeignGoodsIconIv, 18);
        sViewsWithIds.put(R.id.importExportForeignGoodsTv, 19);
        sViewsWithIds.put(R.id.regular_cl, 20);
        sViewsWithIds.put(R.id.regularPayIconIv, 21);
        sViewsWithIds.put(R.id.regularPayTv, 22);
        sViewsWithIds.put(R.id.lending_services_cl, 23);
        sViewsWithIds.put(R.id.lendingServicesIconIv, 24);
        sViewsWithIds.put(R.id.lendingServicesTv, 25);
        sViewsWithIds.put(R.id.operation_guide_cl, 26);
        sViewsWithIds.put(R.id.operationGuideIconIv, 27);
        sViewsWithIds.put(R.id.operationGuideTv, 28);
    }
    // views
    @NonNull
    private final ConstraintLayout mRootLayout;

    /**
     * Starts fully set and is narrowed to 0x2 by the constructor's invalidateAll call; any nonzero
     * value is reported as pending.
     */
    private long mDirtyFlags = -1L;

    public LayoutMenuMiddleCommonSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is the highest slot, 28, plus one for the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private LayoutMenuMiddleCommonSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order: the app setting row
        // (slots 10 to 12) comes first and the notice row (2 to 5) later, so each slot must stay
        // paired with its matching parameter when the layout changes.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[10]
            , (ImageView) bindings[11]
            , (SmartTextView) bindings[12]
            , (ConstraintLayout) bindings[14]
            , (ImageView) bindings[15]
            , (SmartTextView) bindings[16]
            , (ConstraintLayout) bindings[17]
            , (ImageView) bindings[18]
            , (SmartTextView) bindings[19]
            , (ConstraintLayout) bindings[6]
            , (ImageView) bindings[7]
            , (ImageView) bindings[8]
            , (SmartTextView) bindings[9]
            , (ConstraintLayout) bindings[23]
            , (ImageView) bindings[24]
            , (SmartTextView) bindings[25]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[13]
            , (ConstraintLayout) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (SmartTextView) bindings[5]
            , (ConstraintLayout) bindings[26]
            , (ImageView) bindings[27]
            , (SmartTextView) bindings[28]
            , (ConstraintLayout) bindings[20]
            , (ImageView) bindings[21]
            , (SmartTextView) bindings[22]
            );
        this.mRootLayout = (ConstraintLayout) bindings[0];
        // Clears the binding tag the layout set on the root.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this class sets, so a full invalidation and a rebind pass
                // just toggle between 0x2 and 0.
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
    public boolean setVariable(int anInt, @Nullable Object o) {
        boolean variableSet = true;
        // Id 72 is forwarded to the setter; any other id returns false.
        if (72 == anInt) {
            setMenuViewModel((jp.co.cyvatro.usstock.viewmodel.LoginViewModel) o);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

        // the layout binds nothing from the view model
        @Override
        public void setMenuViewModel(@Nullable jp.co.cyvatro.usstock.viewmodel.LoginViewModel menuViewModel) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object  observable, int fieldId) {
        // No observable is ever registered, so there is never a field change to act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags under the lock is the whole pass; hasPendingBindings then reports
        // false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
