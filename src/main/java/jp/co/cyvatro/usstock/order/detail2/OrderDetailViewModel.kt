/*
 * Holds one order's details as a single OrderInfoFragment in order and exposes display-ready
 * pieces of it as LiveData. Each piece is built by Transformations.map over order, except the two
 * unit labels, which map over etfFlag. Callers set order and the other MutableLiveData inputs, and
 * each mapped value is recomputed from the new order while it has an active observer. Several
 * mappings also read symbol, orderNumber, quantityInput or priceInput at that moment, so those
 * inputs must be set before order changes, because changing them alone triggers no recomputation.
 * Stateless private mapper objects hold the per-field formatting, and jrNisaOpen is a separate
 * flag behind a getter and setter.
 */
package jp.co.cyvatro.usstock.order.detail2

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import jp.co.cyvatro.usstock.account.balance.fragment.OrderInfoFragment
import jp.co.cyvatro.usstock.graphql.input.AccountType2
import jp.co.cyvatro.usstock.graphql.input.BuySellType
import jp.co.cyvatro.usstock.graphql.input.CurrencyCode
import jp.co.cyvatro.usstock.graphql.input.OrderAlertType
import jp.co.cyvatro.usstock.graphql.input.OrderPriceType
import jp.co.cyvatro.usstock.graphql.input.OrderTerm
import jp.co.cyvatro.usstock.graphql.input.OrderType
import jp.co.cyvatro.usstock.graphql.input.SettlementType
import jp.co.cyvatro.usstock.util.DateUtil
import jp.co.cyvatro.usstock.util.PriceFormatter
import jp.co.cyvatro.usstock.util.account.TradeCodeMapper
import jp.co.cyvatro.usstock.util.account.formatValue
import jp.co.cyvatro.usstock.util.account.formatWithPattern
import jp.co.cyvatro.usstock.util.account.stripFormat
import jp.co.cyvatro.usstock.util.account.toStringOrDefault

/**
 * A plain class, not an androidx ViewModel subclass, whose LiveData fields are read or observed by
 * its users.
 */
class OrderDetailViewModel {

    val symbol = MutableLiveData<String?>()
    val priceInput = MutableLiveData<String?>()

    /**
     * Starts with createEmptyOrder() rather than null, so every mapper gets a non-null
     * OrderInfoFragment on first observation; the mappers whose apply takes a non-null parameter
     * rely on this.
     */
    val order = MutableLiveData(createEmptyOrder())
    val orderNumber = MutableLiveData<String?>()
    val quantityInput = MutableLiveData<String?>()

    val event = MutableLiveData<PriceRange>()
    val etfFlag = MutableLiveData(false)
    val loading = MutableLiveData<Boolean?>()
    var unitList: List<OrderAlertType> = emptyList()

    /**
     * Private, so writes go through setJrNisaOpen; it starts as false, which isJrNisaOpen depends
     * on.
     */
    private val jrNisaOpen = MutableLiveData(false)

    val buySellCode: LiveData<BuySellType?> =
        Transformations.map(order, OrderBuySellMapper)

    val orderTypeText: LiveData<String?> =
        Transformations.map(order, OrderDescriptionMapper)

    val accountType: LiveData<AccountType2?> =
        Transformations.map(order, SpecificAccountMapper)

    val quantityText: LiveData<String> =
        Transformations.map(order, OrderNumberMapper)


    /**
     * Holds orderPrice passed through formatValue, as done by SpecificAccountNameMapper.
     */
    val priceKindText: LiveData<String?> =
        Transformations.map(order, SpecificAccountNameMapper)

    /**
     * Holds stopPrice passed through formatValue, as done by MarketNameMapper.
     */
    val specificAccountText: LiveData<String?> =
        Transformations.map(order, MarketNameMapper)
    val settlementLabel: LiveData<String?> =
        Transformations.map(order, SettlementLabelMapper)
    val priceKind: LiveData<OrderPriceType?> =
        Transformations.map(order, OrderPriceKindMapper)
    val settlementCurrency: LiveData<CurrencyCode?> =
        Transformations.map(order, CurrencyMapper)

    val expiryDate: LiveData<String> =
        Transformations.map(order, ExpiryDateMapper)

    val orderDate: LiveData<String> =
        Transformations.map(order, OrderDateMapper)

    val validityDate: LiveData<String> =
        Transformations.map(order, ValidityDateMapper)

    val createdDate: LiveData<String> =
        Transformations.map(order, CreatedDateTimeMapper)

    val toDate: LiveData<String> =
        Transformations.map(order, CreatedDateMapper)

    /**
     * Reads orderNumber rather than the order itself, so this text only refreshes when order is
     * set again after orderNumber has changed.
     */
    val accountName: LiveData<String> = Transformations.map(order, Function {
        orderNumber.value.formatValue().toStringOrDefault()
    })
    val currencyLabel: LiveData<String?> =
        Transformations.map(order, CurrencyCodeMapper)
    val rateScale: LiveData<String> =
        Transformations.map(order, RateScaleMapper)
    /**
     * The field read depends on the settlement method: FOREIGN_SETTLEMENT picks frnGrossAmount and
     * YEN_SETTLEMENT picks grossAmount. Any other code, including a null one, sends an empty
     * string to formatSettlementText.
     */
    val foreignSettlementAmount: LiveData<String> =
        Transformations.map(order, Function {
            val targetAmount = when (it?.settlementMethodCode) {
                SettlementType.FOREIGN_SETTLEMENT -> it.frnGrossAmount
                SettlementType.YEN_SETTLEMENT -> it.grossAmount
                else -> ""
            }
            formatSettlementText(targetAmount, it).toStringOrDefault()
        })
    /**
     * Same selection as foreignSettlementAmount, choosing between frnCommissionAmount and
     * commissionAmount.
     */
    val yenSettlementAmount: LiveData<String> =
        Transformations.map(order, Function {
            val targetAmount = when (it?.settlementMethodCode) {
                SettlementType.FOREIGN_SETTLEMENT -> it.frnCommissionAmount
                SettlementType.YEN_SETTLEMENT -> it.commissionAmount
                else -> ""
            }
            formatSettlementText(targetAmount, it).toStringOrDefault()
        })
    /**
     * Same selection again, choosing between frnCommissionCtax and commissionCtax.
     */
    val settlementFee: LiveData<String> =
        Transformations.map(order, Function {
            val targetAmount = when (it?.settlementMethodCode) {
                SettlementType.FOREIGN_SETTLEMENT -> it.frnCommissionCtax
                SettlementType.YEN_SETTLEMENT -> it.commissionCtax
                else -> ""
            }
            formatSettlementText(targetAmount, it).toStringOrDefault()
        })

    /**
     * Formats symbol.value with the order's settlement rule; because the map is over order, a
     * later change to symbol alone does not refresh it.
     */
    val settlementDetail: LiveData<String> =
        Transformations.map(order, Function {
            val targetAmount = symbol.value
            formatSettlementText(targetAmount, it).toStringOrDefault()
        })

    /**
     * Same selection as the other amounts, choosing between frnNetAmount and netAmount.
     */
    val settlementAmount: LiveData<String> =
        Transformations.map(order, Function {
            val targetAmount = when (it?.settlementMethodCode) {
                SettlementType.FOREIGN_SETTLEMENT -> it.frnNetAmount
                SettlementType.YEN_SETTLEMENT -> it.netAmount
                else -> ""
            }
            formatSettlementText(targetAmount, it).toStringOrDefault()
        })
    val nisaFlag: LiveData<Boolean> =
        Transformations.map(order, NisaAccountFilter)
    /**
     * Reads quantityInput with its formatting stripped; a null input reaches toStringOrDefault as
     * null.
     */
    val totalAmount: LiveData<String> =
        Transformations.map(order, Function {
            quantityInput.value?.stripFormat().toStringOrDefault()
        })
    val maturityText: LiveData<String> =
        Transformations.map(order, DeadlineMapper)

    /**
     * Shows unexecutedQuantity, converted to text and stripped of formatting by QuantityMapper.
     */
    val exchangeText: LiveData<String?> =
        Transformations.map(order, QuantityMapper)

    val accountLabel: LiveData<String> =
        Transformations.map(order, ProductNameMapper)

    val marketLabel: LiveData<String> =
        Transformations.map(order, TradeDescriptionMapper)
    /**
     * Mapped from etfFlag rather than order: true gives the 口 wording and false gives the 株
     * wording, here and in plantLabel.
     */
    val unitLabel: LiveData<String> =
        Transformations.map(etfFlag, UnitDescriptionMapper)
    val plantLabel: LiveData<String> =
        Transformations.map(etfFlag, UnitNameMapper)
    /**
     * Reads priceInput with its formatting stripped, refreshed only when order changes.
     */
    val priceDetail: LiveData<String> =
        Transformations.map(order, Function {
            priceInput.value?.stripFormat().toStringOrDefault()
        })
    /**
     * Builds the two-line NISA allowance caption through NisaDescriptionMapper.
     */
    val availableFund: LiveData<String> =
        Transformations.map(order, NisaDescriptionMapper)

    /**
     * Shows specificTax through formatValue, as done by OrderQuantityMapper.
     */
    val orderTypeLabel: LiveData<String?> =
        Transformations.map(order, OrderQuantityMapper)

    /**
     * Shows nisaFixedAmount, grossAmount or a dash, as chosen by SettlementCurrencyMapper.
     */
    val nisaLabel: LiveData<String?> =
        Transformations.map(order, SettlementCurrencyMapper)

    /**
     * YEN_SETTLEMENT amounts go through stripFormat and then toStringOrDefault. Every other case,
     * including a null order or a null method code, goes through formatValue. For example, a
     * foreign-settled order sends frnGrossAmount to formatValue, while a yen-settled one sends
     * grossAmount to stripFormat.
     */
    private fun formatSettlementText(
        num: String?,
        order: OrderInfoFragment?
    ): String? =
        if (order?.settlementMethodCode == SettlementType.YEN_SETTLEMENT)
            num?.stripFormat().toStringOrDefault()
        else
            num.formatValue()

    /**
     * The !! holds because jrNisaOpen starts as false and the setter only stores non-null
     * Booleans. After setJrNisaOpen with post true, this keeps returning the old value until the
     * main thread applies the posted one.
     */
    fun isJrNisaOpen(): Boolean = jrNisaOpen.value!!
    /**
     * With post true, postValue may be called from any thread but is applied later. With post
     * false, the value is set at once, and under LiveData rules that call must run on the main
     * thread.
     */
    fun setJrNisaOpen(value: Boolean, post: Boolean = true) {
        if (post) {
            jrNisaOpen.postValue(value)
        } else {
            jrNisaOpen.value = value
        }
    }

    private object ProductNameMapper : Function<OrderInfoFragment, String> {
        override fun apply(input: OrderInfoFragment): String? {
            return input.securities?.fragments?.securitiesFragment?.securitiesName.toStringOrDefault()
        }
    }

    /**
     * Joins securitiesCode and marketShortName with a single space; each part goes through
     * toStringOrDefault first, so a missing part does not drop the separator.
     */
    private object TradeDescriptionMapper : Function<OrderInfoFragment, String> {
        override fun apply(input: OrderInfoFragment): String? {
            val securitiesCode = input.securities?.fragments?.securitiesFragment?.securitiesCode
                .toStringOrDefault()
            val marketName = input.market?.fragments?.marketFragment?.marketShortName
                .toStringOrDefault()

            return "$securitiesCode $marketName"
        }
    }

    private object UnitDescriptionMapper : Function<Boolean, String> {
        override fun apply(input: Boolean): String? {
            return if (input) "1口単位" else "1株単位"
        }
    }

    private object UnitNameMapper : Function<Boolean, String> {
        override fun apply(input: Boolean): String? {
            return if (input) "口" else "株"
        }
    }

    /**
     * Uses frnTradeDate and turns dashes into slashes, so a yyyy-MM-dd value becomes yyyy/MM/dd.
     */
    private object ValidityDateMapper : Function<OrderInfoFragment, String> {
        override fun apply(input: OrderInfoFragment?): String? {
            return input?.frnTradeDate?.replace("-", "/").toStringOrDefault()
        }
    }

    /**
     * Reads tradeDate with the same dash-to-slash change; ExpiryDateMapper produces identical text
     * from the same field.
     */
    private object OrderDateMapper : Function<OrderInfoFragment, String> {
        override fun apply(input: OrderInfoFragment?): String? {
            return input?.tradeDate?.replace("-", "/").toStringOrDefault()
        }

    }

    /**
     * A null orderInputDatetime is passed to parseIsoDate as an empty string. The parsed value is
     * formatted down to minutes, while CreatedDateMapper repeats the steps with the date only.
     */
    private object CreatedDateTimeMapper : Function<OrderInfoFragment, String> {
        override fun apply(input: OrderInfoFragment): String? {
            val parsedDate = DateUtil.parseIsoDate(input.orderInputDatetime ?: "")
            val convertedDateStr =
                DateUtil.formatDate(parsedDate, "yyyy/MM/dd HH:mm")
                    .formatWithPattern("yyyy/MM/dd HH:mm")

            return convertedDateStr
        }
    }

    private object CreatedDateMapper : Function<OrderInfoFragment, String> {
        override fun apply(input: OrderInfoFragment): String? {
            val parsedDate = DateUtil.parseIsoDate(input.orderInputDatetime ?: "")
            val convertedDateStr =
                DateUtil.formatDate(parsedDate, "yyyy/MM/dd")
                    .formatWithPattern("yyyy/MM/dd")

            return convertedDateStr
        }
    }

    private object SpecificAccountMapper : Function<OrderInfoFragment, AccountType2?> {
        override fun apply(input: OrderInfoFragment?): AccountType2? =
            input?.specificAccountCode
    }

    private object OrderBuySellMapper : Function<OrderInfoFragment, BuySellType?> {
        override fun apply(input: OrderInfoFragment?): BuySellType? = input?.buySellCode
    }

    private object ExpiryDateMapper : Function<OrderInfoFragment, String> {
        override fun apply(input: OrderInfoFragment?): String? {
            return input?.tradeDate?.replace("-", "/").toStringOrDefault()
        }
    }

    private object DeadlineMapper : Function<OrderInfoFragment, String> {
        override fun apply(input: OrderInfoFragment?): String {
            // UNSPECIFIED, UNKNOWN__ or a null code show "-", and TODAY_ORDER uses
            // TradeCodeMapper's label. Any other term shows orderTerm with slashes followed by まで,
            // so yyyy-MM-dd becomes yyyy/MM/ddまで.
            return when (input?.orderLimitCode) {
                OrderTerm.UNSPECIFIED, null, OrderTerm.UNKNOWN__ -> "-"
                OrderTerm.TODAY_ORDER -> {
                    TradeCodeMapper.toOrderTypeLabel(OrderTerm.TODAY_ORDER, false)
                        .toStringOrDefault()
                }
                else -> input?.orderTerm?.replace("-", "/").toStringOrDefault() + "まで"
            }
        }
    }

    private object MarketNameMapper : Function<OrderInfoFragment, String?> {
        override fun apply(input: OrderInfoFragment?): String? =
            input?.stopPrice?.let { it.formatValue() }
                .toStringOrDefault()
    }

    private object OrderNumberMapper : Function<OrderInfoFragment, String> {
        override fun apply(input: OrderInfoFragment?): String? {
            return input?.orderQuantity.toString().stripFormat()
                .toStringOrDefault()
        }
    }

    private object QuantityMapper : Function<OrderInfoFragment, String?> {
        override fun apply(input: OrderInfoFragment): String? =
            input.unexecutedQuantity.toString()
                .stripFormat().toStringOrDefault()
    }

    private object SpecificAccountNameMapper : Function<OrderInfoFragment, String?> {
        override fun apply(input: OrderInfoFragment?): String? =
            input?.orderPrice?.let { it.formatValue() }
                .toStringOrDefault()
    }

    private object OrderDescriptionMapper : Function<OrderInfoFragment, String?> {
        override fun apply(input: OrderInfoFragment): String? {
            // Normal orders get the buy/sell side label and reserve orders get "定期". For other
            // types, the side label is used only when the type is UNSPECIFIED or null. Any other
            // non-null type, such as UNKNOWN__, yields an empty string through toStringOrDefault.
            // A null buySellCode gives a null label before toStringOrDefault.
            return when (input.autoStockOrderType) {
                OrderType.NORMAL_ORDER ->
                    input.buySellCode?.let {
                        TradeCodeMapper.toSideLabel(it)
                    }.toStringOrDefault()
                OrderType.RESERVE_ORDER ->
                    "定期".toStringOrDefault()
                else -> {
                    input.autoStockOrderType?.let { v ->
                        if (v != OrderType.UNSPECIFIED)
                            "".toStringOrDefault()
                        else
                            input.buySellCode?.let {
                                TradeCodeMapper.toSideLabel(it)
                            }.toStringOrDefault()
                    } ?: run {
                        input.buySellCode?.let {
                            TradeCodeMapper.toSideLabel(it)
                        }.toStringOrDefault()
                    }

                }
            }
        }
    }

    private object OrderQuantityMapper : Function<OrderInfoFragment, String?> {
        override fun apply(input: OrderInfoFragment): String? =
            input.specificTax.formatValue().toStringOrDefault()
    }

    private object SettlementLabelMapper : Function<OrderInfoFragment, String?> {
        override fun apply(input: OrderInfoFragment?): String? {
            val typeName = input?.settlementMethodCode
                ?.let { TradeCodeMapper.toSettlementTypeLabel(it) }
            // A null or blank label from TradeCodeMapper yields an empty string; otherwise 決済 is
            // appended to the label.
            return (if (typeName.isNullOrBlank()) "" else "${typeName}決済").toStringOrDefault()
        }
    }

    private object SettlementCurrencyMapper : Function<OrderInfoFragment, String?> {
        override fun apply(input: OrderInfoFragment?): String? =
            when {
                // nisaFixedAmount is returned, with no formatting, only for a buy settled in
                // foreign currency in a NISA or JR_NISA account.
                input?.buySellCode == BuySellType.BUY
                        && input?.settlementMethodCode == SettlementType.FOREIGN_SETTLEMENT
                        && (input?.specificAccountCode == AccountType2.NISA
                        || input?.specificAccountCode == AccountType2.JR_NISA)
                -> {
                    input?.nisaFixedAmount
                }
                else -> {
                    // In all other cases, yen settlement shows grossAmount and every other method
                    // shows "-", both passed through stripFormat.
                    val grossAmountStr =
                        if (input?.settlementMethodCode == SettlementType.YEN_SETTLEMENT) input?.grossAmount
                        else "-"
                    grossAmountStr?.stripFormat().toStringOrDefault()
                }
            }
    }

    private object CurrencyMapper : Function<OrderInfoFragment, CurrencyCode?> {
        override fun apply(input: OrderInfoFragment?): CurrencyCode? = input?.settlementCurrencyCode
    }

    private object CurrencyCodeMapper : Function<OrderInfoFragment, String?> {
        override fun apply(input: OrderInfoFragment?): String? =
            when (input?.settlementMethodCode) {
                SettlementType.FOREIGN_SETTLEMENT -> input?.settlementCurrencyCode?.rawValue
                SettlementType.YEN_SETTLEMENT -> "円"
                else -> "USD"
            }
    }

    private object OrderPriceKindMapper : Function<OrderInfoFragment, OrderPriceType?> {
        override fun apply(input: OrderInfoFragment?): OrderPriceType? = input?.orderPriceKindCode
    }

    /**
     * Formats exchangeRate with PriceFormatter's rule for the given format-type key; a null order
     * passes a null rate.
     */
    private object RateScaleMapper : Function<OrderInfoFragment, String> {
        override fun apply(input: OrderInfoFragment?): String? =
            PriceFormatter.formatByType(input?.exchangeRate, "POINT_FORMAT_TYPE_RATE_SCALE")
                .toStringOrDefault()
    }

    /**
     * True only for NISA and JR_NISA. JR_SPECIFIC and JR_GENERAL give false here, even though
     * NisaDescriptionMapper labels them the same as JR_NISA.
     */
    private object NisaAccountFilter : Function<OrderInfoFragment, Boolean> {
        override fun apply(input: OrderInfoFragment): Boolean =
            listOf(AccountType2.NISA, AccountType2.JR_NISA).contains(input.specificAccountCode)
    }

    private object NisaDescriptionMapper : Function<OrderInfoFragment, String> {
        override fun apply(input: OrderInfoFragment): String {
            // Only the year of tradeDate is kept, so "yyyy-MM-dd" input yields "yyyy" in the
            // label.
            val dateStr =
                DateUtil.convertDateString(input.tradeDate ?: "", "yyyy", "yyyy-MM-dd")
                    .formatWithPattern("yyyy")
            // JR_NISA, JR_SPECIFIC and JR_GENERAL share one label; any other account code,
            // including null, shows "-".
            val nName = when (input.specificAccountCode) {
                AccountType2.NISA -> "NISA"
                AccountType2.JR_NISA -> "ジュニアNISA"
                AccountType2.JR_SPECIFIC -> "ジュニアNISA"
                AccountType2.JR_GENERAL -> "ジュニアNISA"
                else -> "-"
            }
            // The result spans two lines: first the account label, then the allowance caption with
            // the year taken from dateStr.
            return "注文後の${nName}\n投資可能枠(${dateStr}年)"
        }
    }

    /**
     * Builds the initial order from 46 positional arguments, whose order must match the
     * OrderInfoFragment constructor. Many text fields start as "-" and the rest as empty strings
     * or null.
     */
    private fun createEmptyOrder(): OrderInfoFragment {
        return OrderInfoFragment(
            "", null, null, "-", "-", "-", "-", "", null, null,
            "-", "-", "-", "-", "-", "-", "", "", "-", "-",
            "-", null, "-", "-", "-", "", null, "-", "-", null,
            "", null, "-", "-", null, null, null, null, "-", "-",
            null, "", "-", null, "", null
        )
    }
}
