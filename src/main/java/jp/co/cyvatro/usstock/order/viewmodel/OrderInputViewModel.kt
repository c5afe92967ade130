/*
 * Drives a stock order entry screen: it keeps the order being built, loads the screen's initial
 * data and either confirms or submits the order. Setters fill OrderInput with the securities code,
 * marker, session url and order type. loadOrderInfo sends those to orderRepository and copies the
 * reply into headerState and orderInput, so the setters must run first. placeOrder reads
 * orderInput and headerState.enteredCode, then calls the submit or confirm service depending on
 * headerState.enabledFlag. After each outcome it clears one of the ToggleFlags events.
 */
package jp.co.cyvatro.usstock.order.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.haibin.calendarview.Calendar
import app.ext.replaceAll
import jp.co.cyvatro.usstock.config.StockConstants
import jp.co.cyvatro.usstock.graphql.input.AccountType2
import jp.co.cyvatro.usstock.graphql.input.BuySellType
import jp.co.cyvatro.usstock.graphql.input.ExchangeMarket
import jp.co.cyvatro.usstock.graphql.input.OrderPriceType
import jp.co.cyvatro.usstock.graphql.input.SettlementType
import jp.co.cyvatro.usstock.order.mapper.OrderMapper
import jp.co.cyvatro.usstock.order.mapper.OrderSubmitService
import jp.co.cyvatro.usstock.trade.binding.priceinput.TradeViewModel
import jp.co.cyvatro.usstock.order.choices.BitFlags
import jp.co.cyvatro.usstock.order.detail2.PriceRange
import jp.co.cyvatro.usstock.service.lifecycle.scaleheader.HeaderRequest
import jp.co.cyvatro.usstock.util.PriceFormatter
import jp.co.cyvatro.usstock.util.SingleLiveEvent
import jp.co.cyvatro.usstock.util.StockScreenState
import jp.co.cyvatro.usstock.util.account.clearValue
import jp.co.cyvatro.usstock.util.account.toAccountTypeFromCode
import jp.co.cyvatro.usstock.util.account.toOrderSide
import jp.co.cyvatro.usstock.util.account.toOrderTypeFromCode
import jp.co.cyvatro.usstock.util.account.toPriceTypeCode
import jp.co.cyvatro.usstock.util.account.toPriceTypeFromCode
import jp.co.cyvatro.usstock.util.account.toSettlementTypeFromCode
import jp.co.cyvatro.usstock.util.loading.LoadingMode
import jp.co.cyvatro.usstock.util.loading.ResultAction
import jp.co.cyvatro.usstock.util.coroutine.loading.launchHandled
import jp.co.cyvatro.usstock.view.stockheader.model.StockHeader
import jp.co.cyvatro.usstock.view.trade.PriceSwitchView
import jp.co.cyvatro.usstock.view.trade.TradeInfoSubView.TradeInfoSubData
import jp.co.cyvatro.usstock.view.trade.tradetype.TradeTypeSelectBean

class OrderInputViewModel(application: Application) : TradeViewModel(application) {
    val headerState by lazy { HeaderLiveData() }

    val orderInput by lazy { OrderInput() }

    val toggles by lazy { ToggleFlags() }

    private val orderRepository by lazy { OrderMapper() }
    private val tradeRepository by lazy { OrderSubmitService() }

    /**
     * Writes the same value into the shared StockScreenState header currency and the session url,
     * which keeps both sources in step with what the session getter reads back.
     */
    fun setRic(ric: String) {
        StockScreenState.instance.stockHeader.currency = ric
        orderInput.orderSession.url = ric
    }

    /**
     * Each read overwrites orderSession.url with the shared StockScreenState currency, so a url
     * set directly on the session does not survive the next read.
     */
    val session: HeaderRequest
        get() {
            val session = orderInput.orderSession
            session.url = StockScreenState.instance.stockHeader.currency
            return session
        }


    /**
     * Keeps the page parameter only when it is non-blank and the side is not BUY, otherwise
     * pendingType becomes null. valueOf throws if the text names no AccountType2 constant.
     * loadOrderInfo later drops the value unless the server lists it.
     */
    fun setOrderType(pageParams: String) {
        val orderType = if (pageParams.isNotBlank() && toOrderSide(requireAccountType()) != BuySellType.BUY) {
            AccountType2.valueOf(pageParams)
        } else {
            null
        }
        orderInput.pendingType = orderType
    }

    /**
     * Codes that map to UNKNOWN__ leave orderType unchanged. A null lookup result throws at the
     * non-null assertion.
     */
    fun setOrderTypeByCode(code: Int) {
        if (toAccountTypeFromCode(code) == AccountType2.UNKNOWN__) return
        val result = toAccountTypeFromCode(code)
        orderInput.orderType = result!!
    }

    fun getMarker(): ExchangeMarket = orderInput.marker

    /**
     * valueOf throws IllegalArgumentException for a code that is not an ExchangeMarket constant
     * name.
     */
    fun setMarker(markerCode: String) {
        orderInput.marker = ExchangeMarket.valueOf(markerCode)
    }

    /**
     * Stores a SettlementType in the field named priceType, which placeOrder sends as
     * settlementType.
     */
    fun setConditionType(code: Int) {
        orderInput.priceType = toSettlementTypeFromCode(code)
    }

    val sessionKey: String?
        get() = orderInput.orderSession.url

    fun getSecuritiesCode(): String {
        return orderInput.securitiesCode
    }

    fun setSecuritiesCode(securitiesCode: String) {
        orderInput.securitiesCode = securitiesCode
    }

    fun getOrderType(): AccountType2 {
        return orderInput.orderType
    }

    /**
     * validateInput compares this index with price type codes, and -1 means nothing is selected.
     */
    fun setQuantityIndex(index: Int) {
        orderInput.quantityIndex = index
    }

    fun setTimeIndex(index: Int) {
        orderInput.timeIndex = index
    }

    override fun loadInitialData() {
        loadOrderInfo()
    }

    /**
     * showMask only chooses between the two dimmed loading modes. On failure the quantity index
     * goes back to -1 and limitFlag is cleared before the load continues. errorLiveData is cleared
     * when the load completes.
     */
    fun loadOrderInfo(showMask: Boolean = true) {
        val loadingMode = if (showMask) LoadingMode.HAVEDIM else LoadingMode.HAVEDIMNOMARK
        launchHandled(onError = {
            setQuantityIndex(-1)
            toggles.limitFlag.clear()
            ResultAction.CONTINUING
        }, onComplete = { errorLiveData.clearValue() }, loadingMode = loadingMode) {
            // A null session url is sent as an empty string.
            val result = orderRepository.fetchOrderCreatingInitialData(orderInput.side, StockConstants.market, orderInput.securitiesCode, orderInput.marker, orderInput.orderSession.url ?: "")
            result.successData?.let { header ->
                headerState.stockHeader.value = header.stockHeader
                headerState.priceInput.value = header.orderTypes
                headerState.sideValue.value = header.orderConditions
                headerState.selectedState.value = header.marketCodes
                headerState.changeInfo.value = header.priceRange
                headerState.loadingFlag.value = header.attention
                headerState.tradeTypes.value = header.accountTypes
                headerState.errorFlag.value = header.jrNisaOpen
                orderInput.conditionSet = header.tradeInfo
                setPriceText(header.stockHeader.price ?: "")
                // A pending type survives the reload only if it is among the returned account
                // types, otherwise it becomes null.
                orderInput.pendingType = header.accountTypes.firstOrNull { it == orderInput.pendingType }
                orderInput.priceState = header.orderTerms
                orderInput.timeList.replaceAll(header.dates)
                // The marker set before the call is replaced by the server's market type, or
                // UNKNOWN__ when none is given.
                orderInput.marker = header.stockHeader.market?.type ?: ExchangeMarket.UNKNOWN__
                toggles.stopFlag.clear()
                loadingLiveData.setValue(true)
            }
            // The block returns the result's error for launchHandled to handle.
            result.error
        }
    }

    fun toggleConfirm() {
        // postValue applies the change asynchronously, so reading value right after this call can
        // still give the old flag. A null value stays null.
        headerState.validFlag.run { postValue(value?.not()) }
    }

    fun toggleOmission() {
        // Unlike toggleConfirm this sets the value synchronously, so it must run on the main
        // thread.
        headerState.enabledFlag.run { value = value?.not() }
    }

    /**
     * Collects one message per failed check and joins them into lines. For example, quantityIndex
     * at the LIMIT code with priceValid false and everything else valid yields only the price
     * message.
     */
    fun validateInput(quantityValid: Boolean, priceValid: Boolean, stopValid: Boolean, periodValid: Boolean): String {
        val errors = mutableListOf<String>()
        if (!quantityValid) {
            errors.add("株数を入力してください。")
        }
        // A price is required for the LIMIT quantity index or for the stop-limit time index, whose
        // code is taken with false.
        if (orderInput.quantityIndex == OrderPriceType.LIMIT.toPriceTypeCode() || orderInput.timeIndex == OrderPriceType.STOP_PRICE_LIMIT.toPriceTypeCode(false)) {
            if (!priceValid) {
                errors.add("価格を入力してください。")
            }
        }
        // The stop price check uses the stop-limit code taken with true and reuses the price
        // message text.
        if (orderInput.quantityIndex == OrderPriceType.STOP_PRICE_LIMIT.toPriceTypeCode(true)) {
            if (!stopValid) {
                errors.add("価格を入力してください。")
            }
        }

        if (!periodValid) {
            errors.add("期間指定してください。")
        }
        return PriceFormatter.joinLines(errors)
    }

    fun placeOrder(baseCode: Int, override: Int?, quantity: String?, stopText: String?, plantQuantityVo: String, typeCode: Int, selectTimeValue: String) {
        // A null or zero override falls back to baseCode. For example, override 0 with baseCode 2
        // converts 2.
        val priceType = if (override == null || override == 0) toPriceTypeFromCode(baseCode) else toPriceTypeFromCode(override)

        // With confirmation omitted the order is submitted directly, otherwise it is sent for confirmation
        if (headerState.enabledFlag.value!!) {
            // Omitted confirmation sends the order straight to submitOrder, and a success clears
            // omissionFlag.
            launchHandled(loadingMode = LoadingMode.HAVEDIM) {

                // A missing entered code is sent as an empty string.
                var fpin = headerState.enteredCode.value ?: ""
                val result = tradeRepository.submitOrder(
                        accountNumber = StockConstants.market,
                        marker = orderInput.marker, securitiesCode = orderInput.securitiesCode, buySellType = orderInput.side,
                        gstockAsk = plantQuantityVo, priceShowType = priceType,
                        rpriceAsk = quantity, spriceAsk = stopText, ispriceAsk = toOrderTypeFromCode(typeCode),
                        sconditionAsk = selectTimeValue, accountType2 = orderInput.orderType, settlementType = orderInput.priceType,
                        syouhinkubunAsk = "", syouhinkubunShown = "", fpiin = fpin
                )
                if (result.successData != null) {
                    toggles.omissionFlag.clear()
                }
                result.error
            }
        } else launchHandled(loadingMode = LoadingMode.HAVEDIM) {
            val fpinAsk = headerState.enteredCode.value ?: ""
            val result = tradeRepository.confirmOrder(
                    accountNumber = StockConstants.market,
                    marker = orderInput.marker, securitiesCode = orderInput.securitiesCode, buySellType = orderInput.side,
                    gstockAsk = plantQuantityVo, priceShowType = priceType,
                    rpriceAsk = quantity, spriceAsk = stopText, ispriceAsk = toOrderTypeFromCode(typeCode),
                    sconditionAsk = selectTimeValue,
                    accountType2 = orderInput.orderType, settlementType = orderInput.priceType, fpiin = fpinAsk
            )
            if (result.successData != null) {
                toggles.confirmFlag.clear()
            }
            result.error
        }
    }

    /**
     * The equality checks come before the bit test, so a mode equal to quoteMode needs
     * quoteTwoFlag. A mode equal to priceMode needs only the three price inputs. A mode carrying
     * the combinedMode bits decides by refPriceFlags, testing the quote bits before the price
     * bits. With neither bit set it passes even if the price inputs failed. Any other mode also
     * returns true.
     */
    fun checkPriceFlags(segmentMode: Int,
                        priceOk: Boolean, stopOk: Boolean, refPriceOk: Boolean,
                        refPriceFlags: Int, quoteTwoFlag: Boolean, quoteThreeFlag: Boolean): Boolean {
        val priceInputOk = priceOk && stopOk && refPriceOk
        return if (segmentMode == PriceSwitchView.quoteMode()) {
            priceInputOk && quoteTwoFlag
        } else if (segmentMode == PriceSwitchView.priceMode()) {
            priceInputOk
        } else if (BitFlags.hasBits(segmentMode, PriceSwitchView.combinedMode())) {
            if (BitFlags.hasBits(refPriceFlags, PriceSwitchView.quoteMode())) priceInputOk && quoteTwoFlag && quoteThreeFlag
            else if (BitFlags.hasBits(refPriceFlags, PriceSwitchView.priceMode())) priceInputOk && quoteThreeFlag else true
        } else true
    }

    /**
     * Inner so that its initial values can read the outer view model's settings and accountCode.
     */
    inner class HeaderLiveData {
        var stockHeader = MutableLiveData(StockHeader())

        /**
         * These initial values are read once, on first access of headerState, because the holder
         * is created lazily.
         */
        var enabledFlag = MutableLiveData(isConfirmOmitted())

        /**
         * Starts from the saved trade password setting and is flipped by toggleConfirm.
         */
        var validFlag = MutableLiveData(isTradePasswordSaved())

        var enteredCode = MutableLiveData(accountCode)
        /**
         * True when the entered code is non-empty. A mapped LiveData only updates while something
         * observes it.
         */
        var boolState: LiveData<Boolean> = Transformations.map(enteredCode) {
            it.isNotEmpty()
        }

        /**
         * loadOrderInfo fills these holders from differently named reply fields: orderTypes,
         * orderConditions, marketCodes, priceRange, attention, accountTypes and jrNisaOpen.
         */
        var priceInput = MutableLiveData<TradeTypeSelectBean>()
        var sideValue = MutableLiveData<TradeTypeSelectBean>()
        var selectedState = MutableLiveData<TradeTypeSelectBean>()
        var loadingFlag = MutableLiveData(false)

        var changeInfo = MutableLiveData<PriceRange>()

        var tradeTypes = MutableLiveData<List<AccountType2>>()

        var errorFlag = MutableLiveData<Boolean>()

    }

    /**
     * Holds the mutable order state that the setters, loadOrderInfo and placeOrder share. It is
     * inner so that side can use requireAccountType.
     */
    inner class OrderInput {
        var pendingType: AccountType2? = null

        var orderType = AccountType2.UNKNOWN__

        var priceType = SettlementType.UNKNOWN__

        var securitiesCode: String = ""

        var orderSession = HeaderRequest.create()

        var marker = ExchangeMarket.UNKNOWN__

        var priceState = TradeTypeSelectBean()

        var timeList = mutableListOf<Calendar>()

        var conditionSet = TradeInfoSubData()

        /**
         * Both indexes start at -1, meaning nothing is selected.
         */
        var quantityIndex: Int = -1
        var timeIndex: Int = -1

        fun ignoreIndex(value: Int) {}

        /**
         * Computed once on first access, so later changes to the account type do not change the
         * side sent with orders.
         */
        val side by lazy { toOrderSide(requireAccountType()) }

    }

    /**
     * Nested rather than inner because it needs no view model state. Each flag is a
     * SingleLiveEvent that the view model clears after a load, confirm or submit outcome.
     */
    class ToggleFlags {
        val confirmFlag = SingleLiveEvent<Boolean>()
        val omissionFlag = SingleLiveEvent<Boolean>()
        val stopFlag = SingleLiveEvent<Boolean>()
        val limitFlag = SingleLiveEvent<Boolean>()
    }
}
