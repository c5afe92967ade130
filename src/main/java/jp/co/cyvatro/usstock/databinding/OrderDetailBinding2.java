/*
 * Abstract data-binding class for a quote block with name, price, change, volume, turnover, high,
 * low, open, close, bid, ask, unit and update texts, with an EtfUnitTexts variable. The
 * constructor maps its views to fields, and some fields share one view, so writing through one
 * changes the other.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.usstock.view.AutoSizeTextView;
import jp.co.cyvatro.usstock.view.smart.SmartTextView;
import jp.co.cyvatro.usstock.stockinformationetf.model.EtfUnitTexts;

public abstract class OrderDetailBinding2 extends ViewDataBinding {

  @NonNull
  public final AutoSizeTextView mHighText;

  @NonNull
  public final SmartTextView mUpdateText;

  @NonNull
  public final AutoSizeTextView mVolumeText;

  @NonNull
  public final SmartTextView mNameText;

  @NonNull
  public final AutoSizeTextView mChangeText;

  @NonNull
  public final SmartTextView mLowText;

  @NonNull
  public final SmartTextView unitStv;

  @NonNull
  public final AutoSizeTextView mCloseText;

  @NonNull
  public final AutoSizeTextView mPriceText;

  @NonNull
  public final AutoSizeTextView mTurnoverText;

  @NonNull
  public final SmartTextView mBidText;

  @NonNull
  public final AutoSizeTextView mOpenText;

  @NonNull
  public final SmartTextView mAskText;

  // The unit value and the dividend row, which the hosting fragments show or hide.
  @NonNull
  public final SmartTextView unitValue;

  @NonNull
  public final SmartTextView dividendStv;

  @NonNull
  public final AutoSizeTextView dividendValue;

  @Bindable
  protected EtfUnitTexts mViewModel;

  /**
   * For volume, turnover, high, low, open and close, the field takes the parameter with the Value
   * suffix, so mVolumeText holds the view passed as mVolumeValueText, not the one passed as
   * mVolumeText.
   */
  protected OrderDetailBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      SmartTextView mNameText, AutoSizeTextView mPriceText, SmartTextView mTimeText,
      AutoSizeTextView mChangeText, SmartTextView mVolumeText, AutoSizeTextView mVolumeValueText,
      SmartTextView mTurnoverText, AutoSizeTextView mTurnoverValueText, SmartTextView mBidText,
      AutoSizeTextView mHighValueText, SmartTextView mLowText, SmartTextView mLowValueText,
      SmartTextView mOpenText, AutoSizeTextView mOpenValueText, SmartTextView mAskText,
      AutoSizeTextView mCloseValueText, SmartTextView unitStv, SmartTextView mUpdateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mNameText = mNameText;
    this.mPriceText = mPriceText;
    this.mChangeText = mChangeText;
    this.mVolumeText = mVolumeValueText;
    this.mTurnoverText = mTurnoverValueText;
    this.mHighText = mHighValueText;
    this.mLowText = mLowValueText;
    this.mOpenText = mOpenValueText;
    this.mCloseText = mCloseValueText;
    this.mBidText = mBidText;
    this.mAskText = mAskText;
    this.unitStv = unitStv;
    this.mUpdateText = mUpdateText;
    // unitValue is the same view object as mUpdateText, so text or visibility set through either
    // field shows on that one view.
    this.unitValue = mUpdateText;
    // Likewise dividendStv is the mBidText view and dividendValue is the mHighText view; changing
    // visibility through these fields changes the bid label and the high value.
    this.dividendStv = mBidText;
    this.dividendValue = mHighValueText;
  }

  /**
   * Implemented by the concrete subclass; takes the same EtfUnitTexts type as mViewModel and
   * accepts null.
   */
  public abstract void setOrderDetailViewModel(@Nullable EtfUnitTexts orderDetailViewModel);

}
