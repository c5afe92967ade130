/*
 * Collects the value views of a stock price detail table into final fields, from high, low, open
 * and previous close through EPS and beta, next to a bindable StockDataViewModel. The constructor
 * receives each row's label view and value view interleaved in layout order and keeps the value
 * views. The labels, the reference guideline, the unit label, the bid-count title and the note
 * text get no field.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.usstock.stockviewmodel.StockDataViewModel;
import jp.co.cyvatro.usstock.view.AutoSizeTextView;
import jp.co.cyvatro.usstock.view.smart.SmartTextView;

public abstract class PriceDetailBinding2 extends ViewDataBinding {
   @NonNull
   public final AutoSizeTextView highPriceText;

   @NonNull
   public final LinearLayout detailLayout;

   @NonNull
   public final AutoSizeTextView lowPriceText;

   @NonNull
   public final AutoSizeTextView openPriceText;

   @NonNull
   public final AutoSizeTextView prevCloseText;

   @NonNull
   public final AutoSizeTextView volumeText;

   @NonNull
   public final AutoSizeTextView marketCapText;

   @NonNull
   public final AutoSizeTextView dividendText;

   @NonNull
   public final AutoSizeTextView yieldText;

   @NonNull
   public final AutoSizeTextView peRatioText;

   /**
    * This is declared as SmartTextView rather than AutoSizeTextView, as is turnoverText. Code that
    * handles all value fields as AutoSizeTextView must treat these two separately.
    */
   @NonNull
   public final SmartTextView weekHighText;

   @NonNull
   public final AutoSizeTextView weekLowText;

   @NonNull
   public final AutoSizeTextView avgVolumeText;

   @NonNull
   public final AutoSizeTextView bidText;

   @NonNull
   public final AutoSizeTextView askText;

   @NonNull
   public final AutoSizeTextView bidSizeText;

   @NonNull
   public final AutoSizeTextView askSizeText;

   @NonNull
   public final AutoSizeTextView lastTradeText;

   @NonNull
   public final AutoSizeTextView lastSizeText;

   @NonNull
   public final AutoSizeTextView changeRateText;

   @NonNull
   public final AutoSizeTextView rateText;

   @NonNull
   public final SmartTextView turnoverText;

   @NonNull
   public final AutoSizeTextView epsText;

   @NonNull
   public final AutoSizeTextView betaText;

   /**
    * No setter is declared here, so this stays null until a subclass or same-package code assigns
    * it.
    */
   @Bindable
   protected StockDataViewModel viewModel;

   /**
    * The arguments are positional and follow layout order rather than field order. For example,
    * openPriceLabelText and prevCloseLabelText both come before openPriceText. Because almost
    * every argument is either AutoSizeTextView or SmartTextView, a shifted argument still compiles
    * and binds a label, or the wrong value, to a field.
    */
   protected PriceDetailBinding2(Object _bindingComponent, View _root, int _localFieldCount,
       SmartTextView highPriceLabelText, AutoSizeTextView highPriceText, LinearLayout detailLayout,
       SmartTextView lowPriceLabelText, AutoSizeTextView lowPriceText,
       SmartTextView openPriceLabelText, SmartTextView prevCloseLabelText,
       AutoSizeTextView openPriceText, SmartTextView volumeLabelText, AutoSizeTextView prevCloseText,
       SmartTextView marketCapLabelText, AutoSizeTextView volumeText,
       SmartTextView dividendLabelText, SmartTextView yieldLabelText,
       AutoSizeTextView marketCapText, Guideline referenceLine,
       SmartTextView peRatioLabelText, SmartTextView weekHighLabelText,
       AutoSizeTextView dividendText, SmartTextView weekLowLabelText, AutoSizeTextView yieldText,
       SmartTextView avgVolumeLabelText, AutoSizeTextView peRatioText, SmartTextView weekHighText,
       SmartTextView bidLabelText, AutoSizeTextView weekLowText, SmartTextView askLabelText,
       AutoSizeTextView avgVolumeText, SmartTextView bidSizeLabelText, AutoSizeTextView bidText,
       SmartTextView askSizeLabelText, AutoSizeTextView askText,
       SmartTextView lastTradeLabelText, AutoSizeTextView bidSizeText,
       SmartTextView lastSizeLabelText, AutoSizeTextView askSizeText,
       SmartTextView changeRateLabelText, AutoSizeTextView lastTradeText,
       SmartTextView rateLabelText, AutoSizeTextView lastSizeText,
       SmartTextView turnoverLabelText, AutoSizeTextView changeRateText,
       SmartTextView epsLabelText, SmartTextView betaLabelText, AutoSizeTextView rateText,
       SmartTextView turnoverText, SmartTextView bidNumTitleLabelText, SmartTextView unitLabelText,
       AutoSizeTextView epsText, SmartTextView noteText, AutoSizeTextView betaText) {
      super(_bindingComponent, _root, _localFieldCount);
      // Each field takes the argument of the same name, so the order of these assignments need not
      // match the parameter order.
      this.highPriceText = highPriceText;
      this.detailLayout = detailLayout;
      this.lowPriceText = lowPriceText;
      this.openPriceText = openPriceText;
      this.prevCloseText = prevCloseText;
      this.volumeText = volumeText;
      this.marketCapText = marketCapText;
      this.dividendText = dividendText;
      this.yieldText = yieldText;
      this.peRatioText = peRatioText;
      this.weekHighText = weekHighText;
      this.weekLowText = weekLowText;
      this.avgVolumeText = avgVolumeText;
      this.bidText = bidText;
      this.askText = askText;
      this.bidSizeText = bidSizeText;
      this.askSizeText = askSizeText;
      this.lastTradeText = lastTradeText;
      this.lastSizeText = lastSizeText;
      this.changeRateText = changeRateText;
      this.rateText = rateText;
      this.turnoverText = turnoverText;
      this.epsText = epsText;
      this.betaText = betaText;
   }
}
