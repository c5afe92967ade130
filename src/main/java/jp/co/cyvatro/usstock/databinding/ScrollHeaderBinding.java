/*
 * Abstract data binding for a screen with a header, a logout button and four included layouts,
 * plus a bindable LoginViewModel. Each included layout is exposed as its own binding object, not
 * as a view. The constructor stores the views and the nested bindings, then registers each nested
 * binding as contained by this one.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.usstock.viewmodel.LoginViewModel;
import jp.co.cyvatro.usstock.view.BaseHeader;
import jp.co.cyvatro.usstock.view.smart.SmartButton;

public abstract class ScrollHeaderBinding extends ViewDataBinding {

    @NonNull
    public final SmartButton logoutBtn;
    @NonNull
    public final BaseHeader header;
    /**
     * A nested binding, not a view; its own fields give access to the included layout's views.
     */
    @NonNull
    public final FrameLayoutsBinding popupMenuRl;
    @NonNull
    public final MenuBinding2 includeMenuSettingItems;
    @NonNull
    public final SmartTextViewsBinding includeMenuInfoItems;
    @NonNull
    public final LinearTextBinding2 includeTop;
    @Bindable
    protected LoginViewModel mHeaderViewModel;

    protected ScrollHeaderBinding(Object bindingComponent, View root, int localFieldCount, ScrollView layout, BaseHeader header, SmartTextViewsBinding includeMenuInfoItems, FrameLayoutsBinding popupMenuRl, MenuBinding2 includeMenuSettingItems, LinearTextBinding2 includeTop, SmartButton logoutBtn, FrameLayout layoutContent) {
        super(bindingComponent, root, localFieldCount);
        this.logoutBtn = logoutBtn;
        this.header = header;
        this.popupMenuRl = popupMenuRl;
        // Registers the included binding with this parent right after the field is assigned, so
        // ViewDataBinding treats it as a child binding; each of the four nested bindings gets the
        // same call.
        setContainedBinding(this.popupMenuRl);
        this.includeMenuSettingItems = includeMenuSettingItems;
        setContainedBinding(this.includeMenuSettingItems);
        this.includeMenuInfoItems = includeMenuInfoItems;
        setContainedBinding(this.includeMenuInfoItems);
        this.includeTop = includeTop;
        setContainedBinding(this.includeTop);
    }
}
