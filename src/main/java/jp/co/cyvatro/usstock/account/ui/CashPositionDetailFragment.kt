/*
 * Shows the detail screen for one held position, backed by an AccountDetailViewModel scoped to
 * this fragment. newInstance packs nullable strings into the arguments, and onBeforeInit copies
 * them into view-model properties. loadData binds the collapsing header and sets placeholders,
 * button handlers, pull-to-refresh and an event-bus listener. initViews and onAnimationFinished
 * observe view-model LiveData to fill the fields, toggle the buttons and open TradeInputActivity
 * when the noData or empty flags turn true. Every reload path ends in loadAccountDetail, with true
 * or false depending on the trigger, and deactivation cancels the view model's pending job.
 */
package jp.co.cyvatro.usstock.account.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.base.BaseHeaderFragment
import jp.co.cyvatro.usstock.base.viewmodel.factory.ViewModelFactory
import jp.co.cyvatro.usstock.graphql.input.AccountType2
import jp.co.cyvatro.usstock.graphql.input.ExchangeMarket
import jp.co.cyvatro.usstock.graphql.input.TradingStatus
import jp.co.cyvatro.usstock.databinding.CashPositionDetailBinding
import jp.co.cyvatro.usstock.account.detail.AccountDetailViewModel
import jp.co.cyvatro.usstock.order.choices.BitFlags
import jp.co.cyvatro.usstock.modules.trade.view.TradeInputActivity
import jp.co.cyvatro.usstock.util.AccountManagementCommonUtil
import jp.co.cyvatro.usstock.util.Cancelable
import jp.co.cyvatro.usstock.util.PriceFormatter
import jp.co.cyvatro.usstock.util.account.formatWithPattern
import jp.co.cyvatro.usstock.util.account.resetTop
import jp.co.cyvatro.usstock.view.click.DebouncedClickListener
import jp.co.cyvatro.usstock.view.smart.SmartTextView
import jp.co.cyvatro.usstock.view.stockheader.model.StockHeader
import jp.co.cyvatro.usstock.view.BaseHeader

@Cancelable
class CashPositionDetailFragment :
    BaseHeaderFragment<CashPositionDetailBinding, AccountDetailViewModel>() {
    companion object {
        /**
         * Every argument is stored as a nullable string under a fixed key, so a null passed here
         * is read back as null in onBeforeInit unless that read supplies its own default.
         */
        fun newInstance(
            countryCode: String?,
            currencyCode: String?,
            specificAccountCode: String?,
            securitiesCode: String?,
            marketCode: String?,
            listedSecuritiesStatus: String?,
            ricCode: String?
        ): CashPositionDetailFragment = CashPositionDetailFragment().apply {
            arguments = Bundle().apply {
                putString("COUNTRY_CODE_KEY", countryCode)
                putString("CURRENCY_CODE_KEY", currencyCode)
                putString("SPECIFIC_ACCOUNT_CODE_KEY", specificAccountCode)
                putString("SECURITIES_CODE_KEY", securitiesCode)
                putString("MARKET_CODE_KEY", marketCode)
                putString("ORDER_INQUIRY_LISTED_SECURITIES_STATUS", listedSecuritiesStatus)
                putString("RIC_KEY", ricCode)
            }
        }
    }

    /**
     * The view model is created through ViewModelFactory and lives as long as this fragment, not
     * the activity.
     */
    override val viewModel: AccountDetailViewModel by viewModels { ViewModelFactory() }

    /**
     * Subscribes to the app-wide bus channel, with the observer bound to this fragment's lifecycle
     * so it stops receiving when the fragment is destroyed.
     */
    private fun observeLoginRetry(){
            LiveEventBus
                    .get("INPUT_COMPLETE_TO_OLD", Int::class.java)
                    .observe(this, object : Observer<Int> {
                        override fun onChanged(it: Int) {
                            // Reloads with the same true flag as onRefresh only when
                            // BitFlags.hasBits accepts the posted value against 512; any other
                            // value on the channel is ignored.
                            if (BitFlags.hasBits(it, 512)) {
                                viewModel.loadAccountDetail(true)
                            }
                        }
                    })
    }

    private fun setupHeader() {
        // requireView throws if the view is not yet created, and each !! turns a layout missing
        // one of these ids into an immediate crash instead of a silent skip.
        requireView().findViewById<BaseHeader>(R.id.headerBh)!!.apply {
            setTitle(getString(R.string.txt_account_tab_cash_position_detail))
            findViewById<ImageView>(R.id.attentionEmergencyIv)!!.visibility = View.GONE
            findViewById<SmartTextView>(R.id.subTitleIv)!!.visibility = View.VISIBLE
            headerCallback = this@CashPositionDetailFragment
        }
    }

    private fun setupAccountInfo() {
        binding.accountKindTv.apply {
            // The offset is recomputed on every change of the account-kind text; adding the
            // watcher before the placeholder is assigned makes the "-" below trigger it too.
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    AccountManagementCommonUtil.calcOffset(binding.accountKindTv)
                }
            })
            text = "-"
        }
        binding.exchangeRateTv.text =
                getString(R.string.txt_account_exchange_rate, "-", "".formatWithPattern("yyyy/MM/dd HH:mm"))
        // Until data arrives, both profit/loss rows use the colour PriceFormatter gives for "0";
        // the accountDetail observer later replaces them with the per-row direction colours.
        val color = PriceFormatter.changeColor("0")
        setTopColors(color)
        setBottomColors(color)
    }

    /**
     * Value and unit share one colour so the number and its unit never disagree. This row takes
     * directionColor from the data.
     */
    private fun setTopColors(color: Int) {
        binding.apply {
            evaluationProfitLossText.setValueTextColor(color)
            evaluationProfitLossText.setUnitTextColor(color)
            evaluationProfitLossPercentText.setValueTextColor(color)
            evaluationProfitLossPercentText.setUnitTextColor(color)
        }
    }

    /**
     * Same pairing as setTopColors for the foreign-currency row, which takes frnDirectionColor.
     */
    private fun setBottomColors(color: Int) {
        binding.apply {
            frnEvaluationProfitLossText.setValueTextColor(color)
            frnEvaluationProfitLossText.setUnitTextColor(color)
            frnEvaluationProfitLossPercentText.setValueTextColor(color)
            frnEvaluationProfitLossPercentText.setUnitTextColor(color)
        }
    }

    private fun setupTradeButtons() {
        binding.apply {
            // Buy and sell do not navigate directly; each only starts a view-model load, and the
            // debounced listener limits repeated taps to one request.
            buyBtn.setOnClickListener(DebouncedClickListener { viewModel.loadPositionsAndFlag() })
            sellBtn.setOnClickListener(DebouncedClickListener { viewModel.loadPositions() })
            stockDetailBtn.setOnClickListener(DebouncedClickListener {
                // The current header state is cast with as StockHeader?, so null passes through
                // but a value of any other type throws ClassCastException.
                viewModel.loadStockHeader(viewModel.headerState.value as StockHeader?, this@CashPositionDetailFragment)
            }
            )
            binding.refreshLayout.apply {
                // pull to refresh: reload without the full loading state, then end the refresh
                setOnRefreshListener(object : com.scwang.smart.refresh.layout.listener.OnRefreshListener {
                    override fun onRefresh(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
                        // finishRefresh runs only inside the completion callback, so the refresh
                        // indicator stays until loadAccountDetail invokes it.
                        viewModel.loadAccountDetail(false) {
                            binding.refreshLayout.finishRefresh()
                        }
                    }
                })
            }
        }
    }

    override fun onAnimationFinished() {
        super.onAnimationFinished()

        // Field binding is registered only once the entry animation ends, so data arriving earlier
        // is shown when the observer attaches and receives the current value.
        viewModel.accountDetail.observe(this, Observer {
            // A null detail is skipped, leaving the "-" placeholders and neutral colours in place.
            it ?: return@Observer
            binding.apply {
                accountKindTv.text = it.specificAccountString
                securitiesQuantityText.setValueText(it.securitiesQuantity)
                sellFixedOrderQuantityText.setValueText(it.sellFixedOrderQuantity)
                frnAcquisitionPriceText.setValueText(it.frnAcquisitionPrice)
                acquisitionPriceText.setValueText(it.acquisitionPrice)
                frnAcquisitionAmountText.setValueText(it.frnAcquisitionAmount)
                acquisitionAmountText.setValueText(it.acquisitionAmount)
                frnEvaluationAmountText.setValueText(it.frnEvaluationAmount)
                evaluationAmountText.setValueText(it.evaluationAmount)
                frnEvaluationProfitLossText.setValueText(it.frnEvaluationProfitLoss)
                frnEvaluationProfitLossPercentText.setValueText(it.frnEvaluationProfitLossPercent)
                evaluationProfitLossText.setValueText(it.evaluationProfitLoss)
                evaluationProfitLossPercentText.setValueText(it.evaluationProfitLossPercent)

                setTopColors(it.directionColor)
                setBottomColors(it.frnDirectionColor)
                exchangeRateTv.text = it.exchangeString
                // isEtf picks one unit string for both quantity fields: true gives the USA
                // stock-quantity unit, false the Japan one.
                val unitString =
                        if (it.isEtf)
                            getString(R.string.txt_common_unit_stock_quantity_usa)
                        else
                            getString(R.string.txt_common_unit_stock_quantity_japan)
                securitiesQuantityText.setUnitText(unitString)
                sellFixedOrderQuantityText.setUnitText(unitString)
            }
        })
    }

    override fun onBeforeInit() {
        arguments?.let {
            // Keys are read into properties whose names differ from the keys (country code to
            // marketCode, and so on). newInstance's parameter order and this pairing must
            // change together, or every later field shifts.
            viewModel.marketCode = it.getString("COUNTRY_CODE_KEY")
            viewModel.marketName = it.getString("CURRENCY_CODE_KEY")
            viewModel.currencyCode = it.getString("SPECIFIC_ACCOUNT_CODE_KEY")
            viewModel.accountId = it.getString("SECURITIES_CODE_KEY")
            viewModel.symbol = it.getString("MARKET_CODE_KEY")
            // getString with a default also returns the default when the stored value is null, so
            // a missing or null status is checked as TradingStatus.UNKNOWN__'s raw value.
            viewModel.rateFlag.value = PriceFormatter.isDelisting(it.getString("ORDER_INQUIRY_LISTED_SECURITIES_STATUS", TradingStatus.UNKNOWN__.rawValue))
            viewModel.stockName = it.getString("RIC_KEY")
        }
    }

    override fun initViews() {
        // Each emission resets the scroll top and sets all three buttons' enabled state to the
        // emitted boolean.
        viewModel.loadingLiveData.observe(this, Observer {
            binding.cashPositionDetailLl.resetTop()
            binding.apply {
                buyBtn.isEnabled = it
                sellBtn.isEnabled = it
                stockDetailBtn.isEnabled = it
            }
        })
        // A null value is ignored. True opens TradeInputActivity with 644, but only if stockName
        // is set; otherwise nothing happens.
        viewModel.noDataFlag.observe(this, Observer {
            val noData = it ?: return@Observer
            if (noData) {
                val name = viewModel.stockName ?: return@Observer
                TradeInputActivity.start(requireActivity(),
                        viewModel.accountId,
                        ExchangeMarket.valueOf(viewModel.symbol ?: ExchangeMarket.UNKNOWN__.rawValue),
                        AccountType2.valueOf(viewModel.currencyCode ?: AccountType2.UNKNOWN__.rawValue),
                        644, name
                )
            }
        }
        )
        // Mirrors the noDataFlag handling exactly, except that 648 is passed in place of 644.
        viewModel.emptyFlag.observe(this, Observer {
            val empty = it ?: return@Observer
            if (empty) {
                val name = viewModel.stockName ?: return@Observer
                TradeInputActivity.start(requireActivity(),
                        viewModel.accountId,
                        ExchangeMarket.valueOf(viewModel.symbol ?: ExchangeMarket.UNKNOWN__.rawValue),
                        AccountType2.valueOf(viewModel.currencyCode ?: AccountType2.UNKNOWN__.rawValue),
                        648, name
                )
            }
        }
        )
    }

    override fun loadData() {
        binding.apply {
            // The header views are bound to the scroll layout first, before setupHeader looks up
            // views inside the fragment's view.
            cashPositionDetailLl.bind(fixedScaleHeader, null, headerViewSecondary)
        }
        setupHeader()
        setupAccountInfo()
        setupTradeButtons()
        observeLoginRetry()
    }

    /**
     * The header-triggered refresh passes true with no callback, unlike pull-to-refresh, which
     * passes false and ends its own indicator.
     */
    override fun onRefresh() {
        viewModel.loadAccountDetail(true)
    }

    override fun setActive(active: Boolean) {
        super.setActive(active)
        // The base behaviour runs first; work still pending in the view model is cancelled only
        // when the fragment becomes inactive.
        if (!active) viewModel.cancelPendingJob()
    }

    override fun getLayoutId(): Int = R.layout.fragment_account_cashposition_detail

    override fun getViewModelId(): Int = 13
}
