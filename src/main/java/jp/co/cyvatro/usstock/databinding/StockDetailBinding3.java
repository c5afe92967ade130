/*
 * Gives a screen bound to a ReviseOrderViewModel and an OrderDetailViewModel direct handles to its
 * views: buy and sell switches, a chart, price and quantity input and display views, two scale
 * headers, a refresh container, status, condition and period texts, and a header. A bindable click
 * listener sits beside the two models. The constructor receives sixty-seven views positionally,
 * including twenty-three guidelines and many label TextViews, and stores thirty-one of them as
 * final fields.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.usstock.order.detail2.OrderDetailViewModel;
import jp.co.cyvatro.usstock.order.viewmodel.ReviseOrderViewModel;
import jp.co.cyvatro.usstock.view.BaseHeader;
import jp.co.cyvatro.usstock.view.CheckEditText;
import jp.co.cyvatro.usstock.view.StockSwitch;
import jp.co.cyvatro.usstock.view.accountmanagement.UnitLinearTextView;
import jp.co.cyvatro.usstock.view.smart.SmartTextView;
import jp.co.cyvatro.usstock.view.stockheader.ScaleHeaderView;
import jp.co.cyvatro.usstock.view.trade.AutoIndicatorTextView;
import jp.co.cyvatro.usstock.view.trade.RevisePriceView;
import jp.co.cyvatro.usstock.view.trade.TradeAutoLineView;
import jp.co.cyvatro.usstock.view.trade.TradePriceView;
import jp.co.cyvatro.usstock.view.view.BaseScaleHeaderLinearLayout;
import jp.co.cyvatro.usstock.view.view.ControlledRefresh;
import jp.co.cyvatro.usstock.view.view.OrderInfoTitleView;
import jp.co.cyvatro.usstock.view.view.StockChartView;
import jp.co.cyvatro.usstock.view.web.ViewClickListener;

public abstract class StockDetailBinding3 extends ViewDataBinding {
   /**
    * buySwitch and sellSwitch are both StockSwitch and adjacent in the constructor, so swapping
    * their arguments compiles but makes each field refer to the other switch.
    */
   @NonNull
   public final StockSwitch buySwitch;

   @NonNull
   public final StockSwitch sellSwitch;

   @NonNull
   public final StockChartView chartView;

   @NonNull
   public final ConstraintLayout chartViewLayout;

   @NonNull
   public final Button confirmButton;

   @NonNull
   public final ConstraintLayout orderLayout;

   @NonNull
   public final ImageView iconImage;

   @NonNull
   public final Button actionButton;

   /**
    * Shares its type with stickyScaleHeader. The constructor tells them apart only by position:
    * scaleHeader comes right after actionButton, and stickyScaleHeader comes after inputUnitText.
    */
   @NonNull
   public final ScaleHeaderView scaleHeader;

   @NonNull
   public final TextView titleText;

   @NonNull
   public final ConstraintLayout infoLayout;

   @NonNull
   public final OrderInfoTitleView orderInfoTitle;

   @NonNull
   public final CheckEditText inputEdit;

   @NonNull
   public final TextView inputUnitText;

   @NonNull
   public final ScaleHeaderView stickyScaleHeader;

   @NonNull
   public final BaseScaleHeaderLinearLayout stockContainerLl;

   @NonNull
   public final ControlledRefresh refreshLayout;

   @NonNull
   public final ConstraintLayout bottomLayout;

   @NonNull
   public final TradePriceView tradePriceView;

   /**
    * priceValueText and priceUnitText are plain TextViews passed directly after priceTitleText,
    * another TextView that gets no field. An off-by-one in the argument list shifts the title into
    * priceValueText without a compile error.
    */
   @NonNull
   public final TextView priceValueText;

   @NonNull
   public final TextView priceUnitText;

   /**
    * quantityUnitText and amountUnitText share UnitLinearTextView and are passed back to back, so
    * their argument order alone decides which field is which.
    */
   @NonNull
   public final UnitLinearTextView quantityUnitText;

   @NonNull
   public final UnitLinearTextView amountUnitText;

   @NonNull
   public final SmartTextView statusText;

   /**
    * conditionText and periodText are adjacent SmartTextView arguments, so swapping them compiles
    * and crosses the two fields.
    */
   @NonNull
   public final SmartTextView conditionText;

   @NonNull
   public final SmartTextView periodText;

   @NonNull
   public final AutoIndicatorTextView timeSelectIndicator;

   @NonNull
   public final BaseHeader header;

   @NonNull
   public final TradeAutoLineView autoLineView;

   /**
    * revisePriceView and tradePriceView have different types, so unlike the paired views above,
    * the compiler rejects them in each other's slot.
    */
   @NonNull
   public final RevisePriceView revisePriceView;

   @NonNull
   public final TextView noteText;

   /**
    * Holds the click listener. It is the only bindable property here with a declared abstract
    * setter.
    */
   @Bindable
   protected ViewClickListener viewClickListener;

   /**
    * stockData and orderViewModel have no setter declared in this class, so they can only be
    * assigned through the subclass.
    */
   @Bindable
   protected ReviseOrderViewModel stockData;

   @Bindable
   protected OrderDetailViewModel orderViewModel;

   /**
    * Every argument is positional. The guidelines and the label and title TextViews, such as
    * orderTypeText, priceLabelText and quantityTitleText, are accepted without fields, so the list
    * must follow the layout's view order exactly for each stored field to point at the intended
    * view.
    */
   protected StockDetailBinding3(Object _bindingComponent, View _root, int _localFieldCount,
       StockSwitch buySwitch, StockSwitch sellSwitch, StockChartView chartView,
       ConstraintLayout chartViewLayout, Button confirmButton, ConstraintLayout priceLayout,
       ConstraintLayout quantityLayout, ConstraintLayout orderLayout, ImageView iconImage,
       Button actionButton, ScaleHeaderView scaleHeader, Guideline guideline1, Guideline guideline2,
       Guideline guideline3, Guideline guideline4, Guideline guideline5, Guideline guideline6,
       Guideline guideline7, Guideline guideline8, Guideline guideline9, Guideline guideline10,
       Guideline guideline11, Guideline guideline12, Guideline guideline13, Guideline guideline14,
       Guideline guideline15, Guideline guideline16, Guideline guideline17, Guideline guideline18,
       Guideline guideline19, Guideline guideline20, Guideline guideline21, Guideline guideline22,
       Guideline guideline23, TextView titleText, ConstraintLayout infoLayout,
       TextView orderTypeText, OrderInfoTitleView orderInfoTitle, CheckEditText inputEdit,
       TextView inputUnitText, ScaleHeaderView stickyScaleHeader,
       BaseScaleHeaderLinearLayout stockContainerLl, ControlledRefresh refreshLayout,
       ConstraintLayout bottomLayout, TextView priceLabelText, TextView quantityLabelText,
       TextView conditionLabelText, TextView periodLabelText, TradePriceView tradePriceView,
       TextView priceTitleText, TextView priceValueText, TextView priceUnitText,
       UnitLinearTextView quantityUnitText, UnitLinearTextView amountUnitText,
       TextView quantityTitleText, TextView amountTitleText, SmartTextView statusText,
       TextView conditionTitleText, TextView periodTitleText, SmartTextView conditionText,
       SmartTextView periodText, TextView indicatorTitleText, AutoIndicatorTextView timeSelectIndicator,
       BaseHeader header, TradeAutoLineView autoLineView, RevisePriceView revisePriceView,
       TextView noteText) {
      // The base constructor must run first, as Java requires. After it, the final fields are set
      // here once and cannot be reassigned, so a miswired view stays wired for the binding's
      // lifetime.
      super(_bindingComponent, _root, _localFieldCount);
      this.buySwitch = buySwitch;
      this.sellSwitch = sellSwitch;
      this.chartView = chartView;
      this.chartViewLayout = chartViewLayout;
      this.confirmButton = confirmButton;
      this.orderLayout = orderLayout;
      this.iconImage = iconImage;
      this.actionButton = actionButton;
      this.scaleHeader = scaleHeader;
      this.titleText = titleText;
      this.infoLayout = infoLayout;
      this.orderInfoTitle = orderInfoTitle;
      this.inputEdit = inputEdit;
      this.inputUnitText = inputUnitText;
      this.stickyScaleHeader = stickyScaleHeader;
      this.stockContainerLl = stockContainerLl;
      this.refreshLayout = refreshLayout;
      this.bottomLayout = bottomLayout;
      this.tradePriceView = tradePriceView;
      this.priceValueText = priceValueText;
      this.priceUnitText = priceUnitText;
      this.quantityUnitText = quantityUnitText;
      this.amountUnitText = amountUnitText;
      this.statusText = statusText;
      this.conditionText = conditionText;
      this.periodText = periodText;
      this.timeSelectIndicator = timeSelectIndicator;
      this.header = header;
      this.autoLineView = autoLineView;
      this.revisePriceView = revisePriceView;
      this.noteText = noteText;
   }

   /**
    * The setter is named setClickListener while the field is viewClickListener, so a search for
    * one name misses the other. It accepts null, and the abstract declaration leaves storing and
    * applying the listener to the subclass.
    */
   public abstract void setClickListener(@Nullable ViewClickListener viewClickListener);
}
