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

/**
 * Holds a header, an action button and four included layouts inside a ScrollView, with a
 * LoginViewModel variable.
 */
public abstract class ScrollHeaderBinding extends ViewDataBinding {

    @NonNull
    public final SmartButton actionButton;
    @NonNull
    public final BaseHeader header;
    @NonNull
    public final FrameLayoutsBinding frameSection;
    @NonNull
    public final MenuBinding2 menuSection;
    @NonNull
    public final SmartTextViewsBinding valueSection;
    @NonNull
    public final LinearTextBinding2 textSection;
    @Bindable
    protected LoginViewModel mHeaderViewModel;

    /**
     * layout and layoutContent are accepted but not stored.
     */
    protected ScrollHeaderBinding(Object bindingComponent, View root, int localFieldCount, ScrollView layout, BaseHeader header, SmartTextViewsBinding valueSection, FrameLayoutsBinding frameSection, MenuBinding2 menuSection, LinearTextBinding2 textSection, SmartButton actionButton, FrameLayout layoutContent) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.header = header;
        this.frameSection = frameSection;
        // Each included binding is registered right after it is assigned, so binding this layout
        // also runs it. Leaving one out means it is not refreshed along with this binding.
        setContainedBinding(this.frameSection);
        this.menuSection = menuSection;
        setContainedBinding(this.menuSection);
        this.valueSection = valueSection;
        setContainedBinding(this.valueSection);
        this.textSection = textSection;
        setContainedBinding(this.textSection);
    }
}
