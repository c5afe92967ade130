/*
 * Abstract data-binding base for an order confirmation screen. The constructor receives the
 * layout's views by position and keeps the buttons, labels, price, fee and tax views, header,
 * title and a footer stub as public final fields. Three @Bindable models are held: a
 * SettingsViewModel, an OrderDetailViewModel and a ViewClickListener, and only the last has an
 * abstract setter here. A concrete subclass must implement setViewModel and pass its views in the
 * declared parameter order.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import jp.co.cyvatro.usstock.order.detail2.OrderDetailViewModel;
import jp.co.cyvatro.usstock.order.viewmodel.SettingsViewModel;
import jp.co.cyvatro.usstock.view.BaseHeader;
import jp.co.cyvatro.usstock.view.accountmanagement.UnitLinearTextView;
import jp.co.cyvatro.usstock.view.web.ViewClickListener;
import jp.co.cyvatro.usstock.view.smart.SmartTextView;
import jp.co.cyvatro.usstock.view.trade.TradeAutoLineView;
import jp.co.cyvatro.usstock.view.trade.TradePriceView;
import jp.co.cyvatro.usstock.view.view.OrderInfoTitleView;

public abstract class TradeConfirmBinding2 extends ViewDataBinding {
  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TradeAutoLineView autoLineView;

  @NonNull
  public final TextView priceLabel;

  @NonNull
  public final TextView quantityLabel;

  @NonNull
  public final TextView amountLabel;

  @NonNull
  public final UnitLinearTextView feeView;

  @NonNull
  public final UnitLinearTextView taxView;

  @NonNull
  public final TradePriceView priceView;

  @NonNull
  public final TextView totalLabel;

  @NonNull
  public final SmartTextView limitText;

  @NonNull
  public final TextView expiryLabel;

  @NonNull
  public final BaseHeader header;

  /**
   * ViewStubProxy wraps the footer's ViewStub; the footer content exists only after the stub is
   * inflated, so getBinding() on the proxy returns null before that.
   */
  @NonNull
  public final ViewStubProxy tradeConfirmFootContentVb;

  /**
   * Protected, with no setter in this class, so only subclass or package code can assign this
   * model.
   */
  @Bindable
  protected SettingsViewModel orderModel;

  /**
   * Like orderModel, this has no setter here and is reachable only from subclasses or this
   * package.
   */
  @Bindable
  protected OrderDetailViewModel priceModel;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TradeAutoLineView sideAutoLineView;

  @NonNull
  public final OrderInfoTitleView titleView;

  @Bindable
  protected ViewClickListener viewModel;

  /**
   * Parameters are positional, and many share a type (TextView, Guideline, Button,
   * TradeAutoLineView), so reordering them would wire views to the wrong fields without any
   * compile error.
   */
  protected TradeConfirmBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      Button confirmButton, Guideline confirmRightG, Guideline confirmLeftG,
      Guideline extraLeftGuideline, Guideline extraTopGuideline, Guideline iconLeftG,
      Guideline labelRightG, Guideline valueLeftG, Guideline valueRightG, Guideline valueCenterG,
      TradeAutoLineView autoLineView, View blankIconView, View extraTopView, TextView priceLabel,
      TextView quantityLabel, TextView amountLabel, UnitLinearTextView feeView,
      UnitLinearTextView taxView, TextView amountValue, TradePriceView priceView,
      TextView quantityValue, TextView priceValue, TextView totalLabel, SmartTextView limitText,
      TextView expiryLabel, TextView amountBlank, TextView expiryBlank, TextView limitLabel,
      TextView line, BaseHeader header, TextView valueDividerView,
      ConstraintLayout root, ViewStubProxy tradeConfirmFootContentVb, Button cancelButton,
      TradeAutoLineView sideAutoLineView, OrderInfoTitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.autoLineView = autoLineView;
    this.priceLabel = priceLabel;
    this.quantityLabel = quantityLabel;
    this.amountLabel = amountLabel;
    this.feeView = feeView;
    this.taxView = taxView;
    this.priceView = priceView;
    this.totalLabel = totalLabel;
    this.limitText = limitText;
    this.expiryLabel = expiryLabel;
    this.header = header;
    this.tradeConfirmFootContentVb = tradeConfirmFootContentVb;
    this.cancelButton = cancelButton;
    this.sideAutoLineView = sideAutoLineView;
    this.titleView = titleView;
  }

  public abstract void setViewModel(@Nullable ViewClickListener viewModel);
}
