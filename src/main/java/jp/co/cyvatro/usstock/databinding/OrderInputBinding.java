/*
 * Binds an order input screen: a header, a switch, two buttons, a password field, price, hint and
 * title texts, an info title view and a nested unit price binding. The constructor receives every
 * view in the layout, including guidelines, divider lines and an info container, but keeps only
 * thirteen as fields. Three bindable fields hold a click listener and two view models, and only
 * the click listener has a setter declared here.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.usstock.order.detail2.OrderDetailViewModel;
import jp.co.cyvatro.usstock.order.viewmodel.OrderEntryViewModel;
import jp.co.cyvatro.usstock.view.BaseHeader;
import jp.co.cyvatro.usstock.view.StockSwitch;
import jp.co.cyvatro.usstock.view.view.OrderInfoTitleView;
import jp.co.cyvatro.usstock.view.web.ViewClickListener;

public abstract class OrderInputBinding extends ViewDataBinding {
  @NonNull
  public final StockSwitch stockSwitch;

  @NonNull
  public final Button button;

  @NonNull
  public final UnitPriceBinding unitPrice;

  @NonNull
  public final ConstraintLayout topContainer;

  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final ImageView controlPasswordStatusIv;

  @NonNull
  public final TextView title;

  @NonNull
  public final EditText passWordEd;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView hint;

  @NonNull
  public final BaseHeader header;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final OrderInfoTitleView infoTitle;

  /**
   * The bindable fields start null and must be assigned before any binding logic can use them.
   */
  @Bindable
  protected ViewClickListener clickHandler;

  @Bindable
  protected OrderEntryViewModel orderEntryViewModel;

  @Bindable
  protected OrderDetailViewModel orderDetailViewModel;

  protected OrderInputBinding(Object bindingComponent, View root, int localFieldCount,
      StockSwitch stockSwitch, Button button, UnitPriceBinding unitPrice, ConstraintLayout topContainer,
      ConstraintLayout bottomContainer, ImageView controlPasswordStatusIv, Guideline guidelineStart,
      Guideline guidelineEnd, Guideline guideline3, Guideline guideline2, Guideline guideline,
      Guideline guideline4, Guideline guideline6, View line, View line3, TextView title,
      EditText passWordEd, TextView price, TextView hint, TextView infoTitle, BaseHeader header,
      Button confirmBtn, ConstraintLayout infoContainer, OrderInfoTitleView infoTitleView) {
    super(bindingComponent, root, localFieldCount);
    this.stockSwitch = stockSwitch;
    this.button = button;
    this.unitPrice = unitPrice;
    // Marks the nested UnitPriceBinding as contained by this binding. It reads this.unitPrice, so
    // it must come after that field is assigned.
    setContainedBinding(this.unitPrice);
    this.topContainer = topContainer;
    this.bottomContainer = bottomContainer;
    this.controlPasswordStatusIv = controlPasswordStatusIv;
    this.title = title;
    this.passWordEd = passWordEd;
    this.price = price;
    this.hint = hint;
    this.header = header;
    this.confirmBtn = confirmBtn;
    // The infoTitle field takes the OrderInfoTitleView parameter infoTitleView, not the TextView
    // parameter named infoTitle. Matching by name alone would pick the wrong argument.
    this.infoTitle = infoTitleView;
  }

  /**
   * Accepts null, so a caller can clear the listener. The body comes from a concrete subclass.
   */
  public abstract void setClickHandler(@Nullable ViewClickListener clickHandler);
}
