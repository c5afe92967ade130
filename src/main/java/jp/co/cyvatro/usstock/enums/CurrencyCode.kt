package jp.co.cyvatro.usstock.enums

import core.shared.model.value.enums.StringValueEnum

/**
 * 通貨区分
 */
enum class CurrencyCode(override val rawValue: String) : StringValueEnum {
    /**
     * Two-letter region codes; each rawValue equals its constant name.
     */
    JP("JP"), // 国内
    US("US"), // 米国
    HK("HK"), // 香港
    KR("KR"), // 韓国
    RU("RU"), // ロシア
    VN("VN"), // ベトナム
    ID("ID"), // インドネシア
    SG("SG"), // シンガポール
    TH("TH"), // タイ
    MY("MY"), // マレーシア
    DE("DE"), // ドイツ
    GB("GB"), // イギリス
    CN("CN"), // 中国

    /**
     * Pairs quoted against USD.
     */
    USDJPY("USDJPY"), // 米ドル
    EURUSD("EURUSD"), // ユーロ
    GBPUSD("GBPUSD"), // 英ポンド

    /**
     * Pairs quoted against JPY; EURJPY and EURUSD share a comment but differ in quote currency.
     */
    EURJPY("EURJPY"), // ユーロ
    HKDJPY("HKDJPY"), // 香港ドル
    CNYJPY("CNYJPY"), // 中国元
    IDRJPY("IDRJPY"), // インドネシアルピア
    RUBJPY("RUBJPY"), // ロシアルーブル
    VNDJPY("VNDJPY"), // ベトナムドン
    SGDJPY("SGDJPY"), // シンガポールドル
    THBJPY("THBJPY"), // タイバーツ
    MYRJPY("MYRJPY"), // マレーシアリンギット
    KRWJPY("KRWJPY"), // 韓国ウォン
}
