/*
 * Account kinds exposed through StringValueEnum. Each takes its raw value from the AccountType2
 * GraphQL input constant of the same name, so the two enums keep the same strings without
 * repeating the literals.
 */
package jp.co.cyvatro.usstock.enums

import core.shared.model.value.enums.StringValueEnum
import jp.co.cyvatro.usstock.graphql.input.AccountType2

/**
 * 口座種別
 */
enum class AccountType(override val rawValue: String) : StringValueEnum {
    SPECIFIC(AccountType2.SPECIFIC.rawValue), // 特定
    GENERAL(AccountType2.GENERAL.rawValue), // 一般
    NISA(AccountType2.NISA.rawValue),
    SPECIFIC_MANAGED(AccountType2.SPECIFIC_MANAGED.rawValue),
    JR_SPECIFIC(AccountType2.JR_SPECIFIC.rawValue), // JR特定
    JR_GENERAL(AccountType2.JR_GENERAL.rawValue), // JR一般
    JR_NISA(AccountType2.JR_NISA.rawValue), // JRNISA
    UNSPECIFIED(AccountType2.UNSPECIFIED.rawValue), // 未設定
    UNKNOWN__(AccountType2.UNKNOWN__.rawValue); // 対応する口座区分がない時
}
