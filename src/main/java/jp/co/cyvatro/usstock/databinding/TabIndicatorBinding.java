package jp.co.cyvatro.usstock.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.usstock.account.detail.BuyingPowerViewModel;
import jp.co.cyvatro.usstock.view.smart.SmartTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Exposes two MagicIndicator views and their container. Because both indicators share a type, only
 * the constructor argument order decides which one becomes tabIndicator and which becomes
 * pageIndicator.
 */
public abstract class TabIndicatorBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator tabIndicator;

  @NonNull
  public final LinearLayout tabContainer;

  @NonNull
  public final MagicIndicator pageIndicator;

  protected TabIndicatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator tabIndicator, LinearLayout tabContainer, View subTabDivider,
      SmartTextView totalLabel, SmartTextView totalMoney, MagicIndicator pageIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabIndicator = tabIndicator;
    this.tabContainer = tabContainer;
    this.pageIndicator = pageIndicator;
  }

  /**
   * Null is allowed by the annotation.
   */
  public abstract void setTabModel(@Nullable BuyingPowerViewModel tabModel);
}
