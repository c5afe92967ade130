/*
 * Maps transaction-type wire strings, covering cash movements, security transfers, income, trades
 * and reservations, to enum constants. Every constant's rawValue equals its name, so serializing
 * uses rawValue and parsing goes through fromRawValue. UNSPECIFIED and UNKNOWN__ are distinct: the
 * first is a listed value, while the second is what fromRawValue returns when nothing matches, or
 * for the literal text "UNKNOWN__".
 */
package jp.co.cyvatro.usstock.graphql.input

/**
 * 取引概要
 */
enum class TransactionType(val rawValue: String) {

  /**
   * 未設定
   */
  UNSPECIFIED("UNSPECIFIED"),

  /**
   * お預り金入金
   */
  MONEY_RECEPT("MONEY_RECEPT"),

  /**
   * お預り金出金
   */
  MONEY_DELIVERY("MONEY_DELIVERY"),

  /**
   * 譲渡出庫
   */
  TRANSFER_DELIVERY("TRANSFER_DELIVERY"),

  /**
   * 譲渡入庫
   */
  TRANSFER_RECEIPT("TRANSFER_RECEIPT"),

  /**
   * 証券入庫
   */
  SECURITY_RECEIPT("SECURITY_RECEIPT"),

  /**
   * 証券出庫
   */
  SECURITY_DELIVERY("SECURITY_DELIVERY"),

  /**
   * 他社振替　入庫（本振替）
   */
  SELF_RECEIPT("SELF_RECEIPT"),

  /**
   * 他社振替　出庫（本振替）
   */
  SELF_DELIVERY("SELF_DELIVERY"),

  /**
   * 証券再投資
   */
  REINVEST("REINVEST"),

  /**
   * 譲渡入金
   */
  TRANSFER_MONEY_RECEPT("TRANSFER_MONEY_RECEPT"),

  /**
   * 譲渡出金
   */
  TRANSFER_MONEY_DELIVERY("TRANSFER_MONEY_DELIVERY"),

  /**
   * 分配金
   */
  DISTRIBUTION("DISTRIBUTION"),

  /**
   * 償還
   */
  REDEMPTION("REDEMPTION"),

  /**
   * 配当
   */
  DIVIDEND("DIVIDEND"),

  /**
   * クーポン
   */
  COUPON("COUPON"),

  /**
   * 償還（償還金）
   */
  REDEMPTION_MONEY("REDEMPTION_MONEY"),

  /**
   * 譲渡出庫
   */
  TRANSFER_SECURITY_DELIVERY("TRANSFER_SECURITY_DELIVERY"),

  /**
   * 譲渡入庫
   */
  TRANSFER_SECURITY_RECEIPT("TRANSFER_SECURITY_RECEIPT"),

  /**
   * 保証金預け入れ
   */
  PLEDGE_SET("PLEDGE_SET"),

  /**
   * 受入通知受け取り
   */
  PLEDGE_RECEIPT("PLEDGE_RECEIPT"),

  /**
   * 保証金引き出し
   */
  PLEDGE_CANCEL("PLEDGE_CANCEL"),

  /**
   * 戻入れ通知受け取り
   */
  PLEDGE_RETURN("PLEDGE_RETURN"),

  /**
   * 貸株入庫
   */
  LENDINGSTOCK_ENTRY_IN("LENDINGSTOCK_ENTRY_IN"),

  /**
   * 貸株出庫
   */
  LENDINGSTOCK_ENTRY_OUT("LENDINGSTOCK_ENTRY_OUT"),

  /**
   * Raw value equals the constant name like every other entry; inserting constants here shifts the
   * ordinals of those after it but not fromRawValue lookups, which match on rawValue.
   */
  BACK_TO_APPRAISAL_LOSS("BACK_TO_APPRAISAL_LOSS"),

  /**
   * 益金戻入
   */
  BACK_TO_APPRAISAL_PROFIT("BACK_TO_APPRAISAL_PROFIT"),

  /**
   * 評価替損金
   */
  TRANSFER_TO_APPRAISAL_LOSS("TRANSFER_TO_APPRAISAL_LOSS"),

  /**
   * 評価替益金
   */
  TRANSFER_TO_APPRAISAL_PROFIT("TRANSFER_TO_APPRAISAL_PROFIT"),

  /**
   * 譲渡損金
   */
  TRANSFER_TO_LOSS("TRANSFER_TO_LOSS"),

  /**
   * 譲渡益金
   */
  TRANSFER_TO_PROFIT("TRANSFER_TO_PROFIT"),

  /**
   * 買付
   */
  TRADE_BUY("TRADE_BUY"),

  /**
   * 売付
   */
  TRADE_SELL("TRADE_SELL"),

  /**
   * お買付・追加買付
   */
  PURCHASE("PURCHASE"),

  /**
   * 資金解約
   */
  FUND_CANCEL("FUND_CANCEL"),

  /**
   * 募集・売出し
   */
  OFFERING("OFFERING"),

  /**
   * 累投自動買付
   */
  AUTO_BUY("AUTO_BUY"),

  /**
   * 累投予約
   */
  RESERVE_BUY("RESERVE_BUY"),

  /**
   * 株式予約
   */
  RESERVE_STOCK_ORDER("RESERVE_STOCK_ORDER"),

  /**
   * 未知の値
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Scans all constants in declaration order on each call; since the raw strings are distinct,
     * the first match is the only match, e.g. "TRADE_BUY" gives TRADE_BUY and "trade_buy" gives
     * UNKNOWN__.
     */
    fun fromRawValue(rawValue: String): TransactionType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
