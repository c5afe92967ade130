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
 * the constructor argument order decides which one becomes singleMagicIndicator and which becomes
 * bothMagicIndicator.
 */
public abstract class TabIndicatorBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator singleMagicIndicator;

  @NonNull
  public final LinearLayout bothMagicIndicatorLil;

  @NonNull
  public final MagicIndicator bothMagicIndicator;

  protected TabIndicatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator singleMagicIndicator, LinearLayout bothMagicIndicatorLil, View subTabDivider,
      SmartTextView totalLabel, SmartTextView totalMoney, MagicIndicator bothMagicIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.singleMagicIndicator = singleMagicIndicator;
    this.bothMagicIndicatorLil = bothMagicIndicatorLil;
    this.bothMagicIndicator = bothMagicIndicator;
  }

  /**
   * Null is allowed by the annotation.
   */
  public abstract void setTabModel(@Nullable BuyingPowerViewModel tabModel);
}
