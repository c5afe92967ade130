/*
 * Backs the screen that revises an existing stock order. Setter calls fill the nested state
 * holder, and submitOrder (also run by loadInitialData) passes that state to OrderMapper to fetch
 * the order's current data. A successful fetch overwrites parts of that state and pushes the
 * header, session timing and price kinds into LiveData. reviseOrder then sends the revision
 * through OrderSubmitService, either as a direct submit or as a confirmation, depending on
 * confirmOmission. The shared StockScreenState singleton is read and written throughout: its
 * summary panel order supplies the order number, quantity and term, and its header currency is
 * kept in sync with the request url.
 */
package jp.co.cyvatro.usstock.order.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import app.ext.replaceAll
import jp.co.cyvatro.usstock.config.StockConstants
import jp.co.cyvatro.usstock.order.mapper.OrderMapper
import jp.co.cyvatro.usstock.order.mapper.OrderSubmitService
import jp.co.cyvatro.usstock.graphql.input.BuySellType
import jp.co.cyvatro.usstock.graphql.input.ExchangeMarket
import jp.co.cyvatro.usstock.graphql.input.OrderPriceType
import jp.co.cyvatro.usstock.graphql.input.SessionTiming
import jp.co.cyvatro.usstock.service.lifecycle.scaleheader.HeaderRequest
import jp.co.cyvatro.usstock.util.PriceFormatter
import jp.co.cyvatro.usstock.util.SingleLiveEvent
import jp.co.cyvatro.usstock.util.StockScreenState
import jp.co.cyvatro.usstock.util.account.TradeCodeMapper
import jp.co.cyvatro.usstock.util.account.clearValue
import jp.co.cyvatro.usstock.util.account.toOrderSide
import jp.co.cyvatro.usstock.util.loading.LoadingMode
import jp.co.cyvatro.usstock.util.loading.ResultAction
import jp.co.cyvatro.usstock.util.coroutine.loading.launchHandled
import jp.co.cyvatro.usstock.view.stockheader.model.StockHeader
import jp.co.cyvatro.usstock.view.trade.RevisePriceView
import jp.co.cyvatro.usstock.view.trade.TradeInfoSubView.TradeInfoSubData
import jp.co.cyvatro.usstock.view.trade.tradetype.TradeTypeSelectBean
import jp.co.cyvatro.usstock.trade.binding.priceinput.TradeViewModel

class ReviseOrderViewModel(application: Application) : TradeViewModel(application) {

    /**
     * All three holders are lazy, and OrderReviseLiveData is an inner class. Its initial values
     * from isConfirmOmitted(), accountCode and isTradePasswordSaved() are therefore read the first
     * time liveData is touched, not when the view model is constructed.
     */
    val liveData: OrderReviseLiveData by lazy { OrderReviseLiveData() }
    val state: OrderReviseState by lazy { OrderReviseState() }
    val events: OrderReviseEvents by lazy { OrderReviseEvents() }
    private val repository: OrderMapper by lazy { OrderMapper() }
    private val priceRepository: OrderSubmitService by lazy { OrderSubmitService() }

    /**
     * The value is kept in orderPriceText, which submitOrder sends as the first argument to
     * fetchOrderUpdatingInitialData.
     */
    fun setOrderSubNo(orderSubNoBo: String) {
        state.orderPriceText = orderSubNoBo
    }

    /**
     * Kept in priceSuffix, which getRic returns and submitOrder sends with the fetch. A successful
     * fetch replaces it with the header's stockCode.
     */
    fun setSecuritiesCode(securitiesCode: String) {
        state.priceSuffix = securitiesCode
    }

    /**
     * Copies the shared header currency into the stored request's url and returns that same
     * instance, so the caller receives the mutated object. getLifecycleId reads this url
     * afterwards. This method never returns null, despite its nullable type.
     */
    fun getLifecycleInfo(): HeaderRequest? {
        val lifecycleInfo = state.lifecycleInfoValue
        lifecycleInfo.url = StockScreenState.instance.stockHeader.currency
        return lifecycleInfo
    }

    fun getMarkerCode(): ExchangeMarket {
        return state.markerCodeValue
    }

    fun getLifecycleId(): String? {
        return state.lifecycleInfoValue.url
    }

    fun getRic(): String {
        return state.priceSuffix
    }

    /**
     * Returns an empty bean unless the summary panel order has a concrete price kind (not null,
     * UNSPECIFIED or UNKNOWN__). A code is added for every kind, but a label only when the mapper
     * gives one, so the two lists can differ in length. Example: kinds [LIMIT, MARKET] where
     * MARKET has no label give two types and one label.
     */
    fun buildPriceKindOptions(): TradeTypeSelectBean {
        val list = ArrayList<Int>()
        val list1 = ArrayList<String>()
        val specification = StockScreenState.instance.summaryPanel.order.value?.orderPriceKindCode
        if (specification != null && specification != OrderPriceType.UNSPECIFIED && specification != OrderPriceType.UNKNOWN__) {
            state.priceKinds.forEach {
                list.add(TradeCodeMapper.toPriceTypeCode(it))
                val label = TradeCodeMapper.toPriceTypeLabel(it, true)
                if (label != null) {
                    list1.add(label)
                }
            }
            val selectBean = TradeTypeSelectBean()
            selectBean.types = list
            selectBean.list = list1
            return selectBean
        }
        return TradeTypeSelectBean()
    }

    /**
     * `?.not()` leaves a null value null, so the toggle only flips a value that is already set.
     */
    fun toggleConfirmOmission() {
        liveData.confirmOmission.value = liveData.confirmOmission.value?.not()
    }

    fun toggleConfirmPrice() {
        liveData.flag.value = liveData.flag.value?.not()
    }

    /**
     * showDim picks between the dimmed loading mode with and without a mark. On error,
     * errorLiveData is cleared and loading continues. The block returns the response's error, or
     * null when the response itself is null.
     */
    fun submitOrder(showDim: Boolean = true) {
        val mode = if (showDim) LoadingMode.HAVEDIM else LoadingMode.HAVEDIMNOMARK
        launchHandled(onError = { errorLiveData.clearValue(); ResultAction.CONTINUING }, loadingMode = mode, block = {
            val initialData = repository.fetchOrderUpdatingInitialData(
                state.orderPriceText,
                StockConstants.market,
                state.priceSuffix,
                state.markerCodeValue,
                state.lifecycleInfoValue.url ?: "",
            )
            initialData?.successData?.let { data ->
                liveData.stockHeader.postValue(data.stockHeader)
                liveData.orderStatus.postValue(data.sessionTiming)
                // replaceAll refills the existing list, so holders of state.priceKinds see the new
                // kinds without taking a new reference.
                state.priceKinds.replaceAll(data.priceKinds)
                // A header with no market type falls back to UNKNOWN__, and a missing stock code
                // falls back to an empty string.
                state.markerCodeValue = data.stockHeader.market?.type ?: ExchangeMarket.UNKNOWN__
                state.priceSuffix = data.stockHeader.stockCode ?: ""
                state.revisePriceOption = data.tradeInfo
                setPriceText(data.stockHeader.price ?: "")
                // When the order has no specificAccountCode, return@let skips posting an account
                // type. It does not abort the rest of the success handling.
                StockScreenState.instance.summaryPanel.order.value?.let {
                    val accountType =
                        TradeCodeMapper.toAccountTypeCode(it.specificAccountCode ?: return@let)
                    postAccountType(accountType)
                }
                // These two steps run only after a successful fetch. On failure, neither the
                // navigation event nor the loading flag is touched.
                events.navigationEvent.clear()
                loadingLiveData.value = true
            }
            initialData?.error
        })
    }

    /**
     * The initial load takes the same fetch path as submitOrder, with the dim shown.
     */
    override fun loadInitialData() {
        submitOrder()
    }

    fun setQuantity(num: Int) {
        state.setQuantity(num)
    }

    /**
     * Messages are gathered in order and joined by PriceFormatter.joinLines. The second check
     * applies only to the designated kind during the BEFORE session, or to the working kind.
     * Example: priceEmpty=false, priceValid=false with the working kind yields the same text
     * twice.
     */
    fun validatePrice(priceEmpty: Boolean, priceValid: Boolean): String {
        val messages = mutableListOf<String>()
        if (!priceEmpty) {
            messages.add("価格を入力してください。")
        }
        if ((liveData.priceKind.value == RevisePriceView.getStateDesignated() && liveData.orderStatus.value == SessionTiming.BEFORE) ||
            liveData.priceKind.value == RevisePriceView.getStateWorking()
        ) {
            if (!priceValid) {
                messages.add("価格を入力してください。")
            }
        }
        return PriceFormatter.joinLines(messages)
    }

    /**
     * Writes the shared header currency and the request url together. getLifecycleInfo later
     * copies the currency back into the url, so both stay equal.
     */
    fun setRic(ric: String) {
        StockScreenState.instance.stockHeader.currency = ric
        state.lifecycleInfoValue.url = ric
    }

    fun isOrderInputValid(
        priceKind: Int?,
        priceEntered: Boolean,
        triggerPriceEntered: Boolean,
        inputConfirmed: Boolean,
    ): Boolean {
        // Limit (now) needs a price and confirmation. The two stop kinds also need a trigger
        // price. Market and any unmapped or null kind always pass.
        return when (priceKind) {
            RevisePriceView.getStateNow() -> priceEntered && inputConfirmed
            RevisePriceView.getStateDesignated(), RevisePriceView.getStateWorking() ->
                priceEntered && triggerPriceEntered && inputConfirmed
            RevisePriceView.getStateMarket() -> true
            else -> true
        }
    }

    fun reviseOrder(orderPriceKindCode: OrderPriceType, price: String?, triggerPrice: String?) {
        // confirmOmission starts from isConfirmOmitted(); true submits the revision directly, false
        // only confirms it.
        if (liveData.confirmOmission.value!!) {
            // The `!!` above throws if confirmOmission was set to null. Without a summary panel
            // order, the block returns null and nothing is sent. A null orderSubNo is sent as an
            // empty string.
            launchHandled(loadingMode = LoadingMode.HAVEDIM, block = {
                val orderInfo = StockScreenState.instance.summaryPanel.order.value
                    ?: return@launchHandled null
                val result = priceRepository.submitOrderRevision(
                    StockConstants.market,
                    "",
                    price,
                    orderPriceKindCode,
                    orderInfo.orderSubNo ?: "",
                    orderInfo.orderQuantity,
                    triggerPrice,
                    StockScreenState.instance.summaryPanel.order.value?.orderTerm,
                    liveData.priceText.value ?: "",
                )
                if (result.successData != null) {
                    // Only a response with success data fires resultEvent. The error, if any, goes
                    // back to launchHandled.
                    events.resultEvent.clear()
                }
                result.error
            })
        } else {
            // The confirm call takes no empty-string argument and passes orderSubNo as is, even
            // when it is null.
            launchHandled(loadingMode = LoadingMode.HAVEDIM, block = {
                val orderInfo = StockScreenState.instance.summaryPanel.order.value
                    ?: return@launchHandled null
                val result = priceRepository.confirmOrderRevision(
                    StockConstants.market,
                    price,
                    orderPriceKindCode,
                    orderInfo.orderSubNo,
                    orderInfo.orderQuantity,
                    triggerPrice,
                    StockScreenState.instance.summaryPanel.order.value?.orderTerm,
                    liveData.priceText.value ?: "",
                )
                if (result.successData != null) {
                    // On success, dimEvent fires instead of resultEvent.
                    events.dimEvent.clear()
                }
                result.error
            })
        }
    }

    fun setMarkerCode(markerCode: String) {
        // Enum valueOf throws IllegalArgumentException for any string that is not exactly a
        // constant name.
        state.markerCodeValue = ExchangeMarket.valueOf(markerCode)
    }

    /**
     * An inner class, so its lazy fields can call the outer getAccountType(). orderSide and
     * isSellSide are computed once, on first access, and do not follow later account type changes.
     */
    inner class OrderReviseState {
        private val orderSide by lazy { toOrderSide(getAccountType()) }

        var orderPriceText: String = ""

        val priceKinds = mutableListOf<OrderPriceType>()

        var lifecycleInfoValue: HeaderRequest = HeaderRequest.create()

        /**
         * Holds "-" until setSecuritiesCode or a successful fetch replaces it.
         */
        var priceSuffix: String = "-"

        var markerCodeValue: ExchangeMarket = ExchangeMarket.UNKNOWN__

        val isSellSide by lazy { toOrderSide(getAccountType()) == BuySellType.SELL }

        var revisePriceOption: TradeInfoSubData = TradeInfoSubData()

        fun setNoopInt(value: Int) {
        }

        fun setQuantity(value: Int) {
        }
    }

    inner class OrderReviseLiveData {
        val confirmOmission: MutableLiveData<Boolean> = MutableLiveData(isConfirmOmitted())

        /**
         * The price text starts from the inherited accountCode. priceEntered is derived from it.
         */
        val priceText: MutableLiveData<String> = MutableLiveData(accountCode)

        /**
         * True for any non-empty text, including whitespace.
         */
        val priceEntered: LiveData<Boolean> = Transformations.map(priceText) { text ->
            text.count() > 0
        }

        val flag: MutableLiveData<Boolean> = MutableLiveData(isTradePasswordSaved())

        /// 注文種別
        val priceKind: LiveData<Int?> =
            Transformations.map(StockScreenState.instance.summaryPanel.priceKind) { specification ->
                when (specification) {
                    // Maps the summary panel's API price type to the view's state codes. Any other
                    // type maps to null.
                    OrderPriceType.LIMIT -> RevisePriceView.getStateNow()
                    OrderPriceType.STOP_PRICE_LIMIT -> RevisePriceView.getStateDesignated()
                    OrderPriceType.STOP_PRICE_MARKET -> RevisePriceView.getStateWorking()
                    OrderPriceType.MARKET -> RevisePriceView.getStateMarket()
                    else -> null
                }
            }

        /**
         * Starts from an empty StockHeader, so observers get a non-null header before the fetch
         * completes.
         */
        val stockHeader = MutableLiveData<StockHeader>(StockHeader())

        /**
         * Stays null until a successful fetch. While null, the BEFORE check in validatePrice is
         * false.
         */
        val orderStatus = MutableLiveData<SessionTiming?>()
    }

    /**
     * Not an inner class: these are plain single-delivery events, independent of the view model's
     * state.
     */
    class OrderReviseEvents {
        val navigationEvent: SingleLiveEvent<Boolean> = SingleLiveEvent()

        val dimEvent: SingleLiveEvent<Boolean> = SingleLiveEvent()

        val resultEvent: SingleLiveEvent<Boolean> = SingleLiveEvent()
    }
}
