/*
 * Declares the abstract binding base for the cash position detail screen: it holds final
 * references to its header views, value text views, buttons and refresh container, plus one
 * bindable AccountDetailViewModel. FragmentAccountCashpositionDetailBindingImpl looks the views up
 * and passes them positionally into the constructor. Its executeBindings then sets the buttons'
 * enabled state and refreshes the headers from the view model. The fields are written once here
 * and only read afterwards, and several of them are second names for the same view object.
 */
package jp.co.cyvatro.usstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.cyvatro.usstock.account.detail.AccountDetailViewModel;
import jp.co.cyvatro.usstock.view.accountmanagement.UnitLinearTextView;
import jp.co.cyvatro.usstock.view.smart.SmartButton;
import jp.co.cyvatro.usstock.view.smart.SmartTextView;
import jp.co.cyvatro.usstock.view.stockheader.ScaleHeaderView;
import jp.co.cyvatro.usstock.view.view.BaseScaleHeaderLinearLayout;
import jp.co.cyvatro.usstock.view.view.ControlledRefresh;

/**
 * Subclasses supply setVariable, executeBindings and the dirty-flag logic; this class only owns
 * the view references and the bound model.
 */
public abstract class CashPositionDetailBinding extends ViewDataBinding {

    @NonNull
    public final SmartTextView accountKindTv;

    @NonNull
    public final UnitLinearTextView securitiesQuantityText;

    @NonNull
    public final UnitLinearTextView securitiesQuantityUnit;

    @NonNull
    public final SmartButton sellOrderButton;

    @NonNull
    public final ControlledRefresh refreshLayout;

    @NonNull
    public final BaseScaleHeaderLinearLayout cashPositionDetailLl;

    @NonNull
    public final UnitLinearTextView acquisitionPriceText;

    @NonNull
    public final UnitLinearTextView acquisitionAmountText;

    @NonNull
    public final UnitLinearTextView evaluationAmountText;

    @NonNull
    public final SmartTextView exchangeRateTv;

    @NonNull
    public final ScaleHeaderView headerView;

    @NonNull
    public final UnitLinearTextView frnAcquisitionPriceText;

    @NonNull
    public final UnitLinearTextView frnAcquisitionAmountText;

    @NonNull
    public final UnitLinearTextView frnEvaluationAmountText;

    @NonNull
    public final UnitLinearTextView evaluationProfitLossText;

    @NonNull
    public final UnitLinearTextView evaluationProfitLossPercentText;

    @NonNull
    public final ScaleHeaderView headerViewSecondary;

    @NonNull
    public final UnitLinearTextView frnEvaluationProfitLossPercentText;

    @NonNull
    public final SmartButton sellFixedOrderButton;

    @NonNull
    public final UnitLinearTextView sellFixedOrderQuantityText;

    @NonNull
    public final SmartButton sellFixedSecondaryButton;

    // Names the fragment reads: the three trade buttons, the fixed header and the foreign-currency
    // profit/loss value.
    @NonNull
    public final SmartButton buyBtn;

    @NonNull
    public final SmartButton sellBtn;

    @NonNull
    public final SmartButton stockDetailBtn;

    @NonNull
    public final ScaleHeaderView fixedScaleHeader;

    @NonNull
    public final UnitLinearTextView frnEvaluationProfitLossText;

    /**
     * Written only by the subclass's setViewModel under variable id 13 and read at the start of
     * each executeBindings pass; null is allowed and leaves the buttons disabled and both headers
     * bound with null data.
     */
    @Bindable
    protected AccountDetailViewModel stockHeaderViewModel;

    /**
     * Parameters are positional and must match the subclass's super call exactly. Reordering one
     * here without the caller silently hands a view to the wrong field. The label text views and the
     * quantity labels are accepted but not stored. Several parameter names don't match the view the
     * subclass passes in that place, so each field takes the view of its own id.
     */
    protected CashPositionDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                SmartTextView accountKindTv, SmartTextView accountKindLabelText, UnitLinearTextView securitiesQuantityText,
                                SmartTextView securitiesQuantityLabelText, UnitLinearTextView securitiesQuantityUnit, SmartButton sellOrderButton,
                                ControlledRefresh refreshLayout, BaseScaleHeaderLinearLayout cashPositionDetailLl,
                                SmartTextView acquisitionPriceLabelText, UnitLinearTextView acquisitionPriceText,
                                SmartTextView acquisitionAmountLabelText, UnitLinearTextView acquisitionAmountText,
                                UnitLinearTextView evaluationAmountText, SmartTextView exchangeRateTv, ScaleHeaderView headerView,
                                SmartTextView frnAcquisitionAmountLabelText, UnitLinearTextView frnAcquisitionAmountText,
                                SmartTextView frnAcquisitionPriceLabelText, UnitLinearTextView frnAcquisitionPriceText,
                                SmartTextView frnEvaluationAmountLabelText, UnitLinearTextView frnEvaluationAmountText,
                                SmartTextView frnEvaluationProfitLossLabelText, UnitLinearTextView frnEvaluationProfitLossText, UnitLinearTextView frnEvaluationProfitLossPercentText,
                                ScaleHeaderView headerViewSecondary, SmartTextView securitiesQuantityLabelText2,
                                UnitLinearTextView securitiesQuantityUnit2, SmartButton sellFixedOrderButton,
                                SmartTextView securitiesQuantityLabelText3, UnitLinearTextView securitiesQuantityUnit3, SmartButton sellFixedSecondaryButton) {
        // _localFieldCount is the number of observable slots the subclass registers.
        // FragmentAccountCashpositionDetailBindingImpl passes 3, for its ids 0 to 2.
        super(_bindingComponent, _root, _localFieldCount);

        this.accountKindTv = accountKindTv;
        // Takes the securitiesQuantityUnit2 parameter, which the subclass fills from slot 11
        // (securitiesQuantityUltv), not the securitiesQuantityText parameter, which carries slot
        // 21.
        this.securitiesQuantityText = securitiesQuantityUnit2;
        this.securitiesQuantityUnit = securitiesQuantityUnit;
        this.sellOrderButton = sellOrderButton;
        this.refreshLayout = refreshLayout;
        this.cashPositionDetailLl = cashPositionDetailLl;
        // Slot 17, the acquisitionPriceTv view, arrives in the securitiesQuantityUnit parameter.
        this.acquisitionPriceText = securitiesQuantityUnit;
        // Slot 21, acquisitionAmountTv, arrives in the securitiesQuantityText parameter.
        this.acquisitionAmountText = securitiesQuantityText;
        // Slot 25, evaluationAmountTv, arrives in the acquisitionPriceText parameter.
        this.evaluationAmountText = acquisitionPriceText;
        this.exchangeRateTv = exchangeRateTv;
        this.headerView = headerView;
        this.frnAcquisitionPriceText = frnAcquisitionPriceText;
        this.frnAcquisitionAmountText = frnAcquisitionAmountText;
        this.frnEvaluationAmountText = frnEvaluationAmountText;
        // Slots 30 and 31, evaluationProfitLossTv and evaluationProfitLossPercentTv, arrive in the
        // evaluationAmountText and acquisitionAmountText parameters, so these two lines read from
        // differently named parameters.
        this.evaluationProfitLossText = evaluationAmountText;
        this.evaluationProfitLossPercentText = acquisitionAmountText;
        this.headerViewSecondary = headerViewSecondary;
        // The frnEvaluationProfitLossText parameter carries slot 28,
        // frnEvaluationProfitLossPercentTv, so it lands in the percent field here. The final
        // assignment does the reverse with slot 27.
        this.frnEvaluationProfitLossPercentText = frnEvaluationProfitLossText;
        this.sellFixedOrderButton = sellFixedOrderButton;
        // Slot 13, sellFixedOrderQuantityUltv, comes in the securitiesQuantityUnit3 parameter.
        this.sellFixedOrderQuantityText = securitiesQuantityUnit3;
        this.sellFixedSecondaryButton = sellFixedSecondaryButton;
        // buyBtn, sellBtn and stockDetailBtn are second references to the buttons in slots 2, 3
        // and 4, already held by sellOrderButton, sellFixedOrderButton and
        // sellFixedSecondaryButton. Because of that, the setEnabled calls in the subclass's
        // executeBindings reach them too.
        this.buyBtn = sellOrderButton;
        this.sellBtn = sellFixedOrderButton;
        this.stockDetailBtn = sellFixedSecondaryButton;
        // fixedScaleHeader is the same view as headerView (slot 5), which executeBindings
        // refreshes through bindHeaderRefresh.
        this.fixedScaleHeader = headerView;
        this.frnEvaluationProfitLossText = frnEvaluationProfitLossPercentText;
    }

}
