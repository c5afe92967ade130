/*
 * Converts the GraphQL account, price, settlement, term and side enums into the integer codes and
 * Japanese labels that the trade screens use, and decodes those codes back into enums. Each
 * encoder and its decoder are built from the same selector-view constants and BitFlags.combine
 * calls, so a change to one side needs the matching change on the other. Input with no branch
 * gives -1 for codes, "" or "-" for labels, and UNKNOWN__ or UNSPECIFIED for enums.
 * TradeCodeMapper only forwards to these extensions under the names the screens call.
 */
package jp.co.cyvatro.usstock.util.account

import jp.co.cyvatro.usstock.graphql.input.AccountType2
import jp.co.cyvatro.usstock.graphql.input.BuySellType
import jp.co.cyvatro.usstock.graphql.input.OrderPriceType
import jp.co.cyvatro.usstock.graphql.input.OrderTerm
import jp.co.cyvatro.usstock.graphql.input.SettlementType
import jp.co.cyvatro.usstock.order.choices.BitFlags
import jp.co.cyvatro.usstock.view.trade.PaymentMethodSelectView
import jp.co.cyvatro.usstock.view.trade.PriceSwitchView
import jp.co.cyvatro.usstock.view.trade.TradeTimeSelectView

/**
 * Folds each junior and non-junior pair onto the non-junior type, so JR_NISA and NISA both give
 * NISA. SPECIFIC_MANAGED stays as it is, and any other value, including UNSPECIFIED itself, gives
 * UNSPECIFIED.
 */
internal fun AccountType2.toCommonNoJrValue(): AccountType2 = when(this) {
  AccountType2.GENERAL,
  AccountType2.JR_GENERAL -> AccountType2.GENERAL
  AccountType2.NISA,
  AccountType2.JR_NISA -> AccountType2.NISA
  AccountType2.SPECIFIC,
  AccountType2.JR_SPECIFIC -> AccountType2.SPECIFIC
  AccountType2.SPECIFIC_MANAGED -> AccountType2.SPECIFIC_MANAGED
  else -> AccountType2.UNSPECIFIED
}

/**
 * Mirror of toCommonNoJrValue onto the junior types, so GENERAL gives JR_GENERAL. SPECIFIC_MANAGED
 * has no junior form and is returned unchanged.
 */
internal fun AccountType2.toCommonJrValue(): AccountType2 = when(this) {
  AccountType2.GENERAL,
  AccountType2.JR_GENERAL -> AccountType2.JR_GENERAL
  AccountType2.NISA,
  AccountType2.JR_NISA -> AccountType2.JR_NISA
  AccountType2.SPECIFIC,
  AccountType2.JR_SPECIFIC -> AccountType2.JR_SPECIFIC
  AccountType2.SPECIFIC_MANAGED -> AccountType2.SPECIFIC_MANAGED
  else -> AccountType2.UNSPECIFIED
}

// ジュニアNISA口座はフラグ512と各預り区分のフラグを組み合わせる
internal fun AccountType2.toPageStateValue(): Int = when(this.rawValue) {
  // Branches compare rawValue. JR_NISA gives combine(512, 4096) while NISA gives plain 4096, and
  // toAccountTypeFromCode matches exactly these combinations to get the type back.
  AccountType2.JR_GENERAL.rawValue -> BitFlags.combine(512, 2048)
  AccountType2.JR_NISA.rawValue -> BitFlags.combine(512, 4096)
  AccountType2.JR_SPECIFIC.rawValue -> BitFlags.combine(512, 1024)
  AccountType2.GENERAL.rawValue -> 2048
  AccountType2.NISA.rawValue -> 4096
  AccountType2.SPECIFIC.rawValue -> 1024
  // SPECIFIC_MANAGED is the only non-junior type built from two values, and types without a branch
  // give -1.
  AccountType2.SPECIFIC_MANAGED.rawValue -> BitFlags.combine(1024, 8192)
  else -> -1
}

/**
 * A true showLabelWithoutSyugo drops the junior prefix, so JR_NISA gives "NISA", while false gives
 * "ジュニアNISA-NISA". GENERAL gives "一般" for either flag, and unmatched types give "".
 */
internal fun AccountType2.toPageStateName(showLabelWithoutSyugo: Boolean = true): String = when(this.rawValue) {
  AccountType2.JR_GENERAL.rawValue -> if (showLabelWithoutSyugo) "一般" else "ジュニアNISA-一般"
  AccountType2.JR_NISA.rawValue -> if (showLabelWithoutSyugo) "NISA" else "ジュニアNISA-NISA"
  AccountType2.JR_SPECIFIC.rawValue -> if (showLabelWithoutSyugo) "特定" else "ジュニアNISA-特定"
  AccountType2.GENERAL.rawValue -> "一般"
  AccountType2.NISA.rawValue -> if (showLabelWithoutSyugo) "NISA" else "综合-NISA"
  AccountType2.SPECIFIC.rawValue -> if (showLabelWithoutSyugo) "特定" else "综合-特定"
  AccountType2.SPECIFIC_MANAGED.rawValue -> if (showLabelWithoutSyugo) "特定管理" else "综合-特定管理"
  else -> ""
}

/**
 * Never returns null. A code with no branch, such as the -1 that toPageStateValue gives for
 * unmapped types, becomes UNKNOWN__.
 */
internal fun toAccountTypeFromCode(value: Int): AccountType2? = when(value) {
  // ジュニアNISA口座
  BitFlags.combine(512, 2048) -> AccountType2.JR_GENERAL
  BitFlags.combine(512, 4096) -> AccountType2.JR_NISA
  BitFlags.combine(512, 1024) -> AccountType2.JR_SPECIFIC

  2048 -> AccountType2.GENERAL
  4096 -> AccountType2.NISA
  1024 -> AccountType2.SPECIFIC
  BitFlags.combine(1024, 8192) -> AccountType2.SPECIFIC_MANAGED

  else -> AccountType2.UNKNOWN__
}

/**
 * Gives the holding title for each of the seven account types mapped above, and "-" for any other
 * value.
 */
fun toAccountTitle(accountType: AccountType2): String = when(accountType.rawValue) {
  AccountType2.GENERAL.rawValue -> "一般預り"
  AccountType2.JR_GENERAL.rawValue -> "ジュニアNISA口座の一般預り"
  AccountType2.JR_NISA.rawValue -> "ジュニアNISA口座のNISA預り"
  AccountType2.JR_SPECIFIC.rawValue -> "ジュニアNISA口座の特定預り"
  AccountType2.NISA.rawValue -> "NISA預り"
  AccountType2.SPECIFIC.rawValue -> "特定預り"
  AccountType2.SPECIFIC_MANAGED.rawValue -> "特定管理"
  else -> "-"
}

/**
 * With isStopPriceSelected true, the default, both stop types collapse to the single STOP_PRICE
 * code. With false, the follow-up order is encoded too, so STOP_PRICE_MARKET gives
 * combine(STOP_PRICE, MARKET). Other price types give -1.
 */
internal fun OrderPriceType.toPriceTypeCode(isStopPriceSelected: Boolean = true): Int = when(this.rawValue) {
  OrderPriceType.LIMIT.rawValue -> PriceSwitchView.SelectTypes.LIMIT
  OrderPriceType.MARKET.rawValue -> PriceSwitchView.SelectTypes.MARKET
  // 逆指値のみの場合は逆指値、それ以外は逆指値と指値の組み合わせ
  OrderPriceType.STOP_PRICE_LIMIT.rawValue -> {
    if (isStopPriceSelected) {
      PriceSwitchView.SelectTypes.STOP_PRICE
    } else {
      BitFlags.combine(PriceSwitchView.SelectTypes.STOP_PRICE, PriceSwitchView.SelectTypes.LIMIT)
    }
  }
  // 逆指値のみの場合は逆指値、それ以外は逆指値と成行の組み合わせ
  OrderPriceType.STOP_PRICE_MARKET.rawValue -> {
    if (isStopPriceSelected) {
      PriceSwitchView.SelectTypes.STOP_PRICE
    } else {
      BitFlags.combine(PriceSwitchView.SelectTypes.STOP_PRICE, PriceSwitchView.SelectTypes.MARKET)
    }
  }
  else -> -1
}

/**
 * コード値 -> 価格種別
 */
internal fun toPriceTypeFromCode(value: Int): OrderPriceType = when(value) {
  // Branches exist only for LIMIT, MARKET and the two combined codes that toPriceTypeCode builds
  // when isStopPriceSelected is false. Any other code gives UNKNOWN__.
  PriceSwitchView.SelectTypes.LIMIT -> OrderPriceType.LIMIT
  PriceSwitchView.SelectTypes.MARKET -> OrderPriceType.MARKET
  BitFlags.combine(PriceSwitchView.SelectTypes.STOP_PRICE, PriceSwitchView.SelectTypes.LIMIT) -> OrderPriceType.STOP_PRICE_LIMIT
  BitFlags.combine(PriceSwitchView.SelectTypes.STOP_PRICE, PriceSwitchView.SelectTypes.MARKET) -> OrderPriceType.STOP_PRICE_MARKET
  else -> OrderPriceType.UNKNOWN__
}

/**
 * Stop types are labelled "逆指値" when isStopPriceSelected is true, and otherwise with the follow-up
 * order's label, so STOP_PRICE_LIMIT with false gives "指値", the same as LIMIT. Matched branches
 * return from the function directly, and the else value "" comes back through the outer return.
 */
internal fun OrderPriceType.toPageStateName(isStopPriceSelected: Boolean): String {
  return when {
    this.rawValue == OrderPriceType.LIMIT.rawValue -> {
      return "指値"
    }

    this.rawValue == OrderPriceType.MARKET.rawValue -> {
      return "成行"
    }

    this.rawValue == OrderPriceType.STOP_PRICE_LIMIT.rawValue -> {
      return if (isStopPriceSelected) "逆指値" else "指値"
    }

    this.rawValue == OrderPriceType.STOP_PRICE_MARKET.rawValue -> {
      return if (isStopPriceSelected) "逆指値" else "成行"
    }

    else -> ""
  }
}

/**
 * Unlike toPageStateName, this takes no flag, and stop types name both parts joined by "/".
 */
internal fun OrderPriceType.toPagePriceName(): String {
  return when(this.rawValue) {
    OrderPriceType.LIMIT.rawValue -> "指値"
    OrderPriceType.MARKET.rawValue -> "成行"
    OrderPriceType.STOP_PRICE_LIMIT.rawValue -> "逆指値/指値"
    OrderPriceType.STOP_PRICE_MARKET.rawValue -> "逆指値/成行"
    else -> ""
  }
}

/**
 * Codes come from PaymentMethodSelectView.SettlementTypes and are reversed by
 * toSettlementTypeFromCode. Other values give -1.
 */
internal fun SettlementType.toPageStateValue(): Int = when(this.rawValue) {
  SettlementType.FOREIGN_SETTLEMENT.rawValue -> PaymentMethodSelectView.SettlementTypes.FOREIGN
  SettlementType.YEN_SETTLEMENT.rawValue -> PaymentMethodSelectView.SettlementTypes.YEN
  else -> -1
}

internal fun toSettlementTypeFromCode(value: Int) = when(value) {
  PaymentMethodSelectView.SettlementTypes.FOREIGN -> SettlementType.FOREIGN_SETTLEMENT
  PaymentMethodSelectView.SettlementTypes.YEN -> SettlementType.YEN_SETTLEMENT
  else -> SettlementType.UNKNOWN__
}

internal fun SettlementType.toPageStateName(): String = when(this.rawValue) {
  SettlementType.FOREIGN_SETTLEMENT.rawValue -> "外貨"
  SettlementType.YEN_SETTLEMENT.rawValue -> "円貨"
  else -> ""
}

/**
 * Codes reuse TradeTimeSelectView.SelectTypes and are reversed by toOrderTypeFromCode. Other
 * values give -1.
 */
internal fun OrderTerm.toPageStateValue(): Int = when(this.rawValue) {
  OrderTerm.CARRY_OVER_ORDER.rawValue -> TradeTimeSelectView.SelectTypes.CARRY_OVER
  OrderTerm.TODAY_ORDER.rawValue -> TradeTimeSelectView.SelectTypes.TODAY
  else -> -1
}

internal fun toOrderTypeFromCode(value: Int): OrderTerm = when(value) {
  TradeTimeSelectView.SelectTypes.CARRY_OVER -> OrderTerm.CARRY_OVER_ORDER
  TradeTimeSelectView.SelectTypes.TODAY -> OrderTerm.TODAY_ORDER
  else -> OrderTerm.UNKNOWN__
}

/**
 * isPreOrder only changes TODAY_ORDER's label: "当日中" for a pre-order, otherwise "当日注文".
 */
internal fun OrderTerm.toPageStateName(isPreOrder: Boolean): String = when(this.rawValue) {
  OrderTerm.CARRY_OVER_ORDER.rawValue -> "期間指定"
  OrderTerm.TODAY_ORDER.rawValue -> if (isPreOrder) "当日中" else "当日注文"
  else -> ""
}

/**
 * Matches by enum value rather than rawValue, and anything other than BUY or SELL gives "".
 */
internal fun BuySellType.toPageStateName(): String = when(this) {
  BuySellType.BUY -> "買付"
  BuySellType.SELL -> "売却"
  else -> ""
}

/**
 * Receiver form that passes this Int to the toOrderSide(Int) function and returns its BuySellType.
 */
fun Int.toOrderSide(): BuySellType = toOrderSide(this)

/**
 * The mappings above under the names the trade screens call them by.
 */
object TradeCodeMapper {
  fun toAccountTypeCode(accountType: AccountType2) = accountType.toPageStateValue()
  // addBank is inverted into showLabelWithoutSyugo, so the default false gives the unprefixed
  // label: JR_SPECIFIC gives "特定", while true gives "ジュニアNISA-特定".
  fun toAccountTypeLabel(accountType: AccountType2, addBank: Boolean = false) = accountType.toPageStateName(!addBank)
  fun toCommonJrValue(accountType: AccountType2) = accountType.toCommonJrValue()
  fun toCommonNoJrValue(accountType: AccountType2) = accountType.toCommonNoJrValue()
  // The default true for isStopPriceSelected matches the extension's own default, so both encode
  // stop types as STOP_PRICE alone.
  fun toPriceTypeCode(priceType: OrderPriceType, isStopPriceSelected: Boolean = true) = priceType.toPriceTypeCode(isStopPriceSelected)
  fun toPriceTypeLabel(priceType: OrderPriceType, isStopPriceSelected: Boolean = true) = priceType.toPageStateName(isStopPriceSelected)
  fun toPriceDisplayName(priceType: OrderPriceType) = priceType.toPagePriceName()
  fun toOrderTypeCode(orderTerm: OrderTerm) = orderTerm.toPageStateValue()
  fun toOrderTypeLabel(orderTerm: OrderTerm, isPreOrder: Boolean) = orderTerm.toPageStateName(isPreOrder)
  fun toSettlementTypeCode(settlementType: SettlementType) = settlementType.toPageStateValue()
  fun toSettlementTypeLabel(settlementType: SettlementType) = settlementType.toPageStateName()
  fun toSideLabel(side: BuySellType) = side.toPageStateName()
}
